/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager: the shared player manager; it brings a player
 * shown fullscreen back into its page.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** playing from raw resources/assets: MediaPlayer already does so */
    public void enableRawPlay(Context context) {
    }

    /** true when a player was fullscreen and has been brought back */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoView player = GSYVideoView.getFullscreenPlayer();
        return player != null && player.quitWindowFullscreen();
    }
}
