/*
 * One MediaPlayer shared by the web-page bridges of the Chinese part (the stroke and idiom pages),
 * made on first use.
 */
package com.miteren.koudai.utils;

import android.media.MediaPlayer;

public class MediaPlayerUtil {

    private static MediaPlayer mediaPlayer;

    public static MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }
}
