/*
 * Holds history items but leaves all row binding to an outside callback. Each bind passes the
 * holder, the item and the position to the OnConvertListener.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.HistoryListBean;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ParentAdapter extends BaseRecyclerAdapter<HistoryListBean> {


    public ParentAdapter(Context context, List<HistoryListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder helper, HistoryListBean item, int position, boolean isScrolling) {
        // If no listener is set, rows are created but nothing is bound into them.
        if (mOnConvertListener != null) {
            mOnConvertListener.convert(helper, item, position);
        }
    }

    public interface OnConvertListener {
        void convert(BaseRecyclerHolder helper, HistoryListBean item, int position);
    }

    public OnConvertListener mOnConvertListener;

    public void setOnConvertListener(OnConvertListener onConvertListener) {
        mOnConvertListener = onConvertListener;
    }

}
