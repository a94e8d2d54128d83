/*
 * Shows two fixed grids of entry images, one Chinese and one English, each two columns wide.
 * initData builds a list of mipmap ids for each grid, wraps it in a WorksWallAdapter and attaches
 * a click listener that switches on position. A Chinese tap only shows a toast, while an English
 * tap opens a works screen with "from_my_work" set to 1. The title bar's left button finishes the
 * activity.
 */
package com.miteren.koudai.personcenter.workswall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.miteren.koudai.R;
import com.miteren.koudai.activity.EnglishMyWorksActivity;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.englishmodels.enspokenprictice.EnDailySpokenMyWorksActivity;
import com.miteren.koudai.personcenter.workswall.adapter.WorksWallAdapter;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class WorksWallMainActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.recyclerView_chinese)
    RecyclerView mRecyclerViewChinese;
    @BindView(R.id.recyclerView_english)
    RecyclerView mRecyclerViewEnglish;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_works_wall_main;
    }

    @Override
    public void initView() {
        // The bar layout background and the title bar color both use blue_works_wall, so changing
        // only one of them gives the header two colors.
        barLayout.setBackgroundResource(R.color.blue_works_wall);
        setUpBarColor(R.id.titleBar, R.color.blue_works_wall);
        titleBar.setLeftClickListener(this);

    }

    @Override
    public void initData() {
        // The items are drawable resource ids, and the click listener acts on their list position,
        // so reordering the ids also changes which action each tile triggers.
        List<Integer> list_chinese = new ArrayList<>();
        list_chinese.add(R.mipmap.chinese_zuowen);
        WorksWallAdapter chineseAdapter = new WorksWallAdapter(context, list_chinese, R.layout.item_works_wall);
        chineseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // This list has only position 0, and tapping it shows a toast instead of opening a
                // screen.
                if (position == 0) {
                    ToastUtil.showTextToast("作文投稿");
                }
            }
        });
        // With a span count of 2, the single Chinese tile fills half a row, while the two English
        // tiles share one row.
        mRecyclerViewChinese.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerViewChinese.setAdapter(chineseAdapter);

        List<Integer> list_english = new ArrayList<>();
        list_english.add(R.mipmap.english_kouyuceping);
        list_english.add(R.mipmap.english_richangkouyu);
        WorksWallAdapter englishAdapter = new WorksWallAdapter(context, list_english, R.layout.item_works_wall);
        englishAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // intent stays null for any position other than 0 or 1, so a tile added to
                // list_english does nothing until a branch here handles it.
                Intent intent = null;
                if (position == 0) {
                    intent = new Intent(context, EnglishMyWorksActivity.class);
                    intent.putExtra("from_my_work", 1);
                } else if (position == 1) {
                    intent = new Intent(context, EnDailySpokenMyWorksActivity.class);
                    intent.putExtra("from_my_work", 1);
                }
                if (intent != null)
                    startActivity(intent);
            }
        });
        mRecyclerViewEnglish.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerViewEnglish.setAdapter(englishAdapter);
    }


    @Override
    public void onLeftClick() {
        finish();
    }
}
