/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player view with its controls, a
 * title, a back button, a start/pause button, a fullscreen button, and in fullscreen a lock
 * button (when the options ask for it) that reports to the LockClickListener.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class StandardGSYVideoPlayer extends GSYVideoView {

    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private boolean needLockFull;
    private boolean locked;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * The library inflates its controls from a layout. This stub makes its own few icons in code,
     * so the library's other controls, such as the progress bar and the time labels, do not exist
     * here.
     */
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = dp(40);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.LEFT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine();
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setVisibility(INVISIBLE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleParams.leftMargin = size;
        addView(titleTextView, titleParams);

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT));

        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.LEFT));
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                lockButton.setAlpha(locked ? 1f : 0.5f);
                startButton.setVisibility(locked ? GONE : VISIBLE);
                fullscreenButton.setVisibility(locked ? GONE : VISIBLE);
                if (lockClickListener != null) lockClickListener.onClick(v, locked);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean result = super.setUp(url, cacheWithPlay, title);
        titleTextView.setText(title);
        return result;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    /**
     * The library returns the separate fullscreen player while one is showing. In this stub
     * fullscreen moves this same view, so returning this gives the same result.
     */
    @Override
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onFullscreenChanged(boolean fullscreen) {
        lockButton.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
        if (!fullscreen && locked) lockButton.performClick();
    }
}
