/*
 * Binds each picture option of a word question into a list cell and colours it by selection or,
 * once answers are revealed, by correctness. The constructor fixes the correct option id, and the
 * host sets the chosen id and reveal mode through the two setters. convert reads all three on
 * every bind, so a change shows only after the list is bound again.
 */
package com.miteren.koudai.englishmodels.englishwordprictice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.englishmodels.englishwordprictice.bean.EnWordPricticeBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class EnChoosePictureAdapter extends BaseRecyclerAdapter<EnWordPricticeBean.ListBean.OptionsBean> {

    /**
     * Id of the correct option, taken from the constructor's wid argument and compared with each
     * option's getId().
     */
    private int trueId;
    private int myChooseId;
    /**
     * While false, convert colours cells only by each option's is_select flag and never touches
     * the right/wrong marker.
     */
    private boolean showError;

    public void setMyChooseId(int myChooseId) {
        this.myChooseId = myChooseId;
    }

    public EnChoosePictureAdapter(Context context, List<EnWordPricticeBean.ListBean.OptionsBean> list, int wid, int layoutResId) {
        super(context, list, layoutResId);
        trueId = wid;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EnWordPricticeBean.ListBean.OptionsBean item, int position, boolean isScrolling) {
        RadiusImageView ivCover = holder.getView(R.id.iv_cover);

        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(item.getOption()));
        RelativeLayout rlBg = holder.getView(R.id.rl_bg);
        ImageView ivIsRight = holder.getView(R.id.iv_is_right);
        if (item.isIs_select()) {
            rlBg.setBackgroundResource(R.drawable.shape_corner_10_right);
        } else {
            rlBg.setBackgroundResource(R.drawable.shape_corner_10_ffffff);
        }

        // In reveal mode the background chosen from is_select above is overwritten. Example with
        // trueId 3 and myChooseId 5: option 5 gets the false background and the no icon, option 3
        // gets the right background and the yes icon, and every other option is white with its
        // marker hidden.
        if (showError) {
            if (myChooseId == trueId) {//自已答对
                if (myChooseId == item.getId()) {
                    rlBg.setBackgroundResource(R.drawable.shape_corner_10_right);
                    ivIsRight.setImageResource(R.mipmap.yes);
                    ivIsRight.setVisibility(View.VISIBLE);
                } else {
                    rlBg.setBackgroundResource(R.drawable.shape_corner_10_ffffff);
                    ivIsRight.setVisibility(View.INVISIBLE);
                }
            } else {
                // On a wrong answer two cells are marked, the chosen one and the correct one; on a
                // right answer only the chosen cell is marked.
                if (myChooseId == item.getId()) {
                    rlBg.setBackgroundResource(R.drawable.shape_corner_10_false);
                    ivIsRight.setImageResource(R.mipmap.no);
                    ivIsRight.setVisibility(View.VISIBLE);
                } else if (trueId == item.getId()) {
                    rlBg.setBackgroundResource(R.drawable.shape_corner_10_right);
                    ivIsRight.setImageResource(R.mipmap.yes);
                    ivIsRight.setVisibility(View.VISIBLE);
                } else {
                    rlBg.setBackgroundResource(R.drawable.shape_corner_10_ffffff);
                    ivIsRight.setVisibility(View.INVISIBLE);
                }
            }

        }


    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }


}
