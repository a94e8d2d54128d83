/*
 * Shows a list of children's songs. initData posts one request, and onSuccess decodes the reply
 * into childSongHomeBean, adds its items to mDatas and builds a vertical list. Tapping a row opens
 * SongPlayingActivity with that song's id, its position and the whole of mDatas. The more header
 * opens SongListActivity with a fixed title. bindSongModelData builds a four-column grid whose
 * taps go to this class's own onItemClick.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChildSongHomeBean;
import com.miteren.koudai.Bean.ChildSongModelBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.ChildSongHomeAdapter;
import com.miteren.koudai.adapter.ChildSongModelAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChildSongActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack,
        BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.child_song_more)
    LinearLayout childSongMore;
    @BindView(R.id.song_recyclerview)
    RecyclerView songRecyclerview;
    @BindView(R.id.mode_cyclerview)
    RecyclerView modeCyclerview;
    @BindView(R.id.header_tv_more)
    TextView headerTvMore;
    @BindView(R.id.item_detail_container)
    BounceScrollView itemDetailContainer;
    private ChildSongModelBean childSongModelBean;
    private ChildSongHomeBean childSongHomeBean;
    private String decrypt;
    /**
     * Filled in onSuccess by appending, never cleared, and sent whole to the player screen.
     */
    List<ChildSongHomeBean.ListBean> mDatas = new ArrayList<>();


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_child_song;
    }

    @Override
    public void initData() {
        getDataList();
    }

    /**
     * 获取首页儿歌列表数据
     */
    private void getDataList() {
        // Posts with no parameters. The reply arrives in onSuccess, where the case label must
        // equal this URL.
        OkgoUtil.getInstance().post("http://api.app-server.example:81/english/children_song_list/", this);
    }

    @Override
    public void initView() {
        titleBar.setRootColor(getResources().getColor(R.color.picture_book_blue));
        setUpBarColor(R.id.titleBar, R.color.picture_book_blue);
        titleBar.setLeftClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onLeftClick() {
        finish();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.app-server.example:81/english/children_song_list/":
                if (BaseUtil.isSuccess(response.body())) {
                    // getDecrypt, from BaseActivity, turns the body into the JSON parsed into
                    // ChildSongHomeBean.
                    decrypt = getDecrypt(response.body());
                    Logger.t("儿歌首页数据").e(decrypt);
                    childSongHomeBean = GsonUtil.GsonToBean(decrypt, ChildSongHomeBean.class);
                    // Appends the items before the list is built, so mDatas and the adapter's list
                    // hold the same items when the first reply arrives.
                    mDatas.addAll(childSongHomeBean.getList());
                    bindSongHomeData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * 儿歌首页列表
     */
    private void bindSongHomeData() {
        // A new adapter is created on every successful reply, fed directly from the latest bean's
        // list.
        final ChildSongHomeAdapter childSongHomeAdapter = new ChildSongHomeAdapter(context,
                childSongHomeBean.getList(), R.layout.item_home_child_song);
        //设置列表垂直方向
        songRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        songRecyclerview.setAdapter(childSongHomeAdapter);
        //列表点击事件
        childSongHomeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, SongPlayingActivity.class);
                // The same position indexes both the bean's list and mDatas.
                intent.putExtra("cs_id", childSongHomeBean.getList().get(position).getId());
                intent.putExtra("position", position);
                // The list is cast to Serializable for the intent extra, so its elements must also
                // be serializable when the intent is sent.
                intent.putExtra("mDatas", (Serializable) mDatas);
                startActivity(intent);
            }
        });
    }

    /**
     * 儿歌导航卡片列表
     */
    private void bindSongModelData() {
        // Builds the grid from childSongModelBean's list and registers this activity as the click
        // listener, so taps reach onItemClick below.
        final ChildSongModelAdapter childSongModelAdapter = new ChildSongModelAdapter(context,
                childSongModelBean.getList(), R.layout.item_child_song_model);
        //每行4列的网格
        modeCyclerview.setLayoutManager(new GridLayoutManager(context, 4));
        modeCyclerview.setAdapter(childSongModelAdapter);
        childSongModelAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Passes the tapped card's position, type and name, read from childSongModelBean at that
        // position.
        Intent intent = new Intent(context, SongListActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", childSongModelBean.getList().get(position).getType());
        intent.putExtra("name", childSongModelBean.getList().get(position).getName());
        startActivity(intent);
    }

    @OnClick(R.id.child_song_more)
    public void onViewClicked() {
        Intent intent = new Intent(context, SongListActivity.class);
        // Sends only a title, with no type or position, unlike the grid card taps.
        intent.putExtra("TITLE","经典儿歌");
        startActivity(intent);
    }
}
