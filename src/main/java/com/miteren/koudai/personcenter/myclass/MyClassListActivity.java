/*
 * Lists the classes the user belongs to and routes to the create, search, detail and share flows.
 * Each onResume posts page 1 of the team list through OkgoUtil with this activity as the
 * PostCallBack. onSuccess matches the URL, decodes the body into mListBean, and bindData builds a
 * fresh MyClassAdapter over it. The adapter calls back into onShareClick and onItemClick with a
 * row position, and both index mListBean's list, so that field must hold the list the adapter was
 * built from. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.miteren.koudai.personcenter.myclass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.myclass.adapter.MyClassAdapter;
import com.miteren.koudai.personcenter.myclass.bean.TeamBeanList;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareNewDialog;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassListActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener,CustomTitleBar.RightClickListener,MyClassAdapter.OnShareClickListener,BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_create_class)
    TextView tvCreateClass;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    /**
     * Replaced on every successful list load that has a non-zero total; null until the first one.
     */
    private MyClassAdapter mAdapter;
    /**
     * Last decoded list response; bindData reads it, and the click handlers later index its list
     * by adapter position.
     */
    private TeamBeanList mListBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_my_class_list;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEvent is not delivered to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initData reloads the list every time the screen comes
        // back to the front, including on return from the create, search and detail screens.
        getTeamList();
    }

    private void getTeamList() {

        HashMap<String, String> hashMap = new HashMap<>();
        // Only the first page is ever requested here.
        hashMap.put("page", "1");
        OkgoUtil.getInstance().post("http://api.app.example:81/team/get_list/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The URL string doubles as the request key, so this case must match the URL posted in
        // getTeamList exactly, or the response falls through and is ignored.
        switch (httpUrl) {
            case "http://api.app.example:81/team/get_list/":

                // Failure bodies skip decoding and are handed to BaseUtil.loadMsg instead.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("我的班级列表" + decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, TeamBeanList.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

        }
    }

    private void bindData() {
        // With a total of 0 the list is only hidden; any earlier adapter stays attached to the
        // hidden view.
        if (mListBean.getTotal() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are created on each load instead of refreshing the
            // old adapter, so the list starts from the top after every resume.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new MyClassAdapter(context, mListBean.getList(), R.layout.item_my_class);
            mAdapter.setOnShareClickListener(this);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    @OnClick({R.id.tv_create_class,R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_class:
                startActivity(new Intent(context, CreateClassActivity.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(context, ClassSearchActivity.class));
                break;
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The title bar's right button opens the same screen as the create-class text.
        startActivity(new Intent(context, CreateClassActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEvent event) {
        // Only events of type 50 are handled; every other MyEvent is ignored.
        if (event.getType() == 50) {
            Logger.e("========刷新我的班级=========");
            getTeamList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShareClick(int position) {

        // Registration runs on each share tap, before the dialog is shown.
        IWXAPI iwxapi = WxApiUtils.regToWx(context);
        ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int type) {
                WXWebpageObject webpage = new WXWebpageObject();
                // The row is looked up when a share target is picked in the dialog, not when the
                // dialog opens, so it reads whatever mListBean holds at that moment.
                webpage.webpageUrl = mListBean.getList().get(position).getShare_url();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "次元口袋";
                msg.description = "快来加入我的班级吧";
                // The app logo is scaled to a 120 by 120 thumbnail; the full-size decode is
                // recycled right after scaling because only the scaled copy is sent.
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
                if (thumb != null) {
                    Bitmap mBp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
                    thumb.recycle();
                    //调用bmpToByteArray方法将Bitmap转换为byte型的数组，方便使用sendMessage发送
                    msg.thumbData = PhotoUtils.bmpToByteArray(mBp, true);  // 设置缩略图
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // Type 1 sends to a chat session; any other type goes to the timeline.
                if (type == 1) {    //微信好友
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {//朋友圈
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.transaction = "sds";  // transaction字段用于唯一标识一个请求
                iwxapi.sendReq(req);

            }
        });

        dialog.show(getSupportFragmentManager(), "dialog");

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = new Intent(context, MyClassDetailActivity.class);
        // The detail screen receives the class id and name under the keys "id" and "name".
        intent.putExtra("id", mListBean.getList().get(position).getId());
        intent.putExtra("name", mListBean.getList().get(position).getName());
        startActivity(intent);
    }
}
