/*
 * Plays audio from app assets, a remote MP3 address or a local file through one shared MediaPlayer
 * owned by a singleton. Each play method first calls stopAudio to reset the player, sets the new
 * source, prepares asynchronously and starts playback in the prepared callback, then notifies the
 * optional OnPrepareListener. The URL and file variants also forward playback completion to the
 * optional OnCompletionListener. Because the player is shared, starting any playback cuts off
 * whatever was playing before.
 */
package com.miteren.koudai.manager;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.utils.ShortKeyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 音频播放
 */

public class MediaPlayManager {
    private float playSpeed =1.0f;//播放速度
    private Context mContext;
    private OnCompletionListener mOnCompletionListener;
    private OnPrepareListener mOnPrepareListener;
    /**
     * The single player reused by every play call; it is public, so outside code can also drive it
     * directly.
     */
    public MediaPlayer mMediaPlayer;

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    private MediaPlayManager(Context context) {
        mContext = context;
        if (mMediaPlayer == null)
            this.mMediaPlayer = new MediaPlayer();
    }

    private static MediaPlayManager instance;

    /**
     * Double-checked creation: the Context from the first call is kept for asset access, and
     * contexts passed on later calls are ignored.
     */
    public static MediaPlayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaPlayManager.class) {
                if (instance == null) {
                    instance = new MediaPlayManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Opens the named file inside the app's assets and plays it from the beginning; an IOException
     * from opening or setting the source is printed and playback does not start.
     */
    public void playAsset(String file) {
        try {
            stopAudio();
            // The offset and length select this asset's bytes within the descriptor's file, so all
            // three values are passed to setDataSource.
            AssetFileDescriptor assetFileDescriptor = mContext.getAssets().openFd(file);
            // MediaPlayer播放音效时的声音类型
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 设置音频文件到MediaPlayer
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            // 准备，异步。准备完成后播放。
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    if(mOnPrepareListener!=null){
                        mOnPrepareListener.onPrepare();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the one-argument playAsset, but jumps to seek milliseconds once playback has
     * started.
     */
    public void playAsset(String file,long seek) {
        try {
            stopAudio();
            AssetFileDescriptor assetFileDescriptor = mContext.getAssets().openFd(file);
            // MediaPlayer播放音效时的声音类型
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 设置音频文件到MediaPlayer
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            // 准备，异步。准备完成后播放。
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    // SEEK_CLOSEST_SYNC goes to the sync frame nearest the requested time, so
                    // playback can resume slightly before or after it.
                    mMediaPlayer.seekTo(seek, MediaPlayer.SEEK_CLOSEST_SYNC);
                    if(mOnPrepareListener!=null){
                        mOnPrepareListener.onPrepare();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams the MP3 whose address ShortKeyUtil.getMp3Url builds from tempMp3, reporting prepare
     * and completion to the registered listeners; only IOException is caught here.
     */
    public void playMP3Url(String tempMp3,final long seek) {
        try {
            stopAudio();
            mMediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    mMediaPlayer.seekTo((int) seek);
                    if(mOnPrepareListener!=null){
                        mOnPrepareListener.onPrepare();
                    }
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(mOnCompletionListener!=null){
                        mOnCompletionListener.onCompletion();
                    }
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }
    public void playMP3Url(String tempMp3) {
        try {
            stopAudio();
            mMediaPlayer.setDataSource(ShortKeyUtil.getMp3Url(tempMp3));
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    if(mOnPrepareListener!=null){
                        mOnPrepareListener.onPrepare();
                    }
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(mOnCompletionListener!=null){
                        mOnCompletionListener.onCompletion();
                    }
                }
            });
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }
    /**
     * Plays a local file through its file descriptor, without looping, and reports prepare and
     * completion like the URL variant. Any exception, including a missing file, is caught and
     * logged with an empty message, so the caller gets no sign of failure.
     */
    public void playFile(File file) {
        try {
            stopAudio();
            FileInputStream fis = new FileInputStream(file);
            mMediaPlayer.setDataSource(fis.getFD());
            fis.close();
            mMediaPlayer.setLooping(false);//是否循环播放
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    if(mOnPrepareListener!=null){
                        mOnPrepareListener.onPrepare();
                    }
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(mOnCompletionListener!=null){
                        mOnCompletionListener.onCompletion();
                    }
                }
            });

        } catch (Exception e) {
            Log.e("播放音频失败", "");
        }
    }
    /**
     * The listener field is read when the callback fires, so setting it after a play call still
     * applies to that playback.
     */
    public void setOnCompletionListener(OnCompletionListener onCompletionListener){
        this.mOnCompletionListener = onCompletionListener;
    }
    public void setOnPrepareListener(OnPrepareListener onPrepareListener){
        this.mOnPrepareListener = onPrepareListener;
    }
    /**
     * Applies a playback speed and reports whether it took effect. Below API 23, where
     * PlaybackParams is unavailable, it returns false without touching the player; for example
     * setPlaySpeed(1.5f) on API 21 gives false. Exceptions thrown by the player are logged and
     * also give false.
     */
    public boolean setPlaySpeed(float speed){
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        try {
            // The current params are read first so that only the speed changes and other settings
            // such as pitch stay as they were.
            PlaybackParams params = mMediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mMediaPlayer.setPlaybackParams(params);
            return true;
        } catch (Exception e) {
            Logger.e("setPlaySpeed: ", e);
        }
        return false;
    }
    public interface OnCompletionListener{
        void onCompletion();
    }
    public interface OnPrepareListener{
        void onPrepare();
    }
    /**
     * 停止播放音频
     */
    public void stopAudio() {
        // Every play method calls this first so the previous source is cleared by reset before a
        // new one is set. Errors from the player are logged, not thrown, and a null player is
        // skipped.
        try {
            if (mMediaPlayer != null){
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
            }
        } catch (Exception e) {
            Log.e("stopAudio", String.valueOf(e.getMessage()));
        }
    }
    /**
     * Resumes the current source only when it is not already playing, so repeated calls have no
     * effect.
     */
    public void start(){
        if(!mMediaPlayer.isPlaying())
        mMediaPlayer.start();
    }

    /**
     * Pauses only while playing, so calling it when stopped or already paused does nothing.
     */
    public void pause(){
        if(mMediaPlayer.isPlaying())
            mMediaPlayer.pause();
    }

    /**
     * Also returns false when the player is null.
     */
    public boolean isPlaying(){
        return mMediaPlayer!=null&& mMediaPlayer.isPlaying();
    }
}
