/*
 * Renders a student's dictation answers, one row per word, pairing the typed answer with the
 * correct word and marking it right or wrong. The bean's is_right flag decides the answer's text
 * colour and the tick or cross image, and is_strange decides the label and colour of an
 * always-visible add/remove toggle for the new-word book. Tapping the toggle hands the bean and
 * its position to a listener the host screen registers; the adapter itself never modifies the
 * bean.
 */
package com.miteren.koudai.englishmodels.englishdictationprictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class EnglishDictationWordStudentAdapter extends BaseRecyclerAdapter<WordUnitBean.ListBean> {

    public EnglishDictationWordStudentAdapter(Context context, List<WordUnitBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, WordUnitBean.ListBean item, int position, boolean isScrolling) {
        TextView tvMyAnswer = holder.getView(R.id.tv_my_answer);
        TextView tvRightAnwser = holder.getView(R.id.tv_right_anwser);
        ImageView ivIsRight = holder.getView(R.id.iv_is_right);
        TextView tvAddOrRemove = holder.getView(R.id.tv_add_or_remove);
        ConstraintLayout itemBase = holder.getView(R.id.item_base);

        // my_answer holds what the student entered and word the expected spelling, so a wrong
        // answer shows both side by side.
        tvMyAnswer.setText(item.getMy_answer());
        tvRightAnwser.setText(item.getWord());
        // Colour and icon are set in both branches so a reused row never keeps the mark of the
        // word it showed before.
        if (item.isIs_right()) {
            tvMyAnswer.setTextColor(Color.parseColor("#5075DC"));
            ivIsRight.setImageResource(R.mipmap.yes);
        } else {
            tvMyAnswer.setTextColor(Color.parseColor("#FB766B"));
            ivIsRight.setImageResource(R.mipmap.no);
        }
        // Visibility is forced on every bind, so the toggle appears on every row regardless of any
        // layout default or earlier state.
        tvAddOrRemove.setVisibility(View.VISIBLE);
        // The label is chosen from is_strange at bind time; after the listener changes that flag
        // the row must be rebound to show the opposite action.
        if (item.isIs_strange()) {
            tvAddOrRemove.setText("移出生字本");
            tvAddOrRemove.setTextColor(Color.parseColor("#2B7BFF"));
        } else {
            tvAddOrRemove.setText("加入生字本");
            tvAddOrRemove.setTextColor(Color.parseColor("#FF624D"));
        }

        // A new listener per bind ties the tap to this row's current item and position.
        tvAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap has no effect.
                if (mOnAddOrRemoveClickListener != null) {
                    mOnAddOrRemoveClickListener.addOrRemove(item, position);
                }
            }
        });

    }

    private OnAddOrRemoveClickListener mOnAddOrRemoveClickListener;

    public void setOnAddOrRemoveClickListener(OnAddOrRemoveClickListener onAddOrRemoveClickListener) {
        this.mOnAddOrRemoveClickListener = onAddOrRemoveClickListener;
    }

    /**
     * Implementers receive the exact bean instance from the adapter's list, so changes made to it
     * show on the next bind.
     */
    public interface OnAddOrRemoveClickListener {
        void addOrRemove(WordUnitBean.ListBean listBean, int position);
    }
}
