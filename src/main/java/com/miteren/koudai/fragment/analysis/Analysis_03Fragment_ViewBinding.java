/*
 * Binds Analysis_03Fragment's view fields to views in its inflated layout, and clears them again
 * later. The constructor runs through ButterKnife.bind in onCreateView; it finds each id under
 * source and casts it to the field's type. unbind is called from onDestroyView, sets every field
 * to null, and throws if called again.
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

public class Analysis_03Fragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    private Analysis_03Fragment target;

    @UiThread
    public Analysis_03Fragment_ViewBinding(Analysis_03Fragment target, View source) {
        this.target = target;

        // All lookups are required: a missing id or a mismatched view type makes ButterKnife
        // throw, and the error names the field from the description string.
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
        Analysis_03Fragment target = this.target;
        // A repeated unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are nulled, so the binder no longer refers to the fragment.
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
