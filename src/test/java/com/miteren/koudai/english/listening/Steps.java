package com.miteren.koudai.english.listening;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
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

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the tests of this part share: login, the English home, taps, list rows, answer views. */
final class Steps {

    private Steps() {
    }

    /**
     * a fresh user logged in as LoginNewActivity leaves it, with the static-file key TabActivity keeps
     * (sound addresses carry it); animations off, as in the developer options, so endless ones
     * (a turning cover) don't run the clock on
     */
    static void login() throws Exception {
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        // ButterKnife takes clicks again once a runnable it posts has run; a test ending on a click
        // would leave that undone for the next test
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Session.login();
        AuthorizationBean sts = GsonUtil.GsonToBean(AesUtils.getDecrypt(Session.post(
                "http://api.learning-app.example:81/get_static_sts_authorize/", new HashMap<>())), AuthorizationBean.class);
        ACache.get(MyApplication.getContext()).put("Static_AccessKeyId", sts.getAccessKeyId(), sts.getSecond());
        ACache.get(MyApplication.getContext()).put("Static_AccessKeySecret", sts.getAccessKeySecret(), sts.getSecond());
    }

    /** TabActivity's home with its English page, once the English home has loaded its book and unit */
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

    /** the activity the screen started last, checked for its class, built and set up */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** the intent of the activity the screen started last, checked for its class */
    static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** a tap, then the main looper runs (ButterKnife's click listeners take one tap per frame) */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** waits until the list holds n rows, lays it out in full and returns row i */
    static View row(RecyclerView list, int n, int i) throws Exception {
        Async.waitFor(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() != n) {
                return false;
            }
            list.scrollToPosition(i);
            layout(list);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** lays out every row of a list (one that sits in a page, a row or a popup not laid out yet) */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** the fragments of the type whose views are made, in the order the activity added them */
    static <T extends Fragment> List<T> pages(FragmentActivity a, Class<T> type) {
        List<T> pages = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                pages.add(type.cast(f));
            }
        }
        return pages;
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** taps option i of a single-choice view */
    static void choose(View choice, int i) {
        RecyclerView options = choice.findViewById(R.id.recyclerView);
        layout(options);
        options.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** taps the first blank of a fill-blank view, types the answer into the input bar and confirms */
    static void fill(View blank, String answer) {
        TextView content = blank.findViewById(R.id.tv_content);
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        spans[0].onClick(content);
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_answer)).setText(answer);
        input.getContentView().findViewById(R.id.btn_fill_blank).performClick();
    }
}
