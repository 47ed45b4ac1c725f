/*
 * Shows a web page in its own screen: onCreate builds a toolbar with a black title whose back icon
 * acts as the back key, turns on JavaScript, and loads the URL from the "data" extra. The page can
 * call back into the activity through the "app" bridge, whose only annotated method opens
 * JinrongActivity with the product it was handed.
 */
package com.jaldavex.dpawn.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.jongrongchaoshi.JinrongActivity;
import com.jaldavex.dpawn.activity.jongrongchaoshi.JonrongRequestValue;

/**
 * Shows the page whose URL comes in the "data" extra, titled by the optional "title" extra.
 */
public class CommonWebViewActivity extends BaseActivity {
    WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing title extra gives an empty toolbar title instead of null.
        String title = getIntent().getStringExtra("title");
        ToolbarManager.with(this)
                .title(title == null ? "" : title)
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        // The view is looked up only after super.onCreate, from the layout that getLayoutResId
        // names.
        webView = findViewById(R.id.web_view);
        // JavaScript must be on both for the page to run and for it to reach the "app" bridge
        // added below.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // the finance supermarket's page calls app.applyFinance(...) for the product the user chose
        webView.addJavascriptInterface(this, "app");
        webView.loadUrl(getIntent().getStringExtra("data"));
    }

    /**
     * Opens the application form for the product that the page hands over.
     */
    @JavascriptInterface
    public void applyFinance(String productId, String fuserType, String interestRate, String term) {
        // The WebView calls this on its own JavaScript thread, not on the main thread; the four
        // strings pass unchanged into the request value.
        startActivity(JinrongActivity.class, new JonrongRequestValue(productId, fuserType, interestRate, term));
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }
}
