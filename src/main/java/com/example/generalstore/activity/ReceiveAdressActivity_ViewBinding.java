/*
 * Finds the title bar, address list and refresh layout of ReceiveAdressActivity by id and stores
 * them in its fields, and routes taps on the add button to the activity's click method. unbind
 * clears those fields and detaches that listener, and may run only once.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiveAdressActivity_ViewBinding implements Unbinder {
  private ReceiveAdressActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View tvAddView;

  public ReceiveAdressActivity_ViewBinding(ReceiveAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveAdressActivity_ViewBinding(final ReceiveAdressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rvAdress = Utils.findRequiredViewAsType(source, R.id.rv_adress, "field 'rvAdress'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // A required lookup: a layout without tv_add fails here, naming the click method, rather than
    // later on a tap.
    View view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    tvAddView = view;
    // The debouncing listener ignores a tap that comes while the previous one is still being
    // handled, so a quick double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvAdress = null;
    target.smartRefreshLayout = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
