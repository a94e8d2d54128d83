/*
 * Leaves all row binding to a callback supplied from outside, so one adapter class can render
 * commodity items in different ways. The callback is set first; after that, each convert call
 * forwards the holder, bean, position and scroll state to it unchanged.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.BookCityBean;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ClassSecondAdapter extends BaseRecyclerAdapter<BookCityBean.CommodityListBean> {

    /**
     * Must be set through setOnConvertCallBack before any row is bound, because convert calls it
     * without a null check.
     */
    onConvertCallBack onConvertCallBack;

    public ClassSecondAdapter(Context context, List<BookCityBean.CommodityListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean commodityListBean, int position, boolean isScrolling) {
        // item binding is delegated to the callback
        onConvertCallBack.onConvert(holder, commodityListBean, position, isScrolling);
    }

    public interface onConvertCallBack {
        void onConvert(BaseRecyclerHolder holder, BookCityBean.CommodityListBean commodityListBean, int position, boolean isScrolling);
    }

    public void setOnConvertCallBack(ClassSecondAdapter.onConvertCallBack onConvertCallBack) {
        this.onConvertCallBack = onConvertCallBack;
    }
}
