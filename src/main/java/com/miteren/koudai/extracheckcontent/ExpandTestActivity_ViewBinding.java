/*
 * Fills ExpandTestActivity's annotated view fields by looking up their ids under a given root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as that root, so it can only find the views once the activity's content is in place.
 */
package com.miteren.koudai.extracheckcontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ExpandTestActivity_ViewBinding implements Unbinder {
    private ExpandTestActivity target;

    @UiThread
    public ExpandTestActivity_ViewBinding(ExpandTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpandTestActivity_ViewBinding(ExpandTestActivity target, View source) {
        this.target = target;

        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpandTestActivity target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayout = null;
        target.titleBar = null;
    }
}
