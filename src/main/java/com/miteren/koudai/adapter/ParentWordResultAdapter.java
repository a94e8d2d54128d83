/*
 * Lists result words, each showing its text and one of two icons picked by the item's is_right
 * flag.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.miteren.koudai.Bean.ParentsWordResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class ParentWordResultAdapter extends BaseRecyclerAdapter<ParentsWordResultBean.WordListBean> {

    /**
     * Kept so that convert can load the icon drawables from resources.
     */
    Context context;

    public ParentWordResultAdapter(Context context, List<ParentsWordResultBean.WordListBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder helper, ParentsWordResultBean.WordListBean item, int position, boolean isScrolling) {

        helper.setText(R.id.tv_name, item.getWord());
        ImageView img_left = helper.getView(R.id.img_left);
        // Both branches set an image, so a recycled row never keeps the previous word's icon.
        if(item.isIs_right()){
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_50));
        }else {
            img_left.setImageDrawable(context.getResources().getDrawable(R.mipmap.sds_49));
        }

    }

}
