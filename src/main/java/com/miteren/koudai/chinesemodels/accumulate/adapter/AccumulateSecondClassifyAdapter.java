/*
 * Lists shared entries as text with a collect icon, and sends taps on the icon or on the collect
 * label, with the row position, to one listener set by the caller. Binding reads
 * item.isIs_collection() to choose between the collected and uncollected images, so after the
 * listener changes an entry the row has to be rebound to show it; the adapter itself holds no
 * selection state.
 */
package com.miteren.koudai.chinesemodels.accumulate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.accumulate.bean.AccumulateShareBean;

import java.util.List;

public class AccumulateSecondClassifyAdapter extends BaseRecyclerAdapter<AccumulateShareBean> {

    /**
     * Null until setOnCollectClickListener runs; each click reads it at tap time, so rows bound
     * earlier still reach a listener that is set later, and taps do nothing before then.
     */
    private OnCollectClickListener mOnCollectClickListener;

    public interface OnCollectClickListener {
        void onCollectClicked(int position);
    }


    public AccumulateSecondClassifyAdapter(Context mContext, List<AccumulateShareBean> mData, int mLayoutId) {
        super(mContext, mData, mLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder viewHolder, AccumulateShareBean item, int position, boolean isScrolling) {

        TextView tv_content = viewHolder.getView(R.id.tv_content);
        TextView tv_collect = viewHolder.getView(R.id.tv_collect);
        ImageView iv_collection = viewHolder.getView(R.id.iv_collection);

        tv_content.setText(item.getContent());

        // Both branches set an image, which matters because a recycled row view would otherwise
        // keep the previous item's icon.
        if (item.isIs_collection()) {
            iv_collection.setImageResource(R.mipmap.collected);
        } else {
            iv_collection.setImageResource(R.mipmap.uncollected);
        }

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
