package com.miteren.koudai.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.GuideActivity;
import com.miteren.koudai.activity.LoginNewActivity;
import com.miteren.koudai.activity.TabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher GuideActivity loads the config, shows the guide pages and sends the user on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** ButterKnife's click debouncing re-enables clicks from the main looper: leave none pending */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** pages the guide, taps the last page's button, and returns the screen it starts */
    private static Intent throughGuide() throws Exception {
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

    @Test
    public void newUserGoesFromGuideToLogin() throws Exception {
        Intent next = throughGuide();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesFromGuideToHome() throws Exception {
        Session.login();
        Intent next = throughGuide();
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("HOME_INDEX", -1));
    }
}
