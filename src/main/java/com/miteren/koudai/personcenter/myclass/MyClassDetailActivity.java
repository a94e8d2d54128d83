/*
 * Shows one class: its member count, its member list and invite buttons that share the class link
 * on WeChat. The list is requested again from get_info on every onResume, so changes made on other
 * screens show on return. The title bar's right button opens ClassSettingActivity with data from
 * the last reply. Rename events from EventBus update the title. The registration in initView is
 * undone in onDestroy.
 */
package com.miteren.koudai.personcenter.myclass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.UserDataBeanList;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.myclass.adapter.ClassMemberAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareNewDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, CustomTitleBar.RightClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_invite_stu)
    TextView tvInviteStu;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_invite_teacher)
    TextView tvInviteTeacher;
    /**
     * Null until the first get_info reply; share and onRightClick read it, so they depend on that
     * reply.
     */
    private UserDataBeanList mBeanList;
    private int mTid;
    private String mName;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_class_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.trans);
        setUpBarColor(R.id.titleBar, R.color.trans);
        mTid = getIntent().getIntExtra("id", -1);
        mName = getIntent().getStringExtra("name");
        // The intent name is shown first; an event of type 52 can replace it later.
        titleBar.setMiddleTitle(mName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        teamGetInfo();
    }

    private void teamGetInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", mTid + "");
        // The activity itself is the callback, so the reply lands in onSuccess with this URL as
        // the action.
        OkgoUtil.getInstance().post("http://api.school-app.example:81/team/get_info/", map, MyClassDetailActivity.this);
    }

    @Override
    public void onSuccess(Response<String> response, String action) {
        switch (action) {
            case "http://api.school-app.example:81/team/get_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted before it is parsed; a reply that is not a success is
                    // shown as a message and the old list stays.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取班级详情" + decrypt);
                    mBeanList = GsonUtil.GsonToBean(decrypt, UserDataBeanList.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }

    private void bindData() {
        // The count shown is the server's total, not the size of the returned list.
        tvNum.setText(mBeanList.getTotal() + "");

        // A new adapter is built on each reply, which replaces the rows shown after the previous
        // resume.
        ClassMemberAdapter adapter = new ClassMemberAdapter(context, mBeanList.getList(), R.layout.item_class_member);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Both invite buttons share the same class link and text; the two ids are told apart only in
     * the switch.
     */
    @OnClick({R.id.tv_invite_stu, R.id.tv_invite_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_stu:
                share();
                break;
            case R.id.tv_invite_teacher:
                share();
                break;
        }
    }

    private void share() {
        final IWXAPI iwxapi = WxApiUtils.regToWx(context);
        ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int type) {
                if (mBeanList == null) {
                    return;
                }

                WXWebpageObject webpage = new WXWebpageObject();
                // The link comes from the loaded list, so a tap before the first reply does
                // nothing.
                webpage.webpageUrl = mBeanList.getShare_url();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "次元口袋";
                msg.description = "快来加入我的班级吧";
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                if (thumb != null) {
                    Bitmap mBp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    thumb.recycle();
                    msg.thumbData = PhotoUtils.bmpToByteArray(mBp, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Type 1 from the dialog goes to a chat session; every other type goes to the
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

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        if (mBeanList == null) {
            return;
        }
        // Passes the class id and whether the current user founded the class, as reported in the
        // last get_info reply.
        Intent intent = new Intent(context, ClassSettingActivity.class);
        intent.putExtra("id", mTid);
        intent.putExtra("is_founder",mBeanList.isIs_founder());
        startActivity(intent);
    }

    /**
     * Runs on the main thread, so it can change the title bar directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        switch (event.getType()) {
            // class name was modified
            case 52:
                Logger.e("========刷新班级名称=========");
                String name = (String) event.getData();
                titleBar.setMiddleTitle(name);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
