/*
 * Shows one composition's detail and lets the current user like or unlike it. initView reads the
 * id and uid extras, and initData shows a loading dialog and sends two POSTs: the detail and the
 * like list. giveLike sends a third. onSuccess picks the handling by request URL: the detail fills
 * the views through bindData, and a like answer flips isAwesom and adjusts the shown count by one.
 * Once the detail is bound, tapping the author opens CompositionSubmitActivity filtered to the uid
 * this screen received.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.compositionsubmit.bean.AwesomeListBean;
import com.miteren.koudai.chinesemodels.selectedarticles.bean.SelectedArticlesDetailBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareDialog;

import java.util.HashMap;

public class CompositonDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvName;
    TextView tvAuthor;
    TextView tvContent;
    TextView tvReadNum;
    TextView tvLikeNum;

    TextView tvGiveLike;
    RelativeLayout rlGiveLike;
    TextView tvTeacherContent;
    ImageView ivLike;
    RecyclerView mRecyclerView;
    /**
     * Like count shown on screen. It is seeded from the detail answer and then changed locally by
     * one per successful like request, without being re-read from the server.
     */
    private int mAwesome_number;
    /**
     * Whether the current user has liked this composition; bindData seeds it and each successful
     * like answer flips it.
     */
    private boolean isAwesom = false;
    /**
     * Composition id; -1 when the extra is missing. It is sent as "cid" or "c_id" depending on the
     * request.
     */
    private int mId;
    private AwesomeListBean mAwesomeListBean;
    /**
     * Author uid received from the list row; passed on unchanged when the author is tapped.
     */
    private int mUId;

    @Override
    protected int setLayoutResourceID() {

        return R.layout.activity_dictation_prictice_main;
    }

    @Override
    public void initView() {

        mId = getIntent().getIntExtra("id", -1);
        mUId = getIntent().getIntExtra("uid", -1);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(2131034360);
        setUpBarColor(R.id.tv_choose_role, 2131034360);

    }

    @Override
    public void initData() {
        // Either the list answer or the detail answer dismisses loadingDialog in onSuccess,
        // whichever comes back first.
        initLoading();
        getCompositionInfo();
        getAwesomeList();
    }

    /**
     * 获取作文详情点赞列表
     */
    private void getAwesomeList() {
        HashMap<String, String> hashMap = new HashMap<>();
        // This request uses the key "cid" while getCompositionInfo uses "c_id".
        hashMap.put("cid", mId + "");

        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/get_composition_awesome_list/", hashMap, this);
    }


    /**
     * 获取作文详情页面
     */
    private void getCompositionInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("c_id", mId + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/get_composition_info/", hashMap, this);
    }


    /**
     * 点赞或取消点赞
     */
    public void giveLike() {
        // The same request serves both like and unlike; the client only flips its local state once
        // the server reports success.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", mId + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/chinese/awesome/", hashMap, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        ShareDialog dialog = new ShareDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Answers are told apart by the exact URL string passed to post. A URL that matches no
        // case is ignored.
        switch (httpUrl) {
            case "http://api.lessons.example:81/chinese/get_composition_awesome_list/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取文章详情点赞列表" + decrypt);
                    mAwesomeListBean = GsonUtil.GsonToBean(decrypt, AwesomeListBean.class);
                    bindList(mAwesomeListBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/chinese/get_composition_info/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("文章详情" + decrypt);
                    SelectedArticlesDetailBean selectedArticlesDetailBean = GsonUtil.GsonToBean(decrypt, SelectedArticlesDetailBean.class);
                    bindData(selectedArticlesDetailBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case "http://api.lessons.example:81/chinese/awesome/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The decrypted body is only logged; the new state is derived locally from
                    // isAwesom.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取点赞取消点赞" + decrypt);
                    // Flip first, then redraw from the new state. Example: count 5, not liked,
                    // then success gives liked and 6; a second success gives unliked and 5.
                    isAwesom = !isAwesom;
                    if (isAwesom) {
                        tvGiveLike.setTextColor(Color.parseColor("#FF3E3E"));
                        ivLike.setBackgroundResource(R.mipmap.navbar_icon3_grey);
                        mAwesome_number++;
                        tvLikeNum.setText("点赞次数：" + mAwesome_number);

                    } else {

                        mAwesome_number--;
                        tvGiveLike.setTextColor(Color.parseColor("#CCCCCC"));
                        ivLike.setBackgroundResource(R.mipmap.navbar_icon2_yellow);
                        tvLikeNum.setText("点赞次数：" + mAwesome_number);
                    }

                } else {
                    BaseUtil.loadMsg(response.body());
                }


                break;
        }
    }

    private void bindList(final AwesomeListBean awesomeListBean) {


    }

    private void bindData(final SelectedArticlesDetailBean selectedArticlesDetailBean) {
        // Stored before display so later like toggles start from the server's count.
        mAwesome_number = selectedArticlesDetailBean.getAwesome_number();
        tvName.setText(selectedArticlesDetailBean.getName());
        tvAuthor.setText("作者：" + selectedArticlesDetailBean.getAuthor());
        tvReadNum.setText("阅读：" + selectedArticlesDetailBean.getRead_number());
        tvContent.setText(selectedArticlesDetailBean.getContent());
        tvLikeNum.setText("点赞次数：" + mAwesome_number);
        // An empty teacher comment shows a placeholder text instead.
        if (StringUtils.isEmpty(selectedArticlesDetailBean.getComment())) {
            tvTeacherContent.setText("暂无点评");
        } else {
            tvTeacherContent.setText(selectedArticlesDetailBean.getComment());
        }

        isAwesom = selectedArticlesDetailBean.isIs_awesome();
        if (isAwesom) {
            tvGiveLike.setTextColor(Color.parseColor("#FF3E3E"));
            ivLike.setBackgroundResource(R.mipmap.navbar_icon3_grey);
        } else {
            tvGiveLike.setTextColor(Color.parseColor("#CCCCCC"));
            ivLike.setBackgroundResource(R.mipmap.navbar_icon2_yellow);
        }

        // Click handlers are attached only here, so liking and author navigation do nothing until
        // the detail has loaded.
        rlGiveLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveLike();
            }
        });

        tvAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mUId, the uid this screen received, rather than a value from the detail
                // bean; a nonzero value makes the list screen show that user's works.
                Intent intent = new Intent(context, CompositionSubmitActivity.class);
                String author = selectedArticlesDetailBean.getAuthor();
                intent.putExtra("uid", mUId);
                intent.putExtra("author", author);
                startActivity(intent);
            }
        });


    }


}
