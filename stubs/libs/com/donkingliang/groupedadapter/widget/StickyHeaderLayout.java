/*
 * Stand-in for StickyHeaderLayout (com.donkingliang.groupedadapter): the frame around a grouped
 * RecyclerView whose group headers may stick to the top. The app turns sticking off
 * (setSticky(false)), so the stand-in lays out its list plainly and draws no sticky header.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {

    private boolean isSticky = true;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
    }
}
