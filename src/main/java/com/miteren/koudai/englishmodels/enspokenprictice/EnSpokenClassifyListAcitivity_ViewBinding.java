/*
 * Connects the category list screen's three view fields to views found by id, and clears them on
 * unbind. The constructor looks up each required view under a root view and casts it. unbind nulls
 * the fields and the stored target, so a second call throws.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class EnSpokenClassifyListAcitivity_ViewBinding implements Unbinder {
    private EnSpokenClassifyListAcitivity target;

    public EnSpokenClassifyListAcitivity_ViewBinding(EnSpokenClassifyListAcitivity target) {
        // When only the activity is given, its window's decor view is the root searched for the
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    public EnSpokenClassifyListAcitivity_ViewBinding(EnSpokenClassifyListAcitivity target, View source) {
        this.target = target;

        // Each lookup is required, so ButterKnife throws if the layout lacks the id or the view
        // has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pre, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EnSpokenClassifyListAcitivity target = this.target;
        // target is nulled by the first unbind, which makes this check reject any repeat call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.mRecyclerView = null;
    }
}
