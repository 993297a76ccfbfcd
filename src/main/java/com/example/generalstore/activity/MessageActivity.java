/*
 * Builds a message centre with four rows (orders, members, activity, commission), and each row
 * shows the newest entry and a dot image fetched from its own endpoint. data() sends four separate
 * requests, each for page 0 with size 1, and each callback fills only its own row's views, so
 * responses can arrive in any order. MessageActivity_ViewBinding assigns the view fields and
 * routes row taps to the four click methods, each of which opens a detail screen. Because onResume
 * calls data(), coming back from a detail screen fetches every row again.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspActivModel;
import com.example.generalstore.model.RspMoneyModel;
import com.example.generalstore.model.RspOrderModel;
import com.example.generalstore.model.RspVipModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

import java.util.List;

public class MessageActivity extends BaseActivity {


    /**
     * These fields are package-private so the binding class in the same package can assign them
     * directly, and they are all null again after unbind.
     */
    TitleBar titleBar;
    ImageView ivOrder;
    TextView tvOrderTitle;
    TextView tvOrderType;
    TextView tvOrderContent;
    ImageView ivOrderPoint;
    ImageView ivVip;
    TextView tvVipTitle;
    TextView tvVipType;
    TextView tvVipContent;
    ImageView ivVipPoint;
    ImageView ivActiv;
    TextView tvActivTitle;
    TextView tvActivType;
    TextView tvActivContent;
    ImageView ivActivPoint;
    ImageView ivMoney;
    TextView tvMoneyTitle;
    TextView tvMoneyType;
    TextView tvMoneyContent;
    ImageView ivMoneyPoint;
    TextView tvMoney;
    TextView tvVipName;
    /**
     * data() uses this without a null check, so initWidget must have assigned it before data()
     * first runs.
     */
    private RemoteService remoteService;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Page 0 with size 1 means only the newest entry of each category is shown. Each subscription
     * is separate, so a failing request only shows its own error toast and leaves the other rows
     * untouched.
     */
    private void data(){
        remoteService.messageaboutactive(0,1).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<RspActivModel>>() {
            @Override
            public void onResponse(BaseRsp<RspActivModel> response) {
                RspActivModel rspActivModel = response.getData();
                if (rspActivModel != null) {
                    List<RspActivModel.DataBean> list = rspActivModel.getData();
                    if (list != null && list.size() > 0) {
                        // Only the first element is read, which matches the page size of 1 in the
                        // request.
                        RspActivModel.DataBean dataBean = list.get(0);
                        // Type codes 0 to 3 each set a fixed bracketed label. Any other code
                        // leaves the text tvActivType already had.
                        Integer type  = dataBean.getType();
                        if (type.equals(0)) {
                            tvActivType.setText("[通知下单]");
                        } else if (type.equals(1)) {
                            tvActivType.setText("[新增会员]");
                        } else if (type.equals(2)) {
                            tvActivType.setText("[下级会员下单]");
                        } else if (type.equals(3)) {
                            tvActivType.setText("[活动推送]");
                        }
                        // An empty description leaves the view's current text in place instead of
                        // clearing it.
                        if (!StringUtils.isEmpty(dataBean.getDesc())) {
                            tvActivContent.setText(dataBean.getDesc());
                        }
                        // The dot is shown when the model-level read flag equals 1 and hidden for
                        // any other value. The flag belongs to the response model, not to the list
                        // item.
                        if (rspActivModel.getRead().equals(1)) {
                            ivActivPoint.setVisibility(View.VISIBLE);
                        } else {
                            ivActivPoint.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(MessageActivity.this, "出错了" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
        remoteService.messageaboutnewgetmoney(0, 1).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<RspMoneyModel>>() {
            @Override
            public void onResponse(BaseRsp<RspMoneyModel> response) {
                RspMoneyModel money = response.getData();
                if (money != null) {
                    // The dot state is set before the list is checked, so it updates even when the
                    // list is empty.
                    if (money.getRead().equals(1)) {
                        ivMoneyPoint.setVisibility(View.VISIBLE);
                    } else {
                        ivMoneyPoint.setVisibility(View.GONE);
                    }
                    List<RspMoneyModel.DataBean> dataBeanList = money.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        // The balance is turned into a string and parsed back to a double before
                        // it is divided. For example, 12345 is shown as ¥123.45, and 100 is shown
                        // as ¥1.0 because dividing a double keeps the trailing .0.
                        String balance = String.valueOf(money.getData().get(0).getBalance());
                        Double balanceD = Double.parseDouble(String.valueOf(balance));
                        // balance is in cents
                        tvMoney.setText("¥" + balanceD/100);
                        // The type line is visible only when at least one commission entry came
                        // back, and it is hidden otherwise.
                        tvMoneyType.setVisibility(View.VISIBLE);
                        tvMoneyType.setText("[佣金消息]您有新的会员订单预计佣金");
                    } else {
                        tvMoneyType.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(MessageActivity.this, "出错了" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
        remoteService.messageaboutneworder(0,1).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<RspOrderModel>>() {
            @Override
            public void onResponse(BaseRsp<RspOrderModel> response) {
                RspOrderModel orderModel = response.getData();
                if (orderModel != null) {
                    // Unlike the other rows, a null read flag is skipped here, so the dot keeps
                    // its previous visibility.
                    if (orderModel.getRead() != null) {
                        if (orderModel.getRead().equals(1)) {
                            ivOrderPoint.setVisibility(View.VISIBLE);
                        } else {
                            ivOrderPoint.setVisibility(View.GONE);
                        }
                    }
                    List<RspOrderModel.DataBean> dataBeanList = orderModel.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        RspOrderModel.DataBean dataBean = dataBeanList.get(0);
                        if (dataBean != null) {
                            // States 1 to 4 each set both a bracketed label and a content text. A
                            // null state or any other value leaves both views unchanged.
                            if (dataBean.getOrder_state() != null) {
                                if (dataBean.getOrder_state().equals(1)) {
                                    tvOrderType.setText("[待付款]");
                                    tvOrderContent.setText("待付款");
                                } else if (dataBean.getOrder_state().equals(2)) {
                                    tvOrderType.setText("[待收货]");
                                    tvOrderContent.setText("已下单");
                                } else if (dataBean.getOrder_state().equals(3)) {
                                    tvOrderType.setText("[待评价]");
                                    tvOrderContent.setText("已收货");
                                } else if (dataBean.getOrder_state().equals(4)) {
                                    tvOrderType.setText("[已完成]");
                                    tvOrderContent.setText("已完成");
                                }
                            }
                        }
                    } else {
                        // An empty order list shows this toast on every resume, because data()
                        // runs each time the screen comes back.
                        ToastUtil.showToast(MessageActivity.this, "暂无数据");
                    }
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(MessageActivity.this, "出错了" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
        remoteService.messageaboutnewvip(0,1).compose(SchedulerHelper.compose()).subscribe(new BaseObserver<BaseRsp<RspVipModel>>() {
            @Override
            public void onResponse(BaseRsp<RspVipModel> response) {
                RspVipModel vipModel = response.getData();
                if (vipModel != null) {
                    List<RspVipModel.DataBean> dataBeanList = vipModel.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        RspVipModel.DataBean dataBean = dataBeanList.get(0);
                        if (dataBean != null) {
                            // The member row shows the first member's login name next to a fixed
                            // suffix text.
                            tvVipName.setText(dataBean.getLogin_name());
                            tvVipContent.setText("已成为您的新会员");
                        }
                    } else {
                        ToastUtil.showToast(MessageActivity.this, "暂无数据");
                    }

                    // The dot is set after the list is handled, so it still updates when the list
                    // was empty and the toast was shown.
                    if (vipModel.getRead().equals(1)) {
                        ivVipPoint.setVisibility(View.VISIBLE);
                    } else {
                        ivVipPoint.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(MessageActivity.this, "出错了" + msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each of the four click methods opens the detail screen for its row. The binding class calls
     * them from listeners on the row containers.
     */
    void orderClick(){
        startActivity(new Intent(this,OrderMessageActivity.class));
    }

    void vipClick(){
        startActivity(new Intent(this,VipMessageActivity.class));
    }

    void activClick(){
        startActivity(new Intent(this,ActivMessageActivity.class));
    }

    void moneyClick(){
        startActivity(new Intent(this,MoneyMessageActivity.class));
    }

    /**
     * Sets up the title bar with a back icon, and tapping it finishes this activity.
     */
    private void initTitle(){
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("消息中心");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Runs all four requests again on every resume, so previews and dots show any changes made on
     * a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        data();
    }
}
