/*
 * Renders a fill-in-the-blank question whose stem marks each gap with "#", which is shown as "▁▁"
 * in one TextView. initView reads the topic's correct answers and any earlier test result.
 * initData then finds the gaps and setData colors them. In answer mode each gap gets a clickable
 * span that opens a bottom popup editor; in review mode the stored answers are written straight
 * in. fillAnswer is the only place that edits the text, and it keeps rangeList, answerList and the
 * shown text in step, while callers read the outcome through isFinishAnswer, isMyAnswerRight and
 * getChineseResultBean.
 */
package com.miteren.koudai.englishmodels.listenprictice.widget;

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

public class EnFillBlankView extends RelativeLayout {

    private Context context;
    /**
     * Character range of each gap in content, indexed by gap; fillAnswer moves these whenever a
     * gap's text changes length.
     */
    private List<AnswerRange> rangeList;
    /**
     * Answer per gap with the padding spaces trimmed, "" while the gap is unfilled; after setData
     * it has the same size as rangeList, and it stays empty for a stem without a gap.
     */
    private List<String> answerList = new ArrayList<>();
    private SpannableStringBuilder content;
    private TextView tvContent;
    private LinearLayout llTrueAnswer;
    private OldTopicBean topicListBean;
    private boolean isParsing;
    private TextView tvAnswer;
    private List<String> mTrue_result;
    /**
     * Comma-joined answers: first the stored test result used for review, later rebuilt from
     * answerList by isMyAnswerRight.
     */
    private String myResult = "";
    /**
     * Correct answers joined with commas, e.g. ["cat","dog"] gives "cat,dog"; this is the string
     * isMyAnswerRight compares against.
     */
    private String rightResult = "";
    private LinearLayout llParsing;
    private TextView tvParsing;
    /**
     * Collects the topic id, the joined answer and the right/wrong flag for the caller to read.
     */
    PostResultBean mChineseResultBean = new PostResultBean();
    private int mLessonID;

    public PostResultBean getChineseResultBean() {
        return mChineseResultBean;
    }

    public String getMyResult() {
        return myResult;
    }

    public EnFillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnFillBlankView(Context context, OldTopicBean topicListBean, boolean isParsing, int mLessonID){
        super(context, null);
        // These fields are set before initView and initData because both read topicListBean and
        // isParsing.
        this.topicListBean = topicListBean;
        this.context = context;
        this.isParsing = isParsing;
        this.mLessonID = mLessonID;
        // initView must run first, since initData needs tvContent and, in review mode, the
        // myResult that initView loads.
        initView();
        initData();
    }

    public EnFillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.pop_count_down, this);
        tvContent = findViewById(R.id.tv_forget_psd);
        mChineseResultBean.setId(topicListBean.getId());
        tvAnswer = findViewById(R.id.tv_dianpin_title);
        llTrueAnswer = findViewById(R.id.music_duration);
        llParsing = findViewById(R.id.ll_toweek);
        tvParsing = findViewById(R.id.tv_rihgt_content_english);
        mTrue_result = topicListBean.getTrue_result();
        if(!StringUtils.isEmpty(topicListBean.getTest_result())){
            myResult = topicListBean.getTest_result();
        }
        // The last item gets no trailing comma, so the format matches the one isMyAnswerRight
        // builds.
        for (int i = 0; i<mTrue_result.size(); i++){
            if(i==mTrue_result.size()-1) {
                rightResult = rightResult+mTrue_result.get(i);
            }else {
                rightResult = rightResult + mTrue_result.get(i) + ",";
            }
        }
        // Review mode shows the correct answer and the explanation at once.
        if(isParsing){
            showTrueResult();
        }
    }

    private void initData(){
        String content = topicListBean.getStem().replace("#","▁▁");

        // 找出每个空位（▁▁）的位置
        List<AnswerRange> answerRangeList = new ArrayList<>();
        // Each pass jumps i to the next gap start at or after i, and the loop's i++ then moves one
        // past it so the same gap is not found twice. Example: "a ▁▁ b ▁▁" has gaps at 2 and 7,
        // giving ranges 2..4 and 7..9, and the loop ends once i passes lastIndexOf.
        for (int i = -1; i <= content.lastIndexOf("▁▁"); i++) {
            i = content.indexOf("▁▁", i);
            if (i < 0) {
                break;
            }
            answerRangeList.add(new AnswerRange(i, i + 2));
            System.out.print(i + "\t");
        }
        setData(content, answerRangeList);

    }

    public void setData(String originContent, List<AnswerRange> answerRangeList) {
        // Nothing is drawn when there is no text or no gap.
        if (TextUtils.isEmpty(originContent) || answerRangeList == null || answerRangeList.isEmpty()) {
            return;
        }

        content = new SpannableStringBuilder(originContent);
        rangeList = answerRangeList;
        // Every gap is colored green in both modes.
        for (AnswerRange answer : rangeList) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#69B056"));
            content.setSpan(colorSpan, answer.start, answer.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }



        answerList = new ArrayList<>();
        for (int i = 0; i < rangeList.size(); i++) {
            answerList.add("");
        }
        // Review mode puts the i-th comma-separated stored answer into the i-th gap; fillAnswer
        // sets the text each time.
        if(isParsing){
            String[] strings = myResult.split(",");
            for (int i = 0; i<strings.length && i<rangeList.size(); i++){
                fillAnswer(strings[i],i);
            }
        }else {
            // In answer mode each clickable span carries its gap index so the popup knows which
            // gap to fill, and LinkMovementMethod is what lets the spans receive taps.
            for (int i = 0; i < rangeList.size(); i++) {
                AnswerRange answer = rangeList.get(i);
                BlankClickableSpan clickableSpan = new BlankClickableSpan(i);
                content.setSpan(clickableSpan, answer.start, answer.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(content);
        }

    }

    /**
     * Writes answer into the gap at position, underlines it, records it and shifts every later
     * range by the length change. Example: gap 5..7 filled with "cat" becomes "    cat    " (11
     * chars) at 5..16, a change of 9, so a later gap at 10..12 moves to 19..21.
     */
    private void fillAnswer(String answer, int position) {
        // Four spaces pad each side, so the underline spans wider than the answer itself.
        answer = "    "+answer+"    ";

        AnswerRange oldRange = rangeList.get(position);
        content.replace(oldRange.start, oldRange.end, answer);
        AnswerRange newRange = new AnswerRange(oldRange.start, oldRange.start + answer.length());
        rangeList.set(position, newRange);
        content.setSpan(new UnderlineSpan(), newRange.start, newRange.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Stored with the padding trimmed; spaces typed inside the answer are kept, e.g.
        // "ice cream" stays "ice cream".
        answerList.set(position, answer.trim());

        tvContent.setText(content);

        // 后面的空位随文本长度变化整体平移
        for (int i = 0; i < rangeList.size(); i++) {
            // Only gaps after position sit behind the edit; earlier ones keep their offsets.
            if (i > position) {
                AnswerRange range = rangeList.get(i);
                int itemLength = range.end - range.start;
                int changedLength = newRange.end - oldRange.end;
                AnswerRange newItemRange = new AnswerRange(range.start + changedLength, range.start + changedLength + itemLength);
                rangeList.set(i, newItemRange);
            }
        }
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    /**
     * True only when every gap holds a non-empty answer.
     */
    public boolean isFinishAnswer(){
        for (int i = 0; i<answerList.size(); i++){
            if(StringUtils.isEmpty(answerList.get(i))){
                return false;
            }
        }
        return true;
    }

    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * Rebuilds myResult from answerList in the same comma format as rightResult and stores it in
     * the result bean. It counts as right only on an exact string match, so order and case matter.
     */
    public boolean isMyAnswerRight() {
        myResult = "";
        for (int i = 0; i<answerList.size(); i++){
            if(i==answerList.size()-1){
                myResult = myResult + answerList.get(i);
            }else {
                myResult = myResult + answerList.get(i)+",";
            }
        }
        mChineseResultBean.setResult(myResult);
        if(rightResult.equals(myResult)){
            mChineseResultBean.setIs_true(true);
            return true;
        }else {
            mChineseResultBean.setIs_true(false);
            return false;
        }
    }


    /**
     * Fills the correct-answer row; the explanation block is shown only if the topic has parsing
     * text.
     */
    public void showTrueResult() {
        tvAnswer.setText(rightResult);
        llTrueAnswer.setVisibility(View.VISIBLE);
        if(!StringUtils.isEmpty(topicListBean.getParsing())) {
            tvParsing.setText(topicListBean.getParsing());
            llParsing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tap target over one gap, holding that gap's index.
     */
    class BlankClickableSpan extends ClickableSpan {

        private int position;

        public BlankClickableSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {

            // Builds a 40dp popup at the bottom with a text field prefilled with the gap's current
            // answer and the cursor at its end.
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = LayoutInflater.from(context).inflate(R.layout.pop_dictation_model, null);
            final EditText etInput = view.findViewById(R.id.exo_controller_placeholder);
            Button btnFillBlank = view.findViewById(R.id.btn_left);
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            final String oldAnswer = answerList.get(position);
            if (!TextUtils.isEmpty(oldAnswer)) {
                etInput.setText(oldAnswer);
                etInput.setSelection(oldAnswer.length());
            }

            final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, dp2px(40));
            // Focusable so the EditText inside the popup can take keyboard input.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(tvContent, Gravity.BOTTOM, 0, 0);
            // Confirm writes the typed text into the gap, toggles the keyboard away and closes the
            // popup; an empty entry leaves "" in answerList, so the gap counts as unfilled again.
            btnFillBlank.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String answer = etInput.getText().toString();
                    fillAnswer(answer, position);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    popupWindow.dismiss();
                }
            });
            // Toggles the soft keyboard on as the popup opens; the confirm handler toggles it
            // again.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the base drawing without calling it, so no link color or underline is
            // applied and the green span shows through.
            ds.setUnderlineText(false);
        }
    }
}
