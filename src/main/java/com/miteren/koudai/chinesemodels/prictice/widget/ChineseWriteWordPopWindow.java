/*
 * Bottom-anchored popup holding a GridPaintView handwriting pad, with close, clear and commit
 * controls. On commit, a non-empty drawing is rendered to a bitmap and handed, together with the
 * pad's recorded points, to the registered OnCommitListener; the pad is then cleared for the next
 * character. Everything is built once in the constructor: the content is inflated without a
 * parent, the listeners are wired, and then the window properties are applied. The popup is not
 * focusable and ignores outside touches, so the screen beneath stays usable and the popup closes
 * through its close button or when the caller dismisses it.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.hanziwritemodel.widget.GridPaintView;
import com.miteren.koudai.utils.DensityUtil;

/**
 * 语文模块手写板弹窗
 */

public class ChineseWriteWordPopWindow extends PopupWindow {

    /**
     * 控件对象
     */
    private View mBtnClear;
    private View mBtnCommit;
    private GridPaintView mPaintView;
    private ImageView ivClose;
    /**
     * Kept only for the dp-to-pixel conversion at commit time.
     */
    private Context context;

    /**
     * 需要组件
     */
    private final View view;

    public ChineseWriteWordPopWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because PopupWindow supplies its own container; the size comes
        // from setWidth and setHeight in initPopWindow.
        view = inflater.inflate(R.layout.pop_chinese_write_word, null);
        this.context = context;
        initView();
        initPopWindow();
    }

    private void initView() {
        mBtnClear = view.findViewById(R.id.btn_clear);
        mBtnCommit = view.findViewById(R.id.btn_commit);
        mPaintView = view.findViewById(R.id.mPaintView);
        ivClose = view.findViewById(R.id.iv_close);
        mPaintView.setPaintColor(Color.BLACK);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pad is reset before dismissing, so reopening the popup shows an empty pad.
                mPaintView.reset();
                dismiss();
            }
        });

        mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaintView.reset();
            }
        });


        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Committing an empty pad does nothing. Because reset sits inside the listener
                // check, the drawing also stays on the pad when no listener is registered.
                if (!mPaintView.isEmpty()) {
                    // The bitmap size is 50dp converted to pixels, e.g. 100px on a density-2
                    // screen.
                    Bitmap bitmap = mPaintView.buildBitmap(false, DensityUtil.dip2px(context, 1 * 50f));
                    if (onCommitListener != null){
                        onCommitListener.commit(bitmap, mPaintView.returnPoints());
                        mPaintView.reset();
                    }
                }
            }
        });

    }

    public interface OnCommitListener {
        /**
         * The StringBuilder is the one returned by the pad's returnPoints, holding the strokes as
         * text.
         */
        void commit(Bitmap bitmap, StringBuilder stringBuilder);
    }


    private OnCommitListener onCommitListener;

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    /**
     * 弹窗内容设置
     */
    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        // With focus and outside touches both disabled, touches outside the popup go to the
        // activity and do not close it.
        setOutsideTouchable(false);
        setAnimationStyle(R.style.mypopwindow_anim_style_bottom);
    }

    /**
     * 背景灰色
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // lp.alpha sets the opacity of the whole activity window, so a caller passing 0.5f must
        // later pass 1.0f to restore it. FLAG_DIM_BEHIND is added on every call and is never
        // cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


}
