/*
 * Connects ClickBookEnglishFragment to its layout. The constructor resolves add_recyclerView from
 * the inflated view into the fragment's field; unbind nulls that field and drops the target.
 */
package com.miteren.koudai.fragment.click;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class ClickBookEnglishFragment_ViewBinding implements Unbinder {
    private ClickBookEnglishFragment target;

    public ClickBookEnglishFragment_ViewBinding(ClickBookEnglishFragment target, View source) {
        this.target = target;

        // Throws if the view is absent or not a RecyclerView, so a layout mismatch surfaces at
        // bind time.
        target.addRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_recyclerView, "field 'addRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClickBookEnglishFragment target = this.target;
        // Because target is cleared below, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addRecyclerView = null;
    }
}
