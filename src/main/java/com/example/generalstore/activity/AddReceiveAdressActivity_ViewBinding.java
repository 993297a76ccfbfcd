/*
 * Binds AddReceiveAdressActivity's title bar, text fields and check box to views under a root
 * view. It also routes clicks on tv_add and rl3 to the activity's click method. The two clickable
 * views are kept in fields so that unbind can remove their listeners after clearing the activity's
 * fields. unbind may run only once.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class AddReceiveAdressActivity_ViewBinding implements Unbinder {
  private AddReceiveAdressActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view; rl3 has no matching
   * field on the activity.
   */
  private View rl3View;

  private View tvAddView;

  public AddReceiveAdressActivity_ViewBinding(AddReceiveAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReceiveAdressActivity_ViewBinding(final AddReceiveAdressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_receive_adress, "field 'tvAdress'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_receive_name, "field 'etName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_receive_phone, "field 'etPhone'", TextView.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_receive_details, "field 'etDetails'", TextView.class);
    // tv_add is both a field and a click target, so it is first found as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'click'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another, which
    // lowers the chance of sending the address request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkBox'", CheckBox.class);
    // Found only for its click, so a missing rl3 fails binding here.
    view = Utils.findRequiredView(source, R.id.rl3, "method 'click'");
    rl3View = view;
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
    AddReceiveAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAdress = null;
    target.etName = null;
    target.etPhone = null;
    target.etDetails = null;
    target.tv_add = null;
    target.checkBox = null;

    // The listeners are cleared after the fields, so a late click on these views no longer reaches
    // the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
  }
}
