/*
 * Shows an order-confirmation screen for either shopping-cart goods or one points-exchange item,
 * keeps a running payable amount, then places and pays the order. initWidget prepares the network
 * service, the loading dialog, the saved pay type and the WeChat result receiver, and initData
 * then branches on the "from" extra. The tvNeedMoney text is itself the shared running total:
 * initGoods sets it, and lis, the coupon dialog's dismiss handler and clearYHQ each parse it, add
 * or subtract an amount and write it back. Tapping pay calls saveorder, then goWX, goZFB or
 * goBalance. WeChat results come back through a broadcast, Alipay results through mHanler, and
 * balance or points payments through a six-box password dialog checked by paypassword.
 */
package com.example.generalstore.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.generalstore.R;
import com.example.generalstore.adapter.ConfirmOrderAdapter;
import com.example.generalstore.adapter.ConfirmOrderJfAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.BalancePayDialog;
import com.example.generalstore.dialog.ChoosePayTypeDialog;
import com.example.generalstore.dialog.YHQDialog;
import com.example.generalstore.model.AddressModel;
import com.example.generalstore.model.GoodsDetailsModel;
import com.example.generalstore.model.PayResult;
import com.example.generalstore.model.Result;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.model.WxPayReq;
import com.example.generalstore.model.YHQModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.CheckPayUtils;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.utils.ViewsClickUtils;
import com.example.generalstore.widget.LoadingDialog;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ConfirmOrderActivity extends BaseActivity {


    /**
     * Created in initWidget; initData and every click path call it with no null check, so no
     * request may start before initWidget has run.
     */
    private RemoteService remoteService;


    /**
     * Shown by initData and by the password dialogs, and dismissed by whichever callback ends that
     * flow; initAddress never dismisses it.
     */
    private Dialog loadingDialog;

    @BindView(R.id.rv_item)
    RecyclerView rv_item;
    /**
     * Filled only on the cart path from the "car" extra; it feeds initGoods for the totals and the
     * pay tap for the comma-joined cart ids.
     */
    List<ShoppingCarModel> shoppingCarModelList = new ArrayList<>();
    //总预计金额
    @BindView(R.id.tv_need_money)
    TextView tvNeedMoney;
    //地址
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //姓名
    @BindView(R.id.tv_name)
    TextView tvName;
    //电话
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    //支付方式
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    //积分抵扣
    @BindView(R.id.tv_dikou)
    TextView tvDikou;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.et_note)
    EditText etNote;

    @BindView(R.id.rl_jfdk)
    RelativeLayout rl_jfdk;

    //优惠券
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;

   //优惠券总布局
    @BindView(R.id.rl_yhq)
    RelativeLayout rl_yhq;

    //支付方式总布局
    @BindView(R.id.pay_type)
    RelativeLayout pay_type;

    //支付
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    /**
     * True until the coupon dialog has been dismissed once, and set back to true by clearYHQ; it
     * picks which branch of the coupon dismiss handler runs.
     */
    private boolean isFirst=true;

    /**
     * Cart sum of price times count before the division by 100, sent as-is to acceptintegral and
     * YHQDialog; the points path computes a local of the same name and leaves this field at 0.
     */
    private Integer totalMoney=0;

    //处理支付宝的handler
    private Handler mHanler=new Handler(){
        // The handler is created together with the activity, so its messages run on the main
        // thread, where the toasts and finish() are allowed; goZFB's worker thread posts to it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages tagged SDK_PAY_FLAG by goZFB are handled; msg.obj must be the Map
            // returned by PayTask.payV2 for the cast to hold.
            if (msg.what==SDK_PAY_FLAG){
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = result.getResultStatus();
                // Status 9000 is the only branch that confirms the trade with the server; a 9000
                // result with a null result string does nothing and leaves the screen open.
                if (TextUtils.equals(resultStatus, "9000")){
                    String resultJson = result.getResult();
                    if (resultJson!=null){
                        Result results = new Gson().fromJson(resultJson,new TypeToken<Result>(){}.getType());
                        // Passes the merchant order number and the Alipay trade number from the
                        // parsed response to getalipayorder; the toast and finish happen only when
                        // the server reports success, while any error also closes the screen.
                        remoteService.getalipayorder(results.getAlipay_trade_app_pay_response().getOut_trade_no(),results.getAlipay_trade_app_pay_response().getTrade_no()).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp rsp) {
                                if (rsp.getSuccess()){
                                    ToastUtil.showToast(ConfirmOrderActivity.this,"支付成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                                finish();
                            }

                            @Override
                            public void onFinish() {

                            }
                        });

                    }
                }else if (resultStatus.equals("6001")){
                    // Status 6001 shows a cancelled toast and closes; any other status is ignored
                    // and the screen stays open.
                    ToastUtil.showToast(ConfirmOrderActivity.this,"支付被取消了");
                    finish();
                }
            }
        }
    };
    /**
     * The message tag shared between goZFB's worker thread and mHanler.
     */
    private static final int SDK_PAY_FLAG=1;
    /**
     * Read by queryWxOrder; when it is empty the WeChat result is treated as a cancelled payment.
     */
    private String out_trade_no;
    private String sysOrder;
    /**
     * 微信支付注册appId
     */
    IWXAPI wxapi;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Sets up the state the rest of the screen needs: the loading dialog and remoteService used by
     * initData, the pay type label, the title bar, the WeChat API and the pay-result receiver.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        loadingDialog = LoadingDialog.createLoadingDialog(this);


        //改变状态栏的颜色
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        // The same service object is used for every request on this screen.
        remoteService = NetWork.remote(RemoteService.class);

        // Restores the saved pay method so the label and the pay tap's validation start from it; a
        // missing value shows as no method and the pay tap then rejects it.
        payType = SharedPreferencesInfo.getTagString(ConfirmOrderActivity.this, "paymethod");
        chooseType();

        initTitle();

        //微信支付注册app
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The API must be registered before goWX calls sendReq on it.
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // The WeChat result is delivered as a broadcast with this action, and payReceicer then
        // checks the order state with the server.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("wx_intent_filter");
        intentFilter.setPriority(Integer.MAX_VALUE);
        // This registration is paired with unregisterReceiver in onDestroy; without it the
        // receiver would outlive the activity.
        registerReceiver(payReceicer, intentFilter);

    }

    /**
     * 查询订单是否成功
     */
    private void queryWxOrder(){
        //如果为空说明支付取消
        if (!StringUtils.isEmpty(out_trade_no)){
            // Only a successful query shows the success toast and closes the screen; an
            // unsuccessful response leaves the screen open, and an error shows a failure toast and
            // closes it.
            remoteService.querywxpay(out_trade_no).compose(SchedulerHelper.compose()).safeSubscribe(new BaseObserver<BaseRsp>() {
                @Override
                public void onResponse(BaseRsp rsp) {
                    if (rsp.getSuccess()){
                        ToastUtil.showToast(ConfirmOrderActivity.this,"支付成功");
                        finish();
                    }
                }

                @Override
                public void onError(String message) {
                    ToastUtil.showToast(ConfirmOrderActivity.this,"支付失败了"+message);
                    finish();
                }

                @Override
                public void onFinish() {

                }
            });
        }else {
            // With no order number nothing is queried, and the return from WeChat is reported as
            // cancelled.
            ToastUtil.showToast(ConfirmOrderActivity.this,"支付被取消了");
            finish();
        }
    }


    /**
     * 支付成功的接受者
     */
    private BroadcastReceiver payReceicer=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Filters on the action again, since the receiver only acts for "wx_intent_filter"
            // broadcasts.
            if (intent!=null&&intent.getAction().equals("wx_intent_filter")){
                queryWxOrder();

            }
        }
    };

    //支付方式
    private String payType;

    /**
     * Maps the stored code to a label: "1" WeChat, "2" Alipay, "3" balance. Any other value,
     * including "-1" from the dialog or an empty value, shows the no-method label.
     */
    private void chooseType(){
        if (!StringUtils.isEmpty(payType)){
            if (payType.equals("1")){
                tvPayType.setText("微信支付");
            }else if (payType.equals("2")){
                tvPayType.setText("支付宝支付");
            }else if (payType.equals("3")){
                tvPayType.setText("余额支付");
            }else {
                tvPayType.setText("暂无");
            }
        }else {
            tvPayType.setText("暂无");
        }
    }




    /**
     * 积分抵扣点击事件
     */
    public void lis(){
        // Runs after the checkbox has already changed, so isChecked() gives the new state. The
        // amounts are parsed from the two text views, which must hold plain decimal numbers.
        String s1 = tvNeedMoney.getText().toString();
        if (checkbox.isChecked()){
            String s3 = tvDikou.getText().toString();
            // Subtracts in hundredths to limit double error, e.g. need "28.0" and deduction "3.5":
            // 2800 - 350 = 2450, shown as "24.5".
            Double v1 = Double.parseDouble(s1) *100- Double.parseDouble(s3)*100 ;
            // A deduction that reaches or passes the total clamps the display to "0.0", which the
            // unchecked branch below recognises.
            if (v1<=0){
                tvNeedMoney.setText("0.0");
                ToastUtil.showToast(ConfirmOrderActivity.this,"抵扣成负数了");
            }else {
                tvNeedMoney.setText(""+v1/100);
            }

        }else {
            //总预计抵扣金额
            //代表没有选择优惠券
            if (s1.equals("0.0")){
                //如果优惠券为空说明没有选择优惠券
                if (yhqModel!=null){
                    // After a clamp, the amount is rebuilt from goodsTotal minus the held coupon,
                    // e.g. goodsTotal 28.0 and coupon 500: 2800 - 500 = 2300, shown as "23.0".
                    String v = double2StringJ(goodsTotal, Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100);
                    tvNeedMoney.setText(v);
                }else {
                    //说明还是第一次选择优惠券
                    tvNeedMoney.setText(""+goodsTotal);
                }

            }else {
                // Adds the deduction back, e.g. need "24.5" and deduction "3.5": double2String
                // gives 2450 + 350 = 2800, shown as "28.0".
                Double v = Double.parseDouble(tvDikou.getText().toString());
                Double v1 = Double.parseDouble(s1);
                String s2 = double2String(v, v1);
                tvNeedMoney.setText(s2);
            }
        }
    }

    /**
     * 默认保留两位小数
     * @param v1
     * @param v2
     * @return
     */
    public static String double2String(double v1,double v2){
        // Scales both values to hundredths, rounds each half-up to two decimals, adds them and
        // scales back, e.g. (3.5, 10.0): 350.00 + 1000.00 = 1350, returns "13.5".
        BigDecimal bd1 = new BigDecimal(v1*100);
        bd1=bd1.setScale(2,BigDecimal.ROUND_HALF_UP);
        BigDecimal bd2 = new BigDecimal(v2*100);
        bd2=bd2.setScale(2,BigDecimal.ROUND_HALF_UP);
        double v3=bd1.doubleValue()+bd2.doubleValue();
        return String.valueOf(v3/100);
    }
    /**
     * Same scaling as double2String but subtracts the second value from the first, e.g. (25.0,
     * 5.0): 2500 - 500 = 2000, returns "20.0"; a negative result is returned as is.
     */
    public static String double2StringJ(double v1,double v2){
        BigDecimal bd1 = new BigDecimal(v1*100);
        bd1=bd1.setScale(2,BigDecimal.ROUND_HALF_UP);
        BigDecimal bd2 = new BigDecimal(v2*100);
        bd2=bd2.setScale(2,BigDecimal.ROUND_HALF_UP);
        double v3=bd1.doubleValue()-bd2.doubleValue();
        return String.valueOf(v3/100);
    }

    /**
     * Rounds only the first value in hundredths, multiplies by the second and scales back, e.g.
     * (2.5, 3): 250 * 3 = 750, returns "7.5".
     */
    public static String double2StringC(double v1,double v2){
        BigDecimal bd1 = new BigDecimal(v1*100);
        bd1=bd1.setScale(2,BigDecimal.ROUND_HALF_UP);
        double v3=bd1.doubleValue()*v2;
        return String.valueOf(v3/100);
    }




    /**
     * 商品的总价（每件商品总价乘以总数量）
     */
    private Double goodsTotal;
    /**
     * An empty or missing "from" extra selects the cart path; any other value selects the
     * points-exchange path. Both start the address request, and each path dismisses the loading
     * dialog in its own final callback.
     */
    @Override
    protected void initData() {
        super.initData();
        //接受商城商品和积分商品
        Intent intent = getIntent();
        String from = intent.getStringExtra("from");
        //说明是购物车传值过来的
        if (StringUtils.isEmpty(from)){
            // On the cart path initDikou's callbacks dismiss the loading dialog, not initAddress.
            loadingDialog.show();
            initAddress();
            // The "car" extra must hold a serialized list of ShoppingCarModel; initGoods iterates
            // it without a null check.
            shoppingCarModelList= (List<ShoppingCarModel>) intent.getSerializableExtra("car");
            initGoods();
        }else {

            // Extras missing on this path default to -1 and are sent later to integralorder as
            // "-1".
            loadingDialog.show();
            initAddress();
            Integer id = intent.getIntExtra("id", -1);
            Integer type = intent.getIntExtra("type", -1);
            Integer child = intent.getIntExtra("child", -1);
            Integer parent = intent.getIntExtra("parent", -1);
            Integer count = intent.getIntExtra("count", -1);
            String price=intent.getStringExtra("price");
            //说明是积分兑换传值过来
            tvPayType.setVisibility(View.GONE);
            // Points exchange has no pay-method choice; payment is confirmed with the pay password
            // in the click handler.
            pay_type.setVisibility(View.GONE);

            Integer goodsid = intent.getIntExtra("id", -1);
            Integer type1 = intent.getIntExtra("type", -1);
            // Looks up the goods by type and id; the first returned item supplies the id that
            // integralorder sends later.
            remoteService.getByGoodsId(String.valueOf(type1),String.valueOf(goodsid)).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<GoodsDetailsModel>>>() {
                @Override
                public void onResponse(BaseRsp<List<GoodsDetailsModel>> rsp) {
                    List<GoodsDetailsModel> goodsDetailsModels = rsp.getData();
                    if (goodsDetailsModels!=null&&goodsDetailsModels.size()>0){
                        LinearLayoutManager manager=new LinearLayoutManager(ConfirmOrderActivity.this);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        ConfirmOrderJfAdapter adapter=new ConfirmOrderJfAdapter(R.layout.item_confirm_order,goodsDetailsModels,count,parent,child);
                        rv_item.setLayoutManager(manager);
                        rv_item.setAdapter(adapter);
                        // Points deduction and coupons do not apply to an exchange, so their rows
                        // are hidden.
                        rl_jfdk.setVisibility(View.GONE);
                        rl_yhq.setVisibility(View.GONE);

                        //预计金额
                        Integer integer = Integer.valueOf(price).intValue();
                        // The price extra must be a whole-number string for Integer.valueOf, and
                        // it is used with no division by 100, unlike the cart path, e.g. price
                        // "50" and count 2 give 100, shown as "100.0".
                        Integer totalMoney=count*integer;
                        goodsTotal= Double.parseDouble(String.valueOf(totalMoney));
                        tvNeedMoney.setText(""+Double.parseDouble(String.valueOf(totalMoney)));
                        // Set only when the lookup returned items; otherwise it stays null and the
                        // exchange request sends "null".
                        duihuanGoodsId=goodsDetailsModels.get(0).getId();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                    }else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * The goods id sent to integralorder, taken from the first item of the getByGoodsId response.
     */
    private Integer duihuanGoodsId;

    /**
     * Fills the list, then sums price times count into totalMoney and shows it divided by 100,
     * e.g. prices 1250 x 2 and 300 x 1 give 2800, shown as "28.0".
     */
    private void initGoods(){
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ConfirmOrderAdapter adapter=new ConfirmOrderAdapter(R.layout.item_confirm_order,shoppingCarModelList);
        rv_item.setLayoutManager(manager);
        rv_item.setAdapter(adapter);

        // Reset before summing so a repeated call does not add onto an older total.
        totalMoney = 0;
        Integer totalCount=0;
        for (ShoppingCarModel shoppingCarModel : shoppingCarModelList) {
            // Items with no price are left out of both the amount and totalCount.
            if (shoppingCarModel.getGoods_price()!=null){
                //总金额
                totalMoney+=shoppingCarModel.getGoods_price()*shoppingCarModel.getCar_count();
                totalCount+=shoppingCarModel.getCar_count();
            }
        }
        //预计金额
        tvNeedMoney.setText(""+ Double.parseDouble(String.valueOf(totalMoney))/100);
        // goodsTotal keeps the undiscounted amount so that lis can rebuild the display after a
        // deduction clamped it to "0.0".
        goodsTotal=Double.parseDouble(String.valueOf(totalMoney)) /100;
        initDikou();

    }

    /**
     * 获取积分抵扣
     */
    private void initDikou() {
        // Must run after initGoods has set totalMoney, since the deduction is asked for that
        // integer total; the result is divided by 100 for tvDikou, e.g. data 350.0 shows "3.5".
        remoteService.acceptintegral(String.valueOf(totalMoney)).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
            @Override
            public void onResponse(BaseRsp rsp) {
                if (rsp.getData()!=null){
                    // The response data must deserialize as a Double for this cast.
                    Double data = (Double) rsp.getData();
                    tvDikou.setText(""+data/100);
                    // A zero or negative deduction hides the points row, so the checkbox cannot be
                    // used.
                    if (data<=0){
                        rl_jfdk.setVisibility(View.GONE);
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
               }
            }

            @Override
            public void onError(String message) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取地址
     */
    private void initAddress(){
        // Every address marked default is applied in list order, so if several are marked the last
        // one stays in addressModel.
        remoteService.queryAddress("0","999").compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<List<AddressModel>>>() {
            @Override
            public void onResponse(BaseRsp<List<AddressModel>> rsp) {
                List<AddressModel> data = rsp.getData();
                if (data!=null&&data.size()>0){
                    boolean isChoose=false;
                    for (AddressModel dataBean : data) {
                        if (dataBean.getIs_default().equals(1)){
                            addressModel=dataBean;
                            initAddVie(addressModel);
                            isChoose=true;
                        }
                    }
                    //如果没有默认的地址则运行选择地址
                    if (!isChoose){
                        // When no address is marked default, addressModel stays null and the pay
                        // tap refuses to proceed until one is picked.
                        chooseAddress();
                    }
                }else {
                    //跳到选择地址界面
                    chooseAddress();
                }
            }

            // An address failure is silent; addressModel stays null and the pay tap then asks for
            // an address.
            @Override
            public void onError(String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Only shows a toast; the picker itself opens when the address row is tapped.
     */
    private void chooseAddress() {
        //提示选择地址
        ToastUtil.showToast(ConfirmOrderActivity.this,"请选择地址");
    }

    /**
     * The phone mask needs at least 11 characters; a shorter or missing number is shown as it is.
     * Example: "12345678901" shows as "123****8901".
     */
    private void initAddVie(AddressModel addressModel) {
        tvName.setText(addressModel.getPerson());
        String phone = addressModel.getPhone();
        if (phone != null && phone.length() >= 11){
            // Keeps the first three and the characters at indices 7 to 10, so only the first 11
            // characters are used and any longer tail is dropped.
            tvPhone.setText(phone.substring(0,3)+"****"+phone.substring(7,11));
        }else {
            tvPhone.setText(phone);
        }
        tvAddress.setText(addressModel.getAddres());
    }

    /**
     * Set by initAddress or by the address picker result; both pay paths require it to be
     * non-null.
     */
    private AddressModel addressModel;
    /**
     * Sets up the back icon so that it simply closes the screen.
     */
    private void initTitle() {
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("确认订单");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The coupon whose value is currently subtracted from tvNeedMoney; getCoupon_value() is in
     * hundredths and is divided by 100 before use.
     */
    private YHQModel yhqModel;
     /**
      * Handles the pay-type row, address row, coupon row and pay button taps by view id.
      */
     public void click(View v){
        switch ((v.getId())){
            //支付方式
            case R.id.pay_type:
                ChoosePayTypeDialog choosePayTypeDialog = new ChoosePayTypeDialog(this);
                choosePayTypeDialog.show();
                choosePayTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //关闭dialog将进行布局的显示
                        payType =choosePayTypeDialog.check+"";
                        // The dialog's check field becomes the pay code string, so whatever it
                        // holds when dismissed, including "-1", replaces the stored choice.
                        chooseType();
                    }
                });

                break;
            //选择收货地址
            case R.id.rl_address:
                // Request code 1000 ties the picker's result to the address branch of
                // onActivityResult.
                Intent intent=new Intent(ConfirmOrderActivity.this,ReceiveAdressActivity.class);
                intent.putExtra("from","confirmOrderActivity");
                startActivityForResult(intent,1000);
                break;
            //选择优惠券
            case R.id.rl_yhq:
                    // The dialog receives the integer cart total before the division by 100, not
                    // the displayed amount.
                    YHQDialog yhqDialog = new YHQDialog(this,totalMoney);
                    yhqDialog.show();
                    yhqDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            //第一次进来选择优惠券
                            if (isFirst){
                                // The first dismissal consumes isFirst even if no coupon was
                                // chosen; a coupon counts only when its getCoupon_mach() is
                                // non-null.
                                isFirst=false;
                                yhqModel =yhqDialog.model;
                                if (yhqModel!=null&&yhqModel.getCoupon_mach()!=null){
                                    tv_yhq.setText(Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100+"元");
                                    // Subtracts the coupon from the shown amount, e.g. need "28.0"
                                    // and coupon value 500: double2StringJ(28.0, 5.0) gives
                                    // "23.0".
                                    Double v1 = Double.parseDouble(tvNeedMoney.getText().toString());
                                    Double v2=Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100;
                                    String s1 = double2StringJ(v1, v2);
                                    tvNeedMoney.setText(s1);
                                }
                            }
                            //不是第一次，先对预计金额加上优惠券，然后减去新的优惠券
                            else if (yhqModel!=null&&yhqModel.getCoupon_mach()!=null){
                                // Swapping coupons: the old coupon is added back first and then
                                // the new one is subtracted.
                                tv_yhq.setText(Double.parseDouble(String.valueOf(yhqDialog.model.getCoupon_value()))/100+"元");
                                Double v2=Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100;
                                Double v3 = Double.parseDouble(tvNeedMoney.getText().toString());
                                Double v4 = v2+v3;

                                Double v5=Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100;
                                Double v6 = Double.parseDouble(tvNeedMoney.getText().toString());
                                // Adds the old coupon back, e.g. old value 500 on a shown "20.0":
                                // double2String(5.0, 20.0) gives "25.0".
                                String s1 = double2String(v5, v6);

                                Double v7 = Double.parseDouble(s1);

                                // Only now is the new coupon stored, so the addition above used
                                // the old value, e.g. a new value 300 then gives
                                // double2StringJ(25.0, 3.0) = "22.0".
                                yhqModel=yhqDialog.model;
                                Double v8=Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100;

                                String s2 = double2StringJ(v7, v8);
                                tvNeedMoney.setText(s2);
                            }
                            //之前没有有效的优惠券
                            else {
                                // Reached when a dismissal follows the first one but no valid
                                // coupon is held; it behaves like a first pick.
                                yhqModel =yhqDialog.model;
                                if (yhqModel!=null&&yhqModel.getCoupon_mach()!=null){
                                    tv_yhq.setText(Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100+"元");
                                    Double v1 = Double.parseDouble(tvNeedMoney.getText().toString());
                                    Double v2=Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100;
                                    String s1= double2StringJ(v1, v2);
                                    tvNeedMoney.setText(s1);
                                }
                            }



                        }
                    });


                break;
            case R.id.tv_pay:
                // When ViewsClickUtils.preMoreClick() returns false, the tap is dropped before any
                // validation or request.
                if (!ViewsClickUtils.preMoreClick()){
                    return;
                }
                //说明是购物车商品
                if (StringUtils.isEmpty(getIntent().getStringExtra("from"))){
                    // The cart path is chosen by the same empty "from" test as initData.
                    if (addressModel==null){
                        ToastUtil.showToast(ConfirmOrderActivity.this,"请选择地址");
                        return;
                    }
                    // "-1" is the code the pay-type dialog leaves when nothing was picked.
                    if (StringUtils.isEmpty(payType)||payType.equals("-1")){
                        ToastUtil.showToast(ConfirmOrderActivity.this,"请选择支付方式");
                        return;
                    }
                    String s = tvNeedMoney.getText().toString();
                    //0为否，1为是
                    String use_integral = checkbox.isChecked()?"1":"0";
                    String customer_cars_id="";
                    // Joins the cart ids and then appends a trailing comma, e.g. ids 1, 2 and 3
                    // give "1,2,3,"; an empty list stays "".
                    for (ShoppingCarModel shoppingCarModel : shoppingCarModelList) {
                        if (StringUtils.isEmpty(customer_cars_id)){
                            customer_cars_id=shoppingCarModel.getId()+"";
                        }else {
                            customer_cars_id+=","+shoppingCarModel.getId();
                        }
                    }
                    //购物车ids 1,2,3,
                    customer_cars_id=!StringUtils.isEmpty(customer_cars_id)?customer_cars_id+",":customer_cars_id;
                    //优惠券id
                    String coupon_id=yhqModel!=null?String.valueOf(yhqModel.getId()):"";
                    // coupon_id is "" when no coupon is held. WeChat and Alipay each require their
                    // app before the order is placed; otherwise a toast asks to install it and
                    // nothing is sent.
                    if (payType.equals("1")){
                        boolean weixinAvilible = CheckPayUtils.isWeixinAvilible(ConfirmOrderActivity.this);
                        if (!weixinAvilible){
                            ToastUtil.showToast(ConfirmOrderActivity.this,"请先安装微信");
                            return;
                        }
                    }else if (payType.equals("2")){
                        boolean weixinAvilible = CheckPayUtils.isAliPayInstalled(ConfirmOrderActivity.this);
                        if (!weixinAvilible){
                            ToastUtil.showToast(ConfirmOrderActivity.this,"请先安装支付宝");
                            return;
                        }
                    }
                    else if (payType.equals("3")){
                        // A stored "0" means no pay password is set yet. The user is sent to
                        // MyBalanceActivity, and request code 1001 makes onActivityResult repeat
                        // this tap once a password exists.
                        final String is_pay_password = SharedPreferencesInfo.getTagString(ConfirmOrderActivity.this, "is_pay_password");
                        if (is_pay_password.equals("0")){
                            ToastUtil.showToast(this,"请先设置支付密码");
                            Intent intent1=new Intent(this, MyBalanceActivity.class);
                            intent1.putExtra("from","1");
                            startActivityForResult(intent1,1001);
                            return;
                        }
                    }
                      // The order is placed before any payment starts; the amount is not sent,
                      // only the cart ids, the points flag, the coupon id and the trimmed note.
                      remoteService.saveorder(String.valueOf(addressModel.getId()),customer_cars_id,use_integral,coupon_id,etNote.getText().toString().trim(),"").compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                        @Override
                        public void onResponse(BaseRsp rsp) {
                            // The response data must be a String order number; it is kept in
                            // payOrder and handed to the chosen payment method.
                            payOrder= (String) rsp.getData();
                            if (payType.equals("1")){
                                goWX(payOrder);
                            }else if (payType.equals("2")){
                                    goZFB(payOrder);
                            }else if (payType.equals("3")){
                                goBalance(payOrder);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }
            //积分兑换商品
            else {
                    // The points path needs an address but no pay method, since the pay row is
                    // hidden.
                    if (addressModel==null){
                        ToastUtil.showToast(ConfirmOrderActivity.this,"请选择地址");
                        return;
                    }
                    //输入支付密码后兑换
                    balancePayDialog = new BalancePayDialog(this);
                    // Kept in the field so that the nested callbacks can dismiss it.
                    balancePayDialog.show();
                    TextView tv_title = balancePayDialog.findViewById(R.id.tv_title);
                    EditText et_pwd1 = balancePayDialog.findViewById(R.id.et_pwd1);
                    EditText et_pwd2 =balancePayDialog.findViewById(R.id.et_pwd2);
                    EditText et_pwd3 = balancePayDialog.findViewById(R.id.et_pwd3);
                    EditText et_pwd4 = balancePayDialog.findViewById(R.id.et_pwd4);
                    EditText et_pwd5 = balancePayDialog.findViewById(R.id.et_pwd5);
                    EditText et_pwd6 = balancePayDialog.findViewById(R.id.et_pwd6);
                    TextView tv_ok = balancePayDialog.findViewById(R.id.tv_ok);
                    tv_title.setText("请输入支付密码");
                    // Each box moves focus to the next once it holds text, chaining one through
                    // six; the sixth box has no watcher.
                    et_pwd1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())){
                                et_pwd2.setFocusable(true);
                                et_pwd2.requestFocus();
                                et_pwd2.setFocusableInTouchMode(true);
                            }

                        }
                    });

                    et_pwd2.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())){
                                et_pwd3.setFocusable(true);
                                et_pwd3.requestFocus();
                                et_pwd3.setFocusableInTouchMode(true);
                            }

                        }
                    });
                    et_pwd3.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())){
                                et_pwd4.setFocusable(true);
                                et_pwd4.requestFocus();
                                et_pwd4.setFocusableInTouchMode(true);
                            }

                        }
                    });
                    et_pwd4.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())){
                                et_pwd5.setFocusable(true);
                                et_pwd5.requestFocus();
                                et_pwd5.setFocusableInTouchMode(true);
                            }

                        }
                    });
                    et_pwd5.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())){
                                et_pwd6.setFocusable(true);
                                et_pwd6.requestFocus();
                                et_pwd6.setFocusableInTouchMode(true);
                            }

                        }
                    });

                    // Every box must be non-empty after trimming; the first empty one stops the
                    // tap with the six-digit toast.
                    tv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (StringUtils.isEmpty(et_pwd1.getText().toString().trim())){
                                ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                                return;
                            }
                            if (StringUtils.isEmpty(et_pwd2.getText().toString().trim())){
                                ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                                return;
                            }
                            if (StringUtils.isEmpty(et_pwd3.getText().toString().trim())){
                                ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                                return;
                            }
                            if (StringUtils.isEmpty(et_pwd4.getText().toString().trim())){
                                ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                                return;
                            }
                            if (StringUtils.isEmpty(et_pwd5.getText().toString().trim())){
                                ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                                return;
                            }
                            if (StringUtils.isEmpty(et_pwd6.getText().toString().trim())){
                                ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                                return;
                            }
                            // The six trimmed boxes are joined in order into a single password
                            // string.
                            String pwd=et_pwd1.getText().toString().trim()+et_pwd2.getText().toString().trim()+et_pwd3.getText().toString().trim()+et_pwd4.getText().toString().trim()+et_pwd5.getText().toString().trim()+et_pwd6.getText().toString().trim();
                            loadingDialog.show();
                            // Only a successful verification goes on to the exchange; an error
                            // dismisses the loading dialog and the password dialog but keeps the
                            // screen open.
                            remoteService.paypassword(pwd).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp rsp) {
                                    if (rsp.getSuccess()){
                                        balancePayDialog.dismiss();
                                        // Sends the address, the goods id from the lookup, the
                                        // note and the count, parent and child extras read again
                                        // from the intent (each -1 when missing), plus an empty
                                        // argument.
                                        remoteService.integralorder(String.valueOf(addressModel.getId()),String.valueOf(duihuanGoodsId),etNote.getText().toString().trim(),String.valueOf(getIntent().getIntExtra("count", -1)),"",String.valueOf(getIntent().getIntExtra("parent", -1)),String.valueOf(getIntent().getIntExtra("child", -1))).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                                            @Override
                                            public void onResponse(BaseRsp rsp) {
                                                if (rsp.getSuccess()){
                                                    if (loadingDialog != null) {
                                                        loadingDialog.dismiss();
                                                    }
                                                    ToastUtil.showToast(ConfirmOrderActivity.this,"兑换成功");
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onError(String message) {
                                                if (loadingDialog != null) {
                                                    loadingDialog.dismiss();
                                                }
                                                ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                                            }

                                            @Override
                                            public void onFinish() {

                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                                    balancePayDialog.dismiss();
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        }
                    });
                }
                    break;
            default:break;
        }
    }

    /**
     * 清空优惠券
     */
    public void clearYHQ(){
        // Clears the coupon label and, when a coupon is held, adds its value back to the shown
        // amount, e.g. "23.0" with value 500: double2String(23.0, 5.0) gives "28.0".
        tv_yhq.setText("");
        if (yhqModel!=null){
            Double v1 = Double.parseDouble(tvNeedMoney.getText().toString());
            Double v2=Double.parseDouble(String.valueOf(yhqModel.getCoupon_value()))/100;
            String s1 = double2String(v1, v2);
            tvNeedMoney.setText(s1);
        }else {
            String s = tvNeedMoney.getText().toString();
            tvNeedMoney.setText(s);
        }
        // Resetting isFirst makes the next coupon pick take the first-pick branch, with nothing to
        // add back.
        yhqModel=null;
        isFirst =true;
    }

    /**
     *  微信支付
     * @param payOrder
     */
    private void goWX(String payOrder) {
        // Requests signed pay parameters for the order and hands them to the WeChat SDK; the
        // outcome does not come back here but through the "wx_intent_filter" broadcast handled by
        // payReceicer.
        remoteService.wxPay(payOrder).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<WxPayReq>>() {
            @Override
            public void onResponse(BaseRsp<WxPayReq> rsp) {
                WxPayReq bean=rsp.getData();
                // Every field is copied from the server response, which must be non-null.
                PayReq req = new PayReq();
                //由开放平台分配的appid唯一标识
                req.appId=bean.getAppid();
                //商户号，由微信商户平台分配给商家的商户号码
                req.partnerId=bean.getPartnerid();
                //预支付交易会话ID，由微信后台生成返回
                req.prepayId=bean.getPrepayid();
                req.packageValue=bean.getPackageX();
                //随机字符串
                req.nonceStr=bean.getNoncestr();
                //时间戳
                req.timeStamp=bean.getTimestamp();
                //签名
                req.sign=bean.getSign();
                //调用sdk后台服务器返回的参数进行支付
                wxapi.sendReq(req);
            }

            @Override
            public void onError(String message) {
                // Failing to get the pay parameters closes the screen after the toast.
                ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }



    /**
     * 支付宝支付
     * @param payOrder
     */
    private void goZFB(String payOrder) {
        // Fetches the signed order string for the order; an unsuccessful response does nothing and
        // leaves the screen open.
        remoteService.aliPay(payOrder).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
            @Override
            public void onResponse(BaseRsp rsp) {
                if (rsp.getSuccess()){
                    String orderInfo= (String) rsp.getData();
                    // An empty order string stops here with a toast and the screen stays open.
                    if (!StringUtils.isEmpty(orderInfo)){
                        //支付宝支付在子线程中调用，结果交给handler处理
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow returns, which is why it runs
                                // on this separate thread rather than the main thread.
                                PayTask payTask = new PayTask(ConfirmOrderActivity.this);
                                Map<String, String> payResult = payTask.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.obj= payResult;
                                msg.what=SDK_PAY_FLAG;
                                // The result map goes back to the main thread through mHanler,
                                // tagged with SDK_PAY_FLAG.
                                mHanler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }else {
                        ToastUtil.showToast(ConfirmOrderActivity.this,"出错了订单号是空");
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }
    //下单返回的订单号
    private String payOrder;

    /**
     * Used by the points-exchange path; goBalance creates its own local dialog instead.
     */
    private BalancePayDialog balancePayDialog;

    /**
     * 余额支付
     * @param payOrder
     */
    private void goBalance(String payOrder) {
        //输入支付密码
        ToastUtil.showToast(this,"请输入支付密码");
         // This local dialog is separate from the balancePayDialog field, and the callbacks below
         // dismiss this one.
         BalancePayDialog balancePayDialog = new BalancePayDialog(this);
         balancePayDialog.show();
        TextView tv_title = balancePayDialog.findViewById(R.id.tv_title);
        EditText et_pwd1 = balancePayDialog.findViewById(R.id.et_pwd1);
        EditText et_pwd2 =balancePayDialog.findViewById(R.id.et_pwd2);
        EditText et_pwd3 = balancePayDialog.findViewById(R.id.et_pwd3);
        EditText et_pwd4 = balancePayDialog.findViewById(R.id.et_pwd4);
        EditText et_pwd5 = balancePayDialog.findViewById(R.id.et_pwd5);
        EditText et_pwd6 = balancePayDialog.findViewById(R.id.et_pwd6);
        TextView tv_ok = balancePayDialog.findViewById(R.id.tv_ok);
        tv_title.setText("请输入支付密码");
        // Same focus chain as the points path: each filled box moves focus on, up to the sixth.
        et_pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())){
                    et_pwd2.setFocusable(true);
                    et_pwd2.requestFocus();
                    et_pwd2.setFocusableInTouchMode(true);
                }

            }
        });

        et_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())){
                    et_pwd3.setFocusable(true);
                    et_pwd3.requestFocus();
                    et_pwd3.setFocusableInTouchMode(true);
                }

            }
        });
        et_pwd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())){
                    et_pwd4.setFocusable(true);
                    et_pwd4.requestFocus();
                    et_pwd4.setFocusableInTouchMode(true);
                }

            }
        });
        et_pwd4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())){
                    et_pwd5.setFocusable(true);
                    et_pwd5.requestFocus();
                    et_pwd5.setFocusableInTouchMode(true);
                }

            }
        });
        et_pwd5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())){
                    et_pwd6.setFocusable(true);
                    et_pwd6.requestFocus();
                    et_pwd6.setFocusableInTouchMode(true);
                }

            }
        });

        // Same six-box check as the points path before the joined password is sent.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (StringUtils.isEmpty(et_pwd1.getText().toString().trim())){
                    ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et_pwd2.getText().toString().trim())){
                    ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et_pwd3.getText().toString().trim())){
                    ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et_pwd4.getText().toString().trim())){
                    ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et_pwd5.getText().toString().trim())){
                    ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(et_pwd6.getText().toString().trim())){
                    ToastUtil.showToast(ConfirmOrderActivity.this,"请输入6位数的密码");
                    return;
                }
                String pwd=et_pwd1.getText().toString().trim()+et_pwd2.getText().toString().trim()+et_pwd3.getText().toString().trim()+et_pwd4.getText().toString().trim()+et_pwd5.getText().toString().trim()+et_pwd6.getText().toString().trim();
                loadingDialog.show();
                // The password is verified before any money moves; an unsuccessful response
                // without an error leaves the loading dialog showing.
                remoteService.paypassword(pwd).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                    @Override
                    public void onResponse(BaseRsp rsp) {
                        //成功了之后调用余额支付
                        if (rsp.getSuccess()){
                            // payOrder here is the method parameter, the order number from
                            // saveorder; a success toasts and closes, an error toasts and closes
                            // too.
                            remoteService.balancepay(payOrder).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp rsp) {
                                    if (rsp.getSuccess()){
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        if (balancePayDialog!=null){
                                            balancePayDialog.dismiss();
                                        }
                                        ToastUtil.showToast(ConfirmOrderActivity.this,"支付成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    if (balancePayDialog!=null){
                                        balancePayDialog.dismiss();
                                    }
                                    ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                                    finish();
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                        }
                    }

                    // A verification error closes both dialogs and the screen.
                    @Override
                    public void onError(String message) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (balancePayDialog!=null){
                            balancePayDialog.dismiss();
                        }
                        ToastUtil.showToast(ConfirmOrderActivity.this,"出错了"+message);
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

        });

    }

    /**
     * Handles the two sub-screens started from click: the address picker (1000) and the
     * pay-password setup (1001).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // A null result Intent, as when the picker is closed without a choice, keeps the current
         // address.
         if (requestCode==1000){
                if (data!=null){
                    Bundle extras = data.getExtras();
                    // The picker must put a serialized AddressModel under "address" for the cast.
                    addressModel = (AddressModel) extras.getSerializable("address");
                    initAddVie(addressModel);
                }
        }else if (requestCode==1001) {
             final String is_pay_password = SharedPreferencesInfo.getTagString(ConfirmOrderActivity.this, "is_pay_password");
             // Once setup has stored "1", repeating the pay tap reruns all validation and places
             // the order; any other value does nothing.
             if (is_pay_password.equals("1")){
                 tv_pay.performClick();
             }
         }

    }

    /**
     * The receiver is removed here because it was registered in initWidget.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so this relies on initWidget
        // having run.
        unregisterReceiver(payReceicer);
    }


}
