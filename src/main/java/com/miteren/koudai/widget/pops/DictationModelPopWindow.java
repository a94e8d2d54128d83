/*
 * The dictation settings shown from the bottom of the screen: the pause between words (3, 5 or 10
 * seconds), how often each word is played (1, 2 or 3 times) and the order (顺序 0, 乱序 1). It starts on
 * 5 seconds, once, 乱序 (the dictation screens' defaults); every tap marks the choice and reports all
 * three values to the callback. The caller dims the screen with backgroundAlpha.
 */
package com.miteren.koudai.widget.pops;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miteren.koudai.R;

public class DictationModelPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The starting values must be among INTERVALS, COUNTS and TYPES, or no option is marked; here
     * 5, 1 and 1 mark the second interval, the first count and the 乱序 view.
     */
    private int playTimeInterval = 5;
    private int playCount = 1;
    private int playType = 1;
    private TextView[] intervalViews;
    private TextView[] countViews;
    private TextView[] typeViews;
    /**
     * Parallel to the view arrays by index: intervalViews[2] stands for 10 seconds, countViews[0]
     * for once, typeViews[0] for 顺序.
     */
    private static final int[] INTERVALS = {3, 5, 10};
    private static final int[] COUNTS = {1, 2, 3};
    private static final int[] TYPES = {0, 1};
    private onCallbackListener onCallbackListener;

    public DictationModelPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_dictation_model_pop, null);
        intervalViews = new TextView[]{
                view.findViewById(R.id.tv_interval_3),
                view.findViewById(R.id.tv_interval_5),
                view.findViewById(R.id.tv_interval_10)};
        countViews = new TextView[]{
                view.findViewById(R.id.tv_count_1),
                view.findViewById(R.id.tv_count_2),
                view.findViewById(R.id.tv_count_3)};
        typeViews = new TextView[]{
                view.findViewById(R.id.tv_type_order),
                view.findViewById(R.id.tv_type_random)};
        for (TextView tv : intervalViews) {
            tv.setOnClickListener(this);
        }
        for (TextView tv : countViews) {
            tv.setOnClickListener(this);
        }
        for (TextView tv : typeViews) {
            tv.setOnClickListener(this);
        }
        view.findViewById(R.id.tv_dictation_model_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        // Marks the starting values before any tap, so the window opens with a choice shown in
        // each group.
        showChoices();
    }

    @Override
    public void onClick(View v) {
        // All three groups are checked, but a view matches only one index, so only that one value
        // changes; the close view has its own listener and never comes here.
        for (int i = 0; i < intervalViews.length; i++) {
            if (v == intervalViews[i]) {
                playTimeInterval = INTERVALS[i];
            }
        }
        for (int i = 0; i < countViews.length; i++) {
            if (v == countViews[i]) {
                playCount = COUNTS[i];
            }
        }
        for (int i = 0; i < typeViews.length; i++) {
            if (v == typeViews[i]) {
                playType = TYPES[i];
            }
        }
        // Every option is marked again, so the old choice in the tapped group loses its highlight.
        showChoices();
        if (onCallbackListener != null) {
            // Called on every tap with all three values, even when the tapped option was already
            // chosen.
            onCallbackListener.onDialogCallback(playTimeInterval, playCount, playType);
        }
    }

    private void showChoices() {
        for (int i = 0; i < intervalViews.length; i++) {
            // An option is marked by comparing its value with the current one, not by which view
            // was tapped.
            mark(intervalViews[i], INTERVALS[i] == playTimeInterval);
        }
        for (int i = 0; i < countViews.length; i++) {
            mark(countViews[i], COUNTS[i] == playCount);
        }
        for (int i = 0; i < typeViews.length; i++) {
            mark(typeViews[i], TYPES[i] == playType);
        }
    }

    private void mark(TextView tv, boolean selected) {
        tv.setSelected(selected);
        // The selected state, the background and the text color change together, so the three stay
        // in step.
        tv.setBackgroundResource(selected ? R.drawable.shape_text_red_12 : R.drawable.shape_text_gray_12);
        tv.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Context context, float alpha) {
        // The context must be an Activity or the cast throws, and nothing here restores the alpha
        // on dismiss, so the caller must set it back to 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Passing null stops the callbacks; taps still change and mark the choices.
     */
    public void setOncallback(onCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    public interface onCallbackListener {
        void onDialogCallback(int play_time_interval, int play_count, int play_type);
    }
}
