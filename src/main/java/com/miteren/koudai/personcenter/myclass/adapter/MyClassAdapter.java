/*
 * Binds the user's classes into rows with a colored one-letter icon, the name, the class number
 * and the member count. Taps on the share text are reported to an OnShareClickListener as the row
 * position. MyClassListActivity implements that listener and uses the position to index its own
 * copy of the list.
 */
package com.miteren.koudai.personcenter.myclass.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.personcenter.myclass.bean.TeamBean;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class MyClassAdapter extends BaseRecyclerAdapter<TeamBean> {
    /**
     * Null until setOnShareClickListener is called; share taps are ignored while it is unset.
     */
    private OnShareClickListener mOnShareClickListener;

    public MyClassAdapter(Context context, List<TeamBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, TeamBean item, int position, boolean isScrolling) {
        TextView tvIcon = holder.getView(R.id.tv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvShare = holder.getView(R.id.tv_share);

        // The guard keeps substring(0, 1) from throwing on an empty name; a name such as "Math"
        // would show "M".
        if (!StringUtils.isEmpty(item.getName())){
            tvIcon.setText(item.getName().substring(0, 1));
        }
        tvName.setText(item.getName());
        // Class id and member count share one line, separated by spaces.
        tvNum.setText("班号："+item.getId()+"    人数："+item.getPeople_number());
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShareClickListener!=null){
                    mOnShareClickListener.onShareClick(position);
                }
            }
        });
        // The icon style cycles every four rows by position modulo 4: positions 0, 4 and 8 get the
        // first style, and position 5 gives 5 % 4 = 1, the second style. A non-negative position
        // matches exactly one branch, and each branch sets both background and text color, so a
        // recycled view is fully restyled.
        if (position%4 == 0){
            tvIcon.setBackgroundResource(R.drawable.shape_corner_25_20ff845d);
            tvIcon.setTextColor(Color.parseColor("#FF845D"));
        }
        if (position%4 == 1){
            tvIcon.setBackgroundResource(R.drawable.shape_corner_25_20ffc222);
            tvIcon.setTextColor(Color.parseColor("#FFC222"));
        }
        if (position%4 == 2){
            tvIcon.setBackgroundResource(R.drawable.shape_corner_25_204990ff);
            tvIcon.setTextColor(Color.parseColor("#4990FF"));
        }
        if (position%4 == 3){
            tvIcon.setBackgroundResource(R.drawable.shape_corner_25_20966cff);
            tvIcon.setTextColor(Color.parseColor("#966CFF"));
        }
    }


    /**
     * Implemented by MyClassListActivity, which uses the position as an index into the list the
     * adapter was built from.
     */
    public interface OnShareClickListener {
        void onShareClick(int position);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        mOnShareClickListener = onShareClickListener;
    }

}
