/*
 * Shows a store-application screen whose single click handler does one of three things: return to
 * the home tab of the main screen, submit an application request, or open the application history.
 * ApplyStoreLostActivity_ViewBinding fills titleBar and sends taps on all three views to click.
 * initWidget sets up the title, the white status bar and remoteService, which stays null until
 * initWidget has run.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.view.View;

import com.example.generalstore.AppManager;
import com.example.generalstore.MainActivity;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.common.BaseRsp;
import com.example.generalstore.common.RemoteService;
import com.example.generalstore.net.NetWork;
import com.example.generalstore.rx.BaseObserver;
import com.example.generalstore.rx.SchedulerHelper;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

public class ApplyStoreLostActivity extends BaseActivity {

    TitleBar titleBar;
    private RemoteService remoteService;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        StatusBarCompat.setStatusBarColor(ApplyStoreLostActivity.this,getResources().getColor(R.color.white));
        remoteService = NetWork.remote(RemoteService.class);

    }

    private void initTitle() {
        titleBar.setTitle("申请开店");
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void click(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                // The back action closes this screen and then switches the running MainActivity to
                // its home fragment. A new transaction hides the user-center fragment and shows
                // the home fragment, and the bottom bar moves to item 0 so its selection matches.
                // When userCenterFragment is null, nothing is switched.
                MainActivity instance = (MainActivity) AppManager.findActivity(MainActivity.class);
                instance.ft = instance.getSupportFragmentManager().beginTransaction();
                if (instance.userCenterFragment != null){
                    instance.ft.hide(instance.userCenterFragment);
                    instance.ft.show(instance.homeFragment);
                    // commitAllowingStateLoss is used because MainActivity is in the background
                    // and may already have saved its state, in which case a plain commit would
                    // throw IllegalStateException.
                    instance.ft.commitAllowingStateLoss();
                    instance.mBottomBar.setCurrentItem(0);
                }
                StatusBarCompat.setStatusBarColor(ApplyStoreLostActivity.this,getResources().getColor(R.color.home_title_color));
                break;

            case R.id.tv_resume:

                // Only a response whose getSuccess is true closes the screen and shows the
                // confirmation toast. An unsuccessful response leaves the screen open with no
                // message, and a request error shows its text in a toast.
                remoteService.addstore("2112","211","")
                        .compose(SchedulerHelper.compose())
                        .subscribe(new BaseObserver<BaseRsp>() {
                            @Override
                            public void onResponse(BaseRsp baseRsp) {
                                if (baseRsp.getSuccess()){
                                    finish();
                                    ToastUtil.showToast(ApplyStoreLostActivity.this,"已经成功提交申请,请耐心等待");
                                }
                            }

                            @Override
                            public void onError(String str) {
                                ToastUtil.showToast(ApplyStoreLostActivity.this,"出错了"+str);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });

                break;

            case R.id.tv_history:
                // This screen finishes before the history screen opens, so pressing back in the
                // history does not return here.
                finish();
                startActivity(new Intent(this, ApplyStoreHistoryActivity.class));
                break;
        }
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_store_lost;
    }

}
