/*
 * Shows each string of the list in a text view; tapping one opens PinyinBiyibiActivity with an
 * "id" extra worked out from the row position.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.pinyinmodel.activity.PinyinBiyibiActivity;

import java.util.List;

public class ItemBiyibiAdapter extends BaseRecyclerAdapter<String> {


    private Context mContext;

    public ItemBiyibiAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final String item, final int position, boolean isScrolling) {


        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(item);

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,PinyinBiyibiActivity.class);
                // Two rows share one id. The position is halved with integer division and then
                // turned into a string, so positions 4 and 5 both send "2" and position 0 sends
                // "0".
                intent.putExtra("id",position/2+"");
                mContext.startActivity(intent);

            }
        });

    }
}
