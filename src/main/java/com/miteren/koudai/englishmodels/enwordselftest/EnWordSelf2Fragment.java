/*
 * A listening picture-choice question page of the word self-test, built on BaseExamFragment's
 * hooks. initView hides the commit button and reads a lesson id. addContent places the listening
 * view into rlContent and registers this fragment for its play-image taps. Each tap is forwarded
 * as an EventBus event, so whichever subscriber handles that code reacts to it.
 */
package com.miteren.koudai.englishmodels.enwordselftest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.englishmodels.enwordselftest.weidgt.WordSelfListenChoosePictureView;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class EnWordSelf2Fragment extends BaseExamFragment implements WordSelfListenChoosePictureView.OnPlayImageClickListener {

    Button btnCommit;
    RelativeLayout rlContent;
    RelativeLayout rlHead;
    private EnWordPricticeBean.ListBean listbean;
    private boolean isLast, isNext, isParsing;
    private WordSelfListenChoosePictureView mView;

    /**
     * Arguments live only in fields; listbean and isParsing are passed to the view in addContent.
     */
    public static EnWordSelf2Fragment getInstance(EnWordPricticeBean.ListBean listbean, boolean isLast, boolean isParsing) {
        EnWordSelf2Fragment enWordPrictice1Fragment = new EnWordSelf2Fragment();
        enWordPrictice1Fragment.listbean = listbean;
        enWordPrictice1Fragment.isLast = isLast;
        enWordPrictice1Fragment.isParsing = isParsing;
        return enWordPrictice1Fragment;
    }

    private int mLessonID;

    @Override
    protected void initView() {
        btnCommit.setVisibility(View.GONE);
        // Defaults to -1 when the preference key is missing.
        mLessonID = SharedPreferencesUtil.getInt(getContext(), "chinese_home_book_lesson_id", -1);

    }

    @Override
    protected void addHead() {//添加头部

    }

    @Override
    protected void addContent() {//添加内容
        mView = new WordSelfListenChoosePictureView(getContext(), listbean, isParsing);
        // Without this registration, OnImageClick would not be called for taps on the view's play
        // image.
        mView.setOnPlayImageClickListener(this);
        rlContent.addView(mView);
    }

    @Override
    public void OnImageClick() {

        // Posts to the default EventBus with event code 41, so the tap is handled by whatever
        // subscriber listens for that code.
        EventBus.getDefault().post(new MyEvent(41));
    }
}
