/*
 * Binds the detail screen's views into the fields of a DictationDetailActivity and sends five
 * clickable views to its single onViewClicked handler. The constructor looks up each view by
 * resource id inside a source view, casts it to the field's type and stores it on the target. It
 * also keeps its own reference to every view that received a click listener. unbind must run once,
 * after binding, to null the target's fields and detach those listeners so the views are not held
 * afterwards; a second call throws.
 */
package com.miteren.koudai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class DictationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private DictationDetailActivity target;

    /**
     * These five references exist only so unbind can remove the click listeners; the target's own
     * fields are nulled before that happens, so they cannot be used for it.
     */
    private View imgDeleteView;
    private View imgPlayView;
    private View tvWrongTryagainView;
    private View tvWrongNextView;
    private View tvGreadNextView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set when this runs, or the required lookups below fail.
     */
    public DictationDetailActivity_ViewBinding(DictationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DictationDetailActivity_ViewBinding(final DictationDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted text names the field in that error message.
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.buttomRecyclerView = Utils.findRequiredViewAsType(source, R.id.buttom_recyclerView, "field 'buttomRecyclerView'", RecyclerView.class);
        // Clickable views are fetched as a plain View first and cast separately, because the same
        // reference is needed for the field, for attaching the listener and for removing it later
        // in unbind.
        View view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
        target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        imgDeleteView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // released, so a fast double tap reaches onViewClicked once; all five listeners call the
        // same method, which must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
        target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These containers are bound without listeners, so unbind only nulls their fields.
        target.llWrong = Utils.findRequiredViewAsType(source, R.id.ll_wrong, "field 'llWrong'", LinearLayout.class);
        target.reGread = Utils.findRequiredViewAsType(source, R.id.re_gread, "field 'reGread'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wrong_tryagain, "field 'tvWrongTryagain' and method 'onViewClicked'");
        target.tvWrongTryagain = Utils.castView(view, R.id.tv_wrong_tryagain, "field 'tvWrongTryagain'", TextView.class);
        tvWrongTryagainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wrong_next, "field 'tvWrongNext' and method 'onViewClicked'");
        target.tvWrongNext = Utils.castView(view, R.id.tv_wrong_next, "field 'tvWrongNext'", TextView.class);
        tvWrongNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buttomLlWrongTryagain = Utils.findRequiredViewAsType(source, R.id.buttom_ll_wrong_tryagain, "field 'buttomLlWrongTryagain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gread_next, "field 'tvGreadNext' and method 'onViewClicked'");
        target.tvGreadNext = Utils.castView(view, R.id.tv_gread_next, "field 'tvGreadNext'", TextView.class);
        tvGreadNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWrongGetright = Utils.findRequiredViewAsType(source, R.id.tv_wrong_getright, "field 'tvWrongGetright'", TextView.class);
    }

    @Override
    public void unbind() {
        DictationDetailActivity target = this.target;
        // A second unbind finds target already null and throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barLayout = null;
        target.titleBar = null;
        target.myRecyclerView = null;
        target.tvName = null;
        target.buttomRecyclerView = null;
        target.imgDelete = null;
        target.imgPlay = null;
        target.llWrong = null;
        target.reGread = null;
        target.tvWrongTryagain = null;
        target.tvWrongNext = null;
        target.buttomLlWrongTryagain = null;
        target.tvGreadNext = null;
        target.tvWrongGetright = null;

        // Each view's listener is removed before its reference is dropped; all five references are
        // always set once the constructor has returned without throwing.
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        tvWrongTryagainView.setOnClickListener(null);
        tvWrongTryagainView = null;
        tvWrongNextView.setOnClickListener(null);
        tvWrongNextView = null;
        tvGreadNextView.setOnClickListener(null);
        tvGreadNextView = null;
    }
}
