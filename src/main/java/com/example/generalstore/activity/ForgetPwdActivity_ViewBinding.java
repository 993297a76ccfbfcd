/*
 * Binds ForgetPwdActivity's three inputs, the code button and the show-password icon by id, and
 * attaches click listeners to seven views. Six of the listeners forward to click(View), and the
 * icon's listener calls showPwdClick. Each view that gets a listener is kept in a field, so unbind
 * can detach the listeners and clear the references along with the activity's fields. The
 * listeners are ButterKnife debouncing listeners, which drop rapid repeat clicks.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View tvGetCodeView;

  private View ivShowPwdView;

  private View tvLoginNowView;

  private View rlTelephoneView;

  private View rlVerifyCodeView;

  private View rlSetPwdView;

  private View tvEnsureView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_get_code, "field 'etCode'", EditText.class);
    target.etSetPwd = Utils.findRequiredViewAsType(source, R.id.et_set_pwd, "field 'etSetPwd'", EditText.class);
    // This view is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so click can switch on its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'showPwdClick'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPwdClick();
      }
    });
    // tv_login_now has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'click'");
    tvLoginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_telephone, "method 'click'");
    rlTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_verify_code, "method 'click'");
    rlVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "method 'click'");
    rlSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'click'");
    tvEnsureView = view;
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
    ForgetPwdActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etCode = null;
    target.etSetPwd = null;
    target.tv_get_code = null;
    target.ivShowPwd = null;

    // Clearing each listener drops the listener's reference to the activity before the stored view
    // is released.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    tvLoginNowView.setOnClickListener(null);
    tvLoginNowView = null;
    rlTelephoneView.setOnClickListener(null);
    rlTelephoneView = null;
    rlVerifyCodeView.setOnClickListener(null);
    rlVerifyCodeView = null;
    rlSetPwdView.setOnClickListener(null);
    rlSetPwdView = null;
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
  }
}
