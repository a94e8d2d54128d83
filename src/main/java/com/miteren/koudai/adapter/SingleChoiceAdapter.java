/*
 * Hands the drawing of every option row to onConvertCallBack, which holds the selection state.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 单选题选项列表：每行的显示（选中与否）交给 onConvertCallBack，
 * 须在显示前通过 setOnConvertCallBack 设置。
 */
public class SingleChoiceAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Package-private. convert dereferences it with no null check, so a bind before
     * setOnConvertCallBack ends in a NullPointerException.
     */
    onConvertCallBack onConvertCallBack;

    public SingleChoiceAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // Passes every argument through unchanged, so the callback sees the same position and
        // isScrolling that the base adapter gave.
        onConvertCallBack.onConvert(holder, item, position, isScrolling);
    }

    public interface onConvertCallBack {
        void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling);
    }

    public void setOnConvertCallBack(SingleChoiceAdapter.onConvertCallBack onConvertCallBack) {
        this.onConvertCallBack = onConvertCallBack;
    }
}
