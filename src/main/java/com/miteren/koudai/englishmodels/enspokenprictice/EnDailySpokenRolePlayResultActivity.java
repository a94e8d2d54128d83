/*
 * Shows the score of a finished role-play round of daily spoken practice and links it to a
 * server-side history record, mHid. initData does one of two things. It either posts the round's
 * results, whose reply supplies mHid and saves it in shared preferences, or it reads the mHid
 * saved by an earlier run. Publishing, the title bar's share action and the share dialog all send
 * that mHid. Every reply arrives in onSuccess, which picks its branch by request address. Sharing
 * is two-step: the share-data request must succeed before goShare builds the WeChat message from
 * mWechatShareBean.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

/**
 * 每日口语   角色扮演分数页面
 */
public class EnDailySpokenRolePlayResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvScore;
    TextView tvRanking;
    RelativeLayout reScoreDetail;
    TextView tvAgain;
    TextView tvPublishing;
    /**
     * Score passed in as the "fraction" extra, 0 if absent; it is both displayed and posted with
     * the results.
     */
    private int mFraction;
    private SpokenTestListBean spokenTestListBean;
    /**
     * Parsed reply of the results post; its id becomes mHid.
     */
    private BaseIntBean mSpokenIdBean;
    private List<File> files = new ArrayList<>();
    /**
     * Id of the history record sent by the publish and share requests; set from the results-post
     * reply, or from preferences with -1 as fallback when no post is made.
     */
    private int mHid;
    /**
     * Category id from preferences, -1 if unset; it is built into every preference key this screen
     * uses, so each category keeps its own stored time, record id and detail flag.
     */
    private int mCid;
    /**
     * Role number from the "mode" extra, 3 by default; it is posted as "role" with the results and
     * passed on to the review screen.
     */
    private int mode;
    /**
     * Filled only by a successful share-data reply; the share click callback in goShare reads it.
     */
    private WechatShareBean mWechatShareBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_role_play_result;
    }

    @Override
    public void initView() {
        // Binding has to come first because the following lines use the bound title bar and
        // layout.
        ButterKnife.bind(this);
        barLayout.setBackgroundResource(R.color.btn_yellow);
        setUpBarColor(R.id.titleBar, R.color.btn_yellow);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    public void initData() {
        mCid = SharedPreferencesUtil.getInt(context, "daily_spoken_cid",-1);
        mode = getIntent().getIntExtra("mode", 3);
        boolean RequestResult = getIntent().getBooleanExtra("RequestResult", false);
        mFraction = getIntent().getIntExtra("fraction", 0);
        tvScore.setText(mFraction+"");
        // Elapsed seconds stored per category, e.g. cid 5 reads the key
        // "en_spoken_900_prictice5currentTime"; 0 when nothing is stored.
        int currentTime = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mCid + "currentTime", 0);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", mCid + "");
        hashMap.put("fraction", mFraction + "");
        hashMap.put("second", currentTime + "");
        // The round is posted only when the caller sets RequestResult; otherwise no request is
        // made here.
        if (RequestResult) {
            List<EnglishSpokenPostResultBean> result_list = (List<EnglishSpokenPostResultBean>) getIntent().getSerializableExtra("result_list");

            // The whole result list is sent as a single JSON string field.
            hashMap.put("result_list", GsonUtil.GsonString(result_list));
            hashMap.put("role", mode + "");
            OkgoUtil.getInstance().post("http://api.appserver.example:81/english/spoken/commonly/post_history/", hashMap, this);
        } else {
            // Reuses the record id that a previous results post for the same cid saved in
            // onSuccess.
            mHid = SharedPreferencesUtil.getInt(context, "en_spoken_900_prictice" + mCid + "spokenId", -1);
        }

    }

    private void refreshCount(int currentTime) {
        TimeUtils.secToTime(currentTime);
    }

    /**
     * Only the score-detail case leaves an intent to start at the end; retry waits for the dialog,
     * and publish posts a request.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.re_score_detail://分数详情
                intent = new Intent(context, EnDailySpokenPerformanceReviewActivity.class);
                intent.putExtra("mode", mode);
                break;
            case R.id.tv_again://重新闯关
                // The retry runs only when the dialog's confirm button is pressed; otherwise
                // nothing changes.
                final ComfirmDialog comfirmDialog = new ComfirmDialog(context, "温馨提示 \n 你确定要重新闯关吗？重新闯关后原有的闯关数据将会覆盖。", "重新闯关");
                comfirmDialog.show();
                comfirmDialog.setComfirmClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets this category's detail flag, keyed by cid like the other stored
                        // values, before reopening role selection.
                        SharedPreferencesUtil.putBoolean(context, "en_spoken_900_prictice" + mCid + "detail", false);
                        Intent intent = new Intent(context, EnDailySpokenChooseRoleActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_publishing://发布报告
                // The check reads the displayed text that initData set from mFraction. For
                // example, 79 shows the toast and stops, while 80 or more sends the publish
                // request.
                if (Integer.parseInt(tvScore.getText().toString()) < 80) {
                    ToastUtil.showTextToast("分数大于80才可发布");
                    return;
                }
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("hid", mHid + "");
                OkgoUtil.getInstance().post("http://api.appserver.example:81/english/spoken/commonly/release_history/", hashMap, this);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }

    }

    /**
     * Dispatch requires httpUrl to equal the exact string given to post, so an address changed in
     * one place must be changed in the other. On failure, each branch hands the body to
     * BaseUtil.loadMsg and changes no field.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.appserver.example:81/english/spoken/commonly/post_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mSpokenIdBean = GsonUtil.GsonToBean(decrypt, BaseIntBean.class);
                    // Replaces the id that publish and share will send and saves it, so a later
                    // visit without RequestResult finds it.
                    mHid = mSpokenIdBean.getId();
                    SharedPreferencesUtil.putInt(context, "en_spoken_900_prictice" + mCid + "spokenId", mHid);
                    Logger.t("提交常用口语闯关记录").e(decrypt);

                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case "http://api.appserver.example:81/english/spoken/commonly/release_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    ToastUtil.showTextToast("发布成功");
                    Logger.t("口语闯关报告发布").e(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.appserver.example:81/english/spoken/commonly/get_share_history/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    mWechatShareBean = GsonUtil.GsonToBean(decrypt, WechatShareBean.class);
                    // The dialog opens only after mWechatShareBean is set, so a share click never
                    // sees it unfilled.
                    goShare();

                    Logger.t("口语闯关分享数据").e(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void goShare() {
        // The registered API object is captured by the click callback and used for every share
        // from this dialog.
        final IWXAPI iwxapi = WxApiUtils.regToWx(context);
        ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int type) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = ShortKeyUtil.getUrl(mWechatShareBean.getUrl()); //分享路径
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mWechatShareBean.getTitle(); //分享标题
                msg.description = mWechatShareBean.getSub_title();
                // The cover comes from the share data; when no bitmap is obtained, the message is
                // sent without a thumbnail.
                Bitmap thumb = MyBitmapUtil.getBitmap(mWechatShareBean.getCover());

                if (thumb != null) {
                    // The thumbnail is scaled to 120 by 120 pixels with filtering before it is
                    // turned into bytes.
                    Bitmap mBp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    //回收bitmap
                    if (mBp != thumb) {
                        // createScaledBitmap can return the source itself when no scaling is
                        // needed, so the source is recycled only when a separate bitmap was made.
                        thumb.recycle();
                    }
                    byte[] imageBytes = PhotoUtils.bmpToByteArray(mBp, true);
                    msg.thumbData = imageBytes;
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Type 1 sends to a chat session; every other value posts to the timeline.
                if (type == 1) {//分享给微信好友
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {//分享到朋友圈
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
    public void onRightClick() {//分享
        // Requests the share title, subtitle, cover and link for record mHid; the dialog opens
        // only from this request's success reply.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("hid", mHid + "");
        OkgoUtil.getInstance().post("http://api.appserver.example:81/english/spoken/commonly/get_share_history/", hashMap, this);

    }
}
