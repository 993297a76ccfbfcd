/*
 * Connects StoreActivity's annotated fields and its search click to views under a root view, and
 * undoes this in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each field is looked up by id and checked against its expected type. The ll_sear view
 * gets a debouncing listener that forwards the tap to clik.
 */
package com.example.generalstore.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * Kept so that unbind can detach the listener it attached.
   */
  private View view2131296584;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sear, "method 'clik'");
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clik();
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // Bindings can be cleared only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvGoods = null;
    target.smartRefreshLayout = null;

    // Removing the listener stops it from calling into the activity after unbinding.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
