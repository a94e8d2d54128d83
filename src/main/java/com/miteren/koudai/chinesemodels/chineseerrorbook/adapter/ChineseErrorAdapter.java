/*
 * Fills each error-book row with the exercise name, error count and time, and shows the select
 * icon only while the item is in edit mode. Tapping the icon flips the item's selected flag, posts
 * an EventDeleteErrorBean with the id and the new flag, and redraws the list. Tapping the row
 * outside edit mode posts an EventChineseErrorJumpParsingBean with the id and the adapter's type.
 * Both go out on the default EventBus, so the screen that acts on them must subscribe there.
 */
package com.miteren.koudai.chinesemodels.chineseerrorbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.chineseerrorbook.bean.ChineseErrorBean;
import com.miteren.koudai.mathmodels.matherrorbook.bean.EventChineseErrorJumpParsingBean;
import com.miteren.koudai.mathmodels.matherrorbook.bean.EventDeleteErrorBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 语文错题本的一条练习记录：编辑时点选择图标选中/取消删除，否则点整行查看解析
 */
public class ChineseErrorAdapter extends BaseRecyclerAdapter<ChineseErrorBean.ListBean> {
    private int type; //1 课前 2 课后 0 单元

    public ChineseErrorAdapter(Context context, List<ChineseErrorBean.ListBean> list, int layoutId, int type) {
        super(context, list, layoutId);
        this.type = type;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChineseErrorBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_error_num, "错题" + item.getError_number() + "道");
        holder.setText(R.id.tv_time, item.getCreate_time());
        ImageView ivStatus = holder.getView(R.id.iv_select_status);
        ivStatus.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        // The icon's background serves as the check mark: sds_82 when selected, the blue shape
        // otherwise.
        ivStatus.setBackgroundResource(item.isSelected() ? R.mipmap.sds_82 : R.drawable.shape_oral_blue);
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!item.isSelected());
                EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), item.isSelected()));
                notifyDataSetChanged();
            }
        });
        // This runs after onBindViewHolder's own click wiring, so this listener is the one the row
        // keeps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isEdit()) {
                    EventBus.getDefault().post(EventChineseErrorJumpParsingBean.getInstance(item.getId(), type));
                }
            }
        });
    }
}
