/*
 * Renders search results as one text line per idiom and highlights the search term inside that
 * text in blue through StringUtils.changeText. The term is fixed when the adapter is built, so a
 * new query needs a new adapter.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsDetailsBean;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

public class IdiomsHotSearch2Adapter extends BaseRecyclerAdapter<IdiomsDetailsBean.ListBean> {
    private Context context;
    /**
     * Term to highlight; the constructor sets it once and every row reuses it.
     */
    String searchString;

    public IdiomsHotSearch2Adapter(Context context, List<IdiomsDetailsBean.ListBean> datas, int layoutId, String searchString) {
        super(context, datas, layoutId);
        this.context = context;
        this.searchString = searchString;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomsDetailsBean.ListBean item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_right_anwser);
        // Without pinyin only the name is highlighted. Otherwise the pinyin is appended straight
        // to the name with no space, and the term is matched against that joined string.
        if (TextUtils.isEmpty(item.getPinyin())) {
            tv_name.setText(StringUtils.changeText(item.getName(), searchString, R.color.blue));
        }else {
            tv_name.setText(StringUtils.changeText(item.getName()+item.getPinyin(), searchString, R.color.blue));
        }
    }
}
