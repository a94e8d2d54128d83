/*
 * Binds poem search results, showing each poem title after passing it through
 * StringUtils.changeText together with the search term and the blue color resource.
 */
package com.miteren.koudai.chinesemodels.shicimodel.adapter;

import android.content.Context;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.shicimodel.bean.ChineseCategoryPoetryTotalBean;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

/**
 * 中华古诗搜索adapter
 */
public class ChineseShiCiSearchAdapter extends BaseRecyclerAdapter<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> {
    /**
     * Set once in the constructor, so a different query needs a new adapter.
     */
    String searchString;

    public ChineseShiCiSearchAdapter(Context context, List<ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean> list, int itemLayoutId, String searchString) {
        super(context, list, itemLayoutId);
       this.searchString=searchString;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ChineseCategoryPoetryTotalBean.ChineseCategoryPoetryBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_content = holder.getView(R.id.tv_goto_tab);
        // The row displays whatever changeText returns for this title, the shared search term and
        // the color id; the term is the same for every row.
        tv_content.setText(StringUtils.changeText(item.getTitle(), searchString, R.color.blue));


    }
}
