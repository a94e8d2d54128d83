/*
 * Turns relative resource paths into full addresses on a static host. It appends id and key query
 * parameters read from ACache under "Static_AccessKeyId" and "Static_AccessKeySecret".
 */
package com.miteren.koudai.utils;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.MyApplication;

public class ShortKeyUtil {

    /**
     * Null gives "", and any string containing "http" is returned unchanged. Otherwise the static
     * host and key query are added when an id is cached; with no cached id, a fixed image address
     * is returned instead.
     */
    public static String getUrl(String url) {
        if (url == null)
            return "";
        if (url.contains("http"))
            return url;
        else {
            if (ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeyId") != null)
                return "http://static.cdn.example/" + url + getShotKey();
            else
                return "http://203.0.113.10:8000/static/english/cover/c15b0422-a54c-11ea-80d7-001a7dda7113.jpg?id=YOUR_ACCESS_KEY_ID&key=YOUR_ACCESS_KEY_SECRET";
        }
    }

    /**
     * Returns "?id=<id>&key=<secret>" built from the two cached values, or "" when no id is
     * cached, so callers can append the result directly.
     */
    public static String getShotKey() {
        if (ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeyId") != null) {
            String mp3Url = "?id=" + ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeySecret");
            return mp3Url;
        } else
            return "";
    }

    /**
     * Unlike getUrl, it never returns the input as-is. It always prefixes the static host and
     * returns "" when no id is cached.
     */
    public static String getMp3Url(String url) {
        if (ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeyId") != null) {
            Logger.t("音频地址").e("http://static.cdn.example/" + url);
            return "http://static.cdn.example/" + url + getShotKey();
        } else
            return "";
    }
}
