/*
 * Loads the address from the "web_link" intent extra into a WebView, and WebViewFragment.loadPage
 * also drives the progress bar. The close label finishes the activity at once, whatever the page
 * history holds.
 */
package com.dravitro.cfpachuca.termsweb;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.sponsors.WebViewFragment;

/**
 * Shows the page in the "web_link" extra: terms, privacy policy and widget sponsor links. Back
 * goes through the page history first.
 */
public class WebActivity extends AppCompatActivity {

    /**
     * Kept as a field because onBackPressed reads it long after onCreate has run.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_layout);
        webView = findViewById(R.id.web_view_main);
        findViewById(R.id.tv_web_close).setOnClickListener(v -> finish());
        WebViewFragment.loadPage(webView, findViewById(R.id.pb_web), getIntent().getStringExtra("web_link"));
    }

    @Override
    public void onBackPressed() {
        // The back key walks the WebView's own history first, so the activity closes only when
        // there is no page left to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
