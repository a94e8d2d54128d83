/*
 * Fills ParentReadDetailActivity's view fields by finding required views by id in a source view
 * and clears them on unbind.
 */
package com.miteren.koudai.chinesemodels.parentread;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class ParentReadDetailActivity_ViewBinding implements Unbinder {
    private ParentReadDetailActivity target;


    public ParentReadDetailActivity_ViewBinding(ParentReadDetailActivity target) {
        // Uses the window's decor view as the source, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ParentReadDetailActivity_ViewBinding(ParentReadDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class, and names the
        // field in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);

        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_goto_tab, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clears the target first and throws on a repeat call, so the fields are released once
        // only.
        ParentReadDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;

        target.barLayout = null;
        target.tvName = null;
        target.tvContent = null;
    }
}
