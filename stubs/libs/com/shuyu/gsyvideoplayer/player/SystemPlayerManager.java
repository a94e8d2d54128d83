/*
 * Stand-in for GSYVideoPlayer's SystemPlayerManager: names the playback kernel that uses
 * Android's own MediaPlayer, the one the stand-in player always uses.
 */
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager {
}
