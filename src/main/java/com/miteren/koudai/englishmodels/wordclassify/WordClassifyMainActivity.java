/*
 * Shows word categories in a left list and the words of the selected category in a right list, and
 * plays a word's sound when it is tapped. initData requests the category list, and its success
 * branch binds the left list and at once requests the first category's words, whose response
 * rebuilds the right list. Tapping another open category updates the selection flags,
 * currentSelect and mTid, then fetches that category's words; a locked category shows a dialog
 * instead. Both requests share onSuccess, which branches on the request address, and the search
 * area passes the current mTid to the search screen.
 */
package com.miteren.koudai.englishmodels.wordclassify;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.wordclassify.adapter.WordClassifyLeftAdapter;
import com.miteren.koudai.englishmodels.wordclassify.adapter.WordClassifyRightAdapter;
import com.miteren.koudai.englishmodels.wordclassify.bean.WordClassifyLeftListBean;
import com.miteren.koudai.englishmodels.wordclassify.bean.WordClassifyRightListBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.VipDialog;

import java.util.HashMap;

public class WordClassifyMainActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, View.OnClickListener {

    /**
     * These views are assigned by the generated view binding, so they cannot be private, and they
     * are null after unbind.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerViewLeft;
    RecyclerView mRecyclerViewRight;
    ConstraintLayout clSearch;

    private WordClassifyLeftListBean mLeftListBean;
    private WordClassifyRightListBean mRightListBean;
    /**
     * Index in the left list of the selected category. It starts at 0, so the first category is
     * selected after the first load.
     */
    private int currentSelect = 0;
    private MediaPlayManager mPlayManager;
    /**
     * Id of the selected category, sent as "tid" to both the word request and the search screen.
     * It stays 0 until the left list loads.
     */
    private int mTid;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_classify_main;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        clSearch.setOnClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
    }

    @Override
    public void initData() {
        initLoading();
        // The response comes back to onSuccess along with this address, which picks the branch
        // there.
        OkgoUtil.getInstance().post("http://api.app.example:81/english/word/type/get_list/", this);
    }

    /*
    获取单词类型信息
     */
    public void getWordTypeInfo(int tid) {
        // Every category change shows a loading dialog, and the matching branch of onSuccess
        // dismisses it.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // The id is sent as a string form field, so 5 becomes "5".
        hashMap.put("tid", tid + "");
        OkgoUtil.getInstance().post("http://api.app.example:81/english/word/type/get_info/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String url) {
        // Branches on the exact address that was passed to post, so a change to one must also be
        // made to its case label. Both branches dismiss the loading dialog before checking the
        // result, and on failure they pass the body to BaseUtil.loadMsg.
        switch (url) {
            case "http://api.app.example:81/english/word/type/get_info/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取单词类型下单词列表:").e(decrypt);
                    mRightListBean = GsonUtil.GsonToBean(decrypt, WordClassifyRightListBean.class);
                    bindRightBean();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.app.example:81/english/word/type/get_list/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取英语单词类型列表:").e(decrypt);
                    mLeftListBean = GsonUtil.GsonToBean(decrypt, WordClassifyLeftListBean.class);
                    bindLeftBean();
                    // The first category's words load by themselves; currentSelect is still 0 at
                    // this point, so bindLeftBean has already set mTid to this same id.
                    if (mLeftListBean.getList().size() > 0) {
                        getWordTypeInfo(mLeftListBean.getList().get(0).getId());
                    }
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindLeftBean() {
        // An empty list shows a toast and returns before reading index currentSelect, which would
        // otherwise throw.
        if (mLeftListBean.getList().size() == 0) {
            ToastUtil.showTextToast("暂无数据");
            return;
        }

        mLeftListBean.getList().get(currentSelect).setIs_select(true);
        mTid = mLeftListBean.getList().get(currentSelect).getId();

        final WordClassifyLeftAdapter leftAdapter = new WordClassifyLeftAdapter(context, mLeftListBean.getList(), R.layout.item_word_classify_left);
        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A locked category opens VipDialog and leaves the selection as it is. Tapping the
                // category that is already selected does nothing, so no duplicate request is sent.
                if (!mLeftListBean.getList().get(position).isIs_open()) {
                    VipDialog dialog = new VipDialog(context);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;
                }
                if (currentSelect == position) {
                    return;
                }

                // The old row is cleared and the new row is set, each with its own
                // notifyItemChanged, so only those two rows are redrawn.
                mLeftListBean.getList().get(currentSelect).setIs_select(false);
                leftAdapter.notifyItemChanged(currentSelect);

                mLeftListBean.getList().get(position).setIs_select(true);
                leftAdapter.notifyItemChanged(position);

                currentSelect = position;
                mTid = mLeftListBean.getList().get(currentSelect).getId();
                getWordTypeInfo(mTid);
            }
        });
    }

    private void bindRightBean() {
        // Every category load replaces the adapter with a new one, so the right list shows only
        // the latest response.
        WordClassifyRightAdapter rightAdapter = new WordClassifyRightAdapter(context, mRightListBean.getList(), R.layout.item_word_classify_right);
        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerViewRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Plays the tapped word's sound path through the shared MediaPlayManager instance.
                mPlayManager.playMP3Url(mRightListBean.getList().get(position).getSound_path());
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only clSearch has this listener, so any click here opens search. mTid is still 0 if the
        // left list has not loaded yet.
        Intent mIntent = new Intent(this, WordClassifySearchActivity.class);
        mIntent.putExtra("tid", mTid);
        startActivity(mIntent);
    }
}
