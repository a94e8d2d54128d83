/*
 * Draws each blank of a fill-in question as one tappable line. The content's '#' is replaced by
 * bracketed spaces or by the user's answer, and the "&" not-filled mark is stripped from the
 * content. Wrong answers turn red in parsing mode or when showError is set. A tap sends the
 * TextView, the unmodified content and the row position to the listener.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.bean.SortFillWordBean;

import java.util.List;

/**
 * 填空题的每一空：内容中的#为填空处，"&"表示还没有填
 */
public class FillWordAdapter extends BaseRecyclerAdapter<SortFillWordBean> {
    private boolean isParsing;
    private boolean showError;
    private OnFillClickListener mOnFillClickListener;

    public FillWordAdapter(Context context, List<SortFillWordBean> list, int layoutId, boolean isParsing) {
        super(context, list, layoutId);
        this.isParsing = isParsing;
    }

    public void setShowError(boolean showError) {
        // Does not refresh the list, so the caller must notify the adapter before the colours
        // change.
        this.showError = showError;
    }

    public void setOnckListener(OnFillClickListener onFillClickListener) {
        mOnFillClickListener = onFillClickListener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final SortFillWordBean item, final int position, boolean isScrolling) {
        final TextView tvContent = holder.getView(R.id.tv_content);
        // Any '&' in the content itself is removed before the '#' substitution.
        String content = item.getContent().replace("&", "");
        // Example: content "a#b" shows "a(    )b" while unanswered and "a( x )b" after the answer
        // "x".
        if ("&".equals(item.getMyResult())) {
            tvContent.setText(content.replace("#", "(    )"));
        } else {
            tvContent.setText(content.replace("#", "( " + item.getMyResult() + " )"));
        }
        //解析或者显示错误时，答错的标红
        if ((isParsing || showError) && !item.getTrueResult().equals(item.getMyResult())) {
            // An unanswered "&" is compared like any answer, so it is red unless the true result
            // is also "&".
            tvContent.setTextColor(Color.RED);
        } else {
            tvContent.setTextColor(Color.BLACK);
        }
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnFillClickListener != null) {
                    // Passes the original content, with its '#' and '&', not the displayed text.
                    mOnFillClickListener.onFillClickListener(tvContent, item.getContent(), position);
                }
            }
        });
    }

    public interface OnFillClickListener {
        void onFillClickListener(TextView wordView, String word, int position);
    }
}
