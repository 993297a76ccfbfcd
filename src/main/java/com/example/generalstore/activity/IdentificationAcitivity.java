/*
 * Runs the real-name verification form, which collects an address, ID card number, phone number
 * and SMS code. The code button requests a code for the entered phone number and is disabled until
 * the request fails or the 60-second GetVerifyTimer countdown ends. The confirm button checks that
 * all four fields are filled, then sends the address, ID card and code to userReal. On a delivered
 * response it stores "is_realname" as "1" in SharedPreferences and closes the screen. onDestroy
 * cancels and drops any running timer.
 */
package com.example.generalstore.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.ReqGetCodeModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

public class IdentificationAcitivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_verify)
    EditText etVerify;

    private RemoteService remoteService;
    /**
     * Set on each successful code request and cleared in onDestroy.
     */
    private GetVerifyTimer timer;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_identification_acitivity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Created in initWidget, and both click branches dereference it.
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("实名认证");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_ok, R.id.tv_get_code})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString().trim();
                // Only emptiness is checked before the number is sent to getCode.
                if (phone.isEmpty()) {
                    ToastUtil.showToast(this, "请输入手机号码");
                    return;
                }
                // The button stays disabled until onError re-enables it or the timer's onFinish
                // does.
                tv_get_code.setClickable(false);
                ReqGetCodeModel getCodeModel = new ReqGetCodeModel();
                getCodeModel.setTel(phone);
                remoteService.getCode(phone).compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onFinish() {
                                System.out.println("s");
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(IdentificationAcitivity.this, "获取验证码失败" + msg);
                                tv_get_code.setClickable(true);
                            }

                            @Override
                            public void onResponse(BaseRsp rsp) {
                                ToastUtil.showToast(IdentificationAcitivity.this, "获取验证码成功");
                                // The countdown runs for 60000 ms at 1000 ms per tick, and the
                                // button shows the whole seconds left.
                                timer = new GetVerifyTimer(60000, 1000);
                                timer.start();
                            }
                        });
                break;
            case R.id.tv_ok:
                String addString = etAddress.getText().toString().trim();
                // The fields are checked in order (address, ID card, phone, code), each after
                // trimming; the first empty one shows a toast and stops the submit.
                if (StringUtils.isEmpty(addString)) {
                    ToastUtil.showToast(this, "地址不能为空");
                    return;
                }
                String idCard = etIdCard.getText().toString().trim();
                if (StringUtils.isEmpty(idCard)) {
                    ToastUtil.showToast(this, "身份证不能为空");
                    return;
                }
                String phoneNum = etPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNum)) {
                    ToastUtil.showToast(this, "手机号码不能为空");
                    return;
                }
                String verifyCode = etVerify.getText().toString().trim();
                if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtil.showToast(this, "验证码不能为空");
                    return;
                }
                // Only the address, ID card and code are sent; the phone number is required by the
                // checks above but not passed here.
                remoteService.userReal(addString, idCard, verifyCode)
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(IdentificationAcitivity.this, "验证失败" + msg);
                            }

                            @Override
                            public void onResponse(BaseRsp rsp) {
                                // No success flag is checked here: every response BaseObserver
                                // delivers shows the toast, stores the "is_realname" tag and
                                // closes the screen.
                                ToastUtil.showToast(IdentificationAcitivity.this, "验证成功");

                                SharedPreferencesInfo.saveTagString(IdentificationAcitivity.this, "is_realname", "1");
                                finish();
                            }
                        });
                break;
        }
    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            // The timer is cancelled so no tick writes to the button after destruction, and the
            // field is nulled so the activity drops its reference.
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    class GetVerifyTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */

        public GetVerifyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 12900 ms left shows "12".
            tv_get_code.setText((millisUntilFinished / 1000) + "");
        }

        @Override
        public void onFinish() {
            // The retry label is restored and the button becomes tappable again, ending the lock
            // set in click.
            tv_get_code.setText("重新获取");
            tv_get_code.setClickable(true);
        }
    }
}
