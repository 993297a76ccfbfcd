/*
 * Connects OthersGoodsActivity's refresh layout, title bar and grid to views found by id under a
 * root view, which defaults to the window's decor view. unbind() nulls those three fields, and it
 * throws IllegalStateException if it has already run.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OthersGoodsActivity_ViewBinding implements Unbinder {
  private OthersGoodsActivity target;

  public OthersGoodsActivity_ViewBinding(OthersGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OthersGoodsActivity_ViewBinding(OthersGoodsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OthersGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.titleBar = null;
    target.rvCommodity = null;
  }
}
