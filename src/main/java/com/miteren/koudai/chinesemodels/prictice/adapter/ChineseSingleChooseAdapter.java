/*
 * Binds each option string of a single-choice question to a row but draws nothing itself. Every
 * row is handed to the callback set through setOnConvertCallBack. The adapter keeps no selection
 * state, so that callback decides what a row shows.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;

import com.miteren.koudai.adapter.SingleChoiceAdapter;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

/**
 * 语文选择题选项，每一行由使用者在 onConvert 回调中填充
 */
public class ChineseSingleChooseAdapter extends BaseRecyclerAdapter<String> {
    private SingleChoiceAdapter.onConvertCallBack mOnConvertCallBack;

    public ChineseSingleChooseAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setOnConvertCallBack(SingleChoiceAdapter.onConvertCallBack onConvertCallBack) {
        mOnConvertCallBack = onConvertCallBack;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        // With no callback set, a bound row keeps whatever the inflated layout shows. The callback
        // should therefore be set before the list is displayed.
        if (mOnConvertCallBack != null) {
            mOnConvertCallBack.onConvert(holder, item, position, isScrolling);
        }
    }
}
