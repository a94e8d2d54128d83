/*
 * Score details of the user's last reading of one word, opened from the score panel of
 * WordDetailListActivity with the word's id, text, meaning and sound path. It shows the total,
 * integrity, fluency and accuracy scores that WordDetailListActivity stored under "WordPint",
 * "integrity", "fluency" and "accuracy" + word id, and each phone of the stored evaluator result
 * ("WordPint" + id + "result") in phonetic symbols, marked right or wrong. The play icon reads the
 * word aloud.
 */
package com.miteren.koudai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseActivity;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.utils.result.Result;
import com.miteren.koudai.utils.result.entity.Phone;
import com.miteren.koudai.utils.result.entity.Sentence;
import com.miteren.koudai.utils.result.entity.Syll;
import com.miteren.koudai.utils.result.entity.Word;
import com.miteren.koudai.utils.result.xml.XmlResultParser;
import com.miteren.koudai.widget.CustomTitleBar;

public class SyllDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener {

    /**
     * Plain fields filled by findViewById in initView rather than by view binding.
     */
    RelativeLayout barLayout;
    CustomTitleBar titleBar;
    TextView tvWord;
    TextView tvWordCn;
    TextView tvScore;
    TextView tvSubScore;
    TextView tvPhones;
    ImageView imgPlay;

    /**
     * Sound path from the "path" extra, set in initData. The play listener is attached earlier, in
     * initView, but it reads this field only when tapped.
     */
    private String mPath;
    private MediaPlayManager mPlayManager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_syll_detail;
    }

    @Override
    public void initView() {
        barLayout = findViewById(R.id.bar_layout);
        titleBar = findViewById(R.id.titleBar);
        tvWord = findViewById(R.id.tv_word);
        tvWordCn = findViewById(R.id.tv_word_cn);
        tvScore = findViewById(R.id.tv_score);
        tvSubScore = findViewById(R.id.tv_sub_score);
        tvPhones = findViewById(R.id.tv_phones);
        imgPlay = findViewById(R.id.img_play);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
        // Shared player obtained once for the screen; each tap on the play icon hands it the
        // current mPath.
        mPlayManager = MediaPlayManager.getInstance(context);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayManager.playMP3Url(mPath);
            }
        });
    }

    @Override
    public void initData() {
        // A missing "word_id" gives 0, so every stored lookup below then uses keys ending in 0.
        int wordId = getIntent().getIntExtra("word_id", 0);
        mPath = getIntent().getStringExtra("path");
        tvWord.setText(getIntent().getStringExtra("word"));
        tvWordCn.setText(getIntent().getStringExtra("word_cn"));
        // Each score defaults to 0 when nothing was stored, so an unscored word shows "0分".
        // Example: word id 7 with a stored 85 reads key "WordPint7" and shows "85分".
        tvScore.setText(SharedPreferencesUtil.getInt(context, "WordPint" + wordId, 0) + "分");
        // The three sub-scores share one line. For example, integrity 90, fluency 80 and accuracy
        // 70 give "完整度 90  流利度 80  准确度 70".
        tvSubScore.setText("完整度 " + SharedPreferencesUtil.getInt(context, "integrity" + wordId, 0)
                + "  流利度 " + SharedPreferencesUtil.getInt(context, "fluency" + wordId, 0)
                + "  准确度 " + SharedPreferencesUtil.getInt(context, "accuracy" + wordId, 0));

        // The evaluator result is kept as XML text under the total-score key plus "result". An
        // empty value means no stored reading, and the phone list keeps its layout text.
        String xml = SharedPreferencesUtil.getString(context, "WordPint" + wordId + "result", "");
        if (TextUtils.isEmpty(xml)) {
            return;
        }
        Result result = new XmlResultParser().parse(xml);
        // A null parse result, or one without sentences, also stops here, and the scores already
        // set stay shown.
        if (result == null || result.sentences == null) {
            return;
        }
        // 每个音素一行：音标 + 对错（dp_message 为 0 表示读对）
        StringBuilder builder = new StringBuilder();
        // Walks sentence, word, syllable, phone, and skips any level whose list is null, so a
        // partial result still lists the phones it does have.
        for (Sentence sentence : result.sentences) {
            if (sentence.words == null) continue;
            for (Word word : sentence.words) {
                if (word.sylls == null) continue;
                for (Syll syll : word.sylls) {
                    if (syll.phones == null) continue;
                    for (Phone phone : syll.phones) {
                        // Phones whose content has no entry in phone_map are dropped rather than
                        // shown raw.
                        String symbol = Phone.phone_map.get(phone.content);
                        if (symbol == null) continue;
                        // Builds one line per phone. Example: a phone mapped to symbol x with
                        // dp_message 0 adds "/x/  √" and a newline, and any other dp_message gives
                        // "×".
                        builder.append("/").append(symbol).append("/  ")
                                .append(phone.dp_message == 0 ? "√" : "×").append("\n");
                    }
                }
            }
        }
        // Every line ends in a newline, the last one included; when no phone maps to a symbol, the
        // text is set empty.
        tvPhones.setText(builder.toString());
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
