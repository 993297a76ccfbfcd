/*
 * Shows a withdrawal request passed in by Intent, collects a six-digit payment password, and
 * submits the withdrawal. initData reads the amount, account holder, account number and account
 * type from the Intent. click() checks that a payment password has been set, opens
 * BalancePayDialog and wires its six one-character fields. The dialog's confirm button first
 * verifies the password with paypassword; only if that succeeds does it send wxtixian with the
 * amount, type and account number. The dialog closes when the withdrawal call answers, or when
 * either call fails.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.BalancePayDialog;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class TIXianInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_zfb)
    TextView tv_zfb;
    @BindView(R.id.tv_tixian_type)
    TextView tv_tixian_type;

    private RemoteService remoteService;
    /**
     * Raw amount string from the Intent: it is shown divided by 100 and sent to the server as an
     * integer, so it must parse both ways.
     */
    private String money = "0";
    /**
     * 1 and 2 select the two known account labels; any other value shows the unknown label. It is
     * also sent as text with the withdrawal.
     */
    private Integer type;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        // Assigned before any click can reach click(), which is the only method that uses it.
        remoteService = NetWork.remote(RemoteService.class);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_t_i_xian_info;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        // Shown in units of 100: an extra of "1250" is displayed as "12.5".
        tv_money.setText(Double.parseDouble(money) / 100 + "");
        tv_user.setText(intent.getStringExtra("user"));
        tv_zfb.setText(intent.getStringExtra("number"));
        // A missing type extra yields 0, which falls to the unknown-method label.
        type = intent.getIntExtra("type", 0);
        if (type.equals(1)) {
            tv_tixian_type.setText("微信账号");
        } else if (type.equals(2)) {
            tv_tixian_type.setText("支付宝账号");
        } else {
            tv_tixian_type.setText("未知支付方式");
        }
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("确认信息");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_ok)
    public void click() {
        // A flag of "0" means no payment password has been set yet; the method stops before the
        // dialog opens.
        if (SharedPreferencesInfo.getTagString(this, "is_pay_password").equals("0")) {
            ToastUtil.showToast(this, "请返回我的资产点击支付设置,设置支付密码");
            return;
        }
        final BalancePayDialog payDialog = new BalancePayDialog(this);
        payDialog.show();
        // The fields are looked up after show(), once the dialog's content has been created.
        final EditText pwd1 = (EditText) payDialog.findViewById(R.id.et_pwd1);
        final EditText pwd2 = (EditText) payDialog.findViewById(R.id.et_pwd2);
        final EditText pwd3 = (EditText) payDialog.findViewById(R.id.et_pwd3);
        final EditText pwd4 = (EditText) payDialog.findViewById(R.id.et_pwd4);
        final EditText pwd5 = (EditText) payDialog.findViewById(R.id.et_pwd5);
        final EditText pwd6 = (EditText) payDialog.findViewById(R.id.et_pwd6);
        TextView ok = (TextView) payDialog.findViewById(R.id.tv_ok);
        // Each field's watcher moves focus to the next field once it holds text, so the digits can
        // be typed in one go; pwd6 has no watcher, so focus stays on the last field.
        pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    pwd2.setFocusable(true);
                    pwd2.requestFocus();
                    pwd2.setFocusableInTouchMode(true);
                }
            }
        });
        pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    pwd3.setFocusable(true);
                    pwd3.requestFocus();
                    pwd3.setFocusableInTouchMode(true);
                }
            }
        });
        pwd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    pwd4.setFocusable(true);
                    pwd4.requestFocus();
                    pwd4.setFocusableInTouchMode(true);
                }
            }
        });
        pwd4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    pwd5.setFocusable(true);
                    pwd5.requestFocus();
                    pwd5.setFocusableInTouchMode(true);
                }
            }
        });
        pwd5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    pwd6.setFocusable(true);
                    pwd6.requestFocus();
                    pwd6.setFocusableInTouchMode(true);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every field must hold text after trimming; any empty field shows the same
                // prompt, and nothing is sent.
                if (StringUtils.isEmpty(pwd1.getText().toString().trim())) {
                    ToastUtil.showToast(TIXianInfoActivity.this, "请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(pwd2.getText().toString().trim())) {
                    ToastUtil.showToast(TIXianInfoActivity.this, "请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(pwd3.getText().toString().trim())) {
                    ToastUtil.showToast(TIXianInfoActivity.this, "请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(pwd4.getText().toString().trim())) {
                    ToastUtil.showToast(TIXianInfoActivity.this, "请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(pwd5.getText().toString().trim())) {
                    ToastUtil.showToast(TIXianInfoActivity.this, "请输入6位数的密码");
                    return;
                }
                if (StringUtils.isEmpty(pwd6.getText().toString().trim())) {
                    ToastUtil.showToast(TIXianInfoActivity.this, "请输入6位数的密码");
                    return;
                }
                // Joined in field order pwd1 to pwd6; this combined string is the only password
                // sent.
                String allpwd = pwd1.getText().toString().trim() +
                        pwd2.getText().toString().trim() +
                        pwd3.getText().toString().trim() +
                        pwd4.getText().toString().trim() +
                        pwd5.getText().toString().trim() +
                        pwd6.getText().toString().trim();
                remoteService.paypassword(allpwd)
                        .compose(SchedulerHelper.<BaseRsp>compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp baseRsp) {
                                // An unsuccessful verification without an error sends nothing
                                // further, shows no message and leaves the dialog open.
                                if (baseRsp.getSuccess()) {
                                    // Sends the raw amount, not the displayed one: money "1250" is
                                    // shown as 12.5 but sent as 1250. Integer.parseInt needs money
                                    // to be a whole number here.
                                    remoteService.wxtixian(Integer.parseInt(money), String.valueOf(type), tv_zfb.getText().toString())
                                            .compose(SchedulerHelper.<BaseRsp>compose())
                                            .subscribe(new BaseObserver<BaseRsp>() {
                                                @Override
                                                public void onResponse(BaseRsp baseRsp) {
                                                    // The dialog closes on any answer, but the activity
                                                    // finishes only on success; an unsuccessful answer
                                                    // closes the dialog with no message.
                                                    if (payDialog != null) {
                                                        payDialog.dismiss();
                                                    }
                                                    if (baseRsp.getSuccess()) {
                                                        ToastUtil.showToast(TIXianInfoActivity.this, "提现申请已经提交,请耐心等待");
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    if (payDialog != null) {
                                                        payDialog.dismiss();
                                                    }
                                                    ToastUtil.showToast(TIXianInfoActivity.this, "出错了" + msg);

                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(TIXianInfoActivity.this, "出错了" + msg);
                                // A failed verification call also closes the dialog, so the user
                                // must press confirm on the screen again to retry.
                                if (payDialog != null) {
                                    payDialog.dismiss();
                                }

                            }

                            @Override
                            public void onFinish() {

                            }
                        });

            }
        });
    }
}
