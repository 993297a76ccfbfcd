/*
 * Lets the user withdraw part or all of their account balance to a WeChat or Alipay account. On
 * start it fetches the user from the server, caches the login details and shows the balance, which
 * the code treats as whole cents and displays divided by 100. The click handler tracks which
 * payout method is chosen and checks the entered amount against the balance in cents. It then
 * opens a dialog for the account number and hands everything to TIXianInfoActivity. This screen
 * closes when that activity returns.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.TiXianDialog;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.LoginAndRedisterUtil;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

public class TiXianActivity extends BaseActivity {


    TitleBar titleBar;

    /**
     * initData dereferences this, so initWidget has to have run before initData.
     */
    private RemoteService remoteService;
    EditText etBalance;
    RelativeLayout rlWx;
    ImageView ivSelectedWx;
    ImageView ivSelectedZfb;
    TextView tvBalance;

    /**
     * At most one of the two flags is true, because each selection calls clearPayWay before
     * setting its own flag.
     */
    private boolean zfbSelected = false;
    private boolean wxSelected = false;
    /**
     * User id from the server reply, passed on as the user extra; it stays null if the reply never
     * carries data.
     */
    private String user;
    /**
     * Balance as a string of cents, e.g. "1050" for 10.50, which the withdraw check parses with
     * Integer.parseInt.
     */
    String balance;
    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void initData() {
        super.initData();
        remoteService.getuser()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
                    @Override
                    public void onResponse(BaseRsp<RspLoginModel> rspLoginModelBaseRsp) {
                        // A reply without data leaves the balance label and the user id untouched.
                        if (rspLoginModelBaseRsp.getData() != null) {
                            RspLoginModel rspLoginModel = rspLoginModelBaseRsp.getData();
                            // Refreshes the cached login details, including balance, with the
                            // server's values.
                            LoginAndRedisterUtil.saveLoginInfo2(TiXianActivity.this, rspLoginModel.getLogin_picture(), rspLoginModel.getLogin_name(), String.valueOf(rspLoginModel.getPay_method()),
                                    String.valueOf(rspLoginModel.getIntegral()), String.valueOf(rspLoginModel.getMy_invitation_code()), String.valueOf(rspLoginModel.getIs_merchant()),
                                    String.valueOf(rspLoginModel.getIs_realname()), String.valueOf(rspLoginModel.getIs_vip()), String.valueOf(rspLoginModel.getBalance()),
                                    String.valueOf(rspLoginModel.getLevel()), rspLoginModel.getIs_pay_password());
                            balance = String.valueOf(rspLoginModel.getBalance());
                            user = String.valueOf(rspLoginModel.getUserId());
                            // Converts cents to the displayed amount, e.g. a balance of 1050 shows
                            // as 10.5.
                            tvBalance.setText(""+(Double.parseDouble(String.valueOf(rspLoginModel.getBalance()))/100));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(TiXianActivity.this, msg);
                        // A failed lookup closes the screen, since there is then no user id to
                        // withdraw for.
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
       // Also seeds balance from the saved preference value, so the withdraw handlers have
       // something to parse without the server reply; onResponse assigns it again when data
       // arrives.
       balance = SharedPreferencesInfo.getTagString(this, "balance");
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("余额提现");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // Clearing first resets both icons, so only the tapped method shows as selected.
                clearPayWay();
                wxSelected = true;
                ivSelectedWx.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected));
                break;
            case R.id.rl_zfb:
                clearPayWay();
                zfbSelected = true;
                ivSelectedZfb.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected));
                break;
            case R.id.tv_all_tixian:
                // Fills the input with the full balance in units, e.g. "1050" becomes 10.5.
                etBalance.setText(""+Double.parseDouble(balance)/100);
                break;
            case R.id.tv_tixian:
                String money = etBalance.getText().toString().trim();
                if (StringUtils.isEmpty(money)) {
                    ToastUtil.showToast(this, "请输入提现的金额");
                    return;
                }
                // Rejects more than two decimal places, e.g. "1.234" has the fraction "234" of
                // length 3. "1." splits into one part and passes.
                if (money.contains(".")) {
                    String[] parts = money.split("\\.");
                    if (parts.length > 1 && parts[1].length() > 2) {
                        ToastUtil.showToast(this, "只能提现到分");
                        return;
                    }
                }
                // Throws if the stored balance is not a whole number of cents
                int balanceCents = Integer.parseInt(balance);
                // Amount in cents, rounded to avoid floating-point truncation
                String s = String.valueOf(Math.round(Double.valueOf(money) * 100));
                if (s.contains(".")) {
                    s = s.split("\\.")[0];
                }
                // Worked example: "12.5" gives 12.5 * 100 = 1250.0, rounded to 1250, so tixian is
                // 1250 cents.
                final Integer tixian = Integer.parseInt(s);
                // An amount equal to the balance passes, so the whole balance can be withdrawn.
                if (tixian > balanceCents) {
                    ToastUtil.showToast(this, "提现金额不能大于余额");
                    return;
                }
                // Alipay is checked first. With neither method chosen, the user is only asked to
                // pick one.
                if (zfbSelected) {
                    tixianzfb(tixian);
                } else if (wxSelected){
                    tixianwx(tixian);
                } else {
                    ToastUtil.showToast(this, "请选择提现方式");
                }
                break;
        }
    }

    /**
     * Asks for a WeChat account in the dialog, then forwards the amount in cents as a string, the
     * user id, the account and type 1 to the details screen.
     */
    private void tixianwx(final Integer tixian) {
        final TiXianDialog dialog = new TiXianDialog(this);
        dialog.show();
        final EditText editText = dialog.findViewById(R.id.et_info);
        TextView tvOK = dialog.findViewById(R.id.tv_ok);
        editText.setHint("请输入微信账号");
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = editText.getText().toString();
                if (StringUtils.isEmpty(number)) {
                    ToastUtil.showToast(TiXianActivity.this, "请输入微信账号");
                    return;
                }
                Intent intent = new Intent(TiXianActivity.this, TIXianInfoActivity.class);
                intent.putExtra("money", String.valueOf(tixian));
                intent.putExtra("user", user);
                intent.putExtra("number", number);
                intent.putExtra("type", 1);
                // The dialog is dismissed before the next screen starts; request code 1000 routes
                // the return to onActivityResult.
                dialog.dismiss();
                startActivityForResult(intent, 1000);
            }
        });
    }

    /**
     * Same flow as tixianwx but with an Alipay account hint and type 2.
     */
    private void tixianzfb(final Integer tixian) {
        final TiXianDialog dialog = new TiXianDialog(this);
        dialog.show();
        final EditText editText = dialog.findViewById(R.id.et_info);
        TextView tvOK = dialog.findViewById(R.id.tv_ok);
        editText.setHint("请输入支付宝账号");
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = editText.getText().toString();
                if (StringUtils.isEmpty(number)) {
                    ToastUtil.showToast(TiXianActivity.this, "请输入支付宝账号");
                    return;
                }
                Intent intent = new Intent(TiXianActivity.this, TIXianInfoActivity.class);
                intent.putExtra("money", String.valueOf(tixian));
                intent.putExtra("user", user);
                intent.putExtra("number", number);
                intent.putExtra("type", 2);
                dialog.dismiss();
                startActivityForResult(intent, 1000);
            }
        });
    }

    /**
     * Resets both flags and both icons; the callers then set one of them back.
     */
    private void clearPayWay() {
        zfbSelected = false;
        wxSelected = false;
        ivSelectedWx.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_selected));
        ivSelectedZfb.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_selected));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the details screen under code 1000 closes this screen too, whatever the
        // result code or data.
        if (requestCode == 1000) {
            finish();
        }
    }
}
