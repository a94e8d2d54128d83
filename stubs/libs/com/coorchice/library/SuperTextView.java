/*
 * Stand-in for SuperTextView (com.coorchice.library): a TextView whose background is filled with
 * the solid colour it is given.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        background.setColor(color);
        setBackground(background);
        return this;
    }
}
