/*
 * Assigns ShareHistoryActivity's title bar and six count text views from the layout by id, casting
 * each to its field type. On unbind it nulls all seven fields, so the activity stops referencing
 * the views.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class ShareHistoryActivity_ViewBinding implements Unbinder {
  private ShareHistoryActivity target;

  public ShareHistoryActivity_ViewBinding(ShareHistoryActivity target) {
    // This convenience form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareHistoryActivity_ViewBinding(ShareHistoryActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws with the quoted field
    // name, so renaming an id in activity_share_history needs a matching change here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Field names and ids match one for one, from tv_count_pu through tv_count_sx.
    target.tv_count_pu = Utils.findRequiredViewAsType(source, R.id.tv_count_pu, "field 'tv_count_pu'", TextView.class);
    target.tv_count_hh = Utils.findRequiredViewAsType(source, R.id.tv_count_hh, "field 'tv_count_hh'", TextView.class);
    target.tv_count_dz = Utils.findRequiredViewAsType(source, R.id.tv_count_dz, "field 'tv_count_dz'", TextView.class);
    target.tv_count_yx = Utils.findRequiredViewAsType(source, R.id.tv_count_yx, "field 'tv_count_yx'", TextView.class);
    target.tv_count_ex = Utils.findRequiredViewAsType(source, R.id.tv_count_ex, "field 'tv_count_ex'", TextView.class);
    target.tv_count_sx = Utils.findRequiredViewAsType(source, R.id.tv_count_sx, "field 'tv_count_sx'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareHistoryActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_count_pu = null;
    target.tv_count_hh = null;
    target.tv_count_dz = null;
    target.tv_count_yx = null;
    target.tv_count_ex = null;
    target.tv_count_sx = null;
  }
}
