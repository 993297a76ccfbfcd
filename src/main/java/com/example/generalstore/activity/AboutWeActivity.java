/*
 * Shows a static screen with a configured title bar. getContentLayoutId supplies the layout, and
 * initWidget runs the superclass set-up before initTitle, which sets a title and a back icon that
 * closes the activity.
 */
package com.example.generalstore.activity;

import android.view.View;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.widget.TitleBar;

/**
 * description :关于我们
 */
public class AboutWeActivity extends BaseActivity {

    /**
     * Assigned by AboutWeActivity_ViewBinding; it must be bound before initTitle runs, or the
     * first titleBar call throws a NullPointerException.
     */
    TitleBar titleBar;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initTitle();

    }



    private void initTitle(){
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("关于我们");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }




}
