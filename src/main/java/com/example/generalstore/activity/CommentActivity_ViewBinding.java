/*
 * Connects CommentActivity's view fields and tab clicks to the views in its layout through
 * ButterKnife's Unbinder contract. The constructor looks up each view by id, stores it in the
 * activity's field, and sends clicks from the four tab views to the activity's click method.
 * unbind reverses this: it must be called after construction and at most once, and it leaves the
 * activity's view fields null.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * The clickable tab views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvAllCommentView;
  private View tvGoodCommentView;
  private View tvCenterCommentView;
  private View tvBadCommentView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tvAll' and method 'click'");
    target.tvAll = Utils.castView(view, R.id.tv_all_comment, "field 'tvAll'", TextView.class);
    tvAllCommentView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the current one
    // has been handled, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_comment, "field 'tvgood' and method 'click'");
    target.tvgood = Utils.castView(view, R.id.tv_good_comment, "field 'tvgood'", TextView.class);
    tvGoodCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_comment, "field 'tvCenter' and method 'click'");
    target.tvCenter = Utils.castView(view, R.id.tv_center_comment, "field 'tvCenter'", TextView.class);
    tvCenterCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_comment, "field 'tvBad' and method 'click'");
    target.tvBad = Utils.castView(view, R.id.tv_bad_comment, "field 'tvBad'", TextView.class);
    tvBadCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAll = null;
    target.tvgood = null;
    target.tvCenter = null;
    target.tvBad = null;
    target.rvComment = null;
    target.smartRefreshLayout = null;

    // Listeners are detached so the retained tab views stop calling into the activity after
    // unbind.
    tvAllCommentView.setOnClickListener(null);
    tvAllCommentView = null;
    tvGoodCommentView.setOnClickListener(null);
    tvGoodCommentView = null;
    tvCenterCommentView.setOnClickListener(null);
    tvCenterCommentView = null;
    tvBadCommentView.setOnClickListener(null);
    tvBadCommentView = null;
  }
}
