/*
 * Binds each ReadBean row of the paragraph chooser. The paragraph text goes into an expandable
 * text view with its marker pairs removed, and a check icon shows the bean's selected flag. To
 * update the icon, a caller flips isSelected and rebinds the row.
 */
package com.miteren.koudai.chinesemodels.readtext.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.widget.expandabletextviewlibrary.ExpandableTextView;

import java.util.List;

public class ReadItemAdapter extends BaseRecyclerAdapter<ReadBean> {

    /**
     * Kept so convert can load the selected and unselected drawables.
     */
    private Context mContext;
    public ReadItemAdapter(Context context, List<ReadBean> mList, int layout) {
        super(context, mList, layout);
        mContext=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ReadBean bean, int position, boolean isScrolling) {

        ExpandableTextView eptv = holder.getView(R.id.eptv);
        ImageView ivSelectStatus = holder.getView(R.id.iv_select_status);
        eptv.bind(bean);
        // The "@@", "&&" and "##" markers are removed only for display; the bean keeps its
        // original content. For example, "@@Title" is shown as "Title".
        eptv.setContent(bean.getContent().replace("@@", "").replace("&&", "").replace("##", ""));

        // Both branches set the background because row holders are reused. Otherwise a recycled
        // row would keep the previous item's icon.
        if (bean.isSelected())
        {
            ivSelectStatus.setBackground(mContext.getResources().getDrawable(R.mipmap.chinese_reading_selected));
        }else
        {
            ivSelectStatus.setBackground(mContext.getResources().getDrawable(R.mipmap.chinese_reading_unselected));
        }

    }


}
