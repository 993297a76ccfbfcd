/*
 * Binds ShareHistoryActivity2's title bar and RecyclerView fields to the views with ids title_bar
 * and rv, and clears both fields on unbind.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ShareHistoryActivity2_ViewBinding implements Unbinder {
  private ShareHistoryActivity2 target;

  public ShareHistoryActivity2_ViewBinding(ShareHistoryActivity2 target) {
    // When no view is given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ShareHistoryActivity2_ViewBinding(ShareHistoryActivity2 target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // If rv is missing or is not a RecyclerView, this throws with the quoted field name.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareHistoryActivity2 target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
  }
}
