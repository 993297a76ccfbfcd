/*
 * Connects StoreSearchActivity's search box, grid and refresh layout to views under a root view,
 * and wires two clicks. The tv_sear view forwards to viewClick, which starts a search, and
 * ivBack_titlebar_layout forwards to finishClick, which closes the screen. Both use debouncing
 * listeners that filter out taps arriving close together. The one-argument constructor takes the
 * window's decor view as the root. unbind releases everything it set.
 */
package com.example.generalstore.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  private StoreSearchActivity target;

  /**
   * Kept so that unbind can remove the listener from the search button.
   */
  private View view2131296992;

  /**
   * Kept so that unbind can remove the listener from the back view.
   */
  private View view2131296456;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is by id and checks the expected type, so the view must be present in the
    // layout.
    target.rc_et_search = Utils.findRequiredViewAsType(source, R.id.rc_et_search, "field 'rc_et_search'", EditText.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sear, "method 'viewClick'");
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack_titlebar_layout, "method 'finishClick'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishClick();
      }
    });
  }

  @Override
  public void unbind() {
    StoreSearchActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_et_search = null;
    target.rvGoods = null;
    target.smartRefreshLayout = null;

    // Detaching both listeners stops taps from reaching the activity after unbinding.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
