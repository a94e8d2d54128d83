/*
 * Binds Analysis_01Fragment's view fields to views in the inflated layout, and clears them again
 * later. The constructor runs through ButterKnife.bind in onCreateView; it looks up each id under
 * source and casts it to the field's type. unbind is called from onDestroyView, sets every field
 * back to null, and can run only once per binding.
 */
package com.miteren.koudai.fragment.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

public class Analysis_01Fragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private Analysis_01Fragment target;

    @UiThread
    public Analysis_01Fragment_ViewBinding(Analysis_01Fragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type makes ButterKnife
        // throw, and the error names the field from the description string.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.imgUserAnwser = Utils.findRequiredViewAsType(source, R.id.img_user_anwser, "field 'imgUserAnwser'", ImageView.class);
        target.tvUserAnwser = Utils.findRequiredViewAsType(source, R.id.tv_user_anwser, "field 'tvUserAnwser'", TextView.class);
        target.llErrorAnwser = Utils.findRequiredViewAsType(source, R.id.ll_error_anwser, "field 'llErrorAnwser'", LinearLayout.class);
        target.tvRightAnwser = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvRightAnwser'", TextView.class);
        target.llRightAnwser = Utils.findRequiredViewAsType(source, R.id.ll_right_anwser, "field 'llRightAnwser'", LinearLayout.class);
        target.mineBounceScrollView = Utils.findRequiredViewAsType(source, R.id.mine_bounceScrollView, "field 'mineBounceScrollView'", BounceScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Analysis_01Fragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binder keeps no hold on the fragment while its
        // fields are cleared.
        this.target = null;

        target.tvTitle = null;
        target.tvName = null;
        target.myRecyclerView = null;
        target.imgUserAnwser = null;
        target.tvUserAnwser = null;
        target.llErrorAnwser = null;
        target.tvRightAnwser = null;
        target.llRightAnwser = null;
        target.mineBounceScrollView = null;
    }
}
