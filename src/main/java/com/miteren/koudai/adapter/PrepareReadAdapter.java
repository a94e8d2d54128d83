/*
 * Row adapter of the spoken practice screens (预习/跟读). It draws nothing itself: each bind is
 * handed to the screen's onConvertCallBack, which fills the row (sentence, scores, recording
 * controls) from the list it shares with this adapter.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class PrepareReadAdapter extends BaseRecyclerAdapter<PrepareReadBean.ListBean> {

    private onConvertCallBack onConvertCallBack;

    public PrepareReadAdapter(Context context, List<PrepareReadBean.ListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling) {
        if (onConvertCallBack != null) {
            onConvertCallBack.onConvert(holder, item, position, isScrolling);
        }
    }

    public void setOnConvertCallBack(onConvertCallBack onConvertCallBack) {
        this.onConvertCallBack = onConvertCallBack;
    }

    /**
     * Implemented by the screen that owns the list: fills one row.
     */
    public interface onConvertCallBack {
        void onConvert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling);
    }
}
