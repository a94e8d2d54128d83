/*
 * The paragraph text of a row in a recycled list. bind gives the view the row's item before
 * setContent sets the text to show, so a recycled view is tied to the item it shows. It is a
 * plain TextView otherwise: the row around it takes the taps.
 */
package com.miteren.koudai.widget.expandabletextviewlibrary;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class ExpandableTextView extends AppCompatTextView {

    private Object item;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绑定这一行的数据
     */
    public void bind(Object item) {
        this.item = item;
    }

    /**
     * 设置显示的文字
     */
    public void setContent(CharSequence content) {
        setText(content);
    }
}
