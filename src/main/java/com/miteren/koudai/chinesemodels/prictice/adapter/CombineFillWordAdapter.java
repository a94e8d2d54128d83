/*
 * Draws a homophone word-building exercise. Each FillWordBean is one group, and each of its
 * WordBeans becomes a tappable TextView added at run time. Every TextView shows the word with its
 * '#' removed, followed by the chosen character in brackets. In parsing mode it shows the stored
 * answer and otherwise the current choice. Wrong entries turn red when isParsing or showError is
 * set. A tap sends the view, the raw head, the group index and the word index to the listener,
 * which is expected to record the choice.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.bean.FillWordBean;

import java.util.List;

/**
 * 同音字组词：每一行是一组，组里每个词的#处填字，"&"表示还没有填
 */
public class CombineFillWordAdapter extends BaseRecyclerAdapter<FillWordBean> {
    /**
     * Fixed at construction; when true, answers come from getMyParsingResult instead of
     * getSelectWord.
     */
    private boolean isParsing;
    private boolean showError;
    private OnFillClickListener mOnFillClickListener;

    public CombineFillWordAdapter(Context context, List<FillWordBean> list, int layoutId, boolean isParsing) {
        super(context, list, layoutId);
        this.isParsing = isParsing;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        // Unlike some sibling adapters, this redraws every group at once so the red marks appear
        // or disappear immediately.
        notifyDataSetChanged();
    }

    public void setOnckListener(OnFillClickListener onFillClickListener) {
        mOnFillClickListener = onFillClickListener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FillWordBean item, final int groupPosition, boolean isScrolling) {
        LinearLayout llContent = holder.getView(R.id.ll_content);
        // Row views are recycled, so the children added by an earlier bind must be cleared or the
        // words would pile up.
        llContent.removeAllViews();
        for (int i = 0; i < item.getList().size(); i++) {
            final FillWordBean.WordBean wordBean = item.getList().get(i);
            final int position = i;
            final TextView tvHead = new TextView(context);
            tvHead.setPadding(10, 10, 10, 10);
            //解析时显示做题时的答案，否则显示当前填的字
            String word = isParsing ? wordBean.getMyParsingResult() : wordBean.getSelectWord();
            // Null and the "&" not-filled mark both show as two spaces, keeping the brackets
            // visibly open.
            if (word == null || "&".equals(word)) {
                word = "  ";
            }
            // Example: head "a#b" with the choice "x" shows "ab(x)"; with "&" it shows "ab(  )".
            tvHead.setText(wordBean.getHead().replace("#", "") + "(" + word + ")");
            // A blank slot is compared as the two-space string, so it is marked red unless the
            // true result is that same string.
            if ((isParsing || showError) && !word.equals(wordBean.getTrueResult())) {
                tvHead.setTextColor(Color.RED);
            } else {
                tvHead.setTextColor(Color.BLACK);
            }
            tvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnFillClickListener != null) {
                        // The head is passed with its '#' intact so the listener can find the gap.
                        // groupPosition and position locate the WordBean to update.
                        mOnFillClickListener.onFillClickListener(tvHead, wordBean.getHead(), groupPosition, position);
                    }
                }
            });
            llContent.addView(tvHead);
        }
    }

    public interface OnFillClickListener {
        void onFillClickListener(TextView tvHead, String head, int groupPositon, int positon);
    }
}
