/*
 * Binds each story list entry to one row: the name goes into tv_name, the read count after the 阅读：
 * label into tv_readNum, and the cover image into iv_cover. MyBitmapUtil loads the cover from
 * ShortKeyUtil.getUrl applied to the entry's cover field. Rows come from the layout id passed in,
 * which must contain those three ids.
 */
package com.miteren.koudai.mathmodels.intereststory.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.mathmodels.intereststory.bean.MathStoryListBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

/**
 * 数学趣味故事列表：封面、故事名、阅读数
 */
public class MathListAdapter extends BaseRecyclerAdapter<MathStoryListBean.ListBean> {

    public MathListAdapter(Context context, List<MathStoryListBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MathStoryListBean.ListBean item, int position, boolean isScrolling) {
        holder.setText(R.id.tv_name, item.getName());
        // String concatenation turns a read_number of 35 into 阅读：35.
        holder.setText(R.id.tv_readNum, "阅读：" + item.getRead_number());
        ImageView ivCover = holder.getView(R.id.iv_cover);
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(item.getCover()));
    }
}
