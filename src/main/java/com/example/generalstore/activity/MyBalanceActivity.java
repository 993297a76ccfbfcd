/*
 * Shows the user's asset screen: a paged payment-history list with pull-to-refresh and load-more,
 * a horizontal row of three balance figures, and a flow to set or change the pay password.
 * initWidget creates the remote service, the title bar and the history list. initData then
 * requests the first page and fills the row with placeholders, and every onResume calls init to
 * fetch the user record. init saves that record through LoginAndRedisterUtil, caches
 * is_pay_password and rewrites the three figures. click uses the cached flag to choose between a
 * two-entry set flow and a verify-then-change flow, both built on SetPayPwdDialog's six
 * single-character fields. refresh and loadMore share pageNo and mList with the BalanceAdapter.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.adapter.BalanceAdapter;
import com.example.generalstore.adapter.MyBalanceAdapter;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.SetPayPwdDialog;
import com.example.generalstore.model.PayHistoryModel;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.LoginAndRedisterUtil;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceActivity extends BaseActivity {

    /**
     * These three views are used from initTitle and initRecyvler, so they must already be bound
     * when initWidget runs; the network callbacks also touch smartRefreshLayout.
     */
    TitleBar titleBar;
    RecyclerView rvBalance;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * pageNo is the page index sent to queryPay, starting at 0. refresh resets it to 0, loadMore
     * raises it by one before each request, and a failed load-more lowers it again. Both values
     * are sent as strings, so page 2 with size 10 goes out as "2" and "10".
     */
    private Integer pageNo = 0, pageSize = 10;
    /**
     * Backing list for balanceAdapter, which receives this same instance. Because of that,
     * contents are changed in place (clear and add) and then announced with notifyDataSetChanged;
     * swapping in a new list object would leave the adapter showing the old one.
     */
    private List<PayHistoryModel> mList = new ArrayList<>();
    private BalanceAdapter balanceAdapter;
    private RemoteService remoteService;
    /**
     * Horizontal list that shows the three figures held in list.
     */
    RecyclerView rv_item;
    private MyBalanceAdapter myBalanceAdapter;
    /**
     * Holds exactly three display strings in a fixed order: balance, share balance and integral.
     * It starts as three "0.0" placeholders and init rebuilds it on each user response that has
     * data. myBalanceAdapter is given this same instance.
     */
    List<String> list = new ArrayList<>();
    /**
     * Target of performClick when openPwdOnLoad is set, so it must be bound before init's first
     * response arrives.
     */
    TextView tv_setting_pwd;
    /**
     * Null until init's first response with data. click treats null, empty or "0" as no password
     * set and opens the set flow; any other value opens the change flow.
     */
    private String is_pay_password;
    /**
     * One-shot flag raised in initData and cleared by the first init response that carries data,
     * so the dialog opens at most once per raise.
     */
    private boolean openPwdOnLoad;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_balance2;
    }

    /**
     * Runs the setup whose order matters: remoteService and balanceAdapter both have to exist
     * before refresh is first called from initData, because refresh's callback notifies
     * balanceAdapter.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        initRecyvler();
    }

    /**
     * Starts the first history request, notes the "from" extra for init, and builds the three-cell
     * row. The request runs asynchronously, so the row setup below does not wait for it.
     */
    @Override
    protected void initData() {
        super.initData();
        refresh();
        String frome = getIntent().getStringExtra("from");
        if (!StringUtils.isEmpty(frome)) {
            // Any non-empty "from" extra makes the pay-password dialog open, through the same
            // click handling as a user tap, once init() has loaded is_pay_password.
            openPwdOnLoad = true;
        }

        // The row gets its own LinearLayoutManager; a RecyclerView cannot share one with
        // rvBalance.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置为横向滑动
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Three placeholders let the row show all three cells before the user record arrives. init
        // later clears the list and adds exactly three new entries, so the count stays at three.
        list.add("0.0");
        list.add("0.0");
        list.add("0.0");
        // Adds 20 px to the left and right of every cell, so two neighbouring cells end up 40 px
        // apart.
        rv_item.addItemDecoration(new SpacesItemDecoration2(20));
        rv_item.setLayoutManager(manager);
        // The adapter receives the list object itself, which is why init can clear and refill it
        // and then call notifyDataSetChanged.
        myBalanceAdapter = new MyBalanceAdapter(R.layout.item_mybalance_view, list);
        rv_item.setAdapter(myBalanceAdapter);
    }

    /**
     * Reloads from the first page. pageNo is reset before the request, so a later loadMore asks
     * for page 1. The third queryPay argument is always the empty string here, and the same holds
     * in loadMore.
     */
    private void refresh() {
        pageNo = 0;
        remoteService.queryPay(String.valueOf(pageNo), String.valueOf(pageSize), "")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<PayHistoryModel>>>() {

                    @Override
                    public void onResponse(BaseRsp<List<PayHistoryModel>> listBaseRsp) {
                        // A null or empty page leaves mList empty after the clear, so the list
                        // shows no rows instead of stale ones.
                        List<PayHistoryModel> models = listBaseRsp.getData();
                        // The clear happens only when a response arrives, so the old rows stay
                        // visible while the request is pending. On error they are kept.
                        mList.clear();
                        if (models != null && models.size() > 0) {
                            for (int i = 0; i < models.size(); i++) {
                                mList.add(models.get(i));
                            }
                        }
                        // finishRefresh is called on both success and error so the pull-to-refresh
                        // header never stays spinning. onFinish does nothing.
                        balanceAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(MyBalanceActivity.this, "出错了" + msg);
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Appends the next page. pageNo is raised before the request, so it already names the
     * requested page while the request is in flight.
     */
    private void loadMore() {
        pageNo++;
        remoteService.queryPay(String.valueOf(pageNo), String.valueOf(pageSize), "")
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<List<PayHistoryModel>>>() {
                    @Override
                    public void onResponse(BaseRsp<List<PayHistoryModel>> listBaseRsp) {
                        List<PayHistoryModel> models = listBaseRsp.getData();
                        // An empty or null page appends nothing, but pageNo stays raised. For
                        // example, if page 3 comes back empty, the next load-more asks for page 4.
                        if (models != null && models.size() > 0) {
                            for (int i = 0; i < models.size(); i++) {
                                mList.add(models.get(i));
                            }
                        }
                        balanceAdapter.notifyDataSetChanged();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(MyBalanceActivity.this, "出错了" + msg);
                        // Undoes the raise so the next load-more asks for the same page again. For
                        // example, a failed request for page 3 leaves pageNo at 2, and the retry
                        // asks for 3.
                        pageNo--;
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Fetches the current user and refreshes everything that depends on it: is_pay_password, the
     * saved login info and the three figures. It runs from onResume and again after each
     * successful password update. A response with null data leaves all of these unchanged.
     */
    private void init() {
        remoteService.getuser().compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
                    @Override
                    public void onResponse(BaseRsp<RspLoginModel> rspLoginModelBaseRsp) {
                        if (rspLoginModelBaseRsp.getData() != null) {
                            RspLoginModel model = rspLoginModelBaseRsp.getData();
                            //0未设置 1已设置
                            is_pay_password = model.getIs_pay_password();
                            // The flag is cleared before performClick so a later init response
                            // cannot open the dialog a second time. The click uses the
                            // is_pay_password value that was just stored.
                            if (openPwdOnLoad) {
                                openPwdOnLoad = false;
                                tv_setting_pwd.performClick();
                            }
                            // Every numeric field is turned into text with String.valueOf, so a
                            // null wrapper is saved as the text "null" rather than skipped.
                            LoginAndRedisterUtil.saveLoginInfo2(MyBalanceActivity.this, model.getLogin_picture(), model.getLogin_name(), String.valueOf(model.getPay_method()), String.valueOf(model.getIntegral()),
                                    String.valueOf(model.getMy_invitation_code()), String.valueOf(model.getIs_merchant()), String.valueOf(model.getIs_realname()), String.valueOf(model.getIs_vip()), String.valueOf(model.getBalance()),
                                    String.valueOf(model.getLevel()), model.getIs_pay_password());


                            // The row is rebuilt in the same order the placeholders used: balance,
                            // share balance, integral.
                            list.clear();
                            if(model.getBalance()!=null&&model.getBalance()>0) {
                                // Balance is stored in hundredths and divided by 100.0 for
                                // display: 1234 shows as "12.34" and 500 as "5.0". Null, zero or a
                                // negative value shows as "0.0".
                                list.add(""+(Double.parseDouble(String.valueOf(model.getBalance())) / 100.0));
                            }else {
                                list.add("0.0");
                            }
                            if(model.getShare_balance()!=null&&model.getShare_balance()>0) {
                                // Share balance uses the same hundredths scaling and the same
                                // "0.0" fallback as balance.
                                list.add(""+(Double.parseDouble(String.valueOf(model.getShare_balance())) / 100.0));
                            }else {
                                list.add("0.0");
                            }
                            if(model.getIntegral()!=null&&model.getIntegral()>0) {
                                // Integral is shown undivided, so 37 shows as "37", but its
                                // fallback is still "0.0".
                                list.add(""+model.getIntegral());
                            }else {
                                list.add("0.0");
                            }
                        }
                        // Called even when the response has no data; the list is then unchanged,
                        // so the refresh redraws the same values.
                        myBalanceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(MyBalanceActivity.this, "出错了" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Sets the title and a back icon whose tap finishes the activity.
     */
    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("我的资产");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Binds the history list to mList and routes pull-to-refresh to refresh and load-more to
     * loadMore. These listeners are the only callers of loadMore.
     */
    private void initRecyvler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvBalance.setLayoutManager(manager);
        balanceAdapter = new BalanceAdapter(R.layout.item_balance, mList);
        rvBalance.setAdapter(balanceAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Dispatches by view id. Only the withdraw row and the password label are handled; any other
     * id falls through and does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_tixian:
                startActivity(new Intent(MyBalanceActivity.this, TiXianActivity.class));
                break;

            case R.id.tv_setting_pwd:
                // Null, empty or "0" opens the set flow. This includes the case where init has not
                // answered yet, so a tap before the first response always shows the set flow.
                if (StringUtils.isEmpty(is_pay_password) || is_pay_password.equals("0")) {
                    ToastUtil.showToast(MyBalanceActivity.this, "请设置支付密码");
                    // Each tap creates a new dialog and stores it in the field, so the update
                    // callback dismisses the most recent one.
                    setPayPwdDialog = new SetPayPwdDialog(this);
                    setPayPwdDialog.show();

                    // The six fields each take one character of the password. The watchers below
                    // move focus forward as soon as a field becomes non-empty. Emptying a field
                    // does not move focus back, and the sixth field has no watcher.
                    TextView tvTitle = setPayPwdDialog.findViewById(R.id.tv_title);
                    EditText etPwd1 = setPayPwdDialog.findViewById(R.id.et_pwd1);
                    EditText etPwd2 = setPayPwdDialog.findViewById(R.id.et_pwd2);
                    EditText etPwd3 = setPayPwdDialog.findViewById(R.id.et_pwd3);
                    EditText etPwd4 = setPayPwdDialog.findViewById(R.id.et_pwd4);
                    EditText etPwd5 = setPayPwdDialog.findViewById(R.id.et_pwd5);
                    EditText etPwd6 = setPayPwdDialog.findViewById(R.id.et_pwd6);
                    final TextView tvOk = setPayPwdDialog.findViewById(R.id.tv_ok);
                    // Focus moves from field 1 to field 2 only when the text becomes non-empty.
                    // Setting the text to "" later fires this watcher without moving focus.
                    etPwd1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd2.setFocusable(true);
                                etPwd2.requestFocus();
                                etPwd2.setFocusableInTouchMode(true);
                            }
                        }
                    });

                    etPwd2.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd3.setFocusable(true);
                                etPwd3.requestFocus();
                                etPwd3.setFocusableInTouchMode(true);
                            }
                        }
                    });

                    etPwd3.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd4.setFocusable(true);
                                etPwd4.requestFocus();
                                etPwd4.setFocusableInTouchMode(true);
                            }
                        }
                    });

                    etPwd4.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd5.setFocusable(true);
                                etPwd5.requestFocus();
                                etPwd5.setFocusableInTouchMode(true);
                            }
                        }
                    });

                    etPwd5.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd6.setFocusable(true);
                                etPwd6.requestFocus();
                                etPwd6.setFocusableInTouchMode(true);
                            }
                        }
                    });
                    // The button's label selects the stage. While it reads 下一步, a tap collects the
                    // first entry into firstPwd and relabels the button. Every later tap takes the
                    // else branch, compares a second entry against firstPwd and sends it.
                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tvOk.getText().equals("下一步")) {
                                // Each field is checked after trimming, in order, and the first
                                // empty one stops the tap with a toast. Only emptiness is checked
                                // here, not length.
                                if (StringUtils.isEmpty(etPwd1.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd2.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd3.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }if (StringUtils.isEmpty(etPwd4.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }if (StringUtils.isEmpty(etPwd5.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }if (StringUtils.isEmpty(etPwd6.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                // The trimmed fields are joined in order, so
                                // "1","2","3","4","5","6" gives "123456". The result is kept in
                                // the field firstPwd so the second tap can compare against it.
                                firstPwd = etPwd1.getText().toString().trim() + etPwd2.getText().toString().trim() + etPwd3.getText().toString().trim()
                                        + etPwd4.getText().toString().trim() + etPwd5.getText().toString().trim() + etPwd6.getText().toString().trim();
                                tvTitle.setText("请再次输入支付密码");
                                tvOk.setText("确认设置");
                                // Clearing fires each watcher with empty text, which moves no
                                // focus; focus is then put back on the first field explicitly.
                                etPwd1.setText("");
                                etPwd2.setText("");
                                etPwd3.setText("");
                                etPwd4.setText("");
                                etPwd5.setText("");
                                etPwd6.setText("");
                                etPwd1.setFocusable(true);
                                etPwd1.requestFocus();
                                etPwd1.setFocusableInTouchMode(true);
                            } else {
                                if (StringUtils.isEmpty(etPwd1.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd2.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd3.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd4.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd5.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd6.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                // The second entry is joined the same way, so it matches firstPwd
                                // only if every field holds the same character as before.
                                twoPwd = etPwd1.getText().toString().trim() + etPwd2.getText().toString().trim() + etPwd3.getText().toString().trim()
                                        + etPwd4.getText().toString().trim() + etPwd5.getText().toString().trim() + etPwd6.getText().toString().trim();
                                // On a mismatch the whole dialog closes instead of returning to
                                // the first stage, so the user has to tap the label again and
                                // start over with a new dialog.
                                if (!firstPwd.equals(twoPwd)) {
                                    setPayPwdDialog.dismiss();
                                    ToastUtil.showToast(MyBalanceActivity.this, "两次密码不一致,请重新输入");
                                    return;
                                }
                                // Sends firstPwd, which equals twoPwd at this point, with the
                                // second argument "2", the same value the change flow passes.
                                remoteService.updatePwd(firstPwd, "2").compose(SchedulerHelper.compose())
                                        .subscribe(new BaseObserver<BaseRsp>() {
                                            @Override
                                            public void onResponse(BaseRsp baseRsp) {
                                                // A response whose getSuccess is false shows nothing
                                                // and leaves the dialog open in the confirm stage.
                                                if (baseRsp.getSuccess()) {
                                                    ToastUtil.showToast(MyBalanceActivity.this, "设置支付密码成功");
                                                    if (setPayPwdDialog != null) {
                                                        setPayPwdDialog.dismiss();
                                                        // init runs again so is_pay_password and the figures
                                                        // come from the server, which makes the next tap
                                                        // open the change flow.
                                                        init();
                                                    }
                                                    // Also records the flag locally under
                                                    // "is_pay_password" as "1", for readers of
                                                    // SharedPreferencesInfo outside this screen.
                                                    SharedPreferencesInfo.saveTagString(MyBalanceActivity.this, "is_pay_password", "1");
                                                    // Only the "from" value "1" closes the screen after
                                                    // a successful set.
                                                    String from = getIntent().getStringExtra("from");
                                                    if (!StringUtils.isEmpty(from) && from.equals("1")) {
                                                        finish();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                ToastUtil.showToast(MyBalanceActivity.this, "出错了" + msg);
                                            }

                                            @Override
                                            public void onFinish() {

                                            }
                                        });

                            }
                        }
                    });
                } else {
                    // Change flow: the same dialog class, with its star, visibility and reset
                    // views switched on. Because payPwdDialog is local and final, each tap gets
                    // its own dialog, which the callbacks below capture.
                    final SetPayPwdDialog payPwdDialog = new SetPayPwdDialog(this);
                    payPwdDialog.show();
                    TextView tvTitle = payPwdDialog.findViewById(R.id.tv_title);
                    TextView tvSetPayPwd = payPwdDialog.findViewById(R.id.tv_set_pay_pwd);
                    EditText etPwd1 = payPwdDialog.findViewById(R.id.et_pwd1);
                    EditText etPwd2 = payPwdDialog.findViewById(R.id.et_pwd2);
                    EditText etPwd3 = payPwdDialog.findViewById(R.id.et_pwd3);
                    EditText etPwd4 = payPwdDialog.findViewById(R.id.et_pwd4);
                    EditText etPwd5 = payPwdDialog.findViewById(R.id.et_pwd5);
                    EditText etPwd6 = payPwdDialog.findViewById(R.id.et_pwd6);
                    final TextView tvOk = payPwdDialog.findViewById(R.id.tv_ok);
                    TextView tv_visible = payPwdDialog.findViewById(R.id.tv_visible);
                    TextView tvStar = payPwdDialog.findViewById(R.id.tv_star);
                    LinearLayout llChongzhiPwd = payPwdDialog.findViewById(R.id.ll_chongzhi_pwd);
                    tvStar.setVisibility(View.VISIBLE);
                    tv_visible.setVisibility(View.VISIBLE);
                    tvSetPayPwd.setText("忘记支付密码？点击这里重置");
                    // The reset link closes this dialog and opens ChangePwdActivity with "from"
                    // set to "MyBalanceActivity" and request code 1000. When the user returns,
                    // onResume runs init, which reloads is_pay_password.
                    llChongzhiPwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payPwdDialog.dismiss();
                            Intent intent = new Intent(MyBalanceActivity.this, ChangePwdActivity.class);
                            intent.putExtra("from", "MyBalanceActivity");
                            startActivityForResult(intent, 1000);
                        }
                    });
                    // Again the label picks the stage. 下一步 verifies the current password, and only
                    // a successful check relabels the button to 确认修改, which sends the new one. A
                    // label matching neither string makes the tap do nothing.
                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This flow compares the label's toString(), so the comparison is
                            // String against String.
                            if (tvOk.getText().toString().equals("下一步")) {
                                if (StringUtils.isEmpty(etPwd1.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd2.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd3.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd4.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd5.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd6.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }

                                // The current password is joined from the six trimmed fields in
                                // order, as in the set flow.
                                String pwd = etPwd1.getText().toString().trim() + etPwd2.getText().toString().trim() + etPwd3.getText().toString().trim()
                                        + etPwd4.getText().toString().trim() + etPwd5.getText().toString().trim() + etPwd6.getText().toString().trim();
                                // Verifies the entered password with the server. The stage
                                // advances only when getSuccess is true. A false result leaves the
                                // entered digits and the 下一步 label in place, and a request error
                                // only shows a toast.
                                remoteService.paypassword(pwd).compose(SchedulerHelper.compose())
                                        .subscribe(new BaseObserver<BaseRsp>() {
                                            @Override
                                            public void onResponse(BaseRsp baseRsp) {
                                               if (baseRsp.getSuccess()){
                                                   // Switches the dialog to the new-password stage and
                                                   // empties the fields. Because the label changes, the
                                                   // next tap takes the 确认修改 branch.
                                                   tvTitle.setText("输入新密码");
                                                   tvOk.setText("确认修改");
                                                   etPwd1.setText("");
                                                   etPwd2.setText("");
                                                   etPwd3.setText("");
                                                   etPwd4.setText("");
                                                   etPwd5.setText("");
                                                   etPwd6.setText("");
                                                   etPwd1.setFocusable(true);
                                                   etPwd1.requestFocus();
                                                   etPwd1.setFocusableInTouchMode(true);
                                               }
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                ToastUtil.showToast(MyBalanceActivity.this,"校验密码错误"+msg);
                                            }

                                            @Override
                                            public void onFinish() {

                                            }
                                        });

                            } else if (tvOk.getText().toString().equals("确认修改")) {
                                if (StringUtils.isEmpty(etPwd1.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd2.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd3.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd4.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd5.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }
                                if (StringUtils.isEmpty(etPwd6.getText().toString().trim())) {
                                    ToastUtil.showToast(MyBalanceActivity.this, "请输入6位数的密码");
                                    return;
                                }

                                // The new password is sent after a single entry; unlike the set
                                // flow, it is not typed twice or compared.
                                String pwd = etPwd1.getText().toString().trim() + etPwd2.getText().toString().trim() + etPwd3.getText().toString().trim()
                                        + etPwd4.getText().toString().trim() + etPwd5.getText().toString().trim() + etPwd6.getText().toString().trim();
                                // Uses the same updatePwd call and "2" argument as the set flow.
                                remoteService.updatePwd(pwd, "2").compose(SchedulerHelper.compose())
                                        .subscribe(new BaseObserver<BaseRsp>() {
                                            @Override
                                            public void onResponse(BaseRsp baseRsp) {
                                                // On success the dialog closes and init reloads the
                                                // user data. Unlike the set flow, no
                                                // SharedPreferencesInfo value is written and the
                                                // activity is not finished.
                                                if (baseRsp.getSuccess()) {
                                                    ToastUtil.showToast(MyBalanceActivity.this, "修改密码成功");
                                                    if (payPwdDialog != null) {
                                                        payPwdDialog.dismiss();
                                                        init();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                ToastUtil.showToast(MyBalanceActivity.this, "修改密码失败" + msg);
                                            }

                                            @Override
                                            public void onFinish() {

                                            }
                                        });
                            }
                        }
                    });
                    // The title is set after show(), so it replaces whatever title the dialog's
                    // layout starts with.
                    tvTitle.setText("输入支付密码");
                    // The same forward-only focus chain as in the set flow, attached to this
                    // dialog's own fields.
                    etPwd1.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd2.setFocusable(true);
                                etPwd2.requestFocus();
                                etPwd2.setFocusableInTouchMode(true);
                            }
                        }
                    });

                    etPwd2.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd3.setFocusable(true);
                                etPwd3.requestFocus();
                                etPwd3.setFocusableInTouchMode(true);
                            }
                        }
                    });

                    etPwd3.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd4.setFocusable(true);
                                etPwd4.requestFocus();
                                etPwd4.setFocusableInTouchMode(true);
                            }
                        }
                    });

                    etPwd4.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd5.setFocusable(true);
                                etPwd5.requestFocus();
                                etPwd5.setFocusableInTouchMode(true);
                            }
                        }
                    });

                    etPwd5.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!StringUtils.isEmpty(s.toString())) {
                                etPwd6.setFocusable(true);
                                etPwd6.requestFocus();
                                etPwd6.setFocusableInTouchMode(true);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Holds the most recent set-flow dialog so the updatePwd callback can dismiss it. It is null
     * until the first set-flow tap, and the change flow does not use it.
     */
    private SetPayPwdDialog setPayPwdDialog;

    /**
     * Gives every item in a RecyclerView the same left and right inset; the top and bottom offsets
     * are left at whatever the Rect already holds. It is an inner class, so each instance keeps a
     * reference to the activity.
     */
    public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration2(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }

    /**
     * The two entries of the set flow. They live in fields because they are written in two
     * separate taps: firstPwd in the first and twoPwd in the second. The second tap can only run
     * after the first has set firstPwd and changed the label.
     */
    private String firstPwd, twoPwd;

    @Override
    protected void onResume() {
        super.onResume();
        init();
    }
}
