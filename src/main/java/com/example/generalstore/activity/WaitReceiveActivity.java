/*
 * Shows the details of one order. It reads an order id from the launching intent, fetches that
 * order through RemoteService, and fills the bound views from the first order in the response. The
 * view fields are assigned by WaitReceiveActivity_ViewBinding. data() relies on remoteService and
 * orderId being set in initWidget, so initWidget must run before initData. Once the response has
 * stored myOrderModel, a tap on tv_go opens FindActivity with that order's identifiers.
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

import java.util.List;

public class WaitReceiveActivity extends BaseActivity {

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

    RecyclerView rv_item;

    /**
     * Created in initWidget; data() needs it, so it must not be called before then.
     */
    RemoteService remoteService;

    /**
     * Taken from the "orderId" intent extra; it is null if the caller did not supply it.
     */
    private String orderId;

    /**
     * Set only when the response holds at least one order, and click checks it for null.
     */
    private MyOrderModel myOrderModel;
    ImageView iv_qian;
    TextView cehngjiao_time;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wait_receive;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        remoteService = NetWork.remote(RemoteService.class);

        // getStringExtra returns null when the extra is missing, and that null is then passed on
        // to the request.
        orderId = getIntent().getStringExtra("orderId");

        initTitle();
    }

    private void initTitle() {
        titleBar.setTitle("订单详情");
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        // The back icon only finishes this activity and returns no result.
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

        // Only the first order in the returned list is used, even though the request can return
        // several.
        remoteService.getMyOrder(orderId, "", "0", "999")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<MyOrderModel>> rsp) {

                        List<MyOrderModel> data = rsp.getData();
                        // A null or empty list leaves every view in its layout state, and
                        // myOrderModel stays null.
                        if (data != null && data.size() > 0) {
                            myOrderModel = data.get(0);
                            tvName.setText(myOrderModel.getContacts_name());

                            String contacts_phone = myOrderModel.getContacts_phone();

                            // Masks the middle four digits, so "13812345678" shows as
                            // "138****5678". A shorter or null number is shown as it is.
                            if (contacts_phone != null && contacts_phone.length() >= 11){
                                String substring = contacts_phone.substring(0,3);
                                String phone = contacts_phone.substring(7,11);
                                tvPhone.setText(substring+"****"+phone);
                            }else {
                                tvPhone.setText(contacts_phone);
                            }
                            tvAdress.setText(myOrderModel.getSend_addres());

                            // Only states 1 to 4 have labels; any other value leaves tvState
                            // showing whatever the layout set.
                            Integer order_state = myOrderModel.getOrder_state();
                            if (order_state.equals(1)){
                                tvState.setText("待付款");
                            }else if (order_state.equals(2)){
                                tvState.setText("待收货");
                            }else if (order_state.equals(3)){
                                tvState.setText("待评价");
                            }else if (order_state.equals(4)){
                                tvState.setText("已完成");
                            }

                            Integer sum = 0;
                            for (int i = 0; i < myOrderModel.getGoods().size(); i++) {
                                MyOrderModel.GoodsBean goodsBean = myOrderModel.getGoods().get(i);
                                if (goodsBean.getOriginal_price() != null && goodsBean.getGoods_num() != null){
                                    int i1 = goodsBean.getOriginal_price();
                                    int i2 = goodsBean.getGoods_num();
                                    sum += i1 *i2;
                                }

                            }

                            LinearLayoutManager layoutManager = new LinearLayoutManager(WaitReceiveActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            // The adapter gets the order type as well as the goods list, so item
                            // rows can differ between the two order types.
                            OrderDetailsAdapter adapter = new OrderDetailsAdapter(R.layout.item_order_details, data.get(0).getGoods(),myOrderModel.getOrder_type());
                            rv_item.setLayoutManager(layoutManager);
                            rv_item.setAdapter(adapter);



                            orderNum.setText(myOrderModel.getOrder_id());

                            // Empty or missing timestamps show a placeholder instead of blank
                            // text; the same pattern is used for finish time, courier name and
                            // note below.
                            if (!StringUtils.isEmpty(myOrderModel.getCreate_time())){
                                String substring1 = myOrderModel.getCreate_time();
                                tvTime.setText(substring1);
                            }else {
                                tvTime.setText("暂无");
                            }

                            if (!StringUtils.isEmpty(myOrderModel.getFinish_time())){
                                String substring1 = myOrderModel.getFinish_time();
                                cehngjiao_time.setText(substring1);
                            }else {
                                cehngjiao_time.setText("暂无");
                            }
                            if (!StringUtils.isEmpty(myOrderModel.getOrder_code_name())){
                                tvKuaiDi.setText(myOrderModel.getOrder_code_name());
                            }else {
                                tvKuaiDi.setText("暂无");
                            }
                            if (!StringUtils.isEmpty(myOrderModel.getNote())){
                                etRemark.setText(myOrderModel.getNote());
                            }else {
                                etRemark.setText("暂无");
                            }

                           // For order_type 1 the price is shown as points, e.g. actual_price 1250
                           // gives "1250.0积分", and iv_qian is hidden. Any other type is divided by
                           // 100, so 1250 shows "12.5", and iv_qian keeps its layout visibility.
                           if (myOrderModel.getOrder_type().equals(1)){
                               tvTotalMoney.setText(Double.parseDouble(String.valueOf(myOrderModel.getActual_price()))+"积分");
                               iv_qian.setVisibility(View.GONE);

                           }else {
                               tvTotalMoney.setText(""+Double.parseDouble(String.valueOf(myOrderModel.getActual_price()))/100);
                           }


                            int goodsCounts = 0;
                            for (MyOrderModel.GoodsBean goodsBean : myOrderModel.getGoods()) {
                                if (goodsBean.getGoods_num() != null) {
                                    goodsCounts = goodsCounts + goodsBean.getGoods_num();
                                }

                            }

                           if (!StringUtils.isEmpty(myOrderModel.getNote())){
                               etRemark.setText(myOrderModel.getNote());
                           }else {
                               etRemark.setText("暂无");
                           }

                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // Errors only show a toast with the message appended; the views keep their
                        // current content.
                        ToastUtil.showToast(WaitReceiveActivity.this, "出错了" + msg);


                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Only tv_go is handled. It reads myOrderModel, which is set only after a non-empty response,
     * so a tap before then does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {

            case R.id.tv_go:
                if (myOrderModel == null) {
                    break;
                }
                // Forwards the original orderId extra together with the two identifiers from the
                // loaded order.
                Intent intent = new Intent(WaitReceiveActivity.this, FindActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("other_order_code", myOrderModel.getOther_order_code());
                intent.putExtra("other_order_id", myOrderModel.getOther_order_id());
                startActivity(intent);
                break;
        }
    }
}
