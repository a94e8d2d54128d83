/*
 * The notebook of written characters (ChineseNotePadActivity), grouped: a header with the
 * character, then one cell per written copy showing its picture (HanZiItem.imgdata, Base64 PNG).
 * In edit mode (the item's isedit is false, see the activity) each cell shows its selection mark,
 * selected or not.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.hanziwritemodel.bean.HanZiItem;
import com.miteren.koudai.chinesemodels.hanziwritemodel.bean.HanZiItem1;
import com.miteren.koudai.chinesemodels.hanziwritemodel.utils.BitmapUtil;

import java.util.List;

public class ChineseNotePadAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Null until setList is called; the group count treats that as empty, and the other methods
     * index into the list only when that count is above zero.
     */
    private List<HanZiItem1> list;

    public ChineseNotePadAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list itself, not a copy, and notifyDataChanged rebuilds every group;
     * edits made to that list later show only after another setList or notify call.
     */
    public void setList(List<HanZiItem1> list) {
        this.list = list;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each HanZiItem1 needs a non-null hanZiItems list, since size() is called on it without a
        // check.
        return list.get(groupPosition).getHanZiItems().size();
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
        return R.layout.adapter_chinese_note_pad_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer is ever built because hasFooter is false for every group, so this 0 is never
        // inflated.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_chinese_note_pad_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_header, list.get(groupPosition).getWord());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        HanZiItem item = list.get(groupPosition).getHanZiItems().get(childPosition);
        ImageView ivWord = holder.get(R.id.iv_word);
        // The picture is rebuilt from the stored string on every bind, so each scroll back to a
        // cell decodes it again; nothing is cached here.
        ivWord.setImageBitmap(BitmapUtil.convertStringToIcon(item.getImgdata()));
        holder.setVisible(R.id.iv_select_status, !item.isIsedit());
        // Visibility and background are both set on every bind, so a recycled holder never keeps
        // the previous cell's selection mark.
        holder.setBackgroundRes(R.id.iv_select_status, item.isIsselect() ? R.mipmap.note_pad_select : R.mipmap.note_pad_unselect);
    }
}
