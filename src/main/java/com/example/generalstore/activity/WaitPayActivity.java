/*
 * Shows one order's details and lets the user cancel it or pay for it by WeChat Pay, Alipay or
 * account balance. initWidget sets up the service, the order id from the launching intent and the
 * loading dialog. initData then loads the order through data(), which fills the views and stores
 * the order in myOrderModel for the click handlers. Alipay runs its SDK call on a worker thread
 * and returns the result through mHanler to the main thread, where the trade numbers are sent back
 * to the server. WeChat Pay hands a request to the WeChat app, then waits for a "wx_intent_filter"
 * broadcast that triggers a server query keyed by out_trade_no.
 */
package com.example.generalstore.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.generalstore.R;
import com.example.generalstore.adapter.OrderDetailsAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.BalancePayDialog;
import com.example.generalstore.dialog.ChoosePayTypeDialog;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.model.PayResult;
import com.example.generalstore.model.Result;
import com.example.generalstore.model.WxPayReq;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.utils.ViewsClickUtils;
import com.example.generalstore.widget.LoadingDialog;
import com.example.generalstore.widget.TitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class WaitPayActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rv_item)
    RecyclerView rv_item;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.rl_update_address)
    RelativeLayout rlUpdateAddress;
    @BindView(R.id.tv_kuaidi)
    TextView tvKuaiDi;
    @BindView(R.id.rl_kuaidi)
    RelativeLayout rl_kuaidi;
    @BindView(R.id.et_remark)
    TextView etRemark;
    /**
     * Created in initWidget, and every network call in this screen goes through it, so it must be
     * set before data() or any click runs.
     */
    RemoteService remoteService;
    /**
     * Shared progress dialog: goWX and zfb show it, and the callback that ends that payment
     * dismisses it.
     */
    private Dialog loadDialog;
    /**
     * Read from the "orderId" intent extra and passed to getMyOrder; it is null when the extra is
     * absent.
     */
    private String orderId;
    /**
     * First order returned by data(); it stays null until a non-empty list arrives, which click
     * checks before doing anything.
     */
    private MyOrderModel myOrderModel;
    /**
     * The what code that tags the Alipay result message sent from the pay thread to mHanler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI wxapi;
    /**
     * Set from the WeChat prepay reply in goWX and read by queryWxOrder when the WeChat broadcast
     * arrives; it is null until a WeChat payment has been started.
     */
    private String out_trade_no;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wait_pay;
    }

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, the main
     * thread for an activity, so handleMessage may touch views even though the message is sent
     * from the Alipay worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHanler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The loading dialog shown by zfb is closed first, whatever the result status
                    // is.
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                    // msg.obj is the map returned by PayTask.payV2 in zfb's runnable; the cast is
                    // unchecked because Message carries it as a plain Object.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 获取交易支付参数信息。由支付宝返回。
                        String result = payResult.getResult();
                        // A 9000 status with a null result string ends here with no server call
                        // and no toast.
                        if (result != null) {
                            // 解析
                            final Result aliPayResult = new Gson().fromJson(result, new TypeToken<Result>() {
                            }.getType());
                            // The merchant out_trade_no and the Alipay trade_no are taken from the
                            // parsed alipay_trade_app_pay_response and sent to getalipayorder so
                            // the server can confirm the payment before the screen closes.
                            remoteService.getalipayorder(aliPayResult.getAlipay_trade_app_pay_response().getOut_trade_no(),
                                    aliPayResult.getAlipay_trade_app_pay_response().getTrade_no())
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp baseRsp) {
                                            // An unsuccessful confirm reply shows nothing and
                                            // keeps the screen open.
                                            if (baseRsp.getSuccess()) {
                                                ToastUtil.showToast(WaitPayActivity.this, "支付成功");
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.showToast(WaitPayActivity.this, "出错了" + msg);

                                        }

                                        @Override
                                        public void onFinish() {

                                        }
                                    });


                        }
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if (resultStatus.equals("6001")) {
                            // Only status 6001 reaches this toast; any other status that is not
                            // 9000 ends with no message.
                            ToastUtil.showToast(WaitPayActivity.this, "支付被取消了");
                        }
                    }
                    break;

            }
        }

    };

    @Override
    protected void initData() {
        super.initData();
        // data() uses remoteService and orderId, which initWidget assigns, so initWidget has to
        // run before initData.
        data();
        //微信支付
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The API object is created and registered with the same app id string; goWX later sends
        // its PayReq through this instance.
        wxapi.registerApp("YOUR_WX_APP_ID");

        // payReceicer listens for the "wx_intent_filter" action and turns it into queryWxOrder;
        // onDestroy unregisters it, so registration here and removal there must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction("wx_intent_filter");
        // The highest possible priority, which affects only ordered broadcasts of this action.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(payReceicer,filter);
    }

    /**
     * Asks the server whether the WeChat trade saved in out_trade_no was paid. It runs when the
     * WeChat broadcast arrives after goWX, and the loading dialog left open by goWX is closed on
     * either outcome.
     */
    private void queryWxOrder(){
        remoteService.querywxpay(out_trade_no).compose(SchedulerHelper.compose())
                .safeSubscribe(new BaseObserver<BaseRsp>() {
                    @Override
                    public void onResponse(BaseRsp baseRsp) {
                        if (loadDialog!=null)
                            loadDialog.dismiss();
                        // A reply without success closes the dialog but shows no message and keeps
                        // the screen open.
                        if (baseRsp.getSuccess()){
                            ToastUtil.showToast(WaitPayActivity.this,"支付成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (loadDialog!=null)
                            loadDialog.dismiss();
                        ToastUtil.showToast(WaitPayActivity.this,"支付失败了"+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Loads the order by orderId and renders only the first entry of the returned list. A null or
     * empty list leaves every view as laid out and myOrderModel null, so both buttons stay inert.
     */
    private void data() {
        remoteService.getMyOrder(orderId, "", "0", "999").compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<MyOrderModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<MyOrderModel>> listBaseRsp) {
                List<MyOrderModel> orderModels = listBaseRsp.getData();
                if (orderModels != null && orderModels.size() > 0) {
                    // Stored so that click, goBalance, goWX and zfb can read the order id and
                    // order type.
                    myOrderModel = orderModels.get(0);
                    tvName.setText(myOrderModel.getContacts_name());
                    String telPhone = myOrderModel.getContacts_phone();
                    // The phone number is masked by keeping characters 0-2 and 7-10, so
                    // "12345678901" shows as "123****8901". A shorter or missing number is shown
                    // as it is.
                    if (telPhone != null && telPhone.length() >= 11) {
                        String name_qian = telPhone.substring(0, 3);
                        String name_hou = telPhone.substring(7, 11);
                        tvPhone.setText(name_qian + "****" + name_hou);
                    } else {
                        tvPhone.setText(telPhone);
                    }
                    tvAdress.setText(myOrderModel.getSend_addres());
                    Integer state = myOrderModel.getOrder_state();

                    // Each of states 1 to 4 gets its own label; any other value leaves tvState
                    // with its layout text.
                    if (state.equals(1)) {
                        tvState.setText("待付款");
                    } else if (state.equals(2)) {
                        tvState.setText("待收货");
                    } else if (state.equals(3)) {
                        tvState.setText("待评价");
                    } else if (state.equals(4)) {
                        tvState.setText("已完成");
                    }


                    Integer totalMoney = 0;
                    for (int i = 0; i < myOrderModel.getGoods().size(); i++) {
                        MyOrderModel.GoodsBean goodsBean = myOrderModel.getGoods().get(i);
                        if (goodsBean.getOriginal_price() != null && goodsBean.getGoods_num() != null) {
                            totalMoney += goodsBean.getOriginal_price() * goodsBean.getGoods_num();
                        }

                    }
                    LinearLayoutManager manager = new LinearLayoutManager(WaitPayActivity.this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    // The adapter receives the same goods list together with the order type.
                    OrderDetailsAdapter orderChildItemAdapter = new OrderDetailsAdapter(R.layout.item_order_details, orderModels.get(0).getGoods(), myOrderModel.getOrder_type());
                    rv_item.setLayoutManager(manager);
                    rv_item.setAdapter(orderChildItemAdapter);
                    // Without an order id the whole order-number row is hidden instead of being
                    // left blank.
                    if (!StringUtils.isEmpty(myOrderModel.getOrder_id())) {
                        orderNum.setText(myOrderModel.getOrder_id());
                    } else {
                        rl_order.setVisibility(View.GONE);
                    }
                    // Create time, express and note each fall back to the same placeholder text
                    // when empty.
                    if (!StringUtils.isEmpty(myOrderModel.getCreate_time())) {
                        String time = myOrderModel.getCreate_time();
                        tvTime.setText(time);
                    } else {
                        tvTime.setText("暂无");
                    }

                    if (!StringUtils.isEmpty(myOrderModel.getExpress())) {
                        tvKuaiDi.setText(myOrderModel.getExpress());
                    } else {
                        tvKuaiDi.setText("暂无");
                    }

                    if (!StringUtils.isEmpty(myOrderModel.getNote())) {
                        etRemark.setText(myOrderModel.getNote());
                    } else {
                        etRemark.setText("暂无");
                    }


                    // actual_price is held in hundredths and shown by dividing by 100 as a double,
                    // so 1999 shows as "19.99" and 1000 as "10.0", using the default
                    // double-to-string form.
                    tvTotalMoney.setText(Double.parseDouble(String.valueOf(myOrderModel.getActual_price())) / 100 + "");
                    Integer goodSum = 0;
                    for (MyOrderModel.GoodsBean goodsBean : myOrderModel.getGoods()) {
                        if (goodsBean.getGoods_num() != null) {
                            goodSum += goodsBean.getGoods_num();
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
            public void onError(String msg) {
                ToastUtil.showToast(WaitPayActivity.this, "出错了" + msg);

            }

            @Override
            public void onFinish() {

            }
        });


    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The order id and loading dialog set next are also read by data() and the payment
        // methods, so this set-up has to finish before initData.
        remoteService = NetWork.remote(RemoteService.class);
        orderId = getIntent().getStringExtra("orderId");
        loadDialog = LoadingDialog.createLoadingDialog(this);
        initTitle();

    }

    /**
     * The back icon in the title bar simply closes the screen.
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
     * Both actions read myOrderModel, which is set only after data() gets a non-empty order list.
     * A tap before that load has completed does nothing.
     */
    public void click(View view) {
        if (myOrderModel == null) {
            return;
        }
        switch (view.getId()) {
            // Cancelling calls deletemyorder with the order id; only a successful reply toasts and
            // finishes, and an unsuccessful one shows nothing.
            case R.id.tv_no:
                remoteService.deletemyorder(myOrderModel.getOrder_id())
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp baseRsp) {
                                if (baseRsp.getSuccess()) {
                                    ToastUtil.showToast(WaitPayActivity.this, "取消订单成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(WaitPayActivity.this, "取消订单失败" + msg);

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
            case R.id.tv_go:
                // A false answer from preMoreClick drops this tap before any payment starts.
                if(!ViewsClickUtils.preMoreClick()){
                    return;
                }
                Integer type = myOrderModel.getOrder_type();
                // The condition holds only when the type is 2, since a type equal to 2 is already
                // not 1; for any other order type the pay button does nothing.
                if (!type.equals(1) && type.equals(2)) {
                    final ChoosePayTypeDialog dialog = new ChoosePayTypeDialog(WaitPayActivity.this);
                    dialog.show();
                    // The choice is read after the dialog is dismissed: 1 runs goWX, 2 runs zfb, 3
                    // runs goBalance, and anything else shows the choose-a-method toast.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // String.valueOf turns the field into text, so a null object becomes
                            // the text "null" and, like any value other than 1, 2 or 3, lands in
                            // the toast branch.
                            String check = String.valueOf(dialog.check);
                            if (!StringUtils.isEmpty(check)) {
                                if (check.equals("1")) {
                                    goWX();
                                } else if (check.equals("2")) {
                                    zfb();
                                } else if (check.equals("3")) {
                                    goBalance();
                                } else {
                                    if (loadDialog!=null)
                                        loadDialog.dismiss();
                                    ToastUtil.showToast(WaitPayActivity.this, "请选择支付方式");
                                }
                            } else {
                                if (loadDialog!=null)
                                    loadDialog.dismiss();
                                ToastUtil.showToast(WaitPayActivity.this, "请选择支付方式");
                            }
                        }
                    });
                }
                break;

        }
    }

    /**
     * Opens the six-box password dialog, checks the password with paypassword and, only on
     * success, pays the order from balance with balancepay. Both result paths dismiss the loading
     * dialog and the password dialog.
     */
    private void goBalance() {
        ToastUtil.showToast(this,"请输入支付密码");
        final BalancePayDialog dialog = new BalancePayDialog(this);
        dialog.show();

        // These views are looked up by id in the dialog, so its layout must hold tv_title, et_pwd1
        // to et_pwd6 and tv_ok, or findViewById returns null.
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText("请输入支付密码");
        final EditText et1 = (EditText) dialog.findViewById(R.id.et_pwd1);
        final EditText et2 = (EditText) dialog.findViewById(R.id.et_pwd2);
        final EditText et3 = (EditText) dialog.findViewById(R.id.et_pwd3);
        final EditText et4 = (EditText) dialog.findViewById(R.id.et_pwd4);
        final EditText et5 = (EditText) dialog.findViewById(R.id.et_pwd5);
        final EditText et6 = (EditText) dialog.findViewById(R.id.et_pwd6);
        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        // Each of the first five boxes moves focus to the next one as soon as it holds text; the
        // sixth has no watcher, and clearing a box moves focus nowhere.
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    et2.setFocusable(true);
                    et2.requestFocus();
                    et2.setFocusableInTouchMode(true);
                }
            }
        });

        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    et3.setFocusable(true);
                    et3.requestFocus();
                    et3.setFocusableInTouchMode(true);
                }
            }
        });
        et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    et4.setFocusable(true);
                    et4.requestFocus();
                    et4.setFocusableInTouchMode(true);
                }
            }
        });
        et4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    et5.setFocusable(true);
                    et5.requestFocus();
                    et5.setFocusableInTouchMode(true);
                }
            }
        });
        et5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    et6.setFocusable(true);
                    et6.requestFocus();
                    et6.setFocusableInTouchMode(true);
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every box must be non-empty after trimming; the first empty one shows the
                // six-digit prompt and stops the submit.
                if (StringUtils.isEmpty(et1.getText().toString().trim())){
                    ToastUtil.showToast(WaitPayActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et2.getText().toString().trim())){
                    ToastUtil.showToast(WaitPayActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et3.getText().toString().trim())){
                    ToastUtil.showToast(WaitPayActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et4.getText().toString().trim())){
                    ToastUtil.showToast(WaitPayActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et5.getText().toString().trim())){
                    ToastUtil.showToast(WaitPayActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et6.getText().toString().trim())){
                    ToastUtil.showToast(WaitPayActivity.this,"请输入6位数的密码");
                    return;
                }
                // Boxes are joined in order, so digits 1, 2, 3, 4, 5 and 6 become "123456"; a box
                // holding more than one character contributes all of it.
                String  password = et1.getText().toString().trim()+
                        et2.getText().toString().trim()+
                        et3.getText().toString().trim()+
                        et4.getText().toString().trim()+
                        et5.getText().toString().trim()+
                        et6.getText().toString().trim();

                // Two chained calls: the password is verified first and the balance payment is
                // made only when that reply succeeds. An unsuccessful verify reply shows nothing
                // and leaves the dialog open for another try.
                remoteService.paypassword(password)
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp baseRsp) {
                                if (baseRsp.getSuccess()){
                                    remoteService.balancepay(myOrderModel.getOrder_id())
                                            .compose(SchedulerHelper.compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onResponse(BaseRsp baseRsp) {
                                                    // On success both dialogs close before the toast and
                                                    // finish; an unsuccessful pay reply leaves them open
                                                    // with no message.
                                                    if (baseRsp.getSuccess()){
                                                        if (loadDialog!=null)
                                                            loadDialog.dismiss();
                                                        if (dialog!=null){
                                                            dialog.dismiss();
                                                        }
                                                        ToastUtil.showToast(WaitPayActivity.this,"支付成功");
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    if (loadDialog!=null)
                                                        loadDialog.dismiss();
                                                    if (dialog!=null){
                                                        dialog.dismiss();
                                                    }
                                                    ToastUtil.showToast(WaitPayActivity.this,"出错了"+msg);
                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });

                                }
                            }

                            // A failed verify call closes both dialogs and shows the error text,
                            // just as a failed pay call does.
                            @Override
                            public void onError(String msg) {
                                if (loadDialog!=null)
                                    loadDialog.dismiss();
                                if (dialog!=null){
                                    dialog.dismiss();
                                }
                                ToastUtil.showToast(WaitPayActivity.this,"出错了"+msg);

                            }

                            @Override
                            public void onFinish() {

                            }
                        });


            }
        });
    }

    /**
     * Shows the loading dialog and asks the server for WeChat prepay parameters for this order.
     * The reply's fields are copied one for one into a PayReq that wxapi hands to the WeChat app.
     * The loading dialog stays up after sendReq until queryWxOrder closes it, or until the error
     * callback here does.
     */
    private void goWX() {
        loadDialog.show();
        remoteService.wxPay(myOrderModel.getOrder_id())
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<WxPayReq>>() {
                    @Override
                    public void onResponse(BaseRsp<WxPayReq> wxPayRspBaseRsp) {
                        WxPayReq wxPayReq = wxPayRspBaseRsp.getData();
                        // Stored before sendReq because the broadcast that follows the WeChat
                        // result makes queryWxOrder read it.
                        out_trade_no = wxPayReq.getOut_trade_no();
                        PayReq req = new PayReq();
                        req.appId = wxPayReq.getAppid();
                        req.partnerId = wxPayReq.getPartnerid();
                        req.prepayId = wxPayReq.getPrepayid();
                        req.packageValue = wxPayReq.getPackageX();
                        req.nonceStr = wxPayReq.getNoncestr();
                        req.timeStamp = wxPayReq.getTimestamp();
                        req.sign = wxPayReq.getSign();
                        wxapi.sendReq(req);
                    }

                    @Override
                    public void onError(String msg) {
                        if (loadDialog!=null)
                            loadDialog.dismiss();
                        ToastUtil.showToast(WaitPayActivity.this, "出错了" + msg);


                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Shows the loading dialog, fetches the Alipay order string for this order and hands it to
     * PayTask.payV2 on a new thread. The result comes back through mHanler tagged SDK_PAY_FLAG.
     */
    private void zfb() {
        loadDialog.show();
        remoteService.aliPay(myOrderModel.getOrder_id())
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp>() {
                    @Override
                    public void onResponse(BaseRsp o) {

                        if (o.getSuccess()) {
                             // getData is cast to String, so the server must return the Alipay
                             // order info as a string for this call.
                             String aliPayOrder = (String) o.getData();
                            if (!StringUtils.isEmpty(aliPayOrder)) {
                                final String orderInfo = aliPayOrder;

                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(WaitPayActivity.this);
                                        // payV2 blocks until the Alipay flow ends, which is why it
                                        // runs on its own thread instead of the main thread.
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        // The result map travels as msg.obj with what set to
                                        // SDK_PAY_FLAG, matching the case that casts it back in
                                        // handleMessage.
                                        Message msg = new Message();
                                        msg.obj = result;
                                        msg.what = SDK_PAY_FLAG;
                                        mHanler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                // An empty order string closes the loading dialog and reports the
                                // error instead of starting the SDK.
                                if (loadDialog!=null)
                                    loadDialog.dismiss();
                                ToastUtil.showToast(WaitPayActivity.this, "出错了订单号是空");
                            }
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        if (loadDialog!=null)
                            loadDialog.dismiss();
                        ToastUtil.showToast(WaitPayActivity.this, "出错了" + msg);

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    /**
     * Removes payReceicer, which initData registered; unregistering a receiver that was never
     * registered throws, so the two calls must stay paired.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceicer);
    }
    /**
     * Reacts only to the "wx_intent_filter" action by starting queryWxOrder; a null intent or any
     * other action is ignored.
     */
    private BroadcastReceiver payReceicer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent==null||!intent.getAction().equals("wx_intent_filter")){
                return;
            }
            queryWxOrder();
        }
    };





}
