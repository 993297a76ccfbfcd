/*
 * Binds TiXianActivity's views by resource id into its package-visible fields. Taps on the WeChat
 * row, Alipay row, withdraw-all text and withdraw button are routed to its click(View) method
 * through debouncing listeners. Each lookup is required, so a layout missing one of these ids
 * fails at bind time. unbind reverses the work: it nulls the activity fields and detaches the four
 * listeners, and it can succeed only once.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class TiXianActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared.
   */
  private TiXianActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View rlWxView;
  private View rlZfbView;
  private View tvAllTixianView;
  private View tvTixianView;

  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etBalance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'click'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    // The debouncing listener drops a rapid repeat tap, so a quick double tap does not run click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivSelectedWx = Utils.findRequiredViewAsType(source, R.id.iv_selected_wx, "field 'ivSelectedWx'", ImageView.class);
    target.ivSelectedZfb = Utils.findRequiredViewAsType(source, R.id.iv_selected_zfb, "field 'ivSelectedZfb'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The Alipay row gets a listener but no field; the activity changes only its icon.
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'click'");
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_tixian, "method 'click'");
    tvAllTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'click'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etBalance = null;
    target.rlWx = null;
    target.ivSelectedWx = null;
    target.ivSelectedZfb = null;
    target.tvBalance = null;

    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    tvAllTixianView.setOnClickListener(null);
    tvAllTixianView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
