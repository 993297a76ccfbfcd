/*
 * Shows a paged, pull-to-refresh list of orders fetched with status "2" and routes taps on each
 * row to the screen that matches the order's state. refresh() reloads page 0 into mList, and
 * loadMore() appends the following pages. ItemOrderAdapter renders mList directly, so every change
 * to mList is followed by notifyDataSetChanged(). The row buttons act on one order through
 * RemoteService: they confirm receipt, delete an order, or open a payment, review or refund
 * screen. After a successful call, the matching row is removed from mList by order id. onResume()
 * reloads the list, so it is rebuilt each time the fragment comes back into view.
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
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;

public class WaitReceiveFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list shared with itemOrderAdapter; the adapter reads this same instance, so rows
     * change only by mutating it in place, never by reassigning the field.
     */
    private List<MyOrderModel> mList = new ArrayList<>();
    private ItemOrderAdapter itemOrderAdapter;
    RemoteService remoteService;
    /**
     * Zero-based page index sent to the server; refresh() resets it to 0, and loadMore() advances
     * it before each request and steps it back when nothing new arrives.
     */
    private Integer pageNo = 0;
    private Integer pageSize = 10;

    public WaitReceiveFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // refresh() and the button handlers dereference remoteService, so it must be assigned
        // before onResume() triggers the first load.
        remoteService = NetWork.remote(RemoteService.class);
        initRecyclerView();
    }

    /**
     * Requests page 0 with status "2" and an empty first argument, then replaces the whole list.
     * For example, if three orders come back, mList holds exactly those three, and any pages added
     * by loadMore() are dropped.
     */
    private void refresh() {
        pageNo = 0;
        remoteService.getMyOrder("","2",String.valueOf(pageNo),String.valueOf(pageSize))//按状态"2"查询订单
                .compose(SchedulerHelper.<BaseRsp<List<MyOrderModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> response) {
                        List<MyOrderModel> data = response.getData();
                        // The list is cleared even when data is null or empty, so a refresh that
                        // returns nothing leaves an empty screen rather than stale rows.
                        mList.clear();
                        if (data != null && data.size() > 0) {
                            for (MyOrderModel myOrderModel : data) {
                                mList.add(myOrderModel);
                            }

                        }
                        itemOrderAdapter.notifyDataSetChanged();
                        // finishRefresh() runs on both the success and error paths so the
                        // pull-to-refresh indicator always stops.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(getActivity(),"出错了" + msg);
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initRecyclerView() {
        // The adapter wraps mList itself, not a copy, which is why later add/remove calls on mList
        // show up after a notify.
        itemOrderAdapter = new ItemOrderAdapter(R.layout.item_all_order, mList);

        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(itemOrderAdapter);

        // A row tap opens a screen chosen by order_state and passes the order id as "orderId".
        // States 6 and 7 share the refund-state screen, and a state outside 1 to 7 does nothing.
        // For example, a row in state 2 opens WaitReceiveActivity.
        itemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.get(position).getOrder_state().equals(1)){
                    Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if (mList.get(position).getOrder_state().equals(2)){
                    Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if (mList.get(position).getOrder_state().equals(3)){
                    Intent intent = new Intent(getActivity(), WaitAppraiseActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if (mList.get(position).getOrder_state().equals(4)){
                    Intent intent = new Intent(getActivity(), FindActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if (mList.get(position).getOrder_state().equals(5)){
                    Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if (mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7)){
                    Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());//订单id
                    startActivity(intent);
                }
            }
        });

        // Handles the three buttons inside a row (tv_go, tv_no, tv_refund); each reads order_state
        // again from mList at the tapped position.
        itemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.tv_go:
                        Integer orderState = mList.get(position).getOrder_state();
                        if (orderState.equals(1)){//待付款
                            Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if (orderState.equals(2)){//待收货
                            // Unlike a whole-row tap in state 2, which opens WaitReceiveActivity,
                            // the tv_go button in state 2 opens FindActivity.
                            Intent intent = new Intent(getActivity(), FindActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if (orderState.equals(3)){//待评价
                            Intent intent = new Intent(getActivity(), WaitAppraiseActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if (orderState.equals(4)){//已完成
                            // The order is captured before the request so the callback can find
                            // its row by id rather than by position, since mList may be refreshed
                            // or reordered before the response arrives.
                            final MyOrderModel finishedOrder = mList.get(position);
                            remoteService.deletemyorder(finishedOrder.getOrder_id())
                                    .compose(SchedulerHelper.<BaseRsp>compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp response) {
                                            if (response.getSuccess()){
                                                Iterator<MyOrderModel> iterator = mList.iterator();
                                                // Removes only the first row whose order id matches.
                                                // If a refresh has already dropped that order,
                                                // nothing is removed, but the success toast still
                                                // shows.
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (finishedOrder.getOrder_id().equals(mList.get(i).getOrder_id())){
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                ToastUtil.showToast(getActivity(),"删除订单成功");
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.showToast(getActivity(),"删除订单失败" + msg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                        }else if (orderState.equals(5)){//申请退款审核中
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if (orderState.equals(6) || orderState.equals(7)){
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());//订单id
                            startActivity(intent);
                        }
                        break;
                    // tv_no does nothing in state 1, confirms receipt in state 2 and asks before
                    // deleting in state 3; any other state is ignored.
                    case R.id.tv_no:
                        Integer orderState1 = mList.get(position).getOrder_state();
                        if (orderState1.equals(1)){//待付款

                        }else if (orderState1.equals(2)){//待收货
                            // Confirming receipt moves the order out of status 2, so on success
                            // the row with this order id is dropped from this list.
                            final MyOrderModel receivedOrder = mList.get(position);
                            remoteService.confirmorder(receivedOrder.getOrder_id())
                                    .compose(SchedulerHelper.<BaseRsp>compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp response) {
                                            if (response.getSuccess()) {
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (receivedOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        // Here the row is removed by index, while the other
                                                        // handlers remove it by passing the element itself;
                                                        // both stop at the first id match.
                                                        mList.remove(i);
                                                        break;
                                                    }
                                                }
                                                ToastUtil.showToast(getActivity(),"确认收货成功");
                                            }
                                            // The adapter is notified whether or not the server
                                            // reported success; on failure mList is unchanged, so
                                            // the rows stay as they were.
                                            itemOrderAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.showToast(getActivity(),"确认失败" + msg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                            //确认收货
                        }else if (orderState1.equals(3)){//待评价
                            // The order is captured now because the delete request only runs
                            // later, when OK is tapped, and position may no longer point at this
                            // order by then.
                            final MyOrderModel deletedOrder = mList.get(position);
                            DeletDialog deletDialog = new DeletDialog(getActivity());
                            deletDialog.show();
                            //初始化单击
                            TextView ok = (TextView) deletDialog.findViewById(R.id.ok);
                            TextView cancel = (TextView) deletDialog.findViewById(R.id.cancel);
                            //点击删除按钮
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The request is sent only from the OK button, so closing the
                                    // dialog any other way leaves the order untouched.
                                    remoteService.deletemyorder(deletedOrder.getOrder_id())
                                            .compose(SchedulerHelper.<BaseRsp>compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onResponse(BaseRsp response) {
                                                    if (response.getSuccess()){
                                                        ToastUtil.showToast(getActivity(),"取消订单成功");
                                                        for (int i = 0; i < mList.size(); i++) {
                                                            if (deletedOrder.getOrder_id().equals(mList.get(i).getOrder_id())){
                                                                mList.remove(mList.get(i));
                                                                break;
                                                            }
                                                        }
                                                        itemOrderAdapter.notifyDataSetChanged();
                                                        // On success the dialog closes only after the row
                                                        // has been removed and the adapter notified.
                                                        deletDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    ToastUtil.showToast(getActivity(),"取消订单失败" + msg);
                                                    // On a network or server error the dialog is closed
                                                    // as well, and the list stays unchanged.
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
                                    // Cancel closes the dialog without sending any request.
                                    deletDialog.dismiss();
                                }
                            });

                        }
                        break;
                    // tv_refund opens the audit screen in state 5 and the refund-state screen in
                    // states 6 and 7. Every other state, 1 to 4 included, opens
                    // ApplyRefundActivity to start a new refund.
                    case R.id.tv_refund:
                        if (mList.get(position).getOrder_state().equals(5)){//审核中
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));//订单id
                            startActivity(intent);
                        }else if (mList.get(position).getOrder_state().equals(6) ||
                                mList.get(position).getOrder_state().equals(7)){
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));//订单id
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        // Pull-down reloads from page 0 through refresh(); pull-up appends the next page through
        // loadMore().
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
     * Advances pageNo before asking, and on a non-empty reply appends the rows without clearing.
     * For example, with pageNo at 0, the request is for page 1; if page 1 comes back empty, pageNo
     * returns to 0, so the next pull-up asks for page 1 again.
     */
    private void loadMore() {
        pageNo++;
        remoteService.getMyOrder("","2",String.valueOf(pageNo),String.valueOf(pageSize))//按状态"2"查询订单
                .compose(SchedulerHelper.<BaseRsp<List<MyOrderModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> response) {
                        List<MyOrderModel> data = response.getData();
                        if (data != null && data.size() > 0) {
                            for (MyOrderModel myOrderModel : data) {
                                mList.add(myOrderModel);
                            }

                            // The adapter is notified only when rows were appended, since an empty
                            // page leaves mList unchanged.
                            itemOrderAdapter.notifyDataSetChanged();
                        } else {
                            pageNo--;
                        }
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(getActivity(),"出错了" + msg);
                        smartRefreshLayout.finishLoadMore();
                        // The step back on error keeps a failed page from being skipped: the next
                        // pull-up requests the same page number.
                        pageNo--;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Reloads on every resume, so returning from any activity started above shows fresh data from
     * page 0 and discards pages added by loadMore().
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public int getContentLayout() {
        // Layout resource this fragment inflates; it must contain rv_order and samrt_refresh for
        // the @BindView fields.
        return R.layout.fragment_all_order;
    }
}
