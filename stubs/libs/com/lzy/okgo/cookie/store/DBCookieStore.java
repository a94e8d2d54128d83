/*
 * Stand-in for OkGo's DBCookieStore: keeps the cookies each host sets, persisted on the device
 * (in the app's private preferences) so that they outlive the process; expired ones are dropped.
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore {

    private final SharedPreferences prefs;

    public DBCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = loadCookie(url);
        for (Cookie cookie : cookies) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                Cookie old = kept.get(i);
                // A stored cookie is replaced when its name and path match in this stub, while
                // OkGo keys each cookie by its name and domain.
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) kept.remove(i);
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) kept.add(cookie);
        }
        Set<String> values = new HashSet<>();
        for (Cookie cookie : kept) values.add(cookie.toString());
        prefs.edit().putStringSet(url.host(), values).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String value : prefs.getStringSet(url.host(), new HashSet<String>())) {
            Cookie cookie = Cookie.parse(url, value);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }

    public synchronized void removeAllCookie() {
        prefs.edit().clear().apply();
    }
}
