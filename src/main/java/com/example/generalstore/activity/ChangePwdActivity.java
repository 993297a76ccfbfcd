/*
 * Lets the user reset a password with a phone number, an SMS code and a new password, in one of
 * two modes chosen by the "from" intent extra. tv_get_code requests a code and then runs
 * GetVerifyTimer, a 60-second countdown that keeps the button disabled and shows the seconds left.
 * tv_ok checks the three fields and sends forgetPwd with type "2" when from is set and "1" when it
 * is not. The type "1" mode clears the saved login and restarts at LoginActivity, while the other
 * mode just closes the screen.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.generalstore.AppManager;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.ReqGetCodeModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.LoginAndRedisterUtil;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

public class ChangePwdActivity extends BaseActivity {

    TitleBar titleBar;
    EditText etPhone;
    EditText etPwd;
    EditText etCode;
    TextView tv_get_code;
    private GetVerifyTimer timer;
    private RemoteService remoteService;
    /**
     * Null unless the launching intent carried a non-empty "from" extra. Any non-empty value, not
     * only MyBalanceActivity, selects the type "2" branch in click.
     */
    private String from;

    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        Intent intent = getIntent();
        if (intent != null && !StringUtils.isEmpty(intent.getStringExtra("from"))){
            from = intent.getStringExtra("from");
            // Only this exact value changes the title and the password hint. Other non-empty
            // values keep the default title but still send the type "2" request.
            if (from.equals("MyBalanceActivity")){//余额详情->重置密码
                titleBar.setTitle("重置支付密码");
                etPwd.setHint("请输入支付密码");
            }
        }
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("修改密码");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void click(View view){
        switch (view.getId()){
            case R.id.tv_ok:
                // Both branches validate in the same order (phone, code, then password) and stop
                // at the first empty field with its own toast. The trimmed text is checked and
                // sent, so input of only spaces counts as empty.
                if (!StringUtils.isEmpty(from)){//重设支付密码
                    String phone = etPhone.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)){
                        ToastUtil.showToast(this,"请输入手机号码");
                        return;
                    }
                    String code = etCode.getText().toString().trim();
                    if (StringUtils.isEmpty(code)){
                        ToastUtil.showToast(this,"请输入验证码");
                        return;
                    }
                    String pwd = etPwd.getText().toString().trim();
                    if (StringUtils.isEmpty(pwd)){
                        ToastUtil.showToast(this,"请输入密码");
                        return;
                    }
                    remoteService.forgetPwd(phone,code,pwd,"2")
                            .compose(SchedulerHelper.compose())
                            .subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp baseRsp) {
                                    // An unsuccessful response leaves the screen open without a
                                    // message; only getSuccess true shows the toast and finishes.
                                    if (baseRsp.getSuccess()){
                                        ToastUtil.showToast(ChangePwdActivity.this,"修改成功");
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(String str) {
                                    ToastUtil.showToast(ChangePwdActivity.this,"出错了"+str);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                }else {
                    String phone = etPhone.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)){
                        ToastUtil.showToast(this,"请输入手机号码");
                        return;
                    }
                    String code = etCode.getText().toString().trim();
                    if (StringUtils.isEmpty(code)){
                        ToastUtil.showToast(this,"请输入验证码");
                        return;
                    }
                    String pwd = etPwd.getText().toString().trim();
                    if (StringUtils.isEmpty(pwd)){
                        ToastUtil.showToast(this,"请输入密码");
                        return;
                    }
                    remoteService.forgetPwd(phone,code,pwd,"1")
                            .compose(SchedulerHelper.compose())
                            .subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp baseRsp) {
                                    if (baseRsp.getSuccess()){
                                        ToastUtil.showToast(ChangePwdActivity.this,"修改成功,请重新登录");
                                        // The saved login is removed before LoginActivity starts,
                                        // so the user must sign in again with the new password.
                                        // finishAllActivity then closes the activities AppManager
                                        // tracks.
                                        LoginAndRedisterUtil.removeLoginInfo(ChangePwdActivity.this);//去登陆
                                        Intent intent = new Intent(ChangePwdActivity.this,LoginActivity.class);
                                        startActivity(intent);
                                        AppManager.finishAllActivity();
                                    }
                                }

                                @Override
                                public void onError(String str) {
                                    ToastUtil.showToast(ChangePwdActivity.this,"出错了"+str);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                }
                break;
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString().trim();
                // Only emptiness is checked here; the number's format is not checked before
                // sending.
                if (phone.isEmpty()) {
                    ToastUtil.showToast(ChangePwdActivity.this,"请输入手机号码");
                } else {
                    // Disabled before the request so repeated taps cannot send several code
                    // requests. It becomes clickable again only on a failed request or when the
                    // countdown finishes.
                    tv_get_code.setClickable(false);
                    ReqGetCodeModel reqGetCodeModel = new ReqGetCodeModel();
                    reqGetCodeModel.setTel(phone);
                    remoteService.getCode(phone)
                            .compose(SchedulerHelper.compose())
                            .subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp baseRsp) {
                                    ToastUtil.showToast(ChangePwdActivity.this,"获取验证码成功");
                                    //开启动时器
                                    timer = new GetVerifyTimer(60 * 1000, 1000);//总时长,计时的时间间隔
                                    timer.start();//开启计时器
                                }

                                @Override
                                public void onError(String str) {
                                    ToastUtil.showToast(ChangePwdActivity.this,"获取验证码失败"+str);
                                    tv_get_code.setClickable(true);
                                }

                                @Override
                                public void onFinish() {
                                    System.out.println("s");
                                }
                            });

                }
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would otherwise keep writing to
        // tv_get_code after the screen is gone. timer stays null if no code request ever
        // succeeded.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class so its callbacks can update the enclosing activity's tv_get_code; each
     * successful code request creates a new instance.
     */
    class GetVerifyTimer extends CountDownTimer{

        /**
         *
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public GetVerifyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {    //计时结束
            tv_get_code.setText("重新获取");
            tv_get_code.setClickable(true);//重新获得点击
        }

        //参数是距离计时结束剩下的时间
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 45300 ms remaining displays 45.
            tv_get_code.setText(String.valueOf(millisUntilFinished / 1000));
        }

    }
}
