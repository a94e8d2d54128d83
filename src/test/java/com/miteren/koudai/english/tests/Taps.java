package com.miteren.koudai.english.tests;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.HomeFragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The user's taps and typing on the test screens. */
final class Taps {

    private Taps() {
    }

    /**
     * A fresh app's EventBus: screens of earlier tests are never destroyed and stay subscribed to
     * the default bus, which outlives them (a static of the library); their answers must not
     * reach this test's screens, nor this test's events theirs.
     */
    static void freshEventBus() throws Exception {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /** a tap, then the main looper runs (ButterKnife's click listeners take one tap per frame) */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The English page of the home, for the logged-in user, as the login opens TabActivity; then
     * the tap on its item with the text; answers the screen the tap starts.
     */
    static Intent fromEnglishHome(String item, Class<? extends Activity> type) throws Exception {
        // a user who has granted the storage, microphone and camera permissions before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class).putExtra("HOME_INDEX", 0);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
        HomeFragment home = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        ViewPager pager = home.getView().findViewById(R.id.v_pager);
        pager.setCurrentItem(2);
        View english = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        Async.waitFor(() -> english != null && !text(english, R.id.one_class_grade).isEmpty()
                && SharedPreferencesUtil.getInt(tab, "english_home_book_unit_id", 0) != 0);
        View v = withText(english, item);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        click(v);
        return started(tab, type);
    }

    static View withText(View root, String text) {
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

    /** the screen the activity started last, waiting for it (permission requests aside) */
    static Intent started(Activity a, Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        Async.waitFor(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(type.getName()))) {
                i = shadowOf(a).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    /** row i of a list, laid out so that its view exists */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** taps row i of a list */
    static void tapRow(RecyclerView list, int i) {
        click(row(list, i));
    }

    /** the fragment of the page on screen */
    static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getUserVisibleHint()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** taps blank i of a fill-blank text, types the answer into the input bar and confirms */
    static void fill(View blanks, int i, String answer) {
        TextView content = find(blanks, TextView.class);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // the blanks in reading order; a filled blank may carry its old span beside its new one
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        int blank = -1;
        int start = -1;
        for (ClickableSpan span : spans) {
            if (text.getSpanStart(span) != start) {
                start = text.getSpanStart(span);
                if (++blank == i) {
                    span.onClick(content);
                    break;
                }
            }
        }
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_answer)).setText(answer);
        input.getContentView().findViewById(R.id.btn_fill_blank).performClick();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
