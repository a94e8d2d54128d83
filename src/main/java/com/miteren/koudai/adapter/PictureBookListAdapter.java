/*
 * Lists picture book categories as groups, each with a header naming the category and exactly one
 * child. That child holds a nested three-column grid of the category's books, filled by
 * PictureBookHorizintalAdapter. Tapping a cell opens ClickPictureBookActivity with the book id, or
 * shows a VipDialog for books that are not open.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.miteren.koudai.Bean.PictureBookHomeBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ClickPictureBookActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.widget.VipDialog;

import java.util.List;

public class PictureBookListAdapter extends GroupedRecyclerViewAdapter {

    protected List<PictureBookHomeBean.ListBean> mList;
    Context context;

    public PictureBookListAdapter(Context context, List<PictureBookHomeBean.ListBean> mList) {
        super(context);
        this.mList = mList;
        this.context=context;
    }

    @Override
    public int getGroupCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Always one child per group: the whole book list lives inside that single child's
        // RecyclerView.
        return 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_header_picturebooklist;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_child_picturebooklist;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.header_tv_name, mList.get(groupPosition).getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        // A new adapter and GridLayoutManager are made on every bind, so a recycled child shows
        // only the group now bound.
        final RecyclerView recyclerview=holder.get(R.id.recyclerView);

        //设置布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        //设置适配器
        PictureBookHorizintalAdapter pictureBookHorizintalAdapter=new PictureBookHorizintalAdapter(context, mList.get(groupPosition).getPicture_book_list(), R.layout.item_result_search);
        recyclerview.setAdapter(pictureBookHorizintalAdapter);
        recyclerview.setLayoutManager(gridLayoutManager);

        //点击事件
        pictureBookHorizintalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
              // The book is looked up again in mList at click time by group and grid position, so
              // it reflects the list as it is when tapped.
              if (mList.get(groupPosition).getPicture_book_list().get(position).isIs_open()){
                  Intent mIntent = new Intent(context, ClickPictureBookActivity.class);
                  // The id is passed under BOOK_ID for the opened activity to read.
                  mIntent.putExtra("BOOK_ID", mList.get(groupPosition).getPicture_book_list().get(position).getId());
                  context.startActivity(mIntent);
              }else {
                  VipDialog vipDialog=new VipDialog(context);
                  // The dialog can't be dismissed by touching outside it.
                  vipDialog.setCanceledOnTouchOutside(false);
                  vipDialog.show();
              }
            }
        });



    }

}
