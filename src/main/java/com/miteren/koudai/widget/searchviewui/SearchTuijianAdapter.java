/*
 * Binds each suggestion string to a row and forwards a tap anywhere on the row to a listener as
 * the row's position.
 */
package com.miteren.koudai.widget.searchviewui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class SearchTuijianAdapter extends BaseRecyclerAdapter<String> {

    public SearchTuijianAdapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
        TextView item_search_tuijian_tv = holder.getView(R.id.item_search_tuijian_tv);
        ViewGroup item_search_tuijian_root = holder.getView(R.id.item_search_tuijian_root);
        item_search_tuijian_tv.setText(item);
        // The whole row root takes the tap, not only the text; setOnckListener must run first,
        // since the field starts null. The position is the one captured at bind time.
        item_search_tuijian_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(position);
            }
        });
    }

    public void setOnckListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Single listener shared by all rows; setting a new one replaces it.
     */
    onClickListener onClickListener;

    public interface onClickListener {
        void onClickListener(int position);
    }


}
