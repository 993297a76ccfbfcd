/*
 * Binds ApplyStoreAuditActivity's titleBar and sends debounced taps on tv_back and tv_history to
 * its click(View), which switches on the tapped view's id. The clickable views are held in fields
 * only so unbind can remove their listeners. unbind clears titleBar and throws if it is called a
 * second time.
 */
package com.example.generalstore.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ApplyStoreAuditActivity_ViewBinding implements Unbinder {
  private ApplyStoreAuditActivity target;

  private View tvBackView;

  private View tvHistoryView;

  public ApplyStoreAuditActivity_ViewBinding(ApplyStoreAuditActivity target) {
    // The search starts from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyStoreAuditActivity_ViewBinding(final ApplyStoreAuditActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // Each lookup throws if the id is missing from the layout, so both buttons must exist in
    // activity_apply_store_audit.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'click'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'click'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyStoreAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
  }
}
