/*
 * Shows phonetic symbols in groups: each group has a coloured header, and its child rows carry a
 * progress bar that reflects a stored score for that symbol. The groups list passed to the
 * constructor is kept as given and read on every count and bind. Scores are read from shared
 * preferences under a key built from the child text, so whatever writes those keys decides how the
 * bars look. Every group has a header and none has a footer.
 */
package com.miteren.koudai.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ChildEntity;
import com.miteren.koudai.Bean.GroupEntity;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * <p>描述：分组列表适配器</p>
 */
public class NoFooterAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Read directly on every call, not copied; a null list gives zero groups.
     */
    protected ArrayList<GroupEntity> mGroups;
    Context context;

    public NoFooterAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        this.mGroups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ChildEntity> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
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
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Not inflated, because hasFooter returns false for every group.
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        // Header colours repeat in a cycle of four (green, blue, yellow, red) for groups 0 to 8. A
        // group at position 9 or above matches no case and keeps whatever background its view
        // already has.
        switch (groupPosition) {
            case 0:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.green_5FC6B1));
                break;
            case 1:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.blue_57AEFE));
                break;
            case 2:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.yellow_F6A730));
                break;
            case 3:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.red_FB6D55));
                break;
            case 4:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.green_5FC6B1));
                break;

            case 5:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.blue_57AEFE));
                break;
            case 6:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.yellow_F6A730));
                break;
            case 7:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.red_FB6D55));
                break;
            case 8:
                holder.setBackgroundColor(R.id.tv_header, context.getResources().getColor(R.color.green_5FC6B1));
                break;
        }
        // The header text is set after the colour, for every group, whether or not the switch
        // matched.
        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_header, entity.getHeader());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        ChildEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_child, entity.getChild());

        TextView view = holder.get(R.id.tv_child);
        ProgressBar mProgressBar = holder.get(R.id.progress_bar);

        // With a maximum of 10, a stored score of 10 fills the bar.
        mProgressBar.setMax(10);
        // Slashes are removed to form the preference key, so child text "/ei/" reads the key
        // "WordPhoneei". A missing key reads as 0, which shows an empty blue bar.
        String phone = entity.getChild().replaceAll("/", "");
        Logger.e("音标为"+phone);
        int anInt = SharedPreferencesUtil.getInt(context, "WordPhone" + phone, 0);

        // Negative scores show their magnitude in red, so -3 gives progress 3 on the red drawable.
        if (anInt < 0) {
            mProgressBar.setProgress(0- anInt);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_red));
        }
        // Scores from 0 to 10 show as they are in blue, and anything above 10, say 15, is capped
        // at 10, also in blue. Exactly one of the three branches runs for any value.
        if (anInt >= 0 && anInt<=10) {
            mProgressBar.setProgress(anInt);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_blue));
        }
        if (anInt>10){
            mProgressBar.setProgress(10);
            mProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_blue));

        }


    }
}
