/*
 * Connects OrderOverActivity's view fields to views found by id under a root view and routes taps
 * on tv_go to the activity's click(). The one-argument constructor uses the window's decor view as
 * that root. unbind() nulls every assigned field, removes the click listener and may run only
 * once.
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

public class OrderOverActivity_ViewBinding implements Unbinder {
  private OrderOverActivity target;

  private View tvGoView;

  public OrderOverActivity_ViewBinding(OrderOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderOverActivity_ViewBinding(final OrderOverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if no view has the id or the
    // view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAdress'", TextView.class);
    // Ids and field names do not always match: tvState is bound to tv_pay_type, and tvTotalMoney
    // to tv_nend_grade.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvTime'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNum'", TextView.class);
    target.tvKuaiDi = Utils.findRequiredViewAsType(source, R.id.tv_kuaid, "field 'tvKuaiDi'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'etRemark'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_nend_grade, "field 'tvTotalMoney'", TextView.class);
    target.iv_qian = Utils.findRequiredViewAsType(source, R.id.iv_qian, "field 'iv_qian'", ImageView.class);
    target.cehngjiao_time = Utils.findRequiredViewAsType(source, R.id.cehngjiao_time, "field 'cehngjiao_time'", TextView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'click'");
    // The tv_go view is kept so unbind() can remove its listener later.
    tvGoView = view;
    // DebouncingOnClickListener ignores taps that come right after one it has just handled, so a
    // quick double tap sends a single delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderOverActivity target = this.target;
    // target also serves as the bound flag: null means unbind() already ran, so a second call
    // throws here.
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

    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
