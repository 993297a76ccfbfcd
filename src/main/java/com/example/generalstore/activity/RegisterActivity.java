/*
 * Runs the registration screen, where the user enters a phone number, an SMS verification code, a
 * password and an optional invite code. RegisterActivity_ViewBinding fills the view fields and
 * sends every bound tap except the protocol link into click(View), where a switch on the view id
 * picks the action. Requesting a code calls RemoteService.getCode and starts a 60-second
 * GetVerifyTimer that locks and relabels the code button. Registering checks the inputs in order,
 * calls RemoteService.register and, when the response code is 200, shows a dialog that leads to
 * LoginActivity. remoteService must be set in initData before any click, and onDestroy cancels the
 * running timer.
 */
package com.example.generalstore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.CustomDialog;
import com.example.generalstore.model.ReqGetCodeModel;
import com.example.generalstore.model.ReqRegisterModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;

public class RegisterActivity extends BaseActivity {
    /**
     * These view fields are package-visible so RegisterActivity_ViewBinding can assign them; they
     * are null until binding and again after unbind.
     */
    EditText etPhoneNumber;
    EditText etVerifyCode;
    EditText etLoginPwd;
    EditText etInviteCode;
    ImageView ivCheck;
    TextView tv_get_code;
    /**
     * Agreement checkbox state: it starts checked, each tap on iv_agreen_register flips it, and
     * registration is refused while it is false.
     */
    private boolean isSelected = true;
    /**
     * Holds only the most recent countdown, kept so onDestroy can cancel it.
     */
    private GetVerifyTimer timer;
    /**
     * Assigned in initData; both request branches of click dereference it, so it must be set
     * before the first tap.
     */
    private RemoteService remoteService;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to tv_get_code after the screen is
        // gone; the field is still null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        remoteService = NetWork.remote(RemoteService.class);
    }

    /**
     * Bound to tv_check_protocol and opens RegisterWebActivity, whose views
     * RegisterWebActivity_ViewBinding fills.
     */
    public void registerClick(){
        startActivity(new Intent(this,RegisterWebActivity.class));
    }

    /**
     * Single handler for every bound tap except the protocol link; the view id picks the case, and
     * an id with no case does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_telephone:
                // The four rl_* cases share one pattern: make the field focusable, toggle the soft
                // keyboard, then move focus to the field, so a tap anywhere on the row edits that
                // field. toggleSoftInput shows the keyboard when hidden and hides it when shown.
                etPhoneNumber.setFocusable(true);
                InputMethodManager imm=(InputMethodManager)etPhoneNumber.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etPhoneNumber.requestFocus();
                break;
            case R.id.rl_verify_code:
                etVerifyCode.setFocusable(true);
                imm=(InputMethodManager)etVerifyCode.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etVerifyCode.requestFocus();
                break;
            case R.id.rl_set_pwd:
                etLoginPwd.setFocusable(true);
                imm=(InputMethodManager)etLoginPwd.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etLoginPwd.requestFocus();
                break;
            case R.id.rl_invite:
                etInviteCode.setFocusable(true);
                imm= (InputMethodManager)etInviteCode.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etInviteCode.requestFocus();
                break;
            case R.id.tv_get_code:
                // Only emptiness is checked; trim drops leading and trailing spaces, so input of
                // only spaces counts as empty.
                String phone = etPhoneNumber.getText().toString().trim();
                if (phone.isEmpty()){
                    ToastUtil.showToast(this,"请输入手机号码");
                    return;
                }
                // The button is locked before the request goes out, and only
                // GetVerifyTimer.onFinish unlocks it, about 60 seconds later, whatever the request
                // result.
                tv_get_code.setClickable(false);
                ReqGetCodeModel codeReq = new ReqGetCodeModel();
                codeReq.setTel(phone);
                // The callbacks only show toasts; on failure the error text is appended to the
                // message.
                remoteService.getCode(phone)
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp s) {
                                ToastUtil.showToast(RegisterActivity.this,"获取验证码成功");
                            }

                            @Override
                            public void onError(String e) {
                                ToastUtil.showToast(RegisterActivity.this,"获取验证码失败"+e);
                            }

                            @Override
                            public void onFinish() {
                                System.out.println("s");
                            }
                        });
                // 60000 ms in total with a 1000 ms interval: onTick shows the seconds left and
                // onFinish restores the button. Each request creates a new timer and stores it in
                // the field.
                timer = new GetVerifyTimer(60000 , 1000);
                timer.start();
                break;
            case R.id.iv_agreen_register:
                // State and icon change together, so the image always shows the current value of
                // isSelected.
                if (isSelected) {
                    isSelected = false;
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_selected));
                } else {
                    isSelected = true;
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected));
                }
                break;
            case R.id.tv_register:
                // The checks run in this order and stop at the first failure, each with its own
                // toast: phone, code, password, then agreement.
                String account = etPhoneNumber.getText().toString().trim();
                String authCode = etVerifyCode.getText().toString().trim();
                String password =etLoginPwd.getText().toString().trim();
                if (account.isEmpty()){
                    ToastUtil.showToast(this,"手机号不能为空");
                    return;
                }
                if (authCode.isEmpty()){
                    ToastUtil.showToast(this,"验证码不能为空");
                    return;
                }
                if (password.isEmpty()){
                    ToastUtil.showToast(this,"密码不能为空");
                    return;
                }
                if (!isSelected){
                    ToastUtil.showToast(this,"请勾选登录注册协议");
                    return;
                }
                ReqRegisterModel reqRegisterModel = new ReqRegisterModel();
                if (!etInviteCode.getText().toString().trim().isEmpty()){
                    reqRegisterModel.setInvitation_code(etInviteCode.getText().toString().trim());
                }
                String inviteCode = etInviteCode.getText().toString().trim();
                reqRegisterModel.setLoginNo(account);
                reqRegisterModel.setMsgCode(authCode);
                reqRegisterModel.setPassWord(password);
                reqRegisterModel.setLogin_name("123");
                 if (!inviteCode.isEmpty()){
                    reqRegisterModel.setInvitation_code(inviteCode);
                }
                // Sends the trimmed inputs directly, including inviteCode when it is empty, along
                // with the login name "123".
                remoteService.register(inviteCode, account,"123",authCode,password)
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp s) {
                                // The toast appears before the code check; the login dialog is
                                // built only when getCode() equals 200.
                                ToastUtil.showToast(RegisterActivity.this,"注册成功,马上登录");
                                if (s.getCode().equals(200)){
                                    new CustomDialog.Builder(RegisterActivity.this)
                                            .setView(R.layout.register_dialog)
                                            .addViewOnclick(R.id.tv_login,v -> {
                                                // finish runs before LoginActivity starts, so going
                                                // back from login does not return to this screen.
                                                finish();
                                                Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
                                                startActivity(intent);
                                            })
                                            .cancelTouchout(false)
                                            .build().show();
                                }
                            }

                            @Override
                            public void onError(String e) {
                                ToastUtil.showToast(RegisterActivity.this,"出错了"+e);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                break;
            case R.id.tv_login_now:
                // Starts login without finishing, so going back returns to this screen.
                startActivity(new Intent(this,LoginActivity.class));
                break;
        }

    }
    /**
     * 获取验证码的定时器
     */
    class GetVerifyTimer extends CountDownTimer {

        /**
         * Both values pass straight to CountDownTimer: total duration and tick interval, in
         * milliseconds.
         */
        public GetVerifyTimer(long millisInFuture , long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 计时完毕时触发
            tv_get_code.setText("重新获取");
            // Unlocks the button that the tv_get_code case of click locked.
            tv_get_code.setClickable(true);
        }

        /**
         * Integer division keeps only whole seconds, so 59400 ms left shows "59". As an inner
         * class, the timer writes the activity's tv_get_code directly.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            tv_get_code.setText(String.valueOf(millisUntilFinished/1000));
        }
    }
}
