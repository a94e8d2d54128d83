/*
 * Shows the outcome of a spelling test: a total score and one row per word, with buttons to play
 * the reference audio and the recorded attempt. Data comes either from a serialized
 * WordSpellUploadListBean passed in the intent as "listBean" or, when that extra is absent, from a
 * history request keyed by the "tid" extra; both paths end in bindData. Rows are drawn here
 * through the adapter's OnConvertListener callback, and a shared MediaPlayManager plays the clips
 * until onDestroy stops it. "Do again" resets the stored value for the test and reopens
 * EnSpellActivity with the same tid.
 */
package com.miteren.koudai.englishmodels.enspellchallenge;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.englishmodels.enspellchallenge.adapter.EnSpellResultAdapter;
import com.miteren.koudai.englishmodels.enspellchallenge.bean.WordSpellUploadBean;
import com.miteren.koudai.englishmodels.enspellchallenge.bean.WordSpellUploadListBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class EnSpellTestResultActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, EnSpellResultAdapter.OnConvertListener, PostCallBack {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_go_back)
    RelativeLayout rlGoBack;
    @BindView(R.id.rl_do_again)
    RelativeLayout rlDoAgain;

    private WordSpellUploadListBean mListBean;
    private MediaPlayManager mPlayManager;
    /**
     * Test id from the "tid" extra; it is -1 when the extra is missing and is then sent as "-1" in
     * the history request and used in the preference key.
     */
    private int mTid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_en_spell_test_result;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
        mListBean = (WordSpellUploadListBean) getIntent().getSerializableExtra("listBean");
        mTid = getIntent().getIntExtra("tid", -1);
        // A passed-in result is shown at once with no network call; otherwise the screen stays
        // empty until the history reply arrives.
        if (mListBean != null) {
            bindData();
        } else {
            getWordSpellRecord();
        }
    }

    private void bindData() {
        // Appending "" turns the score into a String before it reaches setText.
        tvScore.setText(mListBean.getFraction() + "");
        EnSpellResultAdapter adapter = new EnSpellResultAdapter(context, mListBean.getList(), R.layout.item_en_spell_test_result);
        // Registering this activity is what fills each row; without a listener the adapter's
        // convert does nothing.
        adapter.setOnConvertListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    //获取拼读记录
    private void getWordSpellRecord() {
        // The loading dialog opened here is closed in onSuccess.
        initLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", mTid + "");
        OkgoUtil.getInstance().post("http://api.appserver.example:81/english/word/spell/get_history/", hashMap, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick({R.id.rl_do_again, R.id.rl_go_back})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_do_again:
                // finish only schedules closing, so the lines after it still run and the new
                // activity is started below.
                finish();
                // The key is the prefix plus the tid, so tid 12 writes -1 under
                // "english_word_spell12" before EnSpellActivity starts.
                SharedPreferencesUtil.putInt(context, "english_word_spell" + mTid, -1);
                intent = new Intent(context, EnSpellActivity.class);
                intent.putExtra("tid", mTid);
                break;
            case R.id.rl_go_back:
                finish();
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final WordSpellUploadBean item, int position) {
        TextView tvWord = holder.getView(R.id.tv_word);
        TextView tvOriginalSound = holder.getView(R.id.tv_original_sound);
        TextView tvMySound = holder.getView(R.id.tv_my_sound);
        tvMySound.setText(item.getFraction() + "分");
        // Evaluation runs left to right, so position + 1 is added as numbers first: the first row,
        // position 0, shows "1." followed by the word.
        tvWord.setText(position + 1 + "." + item.getWord());
        tvOriginalSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayManager.playMP3Url(item.getTest_audio_path());
            }
        });
        tvMySound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayManager.playMP3Url(item.getAudio_path());
            }
        });
        // These bands pick the badge colour: 0 to 30 red, above 30 to 60 orange, above 60 to 75
        // yellow, above 75 to 85 green, above 85 blue; a negative score sets no background here.
        if (item.getFraction() >= 0 && item.getFraction() <= 30) {
            tvMySound.setBackgroundResource(R.drawable.shape_corner_25_homework_red);
        }
        if (item.getFraction() > 30 && item.getFraction() <= 60) {
            tvMySound.setBackgroundResource(R.drawable.shape_corner_25_homework_orange);
        }
        if (item.getFraction() > 60 && item.getFraction() <= 75) {
            tvMySound.setBackgroundResource(R.drawable.shape_corner_25_btn_yellow);
        }
        if (item.getFraction() > 75 && item.getFraction() <= 85) {
            tvMySound.setBackgroundResource(R.drawable.shape_corner_25_homework_green);
        }
        if (item.getFraction() > 85) {
            tvMySound.setBackgroundResource(R.drawable.shape_corner_25_homework_blue);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any clip still playing from a row so audio does not continue after the screen
        // closes.
        mPlayManager.stopAudio();
    }

    @Override
    public void onSuccess(Response<String> response, String type) {
        switch (type) {
            case "http://api.appserver.example:81/english/word/spell/get_history/":
                // Dismissed before the success check so the dialog closes for both outcomes.
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("获取拼读闯关记录").e(decrypt);
                    mListBean = GsonUtil.GsonToBean(decrypt, WordSpellUploadListBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }
}
