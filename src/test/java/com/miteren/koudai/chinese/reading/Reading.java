package com.miteren.koudai.chinese.reading;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.HomeFragment;
import com.miteren.koudai.fragment.home.HomeChineseFragment;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** This part's screens as the tests reach them: the Chinese home page, lists, texts. */
final class Reading {

    /** the screens a test opened, destroyed after it (their EventBus registrations end) */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Reading() {
    }

    static void fresh() {
        Ui.fresh();
        // the text player is a singleton too: an earlier app's player goes with it
        org.robolectric.util.ReflectionHelpers.setStaticField(com.ywl5320.libmusic.WlMusic.class, "instance", null);
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        OPEN.clear();
    }

    /** every address played is a clip of this length (noted in Ui.PLAYED) */
    static void media(int ms) {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            Ui.PLAYED.add(org.robolectric.util.ReflectionHelpers.getField(source, "dataSource").toString());
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(ms, 0);
        });
    }

    /** a fresh user logged in, TabActivity opened as the login opens it, its Chinese page loaded */
    static HomeChineseFragment home() throws Exception {
        Session.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        TabActivity tab = open(TabActivity.class, new Intent().putExtra("HOME_INDEX", 0));
        Async.waitFor(() -> tab.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) tab.getSupportFragmentManager().findFragmentById(R.id.content);
        ViewPager pager = home.getView().findViewById(R.id.v_pager);
        HomeChineseFragment chinese = (HomeChineseFragment) pager.getAdapter().instantiateItem(pager, 1);
        Async.waitFor(() -> chinese.getView() != null && text(chinese.getView(), R.id.tv_lesson_name).length() > 0);
        return chinese;
    }

    /** taps entry i of one of the Chinese home's module grids and opens the screen it starts */
    static <T extends Activity> T enter(HomeChineseFragment home, int grid, int i, Class<T> type) throws Exception {
        Ui.tapRow(home.getView().findViewById(grid), i);
        return follow(home.getActivity(), type);
    }

    static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** the screen the activity started (once it has), asserted to be of this type, opened */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // system screens (the permissions TabActivity asks for) are passed over
        Async.waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().startsWith("com.miteren.koudai."))) {
                shadowOf(from).getNextStartedActivity();
                i = shadowOf(from).peekNextStartedActivity();
            }
            return i != null;
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        OPEN.add(c);
        return c.get();
    }

    /** the list of a pull-to-refresh page once it has n rows */
    static RecyclerView list(View page, int n) throws Exception {
        return list(page, R.id.swipeRefreshRecyclerView, n);
    }

    /** the list of the pull-to-refresh view of this id once it has n rows */
    static RecyclerView list(View page, int id, int n) throws Exception {
        SwipeRefreshRecyclerView swipe = page.findViewById(id);
        RecyclerView list = swipe.getScrollView();
        Async.waitFor(() -> Ui.rows(list) == n);
        return list;
    }

    /** the row view of a list at a position, scrolled to and laid out */
    static View row(RecyclerView list, int position) throws Exception {
        Async.waitFor(() -> Ui.rows(list) > position);
        list.scrollToPosition(position);
        Async.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // the next frame lays the list out
            return !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** taps the row of a list at a position */
    static void tapRow(RecyclerView list, int position) throws Exception {
        Ui.tap(row(list, position));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** the fragment that a pager shows at a position */
    static Fragment page(ViewPager pager, int position) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** the view under root whose text is this one */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
