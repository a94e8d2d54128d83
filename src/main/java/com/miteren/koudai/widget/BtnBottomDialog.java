/*
 * Shown from the bottom after a wrong answer in a test: the user's answer, the right answer and the
 * topic's analysis page (parsing path, loaded into a WebView). Its button "下一题" closes it and posts
 * EventBusBean(1), on which the answering screen moves to the next topic.
 */
package com.miteren.koudai.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.miteren.koudai.Bean.EventBusBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.ShortKeyUtil;

import org.greenrobot.eventbus.EventBus;

public class BtnBottomDialog extends DialogFragment {

    private String myAnswer;
    private String rightAnswer;
    private String parsingPath;
    /**
     * Whether the user's answer was right: it is shown green when right, red when wrong.
     */
    private boolean isRight;

    public BtnBottomDialog(String myAnswer, String rightAnswer, String parsingPath, boolean isRight) {
        this.myAnswer = myAnswer;
        this.rightAnswer = rightAnswer;
        this.parsingPath = parsingPath;
        this.isRight = isRight;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.widget_btn_bottom_dialog, container, false);
        TextView tvMyAnswer = view.findViewById(R.id.tv_my_answer);
        TextView tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        WebView webView = view.findViewById(R.id.web_btn_analysis);
        TextView btnNext = view.findViewById(R.id.btn_next_topic);
        tvMyAnswer.setText(myAnswer);
        tvMyAnswer.setTextColor(isRight ? Color.parseColor("#4CC47A") : Color.parseColor("#FF5656"));
        tvRightAnswer.setText(rightAnswer);
        if (TextUtils.isEmpty(parsingPath)) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(ShortKeyUtil.getUrl(parsingPath));
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventBus.getDefault().post(EventBusBean.getInstance(1));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
