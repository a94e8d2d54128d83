/*
 * Fills ParentReadActivity's view fields by finding required views by id in a source view and
 * clears them on unbind.
 */
package com.miteren.koudai.chinesemodels.parentread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ParentReadActivity_ViewBinding implements Unbinder {
    private ParentReadActivity target;


    public ParentReadActivity_ViewBinding(ParentReadActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ParentReadActivity_ViewBinding(ParentReadActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name appears in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);

        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Clears the target before the fields, and a second call throws, so bindings are released
        // only once.
        ParentReadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;

        target.barLayout = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
