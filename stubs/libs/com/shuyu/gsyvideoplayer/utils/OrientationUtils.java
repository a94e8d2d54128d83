/*
 * Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and
 * landscape for its player, on request and, while enabled, when the device is turned.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean landscape;

    public OrientationUtils(Activity activity, GSYVideoView player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int angle) {
                if (angle == ORIENTATION_UNKNOWN) return;
                if ((angle >= 60 && angle <= 120) || (angle >= 240 && angle <= 300)) {
                    if (!landscape) setLandscape(true);
                } else if (angle <= 20 || angle >= 340) {
                    if (landscape) setLandscape(false);
                }
            }
        };
    }

    private void setLandscape(boolean landscape) {
        this.landscape = landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    /** turns to landscape, or back to portrait */
    public void resolveByClick() {
        setLandscape(!landscape);
    }

    /** back to portrait; returns the delay (ms) the turn takes, 0 when already portrait */
    public int backToProtVideo() {
        if (!landscape) return 0;
        setLandscape(false);
        return 500;
    }

    public void releaseListener() {
        listener.disable();
    }
}
