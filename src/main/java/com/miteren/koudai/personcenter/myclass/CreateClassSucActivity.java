/*
 * Shows the screen after a class is created: it reads the class passed in the intent, shows its
 * name and id, and lets the user invite students by sharing the class link on WeChat. initView
 * must read the "bean" extra before it fills the two text views. A tap on the invite text opens a
 * share dialog. The option picked in that dialog decides whether the link goes to a chat or to the
 * timeline.
 */
package com.miteren.koudai.personcenter.myclass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.personcenter.myclass.bean.TeamBean;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareNewDialog;

public class CreateClassSucActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, View.OnClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_invite_stu)
    TextView tvInviteStu;
    private TeamBean mBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_create_class_suc;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleBar.setLeftClickListener(this);
        barLayout.setBackgroundResource(R.color.trans);
        setUpBarColor(R.id.titleBar, R.color.trans);
        // The "bean" extra must hold a serializable TeamBean, because the next lines read mBean
        // without a null check.
        mBean = (TeamBean) getIntent().getSerializableExtra("bean");

        tvName.setText(mBean.getName());
        // Appending an empty string turns the id into text, so setText shows the number itself.
        tvNum.setText(mBean.getId() + "");
        // Only this view uses the activity as click listener, so onClick does not check which view
        // was tapped.
        tvInviteStu.setOnClickListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        share();
    }


    private void share() {
        // Registration is done on every share rather than once per screen; the handle is final so
        // the dialog callback can use it.
        final IWXAPI iwxapi = WxApiUtils.regToWx(context);
        ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int type) {

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = mBean.getShare_url();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "次元口袋";
                msg.description = "快来加入我的班级吧";
                // The bundled logo becomes the thumbnail; if decoding returns null the message is
                // sent with no thumbnail.
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                if (thumb != null) {
                    // Example: any logo size is scaled to 120 by 120 pixels, and the full-size
                    // original is recycled right after, because only the scaled copy is used.
                    Bitmap mBp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    thumb.recycle();
                    msg.thumbData = PhotoUtils.bmpToByteArray(mBp, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Type 1 sends to a chat session; any other value from the dialog sends to the
                // timeline.
                if (type == 1) {
                    //微信好友
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    //微信朋友圈
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.transaction = "sds";
                iwxapi.sendReq(req);

            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");


    }

}
