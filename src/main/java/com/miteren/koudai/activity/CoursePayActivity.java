/*
 * Pays for a course with WeChat or Alipay. The product id, price and name arrive as Intent extras;
 * tapping a method row sets the shared PayType and redraws the indicators, and the pay button
 * posts an unified-order request for that method. A decrypted reply of "{}" means the course is
 * already bought; any other reply is an order handed to the Alipay SDK on a worker thread or to
 * WeChatUtil. Each success path posts MyEvent(26) on EventBus, and the Alipay result returns
 * through a main-thread Handler that opens the success or failure screen and closes this one.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.WXPayBean;
import com.miteren.koudai.Bean.ZFBPayBean;
import com.miteren.koudai.R;
import com.miteren.koudai.alipay.PayResult;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.LogUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.utils.WeChatUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The title-bar back button and both order requests report back to this activity.
 */
public class CoursePayActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.img_wchat)
    ImageView imgWchat;
    @BindView(R.id.ll_wchat)
    LinearLayout llWchat;
    @BindView(R.id.img_ali)
    ImageView imgAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * In the pay button handler, any value other than 1 takes the Alipay branch.
     */
    private int PayType = 1;  //支付方式  1= 微信支付     2=支付宝支付
    private WXPayBean wxPayBean;
    private ZFBPayBean zfbPayBean;


    /**
     * Message code that links the payment worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    private String product_id;
    /**
     * Defaults to 0 when the extra is missing and is shown as a double.
     */
    private double money;
    private String name;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_pay;
    }

    @Override
    public void initData() {
        product_id = getIntent().getStringExtra("product_id");
        LogUtil.getInstense().e("product_id：" + product_id);
        money = getIntent().getDoubleExtra("money", 0);
        name = getIntent().getStringExtra("name");


        // WeChat is selected initially.
        initDefault(PayType);
        // Shows the double as is: 9.9 gives "9.9" and 10 gives "10.0".
        tvMoney.setText(money + "");
        tvName.setText(name);


    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);

    }

    /**
     * Resets both indicators to unselected, then marks the chosen one and rewrites the button
     * label with the price; a value other than 1 or 2 leaves both unselected and the label
     * unchanged.
     */
    private void initDefault(int payType) {
        imgWchat.setImageResource(R.mipmap.sds_81);
        imgAli.setImageResource(R.mipmap.sds_81);
        switch (payType) {

            case 1:
                imgWchat.setImageResource(R.mipmap.sds_82);
                btnOpen.setText("微信付款：" + money + "元");
                break;
            case 2:
                imgAli.setImageResource(R.mipmap.sds_82);
                btnOpen.setText("支付宝付款：" + money + "元");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick({R.id.ll_wchat, R.id.ll_ali, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wchat:
                PayType = 1;
                initDefault(PayType);
                break;
            case R.id.ll_ali:
                PayType = 2;
                initDefault(PayType);
                break;
            // Sends product_id as cid to the order endpoint that matches the chosen method.
            case R.id.btn_open:
                if (PayType == 1) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("cid", product_id);
                    OkgoUtil.getInstance().post("http://api.readerapp.example:81/purchase/course/wx_unified_order/", hashMap, this);

                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("cid", product_id);
                    OkgoUtil.getInstance().post("http://api.readerapp.example:81/purchase/course/zfb_unified_order/", hashMap, this);

                }

                break;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are matched by the exact URL string passed to post.
        switch (httpUrl){
            case "http://api.readerapp.example:81/purchase/course/zfb_unified_order/": //支付宝
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    // An empty object is read as already purchased: the course event is posted and
                    // the screen closes without paying.
                    if (decrypt.equals("{}")){
                        ToastUtil.showTextToast("已经购买成功");
                        EventBus.getDefault().post(new MyEvent(26));
                        finish();
                        return;
                    }
                    Logger.t("支付宝预订单").e(decrypt);
                    zfbPayBean = GsonUtil.GsonToBean(decrypt,ZFBPayBean.class);
                    // The server-signed order string goes to the SDK unchanged.
                    Alipay(zfbPayBean.getOrder_string());

                }else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
            case "http://api.readerapp.example:81/purchase/course/wx_unified_order/"://微信
                if (BaseUtil.isSuccess(response.body())){
                    String decrypt = getDecrypt(response.body());
                    if (decrypt.equals("{}")){
                        ToastUtil.showTextToast("已经购买成功");
                        EventBus.getDefault().post(new MyEvent(26));
                        finish();
                        return;
                    }
                    Logger.t("微信预订单").e(decrypt);
                    wxPayBean = GsonUtil.GsonToBean(decrypt,WXPayBean.class);
                    requestWxPay();
                }else {
                    BaseUtil.loadMsg(response.body());
                }


                break;
        }
    }
    private boolean ispay;
    /**
     * payV2 blocks until the user finishes paying, so it runs on a new thread and sends its result
     * map back through mHandler.
     */
    private void Alipay(String order_string) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                LogUtil.getInstense().e("支付宝请求数据：" + order_string);
                PayTask alipay = new PayTask(CoursePayActivity.this);
                Map<String, String> result = alipay.payV2(order_string, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created with the activity, so its messages are handled on the main thread, where starting
     * activities and showing toasts is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogUtil.getInstense().e("支付信息返回：" + msg.obj);
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new MyEvent(26));
                        ispay = true;
                        Toast.makeText(CoursePayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The paid amount is forwarded to the success screen as payMoney.
                        Intent intent = new Intent(context, PaySuccessActivity.class);
                        intent.putExtra("payMoney",money);
                        startActivity(intent);
                        finish();

                    } else {
                        // 判断resultStatus 为非9000则代表支付失败
                        ispay = false;
                        Toast.makeText(CoursePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(context,PayFailActivity.class));
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 调起微信支付的方法
     **/
    private void requestWxPay() {
        // wechatPay returns a status string: empty, "0" (WeChat not installed) and "1" (version
        // cannot pay) each show a toast and stop; "success" posts MyEvent(26) but leaves this
        // screen open; any other value does nothing.
        String s = WeChatUtil.wechatPay(this, wxPayBean);
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showToast(getApplicationContext(), "服务器异常，请稍候再试");
            return;
        }

        if (s.equals("0")) {
            ToastUtil.showToast(getApplicationContext(), "您未安装微信");
            return;
        }
        if (s.equals("1")) {
            ToastUtil.showToast(getApplicationContext(), "当前版本不支持支付功能");
            return;
        }
        if (s.equals("success")) {
            EventBus.getDefault().post(new MyEvent(26));

            return;
        }

    }

}
