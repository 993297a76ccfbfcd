/*
 * Looks up every view SignActivity needs from a layout root, stores each in the matching activity
 * field, and wires the two tappable views to the activity's click handlers. The constructor must
 * run after the activity's content view is set, because it searches that view tree. unbind
 * reverses every field assignment and listener, and it may run only once per instance.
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

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is null afterwards, which is how a second unbind is
   * detected.
   */
  private SignActivity target;

  private View tvGoView;

  private View tvSignNowView;

  /**
   * Searches the window's decor view, so views are found only once the activity's content layout
   * has been inflated.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tv_day1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tv_day1'", TextView.class);
    target.iv_state1 = Utils.findRequiredViewAsType(source, R.id.iv_state1, "field 'iv_state1'", ImageView.class);
    target.tv_day2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tv_day2'", TextView.class);
    target.iv_state2 = Utils.findRequiredViewAsType(source, R.id.iv_state2, "field 'iv_state2'", ImageView.class);
    target.tv_day3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tv_day3'", TextView.class);
    target.iv_state3 = Utils.findRequiredViewAsType(source, R.id.iv_state3, "field 'iv_state3'", ImageView.class);
    target.tv_day4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tv_day4'", TextView.class);
    target.iv_state4 = Utils.findRequiredViewAsType(source, R.id.iv_state4, "field 'iv_state4'", ImageView.class);
    target.tv_day5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tv_day5'", TextView.class);
    target.iv_state5 = Utils.findRequiredViewAsType(source, R.id.iv_state5, "field 'iv_state5'", ImageView.class);
    target.tv_day6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tv_day6'", TextView.class);
    target.iv_state6 = Utils.findRequiredViewAsType(source, R.id.iv_state6, "field 'iv_state6'", ImageView.class);
    target.tv_day7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tv_day7'", TextView.class);
    target.iv_state7 = Utils.findRequiredViewAsType(source, R.id.iv_state7, "field 'iv_state7'", ImageView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    // Only a plain View reference is kept for the two click targets, which is enough to detach
    // their listeners in unbind.
    tvGoView = Utils.findRequiredView(source, R.id.tv_go, "method 'click'");
    // The debouncing listener filters repeat taps that arrive before the previous tap's handling
    // has been reset on the main thread, so a fast double tap reaches click() once.
    tvGoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    tvSignNowView = Utils.findRequiredView(source, R.id.tv_sign_now, "method 'signClick'");
    tvSignNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Calling unbind twice fails fast here instead of clearing an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_day1 = null;
    target.iv_state1 = null;
    target.tv_day2 = null;
    target.iv_state2 = null;
    target.tv_day3 = null;
    target.iv_state3 = null;
    target.tv_day4 = null;
    target.iv_state4 = null;
    target.tv_day5 = null;
    target.iv_state5 = null;
    target.tv_day6 = null;
    target.iv_state6 = null;
    target.tv_day7 = null;
    target.iv_state7 = null;
    target.tv_day = null;
    target.tv_jifen = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvSignNowView.setOnClickListener(null);
    tvSignNowView = null;
  }
}
