/*
 * Shows one idiom in detail. The text passed in the launching intent under "content" is posted to
 * the idiom info endpoint, and the decrypted JSON reply becomes an IdiomBean. bindData spreads it
 * over four character boxes, four pinyin boxes, three text fields and the synonym and antonym
 * grids. initView must run before initData, since it reads the intent value that the request
 * sends. Tapping the sound icon plays the idiom's audio through MediaPlayManager and runs a frame
 * animation, which this activity stops as the manager's completion listener.
 */
package com.miteren.koudai.chinesemodels.learnidioms;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.learnidioms.adapter.IdiomSynonymAdapter;
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;

import java.util.HashMap;

public class LearnIdiomDetailActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, MediaPlayManager.OnCompletionListener {

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    ImageView imgOriginalSound;
    LinearLayout layoutIdiom;
    TextView tvPinyin1;
    TextView tvPinyin2;
    TextView tvPinyin3;
    TextView tvPinyin4;
    TextView tvWord1;
    TextView tvWord2;
    TextView tvWord3;
    TextView tvWord4;
    TextView tvDefinition;
    TextView tvProvenance;
    TextView tvSentence;
    Button btnGoPrictice;
    RecyclerView recyclerViewSynonym;
    RecyclerView recyclerViewAntonym;
    /**
     * Query text taken from the launching intent and sent as the request's content parameter.
     */
    private String mContent;
    /**
     * Set only after a successful reply; bindData and the sound click both read it.
     */
    private IdiomBean mIdiomBean;
    private MediaPlayManager mMediaPlayManager;
    /**
     * Frame animation taken from the sound icon's drawable; it starts on play and stops in
     * onCompletion.
     */
    private AnimationDrawable manimationdrawable;
    /**
     * Listener left with the manager after this screen is destroyed, so it holds no activity.
     */
    private static final MediaPlayManager.OnCompletionListener IDLE_COMPLETION_LISTENER = new MediaPlayManager.OnCompletionListener() {
        @Override
        public void onCompletion() {
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_learn_idiom_detail;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        mContent = getIntent().getStringExtra("content");
        titleBar.setLeftClickListener(this);
        // The cast requires the icon's drawable in the layout to be an AnimationDrawable.
        // setOneShot(false) makes it loop until onCompletion stops it.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        manimationdrawable.setOneShot(false);
        // The manager comes from getInstance. This activity registers itself as the completion
        // listener, then stops the audio and hands the manager an idle listener in onDestroy.
        mMediaPlayManager = MediaPlayManager.getInstance(context);
        mMediaPlayManager.setOnCompletionListener(this);
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content", mContent);
        OkgoUtil.getInstance().post("http://api.idiomapp.example:81/chinese/idiom/get_info/", hashMap, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.idiomapp.example:81/chinese/idiom/get_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取单个成语信息==="+decrypt);
                    // Parsing happens only after BaseUtil.isSuccess passes and the body is
                    // decrypted. A failed reply goes to loadMsg and leaves the views unbound.
                    mIdiomBean = GsonUtil.GsonToBean(decrypt, IdiomBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    private void bindData() {
        String name = mIdiomBean.getName();
        // Characters fill tvWord1 to tvWord4 in order. Any character past the fourth is ignored,
        // and a shorter name leaves the later boxes untouched; for example, a three-character name
        // sets only three boxes.
        char[] chars = name.toCharArray();
        for (int i = 0;i<chars.length;i++){
            if (i==0){
                tvWord1.setText(chars[i]+"");
            }
            if (i==1){
                tvWord2.setText(chars[i]+"");
            }
            if (i==2){
                tvWord3.setText(chars[i]+"");
            }
            if (i==3){
                tvWord4.setText(chars[i]+"");
            }
        }
        // Pinyin is split on single spaces, and the syllables go into the four pinyin boxes the
        // same way, so "a b c d" fills all four. A double space yields an empty entry and shifts
        // the later syllables one box along.
        String[] strings = mIdiomBean.getPinyin().split(" ");
        for (int i = 0;i<strings.length;i++){
            if (i==0){
                tvPinyin1.setText(strings[i]);
            }
            if (i==1){
                tvPinyin2.setText(strings[i]);
            }
            if (i==2){
                tvPinyin3.setText(strings[i]);
            }
            if (i==3){
                tvPinyin4.setText(strings[i]);
            }
        }
        tvDefinition.setText(mIdiomBean.getDefinition());
        tvProvenance.setText(mIdiomBean.getProvenance());
        tvSentence.setText(mIdiomBean.getSentence());

        // Synonyms and antonyms use the same adapter class and row layout, each in a three-column
        // grid. New adapters are built on every bind.
        IdiomSynonymAdapter idiomSynonymAdapter = new IdiomSynonymAdapter(context, mIdiomBean.getSynonyms(), R.layout.item_idiom_synonym);
        recyclerViewSynonym.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerViewSynonym.setAdapter(idiomSynonymAdapter);

        IdiomSynonymAdapter idiomAntonymAdapter = new IdiomSynonymAdapter(context, mIdiomBean.getAntonym(), R.layout.item_idiom_synonym);
        recyclerViewAntonym.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerViewAntonym.setAdapter(idiomAntonymAdapter);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onCompletion() {
        manimationdrawable.stop();
    }

    public void onViewClicked(View view) {
        // Neither handled id assigns it, so these clicks never start an activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_go_prictice:
                break;
            case R.id.img_original_sound:
                //播放音频
                if (mIdiomBean == null) {
                    break;
                }
                mMediaPlayManager.stopAudio();
                mMediaPlayManager.playMP3Url(mIdiomBean.getSound_path());
                manimationdrawable.start();
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the audio on exit so the manager does not keep playing after the screen closes.
        mMediaPlayManager.stopAudio();
        mMediaPlayManager.setOnCompletionListener(IDLE_COMPLETION_LISTENER);
    }
}
