/*
 * Binds each recitation record row: it shows the commit time and always resets the icon to the
 * play image. A tap anywhere on the row's base layout, not just on the icon, calls the single
 * OnPlayBtnClickListener with the icon view and the row position. RecitePoetryListAdapter installs
 * that listener so it can forward the tap upward.
 */
package com.miteren.koudai.chinesemodels.poetry.recitepoetry.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.poetry.recitepoetry.bean.RecitePoetryRecordBean;

import java.util.List;

/**
 * @Description: 背诵详情适配器
 */
public class RecitePoetryRecordAdapter extends BaseRecyclerAdapter<RecitePoetryRecordBean> {

    private OnPlayBtnClickListener mOnPlayBtnClickListener;

    public RecitePoetryRecordAdapter(Context context, List<RecitePoetryRecordBean> list, int mLayoutId) {
        super(context, list, mLayoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, final RecitePoetryRecordBean item, final int position, boolean isOpen) {
        //获取控件
        TextView tvCommitTime = holder.getView(R.id.tv_commit_time);//提交时间
        RelativeLayout layoutBase = holder.getView(R.id.layout_base);
        final ImageView ivPlay = holder.getView(R.id.iv_play);

        //数据
        ivPlay.setImageResource(R.mipmap.chinese_gushi_card_play);
        tvCommitTime.setText(item.getCommit_time());
        //播放按钮监听
        layoutBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap does nothing; the position passed on is the
                // one captured when the row was bound.
                if (mOnPlayBtnClickListener != null)
                    mOnPlayBtnClickListener.onPlayBtnClick(ivPlay, position);
            }
        });
    }

    public void setOnPlayBtnClickListener(OnPlayBtnClickListener onPlayBtnClickListener) {
        mOnPlayBtnClickListener = onPlayBtnClickListener;
    }

    public interface OnPlayBtnClickListener {
        void onPlayBtnClick(ImageView iv_play, int position);
    }
}
