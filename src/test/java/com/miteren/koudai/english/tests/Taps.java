package com.miteren.koudai.english.tests;

import android.app.Activity;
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

import com.miteren.koudai.R;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** The user's taps and typing on the test screens. */
final class Taps {

    private Taps() {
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

    /** row i of a list, laid out so that its view exists */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        if (h == null) {
            throw new AssertionError("no row " + i + " of " + list.getAdapter().getItemCount() + "; children " + list.getChildCount() + " h=" + list.getMeasuredHeight() + " lm=" + list.getLayoutManager());
        }
        return h.itemView;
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
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        spans[i].onClick(content);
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
