/*
 * Binds DialogSearchActivity's three input fields and title label, and wires two views to its
 * click and click2 handlers through debouncing listeners. unbind nulls the activity's fields and
 * detaches both listeners. It throws if the bindings were already cleared.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;

public class DialogSearchActivity_ViewBinding implements Unbinder {
  private DialogSearchActivity target;

  private View tvOkView;

  private View rlBusiSchoolView;

  public DialogSearchActivity_ViewBinding(DialogSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs from ButterKnife.bind in onCreate, after setContentView. The required lookups throw if
   * the inflated layout lacks any of these ids.
   */
  public DialogSearchActivity_ViewBinding(final DialogSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rc_et_search = Utils.findRequiredViewAsType(source, R.id.rc_et_search, "field 'rc_et_search'", EditText.class);
    target.et_min_price = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'et_min_price'", EditText.class);
    target.et_max_price = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'et_max_price'", EditText.class);
    target.tv_tit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tv_tit'", TextView.class);
    // The tapped view is passed through to click, which ignores it and reads the three input
    // fields instead.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Tapping rl_busi_school opens the category picker through click2. Its result later updates
    // tv_tit.
    view = Utils.findRequiredView(source, R.id.rl_busi_school, "method 'click2'");
    rlBusiSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click2(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields, then detaches the two listeners using the views held here.
   */
  @Override
  public void unbind() {
    DialogSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_et_search = null;
    target.et_min_price = null;
    target.et_max_price = null;
    target.tv_tit = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    rlBusiSchoolView.setOnClickListener(null);
    rlBusiSchoolView = null;
  }
}
