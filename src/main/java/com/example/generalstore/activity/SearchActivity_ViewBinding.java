/*
 * Connects SearchActivity's annotated fields and its click method to views in the inflated layout.
 * The one-argument constructor searches from the window's decor view, so the activity's content
 * must already be set. The back, search and delete-history views each get a debounced listener
 * that forwards to target.click, where the view id chooses the action. unbind reverses this once:
 * it nulls every bound field and detaches the three listeners.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View ivBackView;

  private View tvSearchView;

  private View llDelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a layout lacking any of these ids fails here with an exception
    // whose message names the field or method.
    view = Utils.findRequiredView(source, R.id.ivBack_titlebar_layout, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.ivBack_titlebar_layout, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a fast second tap is dropped instead of running click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.rc_et_search, "field 'etSearch'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_num, "field 'linearLayout'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sear, "field 'tvSearch' and method 'click'");
    target.tvSearch = Utils.castView(view, R.id.tv_sear, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Looked up only to attach its listener, since the activity has no field for ll_del.
    view = Utils.findRequiredView(source, R.id.ll_del, "method 'click'");
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind a second time is an error, so the clearing below runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvGoods = null;
    target.smartRefreshLayout = null;
    target.etSearch = null;
    target.tvNum = null;
    target.linearLayout = null;
    target.llHistory = null;
    target.rvHistory = null;
    target.tvSearch = null;

    // Listeners are removed so the views no longer reach back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
  }
}
