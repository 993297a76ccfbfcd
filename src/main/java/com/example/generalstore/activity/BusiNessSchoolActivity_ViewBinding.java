/*
 * Looks up the title bar, the grid RecyclerView, the header image and the header text of a
 * BusiNessSchoolActivity and assigns them to its fields, throwing if any id is missing from the
 * layout. unbind clears those fields again.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class BusiNessSchoolActivity_ViewBinding implements Unbinder {
  private BusiNessSchoolActivity target;

  public BusiNessSchoolActivity_ViewBinding(BusiNessSchoolActivity target) {
    // Searches the activity's whole window content for the four ids.
    this(target, target.getWindow().getDecorView());
  }

  public BusiNessSchoolActivity_ViewBinding(BusiNessSchoolActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_jiangshi, "field 'rv'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    BusiNessSchoolActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv = null;
    target.ivIcon = null;
    target.tv1 = null;
  }
}
