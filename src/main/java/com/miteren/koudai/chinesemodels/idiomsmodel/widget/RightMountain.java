/*
 * Compound view built the same way as its left counterpart but from a different layout. It
 * inflates that layout into itself and offers setters for its number and city text views. Both
 * constructors run init.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;

public class RightMountain extends RelativeLayout {

    private Context mContext;
    private View mView;
    private TextView mTvNum;
    private TextView mTvCity;

    public RightMountain(Context context) {
        this(context, null);
    }

    public RightMountain(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout is added as this view's child, and the ids
        // tv_sentence and tv_expire_time must exist in it.
        mView = layoutInflater.inflate(R.layout.layout_code_view, this, true);
        mTvNum = mView.findViewById(R.id.tv_sentence);
        mTvCity = mView.findViewById(R.id.tv_expire_time);
    }

    /**
     * Each setter writes directly to a view cached by init; nothing is stored on this object.
     */
    public void setTvNum(String s) {
        mTvNum.setText(s);
    }

    public void setTvCity(String s) {
        mTvCity.setText(s);
    }
}
