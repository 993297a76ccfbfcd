/*
 * Shows the result of a return request for one order. initWidget reads the "orderId" intent extra
 * and creates the remote service, then initData calls data(), which fetches the order and passes
 * the first returned record to initView. initView fills the price, state, reason, times, refund
 * number and goods list. It picks one of two display states from order_state: 6 shows the
 * return-succeeded texts, and any other value shows the return-failed texts with a failure-reason
 * label. initView also sets the bottom button's text, which click() later reads back to choose its
 * action, so both places must use the same strings.
 */
package com.example.generalstore.activity;

import android.content.Intent;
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

public class ApplyRefundStateActivity extends BaseActivity {


    /**
     * These view fields are package-private and unassigned here.
     * ApplyRefundStateActivity_ViewBinding fills them from the layout and sets them to null in
     * unbind, so they can only be used between those two points.
     */
    TitleBar titleBar;
    TextView tv_money;
    TextView tv_state;
    TextView tv_refund_time;
    TextView tv_ok;
    TextView tv1;
    TextView tv_appy_time;
    TextView tv_content;
    TextView tv_refund_num;
    RecyclerView rv_item;
    ImageView iv_qian;

    /**
     * Both are set in initWidget and read by data() and click(). getStringExtra gives null when
     * the intent has no "orderId" extra.
     */
    private RemoteService remoteService;
    private String orderId;

    /**
     * data() relies on remoteService and orderId being set here, so initWidget has to run before
     * initData.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        remoteService = NetWork.remote(RemoteService.class);
        orderId = getIntent().getStringExtra("orderId");
        // This title is provisional; initView replaces it with the success or failure title once
        // the order loads.
        initTitle();
    }

    @Override
    protected void initData() {
        super.initData();
        data();
    }

    /**
     * Loads the order named by orderId and hands the first record of the response to initView. A
     * null or empty list leaves the screen as laid out, and a request error shows a toast with the
     * error text appended.
     */
    private void data() {
        // A null or empty orderId shows a warning and sends no request, so none of the views are
        // filled.
        if (StringUtils.isEmpty(orderId)) {
            ToastUtil.showToast(this, "订单号是空");
            return;
        }
        remoteService.getMyOrder(orderId, "", "0", "999")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> rsp) {
                        List<MyOrderModel> data = rsp.getData();
                        if (data == null || data.size() <= 0) {
                        } else {
                            // Only the first record is displayed; any further records in the
                            // response are ignored.
                            MyOrderModel mModel = data.get(0);
                            initView(mModel);
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.showToast(ApplyRefundStateActivity.this, "出错了" + s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fills every view from one order. The goods list gets a new OrderDetailsAdapter built from
     * model.getGoods() and the order type, which replaces any adapter already set on rv_item.
     */
    private void initView(MyOrderModel model) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置适配器
        OrderDetailsAdapter adapter = new OrderDetailsAdapter(R.layout.item_order_details, model.getGoods(), model.getOrder_type());
        rv_item.setLayoutManager(layoutManager);
        rv_item.setAdapter(adapter);
        if (model.getActual_price() == null) {


        } else {
            // Order type 1 is shown as a points amount and hides the iv_qian image. For example,
            // actual_price 500 displays "500.0积分". The test uses Integer.equals, so it matches
            // only when getOrder_type() returns an Integer equal to 1.
            if (model.getOrder_type().equals(1)) {
                tv_money.setText((Double.parseDouble(String.valueOf(model.getActual_price()))) + "积分");
                iv_qian.setVisibility(View.GONE);
            } else {
                // Other order types treat actual_price as hundredths: 1250 becomes "12.5". The
                // value goes through String.valueOf and then parseDouble, so a non-numeric value
                // throws NumberFormatException.
                tv_money.setText("" + Double.parseDouble(String.valueOf(model.getActual_price())) / 100 );
            }
        }
        // Order state 6 is the only value shown as a successful return; every other state falls
        // into the failure branch.
        if (model.getOrder_state().equals(6)) {
            tv_state.setText("退货成功");
            tv_ok.setText("删除订单");
            tv_ok.setVisibility(View.GONE);
            // An empty return reason shows a placeholder text instead of leaving the layout's
            // default.
            if (StringUtils.isEmpty(model.getReturn_reason())) {
                tv_content.setText("暂无原因");
            } else {
                tv_content.setText(model.getReturn_reason());
            }
            titleBar.setTitle("退货成功");
        } else {
            tv_ok.setVisibility(View.GONE);
            tv_state.setText("退货失败");
            tv1.setText("失败原因");
            if (StringUtils.isEmpty(model.getReturn_reason())) {
                tv_content.setText("暂无原因");
            } else {
                tv_content.setText(model.getReturn_reason());
            }
            tv_ok.setText("重新申请");
            titleBar.setTitle("退货失败");
        }
        // Return time, finish time and other_order_id each fall back to their own placeholder text
        // when empty.
        if (StringUtils.isEmpty(model.getReturn_time())) {
            tv_appy_time.setText("暂无时间");
        } else {
            tv_appy_time.setText(model.getReturn_time());
        }
        if (StringUtils.isEmpty(model.getReturn_finish_time())) {
            tv_refund_time.setText("暂无时间");
        } else {
            tv_refund_time.setText(model.getReturn_finish_time());
        }
        if (StringUtils.isEmpty(model.getOther_order_id())) {
            tv_refund_num.setText("暂无退款编号");
        } else {
            tv_refund_num.setText(model.getOther_order_id());
        }

    }

    /**
     * Sets up the back arrow, which only finishes this activity.
     */
    private void initTitle() {
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("退款成功");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_refund_state;
    }

    /**
     * The ViewBinding calls this on taps on tv_ok. It chooses what to do from the button text that
     * initView set: the retry text and the delete text each show a refusal toast and return, and
     * any other text does nothing.
     */
    public void click() {
        if (tv_ok.getText().toString().equals("重新申请")) {
            if (tv_ok.getText().toString().equals("重新申请")) {
                ToastUtil.showToast(this,"该订单不能重新申请");
                return;
            }
            Intent intent = new Intent(this, ApplyRefundActivity.class);
            intent.putExtra("orderId", orderId);
            finish();
            startActivity(intent);
        } else if (tv_ok.getText().toString().equals("删除订单")) {
            if (tv_ok.getText().toString().equals("删除订单")) {
                ToastUtil.showToast(this,"该订单不能删除");
                return;
            }
            remoteService.deletemyorder(orderId).compose(SchedulerHelper.compose())
                    .subscribe(new BaseObserver<BaseRsp>() {
                        @Override
                        public void onResponse(BaseRsp rsp) {
                            Boolean success = rsp.getSuccess();
                            if (success) {
                                ToastUtil.showToast(ApplyRefundStateActivity.this, "删除订单成功");
                                finish();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            ToastUtil.showToast(ApplyRefundStateActivity.this, "删除订单失败" + s);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }
}
