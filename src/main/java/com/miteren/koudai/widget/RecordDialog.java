/*
 * The dubbing dialog of ClickPictureBookActivity: shows the sentence of the page that was shown
 * when it was made (the tapped sentence, found by the anchor id, else the page's first one) and
 * lets the reader hear the original audio, record his own reading of it and play the recording
 * back. A recording is kept per sentence id under .../sgs/record/picturebook/<id>.m4a, as
 * ReciteActivity keeps its recitations; the record button starts and, tapped again, stops it.
 */
package com.miteren.koudai.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.miteren.koudai.Bean.PictureBookAllBean;
import com.miteren.koudai.R;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RecordDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private List<PictureBookAllBean.PagesBean> mDatas;
    /**
     * Zero-based index into mDatas of the page whose sentence is shown.
     */
    private int currentItem;
    /**
     * Compared with each sentence id; when nothing matches, the page's first sentence is used.
     */
    private int anchorId;
    private PictureBookAllBean.PagesBean.StatementsBean statement;
    private MediaPlayManager mManager;
    /**
     * Non-null only from startRecord until stopRecord releases it; isRecording is true over the
     * same span.
     */
    private MediaRecorder mMediaRecorder;
    private boolean isRecording;
    private String filePath;
    private TextView tvRecordText;
    private ImageView ivRecord;

    public RecordDialog(Context context, List<PictureBookAllBean.PagesBean> mDatas, int currentItem, int anchorId) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.mDatas = mDatas;
        this.currentItem = currentItem;
        this.anchorId = anchorId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_record);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        initView();
    }

    private void initView() {
        // One shared player plays both the original sound and the recording.
        mManager = MediaPlayManager.getInstance(context);
        List<PictureBookAllBean.PagesBean.StatementsBean> statements = mDatas.get(currentItem).getStatements();
        // The loop does not break, so when several sentences share the anchor id, the last one
        // wins.
        statement = statements.get(0);
        for (int i = 0; i < statements.size(); i++) {
            if (statements.get(i).getId() == anchorId) {
                statement = statements.get(i);
            }
        }
        // The path depends only on the sentence id, so recording the same sentence again
        // overwrites the file; id 57 gives <external storage>/sgs/record/picturebook/57.m4a.
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/picturebook/" + statement.getId() + ".m4a";

        tvRecordText = findViewById(R.id.tv_record_text);
        ivRecord = findViewById(R.id.iv_record);
        tvRecordText.setText(statement.getChinese_text());
        findViewById(R.id.iv_play_original).setOnClickListener(this);
        findViewById(R.id.iv_play_record).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        ivRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_original:
                // A running recording is stopped first, so the file is closed and the microphone
                // does not pick up the original.
                stopRecord();
                if (!StringUtils.isEmpty(statement.getSound_path())) {
                    mManager.playMP3Url(statement.getSound_path());
                }
                break;
            case R.id.iv_record:
                // Any playback is stopped before recording starts, so the speaker is not recorded;
                // the same button toggles between start and stop.
                mManager.stopAudio();
                if (isRecording) {
                    stopRecord();
                } else {
                    // The permission is asked on every start; recording begins only in
                    // permissionGranted, and a denial does nothing.
                    initPermission();
                }
                break;
            case R.id.iv_play_record:
                // Stopping first finishes a recording in progress, so the file played is complete.
                stopRecord();
                File file = new File(filePath);
                if (file.exists()) {
                    mManager.playFile(file);
                } else {
                    ToastUtil.showTextToast("还没有录音");
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void initPermission() {
        PermissionsUtil.requestPermission(context, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                startRecord();
            }

            @Override
            public void permissionDenied(String[] permissions) {

            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    private void startRecord() {
        // Normally null here, since stopRecord releases the recorder; each recording gets a new
        // one.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start; any other order throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Creates the missing sgs/record/picturebook folders, since the recorder cannot create
            // its output file in a directory that does not exist.
            File destDir = new File(filePath).getParentFile();
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isRecording = true;
        } catch (IllegalStateException e) {
            Log.i("failed!", "" + e.getMessage());
            stopRecord();
            ToastUtil.showTextToast("录音失败");
        } catch (IOException e) {
            Log.i("failed!", "" + e.getMessage());
            stopRecord();
            ToastUtil.showTextToast("录音失败");
        }
    }

    private void stopRecord() {
        if (mMediaRecorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio has been
                // received, for example when stop follows start at once; it is logged and the
                // recorder is still released.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.i("failed!", "" + e.getMessage());
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isRecording = false;
    }

    @Override
    public void dismiss() {
        stopRecord();
        mManager.stopAudio();
        super.dismiss();
    }
}
