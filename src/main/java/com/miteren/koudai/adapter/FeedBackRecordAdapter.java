/*
 * Renders feedback records as rows with a type label, the submitted content, a handled or
 * unhandled status, the staff reply once handled, and an optional attached image. The reply and
 * image views are shown or hidden for every item, so recycled rows don't keep another record's
 * values.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.FeedBackRecordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

/**
 * 反馈记录，adapter
 */

public class FeedBackRecordAdapter extends BaseRecyclerAdapter<FeedBackRecordBean.ListBean> {
    Context context;

    public FeedBackRecordAdapter(Context context, List<FeedBackRecordBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, FeedBackRecordBean.ListBean item, final int position, boolean isScrolling) {
        TextView tv_result = holder.getView(R.id.tv_result);
        ImageView img_content = holder.getView(R.id.img_content);
        TextView tv_status = holder.getView(R.id.tv_status);
        // Types 0 to 4 map to fixed labels. There is no default branch, so any other value leaves
        // tv_type with the text from the holder's previous binding.
        switch (item.getFeedback_type()) {
            case 0:
                holder.setText(R.id.tv_type, "反馈类型：同步测试");
                break;
            case 1:
                holder.setText(R.id.tv_type, "反馈类型：单词巩固");
                break;
            case 2:
                holder.setText(R.id.tv_type, "反馈类型：口语评测");
                break;
            case 3:
                holder.setText(R.id.tv_type, "反馈类型：点读");
                break;
            case 4:
                holder.setText(R.id.tv_type, "反馈类型：其他");
                break;
        }
        holder.setText(R.id.tv_content, "反馈内容：" + item.getContent());
        // A true status means handled: the reply line is shown and 已处理 appears in blue. Otherwise
        // the reply is hidden and 未处理 appears in red.
        if (item.isStatus()) {
            tv_result.setVisibility(View.VISIBLE);
            tv_result.setText("客服回复：" + item.getResult());
            tv_status.setTextColor(context.getResources().getColor(R.color.blue));
            tv_status.setText("已处理");
        } else {
            tv_result.setVisibility(View.GONE);
            tv_status.setTextColor(context.getResources().getColor(R.color.red));
            tv_status.setText("未处理");
        }
        // Only a null image hides the view. An empty string is still passed through
        // ShortKeyUtil.getUrl to the loader.
        if (item.getImage() != null) {
            img_content.setVisibility(View.VISIBLE);
            MyBitmapUtil.display(img_content, ShortKeyUtil.getUrl(item.getImage()));
        } else {
            img_content.setVisibility(View.GONE);
        }


    }

}
