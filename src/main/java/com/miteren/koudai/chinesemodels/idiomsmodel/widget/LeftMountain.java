/*
 * Compound view that inflates a row layout into itself and exposes setters for its number and city
 * text views. Both constructors go through init, so the view works whether it is created in code
 * or from XML.
 */
package com.miteren.koudai.chinesemodels.idiomsmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteren.koudai.R;

public class LeftMountain extends RelativeLayout {

    private Context mContext;
    private View mView;
    private TextView mTvNum;
    private TextView mTvCity;

    public LeftMountain(Context context) {
        this(context, null);
    }

    public LeftMountain(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes this RelativeLayout's child, and
        // the two text views are looked up inside it.
        mView = layoutInflater.inflate(R.layout.item_result_search, this, true);
        mTvNum = mView.findViewById(R.id.tv_sentence);
        mTvCity = mView.findViewById(R.id.tv_expire_time);
    }

    /**
     * The views are found once in init. They must exist in the inflated layout, or these setters
     * throw NullPointerException.
     */
    public void setTvNum(String s){
        mTvNum.setText(s);
    }

    public void setTvCity(String s){
        mTvCity.setText(s);
    }
}
