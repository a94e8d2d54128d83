/*
 * Connects WordDictionaryMainActivity's four view fields to views found by id under a root view,
 * either the activity's decor view or a root the caller supplies. unbind nulls those fields again
 * and can run only once per binding.
 */
package com.miteren.koudai.chinesemodels.worddictionary;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miteren.koudai.R;
import com.miteren.koudai.widget.CustomTitleBar;

public class WordDictionaryMainActivity_ViewBinding implements Unbinder {
  private WordDictionaryMainActivity target;

  public WordDictionaryMainActivity_ViewBinding(WordDictionaryMainActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WordDictionaryMainActivity_ViewBinding(WordDictionaryMainActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field description if the id is missing from the
    // layout or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CustomTitleBar.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
  }

  @Override
  public void unbind() {
    WordDictionaryMainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.barLayout = null;
    target.mWebView = null;
    target.searchEdittext = null;
  }
}
