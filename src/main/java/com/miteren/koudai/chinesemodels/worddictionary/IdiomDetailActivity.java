/*
 * Shows the details of one idiom. initView splits the idiom from the "words" extra into single
 * characters for a four-column grid and prepares audio playback. initData posts the idiom to the
 * info endpoint, and onSuccess parses the decrypted reply into mIdiomBean and fills the pinyin,
 * meaning, source, collection icon and synonym and antonym tags. The collection icon posts a
 * toggle request and flips the local flag when it succeeds. The sound icon plays the idiom's audio
 * and loops a frame animation until playback completes. Tapping a tag opens another instance of
 * this activity for that word.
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
import com.miteren.koudai.chinesemodels.learnidioms.bean.IdiomBean;
import com.miteren.koudai.chinesemodels.worddictionary.adapter.PhraseAdapter;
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

import butterknife.OnClick;

public class IdiomDetailActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, MediaPlayManager.OnCompletionListener {

    RelativeLayout barLayout;
    TextView tvPinyin;
    RecyclerView recyclerViewWords;
    CustomTitleBar titleBar;
    TextView tvProvenance;
    ImageView imgOriginalSound;
    ImageView ivCollection;
    TagFlowLayout flowlayoutSynonym;
    TagFlowLayout flowlayoutAntonym;
    LinearLayout llSynonymsAntonym;
    LinearLayout llSynonyms;
    LinearLayout llAntonym;
    LinearLayout llProvenance;
    LinearLayout llExplain;
    TextView tvExplain;
    /**
     * Holds one entry per character of words; it is the data for the PhraseAdapter grid.
     */
    private List<String> mList = new ArrayList<>();
    private String words;
    /**
     * Null until the info request succeeds; bindData, the collection toggle and audio playback all
     * read it.
     */
    private IdiomBean mIdiomBean;
    private LayoutInflater mInflater;
    private AnimationDrawable manimationdrawable;
    private MediaPlayManager mMediaPlayManager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_idiom_dictionary_detail;
    }

    @Override
    public void initView() {
        words = getIntent().getStringExtra("words");
        // toCharArray splits the idiom per char, so a four-character idiom gives four cells:
        // exactly one row of the four-column grid. Longer strings wrap onto further rows.
        char[] chars = words.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            mList.add(chars[i] + "");
        }
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar,R.color.white);
        titleBar.setLeftClickListener(this);
        mInflater = LayoutInflater.from(context);
        // The drawable set on the sound icon must be an AnimationDrawable, or this cast throws.
        // Turning one-shot off makes the animation loop until onCompletion stops it.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        manimationdrawable.setOneShot(false);
        mMediaPlayManager = MediaPlayManager.getInstance(getApplicationContext());
        // Registers this activity so that onCompletion can stop the animation when playback ends.
        mMediaPlayManager.setOnCompletionListener(this);

        PhraseAdapter adapter = new PhraseAdapter(context, mList, R.layout.item_phrase);
        recyclerViewWords.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerViewWords.setAdapter(adapter);
    }

    @Override
    public void initData() {
        //获取单个
        HashMap<String, String> map = new HashMap<>();
        // The idiom text itself is the lookup key; the reply is handled in onSuccess.
        map.put("content", words);
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/chinese/idiom/get_info/", map, this);
    }

    private void cancelOrCollection() {
        HashMap<String, String> map = new HashMap<>();
        // iid comes from the info reply, so this request needs mIdiomBean to be loaded first.
        map.put("iid", mIdiomBean.getId() + "");
        OkgoUtil.getInstance().post("http://api.learning-app.example:81/chinese/idiom/collection/", map, this);
    }


    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Replies are routed by the URL string handed to post, so each case label must match the
        // request URL character for character.
        switch (httpUrl) {
            /*
            收藏/取消收藏成语
             */
            case "http://api.learning-app.example:81/chinese/idiom/collection/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    // The new state is not read from the reply; after a success code the local
                    // flag is simply inverted. For example, a collected idiom becomes uncollected
                    // and shows the uncollected icon. The decrypted body is only logged.
                    mIdiomBean.setIs_collection(!mIdiomBean.isIs_collection());
                    if (mIdiomBean.isIs_collection()) {
                        ivCollection.setImageResource(R.mipmap.zici_collected);
                    } else {
                        ivCollection.setImageResource(R.mipmap.zici_uncollected);
                    }
                    Logger.e("收藏/取消收藏成语" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            /*
            获取单个
             */
            case "http://api.learning-app.example:81/chinese/idiom/get_info/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取单个成语信息===" + decrypt);
                    // The whole bean is replaced, then bindData redraws every section from it.
                    mIdiomBean = GsonUtil.GsonToBean(decrypt, IdiomBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }

    }

    private void bindData() {
        tvPinyin.setText("拼音：" + mIdiomBean.getPinyin());

        //释义
        if (StringUtils.isEmpty(mIdiomBean.getDefinition())) {
            llExplain.setVisibility(View.GONE);
        } else {
            llExplain.setVisibility(View.VISIBLE);
            tvExplain.setText(mIdiomBean.getDefinition());
        }
        //出处
        if (StringUtils.isEmpty(mIdiomBean.getProvenance())) {
            llProvenance.setVisibility(View.GONE);
        } else {
            llProvenance.setVisibility(View.VISIBLE);
            tvProvenance.setText(mIdiomBean.getProvenance());
        }
        //是否收藏
        if (mIdiomBean.isIs_collection()) {
            ivCollection.setImageResource(R.mipmap.zici_collected);
        } else {
            ivCollection.setImageResource(R.mipmap.zici_uncollected);
        }
        //近义词
        if (mIdiomBean.getSynonyms() != null && mIdiomBean.getSynonyms().size() > 0) {
            llSynonyms.setVisibility(View.VISIBLE);
            flowlayoutSynonym.setAdapter(new TagAdapter<String>(mIdiomBean.getSynonyms()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = mInflater.inflate(R.layout.item_flowlayout_red, flowlayoutSynonym, false);
                    TextView tv = view.findViewById(R.id.tv_content);
                    tv.setText(s);
                    return view;
                }
            });
            flowlayoutSynonym.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag position indexes the same list the adapter was built from. So
                    // tapping the second tag opens the second synonym in a new detail screen
                    // stacked on this one.
                    Intent intent = new Intent(IdiomDetailActivity.this, IdiomDetailActivity.class);
                    intent.putExtra("words", mIdiomBean.getSynonyms().get(position));
                    startActivity(intent);
                    return true;
                }
            });
        } else {
            llSynonyms.setVisibility(View.GONE);
        }
        //反义词
        if (mIdiomBean.getAntonym() != null && mIdiomBean.getAntonym().size() > 0) {
            llAntonym.setVisibility(View.VISIBLE);
            flowlayoutAntonym.setAdapter(new TagAdapter<String>(mIdiomBean.getAntonym()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = mInflater.inflate(R.layout.item_flowlayout_red, flowlayoutAntonym, false);
                    TextView tv = view.findViewById(R.id.tv_content);
                    tv.setText(s);
                    return view;
                }
            });
            flowlayoutAntonym.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent(IdiomDetailActivity.this, IdiomDetailActivity.class);
                    intent.putExtra("words", mIdiomBean.getAntonym().get(position));
                    startActivity(intent);
                    return true;
                }
            });
        } else {
            llAntonym.setVisibility(View.GONE);
        }
        // The shared container is hidden only when both lists are null or empty. If either list
        // has entries the container shows, with the empty list's section hidden inside it.
        if ((mIdiomBean.getSynonyms() == null || mIdiomBean.getSynonyms().size() == 0) &&
                (mIdiomBean.getAntonym() == null || mIdiomBean.getAntonym().size() == 0)) {
            llSynonymsAntonym.setVisibility(View.GONE);
        } else {
            llSynonymsAntonym.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMediaPlayManager.setOnCompletionListener(this);
        // A clip that ended while another screen held the listener left the animation running.
        if (!mMediaPlayManager.isPlaying()) {
            onCompletion();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaPlayManager.setOnCompletionListener(null);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /*
       点击事件监听
    */
    @OnClick({R.id.img_original_sound, R.id.iv_collection})
    public void onViewClicked(View view) {
        if (mIdiomBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_original_sound://原声
                // Any current audio is stopped before this idiom's sound starts, and then the
                // looping animation runs until onCompletion ends it.
                mMediaPlayManager.stopAudio();
                mMediaPlayManager.playMP3Url(mIdiomBean.getSound_path());
                manimationdrawable.start();
                break;
            case R.id.iv_collection://收藏取消收藏
                cancelOrCollection();
                break;
        }
    }

    @Override
    public void onCompletion() {
        manimationdrawable.stop();
        // stop() halts the animation on its current frame, so selectDrawable(0) resets the icon to
        // its first frame.
        manimationdrawable.selectDrawable(0);
    }
}
