/*
 * Binds THSBFragment's rvOrder and smartRefreshLayout to views found by id under a source view,
 * and fails if either view is missing or has the wrong type. unbind clears both fields.
 */
package com.example.generalstore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class THSBFragment_ViewBinding implements Unbinder {
  private THSBFragment target;

  @UiThread
  public THSBFragment_ViewBinding(THSBFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    THSBFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.smartRefreshLayout = null;
  }
}
