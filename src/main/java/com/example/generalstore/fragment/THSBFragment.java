/*
 * Shows a paged, pull-to-refresh list of the user's orders from RemoteService.getMyOrder. Taps are
 * routed by each order's numeric state to detail, refund or confirm-order screens, or to delete,
 * cancel and buy-again requests. mList is the one list shared by the adapter and every callback:
 * refresh replaces it, loadMore appends to it, and the delete and cancel responses remove from it,
 * each followed by notifyDataSetChanged. initWidget must run before any request, since it creates
 * remoteService and the adapter. onResume then calls refresh, so the list reloads whenever the
 * fragment comes back to the foreground.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.activity.ApplyRefundActivity;
import com.example.generalstore.activity.ApplyRefundAuditActivity;
import com.example.generalstore.activity.ApplyRefundStateActivity;
import com.example.generalstore.activity.ConfirmOrderActivity;
import com.example.generalstore.activity.FindActivity;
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
 * rvOrder and smartRefreshLayout are bound by view id, so the layout named by getContentLayout
 * must contain both ids.
 */
public class THSBFragment extends BaseFragment {


    /**
     * Created in initWidget and null until then, so refresh, loadMore and every click handler
     * depend on initWidget having run first.
     */
    RemoteService remoteService;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Handed to ItemOrderAdapter by reference, so changes here show only after
     * notifyDataSetChanged. The position in each click callback indexes into this list.
     */
    private List<MyOrderModel> mList = new ArrayList<>();
    /**
     * Zero-based index of the last page loaded. loadMore advances it before requesting and steps
     * it back when the page comes back empty or fails.
     */
    private Integer pageNo = 0;
    /**
     * Rows requested per page, sent to getMyOrder as a string.
     */
    private Integer pageSize = 10;

    /**
     * Adds nothing to the base behaviour; the first load happens in onResume through refresh.
     */
    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Reloads page 0 and replaces the whole list. mList is cleared only inside onResponse, so the
     * old rows stay visible while the request is in flight and stay unchanged if it fails.
     */
    private void refresh() {
        pageNo = 0;
        // The first two arguments are fixed and shared with loadMore; only the page number differs
        // between the two calls.
        remoteService.getMyOrder("", "7", String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> data) {
                        mList.clear();
                        List<MyOrderModel> orderData = data.getData();
                        // A null or empty page leaves mList empty, and the adapter is still
                        // notified, so the old rows disappear.
                        if (orderData != null && orderData.size() > 0) {
                            for (MyOrderModel orderModel : orderData
                            ) {
                                mList.add(orderModel);
                            }
                        }
                        itemOrderAdapter.notifyDataSetChanged();
                        // Called on both success and error so the pull-to-refresh header leaves
                        // its refreshing state.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        // The error message is appended to the toast text, and mList keeps its
                        // previous rows.
                        ToastUtil.showToast(getActivity(), "出错了" + msg);
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Every request in the fragment goes through this instance, so it is created before the
        // listeners that can trigger requests are attached.
        remoteService = NetWork.remote(RemoteService.class);
        initRecyclerView();
    }

    /**
     * Assigned in initRecyclerView and read by every response callback to redraw after mList
     * changes.
     */
    private ItemOrderAdapter itemOrderAdapter;

    /**
     * Binds the adapter to mList, adds item and child click handlers that branch on order state,
     * and attaches the refresh and load-more listeners.
     */
    private void initRecyclerView() {

        itemOrderAdapter = new ItemOrderAdapter(R.layout.item_all_order, mList);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(itemOrderAdapter);
        itemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row tap maps state to a screen: 1 WaitPayActivity, 2 WaitReceiveActivity, 3
                // WaitAppraiseActivity, 4 FindActivity, 5 ApplyRefundAuditActivity, and 6 or 7
                // ApplyRefundStateActivity. Any other state does nothing. The order id goes in the
                // orderId extra in its own type.
                if (mList.get(position).getOrder_state().equals(1)) {
                    Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(2)) {
                    Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(3)) {
                    Intent intent = new Intent(getActivity(), WaitAppraiseActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(4)) {
                    Intent intent = new Intent(getActivity(), FindActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(5)) {
                    Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7)) {
                    Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                }
            }
        });
        // Child clicks are told apart by view id. tv_go, tv_no and tv_refund each apply a
        // different state table to the same row.
        itemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_go:
                        // tv_go matches the row tap for states 1, 2, 3, 5, 6 and 7. For state 4 it
                        // deletes the order at once instead of opening FindActivity.
                        Integer state = mList.get(position).getOrder_state();
                        if (state.equals(1)) {
                            Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (state.equals(2)) {
                            Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (state.equals(3)) {
                            Intent intent = new Intent(getActivity(), WaitAppraiseActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (state.equals(4)) {
                            // The model is kept so the response can find the row by order id
                            // rather than by position. The position may point at a different row
                            // once mList has been refreshed or shortened in the meantime.
                            final MyOrderModel deleteModel = mList.get(position);
                            // Sent without a confirmation dialog, unlike the tv_no delete for
                            // state 3.
                            remoteService.deletemyorder(mList.get(position).getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp data) {
                                            // Only a success flag removes the row. An unsuccessful
                                            // response shows no toast and leaves the list as it
                                            // was.
                                            if (data.getSuccess()) {
                                                mList.iterator();
                                                // Removes only the first row whose id matches. If a
                                                // refresh has already dropped that row, nothing is
                                                // removed, but the toast and the redraw still run.
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (deleteModel.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                ToastUtil.showToast(getActivity(), "删除订单成功");
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.showToast(getActivity(), "删除订单失败" + msg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                        } else if (state.equals(5)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (state.equals(6) || state.equals(7)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_no:
                        // tv_no branches as follows: states 1 and 2 do nothing; 3 asks for
                        // confirmation, then deletes; 6 sends the same delete request with cancel
                        // messages; 7 opens ApplyRefundActivity; every other state, including 4
                        // and 5, buys the order again.
                        Integer state1 = mList.get(position).getOrder_state();
                        if (state1.equals(1) || state1.equals(2)) {
                        } else if (state1.equals(3)) {
                            final MyOrderModel deleteModel = mList.get(position);
                            //删除订单
                            DeletDialog deletDialog = new DeletDialog(getActivity());
                            deletDialog.show();
                            TextView ok = deletDialog.findViewById(R.id.ok);
                            TextView cancel = deletDialog.findViewById(R.id.cancel);
                            // The request is sent only when ok is pressed. deleteModel is captured
                            // before that, so the later response matches the row by id.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    remoteService.deletemyorder(deleteModel.getOrder_id())
                                            .compose(SchedulerHelper.compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onResponse(BaseRsp data) {
                                                    if (data.getSuccess()) {
                                                        for (int i = 0; i < mList.size(); i++) {
                                                            if (deleteModel.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                                mList.remove(mList.get(i));
                                                                break;
                                                            }
                                                        }
                                                        ToastUtil.showToast(getActivity(), "删除订单成功");
                                                        itemOrderAdapter.notifyDataSetChanged();
                                                        // The dialog is dismissed only once the request
                                                        // returns, so it stays on screen while the delete is
                                                        // in flight.
                                                        deletDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    ToastUtil.showToast(getActivity(), "删除订单失败" + msg);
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
                                public void onClick(View view) {
                                    // Cancel only closes the dialog; no request is sent.
                                    deletDialog.dismiss();
                                }
                            });
                        } else if (state1.equals(6)) {
                            // Uses deletemyorder like the delete paths; only the toast texts
                            // differ, and the row is removed by id on success.
                            final MyOrderModel cancelModel = mList.get(position);
                            //取消订单
                            remoteService.deletemyorder(mList.get(position).getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp data) {
                                            if (data.getSuccess()) {
                                                ToastUtil.showToast(getActivity(), "取消订单成功");
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (cancelModel.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.showToast(getActivity(), "取消订单失败" + msg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                        } else if (state1.equals(7)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);

                        } else {
                            // Buy again: asks saverestorder for the order's items and, when any
                            // come back, opens ConfirmOrderActivity with them as cart rows.
                            MyOrderModel initializeModel = mList.get(position);
                            //再次购买
                            remoteService.saverestorder(String.valueOf(initializeModel.getOrder_id()))
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp<List<AgainBuyModel>>>() {
                                        @Override
                                        public void onResponse(BaseRsp<List<AgainBuyModel>> data) {
                                            List<AgainBuyModel> listData = data.getData();

                                            // A null or empty item list shows a generic error
                                            // toast and opens nothing.
                                            if (listData != null && listData.size() > 0) {
                                                List<ShoppingCarModel> list = new ArrayList<>();
                                                for (AgainBuyModel agaBuy : listData
                                                        ) {
                                                    // Each AgainBuyModel becomes one ShoppingCarModel.
                                                    // Non-string fields are copied only when non-null,
                                                    // and string fields only when StringUtils.isEmpty
                                                    // says they are not empty, so missing values keep
                                                    // the ShoppingCarModel defaults.
                                                    ShoppingCarModel carModel = new ShoppingCarModel();
                                                    if (agaBuy.getCar_count() != null) {
                                                        carModel.setCar_count(agaBuy.getCar_count());
                                                    }
                                                    if (!StringUtils.isEmpty(agaBuy.getGoods_name())) {
                                                        carModel.setGoods_name(agaBuy.getGoods_name());
                                                    }
                                                    if (!StringUtils.isEmpty(agaBuy.getGoods_describe())) {
                                                        carModel.setGoods_describe(agaBuy.getGoods_describe());
                                                    }
                                                    if (!StringUtils.isEmpty(agaBuy.getGoods_head_picture())) {
                                                        carModel.setGoods_head_picture(agaBuy.getGoods_head_picture());
                                                    }
                                                    if (agaBuy.getGoods_id() != null) {
                                                        carModel.setGoods_id(agaBuy.getGoods_id());
                                                    }
                                                    if (agaBuy.getGoods_logistics() != null) {
                                                        // The cart model stores goods_logistics as text, so
                                                        // it is converted with String.valueOf.
                                                        carModel.setGoods_logistics(String.valueOf(agaBuy.getGoods_logistics()));
                                                    }
                                                    if (agaBuy.getGoods_price() != null) {
                                                        carModel.setGoods_price(agaBuy.getGoods_price());
                                                    }
                                                    if (agaBuy.getGoods_type() != null) {
                                                        carModel.setGoods_type(agaBuy.getGoods_type());
                                                    }
                                                    if (agaBuy.getOriginal_price() != null) {
                                                        carModel.setOriginal_price(agaBuy.getOriginal_price());
                                                    }
                                                    if (!StringUtils.isEmpty(agaBuy.getParent_specifications_name())) {
                                                        // The parent specification name and id are copied
                                                        // into setters named specifications_parent, so the
                                                        // word order differs between the two models.
                                                        carModel.setSpecifications_parent_name(agaBuy.getParent_specifications_name());
                                                    }
                                                    if (agaBuy.getParent_specifications_id() != null) {
                                                        carModel.setSpecifications_parent_id(agaBuy.getParent_specifications_id());
                                                    }
                                                    if (!StringUtils.isEmpty(agaBuy.getSpecifications_name())) {
                                                        carModel.setSpecifications_name(agaBuy.getSpecifications_name());
                                                    }
                                                    if (agaBuy.getSpecifications_id() != null) {
                                                        carModel.setSpecifications_id(agaBuy.getSpecifications_id());
                                                    }
                                                    if (agaBuy.getId() != null) {
                                                        carModel.setId(agaBuy.getId());
                                                    }
                                                    list.add(carModel);
                                                }
                                                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                                                // The whole list is passed as one Serializable extra
                                                // under the key car. ArrayList is serializable, and
                                                // its elements must be too for the intent to be
                                                // delivered.
                                                intent.putExtra("car", (Serializable) list);
                                                startActivity(intent);
                                            } else {
                                                ToastUtil.showToast(getActivity(), "出错了");
                                            }
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.showToast(getActivity(), "再次购买出错了" + msg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                        }
                        break;
                    case R.id.tv_refund:
                        // tv_refund: state 5 opens the audit screen, 6 and 7 open the refund state
                        // screen, and every other state opens the refund application. Unlike the
                        // other handlers, this one sends the order id as a String.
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
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        }
                        break;

                }
            }
        });
        rvOrder.setAdapter(itemOrderAdapter);
        // Pull-down reloads from page 0; pull-up fetches the next page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Appends the next page to mList. Example: after refresh, pageNo is 0; the first load-more
     * requests page 1, and if that returns no rows or fails, pageNo goes back to 0, so the next
     * pull asks for page 1 again.
     */
    private void loadMore() {
        pageNo = pageNo + 1;
        remoteService.getMyOrder("", "7", String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> data) {
                        List<MyOrderModel> orderData = data.getData();
                        if (orderData != null && orderData.size() > 0) {
                            for (MyOrderModel orderModel : orderData
                            ) {
                                mList.add(orderModel);
                            }
                            // The adapter is notified only when rows were actually appended.
                            itemOrderAdapter.notifyDataSetChanged();
                        } else {
                            pageNo = pageNo - 1;
                        }
                        // Runs on every response, empty or not, so the footer always leaves its
                        // loading state.
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(getActivity(), "出错了" + msg);
                        // Steps back the page advanced at the start, so the failed page is
                        // requested again on the next pull.
                        pageNo = pageNo - 1;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Reloads from page 0 on every resume, including the first display and the return from any
     * screen opened above, so state changes made there show in the list. Any pages loaded beyond
     * the first are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * This layout must contain rv_order and samrt_refresh, or the view binding fails.
     */
    @Override
    public int getContentLayout() {
        return R.layout.fragment_all_order;
    }


}
