/*
 * Shows a vocabulary self-test report built from a result bean passed in the Intent under
 * "mResultBean". initView prepares the WeChat API, the share config and the title bar. initData
 * fills the avatar, name, word count, vocabulary list and a spline chart of past results. The
 * create-card button opens a popup card, and its share button renders a separate layout to a
 * bitmap and sends it to a WeChat chat. The retry button restarts the test and closes this screen.
 */
package com.miteren.koudai.englishmodels.enwordselftest;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AAChartView;
import com.miteren.koudai.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.miteren.koudai.AAChartCoreLib.AATools.AAGradientColor;
import com.miteren.koudai.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.miteren.koudai.Bean.ConfigBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.englishmodels.enwordselftest.adapter.VocabularyAdapter;
import com.miteren.koudai.englishmodels.enwordselftest.bean.EnWordSelfReportResultBean;
import com.miteren.koudai.utils.DensityUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.PhotoUtils;
import com.miteren.koudai.utils.QRCodeUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.WxApiUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;
import com.miteren.koudai.widget.pops.CustomPopWindow;

import java.util.Map;

public class EnWordSelfReportActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_icon)
    RoundImageView ivIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.tv_vocabulary_string)
    TextView tvVocabularyString;
    @BindView(R.id.char_view)
    AAChartView AAChartView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_create_card)
    TextView tvCreateCard;
    @BindView(R.id.tv_do_again)
    TextView tvDoAgain;
    @BindView(R.id.layout_base)
    ConstraintLayout layoutBase;
    @BindView(R.id.cl_share)
    ConstraintLayout clShare;
    private AAChartModel aaChartModel;
    /**
     * Must be present in the Intent; initData, the popup, share and the chart builder all
     * dereference it.
     */
    private EnWordSelfReportResultBean mResultBean;
    private View mView;
    /**
     * Registered in initView and used only by share to send the request.
     */
    private IWXAPI iwxapi;
    /**
     * Parsed from the cached "configJson" preference; share reads its share URL for the QR code.
     */
    private ConfigBean configBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_word_self_report;
    }

    @Override
    public void initView() {
        iwxapi = WxApiUtils.regToWx(context);
        String configJson = SharedPreferencesUtil.getString(context, "configJson", "");
        configBean = GsonUtil.GsonToBean(configJson, ConfigBean.class);
        mResultBean = (EnWordSelfReportResultBean) getIntent().getSerializableExtra("mResultBean");
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar,R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void initData() {
        // Uses the stored avatar path through ShortKeyUtil.getUrl when it is non-empty, otherwise
        // the bundled logo; the popup and share repeat this rule.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", ""))) {
            MyBitmapUtil.display(ivIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        tvUserName.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
        // Appending "" turns the count into text; passing an int would select setText(int), which
        // treats it as a string resource id.
        tvWordCount.setText(mResultBean.getVocabulary() + "");
        tvVocabularyString.setText(mResultBean.getVocabulary_string());

        VocabularyAdapter adapter = new VocabularyAdapter(context, mResultBean.getVocabulary_list(), R.layout.item_vocabulary);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

        // The chart is built from the result's history list and drawn once here.
        aaChartModel = configureColorfulGradientSplineChart();
        AAChartView.aa_drawChartWithChartModel(aaChartModel);
    }


    @OnClick({R.id.tv_create_card, R.id.tv_do_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create_card://创建卡片
                showSharePop();
                break;
            case R.id.tv_do_again://再测一次
                // A new test activity is started and this report is finished, so the back button
                // does not return to an old report.
                Intent intent = new Intent(context, EnWordSelfTestActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void showSharePop() {

        // Inflated without a parent; the popup window supplies the container.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_word_report_share, null);

        TextView tvShare = contentView.findViewById(R.id.tv_share);
        TextView tvUserName = contentView.findViewById(R.id.tv_user_name);
        TextView tvWordCount = contentView.findViewById(R.id.tv_word_count);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        RoundImageView ivIcon = contentView.findViewById(R.id.iv_icon);


        // Outside touches neither pass through nor dismiss it, so only the close icon dismisses
        // the dimmed, centered popup.
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)
                .setAnimationStyle(R.style.anim_scale_from_center)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layoutBase, Gravity.CENTER, 0, 0);
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", ""))) {
            MyBitmapUtil.display(ivIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        tvUserName.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
        // With a count of 1200 the text is "词汇量为1200个", length 9: characters 0–4 get 14sp, 4–8 get
        // 30sp and 8–9 get 14sp. The offsets assume a four-character prefix and a one-character
        // suffix.
        String str = "词汇量为" + mResultBean.getVocabulary() + "个";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 14)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 30)), 4, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(context, 14)), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWordCount.setText(spannableStringBuilder);
        tvContent.setText(mResultBean.getVocabulary_string());
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Builds a fresh copy of the report layout that is never added to the screen, fills it,
     * renders it to an image and sends it through the WeChat SDK.
     */
    public void share() {


        // A 200×200 pixel QR code of the configured share URL, placed on the shared image.
        Bitmap qrCodeBitmap = QRCodeUtil.createQRImage(configBean.getShare_url(), 200, 200);
        mView = LayoutInflater.from(context).inflate(R.layout.layout_word_self_report_share, null);
        RoundImageView ivIcon = mView.findViewById(R.id.iv_icon);
        TextView tvUserName = mView.findViewById(R.id.tv_user_name);
        TextView tvWordCount = mView.findViewById(R.id.tv_word_count);
        TextView tvVocabularyString = mView.findViewById(R.id.tv_vocabulary_string);
        RecyclerView mRecyclerView = mView.findViewById(R.id.recyclerView);
        ImageView imgWechatCode = mView.findViewById(R.id.img_wechat_code);
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", ""))) {
            MyBitmapUtil.display(ivIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
        } else {
            ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.login_logo));
        }
        tvUserName.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));
        tvWordCount.setText(mResultBean.getVocabulary() + "");
        tvVocabularyString.setText(mResultBean.getVocabulary_string());

        VocabularyAdapter adapter = new VocabularyAdapter(context, mResultBean.getVocabulary_list(), R.layout.item_vocabulary);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        imgWechatCode.setImageBitmap(qrCodeBitmap);

        // The filled layout becomes the full-size image payload.
        Bitmap bmp = MyBitmapUtil.convertViewToBitmap(mView);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is a 250×350 filtered copy; its bytes become thumbData, and it is recycled
        // afterwards while bmp stays in use by imgObj.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 250, 350, true);
        msg.thumbData = PhotoUtils.bmpToByteArray(thumbBmp, true);
        thumbBmp.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string comes back in the SDK's response; here it is the fixed value
        // "img".
        req.transaction = "img";
        req.message = msg;
        // WXSceneSession sends the image to a chat rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * Turns the history list into parallel arrays: each entry's commit time becomes an x-axis
     * category, and its vocabulary becomes the y value at the same index. Two history entries give
     * two categories and two points; an empty history gives empty arrays.
     */
    AAChartModel configureColorfulGradientSplineChart() {

        String[] day = new String[mResultBean.getHistory_list().size()];
        Integer[] wordCount = new Integer[mResultBean.getHistory_list().size()];
        for (int i = 0; i < mResultBean.getHistory_list().size(); i++) {
            day[i] = mResultBean.getHistory_list().get(i).getCommit_time();
            wordCount[i] = mResultBean.getHistory_list().get(i).getVocabulary();
        }

        Object[][] stopsArr = new Object[][]{
                {0.0, "#0DCCFF"},
                {1.0, "#4760FF"},
        };
        // A two-stop gradient, from the first color at 0.0 to the second at 1.0, running in the
        // ToLeft direction, used as the line color.
        Map linearGradientColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToLeft, stopsArr);

        // Titles are blank, a marker radius of 0 hides point dots, zero widths hide the y-axis
        // line and grid, and the legend is off; the series name "个" acts as the unit.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("spline")
                .title("")
                .subtitle("")
                .categories(day)
                .yAxisTitle("")
                .markerRadius(0f)

                .yAxisLineWidth(0f)
                .yAxisGridLineWidth(0f)

                .legendEnabled(false)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("个")
                                .lineWidth(3f)
                                .color(linearGradientColor)
                                .data(wordCount)
                });
        return aaChartModel;
    }

    @Override
    public void onLeftClick() {
        // The title bar's left button closes the report.
        finish();
    }

}
