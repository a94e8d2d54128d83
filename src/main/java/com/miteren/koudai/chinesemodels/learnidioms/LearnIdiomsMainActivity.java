/*
 * Shows a featured idiom and its sound. initView sets up the title bar, the looping speaker
 * animation and the shared media player. initData then shows a loading dialog and posts to the
 * idiom index endpoint. onSuccess picks the reply by its URL, decodes it with getDecrypt, parses
 * it into mIdiomBean and fills the cover, name, pinyin, definition, provenance and example
 * sentence. Tapping the speaker plays the idiom's sound and starts the animation, which
 * onCompletion stops; other taps finish the activity or open the search or daily-study screens.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RadiusImageView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 学习成语主页面
 */
public class LearnIdiomsMainActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, MediaPlayManager.OnCompletionListener {


    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.ivCover)
    RadiusImageView ivCover;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPinyin)
    TextView tvPinyin;
    @BindView(R.id.img_original_sound)
    ImageView imgOriginalSound;
    @BindView(R.id.tvDefinition)
    TextView tvDefinition;
    @BindView(R.id.tvProvenance)
    TextView tvProvenance;
    @BindView(R.id.tvSentence)
    TextView tvSentence;
    @BindView(R.id.iv_cycd)
    ImageView ivCycd;
    @BindView(R.id.ivXxjl)
    ImageView ivXxjl;
    @BindView(R.id.ivCycg)
    ImageView ivCycg;
    @BindView(R.id.barLayout)
    RelativeLayout barLayout;
    @BindView(R.id.tv_goto_study)
    TextView tvGotoStudy;
    /**
     * Frame animation from the speaker icon; it repeats from a tap on the icon until onCompletion
     * stops it when playback ends.
     */
    private AnimationDrawable manimationdrawable;
    private MediaPlayManager mMediaPlayManager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_learn_idioms;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // The cast requires the ImageView's drawable in the layout to be an AnimationDrawable;
        // setOneShot(false) makes it repeat so it runs for the whole clip instead of one cycle.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        manimationdrawable.setOneShot(false);
        // Registering this activity as the completion listener is what lets onCompletion stop the
        // animation when the sound finishes.
        mMediaPlayManager = MediaPlayManager.getInstance(context);
        mMediaPlayManager.setOnCompletionListener(this);
    }

    @Override
    public void initData() {
        // The loading dialog opened here is dismissed in onSuccess when the index reply arrives,
        // whether or not it reports success.
        initLoading();
        OkgoUtil.getInstance().post("http://api.idiomapp.example:81/chinese/idiom/index/", LearnIdiomsMainActivity.this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    private IdiomBean mIdiomBean;

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // The callback hands back the URL that was posted, so each case string must match the
        // posted string exactly or the reply is ignored and the dialog stays open.
        switch (httpUrl) {
            case "http://api.idiomapp.example:81/chinese/idiom/index/":   //获取学习成语首页
                loadingDialog.dismiss();
                // On failure the body goes to BaseUtil.loadMsg and the views keep their layout
                // defaults, since bindData is skipped.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取学习成语首页" + decrypt);
                    mIdiomBean = GsonUtil.GsonToBean(decrypt, IdiomBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        MyBitmapUtil.display(ivCover, ShortKeyUtil.getUrl(mIdiomBean.getImage_path()));
        tvName.setText(mIdiomBean.getName());
        // Pinyin is wrapped in square brackets, so a pinyin of "ma dao" shows as [ma dao].
        tvPinyin.setText("[" + mIdiomBean.getPinyin() + "]");
        tvDefinition.setText(mIdiomBean.getDefinition());
        tvProvenance.setText(mIdiomBean.getProvenance());
        tvSentence.setText(mIdiomBean.getSentence());
    }

    @OnClick({R.id.ll_search, R.id.iv_cycd, R.id.img_original_sound, R.id.tv_goto_study,R.id.tvLeftTitle})
    public void onViewClicked(View view) {
        // Only branches that set intent start an activity; the back and sound cases leave it null,
        // so the final check skips startActivity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_search://搜索成语
                intent = new Intent(this, SearchIdiomsActivity.class);
                break;
            case R.id.tvLeftTitle://返回
                finish();
                break;
            case R.id.iv_cycd://成语词典
                intent = new Intent(this, SearchIdiomsActivity.class);
                break;
            case R.id.img_original_sound:
                if (mIdiomBean == null) break;
                // Stopping first ends any clip still playing before the idiom's sound is started
                // from its sound path.
                mMediaPlayManager.stopAudio();
                mMediaPlayManager.playMP3Url( mIdiomBean.getSound_path());
                manimationdrawable.start();
                break;
            case R.id.tv_goto_study://进入每日学习
                intent = new Intent(this, TodayLearnIdiomMainActivity.class);
                break;
        }
        if (intent != null) startActivity(intent);
    }

    @Override
    public void onCompletion() {
        manimationdrawable.stop();
    }
}
