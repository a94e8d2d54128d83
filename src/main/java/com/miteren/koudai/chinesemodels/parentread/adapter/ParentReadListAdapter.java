/*
 * Binds one ParentReadBean.ListBean per row of a recycler list: the base adapter calls convert for
 * each row, which shows either the cover image or a one-character text badge and then fills in the
 * title and synopsis text views. The Context passed to the constructor is kept so convert can load
 * the badge background drawables.
 */
package com.miteren.koudai.chinesemodels.parentread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.parentread.bean.ParentReadBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class ParentReadListAdapter extends BaseRecyclerAdapter<ParentReadBean.ListBean> {

    /**
     * Kept from the constructor so convert can resolve drawables; the base class receives the same
     * Context.
     */
    private Context context;

    public ParentReadListAdapter(Context context, List<ParentReadBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ParentReadBean.ListBean item, int position, boolean isScrolling) {
        ImageView roud_img = holder.getView(R.id.status_bar_latest_event_content);
        TextView tvFirst = holder.getView(R.id.tv_my_word);
        // A cover counts only when it is non-null and non-empty; the image view and the text badge
        // are always toggled opposite each other, which also resets a recycled row that last
        // showed the other case.
        if (item.getCover() != null && !item.getCover().isEmpty()) {
            roud_img.setVisibility(View.VISIBLE);
            tvFirst.setVisibility(View.GONE);
            MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getCover()));
        } else {
            roud_img.setVisibility(View.GONE);
            tvFirst.setVisibility(View.VISIBLE);
            // Badge backgrounds cycle through five drawables by row position, so positions 0, 5
            // and 10 share the first one and position 7 gets the third (7 % 5 = 2).
            if (position % 5 == 0) {
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_dotted_stroke_math_yellow));
            } else if (position % 5 == 1) {
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_en_reading_prictice_select));
            } else if (position % 5 == 2) {
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_en_reading_prictice_unselect));
            } else if (position % 5 == 3) {
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_excellent_grade));
            } else if (position % 5 == 4) {
                tvFirst.setBackground(context.getDrawable(R.drawable.shape_gradient_blue));
            }
            char[] chars = item.getTitle().toCharArray();
            char aChar = chars[0];
            // The badge character depends on the script of the title's first character: if
            // StringUtils reports it as Chinese, the second character is shown, otherwise the
            // first.
            if (StringUtils.isChineseByScript(aChar)) {
                tvFirst.setText(item.getTitle().substring(1, 2));
            } else {
                tvFirst.setText(item.getTitle().substring(0, 1));
            }
        }
        // Title and synopsis are set for every row, whichever of the two header views is visible.
        holder.setText(R.id.tv_right_anwser, item.getTitle());
        holder.setText(R.id.tv_goto_tab, item.getSynopsis());
    }
}
