/*
 * Exposes methods to JavaScript in a WebView: goback closes the hosting activity, and share lets
 * the user send a picture card to WeChat. share first builds the card view through initView and
 * then shows ShareNewDialog. When an option is tapped, the card is rendered to a bitmap and sent
 * as an image message with a thumbnail. The card view is held in mView between those two steps.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.js;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.QRCodeUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.ShareNewDialog;

public class VerticalCalculationJs {

    private ConfigBean configBean;
    private Context context;
    private FragmentActivity activity;

    /**
     * Card view built by initView and read later by the share listener, so initView has to run
     * before the dialog is tapped.
     */
    private View mView;

    public VerticalCalculationJs(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @JavascriptInterface
    public void goback(){
        activity.finish();
    }

    @JavascriptInterface
    public void share(){
        initView();
        IWXAPI api = WxApiUtils.regToWx(context);

        ShareNewDialog shareDialog = new ShareNewDialog();
        shareDialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int position) {
                Bitmap bmp = MyBitmapUtil.convertViewToBitmap(mView);
                //分享图片
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;

                // The thumbnail is a fixed 250 by 350 scaled copy that is turned into bytes and
                // then recycled; the full bitmap stays inside the image object.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 350, true);
                msg.thumbData = PhotoUtils.bmpToByteArray(thumbBmp, true);
                thumbBmp.recycle();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img";
                req.message = msg;
                // Dialog position 1 sends to a chat session; any other position posts to the
                // timeline.
                if(position==1){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else{
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                api.sendReq(req);
            }
        });
        shareDialog.show(activity.getSupportFragmentManager(), "dialog");

    }

    private void initView(){
        String configJson = SharedPreferencesUtil.getString(context, "configJson", "");
        configBean = GsonUtil.GsonToBean(configJson, ConfigBean.class);

        // The 200 by 200 QR code encodes share_url from the config JSON cached in
        // SharedPreferences under "configJson".
        Bitmap bitmap = QRCodeUtil.createQRImage(configBean.getShare_url(), 200, 200);

        mView = LayoutInflater.from(context).inflate(R.layout.vertical_calculation_share, null); //实例化

        ImageView code = mView.findViewById(R.id.img_wechat_code);
        TextView tvName = mView.findViewById(R.id.tv_name);
        code.setImageBitmap(bitmap);
        // The card shows the nickname stored under "User_Nikename", or empty text if none is
        // stored.
        tvName.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
    }

}
