/*
 * Binds rows of a sentence exercise. Each row pairs a text line from the string list with a
 * write-in PointView described by the WriteWordBean at the same position. The two lists must stay
 * aligned in order, and the bean list must be at least as long as the string list. In review mode
 * the adapter only shows strokes and right/wrong marks. Otherwise showError and selectPosition
 * choose the marking, and taps are reported through OnPaintViewClickListener.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.view.View;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.bean.WriteWordBean;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.PointView;

import java.util.List;

public class ChineseWriteWords2Adapter extends BaseRecyclerAdapter<String> {
    private Context context;
    private List<WriteWordBean> mWriteWordBeans;
    private boolean showError;
    private OnPaintViewClickListener mOnPaintViewClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;
    private boolean isParsing = false;//是否是解析

    public ChineseWriteWords2Adapter(Context context, List<String> list, List<WriteWordBean> writeWordBeans, int layoutId, boolean isParsing) {
        super(context, list, layoutId);
        this.context = context;
        this.mWriteWordBeans = writeWordBeans;
        this.isParsing = isParsing;
    }

    /**
     * Stores the flag only; the change shows once rows are bound again.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setWriteWordBeans(List<WriteWordBean> mWriteWordBeans) {
        this.mWriteWordBeans = mWriteWordBeans;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrollIdle) {

        final PointView tvWord= holder.getView(R.id.tv_word);
        holder.setText(R.id.tv_content, item.replace("#", ""));
        if(isParsing){
            tvWord.setPointPath(mWriteWordBeans.get(position).getPointPath());
            // Exact equality of myword and trueword chooses the right background; any difference
            // chooses the other.
            if (mWriteWordBeans.get(position).getMyword().equals((mWriteWordBeans.get(position).getTrueword()))) {
                tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
            } else {
                tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
            }
        } else {
            if (!StringUtils.isEmpty(mWriteWordBeans.get(position).getPointPath())) {
                tvWord.setPointPath(mWriteWordBeans.get(position).getPointPath());
            }
            if (showError) {
                if (mWriteWordBeans.get(position).getMyword().equals((mWriteWordBeans.get(position).getTrueword()))) {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                } else {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
                }
            } else {
                // Only the row whose position equals selectPosition gets the selected drawable.
                // After setSelectPosition(2), for example, only the third row does.
                if (position == selectPosition) {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_122));
                } else {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));
                }
            }

            tvWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the tapped row's position to the registered listener. Taps are wired
                    // only outside review mode.
                    mOnPaintViewClickListener.onPaintViewClick(position);
                }
            });


        }

    }

    public void setOnPaintViewClickListener(OnPaintViewClickListener onPaintViewClickListener) {
        mOnPaintViewClickListener = onPaintViewClickListener;
    }

    /**
     * Only stores the index; the highlight moves when rows are rebound.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public interface OnPaintViewClickListener {
        void onPaintViewClick(int position);
    }
}
