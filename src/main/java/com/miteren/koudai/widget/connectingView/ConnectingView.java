/*
 * A matching exercise: the adapter's left items in one column, its right items in another, and a line
 * for every link between them. The user taps a card on one side and then a card on the other to link
 * them; each card takes part in one link at most, so a new link replaces the old ones of both cards.
 * getSelectMap gives the links as left position -> right position (0-based, in left order).
 * verifyAnswer judges every link through the adapter, counts the right ones (getRightNum), colours the
 * cards and lines, and fixes the answer.
 */
package com.miteren.koudai.widget.connectingView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConnectingView extends LinearLayout {

    private ConnectAdapter adapter;
    private LinearLayout leftColumn;
    private LinearLayout rightColumn;
    private List<ConnectViewHolder> leftHolders = new ArrayList<>();
    private List<ConnectViewHolder> rightHolders = new ArrayList<>();
    /**
     * Maps a left position to its linked right position. The TreeMap iterates in left order, and
     * link keeps each right position in at most one entry.
     */
    private TreeMap<Integer, Integer> selectMap = new TreeMap<>();
    /**
     * -1 means no card is waiting for a partner. The click handlers only set one of selectedLeft
     * and selectedRight while the other is -1, so at most one of them is set at a time.
     */
    private int selectedLeft = -1;
    private int selectedRight = -1;
    /**
     * Once true, both click handlers return early, so links are frozen until setAdapter resets
     * this.
     */
    private boolean isVerify;
    /**
     * Holds the count from the last verifyAnswer call. It is 0 before the first check.
     */
    private int rightNum;
    private Paint linePaint;

    public ConnectingView(Context context) {
        this(context, null);
    }

    public ConnectingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        rightColumn = new LinearLayout(context);
        rightColumn.setOrientation(VERTICAL);
        // Weights of 2:1:2 split the width between the two columns and a blank gap where the lines
        // run. For example, 500 px gives 200, 100 and 200.
        addView(leftColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        addView(new View(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Lines are 2 dp thick and start yellow. dispatchDraw resets the colour for every line.
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#FFD51C"));
    }

    public void setAdapter(ConnectAdapter adapter) {
        this.adapter = adapter;
        // A new adapter drops all links, any pending selection and any earlier check before the
        // cards are rebuilt.
        selectMap.clear();
        selectedLeft = -1;
        selectedRight = -1;
        isVerify = false;
        rightNum = 0;
        leftColumn.removeAllViews();
        rightColumn.removeAllViews();
        leftHolders.clear();
        rightHolders.clear();
        // 6 dp above and below each card keeps neighbouring cards, and their line ends, apart.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getLeftCount(); i++) {
            // Captured per card so its click reports its own index. Holder i always belongs to
            // item i.
            final int position = i;
            View item = inflater.inflate(adapter.getLeftLayoutId(), leftColumn, false);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = margin;
            lp.bottomMargin = margin;
            leftColumn.addView(item, lp);
            leftHolders.add(new ConnectViewHolder(item));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick(position);
                }
            });
        }
        for (int i = 0; i < adapter.getRightCount(); i++) {
            final int position = i;
            View item = inflater.inflate(adapter.getRightLayoutId(), rightColumn, false);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = margin;
            lp.bottomMargin = margin;
            rightColumn.addView(item, lp);
            rightHolders.add(new ConnectViewHolder(item));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick(position);
                }
            });
        }
        // Runs the convert callbacks once, so every card is drawn in its unselected state before
        // any tap.
        refresh();
    }

    private void onLeftClick(int position) {
        if (isVerify) {
            return;
        }
        // A pending right card is linked to this one. Otherwise a tap selects this card, and a
        // second tap on the same card clears it. For example, right 2 then left 0 links 0 to 2.
        if (selectedRight != -1) {
            link(position, selectedRight);
        } else {
            selectedLeft = selectedLeft == position ? -1 : position;
        }
        refresh();
    }

    private void onRightClick(int position) {
        if (isVerify) {
            return;
        }
        // Mirrors onLeftClick: a pending left card is linked to this one, and otherwise the tap
        // toggles this right card.
        if (selectedLeft != -1) {
            link(selectedLeft, position);
        } else {
            selectedRight = selectedRight == position ? -1 : position;
        }
        refresh();
    }

    private void link(int left, int right) {
        // Drops every link that already uses this right card. The iterator's remove is needed to
        // delete entries while looping over the map.
        Iterator<Map.Entry<Integer, Integer>> iterator = selectMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() == right) {
                iterator.remove();
            }
        }
        // put also replaces any old link of the left card, so each card keeps one link at most.
        // For example, {0→2, 1→3} becomes {1→2} after link(1, 2).
        selectMap.put(left, right);
        // Clears the pending selection, so the next tap starts a new pair.
        selectedLeft = -1;
        selectedRight = -1;
    }

    @SuppressWarnings("unchecked")
    private boolean isLinkRight(int left, int right) {
        // Unchecked because the adapter is held as a raw type. The adapter's own verifyAnswer
        // decides whether a link is right.
        return adapter.verifyAnswer(adapter.getLeftItem(left), adapter.getRightItem(right), left, right);
    }

    /**
     * Searches the entries linearly and returns -1 when the right card has no link. link keeps
     * rights unique, so at most one entry can match.
     */
    private int findLeftOf(int right) {
        for (Map.Entry<Integer, Integer> entry : selectMap.entrySet()) {
            if (entry.getValue() == right) {
                return entry.getKey();
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < leftHolders.size(); i++) {
            Integer right = selectMap.get(i);
            // A card counts as selected both while it waits for a partner and while it is linked.
            boolean isSelect = selectedLeft == i || right != null;
            // Computed even before the check. Adapters are told isVerify and can ignore isRight
            // until it is true.
            boolean isRight = right != null && isLinkRight(i, right);
            adapter.leftConvert(leftHolders.get(i), adapter.getLeftItem(i), i, isSelect, isVerify, isRight);
        }
        for (int i = 0; i < rightHolders.size(); i++) {
            int left = findLeftOf(i);
            boolean isSelect = selectedRight == i || left != -1;
            boolean isRight = left != -1 && isLinkRight(left, i);
            adapter.rightConvert(rightHolders.get(i), adapter.getRightItem(i), i, isSelect, isVerify, isRight);
        }
        // Redraws the view itself, so dispatchDraw draws the lines again for the new links.
        invalidate();
    }

    /**
     * Judges every link, counts the right ones and shows the result; no link can change afterwards.
     */
    public void verifyAnswer() {
        // Reset first, so calling verifyAnswer twice does not add the counts together. For
        // example, three links with two right give 2.
        rightNum = 0;
        for (Map.Entry<Integer, Integer> entry : selectMap.entrySet()) {
            if (isLinkRight(entry.getKey(), entry.getValue())) {
                rightNum++;
            }
        }
        // Set before refresh, so the cards get isVerify = true and the lines switch to their green
        // or red result colours.
        isVerify = true;
        refresh();
    }

    public int getRightNum() {
        return rightNum;
    }

    public Map<Integer, Integer> getSelectMap() {
        // Hands out a copy, so callers cannot change the links behind the view.
        return new TreeMap<>(selectMap);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the lines lie on top of the cards.
        super.dispatchDraw(canvas);
        for (Map.Entry<Integer, Integer> entry : selectMap.entrySet()) {
            View leftItem = leftHolders.get(entry.getKey()).getItemView();
            View rightItem = rightHolders.get(entry.getValue()).getItemView();
            // Card positions are relative to their column, so each column's offset is added. Each
            // line runs from the middle of the left card's right edge to the middle of the right
            // card's left edge.
            float startX = leftColumn.getLeft() + leftItem.getRight();
            float startY = leftColumn.getTop() + leftItem.getTop() + leftItem.getHeight() / 2f;
            float endX = rightColumn.getLeft() + rightItem.getLeft();
            float endY = rightColumn.getTop() + rightItem.getTop() + rightItem.getHeight() / 2f;
            if (isVerify) {
                // After the check, right links are green and wrong ones red. Because the paint is
                // shared, it must be set again for every line.
                linePaint.setColor(isLinkRight(entry.getKey(), entry.getValue()) ? 0xff008000 : 0xffff0000);
            } else {
                linePaint.setColor(Color.parseColor("#FFD51C"));
            }
            canvas.drawLine(startX, startY, endX, endY, linePaint);
        }
    }
}
