package com.miteren.koudai.chinese.practice;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.HomeFragment;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.miteren.koudai.utils.OkgoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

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

    /** the next screen of the app started (system pages passed over), null if none */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().startsWith("com.miteren.koudai."))) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** taps the row of the list (by id) under root */
    static void row(View root, int list, int position) {
        Ui.tapRow((RecyclerView) root.findViewById(list), position);
    }

    /** taps the view (by id) inside the row of the list (by id) under root */
    static void inRow(View root, int list, int position, int id) {
        Ui.tap(Ui.row((RecyclerView) root.findViewById(list), position).findViewById(id));
    }

    /** hands in a test of the kind (0 unit, 1 before, 2 after) as its screen does: {id, result, is_true} per topic */
    static void handIn(int type, int lid, Object... answers) throws Exception {
        List<PostResultBean> list = new ArrayList<>();
        for (int i = 0; i < answers.length; i += 3) {
            PostResultBean r = new PostResultBean();
            r.setId((Integer) answers[i]);
            r.setResult((String) answers[i + 1]);
            r.setIs_true((Boolean) answers[i + 2]);
            list.add(r);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject", "cn");
        map.put("lid", lid + "");
        map.put("second", "30");
        map.put("type", type + "");
        map.put("result_list", list);
        AtomicBoolean done = new AtomicBoolean();
        OkgoUtil.getInstance().postObject("http://api.study-app.example:81/chinese/test/post_history/", map, (response, url) -> done.set(true));
        Async.waitFor(done::get);
    }
}
