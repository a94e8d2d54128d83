/*
 * Binds CompositonDetailActivity's view fields by id from a source view, with no click bindings.
 * unbind clears them again.
 */
package com.miteren.koudai.chinesemodels.compositionsubmit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class CompositonDetailActivity_ViewBinding implements Unbinder {
    private CompositonDetailActivity target;
    public CompositonDetailActivity_ViewBinding(
            CompositonDetailActivity target) {
        // The decor view is the lookup root, so the activity's layout must already be inflated
        // into the window.
        this(target, target.getWindow().getDecorView());
    }

    public CompositonDetailActivity_ViewBinding(final CompositonDetailActivity target,
                                                 View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view is of another type. The quoted
        // text names the field in that error, which makes a layout mismatch easy to locate.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tv_choose_role, "field 'titleBar'", CustomTitleBar.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'barLayout'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_right_anwser, "field 'tvName'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvAuthor'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_goto_tab, "field 'tvContent'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_time_interval_5s, "field 'tvReadNum'", TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvLikeNum'", TextView.class);
        target.tvGiveLike = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvGiveLike'", TextView.class);
        target.rlGiveLike = Utils.findRequiredViewAsType(source, R.id.scene_layoutid_cache, "field 'rlGiveLike'", RelativeLayout.class);
        target.tvTeacherContent = Utils.findRequiredViewAsType(source, R.id.tv_wrong_getright, "field 'tvTeacherContent'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivLike'", ImageView.class);
        // mRecyclerView is bound here, but CompositonDetailActivity never gives it a layout
        // manager or an adapter.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_all_choose, "field 'mRecyclerView'", RecyclerView.class);



    }


    @Override
    public void unbind() {
        CompositonDetailActivity target = this.target;
        // A null target means unbind already ran; calling it twice throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views after unbinding.
        target.titleBar = null;
        target.barLayout = null;
        target.tvName = null;
        target.tvAuthor = null;
        target.tvContent = null;
        target.tvReadNum = null;
        target.tvLikeNum = null;
        target.tvGiveLike = null;
        target.rlGiveLike = null;

        target.tvTeacherContent = null;
        target.ivLike = null;
        target.mRecyclerView=null;



    }
}
