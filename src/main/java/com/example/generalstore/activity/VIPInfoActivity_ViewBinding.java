/*
 * Connects VIPInfoActivity's titleBar and tv1 fields to views found under a given root, or under
 * the window's decor view by default, and nulls them on unbind.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class VIPInfoActivity_ViewBinding implements Unbinder {
  private VIPInfoActivity target;

  @UiThread
  public VIPInfoActivity_ViewBinding(VIPInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPInfoActivity_ViewBinding(VIPInfoActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPInfoActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv1 = null;
  }
}
