/*
 * Binds WaitPayActivity's view fields to the views with matching ids under a root view, and routes
 * taps on tv_no and tv_go to the activity's click method. The constructor must run after the
 * activity's layout is in place, since each lookup needs its view to exist. unbind is the
 * counterpart: it clears every field and detaches both listeners, and may run only once per
 * instance.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class WaitPayActivity_ViewBinding implements Unbinder {
  private WaitPayActivity target;

  /**
   * Keeps the tv_no view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view2131296959;

  /**
   * Keeps the tv_go view for the same reason as the field above.
   */
  private View view2131296917;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * is called.
   */
  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitPayActivity_ViewBinding(final WaitPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error. Some ids differ from field names, e.g. tvState comes
    // from tv_pay_type and tvTotalMoney from tv_nend_grade.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAdress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvTime'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNum'", TextView.class);
    target.tvKuaiDi = Utils.findRequiredViewAsType(source, R.id.tv_kuaid, "field 'tvKuaiDi'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.rlUpdateAddress = Utils.findRequiredViewAsType(source, R.id.rl_update_address, "field 'rlUpdateAddress'", RelativeLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_nend_grade, "field 'tvTotalMoney'", TextView.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.rl_kuaidi = Utils.findRequiredViewAsType(source, R.id.rl_kuaidi, "field 'rl_kuaidi'", RelativeLayout.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'click'");
    view2131296959 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'click'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitPayActivity target = this.target;
    // A second unbind on the same instance fails here, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.tvState = null;
    target.tvTime = null;
    target.orderNum = null;
    target.tvKuaiDi = null;
    target.etRemark = null;
    target.rlUpdateAddress = null;
    target.tvTotalMoney = null;
    target.rl_order = null;
    target.rl_kuaidi = null;
    target.rv_item = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
