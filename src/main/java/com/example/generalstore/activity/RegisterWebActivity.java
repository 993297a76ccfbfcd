package com.example.generalstore.activity;

import android.webkit.WebView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.widget.TitleBar;

/**
 * The login / register agreement, a page shipped in the app's assets, shown in a WebView. The back
 * icon closes the screen.
 */
public class RegisterWebActivity extends BaseActivity {

    TitleBar titleBar;
    WebView mWebView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register_web;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("登录注册协议");
        titleBar.setLeftIconClickListener(view -> finish());
        mWebView.loadUrl("file:///android_asset/agreement.html");
    }
}
