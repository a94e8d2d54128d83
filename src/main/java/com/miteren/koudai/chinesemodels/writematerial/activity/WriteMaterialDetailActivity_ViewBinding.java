/*
 * Binds WriteMaterialDetailActivity's title bar, bar layout and four text views by id, as
 * ButterKnife binding classes do. The one-argument constructor uses the window's decor view as the
 * search root, and each lookup throws when the id is missing or of another type. unbind nulls
 * every field and the target, so calling it twice throws IllegalStateException.
 */
package com.miteren.koudai.chinesemodels.writematerial.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class WriteMaterialDetailActivity_ViewBinding implements Unbinder {
    private WriteMaterialDetailActivity target;

    public WriteMaterialDetailActivity_ViewBinding(WriteMaterialDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteMaterialDetailActivity_ViewBinding(WriteMaterialDetailActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.small_id, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.beginning, "field 'barLayout'", RelativeLayout.class);
        // tvName, tvName2, tvContent and tvReadNum receive the ids listed here. bindData writes
        // the item name, the first content's name, the read count and the first content's text
        // into them.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_english_phonics_number, "field 'tvName'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_enter_class, "field 'tvName2'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.transitionName, "field 'tvContent'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_join_class, "field 'tvReadNum'", TextView.class);
    }

    @Override
    public void unbind() {
        WriteMaterialDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.tvName = null;
        target.tvName2 = null;
        target.tvContent = null;
        target.tvReadNum = null;
    }
}
