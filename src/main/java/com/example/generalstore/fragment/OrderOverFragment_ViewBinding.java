/*
 * Assigns OrderOverFragment's RecyclerView and SmartRefreshLayout fields from views found by id
 * under a root view, and nulls them again on unbind.
 */
package com.example.generalstore.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderOverFragment_ViewBinding implements Unbinder {
  private OrderOverFragment target;

  @UiThread
  public OrderOverFragment_ViewBinding(OrderOverFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has another type; the quoted text names the field
    // in that message.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderOverFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.smartRefreshLayout = null;
  }
}
