/*
 * Stand-in for GSYVideoPlayer's GSYVideoView, the video renderer, which is not rebuilt: a plain
 * view that plays its URL through android.media.MediaPlayer onto a SurfaceView, keeps the
 * player's state (CURRENT_STATE_*), and reports to the callbacks the app listens for: prepared,
 * played to the end, progress while playing, fullscreen left. Fullscreen moves the view over the
 * activity's content and back.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String TAG = "GSYVideoView";
    private static GSYVideoView fullscreenPlayer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected long mSeekOnStart;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    private int bufferPercent;
    private boolean pausedByLifecycle;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;
    private Activity fullscreenActivity;

    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && mediaPlayer != null) {
                int duration = mediaPlayer.getDuration();
                int position = mediaPlayer.getCurrentPosition();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                if (mGSYVideoProgressListener != null) {
                    mGSYVideoProgressListener.onProgress(progress, bufferPercent, position, duration);
                }
                handler.postDelayed(this, 300);
            }
        }
    };

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            }
        });
    }

    /**
     * cacheWithPlay is ignored and the URL is always streamed directly, while in the library true
     * plays through a local caching proxy.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** position (ms) to start from */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public GSYVideoView getCurrentPlayer() {
        return this;
    }

    /** what the start button does in each state */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                pausePlayer();
                break;
            case CURRENT_STATE_PAUSE:
                resumePlayer();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                mSeekOnStart = 0;
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    /**
     * Each view here owns its own MediaPlayer, so two players can play at once. In the library
     * playback goes through one shared manager, so starting one player stops another.
     */
    public void startPlayLogic() {
        releasePlayer();
        if (mUrl == null) return;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mediaPlayer = new MediaPlayer();
        if (surfaceHolder != null) mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mSeekOnStart > 0) mp.seekTo((int) mSeekOnStart);
                mp.start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, GSYVideoView.this);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, GSYVideoView.this);
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercent = percent;
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error " + what + "/" + extra + ": " + mUrl);
                setStateAndUi(CURRENT_STATE_ERROR);
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(mUrl);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + mUrl, e);
            setStateAndUi(CURRENT_STATE_ERROR);
        }
    }

    private void pausePlayer() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    private void resumePlayer() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** pauses for the page going to the background */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            pausePlayer();
            pausedByLifecycle = true;
        }
    }

    /** resumes what onVideoPause paused */
    public void onVideoResume(boolean seek) {
        // seek is ignored, so playback resumes where MediaPlayer paused. In the library, true
        // makes it seek back to the saved position.
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            resumePlayer();
        }
    }

    public void release() {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTicker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** the subclass shows the state; this keeps it and runs the progress reports */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        handler.removeCallbacks(progressTicker);
        if (state == CURRENT_STATE_PLAYING) handler.post(progressTicker);
    }

    /** shows this player over the whole activity; returns the fullscreen player */
    public GSYVideoView startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a new player for fullscreen and returns that one. Here the same view
        // is moved into the content view. actionBar is ignored, whereas the library hides the
        // action bar when it is true.
        if (fullscreenPlayer == this || !(context instanceof Activity)) return this;
        Activity activity = (Activity) context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        if (normalParent == null || content == null) return this;
        normalIndex = normalParent.indexOfChild(this);
        normalLayoutParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullscreenActivity = activity;
        fullscreenPlayer = this;
        onFullscreenChanged(true);
        return this;
    }

    /** puts a fullscreen player back into its page; false when it was not fullscreen */
    public boolean quitWindowFullscreen() {
        if (fullscreenPlayer != this) return false;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalLayoutParams);
        fullscreenActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullscreenActivity = null;
        fullscreenPlayer = null;
        onFullscreenChanged(false);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        return true;
    }

    protected void onFullscreenChanged(boolean fullscreen) {
    }

    public static GSYVideoView getFullscreenPlayer() {
        return fullscreenPlayer;
    }
}
