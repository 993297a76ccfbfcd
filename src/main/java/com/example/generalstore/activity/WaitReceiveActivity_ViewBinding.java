/*
 * Binds WaitReceiveActivity's view fields to the views with matching ids under a root view, and
 * sends taps on tv_go to the activity's click method. unbind later clears the fields and detaches
 * the listener, and may run only once per instance.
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

public class WaitReceiveActivity_ViewBinding implements Unbinder {
  private WaitReceiveActivity target;

  /**
   * Keeps the tv_go view so unbind can remove its listener; it is the only view given a click
   * listener here.
   */
  private View view2131296917;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public WaitReceiveActivity_ViewBinding(WaitReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitReceiveActivity_ViewBinding(final WaitReceiveActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAdress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvTime'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNum'", TextView.class);
    target.tvKuaiDi = Utils.findRequiredViewAsType(source, R.id.tv_kuaid, "field 'tvKuaiDi'", TextView.class);
    // The remark here comes from tv_remark, whereas WaitPayActivity's binding uses et_remark; the
    // layout must contain this exact id, or the lookup throws.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'etRemark'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_nend_grade, "field 'tvTotalMoney'", TextView.class);
    // iv_qian and cehngjiao_time exist only in this binding, and the activity writes to both when
    // a response arrives.
    target.iv_qian = Utils.findRequiredViewAsType(source, R.id.iv_qian, "field 'iv_qian'", ImageView.class);
    target.cehngjiao_time = Utils.findRequiredViewAsType(source, R.id.cehngjiao_time, "field 'cehngjiao_time'", TextView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'click'");
    view2131296917 = view;
    // Debounced, so a quick double tap on tv_go starts FindActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitReceiveActivity target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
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
    target.tvTotalMoney = null;
    target.iv_qian = null;
    target.cehngjiao_time = null;
    target.rv_item = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
