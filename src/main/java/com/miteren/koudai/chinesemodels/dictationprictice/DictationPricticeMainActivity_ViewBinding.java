// Generated code from Butter Knife. Do not modify!
package com.miteren.koudai.chinesemodels.dictationprictice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.miteren.koudai.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twelve fields of DictationPricticeMainActivity to views under one root and attaches a
 * click listener to eight of them, each calling the same onViewClicked(View), so telling the taps
 * apart is left to the activity through the view it receives.
 */
public class DictationPricticeMainActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared in unbind; a null here marks the binding as already
   * released.
   */
  private DictationPricticeMainActivity target;

  /**
   * Each of the eight view fields below keeps one clickable view for unbind, which has already
   * nulled the matching activity field by the time it removes the listener.
   */
  private View view2131297020;

  private View view2131297021;

  private View view2131297014;

  private View view2131296586;

  private View view2131297224;

  private View view2131297045;

  private View view2131296599;

  private View view2131296566;

  @UiThread
  public DictationPricticeMainActivity_ViewBinding(DictationPricticeMainActivity target) {
    // The one-argument form uses the decor view as the search root, which reaches every view in
    // the window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A failed lookup throws partway through, so fields bound before it stay assigned and their
   * listeners stay attached; nothing is rolled back.
   */
  @UiThread
  public DictationPricticeMainActivity_ViewBinding(final DictationPricticeMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // plain View is also needed for setOnClickListener and for the saved field; castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvRightTitle, "field 'tvRightTittle' and method 'onViewClicked'");
    target.tvRightTittle = Utils.castView(view, R.id.tvRightTitle, "field 'tvRightTittle'", TextView.class);
    view2131297020 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts, so a fast double tap on this or another debounced view reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRightTitle2, "field 'tvRightTittle2' and method 'onViewClicked'");
    target.tvRightTittle2 = Utils.castView(view, R.id.tvRightTitle2, "field 'tvRightTittle2'", TextView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeftTitle, "field 'tvLeftTittle' and method 'onViewClicked'");
    target.tvLeftTittle = Utils.castView(view, R.id.tvLeftTitle, "field 'tvLeftTittle'", TextView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_name and tv_content get no listener, so they have no saved view and take no part in
    // unbind's listener cleanup.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_dictation, "field 'tvBeginDictation' and method 'onViewClicked'");
    target.tvBeginDictation = Utils.castView(view, R.id.tv_begin_dictation, "field 'tvBeginDictation'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_student, "field 'ivStudent' and method 'onViewClicked'");
    target.ivStudent = Utils.castView(view, R.id.iv_student, "field 'ivStudent'", ImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent, "field 'ivParent' and method 'onViewClicked'");
    target.ivParent = Utils.castView(view, R.id.iv_parent, "field 'ivParent'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleBar is looked up last and typed as a RelativeLayout; if the view under that id has
    // another class, the cast check throws here with all eight listeners already attached.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationPricticeMainActivity target = this.target;
    // A second unbind call reaches this throw, since the first call sets target to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that touches them after
    // unbind gets a NullPointerException.
    target.mRecyclerView = null;
    target.tvRightTittle = null;
    target.tvRightTittle2 = null;
    target.tvLeftTittle = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.tvBeginDictation = null;
    target.ivStudent = null;
    target.ivParent = null;
    target.titleBar = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer keep the activity reachable through it.
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
  }
}
