/*
 * Connects the fragment's list view and empty-layout fields to views found by id under the given
 * root, and clears them in unbind. Every lookup is required, so a missing id or a view of a
 * different type throws an exception that names the field.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;

public class SelectedArticlesListFragment_ViewBinding implements Unbinder {
    private SelectedArticlesListFragment target;

    @UiThread
    public SelectedArticlesListFragment_ViewBinding(SelectedArticlesListFragment target, View source) {
        this.target = target;

        target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.tvMiddleTitle, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_play_speed, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectedArticlesListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second call to unbind throws instead of clearing the
        // fields again.
        this.target = null;

        target.swipeRefreshRecyclerView = null;
        target.llEmpty = null;
    }
}
