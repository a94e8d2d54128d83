/*
 * The characters of a book by lesson (ChineseWordsListActivity): a header with the lesson's name,
 * then one cell per character. A lesson locked for non-VIP users (open == 1) shows a lock on its
 * header.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.hanziwritemodel.bean.ChineseAllWordInfoBean;

import java.util.List;

public class ChineseWordsListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Lesson order in this list is header order on screen, and each lesson's word_list supplies
     * its cells.
     */
    private List<ChineseAllWordInfoBean.ListBean.LessonListBean> list;

    public ChineseWordsListAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list without copying; notifyDataChanged redraws all groups.
     */
    public void setList(List<ChineseAllWordInfoBean.ListBean.LessonListBean> list) {
        this.list = list;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChineseAllWordInfoBean.ListBean.LessonListBean.WordListBean> words = list.get(groupPosition).getWord_list();
        // A lesson with a null word_list gets zero cells and shows just its header, so
        // onBindChildViewHolder never reaches a null list.
        return words == null ? 0 : words.size();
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
        return R.layout.adapter_chinese_words_list_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_chinese_words_list_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_header, list.get(groupPosition).getName());
        // Only open == 1 shows the lock, while 0, 2 or any other value hides it; setting
        // visibility both ways keeps a recycled header from showing a stale lock.
        holder.setVisible(R.id.iv_lock, list.get(groupPosition).getOpen() == 1);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Only the word's text is shown; its id is not used here.
        holder.setText(R.id.tv_word, list.get(groupPosition).getWord_list().get(childPosition).getWord());
    }
}
