/*
 * Shows the dialog that appears after a single stroke exercise is finished, with a "rewrite"
 * button and a "next" button. Only the themed constructor inflates the layout and wires the
 * buttons. Clicks are forwarded to whichever listener is set for each button. The dialog does not
 * close itself, so the listeners must call dismiss.
 */
package com.miteren.koudai.chinesemodels.strokemodel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.miteren.koudai.R;

/**
 * Description 笔顺描写完成对话框
 */

public class StrokeFinishDialog extends Dialog implements View.OnClickListener {

    private TextView rewrite, next;

    public reWriteClickListener reWriteClickListener;

    public nextClickListener nextClickListener;
    private Context context;

    public StrokeFinishDialog(Context context) {
        super(context, 0);
        this.context = context;
    }

    public StrokeFinishDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        // Must come before setContentView, which Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        context = context;
        //设置点击外部是否消失,true=消失，false=不消失
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_stroke_finish);

        rewrite = findViewById(R.id.btn_rewrite);
        next = findViewById(R.id.btn_next);

        //点击监听
        rewrite.setOnClickListener(this);
        next.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The clicked view's id picks the callback; a listener that is still null means the click
        // has no effect.
        switch (v.getId()) {
            case R.id.btn_rewrite:
                if (reWriteClickListener != null) {
                    reWriteClickListener.reWriteClick();
                }
                break;
            case R.id.btn_next:
                if (nextClickListener != null) {
                    nextClickListener.nextClick();
                }
                break;
        }
    }

    //暴露重写点击接口
    public void setReWriteClickListener(reWriteClickListener listener) {
        this.reWriteClickListener = listener;
    }

    public interface reWriteClickListener {
        void reWriteClick();
    }

    //暴露下一题点击接口
    public void setNextClickListener(nextClickListener listener) {
        this.nextClickListener = listener;
    }

    public interface nextClickListener {
        void nextClick();
    }

}
