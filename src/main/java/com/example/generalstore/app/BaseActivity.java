/*
 * Base for portrait-only screens that drives a fixed setup order: onCreate passes the intent
 * extras to initArgs, and only if it returns true sets the layout from getContentLayoutId, paints
 * the status bar white, then calls initBefore, initWidget and initData. Back presses go to
 * attached BaseFragment instances first, and onDestroy removes the activity from AppManager.
 */
package com.example.generalstore.app;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.generalstore.AppManager;
import com.example.generalstore.R;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    protected boolean useThemestatusBarColor = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        initWindows();

        // Returning false skips the content view and every later hook.
        if (initArgs(getIntent().getExtras())) {

            setContentView(getContentLayoutId());

            initStatusBar();

            initBefore();

            // Runs after setContentView so ButterKnife finds the inflated views; overrides should
            // call super to keep the binding.
            initWidget();

            initData();
        }

    }

    protected void initStatusBar() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));

    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (fragments != null && fragments.size() > 0) {
            // The first BaseFragment returning true consumes the press and ends the loop, so later
            // fragments are not asked.
            for (Fragment fragment : fragments) {

                if (fragment instanceof BaseFragment) {

                    if (((BaseFragment) fragment).onBackPressed()) {
                        return;
                    }

                }

            }
        }

        super.onBackPressed();

        finish();

    }


    protected abstract int getContentLayoutId();

    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    private void initWindows() {


    }


    protected void initWidget() {
        ButterKnife.bind(this);
    }


    protected void initBefore() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppManager.finishActivity(this);
    }

    protected void initData() {

    }

}
