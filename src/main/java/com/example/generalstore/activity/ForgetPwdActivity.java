/*
 * Runs the password-reset form, where the user enters a phone number, requests an SMS code, types
 * the code and a new password, and submits. click dispatches on the tapped view's id. One id opens
 * the login screen, three focus a field, one requests a code and one submits the reset. A code
 * request disables the code button; an error re-enables it, and success starts GetVerifyTimer,
 * which counts down on the button and re-enables it after 60 seconds. onDestroy cancels the timer,
 * and showPwdClick toggles masking of the password field using the isShowPwd flag.
 */
package com.example.generalstore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.LoadingDialog;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_get_code)
    EditText etCode;
    @BindView(R.id.et_set_pwd)
    EditText etSetPwd;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    /**
     * A new timer is created on each successful code request; onDestroy cancels the last one so
     * its callbacks stop writing to the button.
     */
    private GetVerifyTimer timer;
    /**
     * Created in initData; only getCode shows and dismisses it.
     */
    private Dialog loadingDialog;

    private RemoteService remoteService;
    @Override
    protected void initData() {
        super.initData();
        remoteService = NetWork.remote(RemoteService.class);
        loadingDialog = LoadingDialog.createLoadingDialog(this);
    }

    @OnClick({R.id.tv_login_now, R.id.tv_get_code, R.id.rl_telephone, R.id.rl_verify_code, R.id.rl_set_pwd, R.id.tv_ensure})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_login_now:
                // The current screen is finished first and the login screen is then started, so
                // going back from login does not return here.
                this.finish();
                startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));
                break;
            case R.id.tv_get_code:
                String phone = etPhoneNumber.getText().toString().trim();
                // Only emptiness is checked; the number's format is left to the server.
                if (phone.isEmpty()) {
                    ToastUtil.showToast(this,"请输入手机号码");
                    return;
                }
                // The button is disabled before sending so repeat taps cannot queue more requests.
                // It comes back on error or when the countdown finishes, and stays off for the
                // whole countdown after a success.
                tv_get_code.setClickable(false);
                ReqGetCodeModel getCodeModel = new ReqGetCodeModel();
                getCodeModel.setTel(phone);
                remoteService.getCode(phone)
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onFinish() {
                                
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(ForgetPwdActivity.this,"获取验证码失败"+msg);
                                tv_get_code.setClickable(true);
                            }

                            @Override
                            public void onResponse(BaseRsp rsp) {
                                ToastUtil.showToast(ForgetPwdActivity.this,"获取验证码成功");
                                // The countdown runs 60000 ms in 1000 ms steps, so the button
                                // shows whole seconds left until onFinish restores it.
                                timer = new GetVerifyTimer(60000, 1000);
                                timer.start();
                            }
                        });

                break;
            case R.id.rl_telephone:
                etPhoneNumber.setFocusable(true);
                InputMethodManager mInputMethodManager = (InputMethodManager) etPhoneNumber.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                // This toggles the soft keyboard rather than only showing it, so a tap while the
                // keyboard is open may close it. The other two row cases behave the same way.
                mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etPhoneNumber.requestFocus();
                break;
            case R.id.rl_verify_code:
                etCode.setFocusable(true);
                InputMethodManager mInputMethodManager1 = (InputMethodManager) etPhoneNumber.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                mInputMethodManager1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etCode.requestFocus();
                break;
            case R.id.rl_set_pwd:
                etSetPwd.setFocusable(true);
                InputMethodManager mInputMethodManager2 = (InputMethodManager) etPhoneNumber.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                mInputMethodManager2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etSetPwd.requestFocus();
                break;
            case R.id.tv_ensure:
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String setPwd = etSetPwd.getText().toString().trim();
                // The fields are checked in order (phone, code, password); the first empty one
                // gets a toast and nothing is sent.
                if (phoneNumber.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空");
                    return;
                }
                if (code.isEmpty()) {
                    ToastUtil.showToast(this, "验证码不能为空");
                    return;
                }
                if (setPwd.isEmpty()) {
                    ToastUtil.showToast(this, "密码不能为空");
                    return;
                }
                remoteService.forgetPwd(phoneNumber,code,setPwd,"1")
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(ForgetPwdActivity.this,"出错了"+msg);
                            }

                            @Override
                            public void onResponse(BaseRsp rsp) {
                                // Only a response flagged successful shows the toast and closes
                                // the screen. An unsuccessful response shows nothing and leaves
                                // the form as it is.
                                if (rsp.getSuccess()) {
                                    ToastUtil.showToast(ForgetPwdActivity.this,"修改成功");
                                    finish();
                                }

                            }
                        });

                break;

        }

    }


    /**
     * This starts as false, so the first tap masks the field and sets the flag to true, and the
     * next tap shows plain text and sets it back to false.
     */
    private boolean isShowPwd = false;

    @OnClick(R.id.iv_show_pwd)
    void showPwdClick() {
        TransformationMethod method;
        if (isShowPwd) {
            method = HideReturnsTransformationMethod.getInstance();// 显示密码
            ivShowPwd.setBackground(getResources().getDrawable(R.drawable.psw_show));
            isShowPwd = false;
        } else {
            method = PasswordTransformationMethod.getInstance();// 隐藏密码
            ivShowPwd.setBackground(getResources().getDrawable(R.drawable.psw_not_show));
            isShowPwd = true;
        }
        etSetPwd.setTransformationMethod(method);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity is torn down, so a pending tick or finish
        // does not update the button afterwards.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * This shows the loading dialog, requests a code for the model's phone number, and dismisses
     * the dialog on both error and response. Unlike the tv_get_code branch in click, it neither
     * disables the button nor starts the timer.
     */
    private void getCode(ReqGetCodeModel phoneModel) {
        loadingDialog.show();
        remoteService.getCode(phoneModel.getTel())
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(ForgetPwdActivity.this, "发送短信失败" + msg);
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onResponse(BaseRsp rsp) {
                        ToastUtil.showToast(ForgetPwdActivity.this, "发送短信成功");
                        loadingDialog.dismiss();
                    }
                });

    }


    /**
     * This is a non-static inner class, so each timer holds the activity and writes straight to
     * its tv_get_code.
     */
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
            // Integer division drops the fraction, so 37800 ms left shows "37".
            tv_get_code.setText((millisUntilFinished / 1000) + "");
        }

        @Override
        public void onFinish() {
            // The retry label is restored and the button is re-enabled, ending the lock set when
            // the code was requested.
            tv_get_code.setText("重新获取");
            tv_get_code.setClickable(true);
        }
    }


}
