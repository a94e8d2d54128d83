/*
 * Holds two strings beside the EditText's own text, the cell's expected value and the value
 * entered for it, through plain accessors; nothing here compares them or keeps either in step with
 * getText(), so callers set and read both themselves.
 */
package com.miteren.koudai.mathmodels.verticalcalculation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 竖式计算的一个待填格：记下该格的正确数字（trueAnswer）和用户经数字键盘填入的数字（myAnswer）。
 */
public class CalculationEditText extends EditText {

    private String trueAnswer;
    private String myAnswer;

    public CalculationEditText(Context context) {
        super(context);
    }

    public CalculationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }
}
