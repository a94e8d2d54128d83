/*
 * Leaves all row binding to the caller. convert only forwards each holder, item and position to
 * the listener given through setOnConvertListener. If no listener is set when rows are bound, they
 * get no data from this adapter, so the listener should be set before the list is shown.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.VideoPlayListBean;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class VideoPlayHomeAdapter extends BaseRecyclerAdapter<VideoPlayListBean.ListBean> {
    private OnConvertListener mOnConvertListener;

    public VideoPlayHomeAdapter(Context context, List<VideoPlayListBean.ListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VideoPlayListBean.ListBean item, int position, boolean isScrolling) {
        if (mOnConvertListener != null) {
            mOnConvertListener.onConvert(holder, item, position);
        }
    }

    public void setOnConvertListener(OnConvertListener onConvertListener) {
        this.mOnConvertListener = onConvertListener;
    }

    public interface OnConvertListener {
        void onConvert(BaseRecyclerHolder holder, VideoPlayListBean.ListBean item, int position);
    }
}
