/*
 * Binds one course category row: title, subtitle, banner image and a nested list of that
 * category's lessons. Both the "more" text and the banner open the lesson list screen for the
 * category, passing its title and id.
 */
package com.miteren.koudai.excellentcoursesmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesLessonListActivity;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCoursesTypeInfo;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.util.List;

public class ExcellentCoursesModelAdapter extends BaseRecyclerAdapter<ExcCoursesTypeInfo.ListBeanX> {

    private Context mContext;

    public ExcellentCoursesModelAdapter(Context context, List<ExcCoursesTypeInfo.ListBeanX> list, int layoutId) {
        super(context, list, layoutId);
        this.mContext = context;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final ExcCoursesTypeInfo.ListBeanX item, int position, boolean isScrolling) {

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_sub_title, item.getSub_title());
        TextView mTvMore = holder.getView(R.id.tv_more);
        ImageView mIvBanner = holder.getView(R.id.iv_banner);
        RecyclerView mRecyclerViewChild = holder.getView(R.id.recyclerView_child);

        MyBitmapUtil.display(mIvBanner, ShortKeyUtil.getUrl(item.getBanner()));

        // Each bound row gets a new layout manager and child adapter over item.getList(), so the
        // nested list always matches the current category.
        mRecyclerViewChild.setLayoutManager(new LinearLayoutManager(mContext));
        ExcellentCoursesModelChildAdapter childAdapter = new ExcellentCoursesModelChildAdapter(mContext,
                item.getList(), R.layout.item_excellent_courses_model_child);
        mRecyclerViewChild.setAdapter(childAdapter);

        // Both click handlers send the same title and id extras, so either tap leads to the same
        // screen.
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExcellentCoursesLessonListActivity.class);
                intent.putExtra("title",item.getTitle());
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });

        mIvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExcellentCoursesLessonListActivity.class);
                intent.putExtra("title",item.getTitle());
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
