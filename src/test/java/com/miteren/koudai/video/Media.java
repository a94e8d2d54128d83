package com.miteren.koudai.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miteren.koudai.Session;
import com.miteren.koudai.Ui;
import com.miteren.koudai.utils.ShortKeyUtil;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Login with the static-file key TabActivity keeps, media the MediaPlayer shadow can play, and screen texts. */
final class Media {

    private Media() {
    }

    /** logs a fresh user in and keeps the static-file key as TabActivity does (media URLs need it) */
    static void login() throws Exception {
        // animations off: the shadow's frames move the clock, so the endless 30 s cover rotation
        // of the players would run the clock on by a minute
        Ui.noAnimations();
        Session.login();
        Ui.staticKey();
    }

    /** lets the MediaPlayer shadow play the static file (path as the beans give it) for ms milliseconds */
    static void playable(String path, int ms) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ShortKeyUtil.getMp3Url(path)), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** taps the view showing the text (or its clickable parent), as a user taps a tab or a button by its label */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Ui.tap(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the texts of the TextViews with the id in the list's rows */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
