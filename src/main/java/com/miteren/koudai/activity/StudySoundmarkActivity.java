/*
 * Shows one phonetic symbol for study. It parses phonetic.json from assets, picks the entry at the
 * intent's group and child positions, then shows that symbol in the title, its picture from
 * symbol/img and its lesson page from symbol/html. Tapping the finish button stores a true flag
 * under "englishPhoneticIsfinish" plus the symbol and closes the screen. The click handler reads
 * mSyllBean, which only initData sets, so the button works only after initData has run.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.PhoneticBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;

/**
 * 学习一个音标（"groupPosition"、"childPosition"为它在phonetic.json里的位置，"htmlIndex"为它的讲解页
 * symbol/html/htmlIndex.html）：音标图、讲解页，点"学完了"记下完成（englishPhoneticIsfinish+音标），音标表据此变色
 */
public class StudySoundmarkActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    private CustomTitleBar titleBar;
    private ImageView ivLetter;
    private WebView webView;
    private TextView tvFinish;
    /**
     * Entry chosen in initData; the finish button reads it again to build its preference key.
     */
    private PhoneticBean.DataBean.ListBean mSyllBean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_study_soundmark;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        ivLetter = findViewById(R.id.iv_letter);
        webView = findViewById(R.id.webView);
        tvFinish = findViewById(R.id.tv_finish);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is the prefix joined to the symbol text, so entries with identical
                // symbol text share one flag.
                SharedPreferencesUtil.putBoolean(context, "englishPhoneticIsfinish" + mSyllBean.getSyll(), true);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Missing extras fall back to 0, meaning page 0 and the first group and child. The
        // positions must lie within phonetic.json's lists, or the get calls below throw.
        int htmlIndex = getIntent().getIntExtra("htmlIndex", 0);
        int groupPosition = getIntent().getIntExtra("groupPosition", 0);
        int childPosition = getIntent().getIntExtra("childPosition", 0);
        PhoneticBean phoneticBean = GsonUtil.GsonToBean(StringUtils.getJson(context, "phonetic.json"), PhoneticBean.class);
        mSyllBean = phoneticBean.getData().get(groupPosition).getList().get(childPosition);
        // A symbol text s is shown as "/s/".
        titleBar.setMiddleTitle("/" + mSyllBean.getSyll() + "/");
        //长元音的图片文件名用"_"代替":"
        ivLetter.setImageBitmap(MyBitmapUtil.getImageFromAssetsFile(context, "symbol/img/" + mSyllBean.getSyll().replace(":", "_") + ".png"));
        webView.loadUrl("file:///android_asset/symbol/html/" + htmlIndex + ".html");
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
