/*
 * Paged list of new-order messages with pull-to-refresh and load-more. initWidget creates the
 * remote service and wires the list and both gestures. initData loads the first page and sends an
 * update request whose reply is ignored. refresh and loadMore share pageNo and mList: refresh
 * resets both, and loadMore advances the page and appends, stepping the page back when the data is
 * null or the request fails.
 */
package com.example.generalstore.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.generalstore.R;
import com.example.generalstore.adapter.OrderMessageAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspOrderModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.samrt_refresh)
    SmartRefreshLayout smartRefreshLayout;


    private OrderMessageAdapter orderMessageAdapter;

    /**
     * Assigned in initWidget. refresh, loadMore and update all call it, so each depends on
     * initWidget having run first.
     */
    private RemoteService remoteService;

    /**
     * Page index sent with each request; refresh sets it to 0.
     */
    private Integer pageNo = 0;

    private Integer pageSize = 10;

    /**
     * The list handed to the adapter. refresh and loadMore change it in place and never reassign
     * it, so the adapter keeps working with the object it was given.
     */
    private List<RspOrderModel.DataBean> mList = new ArrayList<>();

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        initRecycler();
    }

    private void initRecycler() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvOrder.setLayoutManager(linearLayoutManager);
        // Each message row uses item_order_message.
        orderMessageAdapter = new OrderMessageAdapter(R.layout.item_order_message, mList);
        rvOrder.setAdapter(orderMessageAdapter);

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down reloads from the first page, and pull-up fetches the next one.
                refresh();
            }
        });

        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

    }


    private void refresh() {
        // Reset before the request, so the next loadMore asks for page 1.
        pageNo = 0;
        remoteService.messageaboutneworder(pageNo, pageSize).compose(SchedulerHelper.<BaseRsp<RspOrderModel>>compose()).subscribe(new BaseObserver<BaseRsp<RspOrderModel>>() {
            @Override
            public void onResponse(BaseRsp<RspOrderModel> result) {

                RspOrderModel data = result.getData();

                // The list is cleared only once a reply arrives, so old rows stay visible during
                // the request and after an error.
                mList.clear();

                if (data != null) {
                    List<RspOrderModel.DataBean> data1 = data.getData();
                    // A null or empty page leaves mList empty, but only a null data object shows
                    // the no-data toast.
                    if (data1 != null && data1.size() > 0) {
                        for (RspOrderModel.DataBean dataBean : data1) {
                            mList.add(dataBean);
                        }
                    }
                } else {
                    ToastUtil.showToast(OrderMessageActivity.this, "暂无数据");
                }

                // Stops the refresh header. The error path does the same so the header does not
                // keep spinning.
                smartRefreshLayout.finishRefresh();
                orderMessageAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(OrderMessageActivity.this, "出错了" + msg);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    private void loadMore() {
        // The page advances before the request. After refresh sets 0, the first load-more fetches
        // page 1 with size 10 and the next fetches page 2.
        pageNo++;

        remoteService.messageaboutneworder(pageNo, pageSize).compose(SchedulerHelper.<BaseRsp<RspOrderModel>>compose()).subscribe(new BaseObserver<BaseRsp<RspOrderModel>>() {
            @Override
            public void onResponse(BaseRsp<RspOrderModel> result) {

                RspOrderModel data = result.getData();

                if (data != null) {
                    List<RspOrderModel.DataBean> data1 = data.getData();
                    if (data1 != null && data1.size() > 0) {
                        for (RspOrderModel.DataBean dataBean : data1) {
                            mList.add(dataBean);
                        }
                    }
                } else {
                    ToastUtil.showToast(OrderMessageActivity.this, "暂无数据");
                    // A null data object undoes the advance so the same page is requested next
                    // time. A non-null but empty page keeps the advanced number.
                    pageNo--;
                }

                // New rows are appended after the existing ones.
                orderMessageAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(OrderMessageActivity.this, "出错了" + msg);
                // A failed request steps the page back, e.g. from 1 to 0, so a retry asks for page
                // 1 again.
                pageNo--;
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Both requests start here; the message list does not depend on update's reply.
        refresh();
        update();
    }


    private void update() {
        // All three callbacks are empty, so both the reply and any error are discarded.
        remoteService.updatemessageaboutneworder().compose(SchedulerHelper.<BaseRsp>compose()).subscribe(new BaseObserver<BaseRsp>() {
            @Override
            public void onResponse(BaseRsp result) {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("订单消息");

        // The back icon closes the screen.
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_message;
    }
}
