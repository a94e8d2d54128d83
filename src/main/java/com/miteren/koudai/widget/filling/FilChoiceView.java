/*
 * The blanks text of a listen-and-order question: the user writes the letter of each choice into
 * its blank, in the order heard. It works as FillBlankView does.
 */
package com.miteren.koudai.widget.filling;

import android.content.Context;
import android.util.AttributeSet;

public class FilChoiceView extends FillBlankView {

    public FilChoiceView(Context context) {
        super(context);
    }

    public FilChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
