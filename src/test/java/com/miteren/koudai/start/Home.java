package com.miteren.koudai.start;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.GuideActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.HomeFragment;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The start's screens as the tests reach them: the home after a login, views found by their text. */
final class Home {

    private Home() {
    }

    /** a fresh user logged in, TabActivity opened as the login opens it, the Chinese page loaded */
    static TabActivity open() throws Exception {
        Session.login();
        return show();
    }

    /** TabActivity opened for the logged-in user as the login opens it, the Chinese page loaded */
    static TabActivity show() throws Exception {
        Ui.grantPermissions();
        Ui.audio();                                     // the tab taps play their key sound
        TabActivity tab = Ui.tab();
        Async.waitFor(() -> page(tab, 1) != null && !Ui.text(page(tab, 1), R.id.tv_lesson_name).isEmpty());
        // TabActivity asks for the overlay permission first (the eye-protection pop floats over other apps)
        Intent first = shadowOf(tab).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", first.getAction());
        assertNull(shadowOf(tab).getNextStartedActivity());
        return tab;
    }

    static HomeFragment home(TabActivity tab) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    /** the view of the home's subject page: 0 推荐, 1 语文, 2 英语, 3 数学, 4 拓展 */
    static View page(TabActivity tab, int index) {
        Fragment f = home(tab).getChildFragmentManager().getFragments().size() > index
                ? fragment(tab, index) : null;
        return f == null ? null : f.getView();
    }

    static Fragment fragment(TabActivity tab, int index) {
        android.support.v4.view.ViewPager pager = home(tab).getView().findViewById(R.id.v_pager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** taps the list item showing the text (the item view carries the list's click listener) */
    static void tapItem(View root, String text) {
        View v = Ui.withText(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** pages the guide, taps the last page's button, and returns the screen it starts */
    static Intent throughGuide() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.loading_pager);
        Async.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertNull(startButton(pager));
        pager.setCurrentItem(3, false);
        Async.waitFor(() -> startButton(pager) != null);
        startButton(pager).performClick();
        return shadowOf(guide).getNextStartedActivity();
    }

    /** the start button of the pages the pager holds, if one shows it (only the last page does) */
    private static View startButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.text_pager);
            if (button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }
}
