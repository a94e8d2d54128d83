/*
 * Checks where the launcher sends each kind of user. Each test gets the next screen's intent from
 * Home.throughGuide and checks its target. A new user goes to login, and a logged-in user goes
 * home. A logged-in user goes to the review screen while the backend's review switch is on.
 */
package com.miteren.koudai.start;

import android.content.Intent;

import com.miteren.koudai.Session;
import com.miteren.koudai.activity.LoginNewActivity;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.extracheckcontent.ExpandTestActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher GuideActivity loads the config, shows the guide pages and sends the user on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** ButterKnife's click debouncing re-enables clicks from the main looper: leave none pending */
    @After
    public void idle() {
        // Runs every task waiting on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void newUserGoesFromGuideToLogin() throws Exception {
        // No Session.login() has run, so the guide sends the user to login.
        Intent next = Home.throughGuide();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesFromGuideToHome() throws Exception {
        Session.login();
        Intent next = Home.throughGuide();
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the fallback if the extra is missing, so 0 proves the home tab was asked for.
        assertEquals(0, next.getIntExtra("HOME_INDEX", -1));
    }

    @Test
    public void loggedInUserGoesToTheReviewScreenWhileAStoreReviewsTheApp() throws Exception {
        Session.login();
        // Turns on the backend switch that sends logged-in users to the review screen. The finally
        // block turns it back to 0, so the other tests take the normal route even if this test
        // fails.
        Start.reviewSwitch("1");
        try {
            Intent next = Home.throughGuide();
            assertEquals(ExpandTestActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            Start.reviewSwitch("0");
        }
    }
}
