/*
 * Requests the course type info for one tid, then fills a banner carousel and a vertical list from
 * the reply. onCreateView binds the views and calls initData, which posts tid and passes this
 * fragment as the callback. onSuccess decrypts and parses the body into mTypeInfo, then calls
 * bindData. bindData reads mTypeInfo to choose whether the banner shows and to build the list
 * adapter. The banner click handler reads mTypeInfo again, so it stays the shared state behind
 * both views.
 */
package com.miteren.koudai.excellentcoursesmodel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.excellentcoursesmodel.adapter.ExcellentCoursesModelAdapter;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCoursesTypeInfo;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExcellentCoursesModelFragment extends BaseFragment implements PostCallBack {
    private Unbinder unbinder;
    /**
     * Set by getInstance and kept in the arguments, so a re-created fragment posts the same tid.
     */
    private int tid;//序列id
    private ExcCoursesTypeInfo mTypeInfo;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stores id straight into the field before the fragment is attached, so the value is in place
     * when onCreateView calls initData.
     */
    public static ExcellentCoursesModelFragment getInstance(int id) {
        ExcellentCoursesModelFragment modelFragment = new ExcellentCoursesModelFragment();
        modelFragment.tid = id;
        Bundle args = new Bundle();
        args.putInt("tid", id);
        modelFragment.setArguments(args);
        return modelFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excellent_courses_model, container, false);
        // Binding has to come first: bindData later writes to banner and mRecyclerView, and both
        // are null until the bind.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            tid = getArguments().getInt("tid");
        }
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        banner.stopAutoPlay();
        unbinder.unbind();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The request takes string values, so the int is joined with an empty string, e.g. 12
        // becomes "12".
        params.put("tid", tid + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/source/get_type_info/", params, this);
    }

    private void initView() {
    }

    @Override
    public void onSuccess(Response<String> response, String tag) {
        // Only one request is sent, so only the tag equal to the address that initData posts to is
        // handled, and other tags are ignored.
        switch (tag) {
            case "http://api.lessons.example:81/source/get_type_info/":
                // When the body does not pass isSuccess, it goes to loadMsg and nothing is bound,
                // so the views stay as inflated.
                if (BaseUtil.isSuccess(response.body())) {
                    String info = getDecrypt(response.body());
                    Logger.e("获取精品课类型信息" + info);
                    // mTypeInfo must be set before bindData, which reads it with no null check.
                    mTypeInfo = GsonUtil.GsonToBean(info, ExcCoursesTypeInfo.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // The views are unbound once the fragment's view is destroyed.
        if (banner == null) {
            return;
        }
        // An empty banner list hides the banner and skips initBanner, so no images or click
        // listener are set.
        if (mTypeInfo.getBanners().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            banner.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ExcellentCoursesModelAdapter adapter = new ExcellentCoursesModelAdapter(getContext(), mTypeInfo.getList(), R.layout.item_excellent_courses_model);
        mRecyclerView.setAdapter(adapter);
    }

    private void initBanner() {
        List<String> images = new ArrayList<>();
        // Images are added in the same order as the banners, so a click position later indexes the
        // matching banner.
        for (int i = 0; i < mTypeInfo.getBanners().size(); i++) {
            String url = mTypeInfo.getBanners().get(i).getBanner();
            images.add(ShortKeyUtil.getUrl(url));
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置是否自动播放
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // start runs after the loader, images, autoplay and delay are set, so the carousel begins
        // with that setup.
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent introduceIntent = new Intent(getContext(), ExcellentCoursesIntroduceActivity.class);
                // The id comes from the same banners list the images were built from, at the
                // clicked position.
                int id = mTypeInfo.getBanners().get(position).getId();
                introduceIntent.putExtra("id", id);
                startActivity(introduceIntent);
            }
        });
    }
}
