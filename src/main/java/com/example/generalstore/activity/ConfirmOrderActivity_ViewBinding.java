/*
 * Connects ConfirmOrderActivity's view fields and listeners to its layout through ButterKnife's
 * Unbinder contract. The constructor finds each required view by id and assigns it to the
 * activity. The tv_pay, rl_yhq, pay_type and rl_address views send their clicks to target.click,
 * the checkbox reports every checked change to target.lis, and tv_clear calls target.clearYHQ.
 * unbind sets the activity's fields to null, detaches every listener it attached, and throws if it
 * is called a second time.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Views that carry listeners are held here so unbind can detach them. rl_address and tv_clear
   * have no activity field and are reachable only through these references.
   */
  private View tvPayView;
  private View checkboxView;
  private View rlYhqView;
  private View payTypeView;
  private View rlAddressView;
  private View tvClearView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view serves as the lookup root, so every view in the activity's content can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with the quoted field name if the id is missing or
    // the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'click'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // Debounced: repeated taps on any debounced view are ignored until the current one has been
    // handled. The tapped view p0 is passed on to click unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The checkbox uses a checked-change listener rather than a click listener, so lis also runs
    // when the checked state is changed from code.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'lis'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The new state p1 is not forwarded; lis is called with no argument.
        target.lis();
      }
    });
    target.tvDikou = Utils.findRequiredViewAsType(source, R.id.tv_dikou, "field 'tvDikou'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // tvNeedMoney takes the view with id tv_nend_grade; the field name and the id differ.
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_nend_grade, "field 'tvNeedMoney'", TextView.class);
    target.rl_jfdk = Utils.findRequiredViewAsType(source, R.id.rl_jfdk, "field 'rl_jfdk'", RelativeLayout.class);
    // rl_yhq is both stored in a field and sent to click, like tv_pay and pay_type.
    view = Utils.findRequiredView(source, R.id.rl_yhq, "field 'rl_yhq' and method 'click'");
    target.rl_yhq = Utils.castView(view, R.id.rl_yhq, "field 'rl_yhq'", RelativeLayout.class);
    rlYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_type, "field 'pay_type' and method 'click'");
    target.pay_type = Utils.castView(view, R.id.pay_type, "field 'pay_type'", RelativeLayout.class);
    payTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    // Bound for clicks only, with no activity field, yet it goes to the same click method as the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'click'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_clear calls clearYHQ rather than click, and passes no view.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'clearYHQ'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearYHQ();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target first makes any later call throw here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvPayType = null;
    target.tv_pay = null;
    target.checkbox = null;
    target.tvDikou = null;
    target.etNote = null;
    target.tvNeedMoney = null;
    target.rl_jfdk = null;
    target.rl_yhq = null;
    target.tv_yhq = null;
    target.pay_type = null;
    target.rv_item = null;

    // Listeners are removed so the held views stop calling into the activity once the bindings are
    // cleared.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
    rlYhqView.setOnClickListener(null);
    rlYhqView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
