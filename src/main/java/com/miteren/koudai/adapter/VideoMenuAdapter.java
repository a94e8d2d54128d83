/*
 * Builds the lesson menu beside a video. Each row shows a numbered name and a duration, shows
 * img_open for items that are not open, and shows tv_over for open items that are read. The row
 * whose is_check flag is set is highlighted, so moving the highlight means changing the flags and
 * refreshing the adapter.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.VideoPlayingBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.TimeUtils;

import java.util.List;

public class VideoMenuAdapter extends BaseRecyclerAdapter<VideoPlayingBean.ListBean> {
    Context context;

    public VideoMenuAdapter(Context context, List<VideoPlayingBean.ListBean> mDatas, int layoutItemId) {
        super(context, mDatas, layoutItemId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VideoPlayingBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_over = holder.getView(R.id.tv_over);
        ImageView img_open = holder.getView(R.id.img_open);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        tv_name.setText((position + 1) + "." + item.getName());
        // The duration goes through TimeUtils.secToTime and then TimeUtils.getMinutesTime, so the
        // string format produced by the first must be the one the second expects.
        String dateString = TimeUtils.secToTime(item.getDuration());
        tv_time.setText("时长：" + TimeUtils.getMinutesTime(dateString));
        if (item.isIs_open()) {
            tv_time.setVisibility(View.VISIBLE);
            img_open.setVisibility(View.GONE);
            if (item.isIs_read()) {
                tv_over.setVisibility(View.VISIBLE);
            } else {
                tv_over.setVisibility(View.GONE);
            }
        } else {
            img_open.setVisibility(View.VISIBLE);
            tv_over.setVisibility(View.GONE);
        }
        // Both branches set a background, so a recycled row loses the blue_3 highlight as soon as
        // it is bound to an unchecked item.
        if (item.isIs_check()) {
            ll_root.setBackgroundColor(context.getResources().getColor(R.color.blue_3));
        } else {
            ll_root.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }
}
