package com.miteren.koudai.video;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miteren.koudai.MyApplication;
import com.miteren.koudai.Session;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.AesUtils;
import com.miteren.koudai.utils.ShortKeyUtil;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Login with the static-file key TabActivity keeps, media the MediaPlayer shadow can play, and screen texts. */
final class Media {

    private Media() {
    }

    /** logs a fresh user in and keeps the static-file key as TabActivity does (media URLs need it) */
    static void login() throws Exception {
        // frames only when the clock moves: with the shadow's default, the endless cover rotation
        // of the players runs (and moves the clock) for a minute in every idle
        ShadowChoreographer.setPaused(true);
        Session.login();
        JSONObject sts = new JSONObject(AesUtils.getDecrypt(
                Session.post("http://api.learning-app.example:81/get_static_sts_authorize/", new HashMap<>())));
        ACache.get(MyApplication.getContext()).put("Static_AccessKeyId", sts.getString("accessKeyId"), sts.getInt("second"));
        ACache.get(MyApplication.getContext()).put("Static_AccessKeySecret", sts.getString("accessKeySecret"), sts.getInt("second"));
    }

    /** lets the MediaPlayer shadow play the static file (path as the beans give it) for ms milliseconds */
    static void playable(String path, int ms) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ShortKeyUtil.getMp3Url(path)), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** runs the main looper while the clock moves on by ms milliseconds */
    static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** the texts of the TextViews with the id in the list's rows */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
