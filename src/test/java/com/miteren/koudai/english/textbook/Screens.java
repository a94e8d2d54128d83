package com.miteren.koudai.english.textbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.Bean.AuthorizationBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.HomeFragment;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of this part share: login, the English home, list rows, taps on a page image, played audio. */
final class Screens {

    private Screens() {
    }

    /**
     * a fresh user logged in as LoginNewActivity leaves it (token, the subjects' module states), with
     * the static-file key that TabActivity keeps (picture and sound addresses carry it)
     */
    static void login() throws Exception {
        enableClicks();
        Session.login();
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", "cn");
        String status = AesUtils.getDecrypt(Session.post("http://api.learning-app.example:81/universal/get_model_status/", params));
        SharedPreferencesUtil.putString(MyApplication.getContext(), "model_status_json", status);
        AuthorizationBean sts = GsonUtil.GsonToBean(AesUtils.getDecrypt(Session.post("http://api.learning-app.example:81/get_static_sts_authorize/", new HashMap<>())), AuthorizationBean.class);
        ACache.get(MyApplication.getContext()).put("Static_AccessKeyId", sts.getAccessKeyId(), sts.getSecond());
        ACache.get(MyApplication.getContext()).put("Static_AccessKeySecret", sts.getAccessKeySecret(), sts.getSecond());
    }

    /**
     * ButterKnife takes clicks again once a runnable it posted has run; Robolectric drops what is
     * left in the main looper when a test ends, so a test ending on a click leaves later tests'
     * clicks ignored. This sets back what that runnable would have set.
     */
    private static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** TabActivity's home with its English page, once the English home has loaded its book and units */
    static HomeEnglishFragment englishHome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class).putExtra("HOME_INDEX", 0);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
        Async.waitFor(() -> tab.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) tab.getSupportFragmentManager().findFragmentById(R.id.content);
        HomeEnglishFragment english = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeEnglishFragment) {
                english = (HomeEnglishFragment) f;
            }
        }
        while (shadowOf(tab).getNextStartedActivity() != null) {
            // TabActivity asks for the overlay permission: not a screen of the app
        }
        View view = english.getView();
        Async.waitFor(() -> ((TextView) view.findViewById(R.id.tv_unit_name)).length() > 0);
        return english;
    }

    /** the activity the screen started last, built and set up */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** the intent of the activity the screen started last, checked for its class */
    static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * taps a view whose click listener is ButterKnife's: it takes one click until a runnable it posts
     * to the main looper has run, so the looper runs before and after the tap
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** the text of a view found under the given one */
    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** the fragment FragmentPagerAdapter keeps for page i of the pager */
    static Fragment page(FragmentActivity activity, int pagerId, int i) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + i);
    }

    /** taps the page image at a point given in the image's own pixels (as the sentence areas are) */
    static void tapImage(ImageView image, int x, int y) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // not a double tap
        Drawable d = image.getDrawable();
        float rx = d == null || d.getIntrinsicWidth() <= 0 ? 1f : (float) image.getWidth() / d.getIntrinsicWidth();
        float ry = d == null || d.getIntrinsicHeight() <= 0 ? 1f : (float) image.getHeight() / d.getIntrinsicHeight();
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x * rx, y * ry, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x * rx, y * ry, 0));
    }

    /** lets the MediaPlayer shadow play any address, noting each address set on a player */
    static void noteAudio(List<DataSource> played) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /** whether the last address played is the static file at host/path, with the key TabActivity keeps */
    static boolean lastPlayed(List<DataSource> played, String host, String path) {
        ACache cache = ACache.get(MyApplication.getContext());
        String url = host + path + "?id=" + cache.getAsString("Static_AccessKeyId") + "&key=" + cache.getAsString("Static_AccessKeySecret");
        return !played.isEmpty() && played.get(played.size() - 1).equals(DataSource.toDataSource(url));
    }
}
