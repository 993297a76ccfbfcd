/*
 * Binds the views of IntegralConvertActivity's layout into its fields: index and arrow images, tab
 * labels, the product RecyclerView, the title bar and a SmartRefreshLayout. Clicks on four tab
 * containers all go to the activity's single layoutClick method. unbind clears every field and
 * detaches each listener, so the activity's views are not held after unbinding. Every lookup uses
 * ButterKnife's required-view helpers, which throw when an id is missing from the layout or the
 * view has the wrong type.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralConvertActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it and treats an existing null as a
   * second call.
   */
  private IntegralConvertActivity target;

  /**
   * Each of these View fields keeps one clicked container so unbind can remove its listener after
   * the activity's fields are cleared.
   */
  private View rlSaixuanView;

  private View rlXiaoliangView;

  private View rlPriceView;

  /**
   * rl_all has no field on the activity, so this reference is unbind's only handle on its
   * listener.
   */
  private View rlAllView;

  public IntegralConvertActivity_ViewBinding(IntegralConvertActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralConvertActivity_ViewBinding(final IntegralConvertActivity target, View source) {
    this.target = target;

    View view;
    target.ivIndex1 = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex1'", ImageView.class);
    target.ivIndex2 = Utils.findRequiredViewAsType(source, R.id.iv_index2, "field 'ivIndex2'", ImageView.class);
    target.ivIndex3 = Utils.findRequiredViewAsType(source, R.id.iv_index3, "field 'ivIndex3'", ImageView.class);
    target.ivIndex4 = Utils.findRequiredViewAsType(source, R.id.iv_index4, "field 'ivIndex4'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaixuan = Utils.findRequiredViewAsType(source, R.id.tv_saixuan, "field 'tvSaixuan'", TextView.class);
    target.ivSaixuan = Utils.findRequiredViewAsType(source, R.id.iv_saixuan, "field 'ivSaixuan'", ImageView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivUpXl = Utils.findRequiredViewAsType(source, R.id.iv_up_xl, "field 'ivUpXl'", ImageView.class);
    target.ivDownXl = Utils.findRequiredViewAsType(source, R.id.iv_down_xl, "field 'ivDownXl'", ImageView.class);
    // The field is filled from the id samrt_refresh. The name here must match the layout's id
    // exactly, or this lookup throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Found once as a plain View, then cast, so one reference serves both the rl_saixuan field and
    // the listener. All four containers call the same layoutClick, which has to tell them apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_saixuan, "field 'rl_saixuan' and method 'layoutClick'");
    target.rl_saixuan = Utils.castView(view, R.id.rl_saixuan, "field 'rl_saixuan'", RelativeLayout.class);
    rlSaixuanView = view;
    // After a click, the debouncing listener drops further clicks on any debounced view until the
    // main thread runs the re-enable it posts. A quick double tap therefore runs layoutClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiaoliang, "field 'rl_xiaoliang' and method 'layoutClick'");
    target.rl_xiaoliang = Utils.castView(view, R.id.rl_xiaoliang, "field 'rl_xiaoliang'", RelativeLayout.class);
    rlXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rl_price' and method 'layoutClick'");
    target.rl_price = Utils.castView(view, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick(p0);
      }
    });
    // Only a listener is bound here; the activity gets no field for rl_all.
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'layoutClick'");
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralConvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.ivIndex1 = null;
    target.ivIndex2 = null;
    target.ivIndex3 = null;
    target.ivIndex4 = null;
    target.tvAll = null;
    target.tvXiaoliang = null;
    target.tvPrice = null;
    target.tvSaixuan = null;
    target.ivSaixuan = null;
    target.rvCommodity = null;
    target.titleBar = null;
    target.ll = null;
    target.ivUp = null;
    target.ivDown = null;
    target.ivUpXl = null;
    target.ivDownXl = null;
    target.smartRefreshLayout = null;
    target.rl_saixuan = null;
    target.rl_xiaoliang = null;
    target.rl_price = null;

    // Removing each listener drops the anonymous class's hold on the final target captured in the
    // constructor.
    rlSaixuanView.setOnClickListener(null);
    rlSaixuanView = null;
    rlXiaoliangView.setOnClickListener(null);
    rlXiaoliangView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
  }
}
