/*
 * Holds one card of a ConnectingView: the view inflated from the adapter's item layout, with its child
 * views looked up once by id.
 */
package com.miteren.koudai.widget.connectingView;

import android.util.SparseArray;
import android.view.View;

public class ConnectViewHolder {

    private View itemView;
    private SparseArray<View> views = new SparseArray<>();

    public ConnectViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
