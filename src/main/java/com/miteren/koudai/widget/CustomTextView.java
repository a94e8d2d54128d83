/*
 * The TextView of the title bars (left, middle and right titles): a plain text view whose text is
 * drawn in bold, so the titles keep one look wherever the layouts use it.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
