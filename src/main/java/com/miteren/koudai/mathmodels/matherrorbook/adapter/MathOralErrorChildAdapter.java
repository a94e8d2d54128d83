/*
 * Binds one oral question row. The stem is split at the square marker into a left and a right
 * part, both shown as LaTeX, and the wrong answer sits between them. In edit mode a selection icon
 * is shown; tapping it flips the question's selected flag and posts an EventDeleteErrorBean
 * carrying its id and the new state. MathErrorBookActivity collects these ids for deletion.
 */
package com.miteren.koudai.mathmodels.matherrorbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.TopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.matherrorbook.bean.EventDeleteErrorBean;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MathOralErrorChildAdapter extends BaseRecyclerAdapter<TopicBean> {


    public MathOralErrorChildAdapter(Context mContext, List<TopicBean> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final TopicBean item, int position, boolean isScrolling) {

        FlexibleRichTextView frttvLeft = holder.getView(R.id.frtv_left);
        FlexibleRichTextView frttvRight = holder.getView(R.id.frtv_right);
        FlexibleRichTextView frttMiddle = holder.getView(R.id.frtv_middle);
        ImageView ivStatus = holder.getView(R.id.iv_select_status);

        // The icon is shown only while the question is flagged as in edit mode.
        ivStatus.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        boolean isselect = item.isSelected();
        // The icon's look is chosen from the selection state at bind time.
        ivStatus.setBackgroundResource(isselect ? R.mipmap.sds_82 : R.drawable.shape_oral_blue);
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(!isselect);
                ivStatus.setBackgroundResource(isselect ? R.mipmap.sds_82 : R.drawable.shape_oral_blue);
                if (item.isSelected()) {
                    EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), true));
                    Logger.e("=========我要删除========" + item.getId());
                } else {
                    EventBus.getDefault().post(EventDeleteErrorBean.getInstance(item.getId(), false));
                    Logger.e("=========我取消删除========" + item.getId());
                }
                // Rebinding every row reruns the bind code against the new selected flag, so the
                // icon follows the tap.
                notifyDataSetChanged();
            }
        });
        String stem = item.getStem();

        // The regex matches a literal backslash followed by "square". For "3+\square=5" it gives
        // ["3+", "=5"], and for "\square+2=5" it gives ["", "+2=5"]. For "3+2=\square" split drops
        // the trailing empty piece, leaving just ["3+2="].
        String[] temp = stem.split("\\\\square");
        //错题结果
        String falesResult = item.getTest_result();

        // A single piece (or none, for a stem that is only the marker) means no marker or a
        // marker at the end, so everything goes on the left and the middle answer closes the line.
        if (temp.length <= 1) {
            frttvLeft.setText(temp.length == 0 ? "" : "$" + temp[0] + "$");
            frttvRight.setVisibility(View.GONE);

        } else {
            // A leading marker leaves an empty first piece, so the left view is cleared rather
            // than given an empty "$$".
            if (StringUtils.isEmpty(temp[0])) {
                frttvLeft.setText("");

            } else {
                frttvLeft.setText("$" + temp[0] + "$");
            }
            // The right view gets everything after the first marker, later markers included.
            frttvRight.setText("$" + stem.substring(stem.indexOf("\\square") + "\\square".length()) + "$");
            frttvRight.setVisibility(View.VISIBLE);

        }

        // When there is no recorded wrong answer, "?" is shown in the blank.
        if (!StringUtils.isEmpty(falesResult)) {
            frttMiddle.setText("$" + falesResult + "$");
        } else {
            frttMiddle.setText("$?$");
        }

    }

}
