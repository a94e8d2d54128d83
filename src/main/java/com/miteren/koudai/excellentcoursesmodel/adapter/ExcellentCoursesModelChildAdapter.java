/*
 * Binds one lesson card in a category: name, learner count and cover. Tapping the card's base
 * layout opens the course introduction screen with the lesson's id.
 */
package com.miteren.koudai.excellentcoursesmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.excellentcoursesmodel.ExcellentCoursesIntroduceActivity;
import com.miteren.koudai.excellentcoursesmodel.bean.ExcCourseseLessonBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.RadiusImageView;

import java.util.List;

public class ExcellentCoursesModelChildAdapter extends BaseRecyclerAdapter<ExcCourseseLessonBean> {

    private Context mContext;

    public ExcellentCoursesModelChildAdapter(Context context, List<ExcCourseseLessonBean> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ExcCourseseLessonBean item, int position, boolean isScrolling) {

        holder.setText(R.id.tv_name, item.getName());
        // A people value of 35 shows "35人学习过".
        holder.setText(R.id.tv_people_number, item.getPeople() + "人学习过");
        RelativeLayout mRlGotoStudy = holder.getView(R.id.rl_goto_study);
        RelativeLayout mLayoutBase = holder.getView(R.id.layout_base);
        RadiusImageView imageView=holder.getView(R.id.iv_cover);
        MyBitmapUtil.display(imageView,ShortKeyUtil.getUrl(item.getCover()));

        // The click goes on layout_base, not on rl_goto_study. rl_goto_study is looked up but gets
        // no listener here.
        mLayoutBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent introduceIntent = new Intent(mContext, ExcellentCoursesIntroduceActivity.class);
                introduceIntent.putExtra("id", item.getId());
                mContext.startActivity(introduceIntent);
            }
        });
    }

}
