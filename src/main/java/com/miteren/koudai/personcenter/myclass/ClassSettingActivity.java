/*
 * Shows a class's name and member count and offers the action that fits the user's role. The class
 * id and founder flag arrive as intent extras; each onResume posts a manage-info request, and
 * onSuccess parses the reply and calls bindData, which also broadcasts the name over EventBus.
 * Founders can open the rename and member-removal screens and dissolve the class, while others can
 * only leave it. Dissolving and leaving both go through a confirm dialog and, on success, post
 * event 50 and open the class list.
 */
package com.miteren.koudai.personcenter.myclass;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.CommonDialog;
import com.miteren.koudai.personcenter.myclass.bean.TeamBean;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级设置
 */
public class ClassSettingActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, View.OnClickListener {

    CustomTitleBar titleBar;
    TextView tvName;
    RelativeLayout rlName;
    TextView tvNum;
    RelativeLayout rlNum;
    TextView tvClass;
    ImageView ivArrow;
    ImageView ivArrow2;

    private TeamBean mBean;
    /**
     * Class id from the "id" extra, -1 if absent; sent as the tid of every request here.
     */
    private int mTid;
    /**
     * Decides which actions are offered and which endpoint the bottom button calls.
     */
    private boolean mIsFounder;

    @Override
    protected int setLayoutResourceID(){
        return R.layout.activity_class_setting;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        //单击事件监听
        titleBar.setLeftClickListener(this);
        // Read once here; every request below relies on these values.
        mTid = getIntent().getIntExtra("id", -1);
        mIsFounder = getIntent().getBooleanExtra("is_founder", false);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than initView refreshes the name and count after returning
        // from the rename or member screens.
        getManageInfo();
    }

    private void getManageInfo() {
        HashMap<String,String> params = new HashMap<>();
        params.put("tid",mTid+"");
        OkgoUtil.getInstance().post("http://api.class-service.example:81/team/get_manage_info/",params,this);
    }

    @Override
    public void onLeftClick() {
        //按左键时回退
        finish();
    }

    @Override
    public void onSuccess(final Response<String> response,String httpUrl) {
        switch (httpUrl) {
            // Replies are routed by the URL string given to post, so these labels must match the
            // request URLs exactly.
            case "http://api.class-service.example:81/team/get_manage_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String string = getDecrypt(response.body());
                    Logger.e("获取班级管理页面"+string);
                    mBean = GsonUtil.GsonToBean(string, TeamBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            // Dissolving and leaving share one outcome handler.
            case "http://api.class-service.example:81/team/dissolution/":
            case "http://api.class-service.example:81/team/sign_out/":
                if (BaseUtil.isSuccess(response.body())) {
                    // Event 50 goes to EventBus subscribers; this screen then starts the class
                    // list without finishing itself.
                    EventBus.getDefault().post(new MyEvent(50));
                    Intent intent = new Intent(context,MyClassListActivity.class);
                    startActivity(intent);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            default:
                break;
        }
    }

    private void bindData() {
        //广播当前班级名称
        EventBus.getDefault().post(new MyEvent(52,mBean.getName()));
        tvName.setText(mBean.getName());
        tvNum.setText(mBean.getUser_count() + "人");
        // The bottom button takes taps for everyone, but the row listeners are attached only for
        // founders, so for other users those rows ignore taps.
        tvClass.setOnClickListener(this);
        if (mIsFounder) {
            //是创始人
            ivArrow.setVisibility(View.VISIBLE);
            ivArrow2.setVisibility(View.VISIBLE);
            tvClass.setText("解散班级");
            rlName.setOnClickListener(this);
            rlNum.setOnClickListener(this);
        } else {
            // INVISIBLE keeps the arrows' space, so the layout does not shift between the two
            // roles.
            ivArrow.setVisibility(View.INVISIBLE);
            ivArrow2.setVisibility(View.INVISIBLE);
            tvClass.setText("退出班级");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two row cases set an intent; the button case shows a dialog and leaves it null,
        // so nothing is started at the end.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_name:
                intent = new Intent(context,ModifyClassNameActivity.class);
                intent.putExtra("id",mTid);
                break;
            case R.id.rl_num:
                intent = new Intent(context,DeleteMemberListActivity.class);
                intent.putExtra("id",mTid);
                break;
            case R.id.tv_class:
                // The dialog is the same for both roles; only the title and the request sent on
                // confirm differ.
                if (mIsFounder) {
                    final CommonDialog commonDialog = new CommonDialog(context);
                    commonDialog.setTitle("确定要解散班级吗？");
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
                            // The request is sent before the dialog closes; its result arrives
                            // later in onSuccess.
                            dissolutionClass();
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.show();
                } else {
                    //普通班级成员
                    final CommonDialog commonDialog = new CommonDialog(context);
                    commonDialog.setTitle("确定要退出班级吗？");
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
                            teamsignout();
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.show();
                }
                break;
            default:
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Leaves the class given by mTid; onSuccess handles the reply together with dissolution.
     */
    private void teamsignout() {
        HashMap<String,String> params = new HashMap<>();
        params.put("tid","" + mTid);
        OkgoUtil.getInstance().post("http://api.class-service.example:81/team/sign_out/",params,this);
    }

    private void dissolutionClass() {
        HashMap<String,String> params = new HashMap<>();
        params.put("tid","" + mTid);
        OkgoUtil.getInstance().post("http://api.class-service.example:81/team/dissolution/",params,this);
    }
}
