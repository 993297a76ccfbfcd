/*
 * Connects the fields of WaitAppraiseActivity to the views in its layout and routes clicks on
 * tv_go and tv_no to target.click. The two clickable views are kept in fields so that unbind can
 * remove their listeners as well as clear the activity's view fields. After unbind every one of
 * those fields is null, so the activity must not use them from then on.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class WaitAppraiseActivity_ViewBinding implements Unbinder {
  private WaitAppraiseActivity target;

  /**
   * Holds the tv_go view so that unbind can detach its click listener.
   */
  private View view2131296917;

  /**
   * Holds the tv_no view for the same purpose.
   */
  private View view2131296959;

  @UiThread
  public WaitAppraiseActivity_ViewBinding(WaitAppraiseActivity target) {
    // Resolves the views under the activity's decor view, so the activity's content has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitAppraiseActivity_ViewBinding(final WaitAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted label names
    // the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAdress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvTime'", TextView.class);
    target.cehngjiao_time = Utils.findRequiredViewAsType(source, R.id.cehngjiao_time, "field 'cehngjiao_time'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNum'", TextView.class);
    target.tvKuaiDi = Utils.findRequiredViewAsType(source, R.id.tv_kuaid, "field 'tvKuaiDi'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.rlUpdateAddress = Utils.findRequiredViewAsType(source, R.id.rl_update_address, "field 'rlUpdateAddress'", RelativeLayout.class);
    // Field names and ids differ here: tvTotalMoney is bound to tv_nend_grade, just as tvState is
    // bound to tv_pay_type.
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_nend_grade, "field 'tvTotalMoney'", TextView.class);
    target.iv_qian = Utils.findRequiredViewAsType(source, R.id.iv_qian, "field 'iv_qian'", ImageView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    // Throws if tv_go is absent; the message names click as the method that needs the view.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'click'");
    view2131296917 = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the next pass of the main thread, so a quick double tap does not start two review screens or
    // two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'click'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitAppraiseActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAdress = null;
    target.tvState = null;
    target.tvTime = null;
    target.cehngjiao_time = null;
    target.orderNum = null;
    target.tvKuaiDi = null;
    target.etRemark = null;
    target.rlUpdateAddress = null;
    target.tvTotalMoney = null;
    target.iv_qian = null;
    target.rv_item = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // back into the activity.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
  }
}
