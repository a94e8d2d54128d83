/*
 * Builds the recommend tab of the home screen. onCreateView binds the views and sends two POST
 * requests, and onSuccess serves as the single PostCallBack for both, telling the replies apart by
 * request address. The index reply becomes a RecommendMainBean that fills the circle list, the
 * member status text and the check-in marks. The banner reply becomes a HomeBannerListBean that
 * may open a popup, is split into top and bottom lists, and then drives the two Banner views. Taps
 * on the banners and the popup go through JumpUtil with the host activity cast to TabActivity.
 */
package com.miteren.koudai.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.HomeBannerBean;
import com.miteren.koudai.Bean.HomeBannerListBean;
import com.miteren.koudai.Bean.RecommendMainBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.OpenVipNewActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.schoolmatecircle.adapter.SchoolMateCircleAdapter;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.JumpUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.GlideImageLoader;
import com.miteren.koudai.widget.pops.CustomPopWindow;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance is both the fragment and the callback handed to OkgoUtil, and it also tells
 * AutoSize how to scale its layout through the CustomAdapt methods below.
 */
public class RecommendMainFragment extends Fragment implements CustomAdapt, PostCallBack {

    @BindView(R.id.iv_math)
    ImageView ivMath;
    @BindView(R.id.iv_english)
    ImageView ivEnglish;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.rv_circle)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_task_1)
    ImageView ivTask1;
    @BindView(R.id.iv_task_2)
    ImageView ivTask2;
    @BindView(R.id.iv_task_3)
    ImageView ivTask3;
    @BindView(R.id.iv_task_4)
    ImageView ivTask4;
    @BindView(R.id.tv_status_content)
    TextView tvStatusContent;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.iv_chinese)
    ImageView ivChinese;
    @BindView(R.id.rl_open_vip)
    RelativeLayout rlOpenVip;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are meant to be used between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;
    /**
     * Set from the index reply; bindData reads the circle list, the status text and the check-in
     * value from it.
     */
    private RecommendMainBean mRecommendMainBean;
    private SchoolMateCircleAdapter mAdapter;
    /**
     * Set from the banner reply and read again by the popup picture's click handler at tap time,
     * so a newer reply changes where that tap leads.
     */
    private HomeBannerListBean mBannerListBean;
    /**
     * Image addresses for banner1 and banner2. Each one is added in the same loop step as its
     * bean, so index n in a URL list and index n in the matching bean list are the same item,
     * which the banner click listeners rely on.
     */
    private List<String> mTopUrls;
    private List<String> mBottomUrls;
    private List<HomeBannerBean> mTopBannerBeans;
    private List<HomeBannerBean> mBottomBannerBeans;
    /**
     * Created on the first banner reply that has a dialog cover, then reused, so the popup is
     * built once per fragment instance.
     */
    private CustomPopWindow mCustomPopWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_main, container, false);
        // Binding comes before initData because the replies it triggers write into the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        initview();
        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initview() {

    }

    private void initData() {
        // Both requests use this fragment as callback, and the two replies may arrive in either
        // order, since each branch in onSuccess touches only its own fields and views.
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/index/", this);
        getBannerData();
    }

    private void getBannerData() {
        HashMap<String, String> params = new HashMap<>();
        // 1.推荐页
        params.put("page_type", "1");
        OkgoUtil.getInstance().post("http://api.app-backend.example:81/get_banner/", params, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_math, R.id.iv_chinese, R.id.iv_english, R.id.rl_open_vip})
    public void onViewClicked(View view) {
        // Intent stays null for the three subject images, which only post an EventBus event, so
        // startActivity runs only for the VIP row.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_chinese:
                EventBus.getDefault().post(new MyEvent(17));
                break;
            case R.id.iv_math:
                EventBus.getDefault().post(new MyEvent(19));
                break;
            case R.id.iv_english:
                EventBus.getDefault().post(new MyEvent(18));
                break;
            case R.id.rl_open_vip:
                intent = new Intent(getContext(), OpenVipNewActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The address given to post comes back as httpUrl, so these cases must use exactly the
        // strings in initData and getBannerData; any other address falls to default and is
        // ignored.
        switch (httpUrl) {
            case "http://api.app-backend.example:81/index/"://首页 推荐页内容
                if (BaseUtil.isSuccess(response.body())) {
                    String mDecrypt = AesUtils.getDecrypt(response.body());
                    Logger.e("获取首页推荐页信息" + mDecrypt);
                    mRecommendMainBean = GsonUtil.GsonToBean(mDecrypt, RecommendMainBean.class);
                    bindData();
                } else {
                    // On failure the body goes to BaseUtil.loadMsg, and the earlier bean and views
                    // are left as they were.
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app-backend.example:81/get_banner/":
                if (BaseUtil.isSuccess(response.body())) {
                    String mDecrypt = AesUtils.getDecrypt(response.body());
                    Logger.e("获取推荐页banner" + mDecrypt);
                    mBannerListBean = GsonUtil.GsonToBean(mDecrypt, HomeBannerListBean.class);
                    // showDialog only needs mBannerListBean, but initBannerData must run before
                    // initBanner1 and initBanner2 because they read the lists it rebuilds.
                    showDialog();
                    initBannerData();
                    initBanner1();
                    initBanner2();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // No popup is shown when the reply has no dialog or its cover is empty.
        if (mBannerListBean.getDialog() == null) {
            return;
        }

        if (StringUtils.isEmpty(mBannerListBean.getDialog().getCover())) {
            return;
        }

        if (mCustomPopWindow == null) {
            //创建并显示popWindow
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_image_top_close_bottom, null);
            ImageView ivClose = popView.findViewById(R.id.iv_close);
            ImageView ivPicture = popView.findViewById(R.id.iv_picture);
            // Anchored at the center of layoutBase; an outside touch dismisses it and the
            // background is dimmed to 0.7.
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setOutsideTouchable(true)
                    .enableOutsideTouchableDissmiss(true)
                    .setAnimationStyle(R.style.anim_scale_from_center)//弹出动画
                    .setView(popView)//显示的布局
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f) // 控制亮度
                    .create()
                    .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
            // The picture is loaded only when the window is first built, so a later reshow keeps
            // this image while the picture's click handler reads the current dialog.
            MyBitmapUtil.display(ivPicture, ShortKeyUtil.getUrl(mBannerListBean.getDialog().getCover()));
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCustomPopWindow.dissmiss();
                }
            });
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity() has to be a TabActivity, otherwise the cast throws when the
                    // picture is tapped.
                    JumpUtil.jumpActivity(mBannerListBean.getDialog(), getContext(), (TabActivity) getActivity());
                }
            });
        } else {
            // Later banner replies reuse the existing window and just show it again at the same
            // place.
            mCustomPopWindow.showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        }

    }

    private void bindData() {
        // Each index reply makes a new adapter and layout manager, replacing the previous ones.
        mAdapter = new SchoolMateCircleAdapter(getContext(), mRecommendMainBean.getCircle_list(), R.layout.item_school_mate_circle_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        tvStatusContent.setText(mRecommendMainBean.getMember_status_content());

        // Marks are cumulative: value n highlights the first n slots, e.g. 2 turns view1 and view2
        // yellow and checks ivTask1 and ivTask2. Value 4 also checks ivTask4, which has no
        // background view of its own. Any value outside 1 to 4 leaves the layout defaults.
        int punch_the_clock = mRecommendMainBean.getPunch_the_clock();
        if (punch_the_clock == 1) {
            view1.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask1.setImageResource(R.mipmap.index_clockin_yellowgou);
        }
        if (punch_the_clock == 2) {
            view1.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask1.setImageResource(R.mipmap.index_clockin_yellowgou);

            view2.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask2.setImageResource(R.mipmap.index_clockin_yellowgou);
        }
        if (punch_the_clock == 3) {
            view1.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask1.setImageResource(R.mipmap.index_clockin_yellowgou);

            view2.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask2.setImageResource(R.mipmap.index_clockin_yellowgou);

            view3.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask3.setImageResource(R.mipmap.index_clockin_yellowgou);
        }

        if (punch_the_clock == 4) {
            view1.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask1.setImageResource(R.mipmap.index_clockin_yellowgou);

            view2.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask2.setImageResource(R.mipmap.index_clockin_yellowgou);

            view3.setBackgroundResource(R.drawable.shape_corner_5_recommend_yellow);
            ivTask3.setImageResource(R.mipmap.index_clockin_yellowgou);

            ivTask4.setImageResource(R.mipmap.index_clockin_yellowgou);
        }
    }

    private void initBannerData() {
        // All four lists are recreated on each reply, so items from an earlier reply do not pile
        // up.
        mTopUrls = new ArrayList<>();
        mBottomUrls = new ArrayList<>();

        mTopBannerBeans = new ArrayList<>();
        mBottomBannerBeans = new ArrayList<>();

        // Only position 1 (top) and 2 (bottom) are kept; e.g. positions 1, 2, 1, 3 put items 0 and
        // 2 in the top lists and item 1 in the bottom lists, and drop item 3.
        for (int i = 0; i < mBannerListBean.getList().size(); i++) {
            if (mBannerListBean.getList().get(i).getPosition() == 1) {
                mTopUrls.add(ShortKeyUtil.getUrl(mBannerListBean.getList().get(i).getCover()));
                mTopBannerBeans.add(mBannerListBean.getList().get(i));
            }
            if (mBannerListBean.getList().get(i).getPosition() == 2) {
                mBottomUrls.add(ShortKeyUtil.getUrl(mBannerListBean.getList().get(i).getCover()));
                mBottomBannerBeans.add(mBannerListBean.getList().get(i));
            }
        }
    }

    private void initBanner1() {
        // Auto-scrolls every 2500 ms through mTopUrls; start() comes after the loader, images,
        // timing and indicator are set.
        banner1.setImageLoader(new GlideImageLoader());
        banner1.setImages(mTopUrls);
        banner1.isAutoPlay(true);
        banner1.setDelayTime(2500);
        banner1.setIndicatorGravity(6);
        banner1.start();

        banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mTopBannerBeans, which lines up with the mTopUrls entry shown
                // on that page.
                JumpUtil.jumpActivity(mTopBannerBeans.get(position), getContext(), (TabActivity) getActivity());
                String name = mTopBannerBeans.get(position).getName();
                Logger.e("====name------> " + name);
            }
        });
    }

    private void initBanner2() {
        // Same setup as initBanner1 but over the bottom items; taps index mBottomBannerBeans the
        // same way.
        banner2.setImageLoader(new GlideImageLoader());
        banner2.setImages(mBottomUrls);
        banner2.isAutoPlay(true);
        banner2.setDelayTime(2500);
        banner2.setIndicatorGravity(6);
        banner2.start();

        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                JumpUtil.jumpActivity(mBottomBannerBeans.get(position), getContext(), (TabActivity) getActivity());
                String name = mBottomBannerBeans.get(position).getName();
                Logger.e("====name------> " + name);
            }
        });
    }


}
