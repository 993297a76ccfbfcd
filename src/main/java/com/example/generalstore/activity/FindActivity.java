/*
 * Shows the shipping trace and the goods of one order, using IDs passed in the launching Intent's
 * extras. initWidget sets up the title bar, creates the RemoteService and attaches a TraceAdapter
 * to mList; initData then sends two independent requests. One request fills the trace list and the
 * other fills the goods list and the order number. The trace response appends into the shared
 * mList and calls notifyDataSetChanged on mAdapter, so initRecyclerView must have run before that
 * response arrives. Responses are delivered through SchedulerHelper, and their callbacks update
 * views.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.generalstore.R;
import com.example.generalstore.adapter.OrderDetailsAdapter;
import com.example.generalstore.adapter.TraceAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.LogisticsModel;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.traceRv)
    RecyclerView traceRv;


    private RemoteService remoteService;
    /**
     * The same list object is handed to TraceAdapter in initRecyclerView, so entries must be added
     * to it in place and never replaced by a new list. Nothing clears it, so entries from every
     * response pile up.
     */
    private List<LogisticsModel.ListBean> mList = new ArrayList<>();
    private TraceAdapter mAdapter;
    @BindView(R.id.tv_order_number)
    TextView orderNum;
    @BindView(R.id.rv_item)
    RecyclerView rv_item;



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initTitle();
        // initData's requests dereference this, so they rely on initWidget having run first.
        remoteService = NetWork.remote(RemoteService.class);
        initRecyclerView();
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("查看物流");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests are independent; their responses can arrive in either order and each
        // touches only its own views.
        initWL();
        iniGoods();
    }

    private void iniGoods() {
        // The order id comes from the "orderId" extra and is passed to getMyOrder unchanged, even
        // when it is absent.
        String orderId = getIntent().getStringExtra("orderId");
        remoteService.getMyOrder(orderId, "", "0", "999").
                compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(FindActivity.this, "出错了" + msg);
            }

            @Override
            public void onResponse(BaseRsp<List<MyOrderModel>> rsp) {
                List<MyOrderModel> data = rsp.getData();
                // With a null or empty result, the goods list and order number are left as they
                // are in the layout.
                if (data!=null&&data.size()>0){
                    // Only the first order returned is shown, even if the call yields several.
                    MyOrderModel orderModel = data.get(0);
                    Integer totlePrice = 0;
                    for (int i = 0; i < orderModel.getGoods().size(); i++) {
                        MyOrderModel.GoodsBean goodsBean = orderModel.getGoods().get(i);
                        totlePrice += goodsBean.getOriginal_price();
                    }

                    LinearLayoutManager layoutManager = new LinearLayoutManager(FindActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    // The adapter is built on the first order's goods list together with that
                    // order's type, and is replaced on every response.
                    OrderDetailsAdapter adapter = new OrderDetailsAdapter(R.layout.item_order_details, data.get(0).getGoods(),orderModel.getOrder_type());
                    rv_item.setLayoutManager(layoutManager);
                    rv_item.setAdapter(adapter);
                    orderNum.setText(orderModel.getOrder_id());
                }

            }
        });

    }

    private void initWL() {
        String order_code = getIntent().getStringExtra("other_order_code");
        String order_id = getIntent().getStringExtra("other_order_id");
        // Both extras must be non-empty; otherwise no request is sent, a toast is shown and the
        // trace list stays empty.
        if (!StringUtils.isEmpty(order_code) && !StringUtils.isEmpty(order_id)) {
            remoteService.getexpress(order_code, "", order_id, "", "")
                    .compose(SchedulerHelper.compose())
                    .subscribe(new BaseObserver<BaseRsp<LogisticsModel>>() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.showToast(FindActivity.this, "出错了" + msg);
                        }

                        @Override
                        public void onResponse(BaseRsp<LogisticsModel> rsp) {
                            LogisticsModel data = rsp.getData();
                            if (data != null) {
                                List<LogisticsModel.ListBean> list = data.getList();
                                if (list != null && list.size() > 0) {
                                    // This reverses the server's list in place before copying, so
                                    // for example [A, B, C] is displayed as C, B, A.
                                    Collections.reverse(list);
                                    for (int i = 0; i < list.size(); i++) {
                                        // Only the entry now at index 0 changes, and only when
                                        // there are at least two entries. For three entries, C
                                        // gets type 0 while B and A keep the type they arrived
                                        // with. A single entry also keeps its received type.
                                        if (i == 0) {
                                            if (list.size() > 1) {
                                                LogisticsModel.ListBean listBean = list.get(i);
                                                listBean.setType(0);
                                                mList.add(listBean);
                                            } else {
                                                mList.add(list.get(i));
                                            }
                                        } else {
                                            mList.add(list.get(i));
                                        }
                                    }
                                }
                            }
                            // This runs even when data or the list was null or empty, which just
                            // redraws the current contents.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            ToastUtil.showToast(FindActivity.this, "暂时没有物流信息");
        }
    }


    private void init() {
    }

    private void initRecyclerView() {
        // This looks the view up again by the same id the binding already used, replacing the
        // bound reference before the adapter is attached.
        traceRv = findViewById(R.id.traceRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new TraceAdapter(this, mList);
        traceRv.setLayoutManager(layoutManager);
        traceRv.setAdapter(mAdapter);
    }
}
