/*
 * Screen for buying a VIP membership. initData fills the header with the avatar and name kept in
 * SharedPreferences, then posts two requests: one for the list of membership products and one for
 * the user's membership data. Both replies arrive in onSuccess, which tells them apart by URL,
 * decrypts and parses the body, and either fills a two-column product grid with the first item
 * preselected or shows the expiry date. A tap on a grid item moves the single selection and
 * updates payType and payMoney. The open button reads those two values to start PayActivity, so it
 * does nothing until the product list has arrived.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.UserDataBean;
import com.miteren.koudai.Bean.VipMsgBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.OpenVipAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 开通VIP会员
 */
public class OpenVipNewActivity extends BaseActivity implements CancelAdapt, PostCallBack, BaseRecyclerAdapter.OnItemClickListener, CustomTitleBar.LeftClickListener {

    @BindView(R.id.userIcon)
    RoundImageView userIcon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tv_isopen)
    TextView tvIsopen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;

    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private VipMsgBean vipMsgBean;
    private UserDataBean userDataBean;

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    private OpenVipAdapter mAdapter;

    /**
     * Index into vipMsgBean's list. It starts at 0 to match the item that bindVIPData preselects.
     */
    int payType = 0;//选中的商品位置
    /**
     * Amount for the selected item: its discount price, or its full price when the discount is 0.
     * For example, price 68 with discount 0 gives 68, and price 68 with discount 58 gives 58.
     */
    double payMoney;//总费用

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_open_vip_new;
    }

    @Override
    public void initData() {
        //渲染头部
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(context,"User_avatar",""))){
            // The stored avatar value is passed through ShortKeyUtil.getUrl before display; with
            // no stored avatar the app logo is shown instead.
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context,"User_avatar","")));
        }else{
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        String uid = SharedPreferencesUtil.getString(context, "U_ID","");
        // Shown as nickname + "_" + uid. With no stored nickname and uid "123" this reads
        // 体验用户_123, and with no uid either it ends in a bare underscore.
        username.setText(SharedPreferencesUtil.getString(context,"User_Nikename","体验用户")+"_"+uid);

        //获取会员集合
        OkgoUtil.getInstance().post("http://api.server.example:81/purchase/member/get_commodity_list/", this);

        //获取会员
        initMemberData();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        // Both the bar layout and the title bar are made transparent so the header background
        // shows through.
        barLayout.setBackgroundResource(R.color.trans);
        setUpBarColor(R.id.titleBar,R.color.trans);

        titleBar.setLeftClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_open, R.id.tv_agreement})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_open:
                intent = new Intent(context, PayActivity.class);

                // Until the product list has been parsed, a tap on open returns without starting
                // the pay screen.
                if (vipMsgBean == null) return;
                // The product id is sent as a String, while the money is sent as a double; both
                // come from the item at payType.
                intent.putExtra("product_id", ""+vipMsgBean.getList().get(payType).getId());
                intent.putExtra("money",payMoney);
                intent.putExtra("name",vipMsgBean.getList().get(payType).getName());
                break;
            case R.id.tv_agreement:
                WebViewActivity.gotoWeb(context,"用户协议","http://www.agreement.example/android/agreement.html");
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Only the user data is fetched again. The product list and the current selection stay as they
     * were.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //回来重新获取数据
        initMemberData();
    }

    private void initMemberData() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty uid when none is stored.
        params.put("uid", SharedPreferencesUtil.getString(context, "U_ID",""));
        OkgoUtil.getInstance().post("http://api.server.example:81/us/index/", params,this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Compares httpUrl with the same literal URLs used in the post calls, so a URL must be
        // changed in both places together.
        switch (httpUrl) {
            //会员商品信息
            case "http://api.server.example:81/purchase/member/get_commodity_list/"  :
                if (BaseUtil.isSuccess(response.body())){
                    String data = getDecrypt(response.body());
                    Logger.t("会员商品信息").e(data);
                    // Each successful reply replaces vipMsgBean and rebuilds the grid, which also
                    // resets the selection to the first item in the list.
                    vipMsgBean = GsonUtil.GsonToBean(data, VipMsgBean.class);
                    bindVIPData();
                }else BaseUtil.loadMsg(response.body());
                break;
            //会员信息
            case "http://api.server.example:81/us/index/"  :
                if (BaseUtil.isSuccess(response.body())){
                    String data = getDecrypt(response.body());
                    Logger.t("用户信息").e(data);
                    userDataBean = GsonUtil.GsonToBean(data, UserDataBean.class);
                    bindData();
                }else BaseUtil.loadMsg(response.body());
                break;
        }
    }


    private void bindData() {
        // With an empty expiry date the texts are left unchanged, so the layout's defaults stay in
        // place for users without a membership.
        if (!TextUtils.isEmpty(userDataBean.getExpires_date())) {
            tvTime.setText("有效期至：" + userDataBean.getExpires_date());
            tvIsopen.setText("VIP会员");
        }
    }

    /**
     * Expects at least one product: with an empty list, get(0) throws IndexOutOfBoundsException
     * before the grid is set up.
     */
    private void bindVIPData() {
        //赋值会员费用
        payMoney = vipMsgBean.getList().get(0).getDiscount_price().doubleValue() == 0?vipMsgBean.getList().get(0).getPrice():vipMsgBean.getList().get(0).getDiscount_price().doubleValue();
        //赋值第一个选中
        vipMsgBean.getList().get(0).setSelect(true);
        //设置数据
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter is given vipMsgBean's list; onItemClick later changes the select flags on
        // the items in this list and then asks the adapter to redraw.
        mAdapter = new OpenVipAdapter(context,vipMsgBean.getList(),R.layout.item_openvip);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        for (int i = 0; i < vipMsgBean.getList().size(); i++) {
            vipMsgBean.getList().get(i).setSelect(false);
        }

        payType = position; //换数据

        payMoney = vipMsgBean.getList().get(position).getDiscount_price().doubleValue() == 0?vipMsgBean.getList().get(position).getPrice():vipMsgBean.getList().get(position).getDiscount_price().doubleValue();
        vipMsgBean.getList().get(position).setSelect(true);

        // Redraws every cell, because both the old and the new selection changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftClick() {
        // Closes this screen and returns to the previous one.
        finish();
    }
}
