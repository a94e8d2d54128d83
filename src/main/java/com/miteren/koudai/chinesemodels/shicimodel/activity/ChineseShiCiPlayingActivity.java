/*
 * Plays one poem of a poem list (the search results of ChineseShiCiSearchView): the playing,
 * drawer, mode and recording behaviour is ChineseListPlayingActivity's. The launching intent
 * carries the whole list ("mDatas") and the tapped index ("position", its poem's id also comes as
 * "id"). The title bar shows the poem's title. Recordings are kept per poem under external
 * storage, /sgs/record/chineseShiciRecord<id>.m4a.
 */
package com.miteren.koudai.chinesemodels.shicimodel.activity;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.chinesemodels.shicimodel.adapter.ChineseShiCiPlayMemuAdapter;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;

import java.util.List;

/**
 * 中华古诗学习播放页面
 */
public class ChineseShiCiPlayingActivity extends ChineseListPlayingActivity<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_shici_playing;
    }

    @Override
    protected BaseRecyclerAdapter<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> createMenuAdapter(List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> datas) {
        return new ChineseShiCiPlayMemuAdapter(context, datas, R.layout.item_shici_play_menu);
    }

    @Override
    protected void showTitle(ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean bean) {
        titleBar.setMiddleTitle(bean.getTitle());
    }

    @Override
    protected String getLrcPath(ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean bean) {
        return bean.getLrc_path();
    }

    @Override
    protected String getAudioPath(ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean bean) {
        return bean.getAudio_path();
    }

    @Override
    protected String getRecordName(ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean bean) {
        return "chineseShiciRecord" + bean.getId() + ".m4a";
    }
}
