/*
 * Stand-in for GSYVideoPlayer's GSYSampleCallBack: the player's state callbacks the app
 * overrides (prepared, played to the end, left fullscreen), each given the URL; empty by default.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
