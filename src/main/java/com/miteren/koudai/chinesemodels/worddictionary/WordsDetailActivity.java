/*
 * Shows the details of one phrase, passed in as the "words" extra. initView splits the phrase into
 * single characters for a four-column grid and prepares the audio icon's animation and the shared
 * player. initData posts the phrase to the info endpoint; onSuccess parses a PhraseBean, and
 * bindData fills pinyin, explanation, the collection icon and the synonym and antonym tags.
 * Clicking the sound icon plays the clip and animates the icon until onCompletion resets it.
 * Clicking the collection icon sends a toggle request. The completion listener is set in onResume
 * and cleared in onPause.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.miteren.koudai.chinesemodels.worddictionary.adapter.PhraseAdapter;
import com.miteren.koudai.chinesemodels.worddictionary.bean.PhraseBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.CustomTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordsDetailActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, MediaPlayManager.OnCompletionListener {
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    RecyclerView recyclerViewWords;
    TextView tvPinyin;
    ImageView imgOriginalSound;
    ImageView ivCollection;
    LinearLayout llExplain;
    TextView tvExplain;
    LinearLayout llSynonymsAntonym;
    LinearLayout llSynonyms;
    LinearLayout llAntonym;
    TagFlowLayout flowlayoutSynonym;
    TagFlowLayout flowlayoutAntonym;

    /**
     * The phrase from the "words" extra. It must be present, because initView calls toCharArray on
     * it.
     */
    private String words;

    /**
     * One entry per UTF-16 char of the phrase. For example, "春暖花开" yields four items, which fill
     * one row of the four-column grid.
     */
    private List<String> mList = new ArrayList<>();

    private String mPinyin;

    /**
     * Stays null until the info response is parsed; the sound and collection clicks check it
     * before use.
     */
    private PhraseBean mPhraseBean;

    private LayoutInflater mInflater;

    /**
     * Animation drawn by the sound icon. It is started when a clip plays and is stopped and
     * rewound in onCompletion.
     */
    private AnimationDrawable manimationdrawable;

    /**
     * A single player instance shared through getInstance. Because it is shared, this screen
     * registers its completion listener only while visible.
     */
    private MediaPlayManager mMediaPlayManager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_words_dictionary_detail;
    }

    @Override
    public void initView() {

        words = getIntent().getStringExtra("words");

        mInflater = LayoutInflater.from(context);

        char[] chars = words.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            mList.add(chars[i] + "");

        }

        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);

        // Assumes the icon's drawable is an AnimationDrawable. Making it not one-shot keeps it
        // looping until onCompletion stops it.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        manimationdrawable.setOneShot(false);
        mMediaPlayManager = MediaPlayManager.getInstance(context);
        mMediaPlayManager.setOnCompletionListener(this);
        PhraseAdapter adapter = new PhraseAdapter(context, mList, R.layout.item_phrase);
        recyclerViewWords.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewWords.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phrase", "" + words);
        OkgoUtil.getInstance().post("http://api.school-app.example:81/chinese/dictionaries/get_phrases_info/", hashMap, this);
    }

    /**
     * Does nothing before details have loaded. Only the phrase id is sent, and the icon changes
     * only when the reply reports success.
     */
    private void cancelOrCollection() {
        if (mPhraseBean == null) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pid", "" + mPhraseBean.getId());
        OkgoUtil.getInstance().post("http://api.school-app.example:81/chinese/dictionaries/collection_phrase/", hashMap, this);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        switch (httpUrl) {
            case "http://api.school-app.example:81/chinese/dictionaries/collection_phrase/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    // The local flag is inverted instead of read from the reply, so the icon stays
                    // correct only while local and server state agree.
                    mPhraseBean.setIs_collection(!mPhraseBean.isIs_collection());
                    if (mPhraseBean.isIs_collection()) {
                        ivCollection.setImageResource(R.mipmap.zici_collected);
                    } else {
                        ivCollection.setImageResource(R.mipmap.zici_uncollected);
                    }
                    Logger.e("收藏/取消收藏成语" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://api.school-app.example:81/chinese/dictionaries/get_phrases_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取单个组词详情" + decrypt);
                    // Replaces any earlier bean; bindData then redraws every section from it.
                    mPhraseBean = GsonUtil.GsonToBean(decrypt, PhraseBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    /**
     * Shows the pinyin, and hides the explanation when it is empty. A synonym or antonym section
     * is shown only when its list is non-null and non-empty. Tapping a tag opens another instance
     * of this screen for that word, so screens stack up.
     */
    private void bindData() {
        tvPinyin.setText("拼音：" + mPhraseBean.getPinyin());
        if (StringUtils.isEmpty(mPhraseBean.getExplanation())) {
            llExplain.setVisibility(View.GONE);
        } else {
            llExplain.setVisibility(View.VISIBLE);
            tvExplain.setText(mPhraseBean.getExplanation());
        }
        if (mPhraseBean.isIs_collection()) {
            ivCollection.setImageResource(R.mipmap.zici_collected);
        } else {
            ivCollection.setImageResource(R.mipmap.zici_uncollected);
        }

        if (mPhraseBean.getSynonyms() != null && mPhraseBean.getSynonyms().size() > 0) {
            llSynonyms.setVisibility(View.VISIBLE);
            flowlayoutSynonym.setAdapter(new TagAdapter<String>(mPhraseBean.getSynonyms()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with attachToRoot false, because the flow layout adds the returned
                    // view itself.
                    View view = mInflater.inflate(R.layout.item_flowlayout_red,
                            flowlayoutSynonym, false);
                    TextView tv = view.findViewById(R.id.tv_content);
                    tv.setText(s);
                    return view;
                }
            });

            flowlayoutSynonym.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent(WordsDetailActivity.this, WordsDetailActivity.class);
                    // The word is looked up by position in the bean's current list, which is the
                    // same list the adapter was built from.
                    intent.putExtra("words", mPhraseBean.getSynonyms().get(position));
                    startActivity(intent);
                    return true;
                }
            });

        } else {
            llSynonyms.setVisibility(View.GONE);
        }
        if (mPhraseBean.getAntonym() != null && mPhraseBean.getAntonym().size() > 0) {
            llAntonym.setVisibility(View.VISIBLE);
            flowlayoutAntonym.setAdapter(new TagAdapter<String>(mPhraseBean.getAntonym()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = mInflater.inflate(R.layout.item_flowlayout_red,
                            flowlayoutAntonym, false);
                    TextView tv = view.findViewById(R.id.tv_content);
                    tv.setText(s);
                    return view;
                }
            });

            flowlayoutAntonym.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent(WordsDetailActivity.this, WordsDetailActivity.class);
                    intent.putExtra("words", mPhraseBean.getAntonym().get(position));
                    startActivity(intent);
                    return true;
                }
            });

        } else {
            llAntonym.setVisibility(View.GONE);
        }
        // The wrapper is visible if either list has items. For example, two synonyms and an empty
        // antonym list give a visible wrapper and synonym section, with the antonym section
        // hidden.
        if ((mPhraseBean.getSynonyms() != null && mPhraseBean.getSynonyms().size() != 0)

                || (mPhraseBean.getAntonym() != null && mPhraseBean.getAntonym().size() != 0)) {
            llSynonymsAntonym.setVisibility(View.VISIBLE);
        } else {
            llSynonymsAntonym.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }


    /**
     * Receives clicks from the sound and collection icons through the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_original_sound:
                if (mPhraseBean == null) {
                    break;
                }
                // Any clip already playing is stopped first, so only one plays at a time.
                mMediaPlayManager.stopAudio();
                mMediaPlayManager.playMP3Url(mPhraseBean.getAudio());
                manimationdrawable.start();
                break;
            case R.id.iv_collection:
                cancelOrCollection();
                break;
        }
    }

    @Override
    public void onCompletion() {
        // Stopping leaves the current frame on screen, so frame 0 is selected to show the idle
        // icon again.
        manimationdrawable.stop();
        manimationdrawable.selectDrawable(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the listener that onPause removed.
        mMediaPlayManager.setOnCompletionListener(this);
        // A clip that ended while another screen held the listener left the animation running.
        if (!mMediaPlayManager.isPlaying()) {
            onCompletion();
        }
    }

    @Override
    protected void onPause() {
        // Cleared so that completion events while this screen is paused do not reach it.
        mMediaPlayManager.setOnCompletionListener(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The shared player would otherwise keep playing this screen's clip after it closes.
        mMediaPlayManager.stopAudio();
        super.onDestroy();
    }
}
