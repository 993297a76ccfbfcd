/*
 * Links the pager and title bar fields of PicWatchActivity to views in its layout by id, and
 * clears them again on unbind.
 */
package com.example.generalstore.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class PicWatchActivity_ViewBinding implements Unbinder {
  private PicWatchActivity target;

  public PicWatchActivity_ViewBinding(PicWatchActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PicWatchActivity_ViewBinding(PicWatchActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    PicWatchActivity target = this.target;
    // A second unbind fails fast rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.titleBar = null;
  }
}
