/*
 * Delegates the binding of every WordSpellUploadBean row to an OnConvertListener, so all row
 * drawing lives in whoever registers one; the isScrolling flag is not passed on.
 */
package com.miteren.koudai.englishmodels.enspellchallenge.adapter;

import android.content.Context;

import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.enspellchallenge.bean.WordSpellUploadBean;

import java.util.List;

public class EnSpellResultAdapter extends BaseRecyclerAdapter<WordSpellUploadBean> {

    OnConvertListener mOnConvertListener;

    public EnSpellResultAdapter(Context context, List<WordSpellUploadBean> data, int layoutId) {
        super(context, data, layoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordSpellUploadBean item, int position, boolean isScrolling) {
        // With no listener set, rows are inflated but never filled.
        if (mOnConvertListener != null) mOnConvertListener.convert(holder, item, position);
    }


    public void setOnConvertListener(OnConvertListener mOnConvertListener) {
        this.mOnConvertListener = mOnConvertListener;
    }

    /**
     * Callback that receives the row holder, its item and the zero-based position.
     */
    public interface OnConvertListener {

        void convert(BaseRecyclerHolder holder, WordSpellUploadBean item, int position);

    }
}
