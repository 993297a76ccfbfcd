/*
 * Shows a paged, pull-to-refresh list of the user's orders fetched by getMyOrder with a fixed "6"
 * argument, and routes taps on each row by the order's numeric state. refresh reloads page 0 and
 * replaces mList, while loadMore appends the next page and rolls pageNo back when nothing arrives.
 * Both change mList only in place and then notify the adapter. A row tap and the three child
 * buttons tv_no, tv_go and tv_refund read the clicked order's state. Depending on it, they open a
 * detail or refund screen with the order id, delete the order on the server and drop it locally,
 * or rebuild its goods as cart entries for ConfirmOrderActivity. onResume calls refresh, so coming
 * back to the fragment reloads from the first page.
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
 * rvOrder and smartRefreshLayout are filled by YiJingTHFragment_ViewBinding and set back to null
 * by its unbind.
 */
public class YiJingTHFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initRecyclerView, and needed by refresh and loadMore, which call
     * notifyDataSetChanged on it.
     */
    private ItemOrderAdapter itemOrderAdapter;
    /**
     * Handed to the adapter once, when the adapter is created. Every later change is made in place
     * on this same list and followed by notifyDataSetChanged; the field is never reassigned.
     */
    private List<MyOrderModel> mList = new ArrayList<>();
    /**
     * Page index of the last request. Example: after refresh it is 0, so the first load-more asks
     * for page 1. If page 1 comes back empty or fails, it drops back to 0, and the next pull asks
     * for 1 again.
     */
    private Integer pageNo = 0;
    /**
     * Number of orders asked for per request. It is sent as a string with every getMyOrder call.
     */
    private Integer pageSize = 10;
    @Override
    public int getContentLayout() {
        return R.layout.fragment_all_order;
    }

    /**
     * Set in initWidget; refresh, loadMore and every click handler call through it.
     */
    RemoteService remoteService;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Created before initRecyclerView, whose refresh and load-more listeners call methods that
        // use it.
        remoteService = NetWork.remote(RemoteService.class);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // First load of the list.
        refresh();
    }
    /**
     * Loads page 0 again and replaces the whole list with it.
     */
    private void refresh() {
        pageNo = 0;
        // Same string arguments as loadMore apart from the page number, so appended pages continue
        // this same query.
        remoteService.getMyOrder("","6",String.valueOf(pageNo),String.valueOf(pageSize)).compose(SchedulerHelper.<BaseRsp<List<MyOrderModel>>>compose()).subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<MyOrderModel>> baseRsp) {
                List<MyOrderModel> data = baseRsp.getData();
                // Cleared even when data is null or empty, so an empty response leaves an empty
                // list.
                mList.clear();
                if (data != null && data.size() > 0) {
                    for (MyOrderModel item : data) {
                        mList.add(item);
                    }
                }
                itemOrderAdapter.notifyDataSetChanged();
                // Stops the pull-down indicator. The error path does the same, because onFinish is
                // empty.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.showToast(getActivity(),"出错了"+errorMessage);
                // On error mList is not touched, so the rows loaded before stay on screen.
                smartRefreshLayout.finishRefresh();

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Wires the list, the row and child-button click handlers, and the pull-down and pull-up
     * listeners.
     */
    private void initRecyclerView() {

        // Row layout item_all_order, backed directly by mList.
        itemOrderAdapter = new ItemOrderAdapter(R.layout.item_all_order, mList);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(itemOrderAdapter);
        //设置item 整体点击事件
        itemOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch sends the order id under "orderId" to one screen per state.
                // getOrder_state() must be non-null here, since equals is called on it. States
                // outside 1 to 7 match no branch, and the tap does nothing.
                if (mList.get(position).getOrder_state().equals(1)){//待付款
                    Intent intent =new Intent(getActivity(), WaitPayActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(2)){//待收货
                    Intent intent =new Intent(getActivity(), WaitReceiveActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(3)){//待评价
                    Intent intent =new Intent(getActivity(), WaitAppraiseActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(4)){//已完成
                    Intent intent =new Intent(getActivity(), FindActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(5)){//申请中
                    Intent intent =new Intent(getActivity(), ApplyRefundAuditActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }else if(mList.get(position).getOrder_state().equals(6) || mList.get(position).getOrder_state().equals(7) ){//已退款或者 未通过
                    Intent intent =new Intent(getActivity(), ApplyRefundStateActivity.class);
                    intent.putExtra("orderId",mList.get(position).getOrder_id());
                    startActivity(intent);
                }
            }
        });
        // Dispatches first on which child view was tapped, then on the clicked order's state.
        itemOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 根据id判断点击的是哪个item项
                switch (view.getId()) {
                    case R.id.tv_no:
                        Integer no= mList.get(position).getOrder_state();
                        // States 1 and 2 fall into an empty branch, so tv_no does nothing for
                        // them.
                        if(no.equals(1) ||no.equals(2) ){//待付款、待收货时不处理

                        }else if(no.equals(3)){
                            // 删除item
                            final MyOrderModel clickedOrder = mList.get(position);
                            DeletDialog deletDialog =new DeletDialog(getActivity());
                            deletDialog.show();
                            TextView ok=deletDialog.findViewById(R.id.ok);
                            TextView cancel=deletDialog.findViewById(R.id.cancel);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The delete request is sent only when the dialog's ok view is
                                    // tapped.
                                    remoteService.deletemyorder(clickedOrder.getOrder_id()).compose(SchedulerHelper.<BaseRsp>compose()).subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp baseRsp) {
                                            // On success the row is found again by order id, not
                                            // by the clicked position, since a refresh may have
                                            // replaced mList while the request was pending. Only
                                            // the first match is removed. If none matches, the
                                            // list stays as it is but the toast still shows.
                                            if (baseRsp.getSuccess()){
                                                //找到当前的id
                                                for (int i=0;i<mList.size();i++){
                                                    if (clickedOrder.getOrder_id().equals(mList.get(i).getOrder_id()))
                                                    {
                                                        mList.remove(mList.get(i));
                                                        break;
                                                    }
                                                }
                                                //再次刷新
                                                ToastUtil.showToast(getActivity(),"删除订单成功");
                                                itemOrderAdapter.notifyDataSetChanged();
                                                deletDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onError(String errorMessage) {
                                            ToastUtil.showToast(getActivity(),"删除订单失败"+errorMessage);
                                            // The dialog is closed on a failed request as well.
                                            deletDialog.dismiss();
                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });
                                }
                            });
                            //对话款里取消按钮取消
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Cancel only closes the dialog; no request is sent.
                                    deletDialog.dismiss();
                                }
                            });
                        }else if (no.equals(6)){/*已退款*/
                            // State 6 calls the same delete endpoint as state 3, but at once, with
                            // no confirmation dialog, and the toast reports cancelling.
                            final MyOrderModel clickedOrder = mList.get(position);
                            remoteService.deletemyorder(clickedOrder.getOrder_id()).compose(SchedulerHelper.<BaseRsp>compose()).subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp baseRsp) {
                                    if (baseRsp.getSuccess()){
                                        ToastUtil.showToast(getActivity(),"取消订单成功");
                                        //找到当前的id
                                        for (int i=0;i<mList.size();i++){
                                            if(clickedOrder.getOrder_id().equals(mList.get(i).getOrder_id()))
                                            {
                                                mList.remove(mList.get(i));
                                                break;
                                            }
                                        }
                                        //再次刷新
                                        itemOrderAdapter.notifyDataSetChanged();
                                    }

                                }

                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.showToast(getActivity(),"取消订单失败"+errorMessage);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        }else if(no.equals(7)){//申请失败
                            // State 7 opens the refund application screen for the order.
                            Intent intent =new Intent(getActivity(), ApplyRefundActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else {//再次购买
                            // Reached for states 4 and 5 and for any value other than 1, 2, 3, 6
                            // and 7. It asks the server to rebuild the order's goods for buying
                            // again.
                            MyOrderModel myOrderModel= mList.get(position);
                            // The order id is sent as a string. The reply is a list with one entry
                            // per item.
                            remoteService.saverestorder(String.valueOf(myOrderModel.getOrder_id())).compose(SchedulerHelper.<BaseRsp<List<AgainBuyModel>>>compose()).subscribe(new BaseObserver<BaseRsp<List<AgainBuyModel>>>() {
                                @Override
                                public void onResponse(BaseRsp<List<AgainBuyModel>> baseRsp) {
                                    List<AgainBuyModel> data = baseRsp.getData();
                                    // A null or empty list gives a generic error toast and no
                                    // navigation.
                                    if(data !=null && data.size()>0){
                                        List<ShoppingCarModel> shoppingCarModels=new ArrayList<>();
                                        for (AgainBuyModel item:data){
                                            // A new cart model per returned item. Each field is
                                            // copied only when present: non-null, or for strings
                                            // not empty per StringUtils.isEmpty. Absent fields
                                            // keep the cart model's own defaults.
                                            ShoppingCarModel shoppingCarModel=new ShoppingCarModel();
                                            if (item.getCar_count() !=null){
                                                shoppingCarModel.setCar_count(item.getCar_count());
                                            }
                                            if (!StringUtils.isEmpty(item.getGoods_name())){
                                                shoppingCarModel.setGoods_name(item.getGoods_name());
                                            }
                                            if (!StringUtils.isEmpty(item.getGoods_describe())){
                                                shoppingCarModel.setGoods_describe(item.getGoods_describe());
                                            }
                                            if (!StringUtils.isEmpty(item.getGoods_head_picture())){
                                                shoppingCarModel.setGoods_head_picture(item.getGoods_head_picture());
                                            }
                                            if (item.getGoods_id() !=null){
                                                shoppingCarModel.setGoods_id(item.getGoods_id());
                                            }
                                            if (item.getGoods_logistics() !=null){
                                                // Converted with String.valueOf because the cart
                                                // setter takes a String.
                                                shoppingCarModel.setGoods_logistics(String.valueOf(item.getGoods_logistics()));
                                            }
                                            if (item.getGoods_price() !=null){
                                                shoppingCarModel.setGoods_price(item.getGoods_price());
                                            }
                                            if (item.getGoods_type() !=null){
                                                shoppingCarModel.setGoods_type(item.getGoods_type());
                                            }
                                            if (item.getOriginal_price() !=null){
                                                shoppingCarModel.setOriginal_price(item.getOriginal_price());
                                            }

                                            if (!StringUtils.isEmpty(item.getParent_specifications_name())){
                                                // The reply's parent_specifications_name fills the
                                                // cart's specifications_parent_name; the word order
                                                // differs between the two models.
                                                shoppingCarModel.setSpecifications_parent_name(item.getParent_specifications_name());
                                            }

                                            if (item.getParent_specifications_id() !=null){
                                                shoppingCarModel.setSpecifications_parent_id(item.getParent_specifications_id());
                                            }
                                            if (!StringUtils.isEmpty(item.getSpecifications_name())){
                                                shoppingCarModel.setSpecifications_name(item.getSpecifications_name());
                                            }
                                            if (item.getSpecifications_id() !=null){
                                                shoppingCarModel.setSpecifications_id(item.getSpecifications_id());
                                            }
                                            if (item.getId() !=null){
                                                shoppingCarModel.setId(item.getId());
                                            }
                                            shoppingCarModels.add(shoppingCarModel);
                                        }
                                        Intent intent =new Intent(getContext(), ConfirmOrderActivity.class);
                                        // The cast picks the putExtra overload for Serializable;
                                        // the ArrayList is serialized along with its elements.
                                        intent.putExtra("car",(Serializable)shoppingCarModels);
                                        startActivity(intent);
                                    }else {
                                        ToastUtil.showToast(getActivity(),"出错了");
                                    }

                                }

                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.showToast(getActivity(),"再次购买出错了"+errorMessage);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        }
                        break;

                    case R.id.tv_go:
                        // tv_go opens the same screens as a row tap for states 1, 2, 3, 5, 6 and
                        // 7, and deletes the order for state 4.
                        Integer go= mList.get(position).getOrder_state();
                        if(go.equals(1)){//待支付，跳转到支付页---
                            Intent intent =new Intent(getActivity(), WaitPayActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(go.equals(2)){//代收货          待确认收货，跳转到确认收货页---
                            Intent intent =new Intent(getActivity(), WaitReceiveActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(go.equals(3)){//待评价，跳转到去评价页---
                            Intent intent =new Intent(getActivity(), WaitAppraiseActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(go.equals(4)){//已完成，删除订单
                            // State 4 deletes at once, with no confirmation dialog. It removes the
                            // row by matching the order id, as the tv_no delete does.
                            final MyOrderModel clickedOrder = mList.get(position);
                            remoteService.deletemyorder(clickedOrder.getOrder_id()).compose(SchedulerHelper.<BaseRsp>compose()).subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp baseRsp) {
                                    if (baseRsp.getSuccess()){
                                        Iterator iterator=mList.iterator();
                                        //找到当前的id
                                        for (int i=0;i<mList.size();i++){
                                            if (clickedOrder.getOrder_id().equals(mList.get(i).getOrder_id()))
                                            {
                                                mList.remove(mList.get(i));
                                                break;
                                            }
                                        }
                                        ToastUtil.showToast(getActivity(),"删除订单成功");
                                        //再次刷新
                                        itemOrderAdapter.notifyDataSetChanged();
                                    }

                                }

                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.showToast(getActivity(),"删除订单失败"+errorMessage);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        }else if(go.equals(5)){//申请中
                            // States outside 1 to 7 match no branch here, so tv_go does nothing
                            // for them.
                            Intent intent =new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }else if(go.equals(6) || go.equals(7) ){//已退款或者 未通过
                            Intent intent =new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId",mList.get(position).getOrder_id());
                            startActivity(intent);
                        }
                        break;
                    //申请退款
                    case R.id.tv_refund:
                        // tv_refund opens the audit screen for state 5 and the refund status
                        // screen for 6 or 7. Every other state goes to the refund application.
                        if(mList.get(position).getOrder_state().equals(5)) {//申请中，跳转到审核中页面
                            Intent intent = new Intent(getActivity(), ApplyRefundAuditActivity.class);
                            // In this case the id is put as a String via String.valueOf, while the
                            // row-tap, tv_no and tv_go launches pass getOrder_id() as returned.
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        }else if(mList.get(position).getOrder_state().equals(6) ||
                                mList.get(position).getOrder_state().equals(7) ){//已退款或者 未通过，跳转到退款状态页面
                            Intent intent = new Intent(getActivity(), ApplyRefundStateActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        }else {//正常
                            //申请退款
                            Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
                            intent.putExtra("orderId", String.valueOf(mList.get(position).getOrder_id()));
                            startActivity(intent);
                        }
                        break;
                }
            }
        });






        rvOrder.setAdapter(itemOrderAdapter);
        // Pull-down reloads from page 0.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Pull-up appends the next page.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();

            }

        });

    }
    /**
     * Asks for the page after pageNo and appends it to mList.
     */
    private void loadMore() {
        // Raised before the request, so the request already carries the new page number.
        pageNo++;
        remoteService.getMyOrder("","6",String.valueOf(pageNo),String.valueOf(pageSize)).compose(SchedulerHelper.<BaseRsp<List<MyOrderModel>>>compose()).subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<MyOrderModel>> baseRsp) {
                List<MyOrderModel> data = baseRsp.getData();
                // Only a non-empty page is appended and announced to the adapter.
                if (data != null && data.size() > 0) {
                    for (MyOrderModel item : data) {
                        mList.add(item);
                    }
                    itemOrderAdapter.notifyDataSetChanged();
                } else {
                    // An empty page undoes the increment, so the next pull asks for the same page
                    // again.
                    pageNo--;
                }
                // Ends the load-more indicator whether or not rows arrived.
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.showToast(getActivity(),"出错了"+errorMessage);
                // A failed request also undoes the increment before the indicator is stopped.
                pageNo--;
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 0 and clears mList, so pages added by loadMore are dropped and
        // the order states are fetched again.
        refresh();
    }
}
