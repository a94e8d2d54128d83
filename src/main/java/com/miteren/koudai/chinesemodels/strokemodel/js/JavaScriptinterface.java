/*
 * Bridges the stroke-writing web page and the native app. The page calls the methods marked with
 * @JavascriptInterface to play a character's audio, report stroke-order mistakes, and signal when
 * one character or all of them are finished. Completion opens a dialog, and the chosen button runs
 * rewrite(), next() or endAudioAnimate() in the page through evaluateJavascript. setWebView and
 * setList must be called before the page uses these callbacks. Only one MediaPlayer is kept at a
 * time, and stopPlay releases it before a new one is made.
 */
package com.miteren.koudai.chinesemodels.strokemodel.js;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.SingleWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.CommonDialog;
import com.miteren.koudai.chinesemodels.strokemodel.dialog.StrokeFinishDialog;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.MediaPlayerUtil;

import java.io.IOException;
import java.util.List;

/**
 * Description 笔顺描写js交互
 */

public class JavaScriptinterface {
    Context context;
    private TextView tvTips;
    private WebView webView;
    private Activity activity;
    private String shotKey;
    private MediaPlayer mediaPlayer;
    /**
     * Characters for the current exercise; the page points to one of them by its index.
     */
    private List<SingleWordBean> list;


    /**
     * 构造函数
     *
     * @param context
     * @param activity
     */
    public JavaScriptinterface(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    //设置webview
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    //设置textView引用
    public void setTvTips(TextView tvTips) {
        this.tvTips = tvTips;
    }

    public List<SingleWordBean> getBean() {
        return list;
    }

    public void setList(List<SingleWordBean> list) {
        this.list = list;
    }


    /**
     * 播放指定汉字的音频.
     *
     * @param msg 汉字在列表中的下标
     */
    @JavascriptInterface
    public void playHanziAudio(String msg) {//调用播放音频的接口
        // msg is parsed as a list index, so text that is not a number throws
        // NumberFormatException, and an index out of range throws IndexOutOfBoundsException.
        playUrlMP3(list.get(Integer.parseInt(msg)).getAudio());
    }

    @JavascriptInterface
    public void mistakeOnStrokeNotify() {//笔顺错误
        Toast.makeText(context, "提示：请按照笔画顺序书写", Toast.LENGTH_LONG).show();
    }


    @JavascriptInterface
    public void onCorrectStrokeNotify() {//笔画顺序正确
    }


    @JavascriptInterface
    public void onCompleteNotify(int unwriteCount) {//一道题描完
        // Both buttons close the dialog and then ask the page either to restart the current
        // character or to move on to the next one.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        final StrokeFinishDialog dialog = new StrokeFinishDialog(context, R.style.StrokeFinishDialog);
        dialog.setReWriteClickListener(new StrokeFinishDialog.reWriteClickListener() {
            @Override
            public void reWriteClick() {
                dialog.dismiss();
                if (webView != null) {
                    // Bridge methods are called on a WebView background thread, so calls back into
                    // the page are posted to the UI thread. evaluateJavascript exists only from
                    // API 19, so on older devices the script call is skipped.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= 19) {
                                webView.evaluateJavascript("rewrite()", null);
                            }
                        }
                    });
                }
            }
        });
        dialog.setNextClickListener(new StrokeFinishDialog.nextClickListener() {
            @Override
            public void nextClick() {
                dialog.dismiss();
                if (webView != null) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= 19) {
                                webView.evaluateJavascript("next()", null);
                            }
                        }
                    });
                }
            }
        });
        dialog.show();
            }
        });
    }

    @JavascriptInterface
    public void onCompleteAllNotify(int i) {//笔顺描写所有题完成
        // The first button restarts the exercise in the page; the second closes the dialog and
        // finishes the hosting activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        final CommonDialog dialog = new CommonDialog(context, R.style.StrokeFinishDialog);
        dialog.setBtnOneText("重写");
        dialog.setBtnTwoText("退出");
        dialog.setTitle("太棒了，您已完成全部训练");
        dialog.setbtnOneClickListener(new CommonDialog.btnOneClickListener() {
            @Override
            public void btnOneClick() {
                dialog.dismiss();
                if (webView != null) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= 19) {
                                webView.evaluateJavascript("rewrite()", null);
                            }
                        }
                    });
                }
            }
        });
        dialog.setbtnTwoClickListener(new CommonDialog.btnTwoClickListener() {
            @Override
            public void btnTwoClick() {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
            }
        });
    }

    // 播放音频
    private void playUrlMP3(String sound_path) {
        // Appends a query string built from two values read from ACache for this activity to the
        // audio path before it is used as the data source.
        shotKey = "?id=" + ACache.get(activity).getAsString("Static_AccessKeyId") + "&key=" +
                ACache.get(activity).getAsString("Static_AccessKeySecret");
        try {
            // Releases any player still running, so two clips never overlap and the old native
            // player is freed.
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("https://" + "static.example/" + sound_path + shotKey);
            Logger.t("播放录音").e(sound_path);
            // Preparation runs asynchronously, so playback only starts once onPrepared is called.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (webView != null) {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (Build.VERSION.SDK_INT >= 19) {
                                    webView.evaluateJavascript("endAudioAnimate()", null);
                                }
                            }
                        });
                    }
                }
            });
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
        }
    }

    //停止播放
    public void stopPlay() {
        //停止并释放播放器
        if (mediaPlayer != null) {
            // Each player is stopped and released exactly once and the field is set to null, so
            // calling stopPlay again does nothing.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
