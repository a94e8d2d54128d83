/*
 * Binds HomeMathFragment's view fields to views found by id in the given root and routes clicks on
 * the class row and the unit name label to target.onViewClicked. unbind reverses this by nulling
 * every field set in the constructor and detaching both click listeners. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.miteren.koudai.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.RadiusImageView;

public class HomeMathFragment_ViewBinding implements Unbinder {
    private HomeMathFragment target;
    /**
     * Keeps the two clickable views so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View view2131231320;
    private View view2131232189;

    public HomeMathFragment_ViewBinding(final HomeMathFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
        target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        view2131231320 = view;
        // DebouncingOnClickListener filters repeated clicks that arrive together before forwarding
        // the click to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.one_class_cover, "field 'oneClassCover'", RadiusImageView.class);
        target.oneClassType = Utils.findRequiredViewAsType(source, R.id.one_class_type, "field 'oneClassType'", TextView.class);
        target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.one_class_grade, "field 'oneClassGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_unit_name, "field 'tvUnitName' and method 'onViewClicked'");
        target.tvUnitName = Utils.castView(view, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
        view2131232189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewUnit = Utils.findRequiredViewAsType(source, R.id.recyclerView_unit, "field 'recyclerViewUnit'", RecyclerView.class);
        target.recyclerViewMathTrain = Utils.findRequiredViewAsType(source, R.id.recyclerView_math_train, "field 'recyclerViewMathTrain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeMathFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.llClass = null;
            target.oneClassCover = null;
            target.oneClassType = null;
            target.oneClassGrade = null;
            target.tvUnitName = null;
            target.recyclerView = null;
            target.recyclerViewUnit = null;
            target.recyclerViewMathTrain = null;
            // Detaching the listeners stops the retained views from calling back into the fragment
            // after unbinding.
            this.view2131231320.setOnClickListener(null);
            this.view2131231320 = null;
            this.view2131232189.setOnClickListener(null);
            this.view2131232189 = null;
        }
    }
}
