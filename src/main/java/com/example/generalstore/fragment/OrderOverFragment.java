/*
 * Shows the user's orders in a pull-to-refresh, paged list and routes taps on each order to a
 * screen chosen by its order state. Pages come from remoteService.getMyOrder with a fixed second
 * argument of "4" and a page size of ten. refresh reloads page 0 and replaces the list, while
 * loadMore appends the next page. mList is the list the adapter is built over, so refreshes,
 * appends and deletes change mList and then call notifyDataSetChanged. Row buttons can delete an
 * order, buy its goods again through ConfirmOrderActivity, or open a refund screen, and the list
 * reloads from page 0 each time the fragment resumes.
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
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;

public class OrderOverFragment extends BaseFragment {
    /**
     * Rows handed to the adapter in initRecyclerView; click callbacks index straight into it by
     * adapter position, so it must stay in step with what the adapter last displayed.
     */
    private List<MyOrderModel> mList = new ArrayList<>();
    /**
     * Zero-based index of the last page loaded. refresh resets it to 0 and loadMore advances it,
     * stepping back when a page comes back empty or fails so the next load retries the same
     * number.
     */
    private Integer pageNo = 0;
    /**
     * Sent with both getMyOrder calls. loadMore never compares the returned count with it, so
     * paging stops advancing only when a page comes back empty.
     */
    private Integer pageSize = 10;
    /**
     * Filled by OrderOverFragment_ViewBinding from R.id.rv_order; ButterKnife assigns these fields
     * directly, so they cannot be private.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Drives both pull-to-refresh and load-more; each request ends with the matching finishRefresh
     * or finishLoadMore call to stop the indicator.
     */
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created over mList in initRecyclerView; refresh, loadMore and the delete callbacks call
     * notifyDataSetChanged on it, so it must exist before any request returns.
     */
    private ItemOrderAdapter itemOrderAdapter;
    /**
     * Created in initWidget; it must be set before refresh, loadMore or any row action runs.
     */
    RemoteService remoteService;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Created before initRecyclerView, whose listeners call into remoteService.
        remoteService = NetWork.remote(RemoteService.class);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Reloads page 0 and replaces mList with it. On success mList is cleared first, so a null or
     * empty data list leaves the screen empty. On error the old rows stay and only a toast is
     * shown, and both paths stop the refresh indicator.
     */
    private void refresh() {
        //刷新就只查询第一页
        pageNo = 0;
        // The empty first argument and "4" are sent the same way by loadMore, so both paths read
        // the same listing and differ only in page number.
        remoteService.getMyOrder("", "4", String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> listBaseRsp) {
                        mList.clear();
                        List<MyOrderModel> myOrderModelList = listBaseRsp.getData();
                        if (myOrderModelList != null && myOrderModelList.size() > 0) {
                            for (MyOrderModel myOrderModel : myOrderModelList) {
                                mList.add(myOrderModel);
                            }
                        }
                        smartRefreshLayout.finishRefresh();
                        itemOrderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.showToast(getActivity(), "出错了" + e);
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Builds the adapter over mList and attaches three kinds of listener: whole-row taps, taps on
     * the tv_go, tv_no and tv_refund child views, and the refresh and load-more gestures.
     */
    private void initRecyclerView() {
        itemOrderAdapter = new ItemOrderAdapter(R.layout.item_all_order, mList);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(itemOrderAdapter);
        // A whole-row tap opens a screen picked by order state: 1 WaitPayActivity, 2
        // WaitReceiveActivity, 3 WaitAppraiseActivity, 4 OrderOverActivity, 5
        // ApplyRefundAuditActivity, 6 or 7 ApplyRefundStateActivity, each given the order id under
        // "orderId". Any other state does nothing.
        itemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getOrder_state returns an Integer, so equals(1) compares values against a boxed
                // 1 rather than by reference.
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
                    Intent intent = new Intent(getActivity(), OrderOverActivity.class);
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
        // Fires only for child views that ItemOrderAdapter registers as clickable; the view id
        // picks the action.
        itemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The main button opens the same screens as a row tap for states 1, 2, 3, 5, 6
                    // and 7. For state 4 it deletes the order on the server straight away, with no
                    // confirmation dialog.
                    case R.id.tv_go:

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
                            // The model is captured before the request because the position may
                            // point at another row by the time the response arrives, so the
                            // removal below matches by order id instead.
                            final MyOrderModel deleteModel = mList.get(position);
                            remoteService.deletemyorder(deleteModel.getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp baseRsp) {
                                            // Only a success flag changes the list; a response
                                            // with getSuccess false does nothing and shows no
                                            // message.
                                            if (baseRsp.getSuccess()) {
                                                Iterator<MyOrderModel> myOrderModelIterator = mList.iterator();
                                                for (int i = 0; i < mList.size(); i++) {
                                                    // Removes the first entry whose order id equals that
                                                    // of the deleted order, then stops.
                                                    if (deleteModel.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                // Shown after any successful delete, even when no
                                                // row matched, for example when a refresh has
                                                // already dropped the order.
                                                ToastUtil.showToast(getActivity(), "删除订单成功");
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String e) {
                                            ToastUtil.showToast(getActivity(), "删除订单失败" + e);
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
                    // The secondary button asks for confirmation and deletes in state 3, does
                    // nothing in states 1 and 2, and starts a repeat purchase in any other state.
                    case R.id.tv_no:
                        Integer ngtate = mList.get(position).getOrder_state();
                        if (ngtate.equals(3)) {
                            //删除订单
                            final MyOrderModel deleteModel = mList.get(position);
                            final DeletDialog dialog = new DeletDialog(getActivity());
                            dialog.show();
                            TextView ok = dialog.findViewById(R.id.ok);
                            TextView cancel = dialog.findViewById(R.id.cancel);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The delete is sent only when ok is tapped. The dialog stays
                                    // open until the response and closes on success or error,
                                    // while a response with getSuccess false leaves it open.
                                    remoteService.deletemyorder(deleteModel.getOrder_id())
                                            .compose(SchedulerHelper.compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onResponse(BaseRsp baseRsp) {
                                                    if (baseRsp.getSuccess()) {
                                                        for (int i = 0; i < mList.size(); i++) {
                                                            if (deleteModel.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                                mList.remove(mList.get(i));
                                                                break;
                                                            }
                                                        }
                                                        ToastUtil.showToast(getActivity(), "删除订单成功");
                                                        itemOrderAdapter.notifyDataSetChanged();
                                                        dialog.dismiss();

                                                    }
                                                }

                                                @Override
                                                public void onError(String e) {
                                                    ToastUtil.showToast(getActivity(), "删除订单失败" + e);
                                                    dialog.dismiss();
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
                                    // Cancel only closes the dialog; no request has been sent at
                                    // that point.
                                    dialog.dismiss();
                                }
                            });


                        } else if (!ngtate.equals(1) && !ngtate.equals(2)) {
                            //再次购买：把订单商品转成购物车商品后去确认订单
                            MyOrderModel orderModel = mList.get(position);
                            // The order id is sent as a string, and the response carries the
                            // order's goods as AgainBuyModel entries.
                            remoteService.saverestorder(String.valueOf(orderModel.getOrder_id()))
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp<List<AgainBuyModel>>>() {
                                        @Override
                                        public void onResponse(BaseRsp<List<AgainBuyModel>> listBaseRsp) {
                                            List<AgainBuyModel> againBuyModelList = listBaseRsp.getData();
                                            // A null or empty goods list is treated as an error
                                            // and shows a toast instead of opening
                                            // ConfirmOrderActivity.
                                            if (againBuyModelList != null && againBuyModelList.size() > 0) {
                                                List<ShoppingCarModel> carList = new ArrayList<>();
                                                for (AgainBuyModel againBuyModel : againBuyModelList) {
                                                    // Each field is copied only when present: null
                                                    // values and strings that StringUtils.isEmpty
                                                    // reports as empty leave the new ShoppingCarModel's
                                                    // defaults untouched. goods_logistics is converted
                                                    // to a String, and the parent specification name and
                                                    // id go into the specifications_parent setters.
                                                    ShoppingCarModel carModel = new ShoppingCarModel();
                                                    if (againBuyModel.getCar_count() != null) {
                                                        carModel.setCar_count(againBuyModel.getCar_count());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getGoods_name())) {
                                                        carModel.setGoods_name(againBuyModel.getGoods_name());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getGoods_describe())) {
                                                        carModel.setGoods_describe(againBuyModel.getGoods_describe());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getGoods_head_picture())) {
                                                        carModel.setGoods_head_picture(againBuyModel.getGoods_head_picture());
                                                    }
                                                    if (againBuyModel.getGoods_id() != null) {
                                                        carModel.setGoods_id(againBuyModel.getGoods_id());
                                                    }
                                                    if (againBuyModel.getGoods_logistics() != null) {
                                                        carModel.setGoods_logistics(String.valueOf(againBuyModel.getGoods_logistics()));
                                                    }
                                                    if (againBuyModel.getGoods_price() != null) {
                                                        carModel.setGoods_price(againBuyModel.getGoods_price());
                                                    }
                                                    if (againBuyModel.getGoods_type() != null) {
                                                        carModel.setGoods_type(againBuyModel.getGoods_type());
                                                    }
                                                    if (againBuyModel.getOriginal_price() != null) {
                                                        carModel.setOriginal_price(againBuyModel.getOriginal_price());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getParent_specifications_name())) {
                                                        carModel.setSpecifications_parent_name(againBuyModel.getParent_specifications_name());
                                                    }
                                                    if (againBuyModel.getParent_specifications_id() != null) {
                                                        carModel.setSpecifications_parent_id(againBuyModel.getParent_specifications_id());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getSpecifications_name())) {
                                                        carModel.setSpecifications_name(againBuyModel.getSpecifications_name());
                                                    }
                                                    if (againBuyModel.getSpecifications_id() != null) {
                                                        carModel.setSpecifications_id(againBuyModel.getSpecifications_id());
                                                    }
                                                    if (againBuyModel.getId() != null) {
                                                        carModel.setId(againBuyModel.getId());
                                                    }
                                                    // Every returned entry yields one cart row, even
                                                    // when all of its fields were missing.
                                                    carList.add(carModel);
                                                }
                                                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                                                // The cast lets the list travel as a Serializable
                                                // extra under "car". ArrayList is Serializable, so
                                                // writing it into the Intent also needs
                                                // ShoppingCarModel to be serializable.
                                                intent.putExtra("car", (Serializable) carList);
                                                startActivity(intent);
                                            } else {
                                                ToastUtil.showToast(getActivity(), "出错了");
                                            }
                                        }

                                        @Override
                                        public void onError(String e) {
                                            ToastUtil.showToast(getActivity(), "再次购买出错了" + e);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                        }
                        break;
                    //申请售后
                    case R.id.tv_refund:
                        //获得的状态 ,判断下一个状态

                        if (mList.get(position).getOrder_state().equals(5)) {
                            // State 5 reopens the audit screen, 6 or 7 the refund status screen,
                            // and every other state, including 1 to 4, starts a new application in
                            // ApplyRefundActivity. These branches pass the id through
                            // String.valueOf, so the receiving screens read it as a String extra.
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
        // Pull-down reloads from page 0; pull-up asks for the page after pageNo.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Appends the next page. pageNo is advanced before the request and stepped back if the page is
     * empty or the call fails, so a retry asks for the same page. For example, after refresh
     * pageNo is 0 and loadMore asks for 1; if page 1 is empty, pageNo returns to 0 and the next
     * pull asks for 1 again. finishLoadMore runs in both callbacks.
     */
    private void loadMore() {
        pageNo = pageNo + 1;
        remoteService.getMyOrder("", "4", String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> listBaseRsp) {

                        List<MyOrderModel> myOrderModelList = listBaseRsp.getData();
                        if (myOrderModelList != null && myOrderModelList.size() > 0) {
                            for (MyOrderModel myOrderModel : myOrderModelList) {
                                mList.add(myOrderModel);
                            }
                            itemOrderAdapter.notifyDataSetChanged();
                        } else {
                            // No more rows, so the advance is undone and pageNo stays at the last
                            // page that had data.
                            pageNo--;
                        }
                        smartRefreshLayout.finishLoadMore();


                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.showToast(getActivity(), "出错了" + e);
                        // The failed page is undone so that the next pull retries it.
                        pageNo--;
                        smartRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }




    /**
     * Reloads page 0 whenever the fragment resumes, so returning from the screens started here
     * shows the server's current list.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Layout id used by BaseFragment; it must contain rv_order and samrt_refresh for the required
     * bindings to succeed.
     */
    @Override
    public int getContentLayout() {
        return R.layout.fragment_all_order;
    }
}
