/*
 * Assigns RegisterWebActivity's title bar and WebView fields from a root view, the window decor
 * view by default, and nulls them again in unbind, which throws if called twice.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class RegisterWebActivity_ViewBinding implements Unbinder {
  private RegisterWebActivity target;

  public RegisterWebActivity_ViewBinding(RegisterWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterWebActivity_ViewBinding(RegisterWebActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here at binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    RegisterWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.mWebView = null;
  }
}
