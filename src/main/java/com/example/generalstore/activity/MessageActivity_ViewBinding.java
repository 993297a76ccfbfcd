/*
 * Connects MessageActivity to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the activity's fields. It then attaches click listeners to the four row
 * containers, and these call the activity's click methods. The four View fields keep those
 * containers so unbind can detach their listeners. unbind nulls every field it set and can succeed
 * only once.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are written. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private MessageActivity target;

  /**
   * Keeps the order row container so unbind can remove its listener. The three fields below do the
   * same for the member, activity and commission rows.
   */
  private View view2131296686;

  private View view2131296719;

  private View view2131296654;

  private View view2131296684;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type. The quoted string
    // names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_titile, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.ivOrderPoint = Utils.findRequiredViewAsType(source, R.id.iv_order_point, "field 'ivOrderPoint'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_titile, "field 'tvVipTitle'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tvVipContent'", TextView.class);
    target.ivVipPoint = Utils.findRequiredViewAsType(source, R.id.iv_vip_point, "field 'ivVipPoint'", ImageView.class);
    target.ivActiv = Utils.findRequiredViewAsType(source, R.id.iv_activ, "field 'ivActiv'", ImageView.class);
    target.tvActivTitle = Utils.findRequiredViewAsType(source, R.id.tv_activ_titile, "field 'tvActivTitle'", TextView.class);
    target.tvActivType = Utils.findRequiredViewAsType(source, R.id.tv_activ_type, "field 'tvActivType'", TextView.class);
    target.tvActivContent = Utils.findRequiredViewAsType(source, R.id.tv_activ_content, "field 'tvActivContent'", TextView.class);
    target.ivActivPoint = Utils.findRequiredViewAsType(source, R.id.iv_activ_point, "field 'ivActivPoint'", ImageView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_titile, "field 'tvMoneyTitle'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvMoneyContent = Utils.findRequiredViewAsType(source, R.id.tv_money_content, "field 'tvMoneyContent'", TextView.class);
    target.ivMoneyPoint = Utils.findRequiredViewAsType(source, R.id.iv_money_point, "field 'ivMoneyPoint'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    // The row container is looked up without a cast, because it only needs setOnClickListener.
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'orderClick'");
    view2131296686 = view;
    // The debouncing listener suppresses clicks that come right after one it has just handled, so
    // a double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'vipClick'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activ, "method 'activClick'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money, "method 'moneyClick'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneyClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second call finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields makes the activity drop its references to the bound layout.
    target.titleBar = null;
    target.ivOrder = null;
    target.tvOrderTitle = null;
    target.tvOrderType = null;
    target.tvOrderContent = null;
    target.ivOrderPoint = null;
    target.ivVip = null;
    target.tvVipTitle = null;
    target.tvVipType = null;
    target.tvVipContent = null;
    target.ivVipPoint = null;
    target.ivActiv = null;
    target.tvActivTitle = null;
    target.tvActivType = null;
    target.tvActivContent = null;
    target.ivActivPoint = null;
    target.ivMoney = null;
    target.tvMoneyTitle = null;
    target.tvMoneyType = null;
    target.tvMoneyContent = null;
    target.ivMoneyPoint = null;
    target.tvMoney = null;
    target.tvVipName = null;

    // Each listener captured target, so the listeners are removed before the view references are
    // dropped. If they stayed, the views would keep the activity reachable.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}
