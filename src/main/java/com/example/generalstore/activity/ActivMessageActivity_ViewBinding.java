/*
 * Finds the title bar, the message list and the refresh layout under a root view and stores them
 * in ActivMessageActivity's fields. unbind nulls those fields and may run only once. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivMessageActivity_ViewBinding implements Unbinder {
  private ActivMessageActivity target;

  public ActivMessageActivity_ViewBinding(ActivMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivMessageActivity_ViewBinding(ActivMessageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvActiv = Utils.findRequiredViewAsType(source, R.id.rv_activ, "field 'rvActiv'", RecyclerView.class);
    // A missing view or a view of the wrong type fails right away in findRequiredViewAsType, so
    // the activity never runs with a null field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivMessageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvActiv = null;
    target.smartRefreshLayout = null;
  }
}
