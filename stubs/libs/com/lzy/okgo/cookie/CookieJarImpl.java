/*
 * Stand-in for OkGo's CookieJarImpl: the OkHttp CookieJar that saves and sends cookies through
 * the given cookie store.
 */
package com.lzy.okgo.cookie;

import com.lzy.okgo.cookie.store.DBCookieStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {

    private final DBCookieStore cookieStore;

    /**
     * Only a DBCookieStore is accepted in this stub, while OkGo's constructor takes any
     * CookieStore.
     */
    public CookieJarImpl(DBCookieStore cookieStore) {
        if (cookieStore == null) throw new IllegalArgumentException("cookieStore can not be null!");
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookie(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : cookieStore.loadCookie(url)) {
            if (cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }

    public DBCookieStore getCookieStore() {
        return cookieStore;
    }
}
