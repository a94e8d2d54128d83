/*
 * Stand-in for GSYVideoPlayer's PlayerFactory: keeps the playback kernel the app chose; the
 * stand-in player plays through android.media.MediaPlayer whichever it is.
 */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<?> playManager = SystemPlayerManager.class;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
