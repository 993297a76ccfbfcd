/*
 * Binds SpecialOfferActivity2's title bar, recycler view and refresh layout from a layout root,
 * and clears them again in unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. Each lookup throws if its id is missing or the view has
 * the wrong type.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialOfferActivity2_ViewBinding implements Unbinder {
  private SpecialOfferActivity2 target;

  public SpecialOfferActivity2_ViewBinding(SpecialOfferActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialOfferActivity2_ViewBinding(SpecialOfferActivity2 target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tejia, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialOfferActivity2 target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.smartRefreshLayout = null;
  }
}
