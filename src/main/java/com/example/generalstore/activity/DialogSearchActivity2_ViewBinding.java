/*
 * Binds DialogSearchActivity2's category list and selection label, and wires the tv_ok view to
 * okClick. unbind clears both fields and removes that listener. It fails if called a second time.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;

public class DialogSearchActivity2_ViewBinding implements Unbinder {
  private DialogSearchActivity2 target;

  private View tvOkView;

  public DialogSearchActivity2_ViewBinding(DialogSearchActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw if rv_catgory, tv2 or tv_ok is missing from the layout or has the wrong class.
   * This means initRV can rely on rv_catgory being set.
   */
  public DialogSearchActivity2_ViewBinding(final DialogSearchActivity2 target, View source) {
    this.target = target;

    View view;
    target.rv_catgory = Utils.findRequiredViewAsType(source, R.id.rv_catgory, "field 'rv_catgory'", ExpandableListView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // tv_ok has no activity field, so this binding keeps the only reference needed to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'okClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogSearchActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_catgory = null;
    target.tv2 = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
