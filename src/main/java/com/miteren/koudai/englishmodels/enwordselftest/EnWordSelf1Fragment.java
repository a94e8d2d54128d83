/*
 * One question page of the word self-test. It overrides hooks from BaseExamFragment: initView
 * hides the commit button and reads a lesson id from preferences. addHead adds nothing. addContent
 * places a picture-choice view, built from the question bean and the parsing flag, into rlContent.
 */
package com.miteren.koudai.englishmodels.enwordselftest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.miteren.koudai.chinesemodels.prictice.fragment.BaseExamFragment;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.englishmodels.enwordselftest.weidgt.WordSelfChoosePictureView;
import com.miteren.koudai.utils.SharedPreferencesUtil;

public class EnWordSelf1Fragment extends BaseExamFragment {

    Button btnCommit;
    RelativeLayout rlContent;
    RelativeLayout rlHead;
    private EnWordPricticeBean.ListBean listbean;
    private boolean isLast, isNext, isParsing;
    private WordSelfChoosePictureView mView;


    /**
     * The question, last-page flag and parsing flag are kept only in fields; listbean and
     * isParsing are later handed to the content view.
     */
    public static EnWordSelf1Fragment getInstance(EnWordPricticeBean.ListBean listbean, boolean isLast, boolean isParsing) {
        EnWordSelf1Fragment enWordPrictice1Fragment = new EnWordSelf1Fragment();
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
        mView = new WordSelfChoosePictureView(getContext(), listbean, isParsing);
        rlContent.addView(mView);
    }
}
