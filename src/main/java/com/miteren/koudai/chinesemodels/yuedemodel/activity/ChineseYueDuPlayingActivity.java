/*
 * Plays one book of the reading-with-sound list: the playing, drawer, mode and recording
 * behaviour is ChineseListPlayingActivity's (the poem player's base). The launching intent carries
 * the whole list ("mDatas") and the tapped index ("position"). The title bar shows the book's
 * name, and its cover, when it has one, goes into the round image. Recordings are kept per book
 * under external storage, /sgs/record/chineseYueduRecord<id>.m4a.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.activity;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.chinesemodels.shicimodel.activity.ChineseListPlayingActivity;
import com.miteren.koudai.chinesemodels.yuedemodel.adapter.ChineseYueduListAdapter;
import com.miteren.koudai.chinesemodels.yuedemodel.bean.ChineseYueDuTotalBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

/**
 * 语文模块 -》悦读有声 -》播放页面
 */
public class ChineseYueDuPlayingActivity extends ChineseListPlayingActivity<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_yuedu_playing;
    }

    @Override
    protected BaseRecyclerAdapter<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> createMenuAdapter(List<ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean> datas) {
        return new ChineseYueduListAdapter(context, datas, R.layout.item_error_question);
    }

    @Override
    protected void showTitle(ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean bean) {
        titleBar.setMiddleTitle(bean.getName());
        if (bean.getCover() != null && !bean.getCover().isEmpty()) {
            MyBitmapUtil.display(rdImg, ShortKeyUtil.getUrl(bean.getCover()));
        }
    }

    @Override
    protected String getLrcPath(ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean bean) {
        return bean.getLrc_path();
    }

    @Override
    protected String getAudioPath(ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean bean) {
        return bean.getAudio_path();
    }

    @Override
    protected String getRecordName(ChineseYueDuTotalBean.ChineseYueDuListBean.ListBean bean) {
        return "chineseYueduRecord" + bean.getId() + ".m4a";
    }
}
