/*
 * Fills a user profile screen. Every onStart posts a user-info request and a config request, and
 * the user-info request is posted again whenever the fragment becomes visible. Replies arrive in
 * onSuccess, which picks a handler by request URL and unwraps and AES-decrypts the data field with
 * getDecrypt. The handler then does one of three things: bindData fills the counters, message
 * badge and VIP card; BindConfig stores the config JSON; or a web page is opened. onResume fills
 * the avatar, name and grade from SharedPreferences alone, and onViewClicked maps each tapped row
 * id to an activity, a dialog or a toast.
 */
package com.miteren.koudai.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.BaseBean;
import com.miteren.koudai.Bean.UrlBean;
import com.miteren.koudai.Bean.UserDataBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.FeedBackActivity;
import com.miteren.koudai.activity.FriendActivity;
import com.miteren.koudai.activity.OpenVipNewActivity;
import com.miteren.koudai.activity.OpenVipRecordActivity;
import com.miteren.koudai.activity.PersonDataActivity;
import com.miteren.koudai.activity.ServiceCenterActivity;
import com.miteren.koudai.activity.SettingActivity;
import com.miteren.koudai.activity.WebViewActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.personcenter.myclass.MyClassListActivity;
import com.miteren.koudai.personcenter.mymessage.MyMessageListActivity;
import com.miteren.koudai.personcenter.mystudy.MyStudyLessonActivity;
import com.miteren.koudai.personcenter.recommendcode.RecommendCodeActivity;
import com.miteren.koudai.personcenter.schoolmatecircle.SchoolMateCircleListActivity;
import com.miteren.koudai.personcenter.workswall.WorksWallMainActivity;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RoundImageView;
import com.miteren.koudai.widget.ShareDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing PostCallBack means OkgoUtil hands the replies to this fragment's requests to
 * onSuccess, tagged with the URL that was posted.
 */
public class MineFragment extends ImmersionFragment implements PostCallBack {
    ImageView ivMsg;
    TextView tvMsgNum;
    ImageView ivIsVip;
    LinearLayout llVipRecord;
    LinearLayout llService;
    LinearLayout llSetting;
    LinearLayout llFriend;
    LinearLayout llOfficialAccount;
    LinearLayout llFeedback;
    LinearLayout llShare;
    TextView username;
    TextView usergrade;
    RoundImageView userIcon;
    RelativeLayout userIconSetting;
    RelativeLayout reIcon;
    TextView tvSignInTotal;
    TextView tvAttentionNumber;
    TextView tvIntegral;
    RelativeLayout reOpenVip;
    BounceScrollView mineBounceScrollView;
    ImageView imgVip;
    RelativeLayout titleBar;
    LinearLayout ll_my_study_icon_collect;
    LinearLayout ll_my_study_icon_lesson;
    LinearLayout ll_my_study_icon_trend;
    LinearLayout ll_my_study_icon_bookshelf;
    LinearLayout ll_my_study_icon_class;
    LinearLayout ll_my_study_icon_recommend;

    LinearLayout ll_my_house_works;
    LinearLayout ll_my_house_dress;
    LinearLayout ll_my_house_classmates;
    LinearLayout ll_my_house_shopping;

    /**
     * The most recently parsed user-info reply. It is set only in onSuccess, just before bindData
     * reads it.
     */
    private UserDataBean userDataBean;

    Unbinder unbinder;
    /**
     * Rank copied from the last user-info reply in bindData and read by initLevel. It stays 0
     * until a reply arrives.
     */
    private int level;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // titleBar is one of the bound views, so it can only be styled after bind.
        titleBar.setBackgroundResource(R.color.white);
        // Requests storage read/write and camera permissions each time the view is created.
        initPermission();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.e(" =====  onStart");
        // Runs on every start, so coming back from any activity opened here fetches user info and
        // config again. The uid comes from the stored U_ID and defaults to an empty string.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uid", SharedPreferencesUtil.getString(getContext(), "U_ID", ""));
        OkgoUtil.getInstance().post("http://api.service.example:81/us/index/", hashMap, this);
        // postEmpty sends no parameters. BindConfig keeps the reply under configJson.
        OkgoUtil.getInstance().postEmpty("http://api.service.example:81/get_config/", this);

    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.e(" =====  onResume");
        // The avatar is shown only when a value is stored and it is not the literal text "null".
        // ShortKeyUtil turns the stored value into the address passed to MyBitmapUtil; otherwise
        // the login_logo image is shown.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(getContext(), "User_avatar", "")) && !SharedPreferencesUtil.getString(getContext(), "User_avatar", "").equals("null")) {
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(getContext(), "User_avatar", "")));
        } else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        String uid = SharedPreferencesUtil.getString(getContext(), "U_ID", "");
        // For example, nickname "nick" with U_ID "42" gives "nick_42". With no stored nickname,
        // the built-in default name appears before the underscore.
        username.setText(SharedPreferencesUtil.getString(getContext(), "User_Nikename", "体验用户") + "_" + uid);
        usergrade.setText(SharedPreferencesUtil.getString(getContext(), "User_Grade", ""));
    }

    /**
     * Chooses the VIP card image from level: 0 and 3 show my_joinvip_card, and 1 shows
     * my_joinvip_card2 and makes imgVip visible. Any other value leaves both views as they were,
     * and no case hides imgVip again.
     */
    private void initLevel() {
        switch (level) {
            case 0:
                ivIsVip.setImageResource(R.mipmap.my_joinvip_card);
                break;
            case 1:
                ivIsVip.setImageResource(R.mipmap.my_joinvip_card2);
                imgVip.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivIsVip.setImageResource(R.mipmap.my_joinvip_card);
                break;

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            //可见
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("uid", SharedPreferencesUtil.getString(getContext(), "U_ID", ""));
            OkgoUtil.getInstance().post("http://api.service.example:81/us/index/", hashMap, this);
            Logger.e(" =====  界面可见");
        } else {
            //不可见
            Logger.e(" =====  界面不可见");
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.titleBar)
                .statusBarColor(R.color.white) // 状态栏颜色
                .navigationBarColor(R.color.white) // 导航栏颜色
                .keyboardEnable(true) // 解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. Nothing needs unregistering from EventBus,
        // because this fragment only posts events.
        unbinder.unbind();
    }

    private void initPermission() {
        PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        //取得授权的权限
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        //被禁止的权限
                    }
                }
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA
        );
    }

    /**
     * One handler for many rows, keyed by view id. Rows that open an activity set intent, which is
     * started after the switch. re_integral, ll_my_house_dress and ll_my_house_shopping only show
     * a toast, and ll_share shows ShareDialog. The collect, trend and bookshelf rows do nothing.
     */
    public void onViewClicked(View view) {

        Intent intent = null;
        switch (view.getId()) {
            case R.id.re_open_vip:
                //开通vip
                intent = new Intent(getContext(), OpenVipNewActivity.class);
                break;
            case R.id.re_integral:
                ToastUtil.showTextToast("敬请期待");
                break;

            case R.id.iv_msg:
                //消息列表
                intent = new Intent(getContext(), MyMessageListActivity.class);
                break;

            case R.id.userIcon_setting:
                intent = new Intent(getContext(), PersonDataActivity.class);
                break;

            case R.id.ll_my_study_icon_collect:
                //收藏
                break;

            case R.id.ll_my_study_icon_lesson:
                intent = new Intent(getContext(), MyStudyLessonActivity.class);
                break;

            case R.id.ll_my_study_icon_trend:
                //学习动态
                break;

            case R.id.ll_my_study_icon_bookshelf:
                //我的书架
                break;

            case R.id.ll_my_study_icon_class:
                //我的班级
                intent = new Intent(getContext(), MyClassListActivity.class);
                break;

            case R.id.ll_my_study_icon_recommend:
                //推荐有奖
                intent = new Intent(getContext(), RecommendCodeActivity.class);
                break;

            case R.id.ll_my_house_works:
                //我的作品
                intent = new Intent(getContext(), WorksWallMainActivity.class);
                break;

            case R.id.ll_my_house_dress:
                //我的装扮
                ToastUtil.showTextToast("敬请期待");
                break;

            case R.id.ll_my_house_classmates:
                //校友圈
                intent = new Intent(getContext(), SchoolMateCircleListActivity.class);
                break;

            case R.id.ll_my_house_shopping:
                //微购买
                ToastUtil.showTextToast("敬请期待");
                break;

            case R.id.ll_vip_record:
                //vip开通记录
                intent = new Intent(getContext(), OpenVipRecordActivity.class);
                break;

            case R.id.ll_service:
                //服务中心
                intent = new Intent(getContext(), ServiceCenterActivity.class);
                break;

            case R.id.ll_setting:
                //设置
                intent = new Intent(getContext(), SettingActivity.class);
                break;

            case R.id.ll_share:
                //我要分享
                ShareDialog dialog = new ShareDialog();
                dialog.show(getFragmentManager(), "dialog");
                break;

            case R.id.ll_friend:
                intent = new Intent(getContext(), FriendActivity.class);
                break;

            case R.id.ll_official_account:
                //联系我们---公众号
                getOfficialHtml();
                break;

            case R.id.ll_feedback:
                //意见反馈
                intent = new Intent(getContext(), FeedBackActivity.class);
                break;

            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void getOfficialHtml() {
        OkgoUtil.getInstance().post("http://api.service.example:81/us/get_official_html/", this);
    }


    /**
     * Parses the reply as BaseBean, takes its data string and AES-decrypts it. If parsing, reading
     * the data field or decryption throws, the stack trace is printed and the raw input is
     * returned instead, so the caller then parses the undecrypted reply text.
     */
    protected String getDecrypt(String qstString) {
        try {
            String decryptString;
            BaseBean baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            decryptString = baseBean.getData();
            return AesUtils.decrypt(decryptString);
        } catch (Exception e) {
            e.printStackTrace();
            return qstString;
        }
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Compares httpUrl with the exact strings posted in onStart, setUserVisibleHint and
        // getOfficialHtml. A changed request address must be changed here too, or its reply
        // matches no case and is ignored.
        switch (httpUrl) {
            case "http://api.service.example:81/us/index/":
                // Each case checks the status with BaseUtil.isSuccess first. On failure,
                // BaseUtil.loadMsg gets the raw body and nothing on screen is updated.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("个人信息：" + decrypt);
                    userDataBean = GsonUtil.GsonToBean(decrypt, UserDataBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://api.service.example:81/us/get_official_html/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取公众号展示内容：" + decrypt);
                    UrlBean urlBean = GsonUtil.GsonToBean(decrypt, UrlBean.class);
                    // The title is empty; the decrypted reply supplies the address that the web
                    // view opens.
                    WebViewActivity.gotoWeb(getContext(), "", urlBean.getUrl());
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://api.service.example:81/get_config/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("配置信息:").e(decrypt);
                    BindConfig(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void BindConfig(String decrypt) {
        // Stores the whole decrypted JSON text, replacing the previous copy with each successful
        // config reply.
        SharedPreferencesUtil.putString(getContext(), "configJson", decrypt);
    }


    private void bindData() {
        // A count of 0 hides the badge but keeps its layout space (INVISIBLE). The text is set
        // either way, so a count of 3 shows "3".
        if (userDataBean.getNew_message_number() == 0) {
            tvMsgNum.setVisibility(View.INVISIBLE);
        } else {
            tvMsgNum.setVisibility(View.VISIBLE);
        }
        tvMsgNum.setText(userDataBean.getNew_message_number() + "");
        // click_to_read is written on every reply, but the phone only when it is non-empty, so a
        // reply without a phone keeps the number stored earlier.
        SharedPreferencesUtil.putBoolean(getContext(), "click_to_read", userDataBean.isClick_to_read());
        if (!StringUtils.isEmpty(userDataBean.getPhone())) {
            SharedPreferencesUtil.putString(getContext(), "User_Phone", userDataBean.getPhone());
        }
        // MyEvent type 23 is posted after the preference writes above, so any subscriber that
        // reads them gets this reply's values.
        EventBus.getDefault().post(new MyEvent(23));

        // level must be set before initLevel is called, because initLevel reads the field and
        // takes no argument.
        level = userDataBean.getRank();
        tvSignInTotal.setText(userDataBean.getSign_in_total() + "");
        tvAttentionNumber.setText(userDataBean.getAttention_number() + "");
        tvIntegral.setText(userDataBean.getIntegral() + "");
        initLevel();
    }

}
