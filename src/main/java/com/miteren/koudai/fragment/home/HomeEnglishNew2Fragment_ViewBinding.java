/*
 * Finds the fragment's views inside a given root view by resource id, stores each in a field of
 * the fragment, and sends clicks on three of them to the fragment's onViewClicked through
 * debouncing listeners. All binding happens in the constructor. unbind later nulls the fragment's
 * fields and removes those listeners. It can run only once: it clears target first and throws if
 * target is already null.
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

public class HomeEnglishNew2Fragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind call is detected.
     */
    private HomeEnglishNew2Fragment target;

    /**
     * The three click-wired views are kept here so unbind can remove their listeners, because by
     * then the fragment's matching fields are already nulled.
     */
    private View viewLlOneMonth;
    private View viewViewLine;
    private View viewTvRecord;

    public HomeEnglishNew2Fragment_ViewBinding(final HomeEnglishNew2Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, so the layout must hold
        // every id bound here. The description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_one_month, "field 'llClass' and method 'onViewClicked'");
        // castView type-checks the found view. Field names and id names don't match here, and
        // binding goes by id alone.
        target.llClass = Utils.castView(view, R.id.ll_one_month, "field 'llClass'", LinearLayout.class);
        viewLlOneMonth = view;
        // The debouncing listener ignores clicks that arrive too soon after an accepted one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three wired views share this handler, and the fragment tells them apart by
                // the view passed in.
                target.onViewClicked(p0);
            }
        });
        // Views without a listener are looked up and type-checked in one call.
        target.oneClassCover = Utils.findRequiredViewAsType(source, R.id.radio, "field 'oneClassCover'", RadiusImageView.class);
        target.oneClassType = Utils.findRequiredViewAsType(source, R.id.radius_img, "field 'oneClassType'", TextView.class);
        target.oneClassGrade = Utils.findRequiredViewAsType(source, R.id.radius_imageView, "field 'oneClassGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_line, "field 'tvUnitName' and method 'onViewClicked'");
        target.tvUnitName = Utils.castView(view, R.id.view_line, "field 'tvUnitName'", TextView.class);
        viewViewLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewPre = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'recyclerViewPre'", RecyclerView.class);
        target.recyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'recyclerViewAfter'", RecyclerView.class);
        target.recyclerViewPictureBook = Utils.findRequiredViewAsType(source, R.id.rl_item_bg, "field 'recyclerViewPictureBook'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_record, "field 'tvMore'", TextView.class);
        viewTvRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewUnit = Utils.findRequiredViewAsType(source, R.id.rl_play_mode, "field 'recyclerViewUnit'", RecyclerView.class);
        target.recyclerViewEnglishTrain = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'recyclerViewEnglishTrain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so this.target can be cleared before the fields are nulled.
        HomeEnglishNew2Fragment target = this.target;
        // A repeated unbind fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llClass = null;
        target.oneClassCover = null;
        target.oneClassType = null;
        target.oneClassGrade = null;
        target.tvUnitName = null;
        target.recyclerViewPre = null;
        target.recyclerViewAfter = null;
        target.recyclerViewPictureBook = null;
        target.tvMore = null;
        target.recyclerViewUnit = null;
        target.recyclerViewEnglishTrain = null;

        // Listeners are detached through the binding's own references because the fragment's
        // fields were nulled above.
        viewLlOneMonth.setOnClickListener(null);
        viewLlOneMonth = null;
        viewViewLine.setOnClickListener(null);
        viewViewLine = null;
        viewTvRecord.setOnClickListener(null);
        viewTvRecord = null;
    }
}
