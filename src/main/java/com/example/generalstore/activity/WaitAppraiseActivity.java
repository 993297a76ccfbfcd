/*
 * Shows the details of one order, fetched by the orderId intent extra, and lets the user go on to
 * write a review or delete the order. initWidget reads the extra and creates the remote service,
 * and initData calls data(), which fills the text views and the goods list from the first order
 * returned. click handles the two bound buttons and does nothing until that order has arrived and
 * been stored in myOrderModel. Coming back from the review screen opened with request code 1000
 * closes this screen.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class WaitAppraiseActivity extends BaseActivity {
    /**
     * The view fields are assigned by WaitAppraiseActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TitleBar titleBar;
    TextView tvName;
    TextView tvPhone;
    TextView tvAdress;
    TextView tvState;
    TextView tvTime;
    TextView cehngjiao_time;
    TextView orderNum;
    TextView tvKuaiDi;
    TextView etRemark;
    RelativeLayout rlUpdateAddress;
    TextView tvTotalMoney;
    ImageView iv_qian;
    RecyclerView rv_item;

    RemoteService remoteService;
    /**
     * Read from the orderId intent extra; it is null when the extra is absent, and it is sent to
     * the server as it is.
     */
    private String orderId;
    /**
     * First order from the last successful data() reply; click reads it, so it stays null until
     * then.
     */
    private MyOrderModel myOrderModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wait_appraise;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        orderId = getIntent().getStringExtra("orderId");
        initTitle();
    }

    @Override
    protected void initData() {
        super.initData();
        data();
    }

    private void data() {
        // Calls getMyOrder with this orderId, an empty string, "0" and "999"; only the first
        // element of the returned list is used.
        remoteService.getMyOrder(orderId, "", "0", "999")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> baseRsp) {
                        List<MyOrderModel> myOrderModels = baseRsp.getData();
                        // A null or empty list leaves every view at its layout defaults and leaves
                        // myOrderModel unset.
                        if (myOrderModels != null && myOrderModels.size() > 0) {
                            myOrderModel = myOrderModels.get(0);
                            tvName.setText(myOrderModel.getContacts_name());
                            String phone = myOrderModel.getContacts_phone();
                            // 手机号中间四位打码，过短的号码原样显示
                            if (phone != null && phone.length() >= 11) {
                                // Example: 13812345678 becomes 138****5678; for a longer string
                                // only characters 0 to 2 and 7 to 10 are shown.
                                String start = phone.substring(0, 3);
                                String end = phone.substring(7, 11);
                                tvPhone.setText(start + "****" + end);
                            } else {
                                tvPhone.setText(phone);
                            }
                            tvAdress.setText(myOrderModel.getSend_addres());
                            // Order states 1 to 4 map to fixed labels; any other value leaves
                            // tvState as it was.
                            Integer state = myOrderModel.getOrder_state();
                            if (state.equals(1)) {
                                tvState.setText("待付款");
                            } else if (state.equals(2)) {
                                tvState.setText("待收货");
                            } else if (state.equals(3)) {
                                tvState.setText("待评价");
                            } else if (state.equals(4)) {
                                tvState.setText("已完成");
                            }
                            // Sums original_price times goods_num over the goods and skips items
                            // where either value is null. Each value goes through intValue first,
                            // so fractions are dropped before multiplying; for example, a price of
                            // 5 with 3 items adds 15.
                            Integer cost = 0;
                            for (int i = 0; i < myOrderModel.getGoods().size(); i++) {
                                MyOrderModel.GoodsBean goodsBean = myOrderModel.getGoods().get(i);
                                if (goodsBean.getOriginal_price() != null && goodsBean.getGoods_num() != null) {
                                    cost = cost + goodsBean.getOriginal_price().intValue() * goodsBean.getGoods_num().intValue();
                                }
                            }
                            LinearLayoutManager layoutManager=new LinearLayoutManager(WaitAppraiseActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            // The adapter receives the goods of the first order together with its
                            // order type.
                            OrderDetailsAdapter adapter=new OrderDetailsAdapter(R.layout.item_order_details,baseRsp.getData().get(0).getGoods(),myOrderModel.getOrder_type());
                            rv_item.setLayoutManager(layoutManager);
                            rv_item.setAdapter(adapter);

                            orderNum.setText(myOrderModel.getOrder_id());
                            // Each optional text field below falls back to 暂无 when
                            // StringUtils.isEmpty reports it empty.
                            if (!StringUtils.isEmpty(myOrderModel.getCreate_time())) {
                                String createTime = myOrderModel.getCreate_time();
                                tvTime.setText(createTime);
                            } else {
                                tvTime.setText("暂无");
                            }
                            if (!StringUtils.isEmpty(myOrderModel.getFinish_time())) {
                                String sentTime = myOrderModel.getFinish_time();
                                cehngjiao_time.setText(sentTime);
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

                            // Type 1 shows actual_price as a points amount and hides iv_qian;
                            // other types divide it by 100. Example: 1999 is shown as 19.99, while
                            // for type 1 a value of 500 is shown as 500.0积分.
                            if (myOrderModel.getOrder_type().equals(1)) {
                                //积分兑换商品
                                tvTotalMoney.setText(Double.parseDouble(String.valueOf(myOrderModel.getActual_price())) + "积分");
                                iv_qian.setVisibility(View.GONE);
                            } else {
                                tvTotalMoney.setText(Double.parseDouble(String.valueOf(myOrderModel.getActual_price())) / 100 + "");
                            }

                            // 商品总数，当前未使用
                            Integer count = 0;
                            for (MyOrderModel.GoodsBean goodsBean : myOrderModel.getGoods()) {
                                if (goodsBean.getGoods_num() != null) {
                                    count += goodsBean.getGoods_num();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // On failure only a toast appears, and the views keep their layout
                        // defaults.
                        ToastUtil.showToast(WaitAppraiseActivity.this, "出错了" + error);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sets the title and a back icon that closes the screen.
     */
    private void initTitle() {
        titleBar.setTitle("订单详情");
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Click handler that WaitAppraiseActivity_ViewBinding attaches to tv_go and tv_no. The early
     * return means taps made before data() has stored an order are ignored.
     */
    public void click(View view) {
        if (myOrderModel == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_go:
                // Opens the review screen for this order with request code 1000, which
                // onActivityResult checks for.
                Intent intent = new Intent(WaitAppraiseActivity.this, ReleaseAppraiseActivity.class);
                intent.putExtra("orderId", myOrderModel.getOrder_id());
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_no:
                // Asks the server to delete this order; the screen closes only when the reply
                // reports success, and a reply with success false shows nothing.
                remoteService.deletemyorder(myOrderModel.getOrder_id())
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp baseRsp) {
                                if (baseRsp.getSuccess()) {
                                    ToastUtil.showToast(WaitAppraiseActivity.this, "删除订单成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtil.showToast(WaitAppraiseActivity.this, "删除订单失败" + error);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
        }
    }

    /**
     * Any result for request 1000 finishes this screen, including a cancelled one, because
     * resultCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            finish();
        }
    }
}
