/*
 * Provides a reusable dialog with a title and two buttons. The constructor inflates the layout and
 * looks up the views, so the text setters can be used right after construction and before show.
 * Each button click is passed on to the matching listener interface, if one is set. The dialog
 * never dismisses itself on a click, so each listener decides whether to close it.
 */
package com.miteren.koudai.chinesemodels.strokemodel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.miteren.koudai.R;

/**
 * Description 通用双按钮对话框
 */

public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView btnOne, btnTwo, title;

    public btnOneClickListener btnOneClickListener;

    public btnTwoClickListener btnTwoClickListener;
    private Context context;

    public void setBtnOneText(String str) {
        btnOne.setText(str);
    }

    public void setBtnTwoText(String str) {
        btnTwo.setText(str);
    }

    public void setTitle(String str) {
        title.setText(str);
    }


    /**
     * Theme 0 lets the platform pick its default dialog theme; initView still runs through the
     * delegated constructor.
     */
    public CommonDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        // requestWindowFeature has to run before setContentView, or Android throws; it removes the
        // dialog's default title bar.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        context = context;
        //设置点击外部是否消失,true=消失，false=不消失
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_common);

        btnOne = findViewById(R.id.btn_one);
        btnTwo = findViewById(R.id.btn_two);
        title = findViewById(R.id.title);

        //点击监听
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The click is routed by the id of the clicked view; with no listener set, the click does
        // nothing and the dialog stays open.
        switch (v.getId()) {
            case R.id.btn_one:
                if (btnOneClickListener != null) {
                    btnOneClickListener.btnOneClick();
                }
                break;
            case R.id.btn_two:
                if (btnTwoClickListener != null) {
                    btnTwoClickListener.btnTwoClick();
                }
                break;
        }
    }

    //暴露按钮一点击接口
    public void setbtnOneClickListener(btnOneClickListener listener) {
        this.btnOneClickListener = listener;
    }

    public interface btnOneClickListener {
        void btnOneClick();
    }

    //暴露按钮二点击接口
    public void setbtnTwoClickListener(btnTwoClickListener listener) {
        this.btnTwoClickListener = listener;
    }

    public interface btnTwoClickListener {
        void btnTwoClick();
    }
}
