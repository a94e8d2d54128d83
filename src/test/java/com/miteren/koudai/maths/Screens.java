package com.miteren.koudai.maths;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.miteren.koudai.fragment.home.HomeMathFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opening the maths screens as the app starts them, the user's taps, and what the screens show. */
final class Screens {

    private Screens() {
    }

    /**
     * A fresh user logged in, TabActivity opened as the login opens it, and its maths page
     * (HomeMathFragment) once it has loaded its book and units.
     */
    static HomeMathFragment home() throws Exception {
        Session.login();
        Ui.audio();                                     // taps play their key sounds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class).putExtra("HOME_INDEX", 0);
        TabActivity tab = open(TabActivity.class, intent);
        Async.waitFor(() -> tab.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) tab.getSupportFragmentManager().findFragmentById(R.id.content);
        ViewPager pager = home.getView().findViewById(R.id.v_pager);
        HomeMathFragment maths = (HomeMathFragment) pager.getAdapter().instantiateItem(pager, 3);
        Async.waitFor(() -> maths.getView() != null && Ui.text(maths.getView(), R.id.tv_unit_name).length() > 0);
        return maths;
    }

    /** taps entry i of one of the maths home's entry grids, and opens the screen it starts */
    static <T extends Activity> T enter(HomeMathFragment home, int grid, int i, Class<T> type) throws Exception {
        RecyclerView entries = home.getView().findViewById(grid);
        Ui.tap(row(entries, entries.getAdapter().getItemCount(), i));
        return follow(home.getActivity(), type);
    }

    /** the screens opened by this test, so that they end as the system ends them */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        closeFinished();
        ActivityController<T> screen = Robolectric.buildActivity(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup();
        OPEN.add(screen);
        return screen.get();
    }

    /** the screen turned: the opened activity re-created as the system re-creates it */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T turn(T screen) {
        for (ActivityController<?> c : OPEN) {
            if (c.get() == screen) {
                return (T) c.recreate().get();
            }
        }
        throw new AssertionError("not opened: " + screen);
    }

    /** destroys the screens that have finished (as the system does; their EventBus registrations end) */
    static void closeFinished() {
        for (Iterator<ActivityController<?>> i = OPEN.iterator(); i.hasNext(); ) {
            ActivityController<?> screen = i.next();
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                i.remove();
            }
        }
    }

    /** destroys every screen the test opened (run after each test: no screen outlives its test) */
    static void closeAll() {
        for (ActivityController<?> screen : OPEN) {
            screen.get().finish();
        }
        closeFinished();
    }

    /** the activity the screen started next, which must be of the given type, opened from its intent */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        // TabActivity asks for permissions meanwhile (system and library screens): not the app's steps
        Async.waitFor(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().startsWith("com.miteren.koudai.")) {
                    next.set(i);
                    return true;
                }
            }
            return false;
        });
        assertEquals(type.getName(), next.get().getComponent().getClassName());
        return open(type, next.get());
    }

    /** the text a FlexibleRichTextView shows */
    static String formula(View frtv) {
        return ((TextView) ((ViewGroup) frtv).getChildAt(0)).getText().toString();
    }

    /** the fragment of the page the pager shows */
    static Fragment page(ViewPager pager) {
        return page(pager, pager.getCurrentItem());
    }

    /** the fragment of page i of the pager */
    static Fragment page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** the row view of the adapter position, once the list has n rows and is laid out */
    static View row(RecyclerView list, int n, int position) throws Exception {
        Async.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        Ui.layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }
}
