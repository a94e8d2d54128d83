package com.miteren.koudai.english.tests;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Ui;
import com.miteren.koudai.activity.TabActivity;
import com.miteren.koudai.fragment.HomeFragment;
import com.miteren.koudai.utils.SharedPreferencesUtil;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The user's taps and typing on the test screens. */
final class Taps {

    private Taps() {
    }

    /**
     * The English page of the home, for the logged-in user, as the login opens TabActivity; then
     * the tap on its item with the text; answers the screen the tap starts.
     */
    static Intent fromEnglishHome(String item, Class<? extends Activity> type) throws Exception {
        Ui.grantPermissions();
        TabActivity tab = Ui.tab();
        HomeFragment home = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        ViewPager pager = home.getView().findViewById(R.id.v_pager);
        pager.setCurrentItem(2);
        View english = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        Async.waitFor(() -> english != null && !Ui.text(english, R.id.one_class_grade).isEmpty()
                && SharedPreferencesUtil.getInt(tab, "english_home_book_unit_id", 0) != 0);
        View v = Ui.withText(english, item);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        Ui.tap(v);
        return started(tab, type);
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
        Ui.layout(list);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** taps row i of a list */
    static void tapRow(RecyclerView list, int i) {
        Ui.tap(row(list, i));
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
        Ui.answerBlank(answer);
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
