/*
 * Recording screen for reciting the chosen paragraphs. initView reads the paragraphs, title, id
 * and flags from the starting Intent, lists them through ReciteAdapter and fixes one output path
 * under external storage, named after the id. The record button stops playback, shows the
 * voice-line panel and, once RECORD_AUDIO is granted, records AAC in MPEG-4 to that path. Tapping
 * the voice-line panel stops the recorder and brings back the playback controls. The play button
 * replays the saved file through the shared MediaPlayManager, and the tips button toggles whether
 * the adapter shows the text.
 */
package com.miteren.koudai.chinesemodels.recitetext;

import android.Manifest;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.miteren.koudai.Bean.ReadBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.chinesemodels.recitetext.adapter.ReciteAdapter;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ReciteActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView mRecyclerView;
    ImageView imgRecordSound;
    TextView tvTips;
    ImageView imgPlayRecordSound;
    LinearLayout llPlay;
    VoiceLineView voicLine;
    RelativeLayout reVoicLine;
    LinearLayout llPlayTexts;

    private List<ReadBean> mList;
    private ReciteAdapter mAdapter;
    private int type = 1;
    private String mAudio;
    private MediaPlayManager mManager;
    private String mTitle;
    private int mId;
    private String is_whole;
    private int currentPosition = 0;

    private File mFile;
    /**
     * Created on the first startRecord and set to null in stopRecord, so each recording after a
     * stop uses a new instance.
     */
    private MediaRecorder mMediaRecorder;
    private String fileName;
    private String filePath;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_recite;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

        // The list arrives as a Serializable extra. The cast is unchecked, and a missing extra
        // leaves the list null.
        mList = (List<ReadBean>) getIntent().getSerializableExtra("readBean");
        mAudio = getIntent().getStringExtra("audio");
        mTitle = getIntent().getStringExtra("title");
        is_whole = getIntent().getStringExtra("is_whole");
        // Falls back to 0 when the extra is missing, which gives the file name "0.m4a".
        mId = getIntent().getIntExtra("id", 0);
        titleBar.setMiddleTitle(mTitle);

        mManager = MediaPlayManager.getInstance(context);
        imgPlayRecordSound.setImageResource(R.mipmap.play3);
        // The same path is used every time this text is recorded. For example, id 12 gives
        // ".../sgs/record/recite/12.m4a".
        fileName = mId + ".m4a";
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/recite/" + fileName;

        mAdapter = new ReciteAdapter(context, mList, R.layout.item_recite, 2);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_play_record_sound:

                // Any playback in progress is stopped before the recording is replayed.
                mManager.stopAudio();
                mFile = new File(filePath);
                // When nothing has been recorded yet, the tap only stops playback.
                if (mFile.exists()) {
                    mManager.playFile(mFile);
                    // When playback is ready the icon switches to play2, and when it ends the icon
                    // switches to play1.
                    mManager.setOnPrepareListener(new MediaPlayManager.OnPrepareListener() {
                        @Override
                        public void onPrepare() {
                            imgPlayRecordSound.setImageResource(R.mipmap.play2);
                        }
                    });

                    mManager.setOnCompletionListener(new MediaPlayManager.OnCompletionListener() {
                        @Override
                        public void onCompletion() {
                            imgPlayRecordSound.setImageResource(R.mipmap.play1);
                        }
                    });
                }
                break;
            case R.id.img_record_sound:
                mManager.stopAudio();
                reVoicLine.setVisibility(View.VISIBLE);
                llPlay.setVisibility(View.GONE);
                llPlayTexts.setVisibility(View.GONE);
                // Recording starts only inside the permission callback, not directly here.
                initPermission();
                break;
            case R.id.re_voicLine:
                reVoicLine.setVisibility(View.GONE);
                llPlay.setVisibility(View.VISIBLE);
                llPlayTexts.setVisibility(View.VISIBLE);
                // stopRecord does nothing when no recorder exists, for example after permission
                // was denied.
                stopRecord();
                imgPlayRecordSound.setImageResource(R.mipmap.play1);
                break;
            case R.id.tv_tips:

                // The label itself holds the state. Each tap switches it between "提示" and "背诵" and
                // passes the matching flag to isShowContent.
                if (tvTips.getText().equals("提示")) {
                    tvTips.setText("背诵");
                    mAdapter.isShowContent(true);
                } else {
                    tvTips.setText("提示");
                    mAdapter.isShowContent(false);
                }
                break;
        }
    }

    public void startRecord() {
        // If an earlier start was never stopped, that recorder is reused; otherwise a new one is
        // created.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // 设置麦克风
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder needs this order: source, then format, then encoder, then output file,
            // then prepare, then start. Calling out of order throws IllegalStateException.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The directory is created before prepare, because prepare opens the output file.
            File destDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgs/record/recite/");
            if (!destDir.exists()) {
                destDir.mkdirs();
            }

            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Reads the amplitude once, right after start, and multiplies it by 20 to set the
            // voice line's level.
            int maxAmplitude = mMediaRecorder.getMaxAmplitude();
            voicLine.setVolume(maxAmplitude * 20);
        } catch (IllegalStateException e) {
            Log.i("failed!", e.getMessage());
        } catch (IOException e) {
            Log.i("failed!", e.getMessage());
        }
    }


    private void initPermission() {
        // Asks for RECORD_AUDIO; only permissionGranted leads to startRecord.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                startRecord();
            }

            @Override
            public void permissionDenied(String[] permissions) {

            }
        }, Manifest.permission.RECORD_AUDIO);
    }


    public void stopRecord() {

        if (mMediaRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // when it is called right after start. The catch still resets and releases, so the
                // field always ends up null.
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (RuntimeException stopException) {

                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any audio playback and any recording in progress when the screen is destroyed.
        mManager.stopAudio();
        stopRecord();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

}
