/*
 * Wires views from a MyBalanceActivity layout into its fields and sends clicks on two of them to
 * its click method. unbind reverses both steps. The two-argument constructor does every lookup
 * against a given root view, and unbind may run only once after construction.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding was already released.
   */
  private MyBalanceActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the field below serves the same
   * purpose for the second clickable view.
   */
  private View view2131296997;

  private View view2131296589;

  @UiThread
  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message includes the quoted field name.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvBalance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rvBalance'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view is stored in a field and also gets a click handler, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_setting_pwd, "field 'tv_setting_pwd' and method 'click'");
    target.tv_setting_pwd = Utils.castView(view, R.id.tv_setting_pwd, "field 'tv_setting_pwd'", TextView.class);
    view2131296997 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    // This view has no field. It is looked up only to attach a handler, and both handlers call the
    // same target.click with the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_tixian, "method 'click'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvBalance = null;
    target.smartRefreshLayout = null;
    target.tv_setting_pwd = null;
    target.rv_item = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
