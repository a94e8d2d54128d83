/*
 * Rows of a multiple-choice question. Drawing each row is left to the callback, which knows
 * which options are selected; setOnConvertCallBack must be called before the first row binds.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class MultipleChoiceAdapter extends BaseRecyclerAdapter<String> {

    onConvertCallBack onConvertCallBack;

    public MultipleChoiceAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
        onConvertCallBack.onConvert(holder, item, position, isScrolling);
    }

    public interface onConvertCallBack {
        void onConvert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling);
    }

    public void setOnConvertCallBack(MultipleChoiceAdapter.onConvertCallBack onConvertCallBack) {
        this.onConvertCallBack = onConvertCallBack;
    }
}
