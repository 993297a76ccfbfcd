/*
 * Login screen. Its binding class fills the view fields and forwards clicks and text edits to the
 * handlers below. initData creates the RemoteService client used by the login branch of click.
 * That branch validates input, shows a loading dialog and calls remoteService.login through
 * SchedulerHelper's schedulers. On success it saves the returned user data via
 * LoginAndRedisterUtil, closes this screen and opens MainActivity. Two booleans hold UI state:
 * whether the agreement box is ticked and which password display mode applies.
 */
package com.example.generalstore.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.generalstore.MainActivity;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.LoginAndRedisterUtil;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.LoadingDialog;

//登录
public class LoginActivity extends BaseActivity {
    /**
     * These views are filled by LoginActivity_ViewBinding, not by this class; they are null before
     * binding and after unbind.
     */
    EditText etPhoneNumber;
    EditText etPwd;
    ImageView ivClearNumber;
    ImageView ivClearPwd;
    ImageView ivShowPwd;
    ImageView iv_agreen_register;
    /**
     * Assigned in initData, and must be set before a login tap reaches click, which calls it
     * directly.
     */
    RemoteService remoteService;
    private boolean isShowPwd = false;//密码显示状态
    /**
     * Starts ticked; while false, a login tap is refused with a toast.
     */
    private boolean isAgreen=true;//是否同意协议
    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
        remoteService = NetWork.remote(RemoteService.class);
    }

    /**
     * Bound to tv_check_protocol; opens RegisterWebActivity.
     */
    public void registerClick(){
        startActivity(new Intent(this,RegisterWebActivity.class));
    }

    //点击事件
    public void click(View view) {
        // One handler for several views, chosen by view id; an id not listed here matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_clear_number://清空手机号
                etPhoneNumber.setText("");
                break;
            case R.id.iv_clear_pwd://清空密码
                etPwd.setText("");
                break;
            // Making the field focusable, toggling the soft keyboard and requesting focus lets a
            // tap anywhere on the row edit the password. toggleSoftInput toggles rather than
            // shows, so a tap while the keyboard is open can close it.
            case R.id.rl_pwd://密码框获取焦点
                etPwd.setFocusable(true);
                InputMethodManager manager2 = (InputMethodManager) etPwd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etPwd.requestFocus();
                break;
            case R.id.rl_telephone://手机号框获取焦点
                etPhoneNumber.setFocusable(true);
                InputMethodManager manager = (InputMethodManager) etPhoneNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etPhoneNumber.requestFocus();
                break;
            case R.id.tv_forget_pwd://忘记密码
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_login:
                // Both inputs are trimmed, so whitespace-only entries count as empty and
                // surrounding spaces are never sent. The checks run in the order phone, password,
                // agreement, and only the first failure is toasted.
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (phoneNumber.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空");
                } else if (pwd.isEmpty()) {
                    ToastUtil.showToast(this, "密码不能为空");
                } else if(!isAgreen){
                    ToastUtil.showToast(this,"请勾选登录注册协议");
                }else
                    {

                    /**
                     * 调用登录接口请求
                     * 如果请求成功,保存用户名和密码等信息
                     */
                    final Dialog loadingDialog = LoadingDialog.createLoadingDialog(this);
                    loadingDialog.show();

                        // The dialog is dismissed in both onResponse and onError, so either
                        // outcome closes it.
                        remoteService.login(phoneNumber,pwd)
                                .compose(SchedulerHelper.compose())
                                .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
                                    @Override
                                    public void onResponse(BaseRsp<RspLoginModel> rspRsp) {
                                        loadingDialog.dismiss();
                                        RspLoginModel body = rspRsp.getData();
                                        // finish only schedules the close; the save and the
                                        // MainActivity launch below still run.
                                        finish();
                                        // Numeric response fields pass through String.valueOf, so
                                        // every saved value is a string. The saved password is the
                                        // trimmed one typed here, not one from the response.
                                        LoginAndRedisterUtil.saveLoginInfo(LoginActivity.this, body.getLogin_no(),
                                                pwd,body.getLogin_picture(),body.getLogin_name(),String.valueOf(body.getPay_method()),String.valueOf(body.getIntegral()),
                                        String.valueOf(body.getMy_invitation_code()),String.valueOf(body.getIs_merchant()),String.valueOf(body.getIs_realname()),
                                        String.valueOf(body.getIs_vip()),String.valueOf(body.getBalance()),String.valueOf(body.getLevel()),body.getIs_pay_password(),String.valueOf(body.getUserId()));//用户信息本地保存
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        loadingDialog.dismiss();
                                        // Shows the observer's error message after a fixed prefix.
                                        ToastUtil.showToast(LoginActivity.this, "请求失败" + msg.toString());
                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                });
                    }
                break;
            case R.id.tv_register://注册控件
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * Flips isAgreen and swaps the box icon to match. From the default true, one tap gives false
     * and the unticked icon, and login stays blocked until a second tap.
     */
    public void ivRegisterClick(){
        if(isAgreen){//原本为true
            isAgreen=false;
            iv_agreen_register.setBackground(getResources().getDrawable(R.drawable.icon_no_selected));
        }else {
            isAgreen=true;
            iv_agreen_register.setBackground(getResources().getDrawable(R.drawable.icon_selected));
        }
    }

    /**
     * Runs on every edit of the password field. The clear button shows only while the trimmed text
     * is non-empty, so a password made only of spaces keeps it hidden.
     */
    void pwdChanged(CharSequence s, int start, int before, int count) {
        String pwd = s.toString();
        if (pwd.trim().isEmpty() || pwd.trim().length() <= 0) {
            ivClearPwd.setVisibility(View.GONE);//隐藏
        } else
            ivClearPwd.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule for the phone field's clear button: the trimmed text must be non-empty for it to
     * show.
     */
    void userNameChanged(CharSequence s, int start, int before, int count) {
        String userName = s.toString();
        if (userName.trim().isEmpty() || userName.trim().length() <= 0) {
            ivClearNumber.setVisibility(View.GONE);//隐藏
        } else {
            ivClearNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call flips isShowPwd and applies a transformation and an icon to etPwd. The value of
     * isShowPwd before the call decides which pair is applied.
     */
    void showPwdClick() {
        TransformationMethod method;
        if (isShowPwd) {
            method = HideReturnsTransformationMethod.getInstance();//明文显示
            ivShowPwd.setBackground(getResources().getDrawable(R.drawable.psw_show));
            isShowPwd = false;
        } else {
            method = PasswordTransformationMethod.getInstance();//隐藏密码
            ivShowPwd.setBackground(getResources().getDrawable(R.drawable.psw_not_show));
            isShowPwd = true;
        }
        etPwd.setTransformationMethod(method);
    }

    //点击事件
  public void c(){
           startActivity(new Intent(this,MainActivity.class));
}

    //获取layoutid
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }
}
