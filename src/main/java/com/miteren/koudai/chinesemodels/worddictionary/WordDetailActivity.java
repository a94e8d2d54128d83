/*
 * Shows the dictionary entry for one Chinese character. It reads the character and an optional
 * pinyin from the launching Intent, posts the character to the word-info endpoint, parses the
 * reply into a WordBean, and fills the screen from one of the bean's readings. Each reading in the
 * bean's list becomes a segment tab, and selectPosition is the shared index that the tab listener
 * and the stroke, audio and collection buttons all read. Network replies come back through
 * onSuccess, which routes them by URL. Audio playback drives a looping frame animation that
 * onCompletion stops, and tags for related words open further detail screens.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.IdAndNameBean;
import com.miteren.koudai.Bean.SingleWordBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.chinesemodels.strokemodel.activity.ChineseStrokeActivity;
import com.miteren.koudai.chinesemodels.worddictionary.bean.WordBean;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.widget.CustomTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own network callback, title-bar back handler and audio completion listener, so all
 * three kinds of event land on this one instance.
 */
public class WordDetailActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener, MediaPlayManager.OnCompletionListener {

    /**
     * Besides being the post target, this constant is the case label onSuccess switches on to
     * recognise the info reply.
     */
    private static final String GET_WORD_INFO = "http://api.worddict.example:81/chinese/word/get_info/";
    /**
     * The same endpoint handles both collecting and uncollecting. The request carries only the
     * reading id, and the local flag is flipped after a successful reply.
     */
    private static final String WORD_CANCEL_OR_COLLECTION = "http://api.worddict.example:81/chinese/word/collection/";

    /**
     * Null until the info reply is parsed in onSuccess. Everything that indexes getList() depends
     * on it having arrived.
     */
    private WordBean mWordBean;
    /**
     * Index into mWordBean.getList(). It starts at 0, so the first reading is used when no tab
     * matches the requested pinyin.
     */
    private int selectPosition;// 选取的拼音
    /**
     * Character from the "word" extra. It is also the text that phrases are matched against, and
     * the text shown in the section titles.
     */
    private String mWord;
    /**
     * Optional "pinyin" extra. Synonym and antonym tag clicks pass only "word", so it is null for
     * screens opened that way.
     */
    private String mPinyin;
    private LayoutInflater mInflater;
    /**
     * Frame animation taken from the sound icon's drawable; started on an audio tap and reset in
     * onCompletion.
     */
    private AnimationDrawable manimationdrawable;
    private MediaPlayManager mMediaPlayManager;
    /**
     * Package-private so the binding class can assign them; these fields are null before binding
     * and again after unbind.
     */
    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    SegmentTabLayout tabLayout;
    TextView tvWord;
    TextView tvPinyin;
    TextView tvStrokes;
    TextView tvRadicals;
    TextView tvStructure;
    TextView tvGoStroke;
    ImageView imgOriginalSound;
    ImageView ivCollection;
    LinearLayout llExplain;
    TextView tvExplain;
    LinearLayout llSynonymsAntonym;
    LinearLayout llCombineWords;
    LinearLayout llSynonyms;
    LinearLayout llAntonym;
    LinearLayout llFlowlayoutStart;
    LinearLayout llFlowlayoutEnd;
    LinearLayout llFlowlayoutIdiom;
    TagFlowLayout flowlayoutSynonym;
    TagFlowLayout flowlayoutAntonym;
    TagFlowLayout flowlayoutStart;
    TagFlowLayout flowlayoutEnd;
    TagFlowLayout flowlayoutIdiom;
    TextView tvStartTitle;
    TextView tvEndTitle;
    TextView tvIdiomTitle;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_word_dictionary_detail;
    }

    @Override
    public void initView() {
        mWord = getIntent().getStringExtra("word");
        mPinyin = getIntent().getStringExtra("pinyin");
        // Uses the bound view fields, so the binding class must have filled them before this runs.
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mInflater = LayoutInflater.from(context);
        // The cast expects the sound icon's drawable in the layout to be an AnimationDrawable.
        manimationdrawable = (AnimationDrawable) imgOriginalSound.getDrawable();
        // Looping, so the icon keeps animating for the whole clip until onCompletion stops it.
        manimationdrawable.setOneShot(false);
        mMediaPlayManager = MediaPlayManager.getInstance(context);
        // Registers this activity so the end of playback reaches onCompletion.
        mMediaPlayManager.setOnCompletionListener(this);


    }

    @Override
    public void initData() {
        // Only the character is sent. The pinyin from the Intent is applied locally when the tabs
        // are built.
        HashMap<String, String> map = new HashMap<>();
        map.put("word", mWord);
        OkgoUtil.getInstance().post(GET_WORD_INFO, map, this);
    }


    /**
     * 文字收藏及取消收藏
     */
    private void cancelOrCollection() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the id of the reading on screen as a string, so the toggle acts on the selected
        // tab rather than on the whole character.
        map.put("wid", mWordBean.getList().get(selectPosition).getId() + "");
        OkgoUtil.getInstance().post(WORD_CANCEL_OR_COLLECTION, map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Routes on the URL string. A reply for any other URL matches neither case and is ignored.
        switch (httpUrl) {
            case GET_WORD_INFO://获取汉字详细信息
                // On a failed reply only the server message is shown; mWordBean keeps its old
                // value and the screen is not rebuilt.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.e("获取汉字详细信息" + (decrypt));
                    // The body passes through getDecrypt before Gson turns it into the bean that
                    // bindData reads.
                    mWordBean = GsonUtil.GsonToBean(decrypt, WordBean.class);
                    bindData();
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case WORD_CANCEL_OR_COLLECTION://文字收藏/取消收藏
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    // The new state is not read from the reply; the local flag is simply inverted.
                    // For example, false becomes true and the icon switches to the collected
                    // image.
                    mWordBean.getList().get(selectPosition).setIs_collection(!mWordBean.getList().get(selectPosition).isIs_collection());
                    if (mWordBean.getList().get(selectPosition).isIs_collection()) {
                        ivCollection.setImageResource(R.mipmap.zici_collected);
                    } else {
                        ivCollection.setImageResource(R.mipmap.zici_uncollected);
                    }
                    Logger.e("文字收藏/取消收藏" + decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }


    /**
     * Builds one tab per reading, chooses the tab whose pinyin equals mPinyin, then renders that
     * reading and wires tab switching.
     */
    private void bindData() {
        final String[] mTitles = new String[mWordBean.getList().size()];
        for (int i = 0; i < mTitles.length; i++) {
            mTitles[i] = mWordBean.getList().get(i).getPinyin();
        }
        tabLayout.setTabData(mTitles);
        // Every match overwrites selectPosition, so if two readings share a pinyin the later index
        // wins. For example, readings [a, b] with mPinyin b give selectPosition 1 and tab 1.
        for (int i = 0; i < mWordBean.getList().size(); i++) {
            if (mWordBean.getList().get(i).getPinyin().equals(mPinyin)) {
                selectPosition = i;
                tabLayout.setCurrentTab(i);
            }
        }

        // Rendered explicitly because the tab listener is attached only after setCurrentTab, so
        // choosing the initial tab triggers no onTabSelect here.
        setWordInfo(mWordBean.getList().get(selectPosition));

        // 切换选项卡
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                Logger.e(" ====onTabSelect");
                // Updating the shared index first means later stroke, audio and collection clicks
                // act on the newly shown reading.
                selectPosition = position;
                setWordInfo(mWordBean.getList().get(selectPosition));

            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the current tab again only logs; the reading is not re-rendered.
                Logger.e(" ====onTabReselect");
            }
        });
    }

    /**
     * Fills every section from one reading. Each list section is shown only when it has items and
     * hidden otherwise, so switching tabs never leaves a previous reading's section visible.
     */
    private void setWordInfo(final SingleWordBean listBean) {
        tvWord.setText(listBean.getWord());
        tvPinyin.setText(listBean.getPinyin());
        tvStrokes.setText("【笔画】：" + listBean.getStrokes());
        tvRadicals.setText("【部首】：" + listBean.getRadicals());
        tvStructure.setText("【结构】：" + listBean.getStructure());
        tvExplain.setText(listBean.getExplanation());
        //收藏状态
        if (listBean.isIs_collection()) {
            ivCollection.setImageResource(R.mipmap.zici_collected);
        } else {
            ivCollection.setImageResource(R.mipmap.zici_uncollected);
        }
        //近义词
        if (listBean.getSynonyms() != null && listBean.getSynonyms().size() > 0) {
            llSynonyms.setVisibility(View.VISIBLE);
            // Each tag inflates the shared red item layout and puts the string into tv_content.
            // Passing false for attachToRoot leaves it to the flow layout to add the view.
            flowlayoutSynonym.setAdapter(new TagAdapter<String>(listBean.getSynonyms()) {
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
                    Intent intent = new Intent(WordDetailActivity.this, WordDetailActivity.class);
                    // Only "word" is passed, so the new screen has a null pinyin and opens on its
                    // first reading.
                    intent.putExtra("word", listBean.getSynonyms().get(position));
                    startActivity(intent);
                    return true;
                }
            });
        } else {
            llSynonyms.setVisibility(View.GONE);
        }

        //反义词
        if (listBean.getAntonym() != null && listBean.getAntonym().size() > 0) {
            llAntonym.setVisibility(View.VISIBLE);
            flowlayoutAntonym.setAdapter(new TagAdapter<String>(listBean.getAntonym()) {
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
                    Intent intent = new Intent(WordDetailActivity.this, WordDetailActivity.class);
                    intent.putExtra("word", listBean.getAntonym().get(position));
                    startActivity(intent);
                    return true;
                }
            });
        } else {
            llAntonym.setVisibility(View.GONE);
        }

        // The combined synonym/antonym block is hidden only when both lists are null or empty.
        if ((listBean.getSynonyms() == null || listBean.getSynonyms().size() == 0)
                && (listBean.getAntonym() == null || listBean.getAntonym().size() == 0)) {
            llSynonymsAntonym.setVisibility(View.GONE);
        } else {
            llSynonymsAntonym.setVisibility(View.VISIBLE);
        }

        //组词
        List<IdAndNameBean> list = listBean.getPhrases();
        // Phrases are sorted by mWord: startsWith puts a phrase in startList and endsWith puts it
        // in endList. A phrase equal to mWord itself lands in both lists, and one containing it
        // only in the middle lands in neither.
        final List<String> startList = new ArrayList<>();
        final List<String> endList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().startsWith(mWord)) {
                startList.add(list.get(i).getName());
            }
            if (list.get(i).getName().endsWith(mWord)) {
                endList.add(list.get(i).getName());
            }
        }
        //词语的开头
        if (startList.size() > 0) {
            // The title is built from the Intent's character, not from the reading's getWord().
            tvStartTitle.setText("以“" + mWord + "”字开头的词");
            llFlowlayoutStart.setVisibility(View.VISIBLE);
            flowlayoutStart.setAdapter(new TagAdapter<String>(startList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = mInflater.inflate(R.layout.item_flowlayout_red, flowlayoutStart, false);
                    TextView tv = view.findViewById(R.id.tv_content);
                    tv.setText(s);
                    return view;
                }
            });
            flowlayoutStart.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent(WordDetailActivity.this, WordsDetailActivity.class);
                    // The final list is captured, so a clicked position maps to the same entry the
                    // adapter shows. Phrases open WordsDetailActivity under the "words" key.
                    intent.putExtra("words", startList.get(position));
                    startActivity(intent);
                    return true;
                }
            });
        } else {
            llFlowlayoutStart.setVisibility(View.GONE);
        }
        //词语的结尾
        if (endList.size() > 0) {
            tvEndTitle.setText("以“" + mWord + "”字结尾的词");
            llFlowlayoutEnd.setVisibility(View.VISIBLE);
            flowlayoutEnd.setAdapter(new TagAdapter<String>(endList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = mInflater.inflate(R.layout.item_flowlayout_red, flowlayoutEnd, false);
                    TextView tv = view.findViewById(R.id.tv_content);
                    tv.setText(s);
                    return view;
                }
            });
            flowlayoutEnd.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent(WordDetailActivity.this, WordsDetailActivity.class);
                    intent.putExtra("words", endList.get(position));
                    startActivity(intent);
                    return true;
                }
            });
        } else {
            llFlowlayoutEnd.setVisibility(View.GONE);
        }


        // Idiom names are copied into a String list because the tag adapter and the click handler
        // work on plain names. A null idiom list yields an empty list and a hidden section.
        final List<String> idomsList = new ArrayList<>();
        if (listBean.getIdioms() != null) {
            for (int i = 0; i < listBean.getIdioms().size(); i++) {
                idomsList.add(listBean.getIdioms().get(i).getName());
            }
        }
        //成语
        if (listBean.getIdioms() != null && listBean.getIdioms().size() > 0) {
            tvIdiomTitle.setText("带“" + mWord + "”字的成语");
            llFlowlayoutIdiom.setVisibility(View.VISIBLE);
            flowlayoutIdiom.setAdapter(new TagAdapter<String>(idomsList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = mInflater.inflate(R.layout.item_flowlayout_red, flowlayoutIdiom, false);
                    TextView tv = view.findViewById(R.id.tv_content);
                    tv.setText(s);
                    return view;
                }
            });
            flowlayoutIdiom.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Idioms open IdiomDetailActivity, also under the "words" key.
                    Intent intent = new Intent(WordDetailActivity.this, IdiomDetailActivity.class);
                    intent.putExtra("words", idomsList.get(position));
                    startActivity(intent);
                    return true;
                }
            });
        } else {
            llFlowlayoutIdiom.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Receives clicks for the three views the binding class wires. Each branch reads mWordBean,
     * which is set only after the info reply arrives.
     */
    public void onViewClicked(View view) {
        if (mWordBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_go_stroke://笔顺演示
                Intent intent = new Intent(this, ChineseStrokeActivity.class);
                // The whole selected reading is passed as the "bean" extra.
                intent.putExtra("bean", mWordBean.getList().get(selectPosition));
                startActivity(intent);
                break;
            case R.id.img_original_sound://原声
                // Any current clip is stopped before the selected reading's audio URL is played.
                mMediaPlayManager.stopAudio();
                mMediaPlayManager.playMP3Url(mWordBean.getList().get(selectPosition).getAudio());
                manimationdrawable.start();
                break;
            case R.id.iv_collection://收藏/取消收藏
                cancelOrCollection();
                break;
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
    public void onCompletion() {
        // Stopping alone would leave the icon on whichever frame was showing, so frame 0 is
        // selected next to reset it to its first image.
        manimationdrawable.stop();
        manimationdrawable.selectDrawable(0);
    }
}
