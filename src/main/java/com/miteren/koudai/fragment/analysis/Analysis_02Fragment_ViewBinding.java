/*
 * Binds Analysis_02Fragment's view fields to views in its inflated layout, and clears them again
 * later. The constructor runs through ButterKnife.bind in onCreateView; it finds each id under
 * source and casts it to the field's type. unbind is called from onDestroyView, nulls every field,
 * and refuses to run twice.
 */
package com.miteren.koudai.fragment.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.BounceScrollView;

public class Analysis_02Fragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards means the binding is already cleared.
     */
    private Analysis_02Fragment target;

    @UiThread
    public Analysis_02Fragment_ViewBinding(Analysis_02Fragment target, View source) {
        this.target = target;

        // Each view is required: a missing id or a wrong view type makes ButterKnife throw, and
        // the error names the field given in the description.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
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
        Analysis_02Fragment target = this.target;
        // Calling unbind a second time throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder holds no reference to the fragment from here
        // on.
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.imgUserAnwser = null;
        target.tvUserAnwser = null;
        target.llErrorAnwser = null;
        target.tvRightAnwser = null;
        target.llRightAnwser = null;
        target.mineBounceScrollView = null;
    }
}
