/*
 * Formats milliseconds as zero-padded minutes and seconds, dropping any leftover milliseconds.
 */
package com.miteren.koudai.utils;

import java.util.Locale;

/**
 * 音乐播放工具
 */
public class MusicUtils {

    /**
     * 毫秒转成 "分:秒"，如 125000 -> "02:05"
     */
    public static String makeTimeString(long milliSecs) {
        long secs = milliSecs / 1000;
        // Minutes are not capped at 60: 3,725,000 ms is 3725 s and gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", secs / 60, secs % 60);
    }
}
