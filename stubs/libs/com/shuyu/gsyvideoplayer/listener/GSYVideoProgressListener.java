/*
 * Stand-in for GSYVideoPlayer's GSYVideoProgressListener: told while playing the played percent,
 * the buffered percent, the position and the duration (milliseconds).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
