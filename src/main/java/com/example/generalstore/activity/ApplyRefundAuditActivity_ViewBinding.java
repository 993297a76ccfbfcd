/*
 * Connects ApplyRefundAuditActivity to its layout by looking up the title bar, three text views,
 * the goods list and iv_qian by id and storing them in the activity's fields. It attaches no click
 * listeners. unbind clears all of these fields and refuses a second call.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ApplyRefundAuditActivity_ViewBinding implements Unbinder {
  private ApplyRefundAuditActivity target;

  @UiThread
  public ApplyRefundAuditActivity_ViewBinding(ApplyRefundAuditActivity target) {
    // Searches from the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundAuditActivity_ViewBinding(ApplyRefundAuditActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_appy_time = Utils.findRequiredViewAsType(source, R.id.tv_appy_time, "field 'tv_appy_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    target.iv_qian = Utils.findRequiredViewAsType(source, R.id.iv_qian, "field 'iv_qian'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundAuditActivity target = this.target;
    // Throws on a repeated unbind, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_money = null;
    target.tv_appy_time = null;
    target.tv_content = null;
    target.rv_item = null;
    target.iv_qian = null;
  }
}
