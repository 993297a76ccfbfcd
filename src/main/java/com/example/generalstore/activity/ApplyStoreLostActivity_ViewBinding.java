/*
 * Finds the title bar and the three clickable views (back, submit, history) of an
 * ApplyStoreLostActivity inside a source view and stores the title bar in the activity. A tap on
 * any of the three goes to the activity's single click method, which tells them apart by view id.
 * unbind reverses this so the activity no longer refers to the views.
 */
package com.example.generalstore.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ApplyStoreLostActivity_ViewBinding implements Unbinder {
  private ApplyStoreLostActivity target;

  private View view2;

  private View view3;

  private View view4;

  public ApplyStoreLostActivity_ViewBinding(ApplyStoreLostActivity target) {
    // Binds against the window's decor view, so each id is searched in the whole activity layout;
    // findRequiredView throws if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyStoreLostActivity_ViewBinding(final ApplyStoreLostActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'click'");
    view2 = view;
    // The debouncing listener drops taps that follow too quickly, so a fast double tap on submit
    // does not reach click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume, "method 'click'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'click'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyStoreLostActivity target = this.target;
    // Clearing target first makes a second unbind fail here. The listeners are removed so the
    // views stop calling back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
