/*
 * Looks up the views of the personal-data screen and stores them in PersonDataActivity's fields.
 * Taps on six row layouts all go to the activity's single onViewClicked method, which receives the
 * tapped view so it can tell the rows apart. The constructor needs the activity's layout to be in
 * place, because every lookup is required and throws at once if an id is missing or a view has
 * another type. unbind reverses the work by clearing the activity's fields and detaching each
 * listener, and it may run only once per binding.
 */
package com.miteren.koudai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;
import com.miteren.koudai.widget.RoundImageView;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null is also what makes a second unbind
   * call throw.
   */
  private PersonDataActivity target;

  /**
   * Clickable views are kept here, apart from the activity's own fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View reChangeHeadView;

  private View reChangeNicknameView;

  private View reChangePhonenumberView;

  private View reChangeShoolView;

  private View reChangeClassView;

  private View reChangePsdView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; the content view has to be set before this call.
   */
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it is found once as a plain View, cast for the activity's
    // field, and kept in the matching private field for listener removal.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.imgright01 = Utils.findRequiredViewAsType(source, R.id.imgright01, "field 'imgright01'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    // The description string only feeds the error that is raised when the id is missing, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.re_change_head, "field 'reChangeHead' and method 'onViewClicked'");
    target.reChangeHead = Utils.castView(view, R.id.re_change_head, "field 'reChangeHead'", RelativeLayout.class);
    reChangeHeadView = view;
    // ButterKnife's debouncing listener ignores a tap that follows another before clicks are
    // re-enabled on the main thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgright02 = Utils.findRequiredViewAsType(source, R.id.imgright02, "field 'imgright02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_change_nickname, "field 'reChangeNickname' and method 'onViewClicked'");
    target.reChangeNickname = Utils.castView(view, R.id.re_change_nickname, "field 'reChangeNickname'", RelativeLayout.class);
    reChangeNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_change_phonenumber, "field 'reChangePhonenumber' and method 'onViewClicked'");
    target.reChangePhonenumber = Utils.castView(view, R.id.re_change_phonenumber, "field 'reChangePhonenumber'", RelativeLayout.class);
    reChangePhonenumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgright04 = Utils.findRequiredViewAsType(source, R.id.imgright04, "field 'imgright04'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_change_shool, "field 'reChangeShool' and method 'onViewClicked'");
    target.reChangeShool = Utils.castView(view, R.id.re_change_shool, "field 'reChangeShool'", RelativeLayout.class);
    reChangeShoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgright05 = Utils.findRequiredViewAsType(source, R.id.imgright05, "field 'imgright05'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_change_class, "field 'reChangeClass' and method 'onViewClicked'");
    target.reChangeClass = Utils.castView(view, R.id.re_change_class, "field 'reChangeClass'", RelativeLayout.class);
    reChangeClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views get no listener; only the RelativeLayout rows react to taps.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.tvShool = Utils.findRequiredViewAsType(source, R.id.tv_shool, "field 'tvShool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.imgright06 = Utils.findRequiredViewAsType(source, R.id.imgright06, "field 'imgright06'", ImageView.class);
    target.tvPsd = Utils.findRequiredViewAsType(source, R.id.tv_psd, "field 'tvPsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_change_psd, "field 'reChangePsd' and method 'onViewClicked'");
    target.reChangePsd = Utils.castView(view, R.id.re_change_psd, "field 'reChangePsd'", RelativeLayout.class);
    reChangePsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is already null; otherwise it
   * nulls every bound field of the activity first and then removes the listeners.
   */
  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.titleBar = null;
    target.imgright01 = null;
    target.userIcon = null;
    target.reChangeHead = null;
    target.imgright02 = null;
    target.reChangeNickname = null;
    target.reChangePhonenumber = null;
    target.imgright04 = null;
    target.reChangeShool = null;
    target.imgright05 = null;
    target.reChangeClass = null;
    target.tvNickname = null;
    target.tvPhonenumber = null;
    target.tvShool = null;
    target.tvClass = null;
    target.imgright06 = null;
    target.tvPsd = null;
    target.reChangePsd = null;

    // Each anonymous listener captures target, so a listener left attached keeps the activity
    // reachable from its view; setting it to null breaks that link.
    reChangeHeadView.setOnClickListener(null);
    reChangeHeadView = null;
    reChangeNicknameView.setOnClickListener(null);
    reChangeNicknameView = null;
    reChangePhonenumberView.setOnClickListener(null);
    reChangePhonenumberView = null;
    reChangeShoolView.setOnClickListener(null);
    reChangeShoolView = null;
    reChangeClassView.setOnClickListener(null);
    reChangeClassView = null;
    reChangePsdView.setOnClickListener(null);
    reChangePsdView = null;
  }
}
