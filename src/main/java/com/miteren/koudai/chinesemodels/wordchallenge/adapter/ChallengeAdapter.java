/*
 * Binds one challenge level row. It shows the level's order with a trailing dot and a check mark
 * when the level is selected. An unlocked level gets coloured order text and up to three filled
 * stars taken from its fraction; a locked level gets a lock icon with grey text and grey stars.
 */
package com.miteren.koudai.chinesemodels.wordchallenge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.wordchallenge.bean.ChallengeBean;

import java.util.List;

public class ChallengeAdapter extends BaseRecyclerAdapter<ChallengeBean.ListBean> {
    public ChallengeAdapter(Context context, List<ChallengeBean.ListBean> mItemDataList, int mLayoutId) {
        super(context, mItemDataList, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ChallengeBean.ListBean item, int position, boolean isScrolling) {
        ImageView ivUnlock=holder.getView(R.id.iv_isfinish);
        ImageView ivBg=holder.getView(R.id.iv1);
        ImageView ivStarOne=holder.getView(R.id.iv_rank_icon);
        ImageView ivStarTwo=holder.getView(R.id.iv_read2);
        ImageView ivStarThree=holder.getView(R.id.iv_read1);
        ImageView ivGou=holder.getView(R.id.iv_commit);
        TextView tvOrder=holder.getView(R.id.tv_invite_teacher);
        // The order is concatenated with a dot, so an item with order 3 shows "3.".
        tvOrder.setText(item.getOrder()+".");
        // INVISIBLE rather than GONE keeps the check mark's space, so rows keep the same layout
        // whether or not they are selected.
        if (item.isIs_select()){
            ivGou.setVisibility(View.VISIBLE);
        }else {
            ivGou.setVisibility(View.INVISIBLE);
        }
        // The unlocked branch hides the lock icon, colours the order text #FFF43F and sets the
        // unlocked background.
        if (item.isIs_unlock()){
            ivUnlock.setVisibility(View.GONE);
            tvOrder.setTextColor(Color.parseColor("#FFF43F"));
            ivBg.setBackgroundResource(2131493744);
            // The fraction is the count of filled stars, assigned left to right starting at
            // ivStarOne. For example, fraction 2 gives ivStarOne and ivStarTwo the filled id and
            // ivStarThree the empty one. A fraction outside 0 to 3 matches no branch and leaves
            // the star backgrounds as they were.
            if (item.getFraction()==0){
                ivStarOne.setBackgroundResource(2131493740);
                ivStarTwo.setBackgroundResource(2131493740);
                ivStarThree.setBackgroundResource(2131493740);
            }else if (item.getFraction()==1){
                ivStarOne.setBackgroundResource(2131493739);
                ivStarTwo.setBackgroundResource(2131493740);
                ivStarThree.setBackgroundResource(2131493740);
            }else if (item.getFraction()==2){
                ivStarOne.setBackgroundResource(2131493739);
                ivStarTwo.setBackgroundResource(2131493739);
                ivStarThree.setBackgroundResource(2131493740);
            }else if (item.getFraction()==3){
                ivStarOne.setBackgroundResource(2131493739);
                ivStarTwo.setBackgroundResource(2131493739);
                ivStarThree.setBackgroundResource(2131493739);
            }
        }else {
            // Locked levels ignore the fraction completely: all three stars get the same id and
            // the order text turns grey.
            ivUnlock.setVisibility(View.VISIBLE);
            tvOrder.setTextColor(Color.parseColor("#808080"));
            ivBg.setBackgroundResource(2131493741);
            ivStarOne.setBackgroundResource(2131493738);
            ivStarTwo.setBackgroundResource(2131493738);
            ivStarThree.setBackgroundResource(2131493738);
        }

    }
}
