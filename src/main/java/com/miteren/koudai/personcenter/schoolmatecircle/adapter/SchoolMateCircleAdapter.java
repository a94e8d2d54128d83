/*
 * Fills each schoolmate-circle row with the author nickname and time, avatar and cover images,
 * subject text, a VIP frame and badge, and a divider that is hidden on the last row. The
 * BaseRecyclerAdapter base calls convert per position. convert also reads mList, which is the same
 * list the activity passes in and fills, so its size always matches the displayed data.
 */
package com.miteren.koudai.personcenter.schoolmatecircle.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.personcenter.schoolmatecircle.bean.SchoolMateBean;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.RadiusImageView;
import com.miteren.koudai.widget.RoundImageView;

import java.util.List;

public class SchoolMateCircleAdapter extends BaseRecyclerAdapter<SchoolMateBean> {
    /**
     * This list is kept to compare each position against the current size, so the final row can be
     * found.
     */
    private List<SchoolMateBean> mList;

    public SchoolMateCircleAdapter(Context context, List<SchoolMateBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.mList = mList;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, SchoolMateBean itemData, int position, boolean isScrolling) {
        // Every item must carry a user object, because its nickname, avatar and VIP flag are read
        // without a null check.
        holder.setText(R.id.tv_name, itemData.getUser().getNickname());
        holder.setText(R.id.tv_commit_time, itemData.getCommit_time());
        RadiusImageView ivCover = holder.getView(R.id.iv_cover);
        ImageView ivVipStatus = holder.getView(R.id.iv_vip_status);
        TextView tvContent = holder.getView(R.id.tv_content);
        RoundImageView ivIcon = holder.getView(R.id.iv_icon);
        View viewLine = holder.getView(R.id.view_line);
        ConstraintLayout clIconBg = holder.getView(R.id.cl_icon_bg);

        MyBitmapUtil.display(ivIcon, ShortKeyUtil.getUrl(itemData.getUser().getAvatar()));
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(itemData.getImage()));
        // When the subject is non-empty, the content is set by passing the subject, the 【 and
        // 】 delimiters, the target TextView and the color #2885FF to
        // StringUtils.includeWordChangeColor. Otherwise it is cleared, because row views are reused.
        if (!StringUtils.isEmpty(itemData.getSubject())) {
            StringUtils.includeWordChangeColor(itemData.getSubject(), "【", "】", tvContent, "#2885FF");
        } else {
            tvContent.setText("");
        }
        // Both branches set the frame and the badge because row views are reused, so a VIP row's
        // frame would otherwise carry over onto a non-VIP item.
        if (itemData.getUser().isIs_vip()) {
            clIconBg.setBackgroundResource(R.mipmap.vip_head_icon);
            ivVipStatus.setVisibility(View.VISIBLE);
        } else {
            clIconBg.setBackground(null);
            ivVipStatus.setVisibility(View.GONE);
        }

        // Only the last row hides its divider. For example, with 5 items, position 4 hides it and
        // positions 0 to 3 show it, and both branches are needed for the same reuse reason.
        if (position == mList.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
