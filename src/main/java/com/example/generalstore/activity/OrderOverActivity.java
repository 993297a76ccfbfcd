/*
 * Shows the details of one order whose id comes in the "orderId" intent extra, and lets the user
 * delete that order. initWidget must run before initData, because data() uses the remoteService
 * client and the orderId that initWidget sets. The fetched order fills a set of text views and a
 * vertical RecyclerView of its goods. A tap on tv_go reaches click() through
 * OrderOverActivity_ViewBinding, sends a delete request for the same id and closes the screen on
 * success.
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

import java.util.List;

public class OrderOverActivity extends BaseActivity {
    /**
     * The view fields below are assigned by OrderOverActivity_ViewBinding and set back to null by
     * its unbind(), so they can be used only between those two calls.
     */
    TextView cehngjiao_time;
    TitleBar titleBar;
    TextView tvName;
    TextView tvPhone;
    TextView tvAdress;
    TextView tvState;
    TextView tvTime;
    TextView orderNum;
    TextView tvKuaiDi;
    TextView etRemark;
    TextView tvTotalMoney;
    ImageView iv_qian;
    RecyclerView rv_item;
    RemoteService remoteService;
    /**
     * Read from the launching intent and passed unchanged to both getMyOrder and deletemyorder; it
     * is null if the extra is absent.
     */
    private String orderId;
    /**
     * Holds the first order of the last response that had at least one order; it stays null until
     * such a response arrives.
     */
    private MyOrderModel myOrderModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_over;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        orderId = this.getIntent().getStringExtra("orderId");
        initTitle();
    }

    private void initTitle() {
        titleBar.setTitle("订单详情");
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        // The back icon only finishes the activity; no request is cancelled here.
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
        data();
    }

    private void data() {
        // Queries by orderId with the fixed extra arguments "", "0" and "999". The stream passes
        // through SchedulerHelper.compose() before BaseObserver splits the outcome into
        // onResponse, onError and onFinish.
        remoteService.getMyOrder(orderId,"","0","999")
                .compose(SchedulerHelper.<BaseRsp<List<MyOrderModel>>>compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> myOrderRsp) {
                        List<MyOrderModel> myOrderRspData = myOrderRsp.getData();
                        // Only the first order in the list is shown. A null or empty list skips
                        // the whole block, so every view keeps what the layout gave it.
                        if (myOrderRspData != null && myOrderRspData.size() > 0) {
                            myOrderModel = myOrderRspData.get(0);
                            tvName.setText(myOrderModel.getContacts_name());
                            // Masks the middle of an 11-character phone number by keeping
                            // characters 0–2 and 7–10, so 13812345678 becomes 138****5678. A
                            // shorter or missing number is shown as it is.
                            String phone = myOrderModel.getContacts_phone();
                            if (phone != null && phone.length() >= 11) {
                                String substring = phone.substring(0, 3);
                                String substring1 = phone.substring(7, 11);
                                tvPhone.setText(substring + "****" + substring1);
                            } else {
                                tvPhone.setText(phone);
                            }
                            tvAdress.setText(myOrderModel.getSend_addres());
                            Integer order_state = myOrderModel.getOrder_state();
                            // State codes 1 to 4 map to four labels: awaiting payment, awaiting
                            // receipt, awaiting review and completed. Any other code leaves
                            // tvState unchanged, and equals is called on the Integer, so the state
                            // must not be null.
                            if (order_state.equals(1)) {
                                tvState.setText("待付款");
                            } else if (order_state.equals(2)) {
                                tvState.setText("待收货");
                            } else if (order_state.equals(3)) {
                                tvState.setText("待评价");
                            } else if (order_state.equals(4)) {
                                tvState.setText("已完成");
                            }
                            // Sums original price times quantity over the goods and skips items
                            // where either value is null. For example, items of 50×2 and 30×1 give
                            // 130.
                            Integer priceall = 0;
                            for (int i = 0; i < myOrderModel.getGoods().size(); i++) {
                                MyOrderModel.GoodsBean goodsBean = myOrderModel.getGoods().get(i);
                                if (goodsBean.getOriginal_price() != null && goodsBean.getGoods_num() != null) {
                                    int originalPrice = goodsBean.getOriginal_price();
                                    priceall = priceall + originalPrice * goodsBean.getGoods_num();
                                }
                            }
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderOverActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerview 布局方式为竖直方向
                            // The adapter is built on the first order's goods list and its order
                            // type, and each row uses the item_order_details layout.
                            OrderDetailsAdapter orderDetailsAdapter = new OrderDetailsAdapter(R.layout.item_order_details, myOrderRspData.get(0).getGoods(), myOrderModel.getOrder_type());
                            rv_item.setLayoutManager(linearLayoutManager);
                            rv_item.setAdapter(orderDetailsAdapter);
                            orderNum.setText(myOrderModel.getOrder_id());
                            // Each optional text below shows the placeholder "暂无" (none yet)
                            // whenever StringUtils.isEmpty reports the value as empty.
                            if (!StringUtils.isEmpty(myOrderModel.getCreate_time())) {
                                String substring2 = myOrderModel.getCreate_time();
                                tvTime.setText(substring2);
                            } else {
                                tvTime.setText("暂无");
                            }
                            if (!StringUtils.isEmpty(myOrderModel.getFinish_time())) {
                                String substring3 = myOrderModel.getFinish_time();
                                cehngjiao_time.setText(substring3);
                            } else {
                                cehngjiao_time.setText("暂无");
                            }
                            if (!StringUtils.isEmpty(myOrderModel.getOrder_code_name())) {
                                tvKuaiDi.setText(myOrderModel.getOrder_code_name());
                            } else {
                                tvKuaiDi.setText("暂无");
                            }
                            if (!StringUtils.isEmpty(myOrderModel.getNote())) {
                                etRemark.setText(myOrderModel.getNote());
                            } else {
                                etRemark.setText("暂无");
                            }
                            // Order type 1 shows the actual price followed by a points label and
                            // hides iv_qian. Any other type shows the price divided by 100, so
                            // 1999 becomes 19.99. getOrder_type() must be non-null here, because
                            // equals is called on it.
                            if (myOrderModel.getOrder_type().equals(1)) {
                                double actualPrice = Double.parseDouble(String.valueOf(myOrderModel.getActual_price()));
                                tvTotalMoney.setText(actualPrice + "积分");
                                iv_qian.setVisibility(View.GONE);
                            } else {
                                double actualPrice = Double.parseDouble(String.valueOf(myOrderModel.getActual_price()));
                                tvTotalMoney.setText(actualPrice / 100 + "");

                            }
                            // Adds up the quantities of all goods and skips null ones. For
                            // example, quantities 2, null and 3 give 5.
                            Integer amount_all = 0;
                            for (MyOrderModel.GoodsBean amount : myOrderModel.getGoods()) {
                                if (amount.getGoods_num() != null) {
                                    amount_all = amount_all + amount.getGoods_num();
                                }
                            }

                            if (!StringUtils.isEmpty(myOrderModel.getNote())) {
                                etRemark.setText(myOrderModel.getNote());
                            } else {
                                etRemark.setText("暂无");
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // A failed fetch only shows a toast with an error prefix and the message;
                        // the views keep their previous content.
                        ToastUtil.showToast(OrderOverActivity.this, "出错了" + errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Click target for tv_go, wired by OrderOverActivity_ViewBinding. Any other view id falls
     * through the switch and does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // Deletes by the same orderId used for the fetch. The screen closes and the
                // success toast shows only when getSuccess() is true; a response without success
                // leaves the screen open and shows no message.
                remoteService.deletemyorder(orderId)
                        .compose(SchedulerHelper.<BaseRsp>compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp baseRsp) {
                                if (baseRsp.getSuccess()) {
                                    finish();
                                    ToastUtil.showToast(OrderOverActivity.this, "删除订单成功");
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtil.showToast(OrderOverActivity.this, "删除订单失败" + errorMsg);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
        }
    }
}
