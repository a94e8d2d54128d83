/*
 * Loads the expand home page with one POST request. On success it decrypts the body, parses it
 * into an ExpandBean and fills four views: a banner carousel, a recommend list, a three-column
 * "all read" grid and a bottom list. Tapping a recommend row marks that entry as playing and opens
 * ExpandPlayingTestActivity with the whole recommend list and the position. Banner, grid and "look
 * all" taps open ExpandIntroduceActivity with a tid. EventBus events clear or move the playing
 * mark, so the fragment registers in onCreateView and unregisters in onDestroyView. Nothing is
 * bound until the response arrives; until then mExpandBean and mList are null.
 */
package com.miteren.koudai.expandmodel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.Bean.BannerBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.expandmodel.adapter.ExpandModelAdapter;
import com.miteren.koudai.expandmodel.adapter.ExpandModelChildAdapter;
import com.miteren.koudai.expandmodel.adapter.ExpandRecommendAdapter;
import com.miteren.koudai.expandmodel.bean.ExpandBean;
import com.miteren.koudai.expandmodel.bean.ExpandUnitBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpandFragment extends BaseFragment implements PostCallBack {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvLookAll)
    TextView tvLookAll;
    @BindView(R.id.recyclerViewRecommend)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.recyclerViewAllRead)
    RecyclerView recyclerViewAllRead;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    /**
     * Parsed home data. It is null until the first successful response, and every bind method and
     * click handler reads it.
     */
    private ExpandBean mExpandBean;
    /**
     * The same list instance the recommend adapter shows and the playing activity receives.
     * Playing flags are changed in place on its items.
     */
    private List<AVBean> mList;
    private ExpandRecommendAdapter mRecommendAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expand, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events stop reaching this fragment once
        // its bound views are released.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    private void initView() {
    }

    private void initData() {
        // The reply comes back in onSuccess with this same URL string as the key, so the string in
        // the switch there must match it exactly.
        OkgoUtil.getInstance().post("http://api.lessons.example:81/expand/index/", this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are dispatched by request URL. A URL without a matching case is ignored.
        switch (httpUrl) {
            case "http://api.lessons.example:81/expand/index/":
                // The body is checked before decrypting. On failure its message is shown through
                // BaseUtil.loadMsg and nothing is bound.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取拓展首页").e(decrypt);
                    mExpandBean = GsonUtil.GsonToBean(decrypt, ExpandBean.class);
                    if (banner != null) {
                        bindData();
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // An empty banner list hides the carousel instead of starting it with no images. The list
        // itself must not be null.
        if (mExpandBean.getBanners().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            banner.setVisibility(View.GONE);
        }
        // These run in a fixed order, and each reads mExpandBean, which must be set before
        // bindData is called.
        initRecommend();

        initAllRead();

        initRecycleView();
    }

    private void initRecommend() {
        tvTitle.setText(mExpandBean.getRecommend().getTitle());
        tvSubTitle.setText(mExpandBean.getRecommend().getSub_title());
        // The label embeds the server count, so a count of 12 gives "查看全部(共12条)".
        tvLookAll.setText("查看全部(共" + mExpandBean.getRecommend().getCount() + "条)");
        //recommend
        recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = mExpandBean.getRecommend().getList();
        mRecommendAdapter = new ExpandRecommendAdapter(getContext(), mList, R.layout.item_expand_recommend);
        recyclerViewRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                // Only the tapped entry is flagged as playing, and this flag lives on the items of
                // mList that are handed to the activity.
                refreshRecommendStatus(position);

                Intent intent = new Intent(getContext(), ExpandPlayingTestActivity.class);
                intent.putExtra("from", "ExpandFragment");
                intent.putExtra("position", position);
                // The cast requires the list returned by the bean to be Serializable at runtime.
                intent.putExtra("mDatas", (Serializable) mList);
                startActivity(intent);
            }
        });

        //查看全部(共有多少条)
        tvLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ExpandIntroduceActivity.class);
                intent.putExtra("tid", mExpandBean.getRecommend().getId());
                startActivity(intent);
            }
        });
    }

    private void initAllRead() {
        //allread
        recyclerViewAllRead.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ExpandModelChildAdapter allReadAdapter = new ExpandModelChildAdapter(getContext(), mExpandBean.getAll_read(), R.layout.item_expand_model_child);
        recyclerViewAllRead.setAdapter(allReadAdapter);
        allReadAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                Intent intent = new Intent(getContext(), ExpandIntroduceActivity.class);
                // The tid comes from the grid item at the tapped position. The banner and "look
                // all" paths take it from their own data instead.
                intent.putExtra("tid", mExpandBean.getAll_read().get(position).getId());
                getContext().startActivity(intent);
            }
        });
    }

    private void initBanner() {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < mExpandBean.getBanners().size(); i++) {
            String url = mExpandBean.getBanners().get(i).getBanner();
            // Each banner path is resolved through ShortKeyUtil.getUrl, and urls stays in the same
            // order as the banner list.
            urls.add(ShortKeyUtil.getUrl(url));
        }

        //设置图片加载器，图片轮播效果
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(urls);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //开始轮播
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes the banner list directly, which works because urls
                // was built in the same order.
                int id = mExpandBean.getBanners().get(position).getId();
                Intent intent = new Intent(getContext(), ExpandIntroduceActivity.class);
                intent.putExtra("tid", id);
                startActivity(intent);
            }
        });
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The bottom list gets no item click listener here.
        ExpandModelAdapter modelAdapter = new ExpandModelAdapter(getContext(), mExpandBean.getList(), R.layout.item_expand_model);
        mRecyclerView.setAdapter(modelAdapter);
    }

    //更新数据时，刷新动画状态
    public void refreshRecommendStatus(int position) {

        // Clears every flag and then sets one, so exactly one entry is playing afterwards. mList
        // must be loaded and position must be within its size, or get throws.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setPlaying(false);
        }
        mList.get(position).setPlaying(true);
        mRecommendAdapter.notifyDataSetChanged();
    }


    //停止全部动画
    public void stopRecommendStatus() {

        // Clears every playing flag without setting a new one, then redraws all recommend rows.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setPlaying(false);
        }
        mRecommendAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Type 29 clears every playing mark. Type 30 carries the new index as an Integer in
        // getData and moves the mark there. Both assume the home data has loaded.
        if (event.getType() == 29) {
            Logger.e("========从拓展唱学古诗文跳转过来关闭后要停止播放动画=========");
            stopRecommendStatus();
        }
        if (event.getType() == 30) {
            int position = (int) event.getData();
            Logger.e("========拓展唱学古诗文播放下一首动画=========");
            refreshRecommendStatus(position);
        }
    }

}
