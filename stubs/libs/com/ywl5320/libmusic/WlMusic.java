/*
 * Stand-in for WlMusic (com.ywl5320.libmusic), an audio player library: the one player of the
 * app, handed on to android.media.MediaPlayer. prePared() prepares the source asynchronously
 * and calls OnPreparedListener; while playing it reports the time (seconds) to OnInfoListener
 * every half second on the main thread; at the end it calls OnCompleteListener (or starts over
 * when play circle is on). Volume (0-100), speed and pitch go to the MediaPlayer; the PCM
 * callback, dB display and output sample rate settings are kept but produce nothing here.
 */
package com.ywl5320.libmusic;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ywl5320.bean.TimeBean;
import com.ywl5320.libenum.SampleRateEnum;
import com.ywl5320.listener.OnCompleteListener;
import com.ywl5320.listener.OnInfoListener;
import com.ywl5320.listener.OnPreparedListener;

public class WlMusic {

    private static final String TAG = "WlMusic";
    private static WlMusic instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String source;
    private boolean prepared;
    private boolean playCircle;
    private int volume = 100;
    private float speed = 1f;
    private float pitch = 1f;
    private boolean callBackPcmData;
    private boolean showPCMDB;
    private SampleRateEnum sampleRate;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnCompleteListener onCompleteListener;

    private final Runnable infoTicker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                reportTime();
                handler.postDelayed(this, 500);
            }
        }
    };

    private WlMusic() {
    }

    public static synchronized WlMusic getInstance() {
        if (instance == null) instance = new WlMusic();
        return instance;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** prepares the source; OnPreparedListener is called when it is ready */
    public void prePared() {
        releasePlayer();
        if (source == null) return;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (onPreparedListener != null) onPreparedListener.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(infoTicker);
                reportTime();
                if (playCircle) {
                    mp.seekTo(0);
                    start();
                } else if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error " + what + "/" + extra + ": " + source);
                prepared = false;
                handler.removeCallbacks(infoTicker);
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + source, e);
        }
    }

    public void start() {
        if (mediaPlayer == null || !prepared) return;
        applyVolume();
        applyParams();
        mediaPlayer.start();
        handler.removeCallbacks(infoTicker);
        handler.post(infoTicker);
    }

    public void pause() {
        if (isPlaying()) mediaPlayer.pause();
        handler.removeCallbacks(infoTicker);
    }

    public void resume() {
        start();
    }

    public void stop() {
        handler.removeCallbacks(infoTicker);
        releasePlayer();
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** total time of the source in seconds */
    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() / 1000 : 0;
    }

    /**
     * moves to secds; the seek itself happens when seekingfinished is true, and showTime reports
     * the new time at once
     */
    public void seek(int secds, boolean seekingfinished, boolean showTime) {
        if (mediaPlayer == null || !prepared) return;
        if (seekingfinished) mediaPlayer.seekTo(secds * 1000);
        if (showTime && onInfoListener != null) onInfoListener.onInfo(new TimeBean(secds, getDuration()));
    }

    public void setPlayCircle(boolean playCircle) {
        this.playCircle = playCircle;
    }

    /** 0-100 */
    public void setVolume(int percent) {
        volume = Math.max(0, Math.min(100, percent));
        applyVolume();
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
        applyParams();
    }

    public void setPlayPitch(float pitch) {
        this.pitch = pitch;
        applyParams();
    }

    public void setCallBackPcmData(boolean callBackPcmData) {
        this.callBackPcmData = callBackPcmData;
    }

    public void setShowPCMDB(boolean showPCMDB) {
        this.showPCMDB = showPCMDB;
    }

    public void setConvertSampleRate(SampleRateEnum sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    private void reportTime() {
        if (onInfoListener != null && mediaPlayer != null && prepared) {
            onInfoListener.onInfo(new TimeBean(mediaPlayer.getCurrentPosition() / 1000, getDuration()));
        }
    }

    private void applyVolume() {
        if (mediaPlayer != null) mediaPlayer.setVolume(volume / 100f, volume / 100f);
    }

    private void applyParams() {
        // Here speed and pitch reach the MediaPlayer only once prepared and only from API 23. When
        // both are 1 nothing is sent, so returning to 1 after another value leaves the player at
        // that other value. The library changes speed and pitch in its own audio processing
        // instead.
        if (mediaPlayer == null || !prepared || Build.VERSION.SDK_INT < 23 || (speed == 1f && pitch == 1f)) return;
        try {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed).setPitch(pitch));
        } catch (Exception e) {
            Log.e(TAG, "speed/pitch not supported", e);
        }
    }

    private void releasePlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
