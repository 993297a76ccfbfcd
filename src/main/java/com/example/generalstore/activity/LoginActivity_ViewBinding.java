/*
 * Connects LoginActivity's layout to the activity. It looks up six views into the activity's
 * fields and adds text watchers on the phone and password inputs that forward onTextChanged to
 * userNameChanged and pwdChanged. It also attaches debounced click listeners on eleven views,
 * which call click, showPwdClick, ivRegisterClick, registerClick or c. Each watched or clicked
 * view and each watcher is kept here so unbind can detach it. Construction must follow
 * setContentView, since a missing id or wrong view type makes a required lookup throw; unbind may
 * be called only once.
 */
package com.example.generalstore.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private LoginActivity target;

  private View etPhoneNumberView;

  /**
   * The watcher instance is stored because removeTextChangedListener needs the same instance to
   * detach it.
   */
  private TextWatcher etPhoneNumberWatcher;

  private View etPwdView;

  private TextWatcher etPwdWatcher;

  private View ivClearNumberView;

  private View ivClearPwdView;

  private View ivShowPwdView;

  private View ivAgreenRegisterView;

  private View tvCheckProtocolView;

  private View tvRegisterView;

  private View tvForgetPwdView;

  private View rlTelephoneView;

  private View rlPwdView;

  private View tvLoginView;

  private View tvHiView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'userNameChanged'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    etPhoneNumberView = view;
    // Only onTextChanged forwards, passing the new text, start index, replaced length and inserted
    // length unchanged; the before and after callbacks do nothing.
    etPhoneNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.userNameChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneNumberWatcher);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'pwdChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    etPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.pwdChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPwdWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear_number, "field 'ivClearNumber' and method 'click'");
    target.ivClearNumber = Utils.castView(view, R.id.iv_clear_number, "field 'ivClearNumber'", ImageView.class);
    ivClearNumberView = view;
    // After a click, further clicks on any debounced view are dropped until the main thread runs
    // the re-enable it posts. This keeps a double tap on tv_login from starting two login
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd' and method 'click'");
    target.ivClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'", ImageView.class);
    ivClearPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // showPwdClick takes no view, so the clicked view p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'showPwdClick'");
    target.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    ivShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreen_register, "field 'iv_agreen_register' and method 'ivRegisterClick'");
    target.iv_agreen_register = Utils.castView(view, R.id.iv_agreen_register, "field 'iv_agreen_register'", ImageView.class);
    ivAgreenRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRegisterClick();
      }
    });
    // From here on the views get no field on the activity; the stored View is unbind's only
    // reference for detaching each listener.
    view = Utils.findRequiredView(source, R.id.tv_check_protocol, "method 'registerClick'");
    tvCheckProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'click'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The rl_telephone and rl_pwd rows also go to click, whose id switch focuses the matching
    // input.
    view = Utils.findRequiredView(source, R.id.rl_telephone, "method 'click'");
    rlTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'click'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_hi calls c, which opens MainActivity.
    view = Utils.findRequiredView(source, R.id.tv_hi, "method 'c'");
    tvHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.c();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of reaching
    // the cleared references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPwd = null;
    target.ivClearNumber = null;
    target.ivClearPwd = null;
    target.ivShowPwd = null;
    target.iv_agreen_register = null;

    ((TextView) etPhoneNumberView).removeTextChangedListener(etPhoneNumberWatcher);
    // The watcher is removed before the references are dropped, so later edits no longer reach the
    // activity.
    etPhoneNumberWatcher = null;
    etPhoneNumberView = null;
    ((TextView) etPwdView).removeTextChangedListener(etPwdWatcher);
    etPwdWatcher = null;
    etPwdView = null;
    ivClearNumberView.setOnClickListener(null);
    ivClearNumberView = null;
    ivClearPwdView.setOnClickListener(null);
    ivClearPwdView = null;
    ivShowPwdView.setOnClickListener(null);
    ivShowPwdView = null;
    ivAgreenRegisterView.setOnClickListener(null);
    ivAgreenRegisterView = null;
    tvCheckProtocolView.setOnClickListener(null);
    tvCheckProtocolView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    rlTelephoneView.setOnClickListener(null);
    rlTelephoneView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvHiView.setOnClickListener(null);
    tvHiView = null;
  }
}
