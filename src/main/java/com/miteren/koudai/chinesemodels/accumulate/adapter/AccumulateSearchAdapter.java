/*
 * Shows search result rows as text with a collected or uncollected icon, and forwards taps on that
 * icon or on the collect label to one listener supplied by the caller, along with the row's
 * position. The adapter keeps no collected state of its own: the icon follows
 * item.isIs_collection() each time a row is bound, so the caller has to update the item and rebind
 * the row before the icon changes.
 */
package com.miteren.koudai.chinesemodels.accumulate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.accumulate.bean.AccumulateSearchListBean;

import java.util.List;

public class AccumulateSearchAdapter extends BaseRecyclerAdapter<AccumulateSearchListBean.ListBean> {

    /**
     * Optional; it stays null until setOnCollectClickListener is called, and taps are ignored
     * while it is null.
     */
    private OnCollectClickListener mOnCollectClickListener;

    public interface OnCollectClickListener {
        void onCollectClicked(int position);
    }


    public AccumulateSearchAdapter(Context mContext, List<AccumulateSearchListBean.ListBean> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder viewHolder, AccumulateSearchListBean.ListBean item, int position, boolean isScrolling) {

        TextView tv_content = viewHolder.getView(R.id.tv_content);
        TextView tv_collect = viewHolder.getView(R.id.tv_collect);
        ImageView iv_collection = viewHolder.getView(R.id.iv_collection);

        tv_content.setText(item.getContent());

        if (item.isIs_collection()) {
            iv_collection.setImageResource(R.mipmap.collected);
        } else {
            iv_collection.setImageResource(R.mipmap.uncollected);
        }

        // Both views report the same position, so the caller handles an icon tap and a label tap
        // the same way.
        iv_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCollectClickListener != null) {
                    mOnCollectClickListener.onCollectClicked(position);
                }

            }
        });

        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCollectClickListener != null) {
                    mOnCollectClickListener.onCollectClicked(position);
                }
            }
        });
    }

    public void setOnCollectClickListener(OnCollectClickListener onCollectClickListener) {
        mOnCollectClickListener = onCollectClickListener;
    }

}
