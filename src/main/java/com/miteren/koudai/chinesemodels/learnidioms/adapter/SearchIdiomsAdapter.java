/*
 * Binds idiom search results into rows that show each idiom's name, its pinyin in square brackets
 * and its definition, with no styling that depends on the row's position.
 */
package com.miteren.koudai.chinesemodels.learnidioms.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomBean;

import java.util.List;

public class SearchIdiomsAdapter extends BaseRecyclerAdapter<IdiomBean> {
    private List<IdiomBean> list;

    public SearchIdiomsAdapter(Context context, List<IdiomBean> list, int layoutId) {
        super(context, list, layoutId);
        this.list = list;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomBean idiomBean, int position, boolean isScrolling) {
        TextView tv_idiom = holder.getView(R.id.tv_idiom);
        TextView tv_pinyin = holder.getView(R.id.tv_pinyin);
        TextView tv_definition = holder.getView(R.id.tv_definition);

        tv_idiom.setText(idiomBean.getName());
        // The pinyin string is shown as it comes, only wrapped in brackets, so "a b" displays as
        // "[a b]".
        tv_pinyin.setText("[" + idiomBean.getPinyin() + "]");
        tv_definition.setText(idiomBean.getDefinition());
    }

    /**
     * Replaces the shown list and asks the view to redraw every row.
     */
    public void setList(List<IdiomBean> list) {
        this.list = list;
        this.realDatas = list;
        this.notifyDataSetChanged();
    }
}
