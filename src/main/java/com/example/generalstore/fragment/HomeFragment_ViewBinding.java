/*
 * Connects HomeFragment's tab strip and pager fields, and its two click handlers, to views in the
 * inflated layout, and reverses that in unbind. Each lookup is a required one, so a layout lacking
 * any of the four ids fails during construction. Clicks on rc_et_search call clik and clicks on
 * tv_sear call messageClick, each through a debouncing listener.
 */
package com.example.generalstore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View rcEtSearchView;

  private View tvSearView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.rc_et_search, "method 'clik'");
    rcEtSearchView = view;
    // The listener captures target, so it keeps calling into this fragment until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clik();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sear, "method 'messageClick'");
    tvSearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to target through the anonymous click
    // classes.
    rcEtSearchView.setOnClickListener(null);
    rcEtSearchView = null;
    tvSearView.setOnClickListener(null);
    tvSearView = null;
  }
}
