/*
 * Looks up the identity-verification screen's title bar, four inputs and the get-code text into
 * the activity's fields, and sends clicks on the get-code and OK views to the activity's click
 * method. unbind undoes both. It must run after the content view is set, because a required lookup
 * throws when its id is missing.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class IdentificationAcitivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null to reject a second call.
   */
  private IdentificationAcitivity target;

  private View tvGetCodeView;

  private View tvOkView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run.
   */
  public IdentificationAcitivity_ViewBinding(IdentificationAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentificationAcitivity_ViewBinding(final IdentificationAcitivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // One lookup serves both the tv_get_code field and the listener, so the view is found as a
    // plain View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentificationAcitivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etIdCard = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etVerify = null;
    target.tv_get_code = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
