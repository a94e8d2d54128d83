/*
 * The "3, 2, 1" before a dictation starts: shown in the middle of the screen, it counts down one number
 * a second, then closes and tells its OnAnimFinishListener.
 */
package com.miteren.koudai.widget.pops;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miteren.koudai.R;

public class CountDownPop extends PopupWindow {

    /**
     * Three numbers are shown, 3, 2 and 1, and the finish comes about three seconds after the
     * window is shown.
     */
    private static final int START = 3;

    private TextView tvCount;
    private int count;
    private Handler handler = new Handler(Looper.getMainLooper());
    private OnAnimFinishListener onAnimFinishListener;

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Trace from showAtLocation with count 3: after 1 s count is 2 and shown, after 2 s it
            // is 1, after 3 s it is 0, so the window closes and the listener is called.
            count--;
            if (count > 0) {
                tvCount.setText(String.valueOf(count));
                handler.postDelayed(this, 1000);
            } else {
                // The window is dismissed before the callback, so the listener runs with the
                // countdown already gone.
                dismiss();
                if (onAnimFinishListener != null) {
                    onAnimFinishListener.onAnimFinish();
                }
            }
        }
    };

    public CountDownPop(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_count_down_pop, null);
        tvCount = view.findViewById(R.id.tv_count_down);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither focusable nor closed by outside touches, so only the tick ends it.
        setFocusable(false);
        setOutsideTouchable(false);
    }

    public void setOnAnimFinishListener(OnAnimFinishListener onAnimFinishListener) {
        this.onAnimFinishListener = onAnimFinishListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        count = START;
        tvCount.setText(String.valueOf(count));
        // Removing a pending tick first keeps a second show during a running countdown from
        // running two ticks at once, which would count twice as fast.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public interface OnAnimFinishListener {
        void onAnimFinish();
    }
}
