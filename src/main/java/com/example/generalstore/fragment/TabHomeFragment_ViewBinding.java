/*
 * Binds the views of TabHomeFragment's layout into its fields and sends clicks on five of them to
 * its handlers, following ButterKnife's Unbinder contract. The constructor looks up each view in
 * source by id; a missing view or one of the wrong type throws. The five clickable views are kept
 * in fields so that unbind can detach exactly the listeners the constructor set. unbind clears
 * every field it set on the fragment and every listener, and a second call throws.
 */
package com.example.generalstore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.CountDownView;
import com.example.generalstore.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.youth.banner.Banner;

/**
 * Holds the fragment only between construction and unbind; a null target means the bindings are
 * already released.
 */
public class TabHomeFragment_ViewBinding implements Unbinder {
  private TabHomeFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener without looking the view up
   * again.
   */
  private View view2131296699;

  private View view2131296706;

  private View view2131296712;

  private View view2131296713;

  private View view2131296528;

  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, and its value is copied into the matching field
    // before the listener is set.
    View view;
    // The third argument is the text used in the error when the id is absent, so a failed lookup
    // names the field it could not fill.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'banner'", Banner.class);
    target.middlBanner = Utils.findRequiredViewAsType(source, R.id.middle_banner, "field 'middlBanner'", Banner.class);
    target.cyCargo = Utils.findRequiredViewAsType(source, R.id.cy_cargo_prefecture, "field 'cyCargo'", RecyclerView.class);
    target.cyCargo2 = Utils.findRequiredViewAsType(source, R.id.cy_cargo_prefecture2, "field 'cyCargo2'", RecyclerView.class);
    target.cyCargo3 = Utils.findRequiredViewAsType(source, R.id.cy_cargo_prefecture3, "field 'cyCargo3'", RecyclerView.class);
    target.tv_cargo_des = Utils.findRequiredViewAsType(source, R.id.tv_cargo_des, "field 'tv_cargo_des'", TextView.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_cargo_des2 = Utils.findRequiredViewAsType(source, R.id.tv_cargo_des2, "field 'tv_cargo_des2'", TextView.class);
    target.tv_zhekou2 = Utils.findRequiredViewAsType(source, R.id.tv_zhekou2, "field 'tv_zhekou2'", TextView.class);
    target.tv_yuanjia2 = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia2, "field 'tv_yuanjia2'", TextView.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    target.iv_image2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'iv_image2'", ImageView.class);
    target.jrtj = Utils.findRequiredViewAsType(source, R.id.iv_jrtj, "field 'jrtj'", ImageView.class);
    target.txScroll = Utils.findRequiredViewAsType(source, R.id.stv_example, "field 'txScroll'", VerticalTextview.class);
    target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tablayout2, "field 'tabLayout2'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", NoScrollViewPager.class);
    target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
    target.rl_tuijian = Utils.findRequiredViewAsType(source, R.id.rl_tuijian, "field 'rl_tuijian'", RelativeLayout.class);
    target.rv_seckill = Utils.findRequiredViewAsType(source, R.id.rv_seckill, "field 'rv_seckill'", RecyclerView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count, "field 'countDownView'", CountDownView.class);
    // Looked up without a type cast because only setOnClickListener is needed; this click goes to
    // seckillClick, which takes no view.
    view = Utils.findRequiredView(source, R.id.rl_seckill, "method 'seckillClick'");
    view2131296699 = view;
    // DebouncingOnClickListener ignores a further click that arrives before its re-enable step has
    // been posted back, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seckillClick();
      }
    });
    // The other four clickable views share onClic and pass the clicked view, so the fragment must
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_tejia, "method 'onClic'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tj1, "method 'onClic'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tj2, "method 'onClic'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tj, "method 'onClic'");
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClic(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // fragment.
    TabHomeFragment target = this.target;
    // Guards against a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views, so they are unusable
    // until the fragment is bound again.
    target.banner = null;
    target.middlBanner = null;
    target.cyCargo = null;
    target.cyCargo2 = null;
    target.cyCargo3 = null;
    target.tv_cargo_des = null;
    target.tv_zhekou = null;
    target.tv_yuanjia = null;
    target.tv_cargo_des2 = null;
    target.tv_zhekou2 = null;
    target.tv_yuanjia2 = null;
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.jrtj = null;
    target.txScroll = null;
    target.tabLayout2 = null;
    target.viewPager = null;
    target.rv_tuijian = null;
    target.rl_tuijian = null;
    target.rv_seckill = null;
    target.countDownView = null;

    // Each listener is removed before its field is dropped, since every anonymous listener holds
    // the fragment through the captured target.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
