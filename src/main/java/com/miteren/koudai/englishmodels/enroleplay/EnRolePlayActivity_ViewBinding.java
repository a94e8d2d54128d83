/*
 * Connects EnRolePlayActivity's view fields to views found by id under a given root, and sends
 * taps on the voice-line image to target.onViewClicked(). The constructor fills every field.
 * unbind clears those fields and the click listener so the activity no longer holds the views.
 * Every lookup is required: a missing id or a wrong view type throws, and the quoted description
 * names the field that failed.
 */
package com.miteren.koudai.englishmodels.enroleplay;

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

public class EnRolePlayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the sign that the bindings are already cleared.
     */
    private EnRolePlayActivity target;

    /**
     * Kept apart from target.imgVoicLine so unbind can still remove the click listener after that
     * field is nulled.
     */
    private View viewImgVoicLine;

    public EnRolePlayActivity_ViewBinding(EnRolePlayActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EnRolePlayActivity_ViewBinding(final EnRolePlayActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.countdownreRoot = Utils.findRequiredViewAsType(source, R.id.countdownre_root, "field 'countdownreRoot'", RelativeLayout.class);
        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.spokenRecyclerView = Utils.findRequiredViewAsType(source, R.id.spoken_recyclerView, "field 'spokenRecyclerView'", NoSlideRecycleview.class);
        target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
        // Found first as a plain View because the same view also gets the click listener; the
        // description names both the field and the method, so an error points at either one.
        View view = Utils.findRequiredView(source, R.id.img_voicLine, "field 'imgVoicLine' and method 'onViewClicked'");
        target.imgVoicLine = Utils.castView(view, R.id.img_voicLine, "field 'imgVoicLine'", ImageView.class);
        viewImgVoicLine = view;
        // DebouncingOnClickListener drops quick repeat taps, so a fast double tap runs
        // onViewClicked only once.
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
        EnRolePlayActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above.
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


        // Removes the listener whose closure holds target, so the view stops keeping the activity
        // reachable.
        viewImgVoicLine.setOnClickListener(null);
        viewImgVoicLine = null;
    }
}
