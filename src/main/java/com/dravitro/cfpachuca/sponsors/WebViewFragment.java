/*
 * Hosts a web page inside the app's fragment stack and provides loadPage, the web view setup that
 * WebViewSponsorDialog also uses. onCreateView inflates the shared web layout, wires the close
 * label to pop the parent back stack and passes the web view, progress bar and link to loadPage.
 */
package com.dravitro.cfpachuca.sponsors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravitro.cfpachuca.R;

/**
 * In-app page for menu and partner links that are not opened in a browser tab. It needs a "link"
 * argument; the X closes it by popping the back stack entry it was added with.
 */
public class WebViewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_layout, container, false);
        // popBackStack removes the top back stack entry, so this page closes only if it was the
        // last entry added.
        view.findViewById(R.id.tv_web_close).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        loadPage(view.findViewById(R.id.web_view_main), view.findViewById(R.id.pb_web), getArguments().getString("link"));
        return view;
    }

    /**
     * Shared by the app's web screens: JavaScript and DOM storage on, links stay inside the view,
     * and the progress bar shows until the page is fully loaded.
     */
    public static void loadPage(WebView webView, ProgressBar progressBar, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // At 100 the bar hides, and any lower value shows it again, for example 40 when a
                // link inside the page starts loading. The bar thus reappears for every page
                // loaded in the view.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(url);
    }
}
