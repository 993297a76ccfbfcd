/*
 * Binds ApplyStoreHistoryActivity's titleBar and rv_history to the views in its layout and
 * registers no click listeners. Each lookup throws if the id is missing or has the wrong type.
 * unbind sets both fields to null and throws if it is called a second time.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ApplyStoreHistoryActivity_ViewBinding implements Unbinder {
  private ApplyStoreHistoryActivity target;

  public ApplyStoreHistoryActivity_ViewBinding(ApplyStoreHistoryActivity target) {
    // The search starts from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyStoreHistoryActivity_ViewBinding(ApplyStoreHistoryActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyStoreHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.rv_history = null;
  }
}
