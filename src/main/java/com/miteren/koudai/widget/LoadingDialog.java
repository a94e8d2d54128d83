/*
 * The "加载中..." dialog that screens show while a request is on its way. It is made through its
 * Builder (size in dp, background, the animated image and the message) and shown and dismissed by the
 * caller; the image is loaded with Glide, so a GIF resource plays.
 */
package com.miteren.koudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miteren.koudai.R;

/**
 * Instances come only from Builder.build(), which removes the title, inflates the content and
 * sizes the window before handing the dialog back.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    /**
     * A field left at 0 or null means "keep the default": background 0 keeps the layout's own,
     * gifImage 0 leaves the image empty, width or height of 0 or less wraps the content, and an
     * empty msg hides the text.
     */
    public static class Builder {
        private Context context;
        /**
         * Starts as true, so a tap outside closes the dialog unless the caller passes false.
         */
        private boolean canceledOnTouchOutside = true;
        private String msg;
        private int width;
        private int height;
        private int background;
        private int gifImage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * 宽度，单位dp
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /**
         * 高度，单位dp
         */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder background(int background) {
            this.background = background;
            return this;
        }

        public Builder gifImage(int gifImage) {
            this.gifImage = gifImage;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Has to come before setContentView below; once content is set, Android refuses window
            // features.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            // Inflated with no parent, so the root's layout size in the XML is not used; the size
            // is given again at setContentView.
            View view = LayoutInflater.from(context).inflate(R.layout.widget_loading_dialog, null);
            LinearLayout llRoot = view.findViewById(R.id.ll_loading_root);
            ImageView ivLoading = view.findViewById(R.id.iv_loading);
            TextView tvMsg = view.findViewById(R.id.tv_loading_msg);
            if (background != 0) {
                llRoot.setBackgroundResource(background);
            }
            if (gifImage != 0) {
                // Glide gets the application context, so the load follows the application's
                // lifecycle rather than that of the screen that built the dialog.
                Glide.with(context.getApplicationContext()).load(gifImage).into(ivLoading);
            }
            // Both null and "" count as empty; the text view is then GONE, so it takes no room
            // under the image.
            if (TextUtils.isEmpty(msg)) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setText(msg);
            }
            // width(120) on a screen of density 2.0 gives 240 px; 0 or a negative value falls back
            // to WRAP_CONTENT.
            int w = width > 0 ? dp2px(width) : ViewGroup.LayoutParams.WRAP_CONTENT;
            int h = height > 0 ? dp2px(height) : ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.setContentView(view, new ViewGroup.LayoutParams(w, h));
            if (dialog.getWindow() != null) {
                // The transparent window drops the default dialog frame, so only the root layout's
                // own background is seen.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        private int dp2px(int dp) {
            // applyDimension returns a float and the cast cuts off the fraction: 50 dp at density
            // 1.33 gives 66.5, kept as 66 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
