package com.miteren.koudai;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miteren.koudai.Bean.AuthorizationBean;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.fragment.HomeFragment;
import com.miteren.koudai.fragment.home.HomeEnglishFragment;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.GsonUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do on screen: start screens, follow navigation, tap rows, read texts. */
public final class Ui {

    /** every address set on a MediaPlayer since audio() */
    public static final List<String> PLAYED = Collections.synchronizedList(new ArrayList<String>());

    private Ui() {
    }

    /** the address played last ("" when none) */
    public static String played() {
        synchronized (PLAYED) {
            return PLAYED.isEmpty() ? "" : PLAYED.get(PLAYED.size() - 1);
        }
    }

    /**
     * Before and after each test: the app's process-wide singletons that outlive a Robolectric
     * app (the default EventBus with the subscribers and sticky events of earlier screens, the
     * shared MediaPlayManager of an earlier app) start afresh, the microphone is silent, audio plays.
     */
    public static void fresh() {
        idle();
        freshEventBus();
        ReflectionHelpers.setStaticField(MediaPlayManager.class, "instance", null);
        ShadowAudioRecord.clearSource();
        audio();
    }

    /**
     * A fresh app's EventBus: screens of earlier tests are never destroyed and stay subscribed to
     * the default bus, which outlives them (a static of the library).
     */
    public static void freshEventBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * ButterKnife takes taps again once a runnable it posted has run; Robolectric drops what is left
     * in the main looper when a test ends, so a test ending on a tap would leave later tests' taps
     * ignored. This sets back what that runnable would have set.
     */
    public static void enableTaps() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** animations off (as in the developer options): endless ones (a turning cover) would run the clock on */
    public static void noAnimations() throws Exception {
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
    }

    /** keeps the static-file key as TabActivity does (picture, sound and media addresses carry it) */
    public static void staticKey() throws Exception {
        AuthorizationBean sts = GsonUtil.GsonToBean(AesUtils.getDecrypt(Session.post(
                "http://api.learning-app.example:81/get_static_sts_authorize/", new HashMap<>())), AuthorizationBean.class);
        ACache.get(MyApplication.getContext()).put("Static_AccessKeyId", sts.getAccessKeyId(), sts.getSecond());
        ACache.get(MyApplication.getContext()).put("Static_AccessKeySecret", sts.getAccessKeySecret(), sts.getSecond());
    }

    /** lets the MediaPlayer shadow play any address (one second long), noting each one in PLAYED */
    public static void audio() {
        PLAYED.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            PLAYED.add(ReflectionHelpers.getField(source, "dataSource").toString());
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    public static <T extends Activity> T start(Class<T> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** TabActivity opened as the login opens it */
    public static TabActivity tab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class).putExtra("HOME_INDEX", 0);
        return Robolectric.buildActivity(TabActivity.class, intent).setup().get();
    }

    /** a user who has granted the storage, microphone and camera permissions before */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
    }

    /**
     * the screen the activity started next, asserted to be cls (nothing passed over), started with
     * its intent
     */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** the intent of the screen the activity started next, asserted to be cls (nothing passed over) */
    public static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * the screen the activity started next, asserted to be cls, started with its intent (system
     * settings and permission pages that the home screen asks for are passed over)
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !ours(intent)) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** next(), once the screen has started it (after a backend answer) */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> cls) throws Exception {
        Async.waitFor(() -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            while (intent != null && !ours(intent)) {
                shadowOf(from).getNextStartedActivity();
                intent = shadowOf(from).peekNextStartedActivity();
            }
            return intent != null;
        });
        return next(from, cls);
    }

    private static boolean ours(Intent intent) {
        return intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.miteren.koudai.");
    }

    /** runs the main looper (what is due now) */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main looper's clock forward */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** waits, without running the main looper, until a task (such as a request's reply) is queued on it */
    public static void awaitQueued() throws InterruptedException {
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
    }

    /** the home screen's English page once its unit list has arrived (the user's first unit chosen) */
    public static HomeEnglishFragment homeEnglish() throws Exception {
        FragmentActivity tab = start(TabActivity.class, null);
        HomeEnglishFragment[] found = new HomeEnglishFragment[1];
        Async.waitFor(() -> {
            found[0] = find(tab.getSupportFragmentManager().getFragments());
            return found[0] != null && found[0].getView() != null
                    && text(found[0].getView()).contains("Unit 1 Hello");
        });
        return found[0];
    }

    /**
     * TabActivity's home as the login opens it (its overlay-permission request passed over), with its
     * English page once that has loaded its book and unit
     */
    public static HomeEnglishFragment englishPage() throws Exception {
        TabActivity tab = tab();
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

    private static HomeEnglishFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof HomeEnglishFragment) {
                return (HomeEnglishFragment) f;
            }
            HomeEnglishFragment child = find(f.getChildFragmentManager().getFragments());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** taps a view (ButterKnife takes one tap per looper turn, so the looper runs after it) */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** tap() with the main looper run before it too (what is due, ButterKnife's taps back on, runs first) */
    public static void tapWhenIdle(View view) {
        idle();
        tap(view);
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * taps the row of a RecyclerView; a row the page has not laid out (a module grid of the home
     * page) gets the tap its adapter's item listener would get
     */
    public static void tapRow(RecyclerView list, int position) {
        idle();
        if (list.findViewHolderForAdapterPosition(position) == null && list.getAdapter() instanceof BaseRecyclerAdapter
                && position < rows(list)) {
            BaseRecyclerAdapter.OnItemClickListener l = ReflectionHelpers.getField(list.getAdapter(), "listener");
            l.onItemClick(list, null, position);
            idle();
            return;
        }
        tap(row(list, position));
    }

    /** the row view of a RecyclerView at position, laid out */
    public static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            // laid out whole, as in a scrolling page
            list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 480), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
            h = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position + " of " + rows(list) + " rows, shown " + list.isShown() + ", " + list.getWidth() + "x" + list.getHeight(), h);
        return h.itemView;
    }

    /** lays out every row of a list 480 px wide (one that sits in a page, a row or a popup not laid out yet) */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** the texts of the shown views under root, one per line */
    public static String text(View root) {
        StringBuilder sb = new StringBuilder();
        for (String t : texts(root)) {
            sb.append(t).append('\n');
        }
        return sb.toString();
    }

    public static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    /** the texts of the shown views under root, in order */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** the text of the TextView with the id */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** the text of the TextView with the id under the view */
    public static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** the view under root showing exactly this text, null if none */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** types the answer into the fill-blank input bar a tapped blank opened, and confirms */
    public static void answerBlank(String answer) {
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_answer)).setText(answer);
        input.getContentView().findViewById(R.id.btn_fill_blank).performClick();
    }

    /**
     * What the microphone hears from now on: a loud tone for speechMs then silence (speechMs 0:
     * silence only), read by the speech evaluator stand-in through AudioRecord.
     */
    public static void microphone(final int speechMs) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long samples;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short v = 0;
                    if (samples++ < speechMs * 16L) {
                        v = (short) (12000 * Math.sin(samples * 2 * Math.PI * 220 / 16000));
                    }
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
    }
}
