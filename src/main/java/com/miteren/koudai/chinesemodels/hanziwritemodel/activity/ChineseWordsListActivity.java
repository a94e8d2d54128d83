/*
 * Shows the lessons of the current book as a grouped six-column grid titled with the book name
 * from shared preferences, and opens HanziWriteActivity for a tapped child item. bindRegisterData
 * fills both wordList and the adapter from the first entry of a ChineseAllWordInfoBean, and the
 * click handler reads wordList, so it must run before any item is tapped. A tapped child opens the
 * writing screen at once when the book is marked permanent in shared preferences; otherwise
 * lessons flagged as locked show a VipDialog instead.
 */
package com.miteren.koudai.chinesemodels.hanziwritemodel.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lzy.okgo.model.Response;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.hanziwritemodel.adapter.ChineseWordsListAdapter;
import com.miteren.koudai.chinesemodels.hanziwritemodel.bean.ChineseAllWordInfoBean;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.VipDialog;

import java.util.List;

public class ChineseWordsListActivity extends BaseActivity implements PostCallBack {
    private CustomTitleBar titleBar;
    private RecyclerView recyclerView;
    private ChineseWordsListAdapter adapter;
    private ChineseAllWordInfoBean bean;
    private List<ChineseAllWordInfoBean.ListBean> wordList;

    private ComfirmDialog dialog;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_words_main;

    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titleBar);
        // The bar background and the status bar are given the same green so the header reads as
        // one colour.
        titleBar.findViewById(R.id.bar_layout).setBackgroundResource(R.color.bright_green);
        setUpBarColor(R.id.titleBar,R.color.bright_green);
        ((TextView)titleBar.findViewById(R.id.tvMiddleTitle)).setText(SharedPreferencesUtil.getString(context,"chinese_home_book_name",""));
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        recyclerView = findViewById(R.id.rec);
        adapter = new ChineseWordsListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Six spans per row; the grouped adapter is passed in so the manager can lay out group and
        // child items.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(this, 6, adapter);//网格布局

        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // A permanent book skips the per-lesson lock check; both paths start
                // HanziWriteActivity with the same two extras.
                if (SharedPreferencesUtil.getBoolean(context,"book_ispermanent",false)){
                    // groupPosition indexes the lesson list of the first ListBean, the same list
                    // handed to the adapter in bindRegisterData, so grid groups and lessons line
                    // up one to one.
                    ChineseAllWordInfoBean.ListBean.LessonListBean lessonListBean = wordList.get(0).getLesson_list().get(groupPosition);
                    Intent intent = new Intent(ChineseWordsListActivity.this,HanziWriteActivity.class);
                    intent.putExtra("lessonListBean",lessonListBean);
                    // childPosition tells the writing screen which word of the lesson to start
                    // from.
                    intent.putExtra("childPosition",childPosition);
                    startActivity(intent);
                }else{
                    // Only an open value of 1 blocks the lesson; for example open 0 falls through
                    // to the else branch and opens the lesson.
                    if (wordList.get(0).getLesson_list().get(groupPosition).getOpen()==1){
                        VipDialog vipDialog = new VipDialog(context);
                        // The dialog can't be dismissed by tapping outside it.
                        vipDialog.setCanceledOnTouchOutside(false);
                        vipDialog.show();
                    }else{
                        ChineseAllWordInfoBean.ListBean.LessonListBean lessonListBean = wordList.get(0).getLesson_list().get(groupPosition);
                        Intent intent = new Intent(ChineseWordsListActivity.this,HanziWriteActivity.class);
                        intent.putExtra("lessonListBean",lessonListBean);
                        intent.putExtra("childPosition",childPosition);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The switch has no cases, so every response delivered here is ignored.
        switch (httpUrl) {

        }
    }
    /**
     * 绑定数据到界面
     */
    private void bindRegisterData(ChineseAllWordInfoBean bean) {
        // Only the first ListBean is shown; an empty list makes get(0) throw.
        wordList = bean.getList();
        adapter.setList(wordList.get(0).getLesson_list());
    }
}
