/*
 * Shows one group of Biyibi pinyin entries in a vertical list and plays their audio, letting the
 * user step backwards and forwards through the groups. initView reads the starting group index
 * from the "id" string extra and gets the player. initData loads the whole biyibi.json asset into
 * a BiyibiBean and builds an adapter for group id. Arrow clicks delivered by the binding change id
 * and rebuild the adapter, and both adapter listeners read id at click time, so they follow the
 * group on screen. Audio is stopped when the activity is destroyed.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.chinesemodels.pinyinmodel.adapter.PinyinBiyibiAdapter;
import com.miteren.koudai.chinesemodels.pinyinmodel.bean.BiyibiBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;

public class PinyinBiyibiActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {
    /**
     * Package-visible so the view binding can assign them; they are null until it has run.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;
    ImageView ivBeforeLetter;
    ImageView ivNextLetter;

    private PinyinBiyibiAdapter mAdapter;
    private BiyibiBean mBiyibiBean;
    private MediaPlayManager mPlayManager;
    /**
     * Index of the group currently listed, kept within 0..11 by the wrap-around in onViewClicked.
     */
    private int id;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pinyin_biyibi;
    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar, R.color.bright_green);

        mPlayManager = MediaPlayManager.getInstance(context);
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a decimal
        // number; initData needs this value, so initView must run first.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
    }

    @Override
    public void initData() {
        String json = StringUtils.getJson(context, "pinyin/JSON/biyibi.json");
        mBiyibiBean = GsonUtil.GsonToBean(json, BiyibiBean.class);
        // getKey().get(id) is the list for the current group; an id past the end of getKey()
        // throws IndexOutOfBoundsException here.
        mAdapter = new PinyinBiyibiAdapter(context, mBiyibiBean.getKey().get(id), R.layout.adapter_pinyin_biyibi);
        mAdapter.setTvSpellClickListener(new PinyinBiyibiAdapter.tvSpellClickListener() {
            @Override
            public void playAudio(String mediaPath) {
                mPlayManager.playAsset("pinyin/MP3/" + mediaPath);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Reads the field id when the row is tapped, not when the listener was made; for
                // example, after one next click from group 3, a tap on row 2 plays the sound of
                // entry 2 in group 4.
                mPlayManager.playAsset("pinyin/MP3/" + mBiyibiBean.getKey().get(id).get(position).getSound());
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void onViewClicked(View view) {
        // Letter groups wrap around between index 0 and 11
        switch (view.getId()) {
            case R.id.iv_before_letter:
                if (id == 0) {
                    // Example: pressing back at group 0 goes to 11, and next at 11 returns to 0.
                    id = 11;
                } else {
                    id--;
                }

                refreshAdapter();
                break;
            case R.id.iv_next_letter:
                if (id == 11) {
                    id = 0;
                } else {
                    id++;
                }

                refreshAdapter();
                break;
        }
    }

    private void refreshAdapter() {
        // A fresh adapter is built rather than updating the old one's data, so both listeners have
        // to be set again; the previous adapter and its listeners are dropped.
        mAdapter = new PinyinBiyibiAdapter(context, mBiyibiBean.getKey().get(id), R.layout.adapter_pinyin_biyibi);
        mAdapter.setTvSpellClickListener(new PinyinBiyibiAdapter.tvSpellClickListener() {
            @Override
            public void playAudio(String mediaPath) {
                mPlayManager.playAsset("pinyin/MP3/" + mediaPath);
            }
        });

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mPlayManager.playAsset("pinyin/MP3/" + mBiyibiBean.getKey().get(id).get(position).getSound());
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayManager.stopAudio();
    }
}
