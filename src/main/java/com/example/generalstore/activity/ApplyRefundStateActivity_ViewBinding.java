/*
 * Connects ApplyRefundStateActivity's view fields and its click() handler to the views in its
 * layout. The constructor finds each id under source, casts the view to the field's type and
 * stores it on the activity. findRequiredView and findRequiredViewAsType throw if an id is missing
 * or has the wrong type, and the error message names the field. unbind sets every field to null,
 * detaches the click listener and may run only once.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ApplyRefundStateActivity_ViewBinding implements Unbinder {
  private ApplyRefundStateActivity target;

  /**
   * tv_ok is also kept here so that unbind can still remove its listener after target.tv_ok has
   * been cleared.
   */
  private View tvOkView;

  public ApplyRefundStateActivity_ViewBinding(ApplyRefundStateActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundStateActivity_ViewBinding(final ApplyRefundStateActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    View view;
    // tv_ok is looked up once and used both as a field and as a click target, so its description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'click'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    // The listener is debounced, so rapid repeated taps reach click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv_appy_time = Utils.findRequiredViewAsType(source, R.id.tv_appy_time, "field 'tv_appy_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_refund_num = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tv_refund_num'", TextView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    target.iv_qian = Utils.findRequiredViewAsType(source, R.id.iv_qian, "field 'iv_qian'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyRefundStateActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_money = null;
    target.tv_state = null;
    target.tv_refund_time = null;
    target.tv_ok = null;
    target.tv1 = null;
    target.tv_appy_time = null;
    target.tv_content = null;
    target.tv_refund_num = null;
    target.rv_item = null;
    target.iv_qian = null;

    // Removing the listener drops the anonymous listener's hold on target.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
