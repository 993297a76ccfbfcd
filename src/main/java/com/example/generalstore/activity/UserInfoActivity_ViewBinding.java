/*
 * Wires UserInfoActivity's annotated view fields and its click method to the views of its layout.
 * The constructor looks up each required view under the source view and assigns the four fields.
 * It puts a debouncing listener on seven clickable views, each forwarding the tapped view to
 * click, which then switches on the view id. The seven views are kept so that unbind can detach
 * their listeners and clear them along with the activity's fields; unbind may succeed only once.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.CircleImageView;
import com.example.generalstore.widget.TitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View rlBindInvitationView;
  private View rlRenzhengView;
  private View rlExitView;
  private View rlChangePwdView;
  private View rlUpdateHeadView;
  private View tvOkView;
  private View llUpdateNameView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iv_img_head = Utils.findRequiredViewAsType(source, R.id.iv_img_head, "field 'iv_img_head'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // This view is both a field and a click target, so one lookup serves both, and castView checks
    // that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_bind_invication, "field 'rlBindInvitation' and method 'click'");
    target.rlBindInvitation = Utils.castView(view, R.id.rl_bind_invication, "field 'rlBindInvitation'", RelativeLayout.class);
    rlBindInvitationView = view;
    // The debouncing wrapper stops a quick double tap from calling click twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound only for clicks, with no field in the activity, so only the local reference is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_renzheng, "method 'click'");
    rlRenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'click'");
    rlExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'click'");
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_head, "method 'click'");
    rlUpdateHeadView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_update_name, "method 'click'");
    llUpdateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_img_head = null;
    target.tvNickName = null;
    target.rlBindInvitation = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    rlBindInvitationView.setOnClickListener(null);
    rlBindInvitationView = null;
    rlRenzhengView.setOnClickListener(null);
    rlRenzhengView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlUpdateHeadView.setOnClickListener(null);
    rlUpdateHeadView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llUpdateNameView.setOnClickListener(null);
    llUpdateNameView = null;
  }
}
