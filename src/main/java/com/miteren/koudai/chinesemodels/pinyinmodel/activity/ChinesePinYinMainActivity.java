/*
 * Sets up the pinyin overview screen. initView makes the title bar transparent and lets its left
 * button close the screen. initData builds seven fixed lists of pinyin strings and shows each one
 * in its own four-column grid, with six lists sharing PinyinAdapter and the hyphenated pairs using
 * ItemBiyibiAdapter. onViewClicked maps five text views to their matching knowledge-point
 * activities.
 */
package com.miteren.koudai.chinesemodels.pinyinmodel.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.pinyinmodel.adapter.ItemBiyibiAdapter;
import com.miteren.koudai.chinesemodels.pinyinmodel.adapter.PinyinAdapter;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChinesePinYinMainActivity extends BaseActivity {


    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvZhishidian1;
    TextView tvZhishidian2;
    TextView tvZhishidian3;
    TextView tvZhishidian4;
    TextView tvZhishidian5;
    RecyclerView recyclerViewShengmu;
    RecyclerView recyclerViewDanyunmu;
    RecyclerView recyclerViewFuyunmu;
    RecyclerView recyclerViewQianbiyunmu;
    RecyclerView recyclerViewHoubiyunmu;
    RecyclerView recyclerViewRenduyinjie;
    RecyclerView recyclerViewBiyibi;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chinese_pinyin_main;
    }

    @Override
    public void initView() {
        // The transparent colour is applied to the bar layout directly and passed to setUpBarColor
        // together with the title bar's id.
        barLayout.setBackgroundResource(R.color.trans);
        setUpBarColor(R.id.titleBar, R.color.trans);
        titleBar.setLeftClickListener(new CustomTitleBar.LeftClickListener() {
            @Override
            public void onLeftClick() {
                // The left button only finishes this activity.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        List<String> shengmu = new ArrayList<>();
        List<String> danyunmu = new ArrayList<>();
        List<String> fuyunmu = new ArrayList<>();
        List<String> qianbiyunmu = new ArrayList<>();
        List<String> houbiyunmu = new ArrayList<>();
        List<String> renduyinjie = new ArrayList<>();
        List<String> biyibi = new ArrayList<>();
        // Twenty-three entries, so the four-column grid shows six rows with three cells in the
        // last (23 = 5 × 4 + 3).
        shengmu.add("b");
        shengmu.add("p");
        shengmu.add("m");
        shengmu.add("f");
        shengmu.add("d");
        shengmu.add("t");
        shengmu.add("n");
        shengmu.add("l");
        shengmu.add("g");
        shengmu.add("k");
        shengmu.add("h");
        shengmu.add("j");
        shengmu.add("q");
        shengmu.add("x");
        shengmu.add("z");
        shengmu.add("c");
        shengmu.add("s");
        shengmu.add("zh");
        shengmu.add("ch");
        shengmu.add("sh");
        shengmu.add("r");
        shengmu.add("y");
        shengmu.add("w");
        // Six single-letter entries, including ü, which fill one full row of four and a second row
        // of two.
        danyunmu.add("a");
        danyunmu.add("o");
        danyunmu.add("e");
        danyunmu.add("i");
        danyunmu.add("u");
        danyunmu.add("ü");
        // Nine entries, laid out as rows of 4, 4 and 1.
        fuyunmu.add("ai");
        fuyunmu.add("ei");
        fuyunmu.add("ui");
        fuyunmu.add("ao");
        fuyunmu.add("ou");
        fuyunmu.add("iu");
        fuyunmu.add("ie");
        fuyunmu.add("üe");
        fuyunmu.add("er");
        // Five entries, giving one full row and a single cell on the next.
        qianbiyunmu.add("an");
        qianbiyunmu.add("en");
        qianbiyunmu.add("in");
        qianbiyunmu.add("un");
        qianbiyunmu.add("ün");
        // Four entries fill exactly one grid row.
        houbiyunmu.add("ang");
        houbiyunmu.add("eng");
        houbiyunmu.add("ing");
        houbiyunmu.add("ong");
        // Sixteen entries, which make four full rows.
        renduyinjie.add("zi");
        renduyinjie.add("ci");
        renduyinjie.add("si");
        renduyinjie.add("zhi");
        renduyinjie.add("chi");
        renduyinjie.add("shi");
        renduyinjie.add("ri");
        renduyinjie.add("yi");
        renduyinjie.add("wu");
        renduyinjie.add("yu");
        renduyinjie.add("ye");
        renduyinjie.add("yue");
        renduyinjie.add("yuan");
        renduyinjie.add("yin");
        renduyinjie.add("yun");
        renduyinjie.add("ying");
        // Twenty-two entries, each two strings joined by a hyphen such as "b-d". This list goes to
        // ItemBiyibiAdapter with its own item layout rather than to PinyinAdapter, and it takes
        // six grid rows (5 × 4 + 2).
        biyibi.add("b-d");
        biyibi.add("p-q");
        biyibi.add("m-n");
        biyibi.add("f-t");
        biyibi.add("h-n");
        biyibi.add("g-q");
        biyibi.add("m-w");
        biyibi.add("u-ü");
        biyibi.add("x-y");
        biyibi.add("h-k");
        biyibi.add("zi-zhi");
        biyibi.add("ci-chi");
        biyibi.add("si-shi");
        biyibi.add("lu-nu");
        biyibi.add("lü-nü");
        biyibi.add("ju-lü");
        biyibi.add("qu-nü");
        biyibi.add("xu-yu");
        biyibi.add("ao-ou");
        biyibi.add("ei-er");
        biyibi.add("ie-ei");
        biyibi.add("iu-ui");


        // Six grids share PinyinAdapter and R.layout.item_pinyin, so a change to that layout
        // affects all of them at once.
        PinyinAdapter shenmuAdapter = new PinyinAdapter(context, shengmu, R.layout.item_pinyin);
        PinyinAdapter danyunmuAdapter = new PinyinAdapter(context, danyunmu, R.layout.item_pinyin);
        PinyinAdapter fuyunmuAdapter = new PinyinAdapter(context, fuyunmu, R.layout.item_pinyin);
        PinyinAdapter qianbiyunmuAdapter = new PinyinAdapter(context, qianbiyunmu, R.layout.item_pinyin);
        PinyinAdapter houbiyunmuAdapter = new PinyinAdapter(context, houbiyunmu, R.layout.item_pinyin);
        PinyinAdapter renduyinjieAdapter = new PinyinAdapter(context, renduyinjie, R.layout.item_pinyin);
        ItemBiyibiAdapter biyibiAdapter = new ItemBiyibiAdapter(context, biyibi, R.layout.item_biyibi);

        // Each grid gets a fresh GridLayoutManager with span count 4, because one layout manager
        // instance cannot be attached to two RecyclerViews.
        recyclerViewShengmu.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewShengmu.setAdapter(shenmuAdapter);

        recyclerViewDanyunmu.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewDanyunmu.setAdapter(danyunmuAdapter);

        recyclerViewFuyunmu.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewFuyunmu.setAdapter(fuyunmuAdapter);

        recyclerViewQianbiyunmu.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewQianbiyunmu.setAdapter(qianbiyunmuAdapter);

        recyclerViewHoubiyunmu.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewHoubiyunmu.setAdapter(houbiyunmuAdapter);

        recyclerViewRenduyinjie.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewRenduyinjie.setAdapter(renduyinjieAdapter);

        recyclerViewBiyibi.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewBiyibi.setAdapter(biyibiAdapter);
    }


    /**
     * Picks the target activity from the clicked view's id among the five tv_zhishidian views; the
     * chosen intent is started after the switch.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_zhishidian1:
                intent = new Intent(context, PinyinKnowledgePoint1Activity.class);
                break;
            case R.id.tv_zhishidian2:
                intent = new Intent(context, PinyinKnowledgePoint2Activity.class);
                break;
            case R.id.tv_zhishidian3:
                intent = new Intent(context, PinyinKnowledgePoint3Activity.class);
                break;
            case R.id.tv_zhishidian4:
                intent = new Intent(context, PinyinKnowledgePoint4Activity.class);
                break;
            case R.id.tv_zhishidian5:
                intent = new Intent(context, PinyinKnowledgePoint5Activity.class);
                break;
        }
        startActivity(intent);
    }
}
