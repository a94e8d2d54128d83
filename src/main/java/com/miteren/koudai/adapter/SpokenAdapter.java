/*
 * Lines of a role-play dialogue. Even positions are role A, odd positions role B. The type given
 * by the screen says which lines the learner reads: 2 the A lines, 1 the B lines, 3 every line;
 * the others are the examiner's (played from their audio). Each row shows its role, the sentence,
 * the translation while the line's isshowchinese is set, and, once the line has an evaluation
 * result, its score (total_score times 20, 0 when rejected). The row last passed to
 * scollToPosition is the current one and is highlighted. Like PerformanceReviewAdapter, the
 * constructor installs its own LinearLayoutManager and a scroll listener on the RecyclerView, so
 * scollToPosition can bring a row below the screen up to the top in two smooth scrolls.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.PrepareReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class SpokenAdapter extends BaseRecyclerAdapter<PrepareReadBean.ListBean> {

    /**
     * 1: the learner reads role B (odd lines), 2: role A (even lines), 3: every line.
     */
    private int type;
    private LinearLayoutManager manager;
    private RecyclerView recyclerView;
    /**
     * The current line: the row last asked for by scollToPosition (0 at the start).
     */
    private int index;
    /**
     * Set when the target row was below the visible range; the onScrolled that finds it laid out
     * finishes the move.
     */
    private boolean move;

    public SpokenAdapter(Context context, List<PrepareReadBean.ListBean> datas, int type, int layoutId, RecyclerView recyclerView) {
        super(context, datas, layoutId);
        this.type = type;
        this.recyclerView = recyclerView;
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    int n = index - manager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        move = false;
                        recyclerView.smoothScrollBy(0, recyclerView.getChildAt(n).getTop());
                    }
                }
            }
        });
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PrepareReadBean.ListBean item, int position, boolean isScrolling) {
        LinearLayout llRoot = holder.getView(R.id.ll_root);
        TextView tvRole = holder.getView(R.id.tv_role);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvChinese = holder.getView(R.id.tv_chinese);
        TextView tvPoint = holder.getView(R.id.tv_point);

        tvRole.setText(position % 2 == 0 ? "A" : "B");
        tvName.setText(item.getSentence());
        tvChinese.setText(item.getChinese());
        tvChinese.setVisibility(item.isIsshowchinese() ? View.VISIBLE : View.GONE);

        // The learner's own lines are in the accent colour, the examiner's in grey.
        boolean isMine = type == 3 || (type == 2 && position % 2 == 0) || (type == 1 && position % 2 == 1);
        tvName.setTextColor(isMine ? 0xFF333333 : 0xFF999999);

        if (item.getmResult() != null) {
            int score = item.getmResult().is_rejected ? 0 : Math.round(item.getmResult().total_score * 20);
            tvPoint.setText(score + "分");
            tvPoint.setVisibility(View.VISIBLE);
        } else {
            tvPoint.setVisibility(View.GONE);
        }

        llRoot.setBackgroundResource(position == index ? R.color.white : R.color.ll_bg2);
    }

    /**
     * 滑动到第 i 句并把它作为当前句
     */
    public void scollToPosition(int i) {
        index = i;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (i <= firstItem) {
            recyclerView.smoothScrollToPosition(i);
        } else if (i <= lastItem) {
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(i - firstItem).getTop());
        } else {
            recyclerView.smoothScrollToPosition(i);
            move = true;
        }
    }
}
