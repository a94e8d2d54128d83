/*
 * Binds four fields of ChineseYueDuSearchActivity by resource id and releases them again in
 * unbind, which may run only once. No listeners are installed, so unbinding only nulls the fields.
 */
package com.miteren.koudai.chinesemodels.yuedemodel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.chinesemodels.shicimodel.widget.ChineseShiCiSearchView;

public class ChineseYueDuSearchActivity_ViewBinding implements Unbinder {
    private ChineseYueDuSearchActivity target;

    public ChineseYueDuSearchActivity_ViewBinding(ChineseYueDuSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong type under source makes Butter
     * Knife throw, naming the quoted field.
     */
    public ChineseYueDuSearchActivity_ViewBinding(ChineseYueDuSearchActivity target, View source) {
        this.target = target;

        target.reRoot = Utils.findRequiredViewAsType(source, R.id.reimg_1, "field 'reRoot'", RelativeLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.tile_drag_shadow_overlay, "field 'searchView'", ChineseShiCiSearchView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.rl_read, "field 'recycleview'", RecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.save_image_matrix, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChineseYueDuSearchActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reRoot = null;
        target.searchView = null;
        target.recycleview = null;
        target.rlEmpty = null;
    }
}
