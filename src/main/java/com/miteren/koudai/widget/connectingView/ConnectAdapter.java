/*
 * Feeds a ConnectingView: the items of the left and of the right column with the layout of each side.
 * The subclass draws a card in leftConvert/rightConvert (told whether it is selected or linked, whether
 * the answer has been checked and, if so, whether its link is right) and judges a link in verifyAnswer.
 */
package com.miteren.koudai.widget.connectingView;

import android.content.Context;

import java.util.List;

public abstract class ConnectAdapter<T> {

    private Context context;
    private List<T> leftList;
    private List<T> rightList;
    private int leftLayoutId;
    private int rightLayoutId;

    public ConnectAdapter(Context context, List<T> leftList, List<T> rightList, int leftLayoutId, int rightLayoutId) {
        this.context = context;
        this.leftList = leftList;
        this.rightList = rightList;
        this.leftLayoutId = leftLayoutId;
        this.rightLayoutId = rightLayoutId;
    }

    public Context getContext() {
        return context;
    }

    public int getLeftCount() {
        return leftList == null ? 0 : leftList.size();
    }

    public int getRightCount() {
        return rightList == null ? 0 : rightList.size();
    }

    public T getLeftItem(int position) {
        return leftList.get(position);
    }

    public T getRightItem(int position) {
        return rightList.get(position);
    }

    public int getLeftLayoutId() {
        return leftLayoutId;
    }

    public int getRightLayoutId() {
        return rightLayoutId;
    }

    public abstract void leftConvert(ConnectViewHolder holder, T item, int position, boolean isSelect, boolean isVerify, boolean isRight);

    public abstract void rightConvert(ConnectViewHolder holder, T item, int position, boolean isSelect, boolean isVerify, boolean isRight);

    /**
     * Whether linking the left item to the right item is correct.
     */
    public abstract boolean verifyAnswer(T left, T right, int leftPosition, int rightPosition);
}
