/*
 * The word self-test: loads its word questions (english/word/test/get_info) and pages them, one
 * EnWordSelf1Fragment (type 1, look at the word and choose the picture) or EnWordSelf2Fragment
 * (type 2, listen and choose the picture) each. The question views answer through MyEvent: 40
 * carries the EnPostResultBean of an answer, 39 whether it was right (shown with the right/wrong
 * icon and sound, then the next question follows), 41 asks to play the question's word again.
 * After the last answer the answers and seconds spent are posted (english/word/test/post_history)
 * and the report that comes back opens in EnWordSelfReportActivity.
 */
package com.miteren.koudai.englishmodels.enwordselftest;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.englishmodels.englishwordprictice.BaseEnWordPricticeActivity;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnPostResultBean;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.englishmodels.enwordselftest.bean.EnWordSelfReportResultBean;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

public class EnWordSelfTestActivity extends BaseEnWordPricticeActivity {

    private static final String GET_INFO = "http://api.study-app.example:81/english/word/test/get_info/";
    private static final String POST_HISTORY = "http://api.study-app.example:81/english/word/test/post_history/";

    public EnWordSelfTestActivity() {
        super(GET_INFO, POST_HISTORY, "单词自测====");
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setMiddleTitle("词汇量测试");
    }

    @Override
    protected void putParams(Map<String, ? super String> params) {
    }

    @Override
    protected Fragment newFragment(EnWordPricticeBean.ListBean bean, boolean isLast) {
        if (bean.getType() == 2) {
            return EnWordSelf2Fragment.getInstance(bean, isLast, false);
        } else {
            return EnWordSelf1Fragment.getInstance(bean, isLast, false);
        }
    }

    @Override
    protected void onPosted(Response<String> response) {
        String s = getDecrypt(response.body());
        Logger.e("单词自测报告====" + s);
        EnWordSelfReportResultBean resultBean = GsonUtil.GsonToBean(s, EnWordSelfReportResultBean.class);
        Intent intent = new Intent(context, EnWordSelfReportActivity.class);
        intent.putExtra("mResultBean", resultBean);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent myEvent) {
        switch (myEvent.getType()) {
            case 40://作答结果
                getResult_list().add((EnPostResultBean) myEvent.getData());
                break;
            case 39://是否答对
                boolean isTrue = (Boolean) myEvent.getData();
                showView(isTrue);
                playAsset(isTrue ? "word_gread.mp3" : "word_wrong.mp3");
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goNext();
                    }
                }, 1500);
                break;
            case 41://再听一遍
                listenAgain();
                break;
        }
    }

    private void goNext() {
        if (isFinishing()) {
            return;
        }
        if (nextPage()) {
            return;
        }
        postResults();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getHandler().removeCallbacksAndMessages(null);
    }
}
