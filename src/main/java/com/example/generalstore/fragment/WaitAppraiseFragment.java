/*
 * Shows a paged list of orders fetched from remoteService.getMyOrder with "3" as the state
 * argument. Pulling down reloads page 0, pulling up appends the next page, and tapping a row or
 * one of its buttons routes by order_state to another screen or deletes the order. mList is the
 * list handed to ItemOrderAdapter, and every change to it is followed by notifyDataSetChanged.
 * refresh and loadMore need remoteService, rvOrder and smartRefreshLayout to be set. onResume
 * calls refresh, so the list reloads from page 0 each time the fragment resumes.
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
import com.example.generalstore.activity.FindActivity;
import com.example.generalstore.activity.ReleaseAppraiseActivity;
import com.example.generalstore.activity.WaitAppraiseActivity;
import com.example.generalstore.activity.WaitPayActivity;
import com.example.generalstore.activity.WaitReceiveActivity;
import com.example.generalstore.adapter.ItemOrderAdapter;
import com.example.generalstore.app.BaseFragment;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.DeletDialog;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 待评价页面
 */
public class WaitAppraiseFragment extends BaseFragment {
    /**
     * Assigned by WaitAppraiseFragment_ViewBinding from R.id.rv_order and set back to null by its
     * unbind.
     */
    RecyclerView rvOrder;
    /**
     * Assigned by the binding from R.id.samrt_refresh; its pull-down gesture calls refresh and its
     * pull-up gesture calls loadMore.
     */
    SmartRefreshLayout smartRefreshLayout;

    private ItemOrderAdapter itemOrderAdapter;
    /**
     * Given to ItemOrderAdapter at construction; refresh, loadMore and both delete paths change it
     * in place and then notify the adapter.
     */
    private List<MyOrderModel> mList = new ArrayList<>();

    /**
     * Zero-based index of the last page appended. refresh resets it to 0, and loadMore keeps an
     * increment only when the page it asked for returned rows.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;

    RemoteService remoteService;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Both refresh and loadMore call methods on this service, so it must be assigned before
        // either runs.
        remoteService = NetWork.remote(RemoteService.class);
        // Calls methods on rvOrder and smartRefreshLayout, so those views must already be bound.
        initRecyclerView();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
    }

    /**
     * Description: 下拉刷新
     */
    private void refresh() {
        // Resetting to 0 means the next loadMore asks for page 1, not for a page after the rows
        // that were shown before.
        pageNo = 0;
        remoteService.getMyOrder("", "3", String.valueOf(pageNo), String.valueOf(pageSize)).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<MyOrderModel>> baseRsp) {
                // The list is cleared only when a response arrives, so after an error the previous
                // rows stay on screen.
                mList.clear();
                List<MyOrderModel> list = baseRsp.getData();
                // Null or empty data leaves mList empty, and the list then shows no rows.
                if (list != null && list.size() > 0) {
                    for (MyOrderModel order : list
                    ) {
                        mList.add(order);
                    }
                }
                // onError also finishes the refresh, so the pull-down indicator stops whether the
                // request succeeds or fails.
                smartRefreshLayout.finishRefresh();
                itemOrderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(getActivity(), "出错了" + msg);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Description:初始化RecyclerView
     */
    private void initRecyclerView() {
        // Each row uses the item_all_order layout.
        itemOrderAdapter = new ItemOrderAdapter(R.layout.item_all_order, mList);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));

        itemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap routes by order_state. State 1 opens WaitPayActivity, 2 opens
                // WaitReceiveActivity, 3 opens WaitAppraiseActivity, 4 opens FindActivity, 5 opens
                // ApplyRefundAuditActivity, and 6 or 7 opens ApplyRefundStateActivity. Any other
                // state does nothing. Each branch passes the order id under the key "orderId".
                if (mList.get(position).getOrder_state().equals(1)) {
                    //待付款
                    Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(2)) {
                    //待发货
                    Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(3)) {
                    //待评价
                    Intent intent = new Intent(getActivity(), WaitAppraiseActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(4)) {
                    //已完成
                    Intent intent = new Intent(getActivity(), FindActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(5)) {
                    //待审核
                    Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                } else if (mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7)) {
                    //待退款
                    //已退款
                    Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                }
            }
        });
        rvOrder.setAdapter(itemOrderAdapter);
        itemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // State 5 goes to the audit screen, 6 or 7 to the refund-state screen, and
                    // every other state to ApplyRefundActivity. Only this case wraps the id in
                    // String.valueOf, so the screens it opens receive "orderId" as a String extra.
                    case R.id.tv_refund:
                        if (mList.get(position).getOrder_state().equals(5)) {
                            //待审核
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else if (mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7)) {
                            //已退款
                            //待退款
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        } else {
                            //申请退款
                            Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        }
                        break;
                    // Differs from a row tap in two states: 3 opens ReleaseAppraiseActivity
                    // instead of WaitAppraiseActivity, and 4 deletes the order at once with no
                    // confirmation dialog.
                    case R.id.tv_go:
                        Integer order_state = mList.get(position).getOrder_state();
                        if (order_state.equals(1)) {
                            //待付款
                            Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (order_state.equals(2)) {
                            //待发货
                            Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (order_state.equals(3)) {
                            //待评价
                            Intent intent = new Intent(getActivity(), ReleaseAppraiseActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (order_state.equals(4)) {
                            //已完成
                            //删除订单
                            final MyOrderModel target = mList.get(position);
                            remoteService.deletemyorder(target.getOrder_id()).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp baseRsp) {
                                    // Rows are removed only when the server reports success; an
                                    // unsuccessful response changes nothing and shows no toast.
                                    if (baseRsp.getSuccess() == true) {
                                        for (MyOrderModel order : mList
                                        ) {
                                        }
                                        // Removes only the first row whose order id equals the
                                        // target's. The break ends the loop right after the
                                        // removal, so it never continues over shifted indices. If
                                        // a refresh has already dropped the row, nothing is
                                        // removed.
                                        for (int i = 0; i < mList.size(); i++) {
                                            if (target.getOrder_id().equals(mList.get(i).getOrder_id())) {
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
                        } else if (order_state.equals(5)) {
                            //待审核
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        } else if (order_state.equals(6) || order_state.equals(7)) {
                            //待退款
                            //已退款
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_no:
                        // Acts only for state 3. States 1 and 2 have empty branches, and other
                        // states fall through with no action.
                        Integer order_state1 = mList.get(position).getOrder_state();
                        if (order_state1.equals(1)) {
                            //待付款
                        } else if (order_state1.equals(2)) {
                            //待发货
                        } else if (order_state1.equals(3)) {
                            //待评价
                            final MyOrderModel target = mList.get(position);
                            // Deletion here waits for confirmation; the ok and cancel views are
                            // looked up after show().
                            final DeletDialog deletDialog = new DeletDialog(getActivity());
                            deletDialog.show();

                            TextView ok = (TextView) deletDialog.findViewById(R.id.ok);
                            TextView cancel = (TextView) deletDialog.findViewById(R.id.cancel);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //向服务器删除数据
                                    remoteService.deletemyorder(target.getOrder_id()).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp baseRsp) {
                                            // On success the dialog is dismissed only after the
                                            // row is removed and the adapter notified. If
                                            // getSuccess is false, the dialog stays open, whereas
                                            // onError always dismisses it.
                                            if (baseRsp.getSuccess()) {
                                                ToastUtil.showToast(getActivity(), "删除订单成功");
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (target.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                itemOrderAdapter.notifyDataSetChanged();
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
                                public void onClick(View v) {
                                    deletDialog.dismiss();
                                }
                            });
                        }
                        break;
                }
            }
        });

        // Pull-down replaces the list with page 0 via refresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Pull-up appends the next page via loadMore.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Description: 上拉加载
     */
    private void loadMore() {
        // Advances the page before requesting it. For example, after refresh pageNo is 0 and this
        // asks for page 1. An empty page or an error puts it back to 0, so the next pull-up asks
        // for page 1 again instead of skipping it.
        pageNo++;
        remoteService.getMyOrder("", "3", String.valueOf(pageNo), String.valueOf(pageSize)).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<MyOrderModel>> baseRsp) {
                List<MyOrderModel> list = baseRsp.getData();
                if (list != null && list.size() > 0) {
                    for (MyOrderModel all : list
                    ) {
                        mList.add(all);
                    }
                    // New rows go after the existing ones, so earlier pages stay in place.
                    itemOrderAdapter.notifyDataSetChanged();
                } else {
                    pageNo--;
                }

                // Called on every response, with or without rows, so the load-more indicator
                // always stops; onError does the same.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(getActivity(), "出错了" + msg);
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
        return R.layout.fragment_all_order;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches page 0 on each resume, so state changes made on the screens opened from this
        // list appear when the user returns.
        refresh();
    }
}
