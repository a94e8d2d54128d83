/*
 * Binds the view fields of `LineWordToSentencesView` for ButterKnife. The constructor looks up
 * each required view by id under `source` and assigns it to the target's package-private fields.
 * `unbind` clears them and can run only once.
 */
package com.miteren.koudai.chinesemodels.prictice.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class LineWordToSentencesView_ViewBinding implements Unbinder {
    private LineWordToSentencesView target;

    public LineWordToSentencesView_ViewBinding(LineWordToSentencesView target) {
        // When the target is its own source, it finds its child views within itself.
        this(target, target);
    }

    public LineWordToSentencesView_ViewBinding(LineWordToSentencesView target, View source) {
        this.target = target;

        // The description string is used in the error raised when an id is missing or has the
        // wrong type.
        target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", TextView.class);
        target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
        target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'llTrueAnswer'", LinearLayout.class);
        target.recyclerViewChooseGrid = Utils.findRequiredViewAsType(source, R.id.recyclerView_grid, "field 'recyclerViewChooseGrid'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LineWordToSentencesView target = this.target;
        // A second `unbind` throws, because the first one clears `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStem = null;
        target.tvContent = null;
        target.tvAnswer = null;
        target.tvParsing = null;
        target.llParsing = null;
        target.llTrueAnswer = null;
        target.recyclerViewChooseGrid = null;
    }
}
