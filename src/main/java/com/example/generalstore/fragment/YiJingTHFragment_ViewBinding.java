/*
 * Finds the rv_order and samrt_refresh views in the root view and assigns them to the fragment's
 * two fields, failing if either is missing. unbind sets both fields back to null and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.example.generalstore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiJingTHFragment_ViewBinding implements Unbinder {
  private YiJingTHFragment target;

  public YiJingTHFragment_ViewBinding(YiJingTHFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiJingTHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.smartRefreshLayout = null;
  }
}
