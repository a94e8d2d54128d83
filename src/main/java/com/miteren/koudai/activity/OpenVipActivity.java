/*
 * Shows the VIP purchase screen. It fetches the four membership plans and the user's member status
 * over POST, fills the plan cards and the user header from the replies, and sends the chosen plan
 * to PayActivity. Both requests report back to this class as its PostCallBack, and onSuccess tells
 * them apart by request URL. payType is the index of the selected plan in the plan list, and it
 * also picks the highlighted card and payMoney. The four price fields are filled only after the
 * plan list arrives, and member status is fetched again in onRestart.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.miteren.koudai.adapter.VipPagerAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.BounceScrollView;
import com.miteren.koudai.widget.RoundImageView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements CancelAdapt so the AutoSize library leaves this screen's sizing alone, and
 * PostCallBack so it can receive the replies to its two POST requests.
 */
public class OpenVipActivity extends BaseActivity implements CancelAdapt, PostCallBack {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_recover)
    TextView tvRecover;
    @BindView(R.id.ll_one_month)
    LinearLayout llOneMonth;
    @BindView(R.id.tv_onemonth_money)
    TextView tvOnemonthMoney;
    @BindView(R.id.tv_one_original)
    TextView tvOneOriginal;
    @BindView(R.id.ll_three_month)
    LinearLayout llThreeMonth;
    @BindView(R.id.tv_threemonth_money)
    TextView tvThreemonthMoney;
    @BindView(R.id.tv_two_original)
    TextView tvTwoOriginal;
    @BindView(R.id.ll_six_month)
    LinearLayout llSixMonth;
    @BindView(R.id.tv_sixmonth_money)
    TextView tvSixmonthMoney;
    @BindView(R.id.tv_three_original)
    TextView tvThreeOriginal;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_year_money)
    TextView tvYearMoney;
    @BindView(R.id.tv_four_original)
    TextView tvFourOriginal;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.user_icon)
    RoundImageView userIcon;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tv_isopen)
    TextView tvIsopen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.vp_english)
    ViewPager vpEnglish;
    @BindView(R.id.vp_chinese)
    ViewPager vpChinese;
    @BindView(R.id.vp_math)
    ViewPager vpMath;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.re_root)
    RelativeLayout reRoot;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_discounts_threemonth)
    TextView tvDiscountsThreemonth;
    @BindView(R.id.tv_discounts_sixmonth)
    TextView tvDiscountsSixmonth;
    @BindView(R.id.tv_discounts_year)
    TextView tvDiscountsYear;
    @BindView(R.id.bounce_scrollview)
    BounceScrollView bounceScrollView;

    /**
     * Amount handed to PayActivity for the selected plan. initDefault sets it and bindVIPData
     * resets it to the first plan's price; it stays 0 until the plan list is parsed.
     */
    double payMoney;
    /**
     * Selected plan index from 0 to 3, matching positions in vipMsgBean's list in the order one
     * month, three months, six months, year.
     */
    int payType = 0;

    /**
     * Effective plan prices: the discount price, or the full price when the discount price is 0.
     */
    private double oneMoney, threeMoney, sixMoney, yearMoney;

    /**
     * Null until the plan list reply is parsed; both purchase buttons return early while it is
     * null.
     */
    private VipMsgBean vipMsgBean;
    private UserDataBean userDataBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void initData() {
        // An empty stored avatar path falls back to the bundled logo drawable.
        if (!"".equals(SharedPreferencesUtil.getString(context,"User_avatar",""))){
            MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context,"User_avatar","")));
        }else {
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        String uid=SharedPreferencesUtil.getString(context,"U_ID","");
        // Header text is the stored nickname, or a default when none is stored, joined to the user
        // id by an underscore; nickname Tom and id 42 give Tom_42.
        username.setText(SharedPreferencesUtil.getString(context,"User_Nikename","体验用户")+"_"+uid);

        //VIP会员商品信息
        OkgoUtil.getInstance().post("http://api.vendor.example:81/purchase/member/get_commodity_list/",this);

        // The plan request above answers later through onSuccess, so the pagers and the default
        // highlight are set first; initDefault(0) here copies oneMoney, still 0 at this point,
        // into payMoney.
        initViewPager();
        initDefault(payType);

        initMemberData();
    }

    /**
     * Each subject pager gets its own adapter over four image resources from the arrays at the end
     * of the class.
     */
    private void initViewPager() {
        VipPagerAdapter englishAdapter=new VipPagerAdapter(context,english);
        vpEnglish.setAdapter(englishAdapter);
        VipPagerAdapter chineseAdapter=new VipPagerAdapter(context,chinese);
        vpChinese.setAdapter(chineseAdapter);
        VipPagerAdapter mathAdapter=new VipPagerAdapter(context,math);
        vpMath.setAdapter(mathAdapter);
    }

    /**
     * Resets all four cards to the plain background, then highlights the card for type and copies
     * that plan's price into payMoney. A type outside 0 to 3 leaves every card plain and payMoney
     * unchanged.
     */
    private void initDefault(int type) {
        llOneMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8ffffff));
        llThreeMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8ffffff));
        llSixMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8ffffff));
        llYear.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8ffffff));
        switch (type){
            case 0:
                llOneMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8red));
                payMoney=oneMoney;
                break;
            case 1:
                llThreeMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8red));
                payMoney=threeMoney;
                break;
            case 2:
                llSixMonth.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8red));
                payMoney=sixMoney;
                break;
            case 3:
                llYear.setBackground(context.getResources().getDrawable(R.drawable.shape_circinate_1_corners_8red));
                payMoney=yearMoney;
                break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.re_root,R.color.red);
        // Shows the floating commit button once the scroll view is 600 or more pixels down and
        // hides it again above that offset.
        bounceScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY>=600){
                    btnCommit.setVisibility(View.VISIBLE);
                }else {
                    btnCommit.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all clickable views. Only btn_open and btn_commit assign intent, so the
     * startActivity at the end runs only for those two.
     */
    @OnClick({R.id.img_back, R.id.ll_one_month, R.id.ll_three_month, R.id.ll_six_month, R.id.ll_year, R.id.btn_open,R.id.tv_agreement,R.id.btn_commit})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Each plan card stores its list index in payType and re-highlights through
            // initDefault, which also updates payMoney.
            case R.id.ll_one_month:
                payType=0;
                initDefault(payType);
                break;
            case R.id.ll_three_month:
                payType=1;
                initDefault(payType);
                break;
            case R.id.ll_six_month:
                payType=2;
                initDefault(payType);
                break;
            case R.id.ll_year:
                payType=3;
                initDefault(payType);
                break;
            // Sends the selected plan to PayActivity: the product id as a string, payMoney,
            // payType and the plan name, all taken from the list entry at index payType.
            case R.id.btn_open:
                intent=new Intent(context,PayActivity.class);
                // Without the plan list there is no product id to send, so the click does nothing.
                if (vipMsgBean==null){
                    return;
                }
                intent.putExtra("product_id",vipMsgBean.getList().get(payType).getId()+"");
                intent.putExtra("money",payMoney);
                intent.putExtra("type",payType);
                intent.putExtra("name",vipMsgBean.getList().get(payType).getName());
                break;
            case R.id.tv_agreement:
                //使用协议
               WebViewActivity.gotoWeb(context,"用户协议","http://www.agreement-host.example/android/agreement.html");
                break;
            // The floating button always buys the first plan, whatever card is selected, passing
            // oneMoney and type 0.
            case R.id.btn_commit:
                intent=new Intent(context,PayActivity.class);
                if (vipMsgBean==null){
                    return;
                }
                intent.putExtra("product_id",vipMsgBean.getList().get(0).getId()+"");
                intent.putExtra("money",oneMoney);
                intent.putExtra("type",0);
                intent.putExtra("name",vipMsgBean.getList().get(0).getName());
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }

    /**
     * Runs when the user comes back to this screen, for example from PayActivity, so the expiry
     * date shown reflects a completed purchase.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initMemberData();
    }

    /**
     * Posts the stored user id; an empty string is sent when no id is stored.
     */
    private void initMemberData(){
        HashMap<String, String> formData = new HashMap<>();
        formData.put("uid", SharedPreferencesUtil.getString(context, "U_ID", ""));
        OkgoUtil.getInstance().post("http://api.vendor.example:81/us/index/", formData,this);
    }

    /**
     * Dispatches on the request URL. A reply body that BaseUtil.isSuccess rejects goes to
     * BaseUtil.loadMsg instead of being decrypted and parsed, and replies for any other URL are
     * ignored.
     */
    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url){
            case "http://api.vendor.example:81/purchase/member/get_commodity_list/":
                if (BaseUtil.isSuccess(response.body())){
                    // 解密，格式化
                    String data = getDecrypt(response.body());
                    Logger.t("会员商品信息").e(data);
                    vipMsgBean= GsonUtil.GsonToBean(data,VipMsgBean.class);
                    bindVIPData();
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.vendor.example:81/us/index/":
                if (BaseUtil.isSuccess(response.body())){
                    // 解密，格式化
                    String data = getDecrypt(response.body());
                    Logger.t("用户信息").e(data);
                    userDataBean=GsonUtil.GsonToBean(data,UserDataBean.class);

                    bindData();
                }else{
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * A non-empty expiry date marks the user as a member and sets both status texts; otherwise the
     * layout's own texts stay.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(userDataBean.getExpires_date())){
            tvTime.setText("有效期至："+userDataBean.getExpires_date());
            tvIsopen.setText("VIP会员");
        }
    }

    /**
     * Expects at least four plans in the order one, three and six months, then year, since it
     * reads indexes 0 to 3 directly; with fewer entries List.get throws.
     */
    private void bindVIPData() {
        tvName1.setText(vipMsgBean.getList().get(0).getName());
        tvName2.setText(vipMsgBean.getList().get(1).getName());
        tvName3.setText(vipMsgBean.getList().get(2).getName());
        tvName4.setText(vipMsgBean.getList().get(3).getName());

        // With price 30 and discount_price 25, oneMoney becomes 25.0 and the label shows 25.0;
        // with discount_price 0 it falls back to 30.0.
        oneMoney=vipMsgBean.getList().get(0).getDiscount_price()==0?vipMsgBean.getList().get(0).getPrice():vipMsgBean.getList().get(0).getDiscount_price();
        // payMoney is set to the first plan's price here, whichever card was highlighted before
        // the reply arrived.
        payMoney=oneMoney;
        tvOnemonthMoney.setText(oneMoney+"");
        threeMoney=vipMsgBean.getList().get(1).getDiscount_price()==0?vipMsgBean.getList().get(1).getPrice():vipMsgBean.getList().get(1).getDiscount_price();
        tvThreemonthMoney.setText(threeMoney+"");
        sixMoney=vipMsgBean.getList().get(2).getDiscount_price()==0?vipMsgBean.getList().get(2).getPrice():vipMsgBean.getList().get(2).getDiscount_price();
        tvSixmonthMoney.setText(sixMoney+"");
        yearMoney=vipMsgBean.getList().get(3).getDiscount_price()==0?vipMsgBean.getList().get(3).getPrice():vipMsgBean.getList().get(3).getDiscount_price();
        tvYearMoney.setText(yearMoney+"");

        tvOneOriginal.setText("原价:"+vipMsgBean.getList().get(0).getPrice()+"元");
        tvTwoOriginal.setText("原价:"+vipMsgBean.getList().get(1).getPrice()+"元");
        tvThreeOriginal.setText("原价:"+vipMsgBean.getList().get(2).getPrice()+"元");
        tvFourOriginal.setText("原价:"+vipMsgBean.getList().get(3).getPrice()+"元");

        // The saving label is filled only for discounted plans; price 30 with discount 25 shows
        // the difference 5. The first plan has no saving label.
        if (vipMsgBean.getList().get(1).getDiscount_price()!=0){
            tvDiscountsThreemonth.setText((vipMsgBean.getList().get(1).getPrice()-vipMsgBean.getList().get(1).getDiscount_price())+"");
        }

        if (vipMsgBean.getList().get(2).getDiscount_price()!=0){
            tvDiscountsSixmonth.setText((vipMsgBean.getList().get(2).getPrice()-vipMsgBean.getList().get(2).getDiscount_price())+"");
        }

        if (vipMsgBean.getList().get(3).getDiscount_price()!=0){
            tvDiscountsYear.setText((vipMsgBean.getList().get(3).getPrice()-vipMsgBean.getList().get(3).getDiscount_price())+"");
        }

    }

    /**
     * Image resources for the three subject pagers, four pages each.
     */
    private int[] english = {R.mipmap.e_1, R.mipmap.e_2, R.mipmap.e_3,R.mipmap.e_4};
    private int[] chinese = {R.mipmap.c_1, R.mipmap.c_2, R.mipmap.c_3, R.mipmap.c_4};
    private int[] math = {R.mipmap.m_1, R.mipmap.m_2, R.mipmap.m_3, R.mipmap.m_4};
}
