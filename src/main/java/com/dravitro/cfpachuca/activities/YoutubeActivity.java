/*
 * Shows a YouTube video by id inside a WebView. An iframe pointing at the embed page, muted and
 * set to autoplay, is written as inline HTML and loaded with JavaScript and DOM storage enabled. A
 * nested WebChromeClient handles the player's full-screen request by laying the video view over
 * the whole window, then restores the window state afterwards. Time on screen is measured from
 * each onResume to the next onStop or onDestroy and reported in seconds under the mediaId extra.
 * The close button finishes the activity.
 */
package com.dravitro.cfpachuca.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.databinding.ActivityYoutubeBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeActivity extends AppCompatActivity {

    private ActivityYoutubeBinding binding;
    private String keyVideoId, mediaId;
    private Context context;
    /**
     * startTime is set on every resume; 0 means there is no open span to report.
     */
    private long startTime=0, endTime=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYoutubeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context=getApplicationContext();

        Intent intent = getIntent();
        if(intent!=null){
            keyVideoId = getIntent().getStringExtra("KEY_VIDEO_ID");
            mediaId = getIntent().getStringExtra("mediaId");
        }

        youtubeIFrame();

        binding.ivClose.setOnClickListener(v-> finish());
    }

    private void youtubeIFrame() {

        Pattern p = Pattern.compile("^(http(s)?://)?((w){3}.)?youtu(be|.be)?(\\.com)?/.+");
        String strUrl = "https://www.youtube.com/embed/"+keyVideoId;
        // The id is HTML-escaped before it is placed in the iframe's src attribute, so quotes or
        // angle brackets in it cannot end the attribute or tag.
        String videoIdAttr = keyVideoId != null ? TextUtils.htmlEncode(keyVideoId) : null;

        // The autoplay=1 and mute=1 parameters ask the embed to start playing without a tap, which
        // the gesture setting below allows.
        String videoSrc =

        "<iframe class=\"youtube-player\" "
                + "style=\" width: 100%; height: 100%; backgroundColor: transparent;" + "padding: 0; margin: 0;\" "
                + "id=\"ytplayer\" " + "type=\"text/html\" " + "src=\"" + "http://www.youtube.com/embed/"
                + videoIdAttr + "?" + "&theme=dark" + "&autohide=2" + "&modestbranding=1"
                + "&showinfo=0" + "&autoplay=1&mute=1" + "\fs" + "=0\" frameborder=\"0px\" allowfullscreen autobuffer controls onclick=\"this.play()\">"
                + "\n</iframe>\n";


        Matcher m = p.matcher(strUrl);
        if(m.matches()) {
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.setWebChromeClient(new MyChrome());
            WebSettings webSettings = binding.webView.getSettings();
            // With this setting left at its default, the WebView waits for a user gesture before
            // starting media, so the video could not start on its own.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            //loading data according to its base URL and screen resolution considering that the page will be
            //parsed according to its mobile version
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // loadData has no base URL, so the iframe's src must be an absolute URL.
            binding.webView.loadData(videoSrc, "text/html", "utf-8");
        }else{
            // If the URL does not match, nothing is loaded and an error notification appears in
            // the notification area instead.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR , context, AppUtil.getTerm(Constants.basicErrorTxt) , binding.rlNotification , 2000, 500);
        }
    }

    // Reports the seconds played since startTime, if any, and resets the start mark.
    private void collectMediaDuration() {

        endTime = System.currentTimeMillis(); //fetch ending time

        if(startTime!=0) {

            // Example: a resume 90,500 ms before onStop reports 90 seconds. Because startTime is
            // reset, the onDestroy call that follows onStop reports nothing unless the activity
            // resumed in between.
            long timeInMillis = (endTime - startTime);

            long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis);

            if (timeInSeconds != 0) {
                Util.collectMediaDurationStats(YoutubeActivity.this, mediaId, "2", "0", String.valueOf(timeInSeconds));
            }

            startTime = 0;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        collectMediaDuration();
    }

    @Override
    protected void onStop() {
        super.onStop();
        collectMediaDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis(); //fetch starting time
    }

    //save webview current state
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Save the state of the WebView
        binding.webView.saveState(outState);
    }

    //restore webview current state
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        //restore the state of webview to new instance
        binding.webView.restoreState(savedInstanceState);
    }

    private class MyChrome extends WebChromeClient {

        /**
         * Full-screen state: the custom view being shown, plus the orientation and system UI flags
         * to restore when it is hidden.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {}

        @Override
        public Bitmap getDefaultVideoPoster()
        {
            // No poster bitmap is supplied while no full-screen view is showing.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        // Leaves fullscreen video and restores the previous window state
        @Override
        public void onHideCustomView()
        {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            // Restores what onShowCustomView recorded, so it relies on a prior show. The callback
            // tells the WebView the view was dismissed, and clearing the fields lets the next show
            // start fresh.
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override // Method for showing multimedia content
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {

            // A show request while already in full screen is treated as a request to leave it.
            if(this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The original UI flags and orientation are saved before they change, so
            // onHideCustomView can put them back.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = customViewCallback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            // The custom view is added directly onto the window's decor view, filling it, and then
            // the new system UI flags are applied.
            getWindow().getDecorView().setSystemUiVisibility(3846);

        }
    }
}
