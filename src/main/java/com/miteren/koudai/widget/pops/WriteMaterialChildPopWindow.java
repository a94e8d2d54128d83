/*
 * The drop-down filter of the write-material screen: one filter's choices (sub-topic labels,
 * genres or word counts; tabInt says which, 1, 2 or 3) as tags in a grid (LabelAdapter, the
 * selected one marked). A tap on a tag goes to the ClickListener, which applies it and dismisses.
 */
package com.miteren.koudai.widget.pops;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miteren.koudai.Bean.IdAndNameBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.LabelAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;

import java.util.List;

public class WriteMaterialChildPopWindow extends PopupWindow {

    private ClickListener mClickListener;
    private LabelAdapter mLabelAdapter;

    public WriteMaterialChildPopWindow(Activity context, List<IdAndNameBean> list, int tabInt) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_write_material_child, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        mLabelAdapter = new LabelAdapter(context, list, R.layout.item_grade_label);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(position, mLabelAdapter);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(int position, LabelAdapter labelAdapter);
    }
}
