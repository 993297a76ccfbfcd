/*
 * Shows a return request that has already been filed, without editing. initWidget reads orderId
 * and sets up the title bar before initData calls data(), which needs both the id and the remote
 * service. data() fetches the order and hands the first result to initView. initView fills in the
 * goods list, return time, amount and reason, using placeholder text where the time or reason is
 * empty.
 */
package com.example.generalstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.adapter.OrderDetailsAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

public class ApplyRefundAuditActivity extends BaseActivity {
    TitleBar titleBar;
    TextView tv_money;
    TextView tv_appy_time;
    TextView tv_content;
    RecyclerView rv_item;
    ImageView iv_qian;
    private String orderId;
    private RemoteService remoteService;

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        remoteService = NetWork.remote(RemoteService.class);
        // May be null; data() shows a toast and makes no request in that case.
        orderId = getIntent().getStringExtra("orderId");
        initTitle();
    }

    @Override
    protected void initData() {
        super.initData();
        data();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_refund_audit;
    }

    private void initTitle() {
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("申请退货");

        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void data() {
        if (StringUtils.isEmpty(orderId)) {
            ToastUtil.showToast(this, "订单号是空");
            return;
        }
        // Only the first order returned is shown; a null or empty list leaves the screen unfilled.
        remoteService.getMyOrder(orderId, "", "0", "999")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> rsp) {
                        List<MyOrderModel> data = rsp.getData();
                        if (data != null && data.size() > 0) {
                            MyOrderModel myOrderModel = data.get(0);
                            initView(myOrderModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ApplyRefundAuditActivity.this, "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initView(MyOrderModel myOrderModel) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_order_details, myOrderModel.getGoods(), myOrderModel.getOrder_type());
        rv_item.setLayoutManager(linearLayoutManager);
        rv_item.setAdapter(orderDetailsAdapter);

        // Falls back to placeholder text when no return time is present.
        if (!StringUtils.isEmpty(myOrderModel.getReturn_time())) {
            tv_appy_time.setText(myOrderModel.getReturn_time());
        } else {
            tv_appy_time.setText("暂无时间");
        }
        // Type 1 shows the raw amount with the 积分 suffix and hides iv_qian, for example 50 gives
        // "50.0积分"; any other type divides by 100, so 1999 becomes 1999.0 / 100 and is shown as
        // "19.99".
        if (myOrderModel.getOrder_type().equals(1)) {
            if (myOrderModel.getActual_price() != null) {
                tv_money.setText(Double.parseDouble(String.valueOf(myOrderModel.getActual_price())) + "积分");
                iv_qian.setVisibility(View.GONE);
            }

        } else {
            // When the actual price is null, tv_money keeps whatever the layout set.
            if (myOrderModel.getActual_price() != null) {
                tv_money.setText(Double.parseDouble(String.valueOf(myOrderModel.getActual_price())) / 100 + "");
            }
        }
        // An empty reason is replaced with placeholder text.
        if (!StringUtils.isEmpty(myOrderModel.getReturn_reason())) {
            tv_content.setText(myOrderModel.getReturn_reason());
        } else {
            tv_content.setText("暂无原因");
        }

    }
}
