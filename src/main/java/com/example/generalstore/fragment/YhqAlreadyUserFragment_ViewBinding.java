/*
 * Binds the two views a YhqAlreadyUserFragment uses by finding them by id in the inflated source
 * view and assigning them to its fields, then clears them on unbind. The constructor must run
 * before the fragment reads those fields.
 */
package com.example.generalstore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YhqAlreadyUserFragment_ViewBinding implements Unbinder {
  private YhqAlreadyUserFragment target;

  public YhqAlreadyUserFragment_ViewBinding(YhqAlreadyUserFragment target, View source) {
    this.target = target;

    target.rvYhq = Utils.findRequiredViewAsType(source, R.id.rv_youhuiquan, "field 'rvYhq'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YhqAlreadyUserFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvYhq = null;
    target.smartRefreshLayout = null;
  }
}
