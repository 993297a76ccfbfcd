/*
 * Shows the signed-in user's profile screen and lets the user change the avatar and nickname,
 * change the password, log out, bind an invitation code and open identity verification. initWidget
 * and initData fill the avatar and nickname from SharedPreferences. Every tap on a bound row goes
 * through click, which either opens another screen or dialog or sends a request through
 * remoteService. The picture picker and the nickname editor report back through onActivityResult,
 * which only stages the new values in headPath and the nickname TextView. Nothing is sent until
 * tv_ok is tapped; then the rename request runs first and the avatar upload is chained after it.
 */
package com.example.generalstore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.generalstore.AppManager;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.dialog.BindInvitationDialog;
import com.example.generalstore.dialog.ExitDialog;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.LoginAndRedisterUtil;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.CircleImageView;
import com.example.generalstore.widget.LoadingDialog;
import com.example.generalstore.widget.TitleBar;
import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_img_head)
    CircleImageView iv_img_head;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_bind_invication)
    RelativeLayout rlBindInvitation;

    /**
     * Created in initWidget; every request in this screen (rename, upload, bind, logout) goes
     * through this instance, so it must be set before any click is handled.
     */
    private RemoteService remoteService;
    /**
     * Shown once at the start of a save. Each response and error callback of the rename and upload
     * requests dismisses it, and the null checks guard those calls.
     */
    private Dialog loadingDialog;
    /**
     * Nickname as stored when the screen opened. It is never updated afterwards, so on save it
     * serves as the baseline to detect whether the TextView now holds a different name.
     */
    private String nickName;
    /**
     * Local path of the cropped picture, set only in onActivityResult. It stays null until a
     * picture is picked, and a non-null value is what triggers an upload on save.
     */
    private String headPath;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        remoteService = NetWork.remote(RemoteService.class);
        initTitle();
        loadingDialog = LoadingDialog.createLoadingDialog(UserInfoActivity.this);
        // Only a non-empty stored URL is loaded; otherwise the view keeps whatever image the
        // layout gives it.
        String headImg = SharedPreferencesInfo.getTagString(this, "headPic");
        if (!StringUtils.isEmpty(headImg)) {
            Glide.with(this).load(headImg).into(iv_img_head);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Kept in the nickName field as well as shown, because the save branch compares the
        // trimmed TextView text against this value.
        nickName = SharedPreferencesInfo.getTagString(this, "name");
        tvNickName.setText(nickName);
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("个人信息");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving here drops any staged avatar or nickname that tv_ok has not yet sent.
                finish();
            }
        });

    }

    @OnClick({R.id.rl_update_head, R.id.tv_ok, R.id.ll_update_name, R.id.rl_change_pwd, R.id.rl_exit, R.id.rl_bind_invication, R.id.rl_renzheng})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_update_head:
                // Request code 21 must match the check in onActivityResult. The true flag asks for
                // cropping, and onActivityResult accepts only results marked as cut.
                PictureSelector.create(this, 21)
                        .selectPicture(true, 480, 480, 1, 1);
                break;
            case R.id.tv_ok:
                // Shown before branching, so every branch below must dismiss it; the
                // nothing-changed branch dismisses it right away.
                loadingDialog.show();
                String name = tvNickName.getText().toString().trim();
                // Example: stored "Tom" and TextView "Tom" after trimming are equal, so no rename
                // is sent and only an avatar upload can happen. "Tommy" differs and starts the
                // rename chain.
                if (!nickName.equals(name)) {
                    remoteService.updateNickName
                            (tvNickName.getText().toString().trim())
                            .compose(SchedulerHelper.compose())
                            .subscribe(new BaseObserver<BaseRsp>() {
                                @Override
                                public void onResponse(BaseRsp baseRsp) {
                                    // Dismissed as soon as the rename answers, even though an
                                    // upload may follow; the upload's callbacks dismiss it again.
                                    if (loadingDialog != null) loadingDialog.dismiss();

                                    // When success is false, nothing happens: no toast, no upload,
                                    // and the screen stays open.
                                    if (baseRsp.getSuccess()) {
                                        ToastUtil.showToast(UserInfoActivity.this, "修改姓名成功");
                                        // The name saved locally is the value captured at the
                                        // moment of the tap, and it is saved only after the server
                                        // accepts it.
                                        SharedPreferencesInfo.saveTagString(UserInfoActivity.this, "name", name);
                                        // The upload is nested inside the rename's success so that
                                        // the two changes are applied in order. With no new
                                        // picture, the screen closes after the rename alone.
                                        if (headPath != null) {
                                            //上传头像
                                            File file = new File(headPath);
                                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                                            //第一个参数即是用来在服务器端获取图片的key了
                                            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                                            remoteService.uploadPic(filePart)
                                                    .compose(SchedulerHelper.compose())
                                                    .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
                                                        @Override
                                                        public void onResponse(BaseRsp<RspLoginModel> baseRsp) {
                                                            if (loadingDialog != null) loadingDialog.dismiss();

                                                            if (baseRsp.getSuccess()) {
                                                                RspLoginModel rspLoginModel = baseRsp.getData();
                                                                // Replaces the stored login profile with the one the
                                                                // server returns after the upload, so other screens
                                                                // read the new picture and name. Non-string fields
                                                                // are passed as their String.valueOf form.
                                                                LoginAndRedisterUtil.saveLoginInfo3(UserInfoActivity.this,
                                                                        rspLoginModel.getLogin_picture(), rspLoginModel.getLogin_name(),
                                                                        String.valueOf(rspLoginModel.getPay_method()),
                                                                        String.valueOf(rspLoginModel.getIntegral()),
                                                                        String.valueOf(rspLoginModel.getMy_invitation_code()),
                                                                        String.valueOf(rspLoginModel.getIs_merchant()),
                                                                        String.valueOf(rspLoginModel.getIs_realname()),
                                                                        String.valueOf(rspLoginModel.getIs_vip()),
                                                                        String.valueOf(rspLoginModel.getBalance()),
                                                                        String.valueOf(rspLoginModel.getLevel()),
                                                                        rspLoginModel.getIs_pay_password());
                                                                ToastUtil.showToast(UserInfoActivity.this, "修改成功");
                                                                // The screen closes only after both steps succeed;
                                                                // if the upload reports failure, it stays open.
                                                                finish();
                                                            }
                                                        }


                                                        @Override
                                                        public void onError(String msg) {
                                                            if (loadingDialog != null) loadingDialog.dismiss();
                                                            ToastUtil.showToast(UserInfoActivity.this, "出错了" + msg);
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                        }
                                                    });
                                        } else {
                                            finish();
                                        }

                                    }

                                }

                                @Override
                                public void onError(String msg) {
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                    // If the rename fails, the avatar upload is never attempted.
                                    ToastUtil.showToast(UserInfoActivity.this, "修改姓名失败");

                                }

                                @Override
                                public void onFinish() {
                                }
                            });
                } else {
                    // The name is unchanged, so only a staged picture can be sent, using the same
                    // upload and profile refresh as the chained path above.
                    if (headPath != null) {
                        //上传头像
                        File file = new File(headPath);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        //第一个参数即是用来在服务器端获取图片的key了
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                        remoteService.uploadPic(filePart)
                                .compose(SchedulerHelper.compose())
                                .subscribe(new BaseObserver<BaseRsp<RspLoginModel>>() {
                                    @Override
                                    public void onResponse(BaseRsp<RspLoginModel> baseRsp) {
                                        if (loadingDialog != null) loadingDialog.dismiss();
                                        if (baseRsp.getSuccess()) {
                                            RspLoginModel rspLoginModel = baseRsp.getData();
                                            LoginAndRedisterUtil.saveLoginInfo3(UserInfoActivity.this,
                                                    rspLoginModel.getLogin_picture(), rspLoginModel.getLogin_name(),
                                                    String.valueOf(rspLoginModel.getPay_method()),
                                                    String.valueOf(rspLoginModel.getIntegral()),
                                                    String.valueOf(rspLoginModel.getMy_invitation_code()),
                                                    String.valueOf(rspLoginModel.getIs_merchant()),
                                                    String.valueOf(rspLoginModel.getIs_realname()),
                                                    String.valueOf(rspLoginModel.getIs_vip()),
                                                    String.valueOf(rspLoginModel.getBalance()),
                                                    String.valueOf(rspLoginModel.getLevel()),
                                                    rspLoginModel.getIs_pay_password());
                                            ToastUtil.showToast(UserInfoActivity.this, "修改成功");
                                            finish();
                                        }


                                    }


                                    @Override
                                    public void onError(String msg) {
                                        if (loadingDialog != null) loadingDialog.dismiss();
                                        ToastUtil.showToast(UserInfoActivity.this, "出错了" + msg);

                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                });
                    } else {
                        // Neither the name nor the picture changed: the dialog is closed and the
                        // user is asked to change something.
                        if (loadingDialog != null) loadingDialog.dismiss();
                        ToastUtil.showToast(UserInfoActivity.this, "请修改信息");

                    }

                }
                break;
            case R.id.ll_update_name:
                // Request code 1000 matches onActivityResult. The current text, not the stored
                // nickName, is handed to the editor under the key "nickName".
                Intent intent = new Intent(this, UpdateNickNameActivity.class);
                String nameM = tvNickName.getText().toString().trim();
                intent.putExtra("nickName", nameM);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_change_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.rl_exit:
                //退出
                initDialogView();
                break;
            case R.id.rl_bind_invication:
                //绑定邀请码
                BindInvitationDialog bindInvitationDialog = new BindInvitationDialog(this);
                bindInvitationDialog.show();
                EditText et_invitation = bindInvitationDialog.findViewById(R.id.et_invitation);
                TextView cancel = bindInvitationDialog.findViewById(R.id.cancel);
                TextView ok = bindInvitationDialog.findViewById(R.id.ok);
                // Asks for the soft keyboard to be visible so the code can be typed at once.
                bindInvitationDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindInvitationDialog.dismiss();
                    }
                });
                bindInvitationDialog.show();
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = et_invitation.getText().toString().trim();
                        // An empty or blank code only shows a prompt and leaves the dialog open;
                        // no request is sent.
                        if (!StringUtils.isEmpty(s)) {
                            remoteService.bind(s)
                                    .compose(SchedulerHelper.compose())
                                    .subscribe(new BaseObserver<BaseRsp>() {
                                        @Override
                                        public void onResponse(BaseRsp baseRsp) {
                                            // The dialog closes on success or error; a response
                                            // with success false leaves it open and shows nothing.
                                            if (baseRsp.getSuccess()) {
                                                bindInvitationDialog.dismiss();
                                                ToastUtil.showToast(UserInfoActivity.this, "绑定成功");
                                            }

                                        }

                                        @Override
                                        public void onError(String msg) {

                                            bindInvitationDialog.dismiss();
                                            ToastUtil.showToast(UserInfoActivity.this, "绑定失败" + msg);
                                        }

                                        @Override
                                        public void onFinish() {
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(UserInfoActivity.this, "请输入邀请码");
                        }

                    }
                });

                break;

            case R.id.rl_renzheng:
                // A stored is_realname of "1" means verification is already done, so the toast is
                // shown and the method returns instead of opening the verification screen.
                if (SharedPreferencesInfo.getTagString(this, "is_realname").
                        equals("1")) {
                    ToastUtil.showToast(this, "您已实名认证");
                    return;
                }
                startActivity(new Intent(this, IdentificationAcitivity.class));
                break;
        }
    }

    /**
     * Builds the logout confirmation. Confirm calls the server logout, and cancel only closes the
     * dialog.
     */
    private void initDialogView() {
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.show();
        TextView ok = exitDialog.findViewById(R.id.ok);
        TextView cancel = exitDialog.findViewById(R.id.cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any response, whatever its success flag, clears the stored login, finishes every
                // activity tracked by AppManager and opens the login screen. Only an error keeps
                // the user signed in.
                remoteService.loginoOut().compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp baseRsp) {

                                LoginAndRedisterUtil.removeLoginInfo(UserInfoActivity.this);
                                AppManager.getInstance().finishAllActivity();
                                Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(UserInfoActivity.this, "出错了" + msg);


                            }

                            @Override
                            public void onFinish() {
                            }
                        });
                // The dialog is dismissed right after subscribing, before the response arrives;
                // the callbacks use the activity, not the dialog.
                exitDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent, as on a cancelled pick, is ignored. Only cropped results are staged.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            if (pictureBean.isCut()) {
                // Staged only: the file is shown in the avatar view and is uploaded later by the
                // tv_ok save.
                headPath = pictureBean.getPath();
                Glide.with(this).load(new File(headPath)).into(iv_img_head);
            }
        }
        // The edited name replaces only the displayed text, while nickName keeps the old value, so
        // the next save sees a difference. An empty result leaves the current text unchanged.
        if (requestCode == 1000 && data != null) {
            String name = data.getStringExtra("name");
            if (!StringUtils.isEmpty(name)) {
                tvNickName.setText(name);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清理缓存图片
        FileUtils.deleteAllCacheImage(this);
    }
}
