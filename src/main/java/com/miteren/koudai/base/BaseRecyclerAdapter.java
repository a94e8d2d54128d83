/*
 * Binds a list to RecyclerView rows. onCreateViewHolder inflates itemLayoutId into a
 * BaseRecyclerHolder. onBindViewHolder wires the row click, then hands the item at that position
 * to the subclass's convert along with the current scroll flag. isScrolling is kept up to date by
 * a scroll listener added when the adapter attaches to a RecyclerView, and that RecyclerView is
 * the parent passed to OnItemClickListener. The list passed in is kept by reference, so callers
 * change it and then call a notify method.
 */
package com.miteren.koudai.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：子类只需实现 convert 填充每一行，
 * 行点击通过 OnItemClickListener 回调（带所在的 RecyclerView、行 View 和位置）。
 * isScrolling：列表正在滚动时为 true，子类可据此推迟加载图片等耗时操作。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    protected Context context;
    protected List<T> realDatas;
    protected final int itemLayoutId;
    protected LayoutInflater inflater;
    protected boolean isScrolling;
    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    public BaseRecyclerAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.context = context;
        // A null list becomes an empty ArrayList, so the constructor never leaves realDatas null.
        this.realDatas = datas == null ? new ArrayList<T>() : datas;
        this.itemLayoutId = itemLayoutId;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and settling both count as scrolling; only the idle state clears the
                // flag, and rows bound after the change see the new value.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerHolder holder, int position) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, because
                    // rows can move after binding; NO_POSITION, meaning the row was removed or
                    // layout is pending, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(recyclerView, view, pos);
                    }
                }
            });
        } else {
            // Clears a listener left from an earlier bind of this recycled row.
            holder.itemView.setOnClickListener(null);
        }
        convert(holder, realDatas.get(position), position, isScrolling);
    }

    /**
     * 填充一行
     *
     * @param holder      行的 holder
     * @param item        该行数据
     * @param position    位置
     * @param isScrolling 列表是否正在滚动
     */
    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    @Override
    public int getItemCount() {
        return realDatas == null ? 0 : realDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }
}
