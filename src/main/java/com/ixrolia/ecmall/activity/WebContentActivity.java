package com.ixrolia.ecmall.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseActivity;
import com.ixrolia.ecmall.app.ECApplication;

/**
 * Shows a server page (about us, user agreement). Its starter passes "title" for the heading and
 * "url", a path relative to the shop server's address.
 */
public class WebContentActivity extends BaseActivity {

    @BindView(R.id.base_top_content)
    TextView baseTopContent;
    @BindView(R.id.web_content)
    WebView webView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_web_content;
    }

    @Override
    protected void onInit() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        baseTopContent.setText(bundle.getString("title"));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ECApplication.baseUrl() + bundle.getString("url"));
    }

    @OnClick(R.id.image_back)
    void onViewClicked() {
        finish();
    }
}
