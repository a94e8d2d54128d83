/*
 * Binds each idiom-city word entry into a recycler row: the base adapter supplies the holder and
 * the list item, and convert loads the item's image into one view and puts its name in a text
 * view.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsCityWordsBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

public class IdiomsCityWordsAdapter extends BaseRecyclerAdapter<IdiomsCityWordsBean.ListBean> {

    public IdiomsCityWordsAdapter(Context context, List<IdiomsCityWordsBean.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IdiomsCityWordsBean.ListBean item, int position, boolean isScrolling) {
        ImageView imgEnglishSymbol = holder.getView(R.id.img_english_symbol);
        // The stored image path is passed through ShortKeyUtil.getUrl, and the result is handed to
        // MyBitmapUtil, which loads it into the row's image view.
        MyBitmapUtil.display(imgEnglishSymbol, ShortKeyUtil.getUrl(item.getImage_path()));
        holder.setText(R.id.tv_right_anwser,item.getName());
    }
}
