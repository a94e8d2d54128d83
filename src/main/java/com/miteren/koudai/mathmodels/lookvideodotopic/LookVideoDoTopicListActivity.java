/*
 * 看视频做题: lists the videos of the book chosen on the maths home ("math_home_book_id"
 * preference); a tap opens VideoPlayingActivity with the video's id and name, as
 * MathVideoPlayActivity does. Started without extras from the maths home.
 */
package com.miteren.koudai.mathmodels.lookvideodotopic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;

public class LookVideoDoTopicListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        PostCallBack, BaseRecyclerAdapter.OnItemClickListener, VideoPlayHomeAdapter.OnConvertListener {

    /**
     * Assigned by LookVideoDoTopicListActivity_ViewBinding; a missing id throws there.
     */
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept from the last successful reply because onItemClick looks up the tapped video by its
     * position in this list; it is null before that reply.
     */
    private VideoPlayListBean videoPlayListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_look_video_do_topic_list;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setMiddleTitle("看视频做题");
    }

    /**
     * Shows the loading dialog, then posts the chosen book's id as tid with subject math; the
     * reply arrives in onSuccess keyed by the same URL.
     */
    @Override
    public void initData() {
        initLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", SharedPreferencesUtil.getString(context, "math_home_book_id", ""));
        map.put("subject", "math");
        OkgoUtil.getInstance().post("http://api.mathapp.example:81/math/video/get_list/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The case string must match the URL posted in initData exactly, or no branch runs and the
        // dialog stays open.
        switch (httpUrl) {
            case "http://api.mathapp.example:81/math/video/get_list/":
                // Dismissed before the status check, so the dialog closes on both branches.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // Logging and parsing use the text from getDecrypt, not the raw body.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("看视频做题" + decrypt);
                    videoPlayListBean = GsonUtil.GsonToBean(decrypt, VideoPlayListBean.class);
                    VideoPlayHomeAdapter adapter = new VideoPlayHomeAdapter(context, videoPlayListBean.getList(), R.layout.item_video_play_home);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // Both listeners are attached after setAdapter. Each reply replaces the
                    // adapter and the field's list together, so clicks index the list that is on
                    // screen.
                    recyclerView.setAdapter(adapter);
                    adapter.setOnConvertListener(this);
                    adapter.setOnItemClickListener(this);
                } else {
                    // On a failed status the body's message goes to BaseUtil.loadMsg; the field
                    // and the list keep their previous state.
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Reached through setOnConvertListener; it only fills tv_name from the entry.
     */
    @Override
    public void onConvert(BaseRecyclerHolder holder, VideoPlayListBean.ListBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Sends the video's id under ID and its name under name, so position 0 opens the first
        // video of the reply.
        Intent intent = new Intent(context, VideoPlayingActivity.class);
        intent.putExtra("ID", videoPlayListBean.getList().get(position).getId());
        intent.putExtra("name", videoPlayListBean.getList().get(position).getName());
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
