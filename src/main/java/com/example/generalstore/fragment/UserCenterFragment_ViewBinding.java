/*
 * Wires UserCenterFragment to its layout. The constructor copies nine views from source into the
 * fragment's fields and gives sixteen entry rows a DebouncingOnClickListener that forwards to
 * target.click. It keeps each row in its own field so that unbind can remove the listener later.
 * unbind may run only once per binding: it clears the target first, nulls the nine fields and
 * detaches all sixteen listeners.
 */
package com.example.generalstore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.CircleImageView;
import com.example.generalstore.widget.TitleBar;

/**
 * Binds UserCenterFragment's views and routes each entry row of its page to click(View), which
 * tells them apart by id.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private UserCenterFragment target;

  /**
   * Holds the rl_user_info row so that unbind can detach its listener; each view field below does
   * the same for one row.
   */
  private View view2131099690;

  private View view2131099686;

  private View view2131099889;

  private View view2131099691;

  private View view2131099685;

  private View view2131099676;

  private View view2131099679;

  private View view2131099681;

  private View view2131099680;

  private View view2131099678;

  private View view2131099677;

  private View view2131099687;

  private View view2131099689;

  private View view2131099688;

  private View view2131099684;

  private View view2131099854;

  /**
   * Must run on the main thread. source is the root view that holds every id looked up here.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each row before the row is stored in its own field.
    View view;
    // Each required lookup throws IllegalStateException when the id is missing, using the quoted
    // description, and the AsType form also fails on the wrong view class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivShiming = Utils.findRequiredViewAsType(source, R.id.iv_shiming, "field 'ivShiming'", ImageView.class);
    target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_youhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tv_youhuiquan'", TextView.class);
    target.tv_my_level = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'tv_my_level'", TextView.class);
    // Every listener here is debounced, and that gate is shared by all such listeners, so a second
    // tap arriving before the main thread re-enables it is dropped, even on another row.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'click'");
    view2131099690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The captured target parameter is used rather than this.target; the fragment's click
        // receives the tapped view itself.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mybalance, "method 'click'");
    view2131099686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_busi_school, "method 'click'");
    view2131099889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "method 'click'");
    view2131099691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'click'");
    view2131099685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // ll_all through ll_more are five more rows routed to the same click method, so adding a row
    // here also needs a matching case in click.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'click'");
    view2131099676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "method 'click'");
    view2131099679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_receive, "method 'click'");
    view2131099681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_pingjia, "method 'click'");
    view2131099680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_after, "method 'click'");
    view2131099678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'click'");
    view2131099677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // rl_share, rl_sweepstake and rl_share_history follow the same pattern, each kept in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'click'");
    view2131099687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sweepstake, "method 'click'");
    view2131099689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_history, "method 'click'");
    view2131099688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'click'");
    view2131099684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // rl_address is the sixteenth and last row; its field is detached last in unbind.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'click'");
    view2131099854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled.
    UserCenterFragment target = this.target;
    // A second call finds target null and throws, so unbind must be paired with exactly one
    // constructor call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so code that touches them must run
    // only while the binding exists.
    target.titleBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivShiming = null;
    target.tvShiming = null;
    target.tvBalance = null;
    target.iv_vip = null;
    target.tv_youhuiquan = null;
    target.tv_my_level = null;

    // Each listener is removed before its reference is dropped, so a detached row no longer calls
    // into the fragment.
    view2131099690.setOnClickListener(null);
    view2131099690 = null;
    view2131099686.setOnClickListener(null);
    view2131099686 = null;
    view2131099889.setOnClickListener(null);
    view2131099889 = null;
    view2131099691.setOnClickListener(null);
    view2131099691 = null;
    view2131099685.setOnClickListener(null);
    view2131099685 = null;
    view2131099676.setOnClickListener(null);
    view2131099676 = null;
    view2131099679.setOnClickListener(null);
    view2131099679 = null;
    view2131099681.setOnClickListener(null);
    view2131099681 = null;
    view2131099680.setOnClickListener(null);
    view2131099680 = null;
    view2131099678.setOnClickListener(null);
    view2131099678 = null;
    view2131099677.setOnClickListener(null);
    view2131099677 = null;
    view2131099687.setOnClickListener(null);
    view2131099687 = null;
    view2131099689.setOnClickListener(null);
    view2131099689 = null;
    view2131099688.setOnClickListener(null);
    view2131099688 = null;
    view2131099684.setOnClickListener(null);
    view2131099684 = null;
    // This is the last of the sixteen rows, which leaves no view field holding a row after unbind.
    view2131099854.setOnClickListener(null);
    view2131099854 = null;
  }
}
