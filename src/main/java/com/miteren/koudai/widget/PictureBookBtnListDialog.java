/*
 * The page menu of ClickPictureBookActivity: a dialog at the bottom of the screen with one button
 * per page of the book ("1", "2", ...), the page now shown coloured. Tapping a page reports its
 * index to the listener given to setOncallback, which moves the reader there.
 */
package com.miteren.koudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miteren.koudai.Bean.PictureBookAllBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;

import java.util.List;

public class PictureBookBtnListDialog extends Dialog {

    private Context context;
    private List<PictureBookAllBean.PagesBean> mDatas;
    /**
     * Index of the page shown when the dialog was made; its button is coloured.
     */
    private int currentItem;
    /**
     * Left null until setOncallback is called; a tap then only updates currentItem.
     */
    onCallbackListener onCallbackListener;

    /**
     * currentItem is a zero-based index into mDatas; themeResId goes straight to Dialog.
     */
    public PictureBookBtnListDialog(Context context, int themeResId, List<PictureBookAllBean.PagesBean> mDatas, int currentItem) {
        super(context, themeResId);
        this.context = context;
        this.mDatas = mDatas;
        this.currentItem = currentItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture_book_btn_list);
        // Run after setContentView in onCreate: the window is pinned to the bottom, full width, as
        // tall as its content, with the bottom-sheet animation.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        initView();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Five buttons per row, so a book of 12 pages gives rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        BaseRecyclerAdapter<PictureBookAllBean.PagesBean> adapter = new BaseRecyclerAdapter<PictureBookAllBean.PagesBean>(context, mDatas, R.layout.item_picture_book_btn_list) {
            @Override
            public void convert(BaseRecyclerHolder holder, PictureBookAllBean.PagesBean item, int position, boolean isScrolling) {
                TextView tvPage = holder.getView(R.id.tv_page);
                // Labels are one-based: the page at position 0 reads "1".
                tvPage.setText(String.valueOf(position + 1));
                // The colour is chosen when a row is bound: only the row equal to currentItem gets
                // the blue, all others the dark grey.
                tvPage.setTextColor(position == currentItem ? Color.parseColor("#3BB9E6") : Color.parseColor("#333333"));
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The dialog stays open here; closing it, if wanted, is up to the callback.
                currentItem = position;
                if (onCallbackListener != null) {
                    onCallbackListener.onDialogCallback(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOncallback(onCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    public interface onCallbackListener {
        void onDialogCallback(int position);
    }
}
