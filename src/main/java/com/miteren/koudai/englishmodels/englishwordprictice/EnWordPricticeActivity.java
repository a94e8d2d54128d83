/*
 * Word practice of the current English unit (english_home_book_unit_id), started from the English
 * home. It loads the unit's word questions (english/word/practice/get_info) and pages them, one
 * EnWordPrictice1Fragment (type 1, look at the word and choose the picture) or
 * EnWordPrictice2Fragment (type 2, listen and choose the picture) each. The fragments grade each
 * answer through showView/playAsset and add their EnPostResultBean to getResult_list; an
 * EventBusBean moves to the next page, an EventListenAgainBean plays the question's word again and
 * an EventGoNextBean posts the answers and the seconds spent (english/word/practice/post_history),
 * after which the result (right answers of all) is shown and the screen closes.
 */
package com.miteren.koudai.englishmodels.englishwordprictice;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.EventGoNextBean;
import com.miteren.koudai.Bean.EventListenAgainBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnPostResultBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.englishmodels.englishwordprictice.fragment.EnWordPrictice1Fragment;
import com.miteren.koudai.englishmodels.englishwordprictice.fragment.EnWordPrictice2Fragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.ComfirmDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

public class EnWordPricticeActivity extends BaseEnWordPricticeActivity {

    private static final String GET_INFO = "http://api.wordapp.example:81/english/word/practice/get_info/";
    private static final String POST_HISTORY = "http://api.wordapp.example:81/english/word/practice/post_history/";

    private int mUnitId;

    public EnWordPricticeActivity() {
        super(GET_INFO, POST_HISTORY, "单词练习====");
    }

    @Override
    public void initData() {
        mUnitId = SharedPreferencesUtil.getInt(context, "english_home_book_unit_id", 0);
        super.initData();
    }

    @Override
    protected void putParams(Map<String, ? super String> params) {
        params.put("u_id", mUnitId + "");
    }

    @Override
    protected Fragment newFragment(EnWordPricticeBean.ListBean bean, boolean isLast) {
        if (bean.getType() == 2) {
            return EnWordPrictice2Fragment.getInstance(bean, isLast, false);
        } else {
            return EnWordPrictice1Fragment.getInstance(bean, isLast, false);
        }
    }

    @Override
    protected void onQuestionsLoaded(EnWordPricticeBean bean) {
        titleBar.setMiddleTitle(bean.getName());
    }

    @Override
    protected void onPosted(Response<String> response) {
        showResult();
    }

    private void showResult() {
        int right = 0;
        for (EnPostResultBean bean : getResult_list()) {
            if (bean.isIs_true()) {
                right++;
            }
        }
        final ComfirmDialog dialog = new ComfirmDialog(context, "练习完成\n答对" + right + "题，共" + getResult_list().size() + "题");
        dialog.show();
        dialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextPage(EventBusBean eventBusBean) {
        nextPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenAgain(EventListenAgainBean bean) {
        listenAgain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoNext(EventGoNextBean eventGoNextBean) {
        postResults();
    }
}
