/*
 * Connects ShoppingCartFragment to its layout. The constructor looks up each required view in
 * source by id and assigns it to the fragment's fields. It also attaches debounced click listeners
 * to the operation button, the edit row and the select-all row, and all three forward to
 * target.click. The clickable views are kept so that unbind can detach their listeners; unbind
 * also nulls the fragment's view fields and the stored target.
 */
package com.example.generalstore.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.generalstore.R;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind fails on the check there.
   */
  private ShoppingCartFragment target;

  private View viewOperation;

  private View viewEdit;

  private View viewSelectedAll;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ryCommodity = Utils.findRequiredViewAsType(source, R.id.ry_commodity, "field 'ryCommodity'", RecyclerView.class);
    View view;
    // This view is both a field and a click source, so it is looked up once and then cast, rather
    // than found twice.
    view = Utils.findRequiredView(source, R.id.tv_operation_order, "field 'tvOperation' and method 'click'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation_order, "field 'tvOperation'", TextView.class);
    viewOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvEditTxt = Utils.findRequiredViewAsType(source, R.id.tv_edit_txt, "field 'tvEditTxt'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvNeedTotal = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvNeedTotal'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.samrt_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    // The edit and select-all rows are click targets only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'click'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selected_all, "method 'click'");
    viewSelectedAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ryCommodity = null;
    target.tvOperation = null;
    target.tvEditTxt = null;
    target.ivEdit = null;
    target.tvNeedTotal = null;
    target.smartRefreshLayout = null;
    target.ivCheckAll = null;

    // Listeners are removed so these views stop forwarding clicks to a fragment whose view fields
    // were just cleared.
    viewOperation.setOnClickListener(null);
    viewOperation = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewSelectedAll.setOnClickListener(null);
    viewSelectedAll = null;
  }
}
