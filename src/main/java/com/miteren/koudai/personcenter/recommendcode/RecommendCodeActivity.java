/*
 * Runs the referral-code screen. Here a user links themselves to an inviter's code, copies their
 * own code, shares an invite as a WeChat link or QR image, and opens the full invite list.
 * initData requests the summary, and onSuccess stores it in mRecommendInfo. bindData fills the
 * views from it. The copy and share clicks read mRecommendInfo, so they do nothing or show a toast
 * until that reply has arrived. A second request, sent by RecommendRelation, reports its result
 * through the same onSuccess, which tells the two apart by URL.
 */
package com.miteren.koudai.personcenter.recommendcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.recommendcode.adapter.MyInviteMemberAdapter;
import com.miteren.koudai.personcenter.recommendcode.bean.RecommendInfo;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.DeviceOnlyIdUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.KeyBoardUtils;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.QRCodeUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareNewDialog;

import java.util.HashMap;

public class RecommendCodeActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {

    RelativeLayout      barLayout;
    CustomTitleBar      titleBar;
    EditText            etRecommendCode;
    Button              btnCommit;
    TextView            tvRecommendCode;
    TextView            tvMyRecommendCode;
    TextView            tvCopy;
    TextView            tvIntroduce;
    TextView            myRecommendNum;
    TextView            tvMyGetFreeDay;
    RecyclerView        mRecyclerView;
    TextView            tv_link1;
    TextView            tv_link2;
    TextView            tv_link3;
    TextView            tv_more;
    /**
     * The last code submitted from the input box; onSuccess reuses it to build the "joined" label
     * once the relation request succeeds.
     */
    private String              mCode;
    /**
     * Stays null until the index reply is parsed; the copy and share branches check it before use.
     */
    private RecommendInfo       mRecommendInfo;
    private MyInviteMemberAdapter mAdapter;
    /**
     * Replaced with a fresh dialog on every share click, so it only ever refers to the most
     * recently opened one.
     */
    private ShareNewDialog      mDialog;
    /**
     * Registered in initView and used by all three share callbacks to send requests to WeChat.
     */
    private IWXAPI              mIwxapi;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_recommend_code;
    }

    @Override
    public void initView() {
        // Registering here, before any click can reach the share code, ensures mIwxapi is set when
        // a share callback runs.
        mIwxapi = WxApiUtils.regToWx(context);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    /**
     * 关联推荐人
     */
    public void RecommendRelation(String code) {
        // The loading dialog opened here is dismissed in onSuccess under the relation URL.
        initLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        // The device id goes along with the code, so the server receives both the inviter code and
        // this device.
        params.put("did", DeviceOnlyIdUtil.getOnlyID(context));
        OkgoUtil.getInstance().post("http://api.studyapp.example:81/recommend/relation/", params, this);
    }

    @Override
    public void initData() {
        OkgoUtil.getInstance().post("http://api.studyapp.example:81/recommend/index/", this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Trimming first means input of only spaces counts as empty, gets the toast, and
                // sends no request.
                mCode = etRecommendCode.getText().toString().trim();
                if (StringUtils.isEmpty(mCode)) {
                    ToastUtil.showTextToast("请填写邀请码");
                    return;
                }
                RecommendRelation(mCode);

                break;
            case R.id.tv_copy:
                // Before the index reply arrives there is no user code to copy, so the click is
                // ignored.
                if (mRecommendInfo == null) {
                    break;
                }
                String user_code = mRecommendInfo.getUser_code();
                KeyBoardUtils.copyToClipboard(context, user_code);

                break;
            case R.id.tv_link1:
                // All three share branches require the share block with both an image and a URL.
                // If any is missing, a toast is shown and no dialog opens.
                if (this.mRecommendInfo == null || this.mRecommendInfo.getShare() == null
                        || StringUtils.isEmpty(this.mRecommendInfo.getShare().getShare_image()) || StringUtils.isEmpty(this.mRecommendInfo.getShare().getShare_url())) {
                    ToastUtil.showToast(context, "暂时无法分享请稍后再试");
                } else {
                    mDialog = new ShareNewDialog();
                    mDialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
                        @Override
                        public void OnShareClick(int type) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = ShortKeyUtil.getUrl(mRecommendInfo.getShare().getShare_url());
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = mRecommendInfo.getShare().getTitle();
                            msg.description = mRecommendInfo.getShare().getSub_title();

                            // The app logo is scaled to 120x120, compressed by MyBitmapUtil and
                            // turned into bytes for the card's thumbnail. The original decoded
                            // bitmap is recycled once the scaled copy exists. If decoding returns
                            // null, the message goes out without a thumbnail.
                            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                            if (thumb != null) {
                                Bitmap mBp = MyBitmapUtil.compressImage(
                                        Bitmap.createScaledBitmap(thumb, 120, 120, true), 40);
                                thumb.recycle();
                                msg.thumbData = PhotoUtils.bmpToByteArray(mBp, true);// 设置缩略图
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // Type 1 targets a chat. Any other value, such as 0 or 2, posts to the
                            // timeline instead.
                            if (type == 1) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;// 聊天界面
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;// 朋友圈
                            }

                            req.transaction = "sds";// 用于唯一标识一个请求
                            mIwxapi.sendReq(req);
                        }
                    });
                    mDialog.show(getSupportFragmentManager(), "dialog");
                }

                break;
            case R.id.tv_link2:
                if (this.mRecommendInfo == null || this.mRecommendInfo.getShare() == null
                        || StringUtils.isEmpty(this.mRecommendInfo.getShare().getShare_image())
                        || StringUtils.isEmpty(this.mRecommendInfo.getShare().getShare_url())) {
                    ToastUtil.showToast(context, "暂时无法分享请稍后再试");
                } else {
                    mDialog = new ShareNewDialog();
                    mDialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
                        @Override
                        public void OnShareClick(int type) {
                            // Sends an image rather than a link. The share URL is encoded as a
                            // 500x500 QR code and placed into the share_qrcode layout. That view
                            // is rendered to a bitmap, which becomes the image payload.
                            Bitmap qrCodeBitmap = QRCodeUtil.createQRImage(mRecommendInfo.getShare().getShare_url(),
                                    500, 500);

                            View mView =
                                    LayoutInflater.from(context).inflate(R.layout.share_qrcode, null);
                            ImageView imgWechatCode = mView.findViewById(R.id.img_wechat_code);
                            imgWechatCode.setImageBitmap(qrCodeBitmap);

                            Bitmap bmp = MyBitmapUtil.convertViewToBitmap(mView);
                            WXImageObject imgObj = new WXImageObject(bmp);

                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;

                            // A 200x200 scaled copy is made, converted to bytes as the thumbnail,
                            // then recycled; the full-size bitmap stays as the image payload.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                            msg.thumbData = PhotoUtils.bmpToByteArray(thumbBmp, true);
                            thumbBmp.recycle();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            if (type == 1) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;// 聊天界面
                            } else {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;// 朋友圈
                            }
                            req.transaction = "img";// 用于唯一标识一个请求
                            mIwxapi.sendReq(req);
                        }
                    });
                    mDialog.show(getSupportFragmentManager(), "dialog");

                }
                break;
            case R.id.tv_link3:
                if (this.mRecommendInfo == null || this.mRecommendInfo.getShare() == null
                        || StringUtils.isEmpty(this.mRecommendInfo.getShare().getShare_image())
                        || StringUtils.isEmpty(this.mRecommendInfo.getShare().getShare_url())) {
                    ToastUtil.showToast(context, "暂时无法分享请稍后再试");
                } else {
                    mDialog = new ShareNewDialog();
                    mDialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
                        @Override
                        public void OnShareClick(int type) {
                            // Builds a poster. A 250x250 QR code is placed on the share_qrcode_pic
                            // layout, whose background is the server's share image.
                            Bitmap qrCodeBitmap = QRCodeUtil.createQRImage(mRecommendInfo.getShare().getShare_url(),
                                    250, 250);

                            View mView =
                                    LayoutInflater.from(context).inflate(R.layout.share_qrcode_pic, null);
                            ImageView imgWechatCode = mView.findViewById(R.id.img_wechat_code);
                            ConstraintLayout clBase = mView.findViewById(R.id.cl_base);
                            ImageView ivBg = mView.findViewById(R.id.iv_bg);
                            imgWechatCode.setImageBitmap(qrCodeBitmap);

                            // The background is fetched with Glide. The view is rendered and sent
                            // only inside onResourceReady, so the image is captured after the
                            // background has been set. No send happens from this callback until
                            // the load completes.
                            Glide.with(context)
                                    .load(mRecommendInfo.getShare().getShare_image())
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                            clBase.setBackground(resource);
                                            Bitmap bmp = MyBitmapUtil.convertViewToBitmap(mView);
                                            WXImageObject imgObj = new WXImageObject(bmp);

                                            WXMediaMessage msg = new WXMediaMessage();
                                            msg.mediaObject = imgObj;

                                            // The thumbnail here is 250x250, derived from the
                                            // rendered poster bitmap.
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 250, true);
                                            msg.thumbData = PhotoUtils.bmpToByteArray(thumbBmp, true);

                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.message = msg;
                                            if (type == 1) {
                                                req.scene = SendMessageToWX.Req.WXSceneSession;// 聊天界面
                                            } else {
                                                req.scene = SendMessageToWX.Req.WXSceneTimeline;// 朋友圈
                                            }
                                            req.transaction = "img";// 用于唯一标识一个请求
                                            mIwxapi.sendReq(req);
                                        }
                                    });

                        }
                    });
                    mDialog.show(getSupportFragmentManager(), "dialog");

                }
                break;
            case R.id.tv_more:
                // Opens MyInviteListActivity, which loads its own copy of the invite history.
                startActivity(new Intent(context, MyInviteListActivity.class));

                break;
            default:
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dispatches on the URL that was posted: the relation reply and the index reply share this
        // single callback.
        switch (httpUrl) {
            case "http://api.studyapp.example:81/recommend/relation/":
                // Dismissed before checking the status, so the loading dialog closes whether the
                // server accepted the code or not.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("关联推荐人").e(decrypt);
                    // On success the input and button are hidden and the joined label shows the
                    // submitted code. This matches the state bindData produces when the server
                    // already reports a recommend code.
                    tvRecommendCode.setText("我已加入：" + mCode);
                    etRecommendCode.setVisibility(View.INVISIBLE);
                    btnCommit.setVisibility(View.INVISIBLE);
                    tvRecommendCode.setVisibility(View.VISIBLE);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.studyapp.example:81/recommend/index/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取推荐码首页").e(decrypt);
                    // The parsed summary replaces mRecommendInfo, which enables the copy and share
                    // actions from this point on.
                    mRecommendInfo = GsonUtil.GsonToBean(decrypt, RecommendInfo.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Chooses between two states from the recommend code. If it is empty, the user has not joined
     * anyone, so the input box and button are shown. If it is set, for example "ABC123", the label
     * reads "我已加入：ABC123" and the input is hidden. The remaining texts and the invite list are
     * filled the same way in both states.
     */
    private void bindData() {
        if (StringUtils.isEmpty(mRecommendInfo.getRecommend_code())) {
            etRecommendCode.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
            tvRecommendCode.setVisibility(View.INVISIBLE);
        } else {
            tvRecommendCode.setText("我已加入：" + mRecommendInfo.getRecommend_code());
            etRecommendCode.setVisibility(View.INVISIBLE);
            btnCommit.setVisibility(View.INVISIBLE);
            tvRecommendCode.setVisibility(View.VISIBLE);
        }
        tvMyRecommendCode.setText(mRecommendInfo.getUser_code());
        tvIntroduce.setText(mRecommendInfo.getIntroduce());
        // The counts are concatenated as returned. A total of 3 reads "我邀请了3 位好友", and a total_day
        // of 7 reads "一共获得了7天免费会员".
        myRecommendNum.setText("我邀请了" + mRecommendInfo.getTotal() + " 位好友");
        tvMyGetFreeDay.setText("一共获得了" + mRecommendInfo.getTotal_day() + "天免费会员");
        // Uses the same adapter and item layout as MyInviteListActivity, so both screens render
        // invite entries identically.
        mAdapter = new MyInviteMemberAdapter(context, mRecommendInfo.getList(), R.layout.item_my_invite_member);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

    }

}
