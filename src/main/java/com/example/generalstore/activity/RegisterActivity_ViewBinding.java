/*
 * Connects RegisterActivity to its layout. It looks up four EditTexts plus the check image and
 * code button under a root view, then assigns them to the activity's fields. It also attaches
 * debounced click listeners to nine views: eight forward to click(View), and tv_check_protocol
 * forwards to registerClick. unbind reverses this by clearing the fields and detaching the
 * listeners, and it works only once.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which also marks the binding as cleared.
   */
  private RegisterActivity target;

  /**
   * Each of these View fields keeps a view that received a listener, so unbind can detach it
   * without looking the view up again.
   */
  private View view2131296459;

  private View view2131296916;

  private View view2131296870;

  private View view2131296940;

  private View view2131296707;

  private View view2131296718;

  private View view2131296700;

  private View view2131296679;

  private View view2131296986;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view has the
    // wrong type, so a broken layout fails here at binding time rather than later at a click.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    // A single lookup serves both the ivCheck field and its listener; the description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_agreen_register, "field 'ivCheck' and method 'click'");
    target.ivCheck = Utils.castView(view, R.id.iv_agreen_register, "field 'ivCheck'", ImageView.class);
    view2131296459 = view;
    // The debounced listener keeps rapid repeated taps from each reaching click; click then picks
    // its action from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_check_protocol has no field, only a listener, and it calls registerClick instead of
    // click.
    view = Utils.findRequiredView(source, R.id.tv_check_protocol, "method 'registerClick'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    // These views only get listeners; click tells them apart by getId.
    view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'click'");
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_telephone, "method 'click'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_verify_code, "method 'click'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "method 'click'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'click'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'click'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding no longer points to the activity.
    this.target = null;

    // Nulling the fields leaves the activity holding no bound views.
    target.etPhoneNumber = null;
    target.etVerifyCode = null;
    target.etLoginPwd = null;
    target.etInviteCode = null;
    target.ivCheck = null;
    target.tv_get_code = null;

    // Each listener is detached before its field is nulled, so the views stop referencing the
    // activity through their listeners.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
