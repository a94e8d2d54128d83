/*
 * Binds WriteMaterialActivity's title bar, bar layout and RecyclerView by view id, as ButterKnife
 * binding classes do. The one-argument constructor searches the activity window's decor view, and
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind clears the
 * fields and the target reference, so a second call throws IllegalStateException.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class WriteMaterialActivity_ViewBinding implements Unbinder {
    private WriteMaterialActivity target;

    public WriteMaterialActivity_ViewBinding(WriteMaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteMaterialActivity_ViewBinding(WriteMaterialActivity target, View source) {
        this.target = target;

        // titleBar is bound to small_id, the same id initView passes to setUpBarColor.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.small_id, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.beginning, "field 'barLayout'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.re_b, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WriteMaterialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.mRecyclerView = null;
    }
}
