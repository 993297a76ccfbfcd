/*
 * Connects ReleaseAppraiseActivity's view fields to the views in its layout and routes their
 * clicks to the activity's click() method. The constructor looks up each view by id under the
 * source view, failing if a required view is missing or has the wrong type, and attaches a
 * DebouncingOnClickListener to the three rating buttons, the picture area and the submit button.
 * unbind() reverses this by nulling the activity's fields and detaching the listeners, and may be
 * called only once.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ReleaseAppraiseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null target marks the bindings as already released.
   */
  private ReleaseAppraiseActivity target;

  /**
   * Clickable views are kept here so unbind() can remove their listeners later.
   */
  private View viewTvGood;

  private View viewTvMiddle;

  private View viewTvBad;

  private View viewLlPic;

  private View viewTvOk;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public ReleaseAppraiseActivity_ViewBinding(ReleaseAppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseAppraiseActivity_ViewBinding(final ReleaseAppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.etAppraise = Utils.findRequiredViewAsType(source, R.id.et_appraise, "field 'etAppraise'", EditText.class);
    // For a view that is both a field and a click target, it is found once, cast to TextView for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'click'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    viewTvGood = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, then forwards to
    // click(), which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle' and method 'click'");
    target.tvMiddle = Utils.castView(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    viewTvMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'click'");
    target.tvBad = Utils.castView(view, R.id.tv_bad, "field 'tvBad'", TextView.class);
    viewTvBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.iv_commodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'iv_commodity'", ImageView.class);
    target.tv_commodity_des = Utils.findRequiredViewAsType(source, R.id.tv_commodity_des, "field 'tv_commodity_des'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", TextView.class);
    target.iv_qian2 = Utils.findRequiredViewAsType(source, R.id.iv_qian2, "field 'iv_qian2'", ImageView.class);
    target.iv_qian = Utils.findRequiredViewAsType(source, R.id.iv_qian, "field 'iv_qian'", ImageView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    // The picture area and submit button get no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'click'");
    viewLlPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseAppraiseActivity target = this.target;
    // A second unbind() throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvPic = null;
    target.etAppraise = null;
    target.tvGood = null;
    target.tvMiddle = null;
    target.tvBad = null;
    target.iv_commodity = null;
    target.tv_commodity_des = null;
    target.tv_yuanjia = null;
    target.tv_zhekou = null;
    target.iv_qian2 = null;
    target.iv_qian = null;
    target.tv_goods_count = null;

    // Listeners are removed so these views no longer call into the released activity.
    viewTvGood.setOnClickListener(null);
    viewTvGood = null;
    viewTvMiddle.setOnClickListener(null);
    viewTvMiddle = null;
    viewTvBad.setOnClickListener(null);
    viewTvBad = null;
    viewLlPic.setOnClickListener(null);
    viewLlPic = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
