/*
 * Shows a live video stream with a live comment feed fed by a STOMP connection. onCreate reads the
 * URL and id from the intent, fills labels and the avatar, and wires the emoticon row, the comment
 * list and the click handlers. It then opens the stream connection through StreamUtil, with this
 * activity as the StompDelegate. The player is not built in onCreate: onResume builds it each time
 * through initializePlayer, and onPause stops it. Comments the user sends are wrapped as XML by
 * buildmessage and published to a topic. streamMessageDelegate listens on that same topic, keeps
 * comments whose source type and id match this video, and appends them to the list on the UI
 * thread.
 */
package com.dravitro.cfpachuca.activities.rtmpstream;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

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
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.comments.EmoticonsAdapter;
import com.dravitro.cfpachuca.adapters.livecomments.LiveComment;
import com.dravitro.cfpachuca.adapters.livecomments.LiveCommentsAdapter;
import com.dravitro.cfpachuca.databinding.ActivityLiveStreamPlayerRtmpBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.text.StringEscapeUtils;

public class LiveStreamRtmpPlayerActivity extends AppCompatActivity implements StompDelegate {

    private ActivityLiveStreamPlayerRtmpBinding binding;
    private ExoPlayer simpleExoPlayer;
    private String videoUrl;
    private String videoId;
    private Activity context;
    private StreamUtil streamUtil;
    private LiveCommentsAdapter liveCommentsAdapter;
    /**
     * Open play interval start; 0 when none is open. The player listener stamps it and
     * collectMediaDuration consumes it.
     */
    private long startTime = 0L;
    private long endTime = 0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveStreamPlayerRtmpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        if (intent != null) {
            videoId = intent.getStringExtra("videoId");
            videoUrl = intent.getStringExtra("videoUrl");
        }

        // Assigned before the click handlers and the stream are set up; the notification and
        // full-screen intent use it.
        context = this;

        binding.etUserComment.setHint(AppUtil.getTerm("comment_placeholder"));
        binding.btnPostComment.setText(AppUtil.getTerm("comment_send"));
        binding.tvLiveStreamTitle.setText(AppUtil.getTerm(AppConstants.home_live_stream));

        // The avatar skips the disk cache, so each screen load fetches it again. It is decoded at
        // 150×150 and cropped to a circle, and the placeholder stands in while loading or on
        // error.
        Glide.with(getApplicationContext())
                .load(Settings.getUserAvatarImageUrl(getApplicationContext()))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150, 150)
                .into(binding.ivUserAvatar);

        addEmoticons();
        prepareCommentsAdapter();
        prepareClicks();
        setupStream();
    }

    private void prepareCommentsAdapter() {
        liveCommentsAdapter = new LiveCommentsAdapter(getApplicationContext());
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        binding.rvComments.setLayoutManager(layoutManager);
        binding.rvComments.setItemAnimator(new DefaultItemAnimator());
        binding.rvComments.setAdapter(liveCommentsAdapter);
    }

    private void prepareClicks() {
        /*
          Send comment button
         */
        binding.btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                  Only a configured, logged-in user may comment
                 */
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {

                    // Before setupStream has run, a tap does nothing.
                    if (streamUtil != null) {
                        // Only an empty field is rejected; whitespace-only text passes this check.
                        if (binding.etUserComment.getText().toString().length() > 0) {
                            // The input is cleared once the comment has been handed to the stream.
                            Message message = buildmessage();
                            streamUtil.sendMessage(message);
                            binding.etUserComment.setText("");
                        } else {
                            Util.makeNotification(
                                    GFMinimalNotificationStyle.ERROR,
                                    context,
                                    AppUtil.getTerm(Constants.news_enter_comment),
                                    binding.rlNotification,
                                    2000,
                                    500
                            );
                        }
                    }
                } else {
                    finish();
                }
            }
        });

        binding.ivFullScreen.setOnClickListener(view -> {
            // Opening full screen pauses this activity, whose onPause stops its player, while the
            // new activity builds its own player for the same URL.
            Intent intent = new Intent(context, FullScreenLiveStreamRtmpActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("videoId", videoId);
            context.startActivity(intent);
        });

        binding.ivRefreshPlayer.setOnClickListener(view -> initializePlayer());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is rebuilt on every resume because onPause stops it; this is also where the
        // first player is created.
        initializePlayer();
    }

    private void setupStream() {
        streamUtil = new StreamUtil(
                LiveStreamRtmpPlayerActivity.this::streamMessageDelegate,
                getApplicationContext()
        );

        // Without the cached header no connection is opened and streamUtil stays non-null but
        // idle, so posting does nothing visible.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if (header != null) {
            streamUtil.runStream(
                    header.getStompLink(),
                    header.getStompPort(),
                    "radio"
            );
        }
    }

    private Message buildmessage() {
        // Java-escaped text is additionally XML-escaped so it cannot break out of its element
        String userComment = StringEscapeUtils.escapeXml10(StringEscapeUtils.escapeJava(binding.etUserComment.getText().toString()));
        String userNick = StringEscapeUtils.escapeXml10(StringEscapeUtils.escapeJava(Settings.getUserNick(getApplicationContext())));
        // The user id and videoId are inserted without escaping; the avatar URL, message and nick
        // are escaped.
        String data =
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                        "<meritum>" +
                        "<user_id>" + Settings.getUserR(getApplicationContext()) + "</user_id>" +
                        "<avatar_url>" + StringEscapeUtils.escapeXml10(Settings.getUserAvatarImageUrl(getApplicationContext())) + "</avatar_url>" +
                        "<message>" + userComment + "</message>" +
                        "<nick_name>" + userNick + "</nick_name>" +
                        "<source_type>2</source_type>" +
                        "<source_id>" + videoId + "</source_id>" +
                        "</meritum>";
        // The topic must match the one streamMessageDelegate filters on, or comments from this
        // screen will not be shown here.
        return new Message("/topic/eSports5comments", data);
    }

    /*
      Emoticon emojis provider
     */

    private void addEmoticons() {
        List<String> emoticons = new ArrayList<>();

        // The loop runs over 79 consecutive code points, bounds included. Each is above the 16-bit
        // range, so toChars yields a two-char surrogate pair per entry.
        for (int i = 0x1F601; i <= 0x1F64F; i++) {
            String decodedEmoji = new String(Character.toChars(i));
            emoticons.add(decodedEmoji);
        }

        // The adapter gets the comment field, so picking an emoticon writes into that field.
        EmoticonsAdapter adapter = new EmoticonsAdapter(emoticons, getApplicationContext(), binding.etUserComment);
        binding.rvEmoticons.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        binding.rvEmoticons.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection made in onCreate ends with the screen.
        if (streamUtil != null) streamUtil.stopRadioStream();

        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
        }
    }

    private void initializePlayer() {
        if (simpleExoPlayer != null) {
            // The old player is released before a new one replaces it, so two players never decode
            // at once and the old listener goes with it.
            simpleExoPlayer.release();
        }
        simpleExoPlayer = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(simpleExoPlayer);
        binding.playerView.setUseController(true);
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        simpleExoPlayer.setMediaItem(mediaItem);
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        simpleExoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
        binding.disabledView.setVisibility(View.GONE);
        binding.ivRefreshPlayer.setVisibility(View.GONE);
        // The full-screen icon is shown only while a player exists and has not stalled.
        binding.ivFullScreen.setVisibility(View.VISIBLE);

        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                if (isPlaying) {

                    startTime = System.currentTimeMillis();
                    binding.disabledView.setVisibility(View.GONE);
                    binding.ivRefreshPlayer.setVisibility(View.GONE);
                    binding.ivFullScreen.setVisibility(View.VISIBLE);

                } else {

                    long totalBuffered = simpleExoPlayer.getTotalBufferedDuration();
                    // Not playing with nothing buffered counts as a stall; the refresh icon then
                    // replaces the full-screen icon.
                    if (totalBuffered == 0) {
                        binding.disabledView.setVisibility(View.VISIBLE);
                        binding.ivRefreshPlayer.setVisibility(View.VISIBLE);
                        binding.ivFullScreen.setVisibility(View.GONE);
                    }

                    // Every not-playing transition closes the open interval, including pauses with
                    // data still buffered.
                    collectMediaDuration();
                }
            }
        });
    }

    private void collectMediaDuration() {
        endTime = System.currentTimeMillis();
        long durationInSeconds;
        if (startTime != 0) {
            // toSeconds truncates, for example 59,999 ms reports 59 seconds. Intervals under one
            // second report nothing but still reset startTime.
            durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);
            if (durationInSeconds != 0) {
                Util.collectMediaDurationStats(this, videoId, "1", "0", durationInSeconds + "");
            }
            startTime = 0;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape fills the view and may stretch the picture, while portrait fits it inside the
        // view with letterboxing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        } else {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    @Override
    public void streamMessageDelegate(String body, String destination) {
        /* Comment delegate */
        if (destination.equals("/topic/eSports5comments")) {
            CommentsParser commentsParser = new CommentsParser();
            CommentLiveData commentLiveData = commentsParser.parseXml(body.trim());

            // Source type "2" is the value buildmessage writes, so only comments of that kind
            // reach this screen.
            if (commentLiveData != null && commentLiveData.getSourceType().equals("2")) {
                /* Check video id is the current played  one */
                if (commentLiveData.getSourceId().equals(videoId)) {
                    // The delegate may be called off the main thread, so all view and adapter
                    // changes are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The comments panel becomes visible with the first matching comment
                            // and stays visible afterwards.
                            if (binding.commentsLayout.getVisibility() == View.GONE) {
                                binding.commentsLayout.setVisibility(View.VISIBLE);
                            }
                            LiveComment liveComment = new LiveComment(commentLiveData);
                            liveCommentsAdapter.addItem(liveComment);

                            // Scrolling to the last index keeps the newest comment in view; after
                            // the first add the count is at least 1, so the index is never
                            // negative.
                            binding.rvComments.smoothScrollToPosition(liveCommentsAdapter.getItemCount() - 1);
                        }
                    });
                }
            }
        }
    }
}
