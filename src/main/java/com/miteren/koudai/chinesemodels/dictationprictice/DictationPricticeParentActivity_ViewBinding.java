/*
 * Binds the views of DictationPricticeParentActivity with ButterKnife: the constructors look up
 * each required view by id under a source view and store it in the activity's package-visible
 * fields, and unbind clears them again. The one-argument constructor uses the window's decor view
 * as the source, so it must run after the activity's content view is set.
 */
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class DictationPricticeParentActivity_ViewBinding implements Unbinder {
    private DictationPricticeParentActivity target;

    public DictationPricticeParentActivity_ViewBinding(DictationPricticeParentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DictationPricticeParentActivity_ViewBinding(DictationPricticeParentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when an id is missing from
        // the layout or has another type, so the layout and this field list must stay in step.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", ConstraintLayout.class);
        target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tvLessonName'", TextView.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DictationPricticeParentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.layoutBase = null;
        target.tvLessonName = null;
        target.tvWordCount = null;
        target.tvPlay = null;
        target.ivPlay = null;
        target.rlPlay = null;
        target.mRecyclerView = null;
    }
}
