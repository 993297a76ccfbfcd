/*
 * Connects VIPCenterActivity's annotated fields to views found under a root view and routes clicks
 * on rl_buy to the activity's click method. The one-argument constructor searches the window's
 * decor view. unbind nulls every bound field, removes the click listener and may run only once.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.CircleImageView;
import com.example.generalstore.widget.TitleBar;

/**
 * Keeps the target and the rl_buy view so that unbind can clear both.
 */
public class VIPCenterActivity_ViewBinding implements Unbinder {
  private VIPCenterActivity target;

  private View rlBuyClickView;

  @UiThread
  public VIPCenterActivity_ViewBinding(VIPCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPCenterActivity_ViewBinding(final VIPCenterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.rvFunc = Utils.findRequiredViewAsType(source, R.id.rv_func, "field 'rvFunc'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.showpop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'showpop'", TextView.class);
    target.tv_money_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_money_yuanjia, "field 'tv_money_yuanjia'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    View view;
    // rl_buy is looked up once and serves as both the bound field and the click source.
    view = Utils.findRequiredView(source, R.id.rl_buy, "field 'rl_buy' and method 'click'");
    target.rl_buy = Utils.castView(view, R.id.rl_buy, "field 'rl_buy'", RelativeLayout.class);
    rlBuyClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.alread = Utils.findRequiredViewAsType(source, R.id.alread, "field 'alread'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPCenterActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunc = null;
    target.titleBar = null;
    target.rlRoot = null;
    target.showpop = null;
    target.tv_money_yuanjia = null;
    target.tvName = null;
    target.tv_money = null;
    target.rl_buy = null;
    target.alread = null;
    target.head = null;

    // Removing the listener drops the view's reference to the activity through this binding.
    rlBuyClickView.setOnClickListener(null);
    rlBuyClickView = null;
  }
}
