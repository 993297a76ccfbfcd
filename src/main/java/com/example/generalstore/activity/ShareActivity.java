/*
 * Shows the user's invitation screen. Widget setup styles the title bar, then requests the
 * invitation data once; when it arrives it fills the avatar, the image loaded from the invitation
 * URL, and the code text. The avatar comes from a locally stored value under key headPic, not from
 * the response. The received code is written back to local storage under my_invitation_code.
 * Errors show only as a toast, and a null payload leaves every view as laid out.
 */
package com.example.generalstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.model.ErWeiMaModel;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.sputils.SharedPreferencesInfo;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.CircleImageView;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

public class ShareActivity extends BaseActivity {

    /**
     * View fields are package-private so ShareActivity_ViewBinding, in the same package, can
     * assign them; they stay null until that binding runs.
     */
    TitleBar titleBar;
    TextView yaoqing;
    ImageView iv_erweima;
    CircleImageView iv_header;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        // The request starts as part of widget setup, so the response handler relies on the four
        // views already being bound when it runs.
        NetWork.remote(RemoteService.class).geterweima()
                .compose(SchedulerHelper.compose())
                .subscribe(new BaseObserver<BaseRsp<ErWeiMaModel>>() {
                    @Override
                    public void onResponse(BaseRsp<ErWeiMaModel> response) {
                        ErWeiMaModel data = response.getData();
                        // A null payload is ignored silently: no toast is shown, and the stored
                        // invitation code keeps whatever value it had before.
                        if (data != null){
                            // The avatar URL is read from local storage under key headPic rather
                            // than from this response.
                            String headPic = SharedPreferencesInfo.getTagString(ShareActivity.this, "headPic");
                            Glide.with(ShareActivity.this).load(headPic).into(iv_header);
                            Glide.with(ShareActivity.this).load(data.getInvitation_url()).into(iv_erweima);
                            yaoqing.setText(data.getMy_invitation_code());
                            SharedPreferencesInfo.saveTagString(ShareActivity.this, "my_invitation_code", data.getMy_invitation_code());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(ShareActivity.this, "出错了"+errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initTitle() {
        // The status bar and the title bar get the same red, and the white back icon is used
        // against it.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.cicle_red));
        titleBar.setBackgroundColor(getResources().getColor(R.color.cicle_red));
        titleBar.setTitle("邀请码");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftIcon(R.drawable.icon_back_white);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share;
    }

}
