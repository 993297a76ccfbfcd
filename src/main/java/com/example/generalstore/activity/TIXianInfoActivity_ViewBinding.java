/*
 * Binds TIXianInfoActivity's five view fields and sends clicks on the tv_ok view to
 * target.click(), then undoes both in unbind. findRequiredViewAsType and findRequiredView fail at
 * once if the layout lacks an id or a view has the wrong type, so the layout must contain every id
 * used here. The one-argument constructor searches the activity's decor view.
 */
package com.example.generalstore.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class TIXianInfoActivity_ViewBinding implements Unbinder {
  private TIXianInfoActivity target;

  /**
   * Keeps the tv_ok view after construction so unbind can remove the click listener set on it.
   */
  private View view2131296962;

  @UiThread
  public TIXianInfoActivity_ViewBinding(TIXianInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TIXianInfoActivity_ViewBinding(final TIXianInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_zfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
    target.tv_tixian_type = Utils.findRequiredViewAsType(source, R.id.tv_tixian_type, "field 'tv_tixian_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    view2131296962 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    TIXianInfoActivity target = this.target;
    // unbind may run only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_money = null;
    target.tv_user = null;
    target.tv_zfb = null;
    target.tv_tixian_type = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
