/*
 * Binds each search string to a row and reports taps on that row's delete icon to a listener by
 * position.
 */
package com.miteren.koudai.widget.searchviewui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.MyAdapter;
import com.miteren.koudai.base.MyViewHolder;

import java.util.List;

/*
    搜索列表适配器
 */
public class SearchAdapter extends MyAdapter<String> {

    public SearchAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, String s, final int position) {
        TextView text_seartch = (TextView) holder.getView(R.id.text_seartch);
        View img_delede_seartch = holder.getView(R.id.img_delede_seartch);
        text_seartch.setText(s);
        // The listener must be set with setOnDeledeLister before any delete tap, since the field
        // starts null; the position passed is the one captured when the row was bound.
        img_delede_seartch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeledeLister.ondelede(position);
            }
        });
    }

    public void setOnDeledeLister(onDeledeLister onDeledeLister) {
        this.onDeledeLister = onDeledeLister;
    }

    onDeledeLister onDeledeLister;

    public interface onDeledeLister {
        void ondelede(int position);
    }


}
