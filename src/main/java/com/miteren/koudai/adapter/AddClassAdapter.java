/*
 * 点读书架：已领取的点读书每本一格（书名），最后一格是"添加课本"。编辑状态（setShowDeleteListener(true)）
 * 下每本书显示删除按钮。点书、点删除、点添加分别回调 OnItemClickListener 的三个方法。
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.UserHaveClickBean;
import com.miteren.koudai.R;

import java.util.List;

/**
 * Keeps the caller's list as given and adds one extra position for the add tile. Callers that
 * change the list must notify the adapter themselves.
 */
public class AddClassAdapter extends RecyclerView.Adapter<AddClassAdapter.ViewHolder> {

    private Context context;
    private List<UserHaveClickBean.CommodityListBean> mDatas;
    /**
     * Whether book rows show the delete icon; changed only through setShowDeleteListener.
     */
    private boolean isShowDelete;
    /**
     * May stay null; every click checks it first, so clicks are ignored until it is set.
     */
    private OnItemClickListener onItemClickListener;

    public AddClassAdapter(Context context, List<UserHaveClickBean.CommodityListBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The add tile sits at index mDatas.size(). With 3 books, positions 0 to 2 are books and
        // position 3 is the add tile.
        if (position == mDatas.size()) {
            holder.tvName.setText("添加课本");
            // Holders are recycled, so the add tile hides the delete icon explicitly in case the
            // holder last showed a book in edit mode.
            holder.ivDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAddclassClick(v, position);
                    }
                }
            });
        } else {
            holder.tvName.setText(mDatas.get(position).getName());
            // Visibility is set on every bind for the same reason, so recycled holders always
            // follow the current edit mode.
            holder.ivDelete.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            // The delete listener is attached only for book rows; the add tile hides the icon, so
            // it cannot be tapped there.
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemDeleteClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the add tile, so an empty list still shows the add tile
        // on its own.
        return mDatas.size() + 1;
    }

    public void setShowDeleteListener(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        // Rebinds every row so each book's delete icon follows the new mode.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback gets the adapter position from bind time; for onAddclassClick that equals the
     * number of books.
     */
    public interface OnItemClickListener {
        void onAddclassClick(View view, int position);

        void onItemDeleteClick(View view, int position);

        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvName;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
