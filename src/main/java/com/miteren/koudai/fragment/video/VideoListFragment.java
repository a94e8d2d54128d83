/*
 * Shows a chapter list inside VideoPlayingActivity and keeps one chapter marked as selected.
 * Tapping an open chapter makes the activity play that position and moves the selection there;
 * tapping a closed chapter shows a VipDialog. The fragment also listens on the default EventBus
 * for EventBusBean events whose message is a list index, marks that chapter as read and redraws
 * the list. Registration and view binding happen in onCreateView and are undone in onDestroyView.
 */
package com.miteren.koudai.fragment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.Bean.VideoPlayingBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.VideoPlayingActivity;
import com.miteren.koudai.adapter.VideoMenuAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.VipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频列表
 */

public class VideoListFragment extends Fragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The list is stored by reference, so the selected and read flags written here change the
     * caller's beans too.
     */
    public static VideoListFragment getInstance(List<VideoPlayingBean.ListBean> data) {
        VideoListFragment fragment = new VideoListFragment();
        fragment.list = data;
        return fragment;
    }
    @BindView(R.id.tv_zhang)
    TextView tvZhang;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    List<VideoPlayingBean.ListBean> list;
    Unbinder unbinder;
    private VideoMenuAdapter videoMenuAdapter;
    private ComfirmDialog dialog;
    private VideoPlayingActivity videoPlayingActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_video_list, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Registered here and unregistered in onDestroyView; each view lifetime must pair them,
        // since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        // The host must be a VideoPlayingActivity, otherwise this cast throws ClassCastException.
        videoPlayingActivity = (VideoPlayingActivity) getActivity();
        BindData();
        return inflate;
    }

    /**
     * Needs a non-empty list: get(0) throws on an empty one. With five chapters the header reads
     * 共5章 and item 0 starts out selected.
     */
    private void BindData() {
        tvZhang.setText("共" + list.size() + "章");
        // Clears every selected flag before marking item 0, so exactly one chapter is selected
        // even if the beans were reused with old flags.
        for (int j = 0; j < list.size(); j++) {
            list.get(j).setIs_check(false);
        }
        list.get(0).setIs_check(true);
        videoMenuAdapter = new VideoMenuAdapter(getContext(), list, R.layout.item_menu_video);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(videoMenuAdapter);
        videoMenuAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Only chapters flagged open can be played; for a closed one the selection and the playing
        // video stay as they were.
        if (list.get(position).isIs_open()) {
            videoPlayingActivity.setVideoUrl(position);
            // Same reset-then-mark pattern as BindData, so a single chapter stays selected; the
            // full redraw repaints both the old and the new selected rows.
            for (int j = 0; j < list.size(); j++) {
                list.get(j).setIs_check(false);
            }
            list.get(position).setIs_check(true);
            videoMenuAdapter.notifyDataSetChanged();
        } else {
            VipDialog vipDialog = new VipDialog(getContext());
            // The dialog cannot be dismissed by tapping outside it.
            vipDialog.setCanceledOnTouchOutside(false);
            vipDialog.show();
        }
    }

    /**
     * Delivered on the main thread because it calls notifyDataSetChanged on the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventBusBean stickyEvent) {
        // stickyEvent.message is used directly as a list index and must lie within 0 and
        // list.size() - 1, or get throws.
        list.get(stickyEvent.message).setIs_read(true);
        videoMenuAdapter.notifyDataSetChanged();
    }

}
