/*
 * Leaves all row binding to an outside callback. convert hands the holder, bean and position to
 * the registered OnConvertListener, so setOnConvertListener must be called before the list is
 * shown.
 */
package com.miteren.koudai.chinesemodels.readtext.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ReadPlayAdapter extends BaseRecyclerAdapter<ReadBean> {

    public ReadPlayAdapter(Context context, List<ReadBean> mList, int layout) {
        super(context, mList, layout);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ReadBean bean, int position, boolean isScrolling) {

        // With no listener set, a row is left as inflated, or with whatever a recycled holder last
        // showed.
        if (mOnConvertListener != null)
        {
            mOnConvertListener.convert(holder,bean,position);
        }
    }


    OnConvertListener mOnConvertListener;

    public void setOnConvertListener(OnConvertListener onConvertListener) {
        mOnConvertListener = onConvertListener;
    }

    public interface OnConvertListener
    {
        void convert(BaseRecyclerHolder holder,ReadBean bean,int pos);
    }


}
