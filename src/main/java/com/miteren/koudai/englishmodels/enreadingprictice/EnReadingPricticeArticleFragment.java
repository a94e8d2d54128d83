/*
 * Shows one reading-practice article, handled one way for English and another way for Chinese. For
 * type "en", the text is set as a Spannable and scanned for words, and each word gets its own
 * ClickableSpan that shows the tapped word in a toast. For any other type, the content is split on
 * '^' into an optional title and a body. The body is indented with full-width spaces at each
 * paragraph and handed to StringUtils.importWordChangeColor. The instance must come from
 * getInstance, because initView reads the content and type fields that getInstance sets.
 */
package com.miteren.koudai.englishmodels.enreadingprictice;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.Bean.PositionBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EnReadingPricticeArticleFragment extends BaseFragment {
    Unbinder unbinder;
    TextView tvContentTitle;
    TextView tvContent;
    /**
     * True while the scan in getEachWord is inside a run of word characters; it is reset at the
     * start and end of every scan.
     */
    private boolean isContinue = false;
    /**
     * Half-open [start, end) word ranges found by the last scan, as offsets into content1.
     */
    private List<PositionBean> mList = new ArrayList<>();
    private String content;
    /**
     * The English text with every newline widened to " \n "; this is exactly the text tvContent
     * shows, so the offsets in mList line up with it.
     */
    private String content1;
    private String type;

    /**
     * Writes the fields directly. initView calls type.equals, so type must be non-null, and
     * content must be non-null when type is "en".
     */
    public static EnReadingPricticeArticleFragment getInstance(String content, String type) {
        EnReadingPricticeArticleFragment sf = new EnReadingPricticeArticleFragment();
        sf.content = content;
        sf.type = type;
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_en_reading_prictice_article, container, false);
        // Binding comes before initView, which writes to tvContentTitle and tvContent; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;

    }

    private void initView() {
        if (type.equals("en")) {
            //英语
            content1 = content.replaceAll("\n", " \n ");
            // SPANNABLE makes getText return a Spannable, which getEachWord casts to and adds
            // spans to.
            tvContent.setText(content1, TextView.BufferType.SPANNABLE);
            getEachWord(tvContent);
            // Without LinkMovementMethod, taps are not passed to the ClickableSpans.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            //语文,第一个有空格
            if (!StringUtils.isEmpty(content)) {

                // The regex escape is needed because ^ is an anchor. "Title^Body" gives two parts;
                // "Body^" gives one, because trailing empty strings are dropped. Three or more
                // parts match neither branch, so both views stay unchanged.
                String[] split = content.split("\\^");
                if (split.length == 1) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(split[0]);

                    StringBuffer stringBuffers = new StringBuffer(split[0]);
                    stringBuffers.insert(0,"　　");
                    String s = stringBuffers.toString();
                    String replaceAll = s.replace("\n", "\n　　");

                    StringUtils.importWordChangeColor(replaceAll, "&", tvContent, "#FFD51C");


                } else if (split.length == 2) {
                    tvContentTitle.setVisibility(View.VISIBLE);
                    tvContentTitle.setText(split[0]);
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(split[1]);

                    StringBuffer stringBuffers = new StringBuffer(split[1]);
                    stringBuffers.insert(0,"　　");
                    String s = stringBuffers.toString();
                    String replaceAll = s.replace("\n", "\n　　");
                    StringUtils.importWordChangeColor(replaceAll, "&", tvContent, "#FFD51C");
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void getEachWord(TextView tvContent) {
        Spannable spans = (Spannable) tvContent.getText();

        spans.setSpan(new LeadingMarginSpan.Standard(40, 0), 0, spans.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        // Clearing keeps ranges from an earlier call from being spanned again.
        mList.clear();
        isContinue = false;
        int startPosition = 0;
        // 循环遍历找出来每个单词的开始位置和结束位置
        for (int i = 0; i < content1.length(); i++) {

            char tmp = content1.charAt(i);
            // Example: in "it's ok" the apostrophe counts as a letter, so the space at 4 closes
            // (0,4), and "ok" is still open when the loop ends.
            if (isLetter(tmp)) { // 是字母
                // 如果原来不是字母，则从这个字母开始计数
                if (!isContinue) {
                    startPosition = i;
                    isContinue = true;
                }

            } else { // 不是字母
                // 如果原来是字母
                if (isContinue) {
                    int endPosition = i;
                    isContinue = false;
                    // 保存应该设置颜色的起始和结束位置
                    mList.add(new PositionBean(startPosition, endPosition));

                }
            }
        }
        // Closes a word that runs to the end of the text, using the length as its end.
        if (isContinue) {
            isContinue = false;
            mList.add(new PositionBean(startPosition, content1.length()));
        }

        for (int j = 0; j < mList.size(); j++) {
            // A new span is made for each word, because setting a span object that is already
            // attached only moves it.
            ClickableSpan clickableSpan = getClickableSpan();
            // 依次对每个单词进行颜色设置
            spans.setSpan(clickableSpan, mList.get(j).getStartPosition(), mList.get(j).getEndPosition(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Colour of the selection that LinkMovementMethod draws over a tapped word.
        tvContent.setHighlightColor(Color.parseColor("#fcbbb1"));

    }


    private ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView tv = (TextView) widget;

                // LinkMovementMethod selects the tapped span's range before onClick; -1 means
                // there is no selection, so there is nothing to show.
                if ((tv.getSelectionStart() == -1) || (tv.getSelectionEnd() == -1)) {
                    return;
                }

                // The selection covers just the word's span; trim removes any whitespace around
                // it.
                CharSequence s = tv.getText().subSequence(tv.getSelectionStart(),
                        tv.getSelectionEnd());
                Toast.makeText(EnReadingPricticeArticleFragment.this.getContext(), s.toString().trim(),
                        Toast.LENGTH_SHORT).show();

                tv.invalidate();
                Log.d("tapped on:", s.toString());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look, so the words draw as plain black text.
                ds.setColor(Color.BLACK);//颜色改为黑色	；
                ds.setUnderlineText(false); // 去掉下划线
            }
        };

    }


    // 英文字母或撇号
    public static boolean isLetter(char c) {
        // Only ASCII A–Z (65–90), a–z (97–122) and the apostrophe (39) count. "don't" stays one
        // word, while "well-known" and accented words split.
        int k = c;
        if (k == 39) {
            return true;
        }
        return k >= 65 && k <= 90 || k >= 97 && k <= 122;
    }
}
