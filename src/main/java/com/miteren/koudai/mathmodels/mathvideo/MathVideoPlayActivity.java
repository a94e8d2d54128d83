/*
 * Screen listing the videos of one topic. initView reads the topic name and id from the launching
 * intent and sets up the title bar and loading indicator, and initData posts that id as cid to the
 * video-list endpoint. onSuccess dismisses the loading dialog, decrypts and parses the reply into
 * videoPlayListBean, and bindData builds the list from it. Tapping a row opens
 * VideoPlayingActivity with that row's id and name. videoPlayListBean is state shared between
 * binding and clicks: onItemClick indexes the same list the adapter was built from.
 */
package com.miteren.koudai.mathmodels.mathvideo;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.VideoPlayListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.VideoPlayingActivity;
import com.miteren.koudai.adapter.VideoPlayHomeAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;

/**
 * 功能 :精品专题列表
 */
public class MathVideoPlayActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        PostCallBack, BaseRecyclerAdapter.OnItemClickListener, VideoPlayHomeAdapter.OnConvertListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private VideoPlayHomeAdapter videoPlayHomeAdapter;
    private VideoPlayListBean videoPlayListBean;
    int page = 1;
    /**
     * Topic id from the intent; it is -1 when the extra is absent, and that value is still sent to
     * the server.
     */
    private int mId ;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        mId = getIntent().getIntExtra("id",-1);

        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setRootColor(getResources().getColor(R.color.white));
        titleBar.setLeftImage(R.mipmap.sgs_119);
        titleBar.setMiddleTextColor(Color.parseColor("#37394B"));
        titleBar.setMiddleTitle(name);
        titleBar.setLeftClickListener(this);

        initLoading();
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The int becomes text by concatenation, so an id of 12 is sent as "12" and a missing id
        // as "-1".
        hashMap.put("cid", mId + "");
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/excellent/get_video_list/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the result is checked, so the dialog closes on success and on failure
        // alike.
        loadingDialog.dismiss();

        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            Logger.t("获取精品专题").e(decrypt);
            videoPlayListBean = GsonUtil.GsonToBean(decrypt, VideoPlayListBean.class);
            bindData();
        } else {
            // On a failed reply nothing is bound, so no adapter is set and the list stays empty.
            BaseUtil.loadMsg(response.body());
        }
    }


    //绑定数据
    private void bindData() {

        // Each successful reply builds a new adapter from the parsed list, replacing any earlier
        // one rather than appending to it.
        videoPlayHomeAdapter = new VideoPlayHomeAdapter(context, videoPlayListBean.getList(), R.layout.item_video_play_home);

        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(videoPlayHomeAdapter);
        videoPlayHomeAdapter.setOnConvertListener(this);
        videoPlayHomeAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, VideoPlayingActivity.class);
        // The position maps straight onto videoPlayListBean's list because the adapter was built
        // from that same list.
        intent.putExtra("ID", videoPlayListBean.getList().get(position).getId());
        intent.putExtra("name",videoPlayListBean.getList().get(position).getName());
        startActivity(intent);
    }

    @Override
    public void onConvert(BaseRecyclerHolder holder, VideoPlayListBean.ListBean item, int position) {
        ImageView view = holder.getView(R.id.radius_img);

        // Only the name is filled in for each row; the position argument is not used.
        holder.setText(R.id.tv_name, item.getName());


    }

}
