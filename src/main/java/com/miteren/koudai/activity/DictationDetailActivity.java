/*
 * Word dictation: the words chosen on EnglishDictationPricticeMainActivity arrive as a sticky
 * EventBusDictationBean. For each word the screen shows its meaning and plays its sound (img_play
 * plays it again); the user spells it by tapping the word's letters, shuffled, in the bottom
 * keyboard, and img_delete takes the last letter back. Characters that are not letters (spaces,
 * apostrophes ...) are filled in. Once every letter is placed the answer is marked: right shows
 * re_gread, wrong shows the right spelling in ll_wrong with the wrong letters in red and offers try
 * again or next. After the last word the words (with is_right and my_answer), the number right and
 * the seconds spent go to DictationResultActivity as a sticky DictationResultBean.
 */
package com.miteren.koudai.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.DictationResultBean;
import com.miteren.koudai.Bean.EventBusDictationBean;
import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.adapter.WordSpellAdapter;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.base.BaseRecyclerHolder;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.widget.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Handles the title bar's back arrow itself by finishing. The elapsed-time timer and the EventBus
 * registration follow the activity lifecycle below.
 */
public class DictationDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.buttom_recyclerView)
    RecyclerView buttomRecyclerView;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.ll_wrong)
    LinearLayout llWrong;
    @BindView(R.id.re_gread)
    RelativeLayout reGread;
    @BindView(R.id.tv_wrong_tryagain)
    TextView tvWrongTryagain;
    @BindView(R.id.tv_wrong_next)
    TextView tvWrongNext;
    @BindView(R.id.buttom_ll_wrong_tryagain)
    LinearLayout buttomLlWrongTryagain;
    @BindView(R.id.tv_gread_next)
    TextView tvGreadNext;
    @BindView(R.id.tv_wrong_getright)
    TextView tvWrongGetright;

    /**
     * The markAnswer step writes my_answer and is_right back into these same beans, which then go
     * to the result screen.
     */
    protected List<WordUnitBean.ListBean> mWords = new ArrayList<>();
    /**
     * Index of the word on screen. rightNum counts words marked right.
     */
    private int currentItem;
    private int rightNum;
    /**
     * Seconds counted by mHandler while the screen is resumed. It is not reset per word, so the
     * result gets the time for the whole round, with paused time left out.
     */
    private int currentTime;
    /**
     * The word's characters, one per cell, and what the user has put in each cell so far.
     */
    private List<String> mLetters = new ArrayList<>();
    /**
     * An empty string marks a cell still to fill. Non-letter cells are filled from the start, so
     * indexOf("") always finds the next letter cell.
     */
    private List<String> mAnswer = new ArrayList<>();
    /**
     * Lowercased letters of the word in shuffled order, one key per letter, duplicates included.
     */
    private List<String> mKeys = new ArrayList<>();
    private WordSpellAdapter mSpellAdapter;
    private BaseRecyclerAdapter<String> mKeyAdapter;
    private MediaPlayManager mPlayManager;
    /**
     * Set once the answer is marked. It blocks typing and deleting until showWord resets it.
     */
    private boolean isMarked;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_dictation_detail;
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        mPlayManager = MediaPlayManager.getInstance(context);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        buttomRecyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        // Registering after the layout managers are set means an already posted sticky
        // EventBusDictationBean can be delivered right away on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetWords(EventBusDictationBean event) {
        // Removing the sticky event stops the same word list from being handed to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        startDictation(event.word_list);
    }

    protected void startDictation(List<WordUnitBean.ListBean> words) {
        mWords.clear();
        mWords.addAll(words);
        currentItem = 0;
        rightNum = 0;
        // An empty list closes the screen straight away, since showWord reads mWords.get(0).
        if (mWords.size() == 0) {
            finish();
            return;
        }
        showWord();
    }

    /**
     * Only a single character that is a letter counts, so spaces, hyphens and apostrophes become
     * prefilled cells with no key.
     */
    private static boolean isLetter(String s) {
        return s.length() == 1 && Character.isLetter(s.charAt(0));
    }

    private void showWord() {
        WordUnitBean.ListBean bean = mWords.get(currentItem);
        // Shows progress, for example 2/10 for the second of ten words.
        titleBar.setMiddleTitle((currentItem + 1) + "/" + mWords.size());
        tvName.setText(bean.getChinese());
        mLetters.clear();
        mAnswer.clear();
        mKeys.clear();
        String word = bean.getWord();
        // For "Don't": mLetters is D,o,n,',t, mAnswer is "","","","'","", and mKeys is d,o,n,t
        // before shuffling.
        for (int i = 0; i < word.length(); i++) {
            String c = String.valueOf(word.charAt(i));
            mLetters.add(c);
            mAnswer.add(isLetter(c) ? "" : c);
            if (isLetter(c)) {
                mKeys.add(c.toLowerCase());
            }
        }
        // Try again also comes through showWord, so retrying the same word reshuffles its keys and
        // clears the cells.
        Collections.shuffle(mKeys);
        isMarked = false;
        llWrong.setVisibility(View.GONE);
        buttomLlWrongTryagain.setVisibility(View.GONE);
        reGread.setVisibility(View.GONE);
        // A new spell adapter is made for each showing, so the colour change that markAnswer turns
        // on for a wrong answer stays with the old adapter.
        mSpellAdapter = new WordSpellAdapter(context, mLetters, R.layout.item_dictation_spell);
        myRecyclerView.setAdapter(mSpellAdapter);
        mSpellAdapter.setData(mAnswer);
        mKeyAdapter = new BaseRecyclerAdapter<String>(context, mKeys, R.layout.item_dictation_key) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                holder.setText(R.id.tv_name, item);
            }
        };
        mKeyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Keys are not used up. Tapping a key leaves it in the keyboard, so a letter can
                // be entered any number of times.
                putLetter(mKeys.get(position));
            }
        });
        buttomRecyclerView.setAdapter(mKeyAdapter);
        playWord();
    }

    private void playWord() {
        mPlayManager.playMP3Url(mWords.get(currentItem).getSound_path());
    }

    /**
     * Puts the letter into the first empty cell; when no cell is left empty the answer is marked.
     */
    private void putLetter(String letter) {
        if (isMarked) {
            return;
        }
        // A full answer already triggered marking, so -1 here only guards an extra tap.
        int index = mAnswer.indexOf("");
        if (index == -1) {
            return;
        }
        mAnswer.set(index, letter);
        mSpellAdapter.setData(mAnswer);
        // Marking happens on the tap that fills the last empty cell.
        if (mAnswer.indexOf("") == -1) {
            markAnswer();
        }
    }

    private void markAnswer() {
        isMarked = true;
        WordUnitBean.ListBean bean = mWords.get(currentItem);
        StringBuilder answer = new StringBuilder();
        for (String s : mAnswer) {
            answer.append(s);
        }
        bean.setMy_answer(answer.toString());
        // The comparison ignores case because keys are lowercased. For the word "Apple", the typed
        // "apple" counts as right.
        boolean right = answer.toString().equalsIgnoreCase(bean.getWord());
        bean.setIs_right(right);
        if (right) {
            // Only a right mark adds to rightNum, so a wrong try followed by a right retry counts
            // once.
            rightNum++;
            reGread.setVisibility(View.VISIBLE);
            mPlayManager.playAsset("word_gread.mp3");
        } else {
            tvWrongGetright.setText(bean.getWord());
            llWrong.setVisibility(View.VISIBLE);
            buttomLlWrongTryagain.setVisibility(View.VISIBLE);
            mSpellAdapter.setColorChange(true);
            mPlayManager.playAsset("word_wrong.mp3");
        }
    }

    private void nextWord() {
        // Advances while words remain. After the last word the results go out as a sticky event,
        // so DictationResultActivity can pick them up once it registers after starting.
        if (currentItem + 1 < mWords.size()) {
            currentItem++;
            showWord();
            return;
        }
        EventBus.getDefault().postSticky(DictationResultBean.getInstance(mWords, rightNum, currentTime));
        startActivity(new Intent(context, DictationResultActivity.class));
        finish();
    }

    @OnClick({R.id.img_delete, R.id.img_play, R.id.tv_wrong_tryagain, R.id.tv_wrong_next, R.id.tv_gread_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                if (isMarked) {
                    return;
                }
                // Walks back from the end to the last filled letter cell and empties it, skipping
                // prefilled non-letter cells. For "Don't" with every cell filled, t is cleared;
                // with only d filled, d is cleared.
                for (int i = mAnswer.size() - 1; i >= 0; i--) {
                    if (isLetter(mLetters.get(i)) && !mAnswer.get(i).equals("")) {
                        mAnswer.set(i, "");
                        break;
                    }
                }
                mSpellAdapter.setData(mAnswer);
                break;
            case R.id.img_play:
                playWord();
                break;
            // Restarts the same word. is_right and my_answer are overwritten when the word is
            // marked again.
            case R.id.tv_wrong_tryagain:
                showWord();
                break;
            case R.id.tv_wrong_next:
            case R.id.tv_gread_next:
                nextWord();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing pending ticks first keeps only one one-second chain running.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops counting while the screen is not in front.
        mHandler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(1);
        // Also stops the subscriber from getting events and stops any sound still playing.
        EventBus.getDefault().unregister(this);
        mPlayManager.stopAudio();
    }

    // 每秒累计听写用时
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick adds a second and schedules the next one, so counting goes on until
            // onPause or onDestroy removes the pending message.
            if (msg.what == 1) {
                currentTime++;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    public void onLeftClick() {
        finish();
    }
}
