/*
 * Connects THZFragment's rvOrder and smartRefreshLayout fields to the rv_order and samrt_refresh
 * views under the given root view, and clears both fields again on unbind.
 */
package com.example.generalstore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class THZFragment_ViewBinding implements Unbinder {
  private THZFragment target;

  public THZFragment_ViewBinding(THZFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    THZFragment target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.smartRefreshLayout = null;
  }
}
