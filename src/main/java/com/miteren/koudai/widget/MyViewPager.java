/*
 * The ViewPager of the answering and analysis screens; pages change by swipes and by setCurrentItem
 * from the screen's buttons and events.
 */
package com.miteren.koudai.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
