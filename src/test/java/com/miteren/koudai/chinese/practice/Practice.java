package com.miteren.koudai.chinese.practice;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.HomeFragment;
import com.miteren.koudai.fragment.home.HomeChineseFragment;

import org.robolectric.RuntimeEnvironment;

/** The Chinese practice screens as the user reaches them, and what their question pages show. */
final class Practice {

    private Practice() {
    }

    /** a fresh user logged in, TabActivity opened as the login opens it, its Chinese page loaded */
    static HomeChineseFragment home() throws Exception {
        Session.login();
        TabActivity tab = Ui.start(TabActivity.class, new Intent().putExtra("HOME_INDEX", 0));
        Async.waitFor(() -> tab.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) tab.getSupportFragmentManager().findFragmentById(R.id.content);
        ViewPager pager = home.getView().findViewById(R.id.v_pager);
        HomeChineseFragment chinese = (HomeChineseFragment) pager.getAdapter().instantiateItem(pager, 1);
        Async.waitFor(() -> chinese.getView() != null && text(chinese.getView(), R.id.tv_lesson_name).length() > 0);
        return chinese;
    }

    /** taps entry i of one of the Chinese home's entry grids */
    static void enter(HomeChineseFragment home, int grid, int i) {
        Ui.tapRow((RecyclerView) home.getView().findViewById(grid), i);
    }

    /** the view of question page i of a test's pager, once the questions have arrived */
    static View page(ViewPager pager, int i) throws Exception {
        Async.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > i
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** taps the row of the list (by id) under root */
    static void row(View root, int list, int position) {
        Ui.tapRow((RecyclerView) root.findViewById(list), position);
    }

    /** taps the view (by id) inside the row of the list (by id) under root */
    static void inRow(View root, int list, int position, int id) {
        Ui.tap(Ui.row((RecyclerView) root.findViewById(list), position).findViewById(id));
    }

    static String context() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }
}
