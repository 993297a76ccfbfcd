/*
 * Connects AboutWeActivity's titleBar field to the title_bar view under a root view, and clears it
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so the layout must already be set.
 */
package com.example.generalstore.activity;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutWeActivity_ViewBinding(AboutWeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWeActivity target = this.target;
    // A binding can be cleared only once: the first unbind nulls target, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
