/*
 * Shows a paged, pull-to-refresh list of the user's orders and lets each row open a screen or
 * delete the order, based on the row's order state. Every request to getMyOrder passes an empty
 * string and "1" as its first two arguments. mList is the one list the adapter displays. refresh
 * replaces its contents with page 0, loadMore appends later pages, and a successful delete removes
 * the matching entry, each followed by notifyDataSetChanged. refresh, the pull listeners and the
 * click handlers all use remoteService and itemOrderAdapter, which initWidget creates.
 */
package com.example.generalstore.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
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
import java.util.List;

import butterknife.BindView;

public class WaitPayFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private RemoteService remoteService;
    /**
     * Zero-based index of the last page requested. refresh sets it to 0, and loadMore raises it
     * before each request and lowers it again when nothing comes back.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    /**
     * The same instance is handed to the adapter, so it is only changed in place (clear, add,
     * remove), never reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<MyOrderModel> mList = new ArrayList<>();
    private ItemOrderAdapter itemOrderAdapter;
    @Override
    protected void initWidget(View contentView) {
        super.initWidget(contentView);
        // Must run before initRecyclerView, whose listeners and the refresh/loadMore calls use
        // this service.
        remoteService= NetWork.remote(RemoteService.class);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Reloads from the first page: resets the page counter, fetches page 0 and replaces the whole
     * list with the result.
     */
    private void refresh() {
        pageNo = 0;
        // The literal 0 matches the pageNo just reset, so a following loadMore asks for page 1.
        remoteService.getMyOrder("", "1", String.valueOf(0), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> response) {
                        List<MyOrderModel> list = response.getData();
                        // Cleared even when the response has no data, so an empty or null result
                        // leaves the list empty rather than stale.
                        mList.clear();
                        if (list != null && list.size() > 0) {
                            for (MyOrderModel myordercoupons : list) {
                                mList.add(myordercoupons);
                            }
                        }
                        itemOrderAdapter.notifyDataSetChanged();
                        // The refresh spinner is stopped here and in onError, so it ends whether
                        // the request succeeds or fails.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String error) {
                        // On error the current list is kept as it was.
                        ToastUtil.showToast(getActivity(),"出错了"+error);
                        smartRefreshLayout.finishRefresh();
                    }
                });

    }

    private void initRecyclerView() {
        // The adapter holds mList itself, which is why later edits to mList show after
        // notifyDataSetChanged.
        itemOrderAdapter = new ItemOrderAdapter(R.layout.item_all_order, mList);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(itemOrderAdapter);
        itemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Integer.equals with an autoboxed int compares values. States 1 to 5 each open
                // their own screen, 6 and 7 share the refund-state screen, and any other state
                // does nothing. The tapped order's id is passed as the "orderId" extra.
                if(mList.get(position).getOrder_state().equals(1)) {
                    Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(2)){
                    Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(3)){
                    Intent intent = new Intent(getActivity(), WaitAppraiseActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(4)){
                    Intent intent = new Intent(getActivity(), FindActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(5)){
                    Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(6)||mList.get(position).getOrder_state().equals(7)){
                    Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                    startActivity(intent);
                }
            }
        });

        // Handles taps on the buttons inside a row, told apart by view id: tv_go and tv_no. Taps
        // on other child views fall through the switch without effect.
        itemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_go:
                        // For tv_go, states 1, 2, 3, 5 and 6/7 open the same screens as a row tap,
                        // while state 4 deletes the order on the server instead of navigating.
                        Integer state=mList.get(position).getOrder_state();
                        if(state.equals(1))
                        {
                            //待付款去付款
                            Intent  intent=new Intent(getActivity(), WaitPayActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(state.equals(2)){
                            Intent  intent=new Intent(getActivity(), WaitReceiveActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(state.equals(3)){
                            Intent  intent=new Intent(getActivity(), WaitAppraiseActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(state.equals(4)){
                            // The model is captured now because the response arrives later, when
                            // positions may have shifted. Removal is therefore matched by order
                            // id, not by position.
                            final MyOrderModel tappedOrder = mList.get(position);
                            remoteService.deletemyorder(tappedOrder.getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onResponse(BaseRsp response) {
                                            // The list only changes when the server reports
                                            // success; a response with success false shows nothing
                                            // and leaves the row in place.
                                            if(response.getSuccess()){
                                                // Looks for the first entry whose order id matches
                                                // the tapped one, removes only that entry, and
                                                // stops.
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (tappedOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                ToastUtil.showToast(getActivity(),"删除订单成功");
                                                // Notified after the removal loop so the adapter
                                                // redraws without the deleted row; if no id matched,
                                                // the list is unchanged and the redraw is harmless.
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {
                                            ToastUtil.showToast(getActivity(),"删除订单失败"+error);
                                        }
                                    });
                        }else if(state.equals(5)){
                            Intent  intent=new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(state.equals(6)||state.equals(7)){
                            Intent  intent=new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_no:
                        // For tv_no, state 1 deletes the order at once, state 3 first asks for
                        // confirmation in a dialog, and every other state does nothing.
                        Integer state1=mList.get(position).getOrder_state();
                        if(state1.equals(1))
                        {
                            // Captured before the asynchronous call, as in the tv_go delete, so
                            // the matching below uses the tapped order's id.
                            final MyOrderModel tappedOrder = mList.get(position);
                            remoteService.deletemyorder(tappedOrder.getOrder_id())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onResponse(BaseRsp response) {
                                            if(response.getSuccess()){
                                                ToastUtil.showToast(getActivity(),"取消订单成功");
                                                // Example: if the tapped order sat at position 2 and
                                                // has id X, the loop finds the first entry with id X
                                                // and removes only that one, then breaks out.
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (tappedOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                itemOrderAdapter.notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {
                                            ToastUtil.showToast(getActivity(),"取消订单失败"+error);
                                        }
                                    });
                        }else if(state1.equals(3)){
                            // Captured outside the dialog listeners so the confirm handler deletes
                            // the order that was tapped, even if the list changes while the dialog
                            // is open.
                            final MyOrderModel tappedOrder = mList.get(position);
                            DeletDialog deletDialog = new DeletDialog(getActivity());
                            deletDialog.show();
                            // The ok and cancel views are looked up on the dialog after show() has
                            // been called.
                            TextView ok = deletDialog.findViewById(R.id.ok);
                            TextView cancel=deletDialog.findViewById(R.id.cancel);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The server request is only sent after the user confirms with
                                    // ok; cancel just closes the dialog.
                                    remoteService.deletemyorder(tappedOrder.getOrder_id())
                                            .compose(SchedulerHelper.compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onFinish() {

                                                }

                                                @Override
                                                public void onResponse(BaseRsp response) {
                                                    if(response.getSuccess()){
                                                        ToastUtil.showToast(getActivity(),"删除订单");
                                                        for (int i = 0; i < mList.size(); i++) {
                                                            if (tappedOrder.getOrder_id().equals(mList.get(i).getOrder_id())) {
                                                                mList.remove(mList.get(i));
                                                                break;
                                                            }
                                                        }
                                                        itemOrderAdapter.notifyDataSetChanged();
                                                        // The dialog closes after a successful delete or an
                                                        // error, but stays open when the server answers with
                                                        // success false.
                                                        deletDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(String error) {
                                                    ToastUtil.showToast(getActivity(),"取消订单失败"+error);
                                                    deletDialog.dismiss();
                                                }
                                            });
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deletDialog.dismiss();
                                }
                            });
                        }
                        break;
                }

            }
        });
        rvOrder.setAdapter(itemOrderAdapter);
        // Pull-down runs refresh and pull-up runs loadMore; both answer through the same mList and
        // adapter.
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
     * Fetches the next page and appends it to the end of mList.
     */
    private void loadMore() {
        // Raised before the request so the page number sent is one past the last loaded page.
        pageNo += 1;
        remoteService.getMyOrder("", "1", String.valueOf(pageNo), String.valueOf(pageSize))
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> response) {
                        List<MyOrderModel> list = response.getData();
                        if (list != null && list.size() > 0) {
                            for (MyOrderModel myordercoupons : list) {
                                mList.add(myordercoupons);
                            }
                            itemOrderAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page rolls the counter back. Example: pageNo is 2 and page
                            // 3 comes back empty, so pageNo returns to 2 and the next pull asks
                            // for page 3 again.
                            pageNo -= 1;
                        }
                        // The load-more spinner is stopped whether or not a page arrived.
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast(getActivity(),"出错了"+error);
                        // Rolled back on error for the same reason, so a failed page is retried on
                        // the next pull-up.
                        pageNo -= 1;
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Reloads from page 0 on every resume, so returning from an order screen shows current states.
     */
    public void onResume() {
        super.onResume();
        refresh();
    }
    @Override
    public int getContentLayout() {
        // The layout that holds rv_order and samrt_refresh, which the view binding looks up.
        return R.layout.fragment_all_order;
    }

}
