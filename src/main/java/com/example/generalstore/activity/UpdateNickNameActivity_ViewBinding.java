/*
 * Binds the title bar, name label and edit field of UpdateNickNameActivity by id. Taps on the
 * confirm text go to its no-argument click() through a debouncing listener. unbind nulls those
 * fields and detaches the listener, and it throws if called a second time.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  /**
   * Kept so unbind can detach its listener; the confirm view has no field in the activity.
   */
  private View tvOkView;

  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etUpdate = Utils.findRequiredViewAsType(source, R.id.et_update_name, "field 'etUpdate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is ignored because click() takes no argument.
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.etUpdate = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
