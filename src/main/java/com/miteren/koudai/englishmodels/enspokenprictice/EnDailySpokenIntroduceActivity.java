/*
 * Shows the introduction page for one spoken-English category. The "tid" extra is posted to the
 * catalog endpoint, and the parsed EnSpokenIntroduceListBean fills the cover, name, synopsis,
 * collection icon and a catalog list. Tapping an open catalog entry stores its id under
 * "daily_spoken_cid" in shared preferences and opens EnDailySpokenPricticeActivity with the entry
 * name; a closed entry shows the VIP dialog instead. The collection icon posts a toggle request,
 * and onSuccess, which routes replies by URL, flips the local flag and icon only when that request
 * succeeds.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enspokenprictice.adapter.EnSpokenCatalogAdapter;
import com.miteren.koudai.englishmodels.enspokenprictice.bean.EnSpokenIntroduceListBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.ShareDialog;
import com.miteren.koudai.widget.VipDialog;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing the AutoSize library's CancelAdapt marker turns off its screen-density adaptation
 * for this activity.
 */
public class EnDailySpokenIntroduceActivity extends BaseActivity implements PostCallBack, CancelAdapt {

    @BindView(R.id.tvLeftTitle)
    TextView tvLeftTitle;
    @BindView(R.id.tvMiddleTitle)
    TextView tvMiddleTitle;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.ivCover)
    RadiusImageView ivCover;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSynopsis)
    TextView tvSynopsis;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Category id from the "tid" extra, -1 when absent; it is sent as "tid" in both the catalog
     * and the collection requests.
     */
    private int mTid;
    private EnSpokenIntroduceListBean mBean;
    /**
     * Mirrors the server's collection state: set from is_collection in bindData and flipped after
     * each successful toggle.
     */
    private boolean isCollection = false;
    private EnSpokenCatalogAdapter mCatalogAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_expand_introduce;
    }

    @Override
    public void initView() {

        setUpBarColor(R.id.titleBar, R.color.white);
        mTid = getIntent().getIntExtra("tid", -1);

    }

    @Override
    public void initData() {
        getcatalogList();
    }

    private void getcatalogList() {
        // The loading dialog is dismissed in onSuccess's catalog branch before the success check,
        // so a failed load also closes it.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", "" + mTid);
        OkgoUtil.getInstance().post("http://api.app-server.example:81/english/spoken/commonly/get_catalog_list/", hashMap, this);
    }

    /**
     * The request carries only the tid and no desired state, so the local flag and icon change
     * only after a successful reply, and a failed reply leaves them unchanged.
     */
    private void cancelOrCollection() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", "" + mTid);
        OkgoUtil.getInstance().post("http://api.app-server.example:81/english/spoken/commonly/collection/", hashMap, this);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are matched by URL; each case string must equal the URL used in the matching
        // post.
        switch (httpUrl) {
            case "http://api.app-server.example:81/english/spoken/commonly/collection/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("收藏/取消拓展课程" + decrypt);
                    // Example: with isCollection false, a successful reply sets it true and shows
                    // the collected icon.
                    isCollection = !isCollection;
                    if (isCollection)
                        ivCollection.setBackgroundResource(R.mipmap.collected);
                    else
                        ivCollection.setBackgroundResource(R.mipmap.uncollected);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app-server.example:81/english/spoken/commonly/get_catalog_list/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String mDecrypt = getDecrypt(response.body());
                    Logger.e("获取常用口语类型下目录" + mDecrypt);
                    mBean = GsonUtil.GsonToBean(mDecrypt, EnSpokenIntroduceListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }


    }

    private void bindData() {
        // Icon and flag are set together so that the next toggle flips from the state the server
        // reported.
        if (mBean.isIs_collection()) {
            ivCollection.setBackgroundResource(R.mipmap.collected);
            isCollection = true;
        } else {
            ivCollection.setBackgroundResource(R.mipmap.uncollected);
            isCollection = false;
        }
        tvName.setText(mBean.getName());
        tvSynopsis.setText(mBean.getSynopsis());
        // The cover path goes through ShortKeyUtil.getUrl before the image is displayed.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(mBean.getCover()));
        SharedPreferencesUtil.getInt(context, "User_level", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter and the click handler both index mBean.getList(), so a tapped position maps
        // straight to its catalog entry.
        mCatalogAdapter = new EnSpokenCatalogAdapter(context, mBean.getList(), R.layout.item_en_spoken_catalog);
        mRecyclerView.setAdapter(mCatalogAdapter);
        mCatalogAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (mBean.getList().get(position).isIs_open()) {
                    // The practice screen gets only the name in its Intent; the catalog id is
                    // passed through shared preferences, written before startActivity.
                    SharedPreferencesUtil.putInt(context, "daily_spoken_cid", mBean.getList().get(position).getId());
                    Intent intent = new Intent(context, EnDailySpokenPricticeActivity.class);
                    intent.putExtra("name", mBean.getList().get(position).getName());
                    startActivity(intent);
                } else {
                    showVipDialog();
                }
            }
        });
    }

    private void showVipDialog() {
        VipDialog dialog = new VipDialog(context);
        // Touching outside the VIP dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * ButterKnife routes taps on these three views here; the back title finishes, the star toggles
     * collection and the share icon opens ShareDialog under the "dialog" tag.
     */
    @OnClick({R.id.tvLeftTitle, R.id.iv_collection, R.id.iv_share})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tvLeftTitle:
                finish();
                break;
            case R.id.iv_collection:
                cancelOrCollection();
                break;
            case R.id.iv_share:
                ShareDialog dialog = new ShareDialog();
                dialog.show(getSupportFragmentManager(), "dialog");
                break;

        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
