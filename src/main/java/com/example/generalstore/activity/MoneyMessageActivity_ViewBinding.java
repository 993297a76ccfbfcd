/*
 * Binds MoneyMessageActivity's title bar, list and refresh layout by id into its package-visible
 * fields, and unbind clears them again. This binding attaches no click listeners, so unbind only
 * nulls fields. A second unbind throws because target is already null.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyMessageActivity_ViewBinding implements Unbinder {
  private MoneyMessageActivity target;

  public MoneyMessageActivity_ViewBinding(MoneyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyMessageActivity_ViewBinding(MoneyMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted string
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoneyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvMoney = null;
    target.smartRefreshLayout = null;
  }
}
