/*
 * Binds the views of EnDailySpokenRolePlayActivity's layout to the activity's fields, wires a
 * debounced click on the voice-line image to the activity's onViewClicked, and undoes all of it in
 * unbind. A binding must be unbound only once.
 */
package com.miteren.koudai.englishmodels.enspokenprictice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.NoSlideRecycleview;

/**
 * EnDailySpokenRolePlayActivity的ViewBinding
 */

public class EnDailySpokenRolePlayActivity_ViewBinding implements Unbinder {
    private EnDailySpokenRolePlayActivity target;

    /**
     * Holds the clickable view so that unbind can detach its listener after the target's fields
     * are cleared.
     */
    private View view2131231100;

    public EnDailySpokenRolePlayActivity_ViewBinding(EnDailySpokenRolePlayActivity target) {
        // With only the activity given, views are searched from its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EnDailySpokenRolePlayActivity_ViewBinding(final EnDailySpokenRolePlayActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws when the id is missing or the view has another type,
        // so a layout change shows up at bind time rather than as a later null.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.countdownreRoot = Utils.findRequiredViewAsType(source, R.id.countdownre_root, "field 'countdownreRoot'", RelativeLayout.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.spokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.spoken_recyclerView, "field 'spokenRecyclerView'", NoSlideRecycleview.class);
        target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_voicLine, "field 'imgVoicLine' and method 'onViewClicked'");
        target.imgVoicLine = Utils.castView(view, R.id.img_voicLine, "field 'imgVoicLine'", ImageView.class);
        view2131231100 = view;
        // DebouncingOnClickListener drops rapid repeated clicks. The activity's handler takes no
        // arguments, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.reButtom = Utils.findRequiredViewAsType(source, R.id.re_buttom, "field 'reButtom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EnDailySpokenRolePlayActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barLayout = null;
        target.tvCountDown = null;
        target.countdownreRoot = null;
        target.tvMode = null;
        target.tvType = null;
        target.spokenRecyclerView = null;
        target.voicLine = null;
        target.imgVoicLine = null;
        target.reButtom = null;

        // Detaching the listener ensures a later click cannot reach the activity's handler once
        // its fields are null.
        view2131231100.setOnClickListener(null);
        view2131231100 = null;
    }
}
