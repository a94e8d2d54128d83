/*
 * Binds the character cells of a write-in exercise, each a PointView that can show a stored stroke
 * path. In review mode (isParsing) it shows the stored strokes and marks each written answer right
 * or wrong. Otherwise showError chooses between answer marking and selection marking, and taps are
 * wired to the WriteWordView so the tapped cell can be written.
 */
package com.miteren.koudai.chinesemodels.prictice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.chinesemodels.prictice.widget.WriteWordView;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.PointView;

import java.util.List;

public class ChineseWordViewAdapter extends BaseRecyclerAdapter<OldTopicBean.ObjResultBean> {

    private WriteWordView writeWordView;
    private int groupPosition;
    private Context context;
    private boolean isParsing;
    private boolean showError;

    public ChineseWordViewAdapter(Context context, WriteWordView writeWordView, List<OldTopicBean.ObjResultBean> list, int groupPosition, int layoutId, boolean showError, boolean isParsing) {
        super(context, list, layoutId);
        this.context = context;
        this.groupPosition = groupPosition;
        this.writeWordView = writeWordView;
        this.showError = showError;
        this.isParsing = isParsing;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final OldTopicBean.ObjResultBean item, final int position, boolean isScrollIdle) {

        //拼音
        TextView tvSpell = holder.getView(R.id.tv_spell);
        //中文
        final PointView tvWord = holder.getView(R.id.tv_word);

        // In review mode the right/wrong check runs after the prefilled-word block. An item with
        // both a given word and a written answer therefore ends with the right/wrong background.
        if (isParsing) {
            if (!StringUtils.isEmpty(item.getPointPath())) {
                tvWord.setPointPath(item.getPointPath());
            }

            if (!StringUtils.isEmpty(item.getSpell())) {
                tvSpell.setText(item.getSpell());
            } else {
                tvSpell.setText("");
            }
            //设置填空文字
            if (!StringUtils.isEmpty(item.getWord())) {
                tvWord.setEnabled(false);
                tvWord.setBackground(null);
                tvWord.setText(item.getWord());

            }
            if (!StringUtils.isEmpty(item.getMyword())) {
                // An answer counts as right only when myword equals trueword exactly. For example,
                // myword "a" against trueword "a" picks sgs_121, and anything else picks sgs_130.
                if (item.getMyword().equals(item.getTrueword())) {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));

                } else {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
                }
            }
        } else {
            if (!StringUtils.isEmpty(item.getPointPath())) {
                tvWord.setPointPath(item.getPointPath());
            }
            if (!StringUtils.isEmpty(item.getSpell())) {
                tvSpell.setText(item.getSpell());
            } else {
                tvSpell.setText("");
            }

            // showError switches the cell from selection marking by isSelect to answer checking.
            // With no written answer, the background is not changed in this branch.
            if (showError) {
                if (!StringUtils.isEmpty(item.getMyword())) {
                    if (item.getMyword().equals(item.getTrueword())) {
                        tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));

                    } else {
                        tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_130));
                    }
                }
            } else {
                if (item.isSelect()) {

                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_122));
                } else {
                    tvWord.setBackground(context.getResources().getDrawable(R.mipmap.sgs_121));

                }

            }
            //设置填空文字
            if (!StringUtils.isEmpty(item.getWord())) {
                // Here the prefilled-word block runs last, so a given word always ends with no
                // background, replacing the mark set above. Its cell is disabled, so taps on it
                // are not handled.
                tvWord.setEnabled(false);
                tvWord.setBackground(null);
                tvWord.setText(item.getWord());
            } else {
                tvWord.setEnabled(true);
            }
            tvWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // freshView runs before showWriteBoard. Both receive the item plus the group
                    // and row positions that identify this cell.
                    writeWordView.freshView(item, groupPosition, position);
                    writeWordView.showWriteBoard(item, groupPosition, position);
                }
            });

        }


    }

}
