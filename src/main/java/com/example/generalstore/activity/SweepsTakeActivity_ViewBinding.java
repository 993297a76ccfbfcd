/*
 * Connects SweepsTakeActivity's title bar and wheel fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view,
 * and the two-argument one searches any given root. findRequiredViewAsType fails at once if an id
 * is missing or the view has the wrong type.
 */
package com.example.generalstore.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class SweepsTakeActivity_ViewBinding implements Unbinder {
  private SweepsTakeActivity target;

  @UiThread
  public SweepsTakeActivity_ViewBinding(SweepsTakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepsTakeActivity_ViewBinding(SweepsTakeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.wheelSurfView2 = Utils.findRequiredViewAsType(source, R.id.wheelSurfView2, "field 'wheelSurfView2'", WheelSurfView.class);
  }

  @Override
  public void unbind() {
    SweepsTakeActivity target = this.target;
    // unbind may run only once; target is set to null at that point, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.wheelSurfView2 = null;
  }
}
