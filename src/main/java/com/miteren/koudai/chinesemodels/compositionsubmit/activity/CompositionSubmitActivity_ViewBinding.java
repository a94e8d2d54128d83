/*
 * Looks up CompositionSubmitActivity's views by id from a source view and stores them in its
 * package-visible fields. It also routes clicks on tv6 to onViewClicked. unbind reverses both
 * steps.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class CompositionSubmitActivity_ViewBinding implements Unbinder {
    private CompositionSubmitActivity target;
    private View tv6View;
    public CompositionSubmitActivity_ViewBinding(
            CompositionSubmitActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CompositionSubmitActivity_ViewBinding(final CompositionSubmitActivity target,
                                                 View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // string names the field in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
        target.swipeRefreshRecyclerView=Utils.findRequiredViewAsType(source,R.id.tvMiddleTitle,"field 'swipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
        target.rlEmpty=Utils.findRequiredViewAsType(source,R.id.save_image_matrix,"field 'rlEmpty'",RelativeLayout.class);
        View view;
        view=Utils.findRequiredView(source,R.id.tv6,"method 'onViewClicked'");
        // Kept so unbind can detach the click listener.
        tv6View=view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which stops repeated taps from starting SubmitActivity several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });

    }


    @Override
    public void unbind() {
        CompositionSubmitActivity target = this.target;
        // A second unbind throws, because a null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.swipeRefreshRecyclerView=null;
        target.rlEmpty=null;

        tv6View.setOnClickListener(null);
        tv6View=null;

    }
}
