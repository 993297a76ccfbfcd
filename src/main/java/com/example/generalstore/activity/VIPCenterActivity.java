/*
 * Runs the membership center screen. It loads the user's profile to choose between the buy panel
 * and the member panel, fills a four-column grid of privileges, and handles the Alipay purchase. A
 * purchase calls saveviporder, then aliPay to get an order string, then a blocking PayTask on a
 * worker thread. That result comes back through mHanler on the UI thread and is reported with
 * getalipayorder. The right title icon uses the level loaded by getuser to either say the user is
 * not eligible or route by the store's review state. mList is shared with the adapter, and every
 * change to it is followed by a notify call.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.generalstore.R;
import com.example.generalstore.adapter.VipCenterAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.KaidianDialog;
import com.example.generalstore.model.PayResult;
import com.example.generalstore.model.Result;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.model.StoreModel;
import com.example.generalstore.model.VIPModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.CheckPayUtils;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.utils.ViewsClickUtils;
import com.example.generalstore.widget.CircleImageView;
import com.example.generalstore.widget.PopuPay;
import com.example.generalstore.widget.SpacesItemDecoration;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The annotated views are filled by VIPCenterActivity_ViewBinding, which also sends clicks on
 * rl_buy to click(View).
 */
public class VIPCenterActivity extends BaseActivity {
    @BindView(R.id.rv_func)
    RecyclerView rvFunc;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_pop)
    TextView showpop;
    @BindView(R.id.tv_money_yuanjia)
    TextView tv_money_yuanjia;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * rl_buy is the purchase panel and alread the member panel; every place that changes one of
     * them sets the other to the opposite visibility.
     */
    @BindView(R.id.rl_buy)
    RelativeLayout rl_buy;
    @BindView(R.id.alread)
    RelativeLayout alread;
    @BindView(R.id.head)
    CircleImageView head;
    /**
     * Rebuilt on every right-icon click and kept as a field so the nested listeners and callbacks
     * can dismiss the current instance.
     */
    private KaidianDialog kaidianDialog;
    /**
     * Stays -1 until getuser answers, so a right-icon click before then always takes the
     * not-eligible branch.
     */
    private Integer level = -1;
    private RemoteService remoteService;
    private VipCenterAdapter vipCenterAdapter;
    /**
     * Backing list handed to the adapter: initData appends to it, and the item click handler
     * indexes it with the adapter position.
     */
    private List<VIPModel> mList = new ArrayList<>();
    private RspLoginModel userModel;
    private PopuPay popuPay;
    /**
     * Tags pay-result messages; handleMessage ignores any message with a different what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created without a Looper, so it is bound to the thread that builds the activity, the UI
     * thread; the pay thread posts its result here so the view changes and the follow-up request
     * start on the UI thread.
     */
    private Handler mHanler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);

            if (message.what == SDK_PAY_FLAG) {
                // message.obj is the map returned by payV2; PayResult wraps it to expose the
                // status and the result string.
                PayResult payResult = new PayResult((Map<String, String>) message.obj);

                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();
                // Only status "9000" leads to parsing the result and reporting the order to the
                // server.
                if (TextUtils.equals(resultInfo, "9000")) {
                    String result = payResult.getResult();
                    if (result != null) {
                        Gson gson = new Gson();
                        // The result is JSON whose alipay_trade_app_pay_response carries
                        // out_trade_no and trade_no, and both are forwarded to getalipayorder.
                        Result datas = gson.fromJson(result, new TypeToken<Result>() {
                        }.getType());
                        //支付成功后吧订单号给服务器记录一下
                        remoteService.getalipayorder(
                                datas.getAlipay_trade_app_pay_response().getOut_trade_no(),
                                datas.getAlipay_trade_app_pay_response().getTrade_no()
                        ).compose(SchedulerHelper.compose())
                                .subscribe(new BaseObserver<BaseRsp>() {
                                    @Override
                                    public void onResponse(BaseRsp rsp) {
                                        // The panels switch only after the server confirms; if
                                        // success is false, nothing visible changes and no toast
                                        // is shown.
                                        if (rsp.getSuccess()){
                                            alread.setVisibility(View.VISIBLE);
                                            rl_buy.setVisibility(View.GONE);
                                            ToastUtil.showToast(VIPCenterActivity.this,"支付成功");

                                        }
                                    }

                                    @Override
                                    public void onError(String s) {
                                        ToastUtil.showToast(VIPCenterActivity.this,"出错了"+s);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });


                    }

                } else {
                    // A status other than "9000" or "6001" ends with no feedback.
                    if (resultInfo.equals("6001")) {
                        ToastUtil.showToast(VIPCenterActivity.this,"支付被取消了");
                    }
                }
            }
        }
    };
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_v_i_p_center;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Tints the status bar with the VIP title color so it matches the coloured title bar.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.vip_color_title));
        // Must be set before initTitle's listeners, initData or click use it.
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        // Creates vipCenterAdapter, which initData later notifies, so this has to run before
        // initData.
        initRv();
        // The profile decides the visible panel and sets level; the price is requested only for
        // non-members.
        remoteService.getuser()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
                    @Override
                    public void onResponse(BaseRsp<RspLoginModel> rsp) {
                        if (rsp.getData()!=null){
                            RspLoginModel datum = rsp.getData();
                            userModel = rsp.getData();
                            //是否是会员
                            Integer is_vip = datum.getIs_vip();
                            // The level arrives as a string; for example "5" becomes 5, which
                            // passes the level<4 check in the right-icon handler and opens the
                            // store flow.
                            level = Integer.parseInt(datum.getLevel());
                            if (!StringUtils.isEmpty(datum.getLogin_picture())) {
                                Glide.with(VIPCenterActivity.this).load(datum.getLogin_picture()).into(head);
                            }
                            // Only is_vip 1 shows the member panel; any other value shows the buy
                            // panel and starts initPrice.
                            if (is_vip.equals(1)){
                                alread.setVisibility(View.VISIBLE);
                                rl_buy.setVisibility(View.GONE);
                            }else {
                                alread.setVisibility(View.GONE);
                                rl_buy.setVisibility(View.VISIBLE);
                                initPrice();

                            }

                        }

                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.showToast(VIPCenterActivity.this,"出错了"+s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
        // OR-ing the flag adds strike-through to the original price while keeping the paint's
        // existing flags.
        tv_money_yuanjia.getPaint().setFlags(tv_money_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The stored name is shown right away, independent of getuser; an empty value leaves the
        // layout's text.
        String name = SharedPreferencesInfo.getTagString(this, "name");
        if (!StringUtils.isEmpty(name)){
            tvName.setText(name);
        }


    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on remoteService and vipCenterAdapter having been set by initWidget.
        remoteService.queryvipintroduce("0")
                .compose(SchedulerHelper.compose())
                .safeSubscribe(new BaseObserver<BaseRsp<List<VIPModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<VIPModel>> rsp) {
                        List<VIPModel> data = rsp.getData();
                        // Items are appended without clearing mList, so each response adds to what
                        // is already in the grid.
                        if (data != null && data.size() > 0) {
                            for (VIPModel model : data
                                    ) {
                                mList.add(model);
                            }
                        } else {
                            ToastUtil.showToast(VIPCenterActivity.this, "没有找到特权");
                        }
                        // Runs on both branches, so the grid is refreshed even when no privileges
                        // came back.
                        vipCenterAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.showToast(VIPCenterActivity.this, "出错了" + s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Called only from the getuser callback for non-members.
     */
    private void initPrice() {
        remoteService.getvipprice()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp>() {
                    @Override
                    public void onResponse(BaseRsp rsp) {
                        if (rsp.getData() !=null && rsp.getSuccess()){
                            // The untyped data is read as a Double and divided by 100 before
                            // display; for example 9900.0 shows as "99.0" and 1990.0 shows as
                            // "19.9".
                            Double money = (Double) rsp.getData();
                            tv_money.setText(money/100+"");
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtil.showToast(VIPCenterActivity.this,"出错了"+s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initRv() {
        // Four privileges per row, with 8 passed as the spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvFunc.setLayoutManager(gridLayoutManager);
        rvFunc.addItemDecoration(new SpacesItemDecoration(8));
        vipCenterAdapter = new VipCenterAdapter(R.layout.item_vip, mList);
        vipCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //跳转到详情界面
                Intent intent = new Intent(VIPCenterActivity.this, VIPInfoActivity.class);
                //position为从接口中获取到的ID
                intent.putExtra("position", mList.get(i).getId());
                startActivity(intent);
            }
        });
        rvFunc.setAdapter(vipCenterAdapter);

    }

    private void initTitle() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.vip));
        titleBar.setTitle("会员中心");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftIcon(R.drawable.icon_back_white);
        titleBar.setLeftIconVisibility(true);
        titleBar.setRightIcon(R.drawable.icon_kaidian);
        titleBar.setRightIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kaidianDialog = new KaidianDialog(VIPCenterActivity.this);
                // Null or any level below 4, including the initial -1, gets the not-eligible
                // dialog; for example level 3 sees the dialog and level 4 queries the store.
                if (level == null || level<4) {
                    kaidianDialog.show();
                    ((TextView) kaidianDialog.findViewById(R.id.tv_content)).setText("您未达开店级别,继续努力吧");
                    ((TextView) kaidianDialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            kaidianDialog.dismiss();
                        }
                    });
                    ((TextView) kaidianDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            kaidianDialog.dismiss();
                        }
                    });
                } else {
                    // Eligible users ask the server for an existing store application, and the
                    // review state chooses the next screen.
                    remoteService.queryStore()
                            .compose(SchedulerHelper.compose())
                            .subscribe(new BaseObserver<BaseRsp<StoreModel>>() {
                                @Override
                                public void onResponse(BaseRsp<StoreModel> rsp) {
                                    StoreModel datum = rsp.getData();
                                    if (datum != null) {
                                        Integer is_examine = datum.getIs_examine();
                                        // Each known state finishes this activity before opening
                                        // its screen; any other is_examine value, or null data,
                                        // leaves the user here.
                                        if (is_examine.equals(0)) {
                                            //审核中
                                            finish();
                                            Intent intent = new Intent(VIPCenterActivity.this, ApplyStoreAuditActivity.class);
                                            startActivity(intent);
                                        } else if (is_examine.equals(1)) {
                                            //审核通过
                                            finish();
                                            Intent intent = new Intent(VIPCenterActivity.this, ApplyStoreActivity.class);
                                            startActivity(intent);

                                        } else if (is_examine.equals(-1)) {
                                            //审核未通过
                                            finish();
                                            Intent intent = new Intent(VIPCenterActivity.this, ApplyStoreLostActivity.class);
                                            startActivity(intent);

                                        }
                                    }

                                }

                                @Override
                                public void onError(String s) {
                                    // Only this exact error text offers to apply for a store; the
                                    // dialog keeps its layout text here because tv_content is set
                                    // only in the not-eligible branch.
                                    if (s.equals("没有找到店铺信息")) {
                                        kaidianDialog.show();
                                        ((TextView) kaidianDialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Success dismisses the dialog, finishes the screen
                                                // and shows a toast; an error dismisses the dialog
                                                // and shows a toast; a response with success false
                                                // leaves the dialog open.
                                                remoteService.addstore("2112", "211", "")
                                                        .compose(SchedulerHelper.compose())
                                                        .subscribe(new BaseObserver<BaseRsp>() {
                                                            @Override
                                                            public void onResponse(BaseRsp rsp) {
                                                                if (rsp.getSuccess()) {
                                                                    kaidianDialog.dismiss();
                                                                    finish();
                                                                    ToastUtil.showToast(VIPCenterActivity.this, "已经成功提交申请,请耐心等待");
                                                                }

                                                            }

                                                            @Override
                                                            public void onError(String s) {
                                                                kaidianDialog.dismiss();
                                                                ToastUtil.showToast(VIPCenterActivity.this, "出错了" + s);

                                                            }

                                                            @Override
                                                            public void onFinish() {

                                                            }
                                                        });
                                            }
                                        });
                                        ((TextView) kaidianDialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                kaidianDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        ToastUtil.showToast(VIPCenterActivity.this, "出错了" + s);
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                }
            }
        });
    }

    /**
     * Bound to rl_buy by the view binding; no other view id is handled.
     */
    public void click(View v) {
        switch (v.getId()) {

            case R.id.rl_buy:
                // When preMoreClick returns false, the click is dropped before any network call.
                if (!ViewsClickUtils.preMoreClick()) {
                    return;
                }
                //判断有没有安装支付宝,如果没有安装先去安装支付宝
                if (!CheckPayUtils.isAliPayInstalled(this)){
                    ToastUtil.showToast(this,"请先安装支付宝");
                }else {
                    // Step one of the purchase: the string from saveviporder is passed to aliPay,
                    // and a null data value stops the chain silently.
                    remoteService.saveviporder()
                            .compose(SchedulerHelper.compose())
                            .subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp rsp) {
                                    if (rsp.getData()!=null){
                                        String data = (String) rsp.getData();
                                        remoteService.aliPay(data)
                                                .compose(SchedulerHelper.compose())
                                                .subscribe(new BaseObserver<BaseRsp>() {
                                                    @Override
                                                    public void onResponse(BaseRsp rsp) {
                                                        if (rsp.getSuccess()) {
                                                            // This order string goes unchanged to payV2; an
                                                            // empty string stops the flow with a toast.
                                                            String aliPayOrder = (String) rsp.getData();

                                                            if (!StringUtils.isEmpty(aliPayOrder)){
                                                                // payV2 blocks until the Alipay flow ends, so it
                                                                // runs on a new thread rather than the UI thread.
                                                                Runnable payRunnable = new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        PayTask alipay = new PayTask(VIPCenterActivity.this);
                                                                        Map<String, String> result = alipay.payV2(aliPayOrder, true);
                                                                        Message msg = new Message();
                                                                        msg.obj = result;
                                                                        msg.what = SDK_PAY_FLAG;
                                                                        // Hands the result map to the UI thread, where
                                                                        // handleMessage updates views and starts the server
                                                                        // report.
                                                                        mHanler.sendMessage(msg);
                                                                    }
                                                                };

                                                                Thread payThread = new Thread(payRunnable);
                                                                payThread.start();

                                                            }else {
                                                                ToastUtil.showToast(VIPCenterActivity.this,"出错了订单号是空");
                                                            }

                                                        }

                                                    }

                                                    @Override
                                                    public void onError(String s) {
                                                        ToastUtil.showToast(VIPCenterActivity.this,"出错了"+s);
                                                    }

                                                    @Override
                                                    public void onFinish() {

                                                    }
                                                });
                                    }

                                }

                                @Override
                                public void onError(String s) {
                                    ToastUtil.showToast(VIPCenterActivity.this,"出错了"+s);

                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                }

                break;

        }

    }
}
