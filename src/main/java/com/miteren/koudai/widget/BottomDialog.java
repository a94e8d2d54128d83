/*
 * Shows a full-width dialog pinned to the bottom of the screen, where the user picks one of three
 * options in each of two rows. onCreate sets the layout, positions and sizes the window, then
 * wires the six row containers to onClick through initView. Each tap stores the choice in one or
 * two, turns the chosen label red and its siblings grey, then reports both current values to the
 * listener given to setOncallback. Every click path calls that listener, so it has to be set
 * before the user can tap.
 */
package com.miteren.koudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;

public class BottomDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Choice in the first row: 1, 2 or 3 for the first, second or third container; starts at 1.
     */
    private int one = 1;//级别
    /**
     * Choice in the second row maps to 3, 4 or 5 rather than 1 to 3; starts at 3, the same value
     * the first option sets.
     */
    private int two = 3;//长度
    private TextView txt_one_1;
    private TextView txt_one_2;
    private TextView txt_one_3;
    private TextView txt_two_1;
    private TextView txt_two_2;
    private TextView txt_two_3;
    /**
     * Receives (one, two) after every tap; it is package-private and set through setOncallback.
     */
    onCallbackListener onCallbackListener;

    public BottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * themeResId lets the caller supply a dialog style. The context is kept so that onClick can
     * load drawables from it.
     */
    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initView looks up its views by id and would find
        // nothing without it.
        setContentView(R.layout.bottom_dialog);

        Window window = getWindow();
        // 设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams wl = window.getAttributes();

        // Width fills the screen and height fits the content; the changed attributes take effect
        // only once they are passed back to setAttributes.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wl);
        initView();
    }

    /**
     * Only the RelativeLayout containers receive clicks. The TextViews are kept as fields so that
     * onClick can recolour them later.
     */
    private void initView(){
        RelativeLayout re_one_1 = findViewById(R.id.re_one_1);
        RelativeLayout re_one_2 = findViewById(R.id.re_one_2);
        RelativeLayout re_one_3 = findViewById(R.id.re_one_3);

        RelativeLayout re_two_1 = findViewById(R.id.re_two_1);
        RelativeLayout re_two_2 = findViewById(R.id.re_two_2);
        RelativeLayout re_two_3 = findViewById(R.id.re_two_3);
        txt_one_1 = findViewById(R.id.txt_one_1);
        txt_one_2 = findViewById(R.id.txt_one_2);
        txt_one_3 = findViewById(R.id.txt_one_3);
        txt_two_1 = findViewById(R.id.txt_two_1);
        txt_two_2 = findViewById(R.id.txt_two_2);
        txt_two_3 = findViewById(R.id.txt_two_3);
        re_one_1.setOnClickListener(this);
        re_one_2.setOnClickListener(this);
        re_one_3.setOnClickListener(this);
        re_two_1.setOnClickListener(this);
        re_two_2.setOnClickListener(this);
        re_two_3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // First-row cases break and fall through to the shared callback below. Second-row cases
        // call the listener themselves and return, so each tap notifies exactly once.
        switch (v.getId()){
            case R.id.re_one_1:
                one = 1;
                txt_one_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_one_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_one_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                break;
            case R.id.re_one_2:
                one = 2;
                txt_one_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_one_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_one_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                break;
            case R.id.re_one_3:
                one = 3;
                txt_one_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_one_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_one_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                break;
            case R.id.re_two_1:
                // Example: tapping the third first-row option and then this one reports (3, 3).
                two = 3;
                txt_two_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_two_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_two_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                onCallbackListener.onDialogCallback(one,two);
                return;
            case R.id.re_two_2:
                two = 4;
                txt_two_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_two_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_two_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                onCallbackListener.onDialogCallback(one,two);
                return;
            case R.id.re_two_3:
                two = 5;
                txt_two_3.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_12));
                txt_two_2.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                txt_two_1.setBackground(context.getResources().getDrawable(R.drawable.shape_text_gray_12));
                onCallbackListener.onDialogCallback(one,two);
                return;
        }
        // Reached from the first-row cases and from any unmatched id. It passes the new value of
        // one together with the last value of two.
        onCallbackListener.onDialogCallback(one,two);
    }

    /**
     * Callback contract: one is 1 to 3 and two is 3 to 5, both reflecting the latest selection.
     */
    public interface onCallbackListener{
        void onDialogCallback(int one,int two);
    }

    /**
     * Replaces any earlier listener; only one listener is held at a time.
     */
    public void setOncallback(onCallbackListener onCallbackListener){
        this.onCallbackListener = onCallbackListener;
    }
}
