/*
 * Fills one row per article with its name, its synopsis, and either a cover image or a
 * one-character placeholder badge. When the cover path is null or empty, the image is hidden and a
 * text badge is shown instead, with a background chosen by the row's position. Otherwise the badge
 * is hidden and the cover is loaded from the URL that ShortKeyUtil builds from the path.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.selectedarticles.bean.SelectedArticlesBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class SelectedArticlesListAdapter extends BaseRecyclerAdapter<SelectedArticlesBean.ListBean> {
    /**
     * Kept so that getDrawable can load the badge backgrounds.
     */
    private Context context;

    public SelectedArticlesListAdapter(Context context, List<SelectedArticlesBean.ListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, SelectedArticlesBean.ListBean item, int position, boolean isScrolling) {
        ImageView roud_img = holder.getView(R.id.status_bar_latest_event_content);
        TextView tvFirst = holder.getView(R.id.tv_my_word);
        if (item.getCover_path() == null || "".equals(item.getCover_path())) {
            // Both views have their visibility set in each branch, because a reused row may still
            // show the other state.
            roud_img.setVisibility(View.GONE);
            tvFirst.setVisibility(View.VISIBLE);
            // Backgrounds cycle every five rows. For example, position 7 gives 7 % 5 = 2, which
            // selects the third drawable.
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
            // Picks the badge character: if the name's first character is classed as Chinese
            // script, the second character is shown, otherwise the first. For example, a name
            // starting with a Latin letter shows that letter. The name needs at least one
            // character, or two when the first one is Chinese.
            char[] chars = item.getName().toCharArray();
            char aChar = chars[0];
            if (StringUtils.isChineseByScript(aChar)) {
                tvFirst.setText(item.getName().substring(1, 2));
            } else {
                tvFirst.setText(item.getName().substring(0, 1));
            }

        } else {
            roud_img.setVisibility(View.VISIBLE);
            tvFirst.setVisibility(View.GONE);
            MyBitmapUtil.display(roud_img, ShortKeyUtil.getUrl(item.getCover_path()));
        }
        holder.setText(R.id.tv_right_anwser, item.getName());
        holder.setText(R.id.tv_goto_tab, item.getSynopsis());
    }
}
