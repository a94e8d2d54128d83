/*
 * The share sheet of screens that hand it nothing to share: "微信好友" and "朋友圈" send the app's
 * name as a text message to WeChat (through the API that WxApiUtils registers), "取消" closes it.
 */
package com.miteren.koudai.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.miteren.koudai.R;
import com.miteren.koudai.utils.WxApiUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Uses the same layout and ids as ShareNewDialog, but builds and sends the message itself instead
 * of handing the choice to the caller.
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Takes the title bar off the dialog before any content is set, so the sheet shows only
        // the inflated layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.widget_share_dialog, container, false);
        // All three entries share onClick, which picks the WeChat scene by view id.
        view.findViewById(R.id.ll_share_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_share_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_share_wechat) {
            share(SendMessageToWX.Req.WXSceneSession);// 聊天界面
        } else if (v.getId() == R.id.ll_share_moments) {
            share(SendMessageToWX.Req.WXSceneTimeline);// 朋友圈
        }
        // Runs after every tap, including "取消", which sends nothing.
        dismiss();
    }

    private void share(int scene) {
        // The shared text and the message description are both the app name, so no screen can pass
        // its own content through this dialog.
        String text = getString(R.string.app_name);
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";// 用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        // The API object is fetched again on each share and is not kept by the dialog.
        IWXAPI api = WxApiUtils.regToWx(getContext());
        api.sendReq(req);
    }

    @Override
    public void onStart() {
        // Done in onStart, after the dialog has its content, so these window settings are the ones
        // in force when it shows.
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity with full width and wrapped height makes the dialog a sheet along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
