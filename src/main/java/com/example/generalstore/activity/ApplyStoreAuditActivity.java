/*
 * Shows the store-opening screen built from activity_apply_store_audit; apart from its layout, it
 * behaves like ApplyStoreActivity. initWidget sets up the title bar and a white status bar.
 * click(), which the ViewBinding wires to both buttons, either closes this screen and switches the
 * running MainActivity to its home tab, or replaces it with the application history.
 */
package com.example.generalstore.activity;

import android.content.Intent;
import android.view.View;

import com.example.generalstore.AppManager;
import com.example.generalstore.MainActivity;
import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.widget.TitleBar;
import com.githang.statusbar.StatusBarCompat;

public class ApplyStoreAuditActivity extends BaseActivity {
    TitleBar titleBar;

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        StatusBarCompat.setStatusBarColor(ApplyStoreAuditActivity.this, getResources().getColor(R.color.white));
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

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_store_audit;
    }

    /**
     * The tv_back case finishes this screen and finds MainActivity through AppManager, casting the
     * result. Only when userCenterFragment exists does it swap it for homeFragment with
     * commitAllowingStateLoss, which commits even after state has been saved, and select bottom
     * tab 0. mainActivity.ft is reassigned either way.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                MainActivity mainActivity = (MainActivity) AppManager.findActivity(MainActivity.class);
                mainActivity.ft = mainActivity.getSupportFragmentManager().beginTransaction();
                if (mainActivity.userCenterFragment != null) {
                    mainActivity.ft.hide(mainActivity.userCenterFragment);
                    mainActivity.ft.show(mainActivity.homeFragment);
                    mainActivity.ft.commitAllowingStateLoss();
                    mainActivity.mBottomBar.setCurrentItem(0);
                }
                StatusBarCompat.setStatusBarColor(ApplyStoreAuditActivity.this, getResources().getColor(R.color.home_title_color));
                break;
            // This screen is finished before the history screen starts, so pressing back from the
            // history screen does not return here.
            case R.id.tv_history:
                finish();
                startActivity(new Intent(ApplyStoreAuditActivity.this, ApplyStoreHistoryActivity.class));
                break;
            default:
                break;
        }
    }

}
