/*
 * Binds a problem-analysis list: title and content text, a cover image loaded from a URL built by
 * ShortKeyUtil.getUrl, and a status label shown only for items already read. Each bind sets the
 * label's visibility both ways, so a recycled row cannot keep a stale read state.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.ClassicProblemAnalysisBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

public class ClassicProblemAnalysisAdapter extends BaseRecyclerAdapter<ClassicProblemAnalysisBean.ListBean> {

    public ClassicProblemAnalysisAdapter(Context context, List<ClassicProblemAnalysisBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClassicProblemAnalysisBean.ListBean listBean, int position, boolean isScrolling) {
        holder.setText(R.id.tv_title, listBean.getTitle());
        holder.setText(R.id.tv_content, listBean.getContent());
        TextView tv_status = holder.getView(R.id.tv_status);
        ImageView iv_cover = holder.getView(R.id.iv_cover);
        MyBitmapUtil.display(iv_cover, ShortKeyUtil.getUrl(listBean.getCover()));
        // tv_status tracks isIs_read; GONE removes its space entirely, so unread rows lay out
        // without the label.
        if (listBean.isIs_read()){
            tv_status.setVisibility(View.VISIBLE);
        }else {
            tv_status.setVisibility(View.GONE);
        }
    }
}
