/*
 * Binds poem search results to rows. The title is wrapped in book-title brackets, dynasty and
 * author are joined into one line, and the content is cleared when it is absent.
 */
package com.miteren.koudai.chinesemodels.poetry.readpoetry.adapter;

import android.content.Context;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.poetry.readpoetry.bean.PoetryBean;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class SearchPoetryAdapter extends BaseRecyclerAdapter<PoetryBean.ListBean> {

    private String content;

    public SearchPoetryAdapter(Context context, List<PoetryBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public SearchPoetryAdapter(Context context, List<PoetryBean.ListBean> datas, int layoutId, String content) {
        super(context, datas, layoutId);
        this.content = content;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, PoetryBean.ListBean data, int position, boolean isScrolling) {

        holder.setText(R.id.tv_title, "《" + data.getTitle() + "》");

        // The dynasty carries its own "·" separator, so a missing dynasty leaves just the author.
        // For example, dynasty A with author B gives "A·B", and with neither the line is empty.
        String dynasty = StringUtils.isEmpty(data.getDynasty()) ? "" : data.getDynasty() + "·";
        String author = StringUtils.isEmpty(data.getAuthor()) ? "" : data.getAuthor();
        holder.setText(R.id.tv_author, dynasty + author);

        // When the content is empty, the view is cleared so a recycled row shows no old text.
        if (!StringUtils.isEmpty(data.getContent())) {
            holder.setText(R.id.tv_content, data.getContent());
        } else {
            holder.setText(R.id.tv_content, "");
        }
    }
}
