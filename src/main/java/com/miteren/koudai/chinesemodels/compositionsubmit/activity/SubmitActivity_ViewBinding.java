/*
 * Wires SubmitActivity's fields and its one click handler to views under a root view, and undoes
 * both in unbind. Every lookup is required, so construction must follow setting the content view
 * or it throws. The commit button's view is kept in its own field so its listener can be detached
 * when bindings are cleared.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class SubmitActivity_ViewBinding implements Unbinder {
    private com.miteren.koudai.chinesemodels.compositionsubmit.activity.SubmitActivity target;

    /**
     * Kept apart from target.btnCommit so unbind can still reach the view to remove its listener
     * after the activity field is nulled.
     */
    private View btnCommitView;

    public SubmitActivity_ViewBinding(com.miteren.koudai.chinesemodels.compositionsubmit.activity.SubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitActivity_ViewBinding(final com.miteren.koudai.chinesemodels.compositionsubmit.activity.SubmitActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
        View view;
        // Looked up untyped first so the same View can be cast for the field and also given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_fill_blank, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_fill_blank, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // Butter Knife's debouncing listener ignores repeat clicks that arrive before the current
        // one has been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.exo_overlay, "field 'etName'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.exo_next, "field 'etContent'", EditText.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.topToBottom, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    }

    @Override
    public void unbind() {
        com.miteren.koudai.chinesemodels.compositionsubmit.activity.SubmitActivity target = this.target;
        // Guards against a second unbind; target is nulled on the next line, so any repeat call
        // trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.btnCommit = null;
        target.etName = null;
        target.etContent = null;
        target.mPhotosSnpl = null;

        // Detaching the listener drops the anonymous class's reference to the activity, which it
        // captured as the final target parameter.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
