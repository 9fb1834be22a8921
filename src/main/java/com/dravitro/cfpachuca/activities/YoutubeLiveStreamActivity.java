/*
 * Plays a YouTube video in a WebView through an embedded iframe and shows a live comment feed
 * under it, carried over a STOMP stream. onCreate binds the views, loads the user's avatar, fills
 * the emoticon strip, sets up the comments list and the send button, then loads the player.
 * onResume opens a fresh stream each time and onStop closes it. Outgoing comments are built as XML
 * and sent on one topic, and incoming messages on that topic are shown only when their source type
 * and source id match this screen's video. Time from resume to stop or destroy is reported as
 * watch duration.
 */
package com.dravitro.cfpachuca.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.amq.stomp.message.Message;
import com.qualania.amq.stream.StompDelegate;
import com.qualania.amq.stream.StreamUtil;
import com.qualania.network.livestream.CommentLiveData;
import com.qualania.network.livestream.CommentsParser;
import com.qualania.network.maindata.menu.Header;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.comments.EmoticonsAdapter;
import com.dravitro.cfpachuca.adapters.livecomments.LiveComment;
import com.dravitro.cfpachuca.adapters.livecomments.LiveCommentsAdapter;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.text.StringEscapeUtils;

public class YoutubeLiveStreamActivity extends AppCompatActivity implements StompDelegate {

    /**
     * Read from the "KEY_VIDEO_ID" extra and used only to build the player iframe. Comment
     * filtering and stats use videoId instead.
     */
    private String keyVideoId;
    private WebView webViewYoutube;
    private EditText etUserComment;
    private ImageView ivUserAvatar;
    private RecyclerView rvEmoticons;
    private LiveCommentsAdapter liveCommentsAdapter;
    private RecyclerView rvComments;
    private LinearLayout commentsLayout;
    /**
     * Read from the "video_id" extra; it overwrites this "" default even when the extra is absent.
     * It is the source_id in sent comments, the filter for received ones, and the id in duration
     * stats.
     */
    private String videoId = "";
    private Button btnPostComment;
    /**
     * Replaced on every resume by setupStream and stopped in onStop. While it is null, the send
     * button does nothing.
     */
    private StreamUtil streamUtil;
    private RelativeLayout rlNotification;
    private Activity context;
    /**
     * startTime is set in onResume, and 0 means no open watch interval. endTime is only scratch
     * space for collectMediaDuration.
     */
    private long startTime = 0, endTime = 0;

    /**
     * Handles the player's fullscreen request by laying the video's view over the whole window,
     * then restoring the window when fullscreen ends.
     */
    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {

        }

        /**
         * Returns null until a custom view is showing; after that it decodes the news placeholder
         * drawable as the poster.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(YoutubeLiveStreamActivity.this.getApplicationContext().getResources(), R.drawable.news_placeholder);
        }

        /**
         * Undoes onShowCustomView in reverse: removes the overlay, restores the saved UI
         * visibility and orientation, and only then tells the WebView that fullscreen ended. The
         * callback is cleared so a later show starts fresh.
         */
        public void onHideCustomView() {
            ((FrameLayout) YoutubeLiveStreamActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            YoutubeLiveStreamActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            YoutubeLiveStreamActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * A second show request while one view is already up is treated as a toggle: the current
         * view is hidden and the new one is ignored.
         */
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // The current visibility and orientation are captured before anything changes, so
            // onHideCustomView can put them back exactly.
            this.mOriginalSystemUiVisibility = YoutubeLiveStreamActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = YoutubeLiveStreamActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) YoutubeLiveStreamActivity.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            YoutubeLiveStreamActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_live_stream);

        // The extras are only read when an intent exists; otherwise keyVideoId stays null and
        // videoId keeps its "".
        Intent intent = getIntent();
        if (intent != null) {
            keyVideoId = intent.getStringExtra("KEY_VIDEO_ID");
            videoId = intent.getStringExtra("video_id");
        }
        context = this;

        etUserComment = findViewById(R.id.etUserPictureComment);
        ivUserAvatar = findViewById(R.id.ivUserAvatar);
        rvEmoticons = findViewById(R.id.rvEmoticons);
        btnPostComment = findViewById(R.id.btnPostComment);
        rvComments = findViewById(R.id.comments);
        commentsLayout = findViewById(R.id.comments_layout);
        rlNotification = findViewById(R.id.rlNotification);
        webViewYoutube = (WebView) findViewById(R.id.webViewYoutube);

        etUserComment.setHint(AppUtil.getTerm("comment_placeholder"));
        btnPostComment.setText(AppUtil.getTerm("comment_send"));


        // Loads the avatar circle-cropped at 150x150 with no disk cache, so a changed avatar URL
        // or image shows up the next time the screen opens. The placeholder is used both while
        // loading and on error.
        Glide.with(getApplicationContext()).load(Settings.getUserAvatarImageUrl(getApplicationContext()))
                .transition(
                        new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder()
                                .setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150, 150)
                .into(ivUserAvatar);
        // addEmoticons needs etUserComment already bound, because the adapter writes into it. The
        // comments adapter must exist before onResume starts the stream that feeds it.
        addEmoticons();
        prepareCommentsAdapter();
        prepareClicks();
        youtubeIFrame(keyVideoId);

    }


    private void prepareClicks() {
        btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not configured and logged in closes the screen instead of posting.
                // The length check is on the raw text, so whitespace-only input is still sent.
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    if (streamUtil != null) {
                        if (etUserComment.getText().toString().length() > 0) {
                            Message message = buildmessage();
                            streamUtil.sendMessage(message);
                            // The field is cleared right after the send call returns.
                            etUserComment.setText("");
                        } else {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.news_enter_comment), rlNotification,
                                    2000, 500);
                        }
                    }
                } else
                    finish();
            }
        });
    }

    private void youtubeIFrame(String id) {
        // The pattern is tested against embedUrl, whose fixed prefix already fits it, so the
        // outcome depends only on the characters of id. Because "." does not match line
        // terminators, an id containing one fails the check and shows the error notification.
        String YOUTUBE_LINK_REGEX = "^(http(s)?://)?((w){3}.)?youtu(be|.be)?(\\.com)?/.+";

        Pattern compile = Pattern.compile(YOUTUBE_LINK_REGEX);
        String embedUrl = "https://www.youtube.com/embed/" + id;
        // The id is HTML-escaped before it goes into the iframe src attribute. The raw id is used
        // only in embedUrl, which is built just for the link check below.
        String htmlId = StringEscapeUtils.escapeHtml4(id);
        // Autoplay is requested muted. This is paired with
        // setMediaPlaybackRequiresUserGesture(false) below so playback can start without a tap.
        String iframeHtml = new StringBuilder(new StringBuilder("<iframe class=\"youtube-player\" style=\"border: 0; width: 100%; ")).append("height: 100%; background-color: black;padding:0px; margin:0px\" id=\"ytplayer\"").toString() + " type=\"text/html\" src=\"http://www.youtube.com/embed/" + htmlId + "?&theme=dark&autohide=2&modestbranding=1&showinfo=0&" + "autoplay=1&" + "mute=1&f" + "s=0\" frameborder=\"0\" allowfullscreen autobuffer controls onclick=\"this.play()\">\n</iframe>\n";

        if (compile.matcher(embedUrl).matches()) {
            // Both clients are set before loadData. The plain WebViewClient keeps navigation
            // inside this WebView, and MyChrome supplies fullscreen support.
            webViewYoutube.setWebViewClient(new WebViewClient());
            webViewYoutube.setWebChromeClient(new MyChrome());
            webViewYoutube.getSettings().setMediaPlaybackRequiresUserGesture(false);
            WebSettings webSettings = webViewYoutube.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webViewYoutube.loadData(iframeHtml, "text/html", "utf-8");
        } else {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), rlNotification,
                    2000, 500);
        }
    }

    private Message buildmessage() {

        String message;
        // XML-escaped so user text cannot inject elements into the message
        String escapedMessage = StringEscapeUtils.escapeXml10(StringEscapeUtils.escapeJava(etUserComment.getText().toString()));
        String nickName = StringEscapeUtils.escapeXml10(StringEscapeUtils.escapeJava(Settings.getUserNick(getApplicationContext())));
        // source_type 2 and source_id videoId are the same values streamMessageDelegate checks, so
        // comments from this screen pass its filter when they come back on the topic.
        message = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><meritum><user_id>" + Settings.getUserR(getApplicationContext()) + "</user_id><avatar_url>" + StringEscapeUtils.escapeXml10(Settings.getUserAvatarImageUrl(getApplicationContext())) + "</avatar_url><message>" + escapedMessage + "</message><nick_name>" + nickName + "</nick_name><source_type>2</source_type><source_id>" + videoId + "</source_id></meritum>";
        return new Message("/topic/eSports5comments", message);
    }

    private void prepareCommentsAdapter() {
        liveCommentsAdapter = new LiveCommentsAdapter(getApplicationContext());
        // A one-column grid, which lays comments out as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        rvComments.setLayoutManager(gridLayoutManager);
        rvComments.setItemAnimator(new DefaultItemAnimator());
        rvComments.setAdapter(liveCommentsAdapter);
    }

    private void addEmoticons() {
        List<String> emojiList = new ArrayList<>();
        // Builds one string per code point from 0x1F601 to 0x1F64F inclusive, which is 79 entries.
        // Character.toChars yields surrogate pairs, since these lie above the BMP.
        for (int i = 0x1F601; i <= 0x1F64F; ++i)
            emojiList.add(new String(Character.toChars(i)));
        EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter(emojiList, getApplicationContext(), etUserComment);
        rvEmoticons.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvEmoticons.setAdapter(emoticonsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the watch interval that collectMediaDuration closes.
        startTime = System.currentTimeMillis();
        if (context != null) {
            Util.collectUserStats(context, "910");
        }
        setupStream();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        collectMediaDuration();
    }

    private void setupStream() {
        // A new StreamUtil is created on every resume, and the previous one is stopped first. Without
        // a main header, nothing is connected, but streamUtil is still non-null, so the send
        // button stays active.
        if (streamUtil != null) streamUtil.stopRadioStream();
        // The delegate is passed as a method reference, so every stream message goes to
        // streamMessageDelegate.
        streamUtil = new StreamUtil(this::streamMessageDelegate, getApplicationContext());
        Header h = (Header) MyApplication.getInstance().get("mainHeader");
        if (h != null) {
            streamUtil.runStream(h.getStompLink(), h.getStompPort(), "radio");
        }
    }

    @Override
    public void streamMessageDelegate(String streamMessage, String currentTopic) {
        // Messages on other topics are ignored. Parsing happens on the caller's thread, and only
        // the list update is posted to the UI thread.
        if (currentTopic.equals("/topic/eSports5comments")) {
            final CommentsParser commentsParser = new CommentsParser();
            final CommentLiveData commentLiveData = commentsParser.parseXml(streamMessage.trim());
            // A parse result of null, another source type, or another video's id drops the
            // message. The list stays hidden until the first matching comment arrives.
            if (commentLiveData != null && commentLiveData.getSourceType().equals("2") && commentLiveData.getSourceId().equals(videoId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (commentsLayout.getVisibility() == View.GONE)
                            commentsLayout.setVisibility(View.VISIBLE);
                        LiveComment liveComment = new LiveComment(commentLiveData);
                        liveCommentsAdapter.addItem(liveComment);
                        // Scrolls to the newest item, the last index after addItem.
                        rvComments.smoothScrollToPosition(liveCommentsAdapter.getItemCount() - 1);
                    }
                });
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the stream so no messages arrive while the screen is not visible. onResume builds
        // a new one.
        if (streamUtil != null) streamUtil.stopRadioStream();
        collectMediaDuration();

    }

    /**
     * Sends whole seconds between resume and now. For example, a start of 10_000 ms and an end of
     * 74_500 ms gives 64 s. Under one second rounds to 0 and is not sent.
     */
    private void collectMediaDuration() {
        endTime = System.currentTimeMillis();
        if (startTime != 0) {
            long timeSpent = TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);
            if (timeSpent != 0)
                Util.collectMediaDurationStats(context, videoId, "1", "0", String.valueOf(timeSpent));
            // Resetting here means the onDestroy call after onStop reports nothing a second time
            // unless the screen was resumed in between.
            startTime = 0;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The WebView's state goes into the activity's own bundle. onRestoreInstanceState reads it
        // back after onCreate has already loaded the iframe.
        if (webViewYoutube != null)
            webViewYoutube.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (webViewYoutube != null)
            webViewYoutube.restoreState(savedInstanceState);
    }
}
