/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh and load-more, and runs
 * per-order actions that depend on each order's numeric order_state. refresh and loadMore fill the
 * shared mList from getMyOrder, and pageNo tracks the last page fetched. A row tap opens a detail
 * screen picked by state. The tv_go, tv_no and tv_refund buttons either open a screen, call a
 * remote delete or confirm and then drop the row from mList, or rebuild the order as cart items
 * for ConfirmOrderActivity. remoteService is created in initWidget before the listeners are wired,
 * and every request and refresh goes through it.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.activity.ApplyRefundActivity;
import com.example.generalstore.activity.ApplyRefundAuditActivity;
import com.example.generalstore.activity.ApplyRefundStateActivity;
import com.example.generalstore.activity.ConfirmOrderActivity;
import com.example.generalstore.activity.OrderOverActivity;
import com.example.generalstore.activity.ReleaseAppraiseActivity;
import com.example.generalstore.activity.WaitAppraiseActivity;
import com.example.generalstore.activity.WaitPayActivity;
import com.example.generalstore.activity.WaitReceiveActivity;
import com.example.generalstore.adapter.ItemOrderAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.DeletDialog;
import com.example.generalstore.model.AgainBuyModel;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the all-orders tab; onResume reloads the first page each time, so the list reflects
 * states changed on the screens this fragment opens.
 */
public class AllOrderFragment extends BaseFragment {
    /**
     * The order list; initRecyclerView gives it a vertical linear layout and the order adapter.
     */
    RecyclerView rvOrder;
    /**
     * Wraps the list; its refresh and load-more gestures drive refresh() and loadMore(), which end
     * the spinner with finishRefresh or finishLoadMore.
     */
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows behind the adapter, which is built from this same list. Callbacks change it in place
     * (clear, add, remove) and then call notifyDataSetChanged rather than replacing the list.
     */
    private List<MyOrderModel> mList = new ArrayList<>();
    private ItemOrderAdapter itemOrderAdapter;
    /**
     * Zero-based page index sent to getMyOrder. refresh resets it to 0, and loadMore raises it
     * before asking and lowers it again on an empty page or an error. Example: after refresh it is
     * 0, load-more asks for page 1, and an empty reply puts it back to 0, so the next load-more
     * asks for page 1 again.
     */
    private Integer pageNo = 0;
    /**
     * Rows asked for per request, sent to the server as the string "10".
     */
    private Integer pageSize = 10;

    /**
     * Network API for listing, deleting, confirming and re-buying orders; assigned in initWidget.
     */
    RemoteService remoteService;


    /**
     * Builds the adapter, registers the row-tap and button-tap handlers, attaches the adapter and
     * hooks the refresh layout's two gestures to refresh() and loadMore().
     */
    private void initRecyclerView() {
        itemOrderAdapter = new ItemOrderAdapter(R.layout.item_all_order, mList);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A row tap maps order_state to a screen: 1 WaitPay, 2 WaitReceive, 3 WaitAppraise, 4
        // OrderOver, 5 ApplyRefundAudit, 6 or 7 ApplyRefundState. Any other state opens nothing.
        // Each screen gets the order id under "orderId".
        itemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position is the adapter position and is used directly as an index into
                    // mList. The state is compared with equals against int literals, which are
                    // boxed to Integer for the comparison.
                    if (mList.get(position).getOrder_state().equals(1)){
                        Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                        intent.putExtra("orderId", mList.get(position).getOrder_id());
                        startActivity(intent);
                    } else if (mList.get(position).getOrder_state().equals(2)){
                        Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                        intent.putExtra("orderId", mList.get(position).getOrder_id());
                        startActivity(intent);
                    } else if (mList.get(position).getOrder_state().equals(3)){
                        Intent intent = new Intent(getActivity(), WaitAppraiseActivity.class);
                        intent.putExtra("orderId", mList.get(position).getOrder_id());
                        startActivity(intent);
                    }else if (mList.get(position).getOrder_state().equals(4)){
                        Intent intent = new Intent(getActivity(), OrderOverActivity.class);
                        intent.putExtra("orderId", mList.get(position).getOrder_id());
                        startActivity(intent);
                    }else if (mList.get(position).getOrder_state().equals(5)){
                        Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                        intent.putExtra("orderId", mList.get(position).getOrder_id());
                        startActivity(intent);
                    }else if (mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7)){
                        Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                        intent.putExtra("orderId", mList.get(position).getOrder_id());
                        startActivity(intent);
                    }
            }
        });


        // Button taps inside a row branch first on the tapped view's id (tv_go, tv_no or
        // tv_refund) and then on that row's order_state.
        itemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // tv_go differs from the row tap in two states: state 3 opens
                // ReleaseAppraiseActivity instead of WaitAppraiseActivity, and state 4 deletes the
                // order at once with no confirmation dialog.
                if (id == R.id.tv_go) {
                        if (mList.get(position).getOrder_state().equals(1)) {
                            Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (mList.get(position).getOrder_state().equals(2)) {
                            Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (mList.get(position).getOrder_state().equals(3)) {
                            Intent intent = new Intent(getActivity(), ReleaseAppraiseActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);

                        } else if (mList.get(position).getOrder_state().equals(4)) {
                            // The order is captured before the asynchronous call. When the reply
                            // arrives, the list may have been refreshed or shifted, so the row is
                            // found again by order id rather than by the old position.
                            final MyOrderModel deletedOrder = mList.get(position);
                            remoteService.deletemyorder(deletedOrder.getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp rsp) {
                                            // The row is removed and the toast shown only when the
                                            // reply reports success. A false success flag changes
                                            // nothing and shows nothing, and a transport or server
                                            // error goes to onError.
                                            if (rsp.getSuccess()) {
                                                mList.iterator();
                                                // Linear scan that stops at the first row whose
                                                // order id equals the deleted one. If a refresh
                                                // already dropped it, nothing is removed, but the
                                                // list is still redrawn.
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (deletedOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                ToastUtil.showToast(getActivity(), "删除订单成功");
                                                // Redraws the whole list, because a single-item
                                                // notify would need the removed index, which the
                                                // loop does not keep.
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String s) {
                                            // The error text from the observer is appended to the
                                            // failure message.
                                            ToastUtil.showToast(getActivity(), "删除订单失败" + s);
                                        }

                                        @Override
                                        public void onFinish() {
                                        }
                                    });
                        } else if (mList.get(position).getOrder_state().equals(5)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        }
                } else if (id == R.id.tv_no) {
                        // order_state is read once for the whole tv_no branch. State 1 cancels via
                        // deletemyorder, 2 confirms receipt, 3 and 8 delete after a dialog, 6
                        // calls deletemyorder, and 7 opens ApplyRefund. Every other state,
                        // including 4 and 5, falls through to the buy-again request at the end.
                        Integer order_state = mList.get(position).getOrder_state();
                        if (order_state.equals(1)) {
                            // Same capture-then-match-by-id pattern as the tv_go delete. The
                            // request sent is deletemyorder, and on success the row is dropped
                            // from the list.
                            final MyOrderModel cancelledOrder = mList.get(position);
                            remoteService.deletemyorder(cancelledOrder.getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp rsp) {
                                            if (rsp.getSuccess()) {
                                                ToastUtil.showToast(getActivity(), "取消订单成功");
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (cancelledOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String s) {
                                            ToastUtil.showToast(getActivity(), "取消订单失败" + s);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });

                        } else if (order_state.equals(2)) {
                            final MyOrderModel confirmed = mList.get(position);
                            // confirmorder marks the order as received. On success the row leaves
                            // this list, and the next refresh brings it back with its new state.
                            remoteService.confirmorder(confirmed.getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp rsp) {
                                            if (rsp.getSuccess()) {
                                                ToastUtil.showToast(getActivity(), "确认收货成功");
                                                // The confirmed order is looked up by order id, as in
                                                // the other branches, and the first match is removed.
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (confirmed.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(i);
                                                        break;
                                                    }
                                                }
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String s) {
                                            ToastUtil.showToast(getActivity(), "确认失败" + s);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                        } else if (order_state.equals(3)) {
                            //删除订单
                            final MyOrderModel deletedOrder = mList.get(position);
                            // Delete confirmation dialog. The ok and cancel views are looked up
                            // only after show(), and each tap on tv_no creates a new dialog.
                            final DeletDialog deletDialog = new DeletDialog(getActivity());
                            deletDialog.show();
                            TextView ok = (TextView) deletDialog.findViewById(R.id.ok);
                            TextView cancel = (TextView) deletDialog.findViewById(R.id.cancel);
                            // ok sends the delete request and leaves the dialog open until the
                            // reply. onError dismisses it, and so does a successful removal. A
                            // reply whose success flag is false leaves it showing.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    remoteService.deletemyorder(deletedOrder.getOrder_id())
                                            .compose(SchedulerHelper.compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onResponse(BaseRsp rsp) {
                                                    if (rsp.getSuccess()) {
                                                        ToastUtil.showToast(getActivity(), "删除订单成功");
                                                        for (int i = 0; i < mList.size(); i++) {
                                                            if (deletedOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                                mList.remove(mList.get(i));
                                                                break;
                                                            }
                                                        }
                                                        itemOrderAdapter.notifyDataSetChanged();
                                                        deletDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(String s) {
                                                    ToastUtil.showToast(getActivity(), "删除订单失败" + s);
                                                    deletDialog.dismiss();
                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });
                                }
                            });
                            // cancel only closes the dialog; no request is made and the list is
                            // untouched.
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deletDialog.dismiss();

                                }
                            });

                        } else if (order_state.equals(6)) {
                            final MyOrderModel cancelledOrder = mList.get(position);
                            // State 6 on tv_no also goes through deletemyorder, and a successful
                            // reply removes the row by order id just like the other branches.
                            remoteService.deletemyorder(cancelledOrder.getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp rsp) {
                                            if (rsp.getSuccess()) {
                                                ToastUtil.showToast(getActivity(), "取消订单成功");
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (cancelledOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String s) {
                                            ToastUtil.showToast(getActivity(), "取消订单失败" + s);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });


                        } else if (order_state.equals(7)) {
                            // State 7 opens the refund request screen with the raw order id.
                            Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (order_state.equals(8)) {
                            //删除订单
                            final MyOrderModel deletedOrder = mList.get(position);
                            // Same confirm-then-delete flow as state 3, with its own dialog
                            // instance and captured order.
                            final DeletDialog deletDialog = new DeletDialog(getActivity());
                            deletDialog.show();
                            TextView ok = (TextView) deletDialog.findViewById(R.id.ok);
                            TextView cancel = (TextView) deletDialog.findViewById(R.id.cancel);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    remoteService.deletemyorder(deletedOrder.getOrder_id())
                                            .compose(SchedulerHelper.compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onResponse(BaseRsp rsp) {
                                                    if (rsp.getSuccess()) {
                                                        ToastUtil.showToast(getActivity(), "删除订单成功");
                                                        for (int i = 0; i < mList.size(); i++) {
                                                            if (deletedOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                                mList.remove(mList.get(i));
                                                                break;
                                                            }
                                                        }
                                                        itemOrderAdapter.notifyDataSetChanged();
                                                        deletDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(String s) {
                                                    ToastUtil.showToast(getActivity(), "删除订单失败" + s);
                                                    deletDialog.dismiss();
                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deletDialog.dismiss();

                                }
                            });
                        } else {
                            //再次购买
                            MyOrderModel myOrderModel = mList.get(position);
                            // Buy again: the order id is sent as a String to saverestorder, which
                            // replies with the order's goods. The reply's success flag is not
                            // consulted; the outcome rests only on whether data is non-empty.
                            remoteService.saverestorder(String.valueOf(myOrderModel.getOrder_id()))
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp<List<AgainBuyModel>>>() {
                                        @Override
                                        public void onResponse(BaseRsp<List<AgainBuyModel>> rsp) {
                                            List<AgainBuyModel> data = rsp.getData();
                                            // A null or empty goods list shows a generic error
                                            // toast and opens nothing.
                                            if (data != null && data.size() > 0) {
                                                List<ShoppingCarModel> addcar = new ArrayList<>();
                                                // Each returned item becomes one ShoppingCarModel. A
                                                // field is copied only when it is non-null, or
                                                // non-empty for strings, so missing values keep
                                                // whatever ShoppingCarModel defaults to.
                                                for (AgainBuyModel model : data) {
                                                    ShoppingCarModel shoppingCarModel = new ShoppingCarModel();

                                                    if (model.getCar_count() != null) {
                                                        shoppingCarModel.setCar_count(model.getCar_count());
                                                    }
                                                    if (!StringUtils.isEmpty(model.getGoods_name())) {
                                                        shoppingCarModel.setGoods_name(model.getGoods_name());
                                                    }
                                                    if (!StringUtils.isEmpty(model.getGoods_describe())) {
                                                        shoppingCarModel.setGoods_describe(model.getGoods_describe());
                                                    }
                                                    if (!StringUtils.isEmpty(model.getGoods_head_picture())) {
                                                        shoppingCarModel.setGoods_head_picture(model.getGoods_head_picture());
                                                    }
                                                    if (model.getGoods_id() != null) {
                                                        shoppingCarModel.setGoods_id(model.getGoods_id());
                                                    }
                                                    if (model.getGoods_logistics() != null) {
                                                        // goods_logistics is stored on the cart model as a
                                                        // String, so it is converted with String.valueOf
                                                        // here.
                                                        shoppingCarModel.setGoods_logistics(String.valueOf(model.getGoods_logistics()));
                                                    }
                                                    if (model.getGoods_price() != null) {
                                                        shoppingCarModel.setGoods_price(model.getGoods_price());
                                                    }
                                                    if (model.getGoods_type() != null) {
                                                        shoppingCarModel.setGoods_type(model.getGoods_type());
                                                    }
                                                    if (model.getOriginal_price() != null) {
                                                        shoppingCarModel.setOriginal_price(model.getOriginal_price());
                                                    }
                                                    if (!StringUtils.isEmpty(model.getParent_specifications_name())) {
                                                        // The parent specification name and id are copied
                                                        // into the cart model's specifications_parent_*
                                                        // fields, which have different names from the source
                                                        // getters.
                                                        shoppingCarModel.setSpecifications_parent_name(model.getParent_specifications_name());
                                                    }
                                                    if (model.getParent_specifications_id() != null) {
                                                        shoppingCarModel.setSpecifications_parent_id(model.getParent_specifications_id());
                                                    }
                                                    if (!StringUtils.isEmpty(model.getSpecifications_name())) {
                                                        shoppingCarModel.setSpecifications_name(model.getSpecifications_name());
                                                    }
                                                    if (model.getSpecifications_id() != null) {
                                                        shoppingCarModel.setSpecifications_id(model.getSpecifications_id());
                                                    }

                                                    if (model.getId() != null) {
                                                        shoppingCarModel.setId(model.getId());
                                                    }


                                                    addcar.add(shoppingCarModel);

                                                }
                                                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                                                // The cast selects the putExtra(String,
                                                // Serializable) overload; ArrayList implements
                                                // Serializable. The cart list is passed under the
                                                // key "car".
                                                intent.putExtra("car", (Serializable) addcar);
                                                startActivity(intent);
                                            } else {
                                                ToastUtil.showToast(getActivity(), "出错了");
                                            }
                                        }


                                        @Override
                                        public void onError(String s) {
                                            ToastUtil.showToast(getActivity(), "再次购买出错了" + s);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });

                        }
                } else if (id == R.id.tv_refund) {
                        // tv_refund: state 5 opens the audit screen, 6 or 7 the refund status
                        // screen, and any other state the refund request screen. Only the first
                        // two send the order id converted to a String. The last sends
                        // getOrder_id() unchanged, so the extra's type depends on the branch.
                        if (mList.get(position).getOrder_state().equals(5)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else if (mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        }
                }

            }
        });

        // The adapter is attached after both click listeners are set, so the first rows drawn
        // already respond to taps.
        rvOrder.setAdapter(itemOrderAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 0 and replaces the current rows.
                refresh();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends the next page to the current rows.
                loadMore();
            }
        });

    }

    /**
     * Reloads the first page. The old rows are cleared only inside onResponse, so they stay
     * visible while the request runs and are kept as they are if it fails.
     */
    private void refresh() {
        // pageNo is reset before the request, so a later loadMore continues from page 1 even if
        // this request fails.
        pageNo = 0;
        remoteService.getMyOrder("", "", String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> rsp) {
                        // The list is cleared even when data is null, so an empty or missing page
                        // leaves an empty list.
                        mList.clear();
                        List<MyOrderModel> data = rsp.getData();
                        if (data != null && data.size() > 0) {
                            for (MyOrderModel model : data) {
                                mList.add(model);
                            }
                        }
                        // The spinner is stopped on success here and on failure in onError, so the
                        // refresh gesture can always end.
                        smartRefreshLayout.finishRefresh();

                        itemOrderAdapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onError(String s) {
                        ToastUtil.showToast(getActivity(), "出错了" + s);

                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches the page after pageNo and appends it. pageNo is raised first and undone when nothing
     * new arrives, so it always names the last page actually loaded.
     */
    private void loadMore() {
        pageNo++;
        remoteService.getMyOrder("", "", String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> rsp) {
                        List<MyOrderModel> data = rsp.getData();
                        // Rows are appended in server order after the existing rows. No duplicate
                        // check is made against rows already in the list.
                        if (data != null && data.size() > 0) {
                            for (MyOrderModel model : data) {
                                mList.add(model);
                            }
                        } else {
                            // An empty page means no more data; stepping back lets a later
                            // load-more ask for the same page again. Example: pageNo 3 becomes 4,
                            // the page is empty, and pageNo returns to 3.
                            pageNo--;
                        }
                        smartRefreshLayout.finishLoadMore();
                        itemOrderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.showToast(getActivity(), "出错了" + s);
                        // A failed request also rolls pageNo back, so a retry asks for the page
                        // that failed, not the one after it.
                        pageNo--;

                        smartRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    @Override
    public int getContentLayout() {
        // Layout resource for this fragment's view.
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // remoteService must exist before initRecyclerView, because the handlers it registers and
        // the refresh() called from onResume all use it.
        remoteService = NetWork.remote(RemoteService.class);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 0 and discards any extra pages loaded earlier. This picks up
        // states changed on the pay, receive, appraise, refund or confirm screens opened from
        // here.
        refresh();
    }
}
