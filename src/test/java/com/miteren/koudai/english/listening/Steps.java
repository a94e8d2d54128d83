package com.miteren.koudai.english.listening;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;

import java.util.ArrayList;
import java.util.List;

/** Steps the tests of this part share: login, list rows, answer views. */
final class Steps {

    private Steps() {
    }

    /**
     * a fresh user logged in as LoginNewActivity leaves it, with the static-file key TabActivity keeps
     * (sound addresses carry it); animations off, as in the developer options, so endless ones
     * (a turning cover) don't run the clock on
     */
    static void login() throws Exception {
        Ui.noAnimations();
        Ui.enableTaps();
        Session.login();
        Ui.staticKey();
    }

    /** waits until the list holds n rows, lays it out in full and returns row i */
    static View row(RecyclerView list, int n, int i) throws Exception {
        Async.waitFor(() -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() != n) {
                return false;
            }
            list.scrollToPosition(i);
            Ui.layout(list);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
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
        Ui.layout(options);
        options.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** taps the first blank of a fill-blank view, types the answer into the input bar and confirms */
    static void fill(View blank, String answer) {
        TextView content = blank.findViewById(R.id.tv_content);
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        spans[0].onClick(content);
        Ui.answerBlank(answer);
    }
}
