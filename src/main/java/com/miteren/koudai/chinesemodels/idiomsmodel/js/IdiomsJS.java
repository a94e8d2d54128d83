/*
 * Bridges JavaScript in a web page to native code: page calls either reload the detail screen for
 * another idiom or play the current idiom's audio. setIdiomsDetailBean must be called before the
 * page asks for audio, because the sound URL comes from that bean. Each playback first discards
 * the previous MediaPlayer through stopPlay.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.js;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.chinesemodels.idiomsmodel.activity.IdiomsDetailActivity;
import com.miteren.koudai.chinesemodels.idiomsmodel.bean.IdiomsDetailBean;
import com.miteren.koudai.utils.MediaPlayerUtil;

import java.io.IOException;

 public class IdiomsJS
{
    private Activity activity;
    private Context context;
    private WebView webView;
    private MediaPlayer mediaPlayer;
    /**
     * Source of the sound path; null until setIdiomsDetailBean is called.
     */
    private IdiomsDetailBean mIdiomsDetailBean;


    public void setIdiomsDetailBean(IdiomsDetailBean idiomsDetailBean) {
        mIdiomsDetailBean = idiomsDetailBean;
    }

    public IdiomsJS(Context context , Activity activity)
    {
        this.context = context;
        this.activity=activity;
    }

    /**
     * Called from page script. The id is forwarded to the host activity, which must be an
     * IdiomsDetailActivity or the cast throws ClassCastException.
     */
    @JavascriptInterface
    public void anotherChengYuNotify(String id){
        ((IdiomsDetailActivity)activity).getSearchData(id);
    }

    /**
     * The name argument is ignored; the audio always comes from the stored bean's sound path.
     */
    @JavascriptInterface
    public void playChengYuAudio(String name){
        playUrlMP3(mIdiomsDetailBean.getSound_path());
    }

    private void playUrlMP3(String sound_path) {
        try
        {
            // Releasing the old player first keeps two clips from overlapping and frees its
            // resources.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(sound_path);
            Logger.t("播放录音").e(sound_path);
            // Preparation runs asynchronously, so start is not called here; it waits for the
            // prepared callback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    mediaPlayer.start();
                }
            });

            //监听音频播放完的代码
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer)
                {
                    if (webView != null)
                    {
                        webView.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                final int sdk = Build.VERSION.SDK_INT;
                            }
                        });
                    }
                }
            });
        } catch (IOException ex)
        {
            ex.toString();
            ex.printStackTrace();
            if (mediaPlayer != null)
            {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Stops and releases the current player and clears the field, so later calls do nothing until
     * a new clip is played.
     */
    public void stopPlay()
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
