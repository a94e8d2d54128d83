/*
 * Shows the detail page for one expand topic identified by the tid extra. It posts the tid,
 * decrypts the reply into an ExpandCatalogBean and fills the title, name, synopsis, cover,
 * collected icon and a catalog list. A catalog tap marks that entry as playing and opens
 * ExpandPlayingTestActivity with the whole list and the position. The collection icon sends a
 * toggle request, and the local flag and icon flip only when the server reports success. EventBus
 * events reload the page or clear or move the playing mark, so the activity registers in initView
 * and unregisters in onDestroy.
 */
package com.miteren.koudai.expandmodel;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.AVBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.expandmodel.adapter.ExpandCatalogAdapter;
import com.miteren.koudai.expandmodel.bean.ExpandCatalogBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.ShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *类说明       拓展唱学简介
 */
public class ExpandIntroduceActivity extends BaseActivity implements  PostCallBack,CancelAdapt {


    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvLeftTitle)
    TextView tvLeftTitle;
    @BindView(R.id.tvMiddleTitle)
    TextView tvMiddleTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_cover)
    RadiusImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Topic id from the launching intent. It is -1 when the extra is missing and is sent to the
     * server unchanged.
     */
    private int mTid;
    private ExpandCatalogBean mBean;
    private ExpandCatalogAdapter mCatalogAdapter;


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Mirrors the icon state. bindData sets it from the server, and each successful toggle inverts
     * it.
     */
    private boolean isCollection=false;//false没有收藏，默认没收藏


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_expand_introduce;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        EventBus.getDefault().register(this);
        // Read here so it is available when initData sends the first request.
        mTid = getIntent().getIntExtra("tid", -1);
    }

    @Override
    public void initData() {

        getExcellentInfo();
    }

    /**
     * 获取拓展唱学课程详情
     */
    private void getExcellentInfo() {
        // The loading dialog shown here is dismissed when the detail reply arrives in onSuccess.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // The id is sent as a decimal string, so tid 7 becomes "7".
        hashMap.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/expand/get_sub_type/", hashMap, this);
    }

    /**
     * 收藏/取消收藏主题课程
     */
    private void cancelOrCollection() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", mTid + "");
        // One request serves both collect and uncollect. The reply is only checked for success,
        // not for the new state.
        OkgoUtil.getInstance().post("http://api.lessons.example:81/expand/collection_sub_type/", hashMap, this);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.lessons.example:81/expand/collection_sub_type/"://收藏、取消收藏
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    Logger.e("收藏/取消拓展课程" + decrypt);
                    // The local flag is flipped instead of read from the reply. A tid of 3 that
                    // was collected becomes uncollected after one successful call.
                    isCollection=!isCollection;
                    if (isCollection){
                        ivCollection.setBackgroundResource(R.mipmap.collected);
                    }else {
                        ivCollection.setBackgroundResource(R.mipmap.uncollected);
                    }
                }else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/expand/get_sub_type/"://获取拓展积累课程详情
                // Dismissed before the success check, so the loading dialog also closes on error
                // replies.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取拓展子分类内容" + decrypt);
                    mBean = GsonUtil.GsonToBean(decrypt, ExpandCatalogBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {

        tvMiddleTitle.setText(mBean.getSub_type().getType_name());


        //是否收藏
        if (mBean.isIs_collection()) {
            ivCollection.setBackgroundResource(R.mipmap.collected);
            isCollection = true;
        } else {
            ivCollection.setBackgroundResource(R.mipmap.uncollected);
            isCollection = false;
        }

        tvName.setText(mBean.getSub_type().getTitle());
        tvSynopsis.setText(mBean.getSub_type().getSub_title());

        //课程封面
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(mBean.getSub_type().getCover()));

        SharedPreferencesUtil.getInt(context, "User_level", 0);

        //目录列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on every bind, so a reload replaces the catalog list together
        // with its click handler.
        mCatalogAdapter = new ExpandCatalogAdapter(context, mBean.getList(), R.layout.item_expand_catalog);
        mRecyclerView.setAdapter(mCatalogAdapter);
        mCatalogAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                // Only the tapped entry is flagged as playing. The flag lives on the items of the
                // bean's list, which are also handed to the activity.
                refreshCotalogStatus(position);

                Intent intent = new Intent(context, ExpandPlayingTestActivity.class);
                intent.putExtra("from", "ExpandIntroduceActivity");
                intent.putExtra("position", position);
                // The cast requires the list returned by the bean to be Serializable at runtime.
                intent.putExtra("mDatas", (Serializable) mBean.getList());
                startActivity(intent);
            }
        });

    }


    @OnClick({R.id.iv_share, R.id.iv_collection, R.id.tvLeftTitle})
    public void onViewClicked(View view) {
        Intent intent = null;
        boolean jump = false;
        switch (view.getId()) {

            case R.id.tvLeftTitle://返回
                finish();
                break;
            case R.id.iv_collection://是否收藏
                // The icon updates only after the request succeeds, in onSuccess.
                cancelOrCollection();
                break;
            case R.id.iv_share://分享
                ShareDialog dialog = new ShareDialog();
                dialog.show(getSupportFragmentManager(), "dialog");
                break;

        }
        if (jump) {
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {

        // Type 27 refetches the whole detail for the same tid, rebinding the page from the new
        // bean.
        if (event.getType() == 27) {
            Logger.e("========更换拓展目录=========");
            getExcellentInfo();
        }
        ///停止播放动画
        if (event.getType() == 31) {
            Logger.e("========停止播放动画=========");
            stopCotalogStatus();
        }
        //播放下一首
        if (event.getType() == 32) {
            // Type 32 carries the index of the entry to mark as an Integer in getData.
            int position = (int) event.getData();
            Logger.e("========播放下一首=========");
            refreshCotalogStatus(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //更新数据时，刷新动画状态
    public void refreshCotalogStatus(int position) {

        // Clears every flag and then sets one, so exactly one entry is playing. mBean must be
        // loaded and position must be within its list, or get throws.
        for (int i = 0; i < mBean.getList().size(); i++) {
            mBean.getList().get(i).setPlaying(false);
        }
        mBean.getList().get(position).setPlaying(true);
        mCatalogAdapter.notifyDataSetChanged();
    }


    //停止全部动画
    public void stopCotalogStatus() {

        // Clears every playing flag without setting a new one, then redraws all catalog rows.
        for (int i = 0; i < mBean.getList().size(); i++) {
            mBean.getList().get(i).setPlaying(false);
        }
        mCatalogAdapter.notifyDataSetChanged();
    }


}
