/*
 * Renders a fill-in-the-blank question whose stem marks each blank with '#', turning each mark
 * into a green, tappable two-character blank. The four-argument constructor runs initView, which
 * builds the comma-joined correct answer and loads any saved answer, then initData, which locates
 * the blanks and hands them to setData. In answering mode, tapping a blank opens an input popup at
 * the bottom, and fillAnswer splices the typed text into the shared SpannableStringBuilder while
 * shifting every later blank's range. In parsing mode the saved answers are filled in directly,
 * and isMyAnswerRight joins the typed answers and records the verdict in the result bean.
 */
package com.miteren.koudai.widget.readpricticeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.Bean.OldTopicBean;
import com.miteren.koudai.Bean.PostResultBean;
import com.miteren.koudai.R;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.widget.filling.AnswerRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：填空题
 */
public class EnFillBlankView extends RelativeLayout {

    private TextView tvContent;
    /**
     * Shared text that fillAnswer edits in place; rangeList and answerList are indexed by blank,
     * so entry i of each describes the same blank.
     */
    private SpannableStringBuilder content;
    private List<AnswerRange> rangeList;
    private List<String> answerList = new ArrayList<>();
    /**
     * Starts as the saved test_result and is rebuilt from answerList by isMyAnswerRight; in
     * parsing mode setData splits it on commas to refill the blanks.
     */
    private String myResult = "";
    /**
     * Correct answers joined with commas, e.g. ["am","is"] gives "am,is", compared exactly against
     * myResult.
     */
    private String rightResult = "";
    /**
     * Carries the question id, the joined answer and the correctness flag back to the caller
     * through getChineseResultBean.
     */
    PostResultBean mChineseResultBean = new PostResultBean();

    private OldTopicBean topicListBean;
    private Context context;
    private boolean isParsing;
    private int mLessonID;

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    public String getMyResult() {
        return myResult;
    }

    /**
     * Only the four-argument constructor builds the layout and blanks; this constructor and the
     * attribute-set one leave the view fields and topicListBean null.
     */
    public EnFillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    public EnFillBlankView(Context context, OldTopicBean topicListBean, boolean isParsing, int lessonID) {
        super(context, null);
        this.topicListBean = topicListBean;
        this.context = context;
        this.isParsing = isParsing;
        this.mLessonID = lessonID;
        // initView must run before initData because setData writes into tvContent and, in parsing
        // mode, reads myResult, and both are set in initView.
        initView();
        initData();
    }

    public EnFillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView tvAnswer;
    private LinearLayout llTrueAnswer;

    private LinearLayout llParsing;
    private TextView tvParsing;
    private List<String> mTrue_result;

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_fill_blank, this);
        tvContent = findViewById(R.id.tv_content);
        mChineseResultBean.setId(topicListBean.getId());
        tvAnswer = findViewById(R.id.tv_answer);
        llTrueAnswer = findViewById(R.id.ll_true_answer);
        llParsing = findViewById(R.id.ll_parsing);
        tvParsing = findViewById(R.id.tv_parsing);
        mTrue_result = topicListBean.getTrue_result();
        if (!StringUtils.isEmpty(topicListBean.getTest_result())) {
            myResult = topicListBean.getTest_result();
        }
        // A comma goes only between items, so there is no trailing separator and the string
        // matches the form isMyAnswerRight builds.
        for (int i = 0; i < mTrue_result.size(); i++) {
            if (i == mTrue_result.size() - 1) {
                rightResult += mTrue_result.get(i);
            } else {
                rightResult += mTrue_result.get(i) + ",";
            }
        }
        // rightResult is complete at this point, so the correct answer panel can be shown at once
        // when reviewing.
        if (isParsing) {
            showTrueResult();
        }
    }

    private void initData() {
        // Each '#' becomes two '▁' characters, so every blank range spans exactly two characters.
        String content = topicListBean.getStem().replace("#", "▁▁");
        List<AnswerRange> rangeList = new ArrayList<>();
        // Each pass jumps i to the next blank, and the loop's i++ starts the following search one
        // past it. With blanks at 4 and 9, ranges 4–6 and 9–11 are added, and the loop stops once
        // i passes lastIndexOf.
        for (int i = -1; i <= content.lastIndexOf("▁▁"); i++) {
            i = content.indexOf("▁▁", i);
            if (i < 0) {
                break;
            }
            rangeList.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        setData(content, rangeList);
    }

    public void setData(String originContent, List<AnswerRange> answerRangeList) {
        // Nothing is drawn on empty input: tvContent keeps its layout text and answerList stays
        // empty.
        if (TextUtils.isEmpty(originContent) || answerRangeList == null || answerRangeList.isEmpty()) {
            return;
        }

        content = new SpannableStringBuilder(originContent);
        rangeList = answerRangeList;

        for (AnswerRange range : rangeList) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
            content.setSpan(colorSpan, range.start, range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // One empty string per blank; isFinishAnswer treats these as unanswered.
        answerList = new ArrayList<>();
        for (int i = 0; i < rangeList.size(); i++) {
            answerList.add("");
        }

        // Parsing mode fills the saved answers in order and adds no clickable spans, so the blanks
        // cannot be edited. An empty myResult splits to one empty string, which fills only the
        // first blank with the padding spaces.
        if (isParsing) {
            String[] split = myResult.split(",");
            for (int i = 0; i < split.length && i < rangeList.size(); i++) {
                fillAnswer(split[i], i);
            }
        } else {
            for (int i = 0; i < rangeList.size(); i++) {
                final AnswerRange range = rangeList.get(i);

                BlankClickableSpan blankClickableSpan = new BlankClickableSpan(i);
                content.setSpan(blankClickableSpan, range.start, range.end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // LinkMovementMethod is what routes taps on the text to the BlankClickableSpan onClick
            // methods.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(content);
        }
    }

    /**
     * Replaces the blank at position with the answer padded by four spaces on each side,
     * underlines it, and shifts later blanks by the change in length. Example: blank 10–12 filled
     * with "cat" becomes 10–21, a difference of 9, so a later blank at 30–32 moves to 39–41.
     * Refilling the same blank replaces the earlier padded answer, because its range was updated.
     */
    private void fillAnswer(String answer, int position) {
        answer = "    " + answer + "    ";
        AnswerRange range = rangeList.get(position);
        content.replace(range.start, range.end, answer);
        AnswerRange currentRange = new AnswerRange(range.start, range.start + answer.length()
        );
        rangeList.set(position, currentRange);
        UnderlineSpan us = new UnderlineSpan();
        content.setSpan(us, currentRange.start, currentRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The stored answer has only the leading and trailing spaces trimmed, so spaces typed
        // inside it are kept and "a b" stays "a b".
        answerList.set(position, answer.trim());
        tvContent.setText(content);
        // Only blanks after position move; earlier ones sit before the edit and keep their
        // offsets.
        for (int i = 0; i < rangeList.size(); i++) {
            if (i > position) {
                AnswerRange oldNextRange = rangeList.get(i);
                int oldNextAmount = oldNextRange.end - oldNextRange.start;
                int difference = currentRange.end - range.end;
                AnswerRange nextRange = new AnswerRange(oldNextRange.start + difference,
                        oldNextRange.start + difference + oldNextAmount);
                rangeList.set(i, nextRange);
            }
        }
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    /**
     * True only when every blank holds an answer that StringUtils.isEmpty does not reject.
     */
    public boolean isFinishAnswer() {
        for (int i = 0; i < answerList.size(); i++) {
            if (StringUtils.isEmpty(answerList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts density-independent pixels to pixels for the current screen, truncating any
     * fraction.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds myResult from answerList in the same comma format as rightResult and stores it in
     * the result bean. It then compares case-sensitively, so the answers must match in order and
     * spelling.
     */
    public boolean isMyAnswerRight(){
        myResult = "";
        for (int i = 0; i < answerList.size(); i++) {
            if (i == answerList.size()-1) {
                myResult += answerList.get(i);
            }else {
                myResult += answerList.get(i) + ",";
            }
        }
        mChineseResultBean.setResult(myResult);
        if (rightResult.equals(myResult)) {
            mChineseResultBean.setIs_true(true);
            return true;
        }else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }

    /**
     * Tap target for one blank. position indexes answerList and rangeList, and it stays valid
     * because fillAnswer updates ranges without reordering them.
     */
    class BlankClickableSpan extends ClickableSpan {

        private int position;

        public BlankClickableSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            View view = LayoutInflater.from(context).inflate(R.layout.layout_input, null);
            final EditText etInput = view.findViewById(R.id.et_answer);
            Button btnFillBlank = view.findViewById(R.id.btn_fill_blank);
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            // Preloads the previous answer and puts the cursor at its end, so the user can edit it
            // instead of retyping.
            String oldAnswer = answerList.get(position);
            if (!TextUtils.isEmpty(oldAnswer)) {
                etInput.setText(oldAnswer);
                etInput.setSelection(oldAnswer.length());
            }

            // Focusable, full-width popup 40dp high, anchored to the bottom, so its EditText can
            // take keyboard input; ADJUST_RESIZE lets the window resize for the keyboard.
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40));
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(tvContent, Gravity.BOTTOM, 0, 0);

            btnFillBlank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String answer = etInput.getText().toString();
                    // Writes the answer into the text, then toggles the keyboard off again and
                    // closes the popup.
                    fillAnswer(answer, position);
                    inputMethodManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    popupWindow.dismiss();
                }
            });
            // Toggles the keyboard on for the newly opened popup; the button handler toggles it
            // back.
            inputMethodManager.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        /**
         * Skips the super call, so the default link colour and underline are not applied and the
         * green ForegroundColorSpan shows. Underlines come only from fillAnswer's UnderlineSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Shows the comma-joined correct answer and, when present, the explanation text.
     */
    public void showTrueResult() {
        tvAnswer.setText(rightResult);
        llTrueAnswer.setVisibility(VISIBLE);

        if (!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(VISIBLE);
        }
    }
}
