/*
 * Binds the product detail screen's views and click handlers onto a ConvertsionDetailsActivity,
 * and releases them again. The constructor looks up each view by resource id, stores it in the
 * activity's field, and attaches debouncing click listeners that call the activity's handler
 * methods. unbind reverses this: it clears the activity's fields and detaches every listener the
 * constructor attached. The constructor must run once before unbind, and unbind may run only once.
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
import com.example.generalstore.widget.CircleImageView;
import com.youth.banner.Banner;

/**
 * The ButterKnife.bind call finds this class by the activity's class name plus "_ViewBinding". It
 * owns the clickable views, so it can remove their listeners later.
 */
public class ConvertsionDetailsActivity_ViewBinding implements Unbinder {
  private ConvertsionDetailsActivity target;

  /**
   * Each clickable view is kept here as well as in the activity because unbind must detach its
   * listener after the activity's field has been set to null.
   */
  private View tvConvertView;

  private View rlYhqView;

  private View tvInStoreView;

  private View ivBackView;

  private View ll2View;

  private View llGwcView;

  /**
   * Uses the activity's window decor view as the root, so every id below must be in the activity's
   * content layout.
   */
  public ConvertsionDetailsActivity_ViewBinding(ConvertsionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong class. The quoted
   * description names the field or method in that error message.
   */
  public ConvertsionDetailsActivity_ViewBinding(final ConvertsionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_header, "field 'banner'", Banner.class);
    // One lookup serves both the tvConvert field and its click handler. The view is fetched
    // untyped once, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_convert, "field 'tvConvert' and method 'click'");
    target.tvConvert = Utils.castView(view, R.id.tv_convert, "field 'tvConvert'", TextView.class);
    tvConvertView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvziying = Utils.findRequiredViewAsType(source, R.id.ziying, "field 'tvziying'", TextView.class);
    target.tvYdh = Utils.findRequiredViewAsType(source, R.id.yiduihuan, "field 'tvYdh'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvXiaoShouNo = Utils.findRequiredViewAsType(source, R.id.tv_xiaosongliang, "field 'tvXiaoShouNo'", TextView.class);
    target.tvPeiSong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tvPeiSong'", TextView.class);
    target.tvKuCun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tvKuCun'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.ep_listview, "field 'expandableListView'", RecyclerView.class);
    target.tvDoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvDoodsDesc'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.rlPl = Utils.findRequiredViewAsType(source, R.id.rl_pl, "field 'rlPl'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPjContent = Utils.findRequiredViewAsType(source, R.id.tv_pj_content, "field 'tvPjContent'", TextView.class);
    target.tvPjTime = Utils.findRequiredViewAsType(source, R.id.tv_pj_time, "field 'tvPjTime'", TextView.class);
    target.tvHfName = Utils.findRequiredViewAsType(source, R.id.tv_hf_name, "field 'tvHfName'", TextView.class);
    target.tvHfContent = Utils.findRequiredViewAsType(source, R.id.tv_hf_content, "field 'tvHfContent'", TextView.class);
    target.llHuifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'llHuifu'", LinearLayout.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_nend_grade, "field 'tvNeedMoney'", TextView.class);
    // The rl_yhq container is both stored and made clickable. Tapping anywhere in it calls
    // yhClick, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.rl_yhq, "field 'rl_yhq' and method 'yhClick'");
    target.rl_yhq = Utils.castView(view, R.id.rl_yhq, "field 'rl_yhq'", RelativeLayout.class);
    rlYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yhClick();
      }
    });
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.iv_q3 = Utils.findRequiredViewAsType(source, R.id.iv_q3, "field 'iv_q3'", ImageView.class);
    target.iv_q = Utils.findRequiredViewAsType(source, R.id.iv_q, "field 'iv_q'", ImageView.class);
    target.iv_q2 = Utils.findRequiredViewAsType(source, R.id.iv_q2, "field 'iv_q2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_in_store, "field 'tvInStore' and method 'inStoreClick'");
    target.tvInStore = Utils.castView(view, R.id.tv_in_store, "field 'tvInStore'", TextView.class);
    tvInStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inStoreClick();
      }
    });
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // iv_back, ll2 and ll_gwc only get click handlers, with no activity field. Their views are
    // therefore kept only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'goPj'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPj();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gwc, "method 'gwcClick'");
    llGwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gwcClick();
      }
    });
  }

  /**
   * Nulls the activity's view fields so they no longer point at the destroyed view tree, then
   * detaches all six listeners.
   */
  @Override
  public void unbind() {
    ConvertsionDetailsActivity target = this.target;
    // A second unbind fails fast, because the fields and stored views were already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of this method after the field is
    // cleared.
    this.target = null;

    target.banner = null;
    target.tvConvert = null;
    target.tvDesc = null;
    target.tvziying = null;
    target.tvYdh = null;
    target.tvMoney = null;
    target.tvXiaoShouNo = null;
    target.tvPeiSong = null;
    target.tvKuCun = null;
    target.expandableListView = null;
    target.tvDoodsDesc = null;
    target.rvPic = null;
    target.rlPl = null;
    target.head = null;
    target.tvName = null;
    target.tvPjContent = null;
    target.tvPjTime = null;
    target.tvHfName = null;
    target.tvHfContent = null;
    target.llHuifu = null;
    target.tvMoneyType = null;
    target.tvNeedMoney = null;
    target.rl_yhq = null;
    target.tv_money2 = null;
    target.iv_q3 = null;
    target.iv_q = null;
    target.iv_q2 = null;
    target.tvInStore = null;
    target.rlStore = null;
    target.ivStore = null;
    target.tvStoreName = null;

    // Listener removal needs the view references kept by this binding, since none of these views
    // is cleared through an activity field above.
    tvConvertView.setOnClickListener(null);
    tvConvertView = null;
    rlYhqView.setOnClickListener(null);
    rlYhqView = null;
    tvInStoreView.setOnClickListener(null);
    tvInStoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    llGwcView.setOnClickListener(null);
    llGwcView = null;
  }
}
