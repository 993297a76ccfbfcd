/*
 * Fills the fragment's two view fields with views looked up by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType throws if an id is missing or its view has
 * the wrong type.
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

public class YouHuiQuanFragment_ViewBinding implements Unbinder {
  private YouHuiQuanFragment target;

  @UiThread
  public YouHuiQuanFragment_ViewBinding(YouHuiQuanFragment target, View source) {
    this.target = target;

    target.rvYhq = Utils.findRequiredViewAsType(source, R.id.rv_youhuiquan, "field 'rvYhq'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouHuiQuanFragment target = this.target;
    // The target is cleared right after this check, so a second call to unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvYhq = null;
    target.smartRefreshLayout = null;
  }
}
