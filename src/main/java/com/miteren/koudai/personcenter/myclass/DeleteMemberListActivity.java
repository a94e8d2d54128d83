/*
 * Lists the members of one class so that a member can be removed, with a live nickname search and
 * an invite share in the title bar. initView reads the class id; initData then posts a get_info
 * request. onSuccess parses the reply into mBeanList and bindData shows it. A delete first asks
 * for confirmation, then posts eliminate_user. After a successful delete, initData runs again and
 * the list is rebuilt. searchBeans is shared between the search and the delete code: when it is
 * not empty, adapter positions refer to it and not to the full list.
 */
package com.miteren.koudai.personcenter.myclass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.Bean.UserDataBean;
import com.miteren.koudai.Bean.UserDataBeanList;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.CommonDialog;
import com.miteren.koudai.interfaces.OnDeleteClickListener;
import com.miteren.koudai.personcenter.myclass.adapter.DeleteMemberAdapter;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.ShareNewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeleteMemberListActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack, OnDeleteClickListener, TextWatcher {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Stays -1 when the intent carries no "id" extra.
     */
    private int mTid;//班级 id
    /**
     * Null until the first get_info reply parses; share, search and delete all read it.
     */
    private UserDataBeanList mBeanList;
    private DeleteMemberAdapter mAdapter;
    /**
     * Holds the members whose nickname matches the search text; empty means the full list is
     * shown.
     */
    private List<UserDataBean> searchBeans = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_delete_member;
    }

    @Override
    public void initData() {
        // Reads mTid, so it needs initView to have stored the intent id first; it also runs again
        // after each successful delete to reload the list.
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://api.school-app.example:81/team/get_info/", map, this);
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        mTid = getIntent().getIntExtra("id", -1);

        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        etSearch.addTextChangedListener(this);
    }

    @Override
    public void onSuccess(Response<String> response, String action) {
        // Replies are told apart by the request URL passed back as the action string.
        switch (action) {
            case "http://api.school-app.example:81/team/get_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    // The body is decrypted before Gson parses it into the member list.
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取班级详情" + decrypt);
                    mBeanList = GsonUtil.GsonToBean(decrypt, UserDataBeanList.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.school-app.example:81/team/eliminate_user/":
                // Closes the loading dialog that deleteItem opened, whether or not the delete
                // succeeded.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    // Fetches the list again so the removed member is gone; bindData then resets
                    // the view to the full list.
                    initData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        // the full list is shown again, so the search results no longer match the adapter
        searchBeans.clear();
        // A new adapter and layout manager are set up on each bind instead of the old adapter
        // being updated.
        mAdapter = new DeleteMemberAdapter(context, mBeanList.getList(), R.layout.item_delete_member);
        mAdapter.setOnDeleteClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        share();
    }

    private void share() {
        final IWXAPI iwxapi = WxApiUtils.regToWx(context);
        ShareNewDialog dialog = new ShareNewDialog();
        dialog.setOnShareClickListener(new ShareNewDialog.OnShareClickListener() {
            @Override
            public void OnShareClick(int type) {
                if (mBeanList == null) return;

                WXWebpageObject webpage = new WXWebpageObject();
                // Reads the share link from the loaded list; a pick before it has arrived does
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
    public void onDeleteClick(final int position) {
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle("是否确认删除？");
        commonDialog.setBtnOneText("取消");
        commonDialog.setBtnTwoText("确定");
        commonDialog.setbtnOneClickListener(new CommonDialog.btnOneClickListener() {
            @Override
            public void btnOneClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setbtnTwoClickListener(new CommonDialog.btnTwoClickListener() {
            @Override
            public void btnTwoClick() {
                // The request is sent first and the dialog closed after; the loading dialog then
                // stays up until onSuccess.
                deleteItem(position);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    private void deleteItem(final int position) {
        // Opens the loading dialog that the eliminate_user reply dismisses.
        initLoading();
        // the position refers to the filtered list while a search is shown
        List<UserDataBean> shownList = searchBeans.isEmpty() ? mBeanList.getList() : searchBeans;
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", mTid + "");
        // The member's id goes to the server as "uid" together with the class id.
        map.put("uid", shownList.get(position).getId()+"");
        OkgoUtil.getInstance().post("http://api.school-app.example:81/team/eliminate_user/", map, this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared on each change so matches from earlier text do not stay in the list.
        searchBeans.clear();
        if (mBeanList == null) return;
        // Clearing the box restores the full list, and searchBeans stays empty, so positions point
        // into mBeanList again.
        if (s.length()==0){
            mAdapter = new DeleteMemberAdapter(context, mBeanList.getList(), R.layout.item_delete_member);
            mAdapter.setOnDeleteClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(mAdapter);
        }else {
            for (int i = 0; i < mBeanList.getList().size(); i++) {
                String nickname = mBeanList.getList().get(i).getNickname();
                // A match is a case-sensitive substring of the nickname anywhere in it; each
                // keystroke scans the whole list again.
                if (nickname.contains(s)){
                    searchBeans.add(mBeanList.getList().get(i));
                }
            }

            // The filtered list backs the adapter, which is why deleteItem must look positions up
            // in searchBeans.
            mAdapter = new DeleteMemberAdapter(context, searchBeans, R.layout.item_delete_member);
            mAdapter.setOnDeleteClickListener(this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(mAdapter);
        }


    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
