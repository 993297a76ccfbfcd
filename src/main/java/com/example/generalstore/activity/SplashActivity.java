/*
 * Decides at launch whether the user can be signed in without typing credentials. When the
 * "activate" preference is false, the stored phone and password are read. If either is empty the
 * login screen opens; otherwise they are sent to the login service. Success saves the returned
 * profile and opens MainActivity, while any error opens the login screen. Each of these outcomes
 * finishes this activity, so pressing back does not return to the splash.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.example.generalstore.MainActivity;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.ReqLoginModel;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.LoginAndRedisterUtil;
import com.example.generalstore.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.splash_color));

        // When "activate" is stored as true, nothing happens here beyond setting the status bar
        // colour.
        if (!SharedPreferencesInfo.getTagBoolean(this, "activate", false)) {
            isNeedLogin();
        }
    }

    private void isNeedLogin() {

        String phone = SharedPreferencesInfo.getTagString(this,"phone");
        String psw =SharedPreferencesInfo.getTagString(this,"psw");
        // Either credential missing counts as logged out. TextUtils.isEmpty treats null and ""
        // alike.
        if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(psw)){

            if (SharedPreferencesInfo.getTagBoolean(this,"activate",false)){
                ToastUtil.showToast(this,"请登录");
            }else {
                ToastUtil.showToast(this,"请重新登录");
            }
            Intent intent = new Intent(SplashActivity.this,LoginActivity.class);
            startActivity(intent);
            // finish removes the splash from the back stack, so pressing back on the login screen
            // does not come back here.
            finish();
        }else {
            login(phone,psw);
        }

    }

    // log in again with the stored credentials
    private void login(String phone,String password){
        RemoteService remoteService = NetWork.remote(RemoteService.class);

        final ReqLoginModel reqLoginModel = new ReqLoginModel();
        reqLoginModel.setLoginNo(phone);
        reqLoginModel.setPassWord(password);

        remoteService.login(phone,password)
                .compose(SchedulerHelper.<BaseRsp<RspLoginModel>>compose())
                .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {

                    @Override
                    public void onResponse(BaseRsp<RspLoginModel> rspLoginModelBaseRsp) {
                        RspLoginModel rspLoginModel = rspLoginModelBaseRsp.getData();

                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        // The saved password is the one just sent, not a value from the response,
                        // which supplies the rest of the profile. Numeric fields are stored as
                        // strings.
                        LoginAndRedisterUtil.saveLoginInfo(SplashActivity.this, rspLoginModel.getLogin_no(), password, rspLoginModel.getLogin_picture()
                                , rspLoginModel.getLogin_name(), String.valueOf(rspLoginModel.getPay_method()), String.valueOf(rspLoginModel.getIntegral())
                                , String.valueOf(rspLoginModel.getMy_invitation_code()), String.valueOf(rspLoginModel.getIs_merchant()), String.valueOf(rspLoginModel.getIs_realname())
                                , String.valueOf(rspLoginModel.getIs_vip()), String.valueOf(rspLoginModel.getBalance()), rspLoginModel.getLevel(), rspLoginModel.getIs_pay_password(),String.valueOf(rspLoginModel.getUserId()));
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onError(String msg) {
                        // Only this exact message text gets the changed-password hint. Every other
                        // error shows the raw message, and both cases then go to the login screen.
                        if (msg.equals("密码错误")) {
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ToastUtil.showToast(SplashActivity.this, "您已修改密码,请重新登录");
                            finish();
                        } else {
                            ToastUtil.showToast(SplashActivity.this, "请求失败" + msg.toString());
                            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
