/*
 * Starts the app as the system launcher would and prints what the first screen shows. It resolves
 * the package's launcher activity and builds it through Robolectric's lifecycle. It then pumps the
 * main looper for about three seconds of real time and prints the application class, the activity
 * class and an indented tree of visible texts and hints. Last, it prints any screen the activity
 * started. print walks the view tree and uses currentPage so a ViewPager contributes only its page
 * on show.
 */
package com.miteren.koudai;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric (README: `mvn -q test -Dtest=StartApp`): launches the
 * manifest's launcher activity under the manifest's application class against the backend
 * stand-in, runs the main looper and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Limiting the intent to this package keeps other apps' launchers out of the query; get(0)
        // takes the first match and throws if the manifest declares none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL).get(0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() carries the activity through create, start, resume and visible, so its views
        // exist before the looper runs.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // idle() runs only what is already queued, and replies from other threads arrive later;
        // idling every 50 ms for 3000 ms of wall time lets them land and run.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("application: " + activity.getApplication().getClass().getName());
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        // getNextStartedActivity takes the first intent the screen started, such as a splash
        // screen forwarding to a login.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("next screen: " + next.getComponent().getClassName());
        }
    }

    /** the page of the pager on show (the pager also holds its neighbours) */
    private static View currentPage(ViewPager pager) {
        // Page views are not kept in item order, so the page on show is the child whose left edge
        // equals the pager's scroll; with pages 480 wide and scrollX 960, the child at left 960 is
        // item 3.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Mid-scroll or before layout, no child sits exactly at the scroll offset; print then
        // shows the page count but no page.
        return null;
    }

    private static void print(View view, String indent) {
        // An INVISIBLE or GONE view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A hint prints in brackets only when the text is empty; an empty TextView without a hint
        // prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + "[" + ((TextView) view).getHint() + "]");
        }
        // The item number is shown 1-based, and the early return keeps the neighbouring pages the
        // pager also holds out of the output.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            System.out.println(indent + "page " + (((ViewPager) view).getCurrentItem() + 1) + " of "
                    + ((ViewPager) view).getAdapter().getCount());
            View page = currentPage((ViewPager) view);
            if (page != null) {
                print(page, indent + "  ");
            }
            return;
        }
        // Children keep the parent's indent; only pager pages indent deeper.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
