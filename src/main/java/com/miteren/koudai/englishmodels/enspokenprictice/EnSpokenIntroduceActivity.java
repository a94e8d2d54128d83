/*
 * Shows one spoken-English category: its name, synopsis and cover, whether it is saved, and its
 * catalogue entries, each of which opens the practice screen. initView reads the category id from
 * the "tid" extra, and initData requests the catalogue with it, so initView has to run first.
 * onSuccess dispatches by request address. The catalogue reply fills mBean and the view through
 * bindData, and the collection reply flips the local saved flag and its icon. The share icon opens
 * a ShareDialog with no data attached.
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

import java.util.ArrayList;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

public class EnSpokenIntroduceActivity extends BaseActivity implements PostCallBack, CancelAdapt {

    TextView tvLeftTitle;
    TextView tvMiddleTitle;
    ImageView ivCollection;
    RelativeLayout titleBar;
    RadiusImageView ivCover;
    TextView tvName;
    TextView tvSynopsis;
    RecyclerView mRecyclerView;
    ImageView ivShare;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private EnSpokenIntroduceListBean mBean;
    /**
     * Category id from the caller's "tid" extra, -1 when missing; sent with both the catalogue and
     * the collection requests.
     */
    private int mTid;
    /**
     * Local saved state; bindData sets it from the server, then each successful collection reply
     * flips it without reading a state from that reply.
     */
    private boolean isCollection = false;
    private EnSpokenCatalogAdapter mCatalogAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_english_listen_prictice_parsing;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.tv5, R.color.upsdk_color_gray_10);
        mTid = getIntent().getIntExtra("tid", -1);
    }

    @Override
    public void initData() {
        getcatalogList();
    }

    /**
     * 获取口语类型下目录列表
     */
    private void getcatalogList() {
        // The loading dialog opened here is dismissed in the catalogue branch of onSuccess,
        // whether or not the reply reports success.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://api.appserver.example:81/english/spoken/commonly/get_catalog_list/", hashMap, this);
    }

    /**
     * 收藏取消收藏
     */
    private void cancelOrCollection() {
        // The request carries only the tid, so the same call is used to save and to unsave; the
        // client only toggles its flag on success.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://api.appserver.example:81/english/spoken/commonly/collection/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.appserver.example:81/english/spoken/commonly/get_catalog_list/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取常用口语类型下目录" + decrypt);
                    mBean = GsonUtil.GsonToBean(decrypt, EnSpokenIntroduceListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.appserver.example:81/english/spoken/commonly/collection/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("收藏/取消拓展课程" + decrypt);
                    // The new state is found by flipping, so it matches the server only while the
                    // flag matched before the call, which bindData ensures on load.
                    isCollection = !isCollection;
                    if (isCollection) {
                        ivCollection.setBackgroundResource(R.mipmap.class_finish);
                    } else {
                        ivCollection.setBackgroundResource(R.mipmap.words_passthrough_matts_grey);
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Sets the saved icon and isCollection together from is_collection so later collection replies
     * flip from the server's state. It then fills the name, synopsis, cover and catalogue list.
     */
    private void bindData() {
        //是否收藏
        if (mBean.isIs_collection()) {
            ivCollection.setBackgroundResource(R.mipmap.class_finish);
            isCollection = true;
        } else {
            ivCollection.setBackgroundResource(R.mipmap.words_passthrough_matts_grey);
            isCollection = false;
        }

        tvName.setText(mBean.getName());
        tvSynopsis.setText(mBean.getSynopsis());
        // The cover value is turned into a full address by ShortKeyUtil.getUrl before loading, as
        // the share link is on the result screen.
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(mBean.getCover()));
        SharedPreferencesUtil.getInt(context, "User_level", 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mCatalogAdapter = new EnSpokenCatalogAdapter(context, mBean.getList(), R.layout.item_en_spoken_catalog);
        mRecyclerView.setAdapter(mCatalogAdapter);
        mCatalogAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes mBean's list, the same list the adapter shows; that entry's id
                // and name go to the practice screen as "cid" and "name".
                Intent intent = new Intent(context, EnSpokenPricticeActivity.class);
                intent.putExtra("cid", mBean.getList().get(position).getId());
                intent.putExtra("name", mBean.getList().get(position).getName());
                startActivity(intent);
            }
        });

    }


    /**
     * Back closes the screen, the save icon sends the collection request, and share opens an empty
     * ShareDialog.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_ch:
                finish();
                break;
            case R.id.iv_composition3:
                cancelOrCollection();
                break;
            case R.id.iv_shushi_share_bagde://分享
                ShareDialog dialog = new ShareDialog();
                dialog.show(getSupportFragmentManager(), "dialog");

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
