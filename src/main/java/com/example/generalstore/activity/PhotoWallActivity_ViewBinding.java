/*
 * Binds PhotoWallActivity's title bar field to the view with id get_picture_back, using the
 * window's decor view as the root by default. unbind() clears the field once, and a second call
 * throws IllegalStateException.
 */
package com.example.generalstore.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class PhotoWallActivity_ViewBinding implements Unbinder {
  private PhotoWallActivity target;

  public PhotoWallActivity_ViewBinding(PhotoWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoWallActivity_ViewBinding(PhotoWallActivity target, View source) {
    this.target = target;

    // Fails with an error naming mTitleBar if the view is missing or is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.get_picture_back, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    PhotoWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
