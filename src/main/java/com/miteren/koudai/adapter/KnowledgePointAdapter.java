/*
 * Shows each knowledge point as a progress bar out of 100, with the name cut short when it is
 * long.
 */
package com.miteren.koudai.adapter;

import android.content.Context;

import com.miteren.koudai.Bean.KnowledgePointBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.widget.SaleProgressView;

import java.util.List;

public class KnowledgePointAdapter extends BaseRecyclerAdapter<KnowledgePointBean.ListBean> {
    /**
     * Scratch value rewritten on every bind, so it carries nothing between rows.
     */
    private int fraction;

    public KnowledgePointAdapter(Context context, List<KnowledgePointBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, KnowledgePointBean.ListBean item, int position, boolean isScrolling) {
        SaleProgressView sale_progress = holder.getView(R.id.sale_progress);

        // Example: 0.456 becomes 45. A value of -0.3 becomes -30; setFraction gets -30 and the bar
        // shows 30 out of 100.
        fraction = (int) (item.getFraction() * 100);
        sale_progress.setFraction(fraction);
        if (fraction >= 0) {
            sale_progress.setTotalAndCurrentCount(100, fraction);
        } else {
            fraction = 0 - fraction;
            sale_progress.setTotalAndCurrentCount(100, fraction);
        }

        // Names of 12 characters or fewer are shown whole. For a 15-character name, the
        // 4-character tail from index 11 is replaced with "...".
        if (item.getName().length()>12){
            sale_progress.setText(item.getName().substring(0, 11) + "...");
        }else {
            sale_progress.setText(item.getName());
        }

    }
}
