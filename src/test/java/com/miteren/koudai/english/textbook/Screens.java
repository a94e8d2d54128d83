package com.miteren.koudai.english.textbook;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.utils.ACache;

/** Steps the tests of this part share: login, list rows, taps on a page image, played audio. */
final class Screens {

    private Screens() {
    }

    /**
     * a fresh user logged in as LoginNewActivity leaves it (token, the subjects' module states), with
     * the static-file key that TabActivity keeps (picture and sound addresses carry it)
     */
    static void login() throws Exception {
        Ui.enableTaps();
        Session.login();
        Ui.staticKey();
    }

    /** waits until the list shows n rows and returns row i */
    static View row(RecyclerView list, int n, int i) throws Exception {
        Async.waitFor(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() != n) {
                return false;
            }
            list.scrollToPosition(i);
            return list.getLayoutManager().findViewByPosition(i) != null;
        });
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** the fragment FragmentPagerAdapter keeps for page i of the pager */
    static Fragment page(FragmentActivity activity, int pagerId, int i) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + i);
    }

    /** taps the page image at a point given in the image's own pixels (as the sentence areas are) */
    static void tapImage(ImageView image, int x, int y) {
        Ui.idle(500);   // not a double tap
        Drawable d = image.getDrawable();
        float rx = d == null || d.getIntrinsicWidth() <= 0 ? 1f : (float) image.getWidth() / d.getIntrinsicWidth();
        float ry = d == null || d.getIntrinsicHeight() <= 0 ? 1f : (float) image.getHeight() / d.getIntrinsicHeight();
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * rx, y * ry, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x * rx, y * ry, 0));
    }

    /** whether the last address played (Ui.audio() notes them) is the static file at host/path, with the key TabActivity keeps */
    static boolean lastPlayed(String host, String path) {
        ACache cache = ACache.get(MyApplication.getContext());
        String url = host + path + "?id=" + cache.getAsString("Static_AccessKeyId") + "&key=" + cache.getAsString("Static_AccessKeySecret");
        return Ui.played().equals(url);
    }
}
