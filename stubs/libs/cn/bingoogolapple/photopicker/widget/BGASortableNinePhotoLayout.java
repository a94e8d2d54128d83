/*
 * Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout: a three-column grid of the chosen
 * photos (file paths) with a "+" cell while more may be added; when editable each photo has a
 * delete mark and photos can be dragged into a new order. Taps on "+", on a photo and on a
 * delete mark, and reorders, go to the Delegate.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private boolean editable = true;
    private boolean plusEnable = true;
    private Delegate delegate;
    private final PhotoAdapter adapter = new PhotoAdapter();

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only RecyclerView, so the library's own layout attributes (such as span
     * count, maximum count, editable or plus enable) are not read. The grid is always three
     * columns, and the fields above keep their defaults until a setter changes them.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder holder) {
                return editable && holder.getAdapterPosition() < data.size() ? super.getMovementFlags(recyclerView, holder) : 0;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                if (toPosition >= data.size()) return false;
                Collections.swap(data, fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, data);
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        adapter.notifyDataSetChanged();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        adapter.notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        adapter.notifyDataSetChanged();
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<String>() : photos;
        adapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    /** the number of photos */
    public int getItemCount() {
        return data.size();
    }

    private boolean showsPlus() {
        return editable && plusEnable && data.size() < maxItemCount;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return data.size() + (showsPlus() ? 1 : 0);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setPadding(6, 6, 6, 6);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(parent.getContext());
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(Color.parseColor("#88000000"));
            mark.setPadding(12, 0, 12, 4);
            cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (position >= data.size()) {
                Glide.with(getContext()).clear(image);
                image.setImageResource(android.R.drawable.ic_input_add);
                image.setBackgroundColor(Color.parseColor("#F2F2F2"));
                mark.setVisibility(GONE);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (delegate != null) delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), data);
                    }
                });
                return;
            }
            image.setBackgroundColor(Color.TRANSPARENT);
            Glide.with(getContext()).load(new File(data.get(position))).into(image);
            mark.setText("×");
            mark.setVisibility(editable ? VISIBLE : GONE);
            mark.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (delegate != null && p >= 0 && p < data.size()) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data.get(p), data);
                    }
                }
            });
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (delegate != null && p >= 0 && p < data.size()) {
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, data.get(p), data);
                    }
                }
            });
        }
    }
}
