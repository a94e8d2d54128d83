/*
 * Binds one poem card per list entry: title, a dynasty-and-author line, the number of recitation
 * records, a finished mark, and five star icons filled according to today's recitation count. Each
 * card holds its own nested RecyclerView, backed by a new RecitePoetryRecordAdapter over that
 * entry's record list. Play taps from the inner adapter are passed outward with both the card
 * position and the record position through OnChildItemClickListener. Tapping the record header
 * flips the entry's is_expand flag and shows or hides the nested list.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean.RecitePoetryMainBean;
import com.miteren.koudai.utils.StringUtils;

import java.util.List;

/**
 * @Description: 背诵古诗列表适配器
 */
public class RecitePoetryListAdapter extends BaseRecyclerAdapter<RecitePoetryMainBean.ListBean> {

    /**
     * Kept so that each nested record adapter and its LinearLayoutManager can be built inside
     * convert.
     */
    private Context context;
    /**
     * A single outer listener, set after construction; while it is null, play taps inside records
     * are ignored.
     */
    private OnChildItemClickListener mOnChildItemClickListener;

    public RecitePoetryListAdapter(Context context, List<RecitePoetryMainBean.ListBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context = context;

    }

    /**
     * Called for each bound card; groupPosition is captured by the inner play callback so the
     * outer listener learns which card a record belongs to.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, final RecitePoetryMainBean.ListBean item, final int groupPosition, boolean isOpen) {

        //获取控件
        final TextView tvTitle = holder.getView(R.id.tv_title);
        final TextView tvAuthor = holder.getView(R.id.tv_author);
        RelativeLayout rlReciteRecord = holder.getView(R.id.rl_recite_record);
        TextView tvReciteRecordCount = holder.getView(R.id.tv_recite_record_count);
        final ImageView ivArraw = holder.getView(R.id.iv_arraw);
        final ImageView ivIsfinish = holder.getView(R.id.iv_isfinish);
        ImageView ivStarOne = holder.getView(R.id.iv_star_one);
        ImageView ivStarTwo = holder.getView(R.id.iv_star_two);
        ImageView ivStarThree = holder.getView(R.id.iv_star_three);
        ImageView ivStarFour = holder.getView(R.id.iv_star_four);
        ImageView ivStarFive = holder.getView(R.id.iv_star_five);
        //清空星星显示
        if (item.getToday_count() == 0) {
            ivStarOne.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarTwo.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarThree.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarFour.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarFive.setImageResource(R.mipmap.chinese_gushi_card_times2);
        }
        //显示1个星星
        if (item.getToday_count() == 1) {
            ivStarOne.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarTwo.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarThree.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarFour.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarFive.setImageResource(R.mipmap.chinese_gushi_card_times2);
        }
        //显示2个星星
        if (item.getToday_count() == 2) {
            ivStarOne.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarTwo.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarThree.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarFour.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarFive.setImageResource(R.mipmap.chinese_gushi_card_times2);
        }
        //显示3个星星
        if (item.getToday_count() == 3) {
            ivStarOne.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarTwo.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarThree.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarFour.setImageResource(R.mipmap.chinese_gushi_card_times2);
            ivStarFive.setImageResource(R.mipmap.chinese_gushi_card_times2);
        }
        //显示4个星星
        if (item.getToday_count() == 4) {
            ivStarOne.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarTwo.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarThree.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarFour.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarFive.setImageResource(R.mipmap.chinese_gushi_card_times2);
        }
        //显示5个星星
        if (item.getToday_count() == 5) {
            ivStarOne.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarTwo.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarThree.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarFour.setImageResource(R.mipmap.chinese_gushi_card_times1);
            ivStarFive.setImageResource(R.mipmap.chinese_gushi_card_times1);
        }
        final RecyclerView recyclerView = holder.getView(R.id.recyclerView);

        //给控件设置数据
        tvTitle.setText(item.getTitle());
        // The dynasty and the middle dot are added only when dynasty is non-empty; dynasty D and
        // author A give "D·A", while an empty dynasty shows just A.
        if (!StringUtils.isEmpty(item.getDynasty()))
            tvAuthor.setText(item.getDynasty() + "·" + item.getAuthor());
        else
            tvAuthor.setText(item.getAuthor());
        // The count is the size of the entry's record list, so getList() must not return null
        // here.
        tvReciteRecordCount.setText(item.getList().size()
                + "个背诵记录");
        // INVISIBLE rather than GONE keeps the mark's space reserved whether or not the entry is
        // finished.
        ivIsfinish.setVisibility(item.isIs_finish() ? View.VISIBLE : View.INVISIBLE);

        //设置列表适配器
        RecitePoetryRecordAdapter mReciteDetailAdapter = new RecitePoetryRecordAdapter(context,
                item.getList(), R.layout.item_recite_poetry_record);
        // A new inner adapter is built on every bind around this entry's own records, so a reused
        // card always lists the current item's records.
        mReciteDetailAdapter.setOnPlayBtnClickListener(new RecitePoetryRecordAdapter.OnPlayBtnClickListener() {
            @Override
            public void onPlayBtnClick(ImageView ivPlay, int childPosition) {
                // Turns the inner record position into a (groupPosition, childPosition) pair for
                // the outer listener.
                if (mOnChildItemClickListener != null)
                    mOnChildItemClickListener.OnChildItemClick(ivPlay, groupPosition, childPosition);
            }
        });
        recyclerView.setAdapter(mReciteDetailAdapter);
        // Each bind also installs a new vertical LinearLayoutManager for the nested list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ivArraw.setBackgroundResource(item.isIs_expand() ? R.mipmap.chinese_gushi_card_drop2 : R.mipmap.chinese_gushi_card_drop);
        recyclerView.setVisibility(item.isIs_expand() ? View.VISIBLE : View.GONE);

        //背诵记录展开关闭
        rlReciteRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the data item rather than the view, and it is flipped before
                // the branch reads it, so the first tap on a collapsed entry expands it. The drop2
                // arrow goes with the visible list and drop with the hidden one.
                item.setIs_expand(!item.isIs_expand());
                if (item.isIs_expand()) {
                    ivArraw.setBackgroundResource(R.mipmap.chinese_gushi_card_drop2);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    ivArraw.setBackgroundResource(R.mipmap.chinese_gushi_card_drop);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        mOnChildItemClickListener = onChildItemClickListener;
    }

    /**
     * Implemented by the host to play a record; ivPlay is the tapped record's play icon, and the
     * two positions locate the record as card index, then index within that card's list.
     */
    public interface OnChildItemClickListener {
        void OnChildItemClick(ImageView ivPlay, int groupPosition, int childPosition);
    }
}
