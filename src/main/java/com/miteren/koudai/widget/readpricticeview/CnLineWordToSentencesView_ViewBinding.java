/*
 * Assigns the view fields of CnLineWordToSentencesView from its inflated layout and clears them
 * again on unbind.
 */
package com.miteren.koudai.widget.readpricticeview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;

public class CnLineWordToSentencesView_ViewBinding implements Unbinder {
    private CnLineWordToSentencesView target;

    /**
     * With one argument, the target view is also the root searched for child ids.
     */
    public CnLineWordToSentencesView_ViewBinding(CnLineWordToSentencesView target) {
        this(target, target);
    }

    public CnLineWordToSentencesView_ViewBinding(CnLineWordToSentencesView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or the view is not of the given class,
        // naming the field in its message.
        target.tvStem = Utils.findRequiredViewAsType(source, R.id.tv_stem, "field 'tvStem'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.tvParsing  = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", TextView.class);
        target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
        target.llTrueAnswer = Utils.findRequiredViewAsType(source, R.id.ll_true_answer, "field 'llTrueAnswer'", LinearLayout.class);
        target.recyclerViewChooseGrid = Utils.findRequiredViewAsType(source, R.id.recyclerView_grid, "field 'recyclerViewChooseGrid'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CnLineWordToSentencesView target = this.target;
        // Unbinding works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so this binding no longer links the view to its children.
        target.tvStem = null;
        target.tvContent = null;
        target.tvAnswer = null;
        target.tvParsing = null;
        target.llParsing = null;
        target.llTrueAnswer = null;
        target.recyclerViewChooseGrid = null;
    }
}
