/*
 * Connects the activity's four view fields to views found by id under a root view, and disconnects
 * them again in unbind. Every lookup is required: a missing id, or a view of a different type,
 * stops construction with an exception that names the field. Each binding serves one target, and
 * unbind can be called only once.
 */
package com.miteren.koudai.chinesemodels.selectedarticles.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class SelectedArticlesSearchResultActvity_ViewBinding implements Unbinder {
    private SelectedArticlesSearchResultActvity target;

    @UiThread
    public SelectedArticlesSearchResultActvity_ViewBinding(SelectedArticlesSearchResultActvity target) {
        // With no root given, the lookup starts from the activity window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedArticlesSearchResultActvity_ViewBinding(SelectedArticlesSearchResultActvity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
        target.swipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.tvMiddleTitle, "field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_play_speed, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectedArticlesSearchResultActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second call to unbind throws instead of nulling the fields
        // again.
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.swipeRefreshRecyclerView = null;
        target.llEmpty = null;
    }
}
