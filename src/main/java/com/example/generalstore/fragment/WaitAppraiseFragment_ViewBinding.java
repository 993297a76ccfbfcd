/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * fields. unbind clears both fields and the stored target, and a second call throws.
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

public class WaitAppraiseFragment_ViewBinding implements Unbinder {
  private WaitAppraiseFragment target;

  @UiThread
  public WaitAppraiseFragment_ViewBinding(WaitAppraiseFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitAppraiseFragment target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.smartRefreshLayout = null;
  }
}
