/*
 * Connects CategoryFragment's annotated fields and its search-row click handler to views in the
 * inflated layout, and undoes that in unbind. The constructor looks up each view by id as a
 * required view, so a layout missing any of them fails at once. unbind clears the fields and
 * detaches the listener, and can run only once per binding.
 */
package com.example.generalstore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View llSearView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'rvRight'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_sear, "method 'clik'");
    llSearView = view;
    // DebouncingOnClickListener filters out taps that arrive in quick succession, so a fast double
    // tap calls clik only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clik();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws rather than passing silently, because target is cleared on the first
    // call just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;
    target.titleBar = null;

    llSearView.setOnClickListener(null);
    llSearView = null;
  }
}
