/*
 * Shows a text with blanks and lets the user fill them in. setData takes the text and the range of
 * each blank; tapping a blank opens an input line at the bottom (layout_input), and its button
 * writes the typed text into the blank, shifting the ranges of the blanks after it.
 * getAnswerList holds one answer per blank, "" while a blank is still empty.
 */
package com.miteren.koudai.widget.filling;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;

import java.util.ArrayList;
import java.util.List;

public class FillBlankView extends RelativeLayout {

    private TextView tvContent;
    /**
     * The same builder is shown in tvContent and edited in place by fillAnswer. It is null until
     * setData has run with text and ranges.
     */
    private SpannableStringBuilder content;
    /**
     * rangeList and answerList are indexed by blank: entry i of each describes the same blank.
     */
    private List<AnswerRange> rangeList;
    /**
     * Trimmed answers, one per blank. It is null until setData has succeeded.
     */
    private List<String> answerList;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvContent.setLineSpacing(dp2px(8), 1.0f);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(String originContent, List<AnswerRange> answerRangeList) {
        // Empty text or no blanks return early and leave any earlier content and answers as they
        // were.
        if (TextUtils.isEmpty(originContent) || answerRangeList == null || answerRangeList.isEmpty()) {
            return;
        }
        content = new SpannableStringBuilder(originContent);
        // Keeps the caller's list itself, not a copy. fillAnswer replaces its entries, so the
        // caller's list sees the shifted ranges.
        rangeList = answerRangeList;
        answerList = new ArrayList<>();
        for (int i = 0; i < rangeList.size(); i++) {
            AnswerRange range = rangeList.get(i);
            // Green text marks each blank. The clickable span carries the blank's index, not its
            // text position, so it stays valid after later shifts.
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#69B056")), range.start, range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new BlankClickableSpan(i), range.start, range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            answerList.add("");
        }
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content);
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    /**
     * Writes the answer, padded by a space on each side, into blank position and moves the blanks
     * after it by the change in length.
     */
    public void fillAnswer(String answer, int position) {
        // The answer is padded with a space on each side so it stands apart from the text around
        // it. An empty answer still leaves two spaces as a tappable blank.
        String shown = " " + answer + " ";
        AnswerRange range = rangeList.get(position);
        content.replace(range.start, range.end, shown);
        AnswerRange currentRange = new AnswerRange(range.start, range.start + shown.length());
        rangeList.set(position, currentRange);
        content.setSpan(new UnderlineSpan(), currentRange.start, currentRange.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new BlankClickableSpan(position), currentRange.start, currentRange.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The trimmed answer is stored, so " cat " is saved as "cat", and spaces the user typed at
        // either end are dropped too.
        answerList.set(position, answer.trim());
        // The change in length. For example, a blank at 4–6 filled with "cat" becomes 4–9, so the
        // difference is 3 and a later blank at 10–12 moves to 13–15.
        int difference = currentRange.end - range.end;
        // Only later blanks move. This holds only while rangeList is sorted by start, with each
        // blank after the one before it.
        for (int i = position + 1; i < rangeList.size(); i++) {
            AnswerRange old = rangeList.get(i);
            rangeList.set(i, new AnswerRange(old.start + difference, old.end + difference));
        }
        // Sets the edited builder again so the TextView shows the new text and spans.
        tvContent.setText(content);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    class BlankClickableSpan extends ClickableSpan {

        private int position;

        BlankClickableSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_input, null);
            final EditText etInput = view.findViewById(R.id.et_answer);
            Button btnFillBlank = view.findViewById(R.id.btn_fill_blank);
            // A filled blank opens with its stored answer and the cursor at the end, so the user
            // edits it instead of starting over.
            String oldAnswer = answerList.get(position);
            if (!TextUtils.isEmpty(oldAnswer)) {
                etInput.setText(oldAnswer);
                etInput.setSelection(oldAnswer.length());
            }
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable lets the EditText take the keyboard. The background drawable makes the
            // popup respond to outside touches, and ADJUST_RESIZE keeps the input line above the
            // keyboard.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Placed at the bottom of the window that holds tvContent, spanning its full width.
            popupWindow.showAtLocation(tvContent, Gravity.BOTTOM, 0, 0);
            btnFillBlank.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes whatever was typed, even an empty string, into the blank this span
                    // was created for.
                    fillAnswer(etInput.getText().toString(), position);
                    popupWindow.dismiss();
                }
            });
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces ClickableSpan's default drawing of link colour and underline, so a blank
            // keeps the colour from its other spans.
            ds.setUnderlineText(false);
        }
    }
}
