/*
 * Shows the score of a finished role-play speaking challenge, uploads that result when the
 * launching Intent asks for it, and lets the user review it, retry, publish it or share it on
 * WeChat. initData reads the lesson id from shared preferences and the score and flags from the
 * Intent. onSuccess keeps the server's history id in mHid and in a per-lesson preference.
 * Publishing and sharing both send mHid, so they depend on that id having come from the upload or
 * from the stored preference. onSuccess dispatches on the request URL, and the share response
 * leads into goShare, which builds and sends the WeChat request.
 */
package com.miteren.koudai.englishmodels.enroleplay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.BaseIntBean;
import com.miteren.koudai.Bean.EnglishSpokenPostResultBean;
import com.miteren.koudai.Bean.SpokenTestListBean;
import com.miteren.koudai.Bean.WechatShareBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.PerformanceReviewActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.TimeUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareNewDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnRolePlayResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_Layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.re_score_detail)
    RelativeLayout reScoreDetail;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_publishing)
    TextView tvPublishing;
    /**
     * Role choice passed on to the review and retry screens; defaults to 3 when the Intent lacks a
     * "mode" extra.
     */
    private int mode;
    /**
     * Lesson id read from "spoken_challenge_lid", or -1 when none is stored; it is part of every
     * per-lesson preference key built here.
     */
    private int mLid;
    private int mFraction;
    private BaseIntBean mSpokenIdBean;
    /**
     * Server id of the saved history record, sent as "hid" when publishing and sharing; it stays 0
     * until initData or an upload response sets it.
     */
    private int mHid;
    /**
     * Filled only by the share-data response and read by goShare's click handler.
     */
    private WechatShareBean mWechatShareBean;
    private SpokenTestListBean spokenTestListBean;
    private List<File> files = new ArrayList<>();
    /**
     * Set only when the activity was opened with RequestResult true; otherwise it stays null,
     * which the retry handler treats like a multi-result run.
     */
    private List<EnglishSpokenPostResultBean> mResult_list;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_role_play_result;
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + mLid + "A", 0);
        SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + mLid + "B", 0);

        SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + mLid + "ALL", 0);
    }

    @Override
    public void initData() {
        mLid = SharedPreferencesUtil.getInt(context, "spoken_challenge_lid", -1);
        mode = getIntent().getIntExtra("mode", 3);
        boolean RequestResult = getIntent().getBooleanExtra("RequestResult", false);
        // The score is shown as text, and the publish check later parses it back from that
        // TextView.
        mFraction = getIntent().getIntExtra("fraction", 0);
        tvScore.setText(mFraction + "");

        SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + mLid + "A", 0);
        SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + mLid + "B", 0);

        SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + mLid + "ALL", 0);
        // Elapsed time stored for this lesson; it is sent to the server as "second".
        int currentTime = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + mLid + "currentTime", 0);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lid", mLid + "");
        hashMap.put("fraction", mFraction + "");
        hashMap.put("second", currentTime + "");
        // When true the result is uploaded and mHid arrives in onSuccess; otherwise the id saved
        // by an earlier upload is reused, or -1 if there is none.
        if (RequestResult) {
            mResult_list = (List<EnglishSpokenPostResultBean>) getIntent().getSerializableExtra("result_list");
            // Form parameters are strings, so the result list is sent as a single JSON string.
            hashMap.put("result_list", GsonUtil.GsonString(mResult_list));
            hashMap.put("role", mode + "");
            OkgoUtil.getInstance().post("http://api.lessons.example:81/english/spoken/post_history/", hashMap, this);
        } else {
            mHid = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + mLid + "spokenId", -1);
        }
    }


    private void refreshCount(int currentTime) {
        TimeUtils.secToTime(currentTime);
    }


    /**
     * Only the review branch sets intent; the retry and publish branches start their own work, so
     * the shared startActivity at the end runs only for review.
     */
    @OnClick({R.id.re_score_detail, R.id.tv_again, R.id.tv_publishing})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            //复习详情
            case R.id.re_score_detail:
                intent = new Intent(context, PerformanceReviewActivity.class);
                intent.putExtra("mode", mode);
                break;
            //重新闯关
            case R.id.tv_again:
                final ComfirmDialog comfirmDialog = new ComfirmDialog(context, "温馨提示 \n 你确定要重新闯关吗？重新闯关后原有的闯关数据将会覆盖。", "重新闯关");
                comfirmDialog.show();
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single-entry result list restarts EnRolePlayActivity with the same
                        // mode and closes this screen. Any other case, including a null list,
                        // clears the lesson's "detail" flag and opens role choice while leaving
                        // this screen on the back stack.
                        if (mResult_list != null && mResult_list.size() == 1) {
                            Intent intent = new Intent(context, EnRolePlayActivity.class);
                            intent.putExtra("mode", mode);
                            startActivity(intent);
                            finish();
                        } else {
                            SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + mLid + "detail", false);
                            Intent intent = new Intent(context, EnChooseRoleActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;
            //发表展示
            case R.id.tv_publishing:
                // 分数大于80 才可发布
                int score = Integer.parseInt(tvScore.getText().toString());
                // A score of 79 is rejected with a toast and nothing is sent; a score of 80 or
                // more goes on to the release request.
                if (score < 80) {
                    ToastUtil.showTextToast("分数大于80才可发布");
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                // Publishes whatever mHid holds, which is the uploaded id or the value restored
                // from preferences.
                hashMap.put("hid", mHid + "");
                OkgoUtil.getInstance().post("http://api.lessons.example:81/english/spoken/release_history/", hashMap, this);
                break;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Each case must match exactly the URL string that was posted, because the callback
        // reports that URL back.
        switch (httpUrl) {
            case "http://api.lessons.example:81/english/spoken/post_history/":
                // The body is decrypted and parsed only after the success check; a failed response
                // is handed to loadMsg instead.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mSpokenIdBean = GsonUtil.GsonToBean(decrypt, BaseIntBean.class);
                    mHid = mSpokenIdBean.getId();
                    // Saving the id under a per-lesson key lets a later launch without
                    // RequestResult read it back in initData.
                    SharedPreferencesUtil.putInt(context, "SP_TEST_ROLE_PLAY" + mLid + "spokenId", mHid);
                    Logger.t("提交口语成绩").e(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/english/spoken/release_history/":

                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    ToastUtil.showTextToast("发布成功");
                    Logger.t("口语闯关报告发布").e(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.lessons.example:81/english/spoken/get_share_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mWechatShareBean = GsonUtil.GsonToBean(decrypt, WechatShareBean.class);
                    goShare();
                    Logger.t("口语闯关分享数据").e(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;

        }
    }

    /**
     * Registers with WeChat once per call, then builds and sends a new message each time a share
     * target is picked in the dialog.
     */
    private void goShare() {
        final IWXAPI iwxapi = WxApiUtils.regToWx(context);
        final ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int type) {
                WXWebpageObject webpage = new WXWebpageObject();
                // The share URL from the server goes through ShortKeyUtil.getUrl before it is used
                // as the web page link.
                webpage.webpageUrl = ShortKeyUtil.getUrl(mWechatShareBean.getUrl());
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mWechatShareBean.getTitle();
                msg.description = mWechatShareBean.getSub_title();//内容
                // If no bitmap comes back for the cover, the message is sent with no thumbnail.
                Bitmap thumb = MyBitmapUtil.getBitmap(mWechatShareBean.getCover());
                if (null != thumb) {
                    // createScaledBitmap can return the same object when the size already fits, so
                    // the original is recycled only when a new 120x120 bitmap was made.
                    Bitmap mBp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    if (mBp != thumb) {
                        thumb.recycle();
                    }
                    msg.thumbData = PhotoUtils.bmpToByteArray(mBp, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Type 1 sends to a chat session; any other value posts to the timeline.
                if (type == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.transaction = "sds";
                iwxapi.sendReq(req);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");

    }

    @Override
    public void onLeftClick() {
        finish();

    }

    @Override
    public void onRightClick() {
        // Asks the server for the share data for mHid; the response reaches goShare through
        // onSuccess.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("hid", mHid + "");
        OkgoUtil.getInstance().post("http://api.lessons.example:81/english/spoken/get_share_history/", hashMap, this);
    }
}
