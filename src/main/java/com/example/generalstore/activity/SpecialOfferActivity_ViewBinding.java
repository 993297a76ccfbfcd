/*
 * Binds SpecialOfferActivity's tab layout, title bar and pager from a layout root, and sets them
 * to null in unbind. A missing or mistyped view makes the lookup throw at bind time, not later
 * when the activity uses the field.
 */
package com.example.generalstore.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.NoScrollViewPager;
import com.example.generalstore.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class SpecialOfferActivity_ViewBinding implements Unbinder {
  private SpecialOfferActivity target;

  public SpecialOfferActivity_ViewBinding(SpecialOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialOfferActivity_ViewBinding(SpecialOfferActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    SpecialOfferActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.titleBar = null;
    target.viewPager = null;
  }
}
