/*
 * Shows a paged list of orders fetched from getMyOrder, which is called with "5" as its second
 * argument, and sends taps on each order to a screen or a server action chosen by the order's
 * state. initWidget creates the RemoteService and then wires the list, the click handlers and the
 * refresh and load-more listeners. onResume and pull-to-refresh call refresh, which replaces mList
 * with page 0, while load-more appends the next page. The click handlers read mList by adapter
 * position, so every change to mList is followed by notifyDataSetChanged. Delete and re-buy call
 * the server, and they change mList or open the order-confirm screen only after the response
 * arrives.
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
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;

/**
 * The binding class fills rvOrder and smartRefreshLayout from the layout that getContentLayout
 * returns.
 */
public class THZFragment extends BaseFragment {


    @BindView(R.id.rv_order)
    RecyclerView rvOrder;


    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initRecyclerView; the refresh and load-more callbacks call notifyDataSetChanged
     * on it, so it must exist before any request completes.
     */
    private ItemOrderAdapter itemOrderAdapter;
    /**
     * Rows shown by the adapter, in display order; click handlers use the clicked position as an
     * index into this list.
     */
    private List<MyOrderModel> mList = new ArrayList<>();
    RemoteService remoteService;
    /**
     * Zero-based index of the last page requested. refresh resets it to 0 and loadMore advances it
     * by one, stepping back when a page comes back empty or fails, so the next load-more asks for
     * that page again.
     */
    private Integer pageNo=0;
    /**
     * Sent as a string with each request. The end of the list is detected only by an empty page,
     * never by comparing a page's size with this value.
     */
    private Integer pageSize=10;

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // Must be set before initRecyclerView, because the listeners registered there and refresh
        // all call remoteService.
        remoteService = NetWork.remote(RemoteService.class);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Reloads from page 0 and replaces the whole list, so rows appended by earlier load-mores are
     * dropped.
     */
    private void refresh() {
        pageNo=0;

        remoteService.getMyOrder("", "5", String.valueOf(pageNo), String.valueOf(pageSize)).compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> baseRsp) {
                        List<MyOrderModel> data = baseRsp.getData();
                        // Cleared even when data is null or empty, so an order list that has
                        // emptied shows no rows; on error this line never runs and the old rows
                        // stay.
                        mList.clear();
                        if (data != null && data.size() > 0) {
                            for (MyOrderModel myOrderModel : data) {
                                mList.add(myOrderModel);
                            }
                        }

                        itemOrderAdapter.notifyDataSetChanged();
                        // Called in both the success and error paths so the pull-to-refresh
                        // indicator always stops.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(getActivity(), "出错了" + errorMsg);
                        smartRefreshLayout.finishRefresh();


                    }

                    @Override
                    public void onFinish() {


                    }
                });
    }

    /**
     * Sets up the list, the two click handlers and the refresh and load-more listeners; it runs
     * once from initWidget.
     */
    private void initRecyclerView() {
        itemOrderAdapter = new ItemOrderAdapter(R.layout.item_all_order, mList);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(itemOrderAdapter);
        itemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whole-row taps pick a screen by state: 1 WaitPayActivity, 2 WaitReceiveActivity,
                // 3 WaitAppraiseActivity, 4 FindActivity, 5 ApplyRefundAuditActivity, 6 or 7
                // ApplyRefundStateActivity; any other state does nothing.
                if (mList.get(position).getOrder_state().equals(1)){
                    Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                    // Here orderId is put as whatever type getOrder_id returns, whereas the
                    // tv_refund branch converts it with String.valueOf first.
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

                }else if (mList.get(position).getOrder_state().equals(5)) {
                    Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);

                }else if (mList.get(position).getOrder_state().equals(6)|| mList.get(position).getOrder_state().equals(7)){
                    Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }

            }
        });




        // Handles taps on the tv_go, tv_no and tv_refund views inside a row, switching on the
        // tapped view's id.
        itemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_go:
                        // tv_go follows the same state-to-screen mapping as a row tap for states
                        // 1, 2, 3, 5, 6 and 7, but state 4 deletes the order instead of opening
                        // FindActivity.
                        Integer order_state = mList.get(position).getOrder_state();
                        if (order_state.equals(1)){
                            Intent intent = new Intent(getActivity(), WaitPayActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else  if (order_state.equals(2)){
                            Intent intent = new Intent(getActivity(), WaitReceiveActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);

                        }else if (order_state.equals(3)){
                            Intent intent = new Intent(getActivity(), WaitAppraiseActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);

                        }else if (order_state.equals(4)) {
                            // The model is captured as a final object, not the position, because
                            // by the time the response arrives a refresh may have moved or
                            // replaced the row at that position.
                            final MyOrderModel deletedOrder = mList.get(position);
                            // Unlike the tv_no path for state 3, this delete is sent immediately
                            // with no confirmation dialog.
                            remoteService.deletemyorder(deletedOrder.getOrder_id()).compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp baseRsp) {
                                            // When getSuccess is false nothing happens: no toast,
                                            // and the row stays in the list.
                                            if (baseRsp.getSuccess()) {
                                                Iterator<MyOrderModel> iterator = mList.iterator();
                                                // Looks the order up by id in the current list
                                                // rather than trusting the old position. Only the
                                                // first match is removed; the break stops the loop
                                                // before the shifted indexes are read.
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (deletedOrder.getOrder_id().equals(mList.get(i).getOrder_id())){
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                ToastUtil.showToast(getActivity(), "删除订单成功");
                                                    itemOrderAdapter.notifyDataSetChanged();

                                            }
                                        }

                                        @Override
                                        public void onError(String errorMsg) {
                                            // On failure the list is left unchanged and only the
                                            // error text is shown.
                                            ToastUtil.showToast(getActivity(), "删除订单失败" + errorMsg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });


                        }else  if (order_state.equals(5)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);

                        }else  if (order_state.equals(6)|| order_state.equals(7)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }


                        break;
                    case R.id.tv_no:
                        // tv_no acts by state: states 1 and 2 ignore the tap, state 3 deletes
                        // after confirmation, and every other state re-buys the order.
                        Integer order_state2 = mList.get(position).getOrder_state();
                        if (order_state2.equals(1)||order_state2.equals(2)) {
                            break;

                        }
                        if (order_state2.equals(3)){

                            // Captured by object for the same reason as the tv_go delete: the list
                            // can change before the user confirms or before the server answers.
                            final MyOrderModel deletedOrder = mList.get(position);
                            DeletDialog deletDialog=new DeletDialog(getActivity());
                            deletDialog.show();
                            TextView ok=  deletDialog.findViewById(R.id.ok);
                            TextView cancel=  deletDialog.findViewById(R.id.cancel);

                            // Confirming sends the delete. The dialog stays open while the request
                            // runs and closes on success or on error; if the server answers with
                            // success false, it stays open and the row stays in the list.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    remoteService.deletemyorder(deletedOrder.getOrder_id()).compose(SchedulerHelper.compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onResponse(BaseRsp baseRsp) {
                                                    if (baseRsp.getSuccess()) {
                                                        // Same by-id removal as the tv_go delete: the first
                                                        // order with a matching id is removed.
                                                        for (int i = 0; i < mList.size(); i++) {
                                                            if (deletedOrder.getOrder_id().equals(mList.get(i).getOrder_id())){
                                                                mList.remove(mList.get(i));
                                                                break;
                                                            }
                                                        }
                                                        ToastUtil.showToast(getActivity(), "删除订单成功");
                                                        itemOrderAdapter.notifyDataSetChanged();
                                                        deletDialog.dismiss();


                                                    }
                                                }

                                                @Override
                                                public void onError(String errorMsg) {
                                                    ToastUtil.showToast(getActivity(), "删除订单失败" + errorMsg);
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
                                    // Cancelling only closes the dialog; no request is sent.
                                    deletDialog.dismiss();

                                }
                            });

                        }
                        else{


                            // Reached for any state other than 1, 2 or 3. For example, a state 4
                            // order asks saverestorder for its items, using the order id converted
                            // to a string.
                            MyOrderModel myOrderModel = mList.get(position);




                            remoteService.saverestorder(String.valueOf(myOrderModel.getOrder_id())).compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp<List<AgainBuyModel>>>() {
                                        @Override
                                        public void onResponse(BaseRsp<List<AgainBuyModel>> baseRsp) {
                                            List<AgainBuyModel> againbuyList = baseRsp.getData();


                                            // A null or empty item list shows a generic error
                                            // toast and opens nothing.
                                            if (againbuyList != null && againbuyList.size() > 0) {
                                                List<ShoppingCarModel> shoppingCarModelList = new ArrayList<>();
                                                for (AgainBuyModel againBuyModel : againbuyList) {
                                                    // Each item becomes a new ShoppingCarModel. Every
                                                    // copy is guarded, so null numbers and empty strings
                                                    // leave the ShoppingCarModel's own default; for
                                                    // example, an item with goods_name "" and
                                                    // goods_price null keeps the unset name and price.
                                                    ShoppingCarModel shoppingCarModel = new ShoppingCarModel();
                                                    if (againBuyModel.getCar_count() != null) {
                                                        shoppingCarModel.setCar_count(againBuyModel.getCar_count());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getGoods_name())) {
                                                        shoppingCarModel.setGoods_name(againBuyModel.getGoods_name());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getGoods_describe())) {
                                                        shoppingCarModel.setGoods_describe(againBuyModel.getGoods_describe());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getGoods_head_picture())) {
                                                        shoppingCarModel.setGoods_head_picture(againBuyModel.getGoods_head_picture());
                                                    }
                                                    if (againBuyModel.getGoods_id() != null) {
                                                        shoppingCarModel.setGoods_id(againBuyModel.getGoods_id());
                                                    }
                                                    if (againBuyModel.getGoods_logistics() != null) {
                                                        // goods_logistics is turned into text because the
                                                        // ShoppingCarModel setter takes a String.
                                                        shoppingCarModel.setGoods_logistics(String.valueOf(againBuyModel.getGoods_logistics()));
                                                    }
                                                    if (againBuyModel.getGoods_price() != null) {
                                                        shoppingCarModel.setGoods_price(againBuyModel.getGoods_price());
                                                    }
                                                    if (againBuyModel.getGoods_type() != null) {
                                                        shoppingCarModel.setGoods_type(againBuyModel.getGoods_type());
                                                    }
                                                    if (againBuyModel.getOriginal_price() != null) {
                                                        shoppingCarModel.setOriginal_price(againBuyModel.getOriginal_price());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getParent_specifications_name())) {
                                                        // The parent specification name and id are stored in
                                                        // the specifications_parent_* fields of
                                                        // ShoppingCarModel.
                                                        shoppingCarModel.setSpecifications_parent_name(againBuyModel.getParent_specifications_name());
                                                    }
                                                    if (againBuyModel.getParent_specifications_id() != null) {
                                                        shoppingCarModel.setSpecifications_parent_id(againBuyModel.getParent_specifications_id());
                                                    }
                                                    if (!StringUtils.isEmpty(againBuyModel.getSpecifications_name())) {
                                                        shoppingCarModel.setSpecifications_name(againBuyModel.getSpecifications_name());
                                                    }
                                                    if (againBuyModel.getSpecifications_id() != null) {
                                                        shoppingCarModel.setSpecifications_id(againBuyModel.getSpecifications_id());
                                                    }
                                                    if (againBuyModel.getId() != null) {
                                                        shoppingCarModel.setId(againBuyModel.getId());
                                                    }
                                                    shoppingCarModelList.add(shoppingCarModel);
                                                }

                                                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                                                // The cast works because shoppingCarModelList is an
                                                // ArrayList, which is Serializable.
                                                // ConfirmOrderActivity receives it under the key
                                                // "car".
                                                intent.putExtra("car", (Serializable) shoppingCarModelList);

                                                startActivity(intent);
                                            } else {
                                                ToastUtil.showToast(getActivity(), "出错了");
                                            }


                                        }

                                        @Override
                                        public void onError(String errorMsg) {
                                            // A failed re-buy request only shows a toast; the list
                                            // is not touched.
                                            ToastUtil.showToast(getActivity(), "再次购买出错了" + errorMsg);
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });

                        break;

                    }

                        break;

                    case R.id.tv_refund:

                        // tv_refund opens ApplyRefundAuditActivity for state 5 and
                        // ApplyRefundStateActivity for states 6 and 7; every other state opens
                        // ApplyRefundActivity.
                        if(mList.get(position).getOrder_state().equals(5)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            // The id is converted with String.valueOf, so all three refund screens
                            // receive orderId as a String extra.
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        }else if (mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7)) {
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);

                        }else{
                                Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                                intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                                startActivity(intent);

                        }


                        break;

                }

            }
        });

        rvOrder.setAdapter(itemOrderAdapter);

        // Pull-to-refresh goes through refresh, so it also resets paging to page 0.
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
     * Requests the page after pageNo and appends it to the end of mList without clearing earlier
     * rows.
     */
    private void loadMore() {
        // Advanced before the request is sent. For example, with pageNo at 2 this asks for page 3;
        // if page 3 is empty or fails, pageNo goes back to 2 and the next load-more asks for page
        // 3 again.
        pageNo+=1;
        remoteService.getMyOrder("", "5", String.valueOf(pageNo), String.valueOf(pageSize)).compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> baseRsp) {
                        List<MyOrderModel> data = baseRsp.getData();

                        if (data != null&&data.size()>0) {
                            for (MyOrderModel myOrderModel : data) {
                                mList.add(myOrderModel);
                            }

                            itemOrderAdapter.notifyDataSetChanged();
                        } else {
                            // nothing more to load, step back to the last loaded page
                            pageNo--;

                        }
                        // Called whether or not data arrived, so the load-more footer always
                        // stops.
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(getActivity(), "出错了" + errorMsg);
                        // Steps back like the empty-page branch, so a failed page is requested
                        // again on the next load-more.
                        pageNo--;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {


                    }
                });
    }

    /**
     * Reloads on every resume, so returning from an order screen shows the latest states; this
     * also drops extra pages and resets pageNo to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public int getContentLayout() {
        // This layout must contain the rv_order and samrt_refresh views that the binding class
        // looks up.
        return R.layout.fragment_all_order;
    }



}
