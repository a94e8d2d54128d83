/*
 * The grade chooser of the write-material screen, shown from the bottom: the grades in a grid
 * (GradeAdapter, the selected one marked) and a confirm button. A tap on a grade and the confirm
 * button go to the ClickListener, which marks the choice and applies it; the caller dims the
 * screen with backgroundAlpha, and a dismissal restores it.
 */
package com.miteren.koudai.widget.pops;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.miteren.koudai.Bean.LableBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.GradeAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * The window only forwards taps; which grade is marked and what confirm does are left wholly to
 * the ClickListener.
 */
public class ChooseGradePopWindow extends PopupWindow {

    private ClickListener mClickListener;
    private GradeAdapter mGradeAdapter;

    public ChooseGradePopWindow(final Activity context, List<LableBean> list) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_choose_grade, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        mGradeAdapter = new GradeAdapter(context, list, R.layout.item_grade_label);
        // Three grades per row, so seven grades give rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(mGradeAdapter);
        mGradeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Taps that come before setClickListener is called are ignored.
                if (mClickListener != null) {
                    // The adapter is passed along so the listener can change the marked grade in
                    // it and refresh the grid.
                    mClickListener.onItemClick(position, mGradeAdapter);
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Confirm does not close the window itself; dismissing is up to the listener.
                    mClickListener.onComfirmClick();
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        // Every kind of dismissal (outside tap, back key or a dismiss call) sets the alpha back to
        // 1.0, so the dimming from backgroundAlpha never stays behind.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1.0f);
            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Context context, float alpha) {
        // The context must be an Activity, or the cast throws.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position, GradeAdapter gradeAdapter);

        void onComfirmClick();
    }
}
