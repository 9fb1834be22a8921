/*
 * Plays one video URL full screen with ExoPlayer and reports how long it was watched. onCreate
 * reads the URL and id from the intent extras and builds the player through initializePlayer. The
 * refresh icon calls the same method, which discards the current player and builds a new one. The
 * player's listener hides the overlay and refresh icon while playing and shows them when playback
 * stops with nothing buffered. Each stop goes through collectMediaDuration, which pairs the stop
 * with the startTime stamped when playing began. onPause stops the player and onDestroy releases
 * it.
 */
package com.dravitro.cfpachuca.activities.rtmpstream;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qualania.util.Util;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.dravitro.cfpachuca.databinding.ActivityFullscreenLiveStreamRtmpBinding;

import java.util.concurrent.TimeUnit;

public class FullScreenLiveStreamRtmpActivity extends AppCompatActivity {

    private ActivityFullscreenLiveStreamRtmpBinding binding;
    private ExoPlayer simpleExoPlayer;
    private String videoUrl;
    private String videoId;
    private Activity context;
    /**
     * A value of 0 means no play interval is open; the listener sets it when playback starts and
     * collectMediaDuration resets it.
     */
    private long startTime = 0L;
    private long endTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullscreenLiveStreamRtmpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        if (intent != null) {
            videoId = intent.getStringExtra("videoId");
            videoUrl = intent.getStringExtra("videoUrl");

            // Without an intent no player is built here, and the screen stays idle until refresh
            // is pressed.
            initializePlayer();
        }

        // Refresh releases the previous ExoPlayer and builds a new one each time.
        binding.ivRefreshPlayer.setOnClickListener(view -> initializePlayer());

        // context is assigned after the first player is built; onResume and the duration report
        // read it.
        context = this;
    }

    private void initializePlayer() {
        if (simpleExoPlayer != null) {
            // Each rebuild releases the old player first, so its listener is dropped along with
            // it.
            simpleExoPlayer.release();
        }
        simpleExoPlayer = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(simpleExoPlayer);
        binding.playerView.setUseController(true);
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        simpleExoPlayer.setMediaItem(mediaItem);
        // Repeating lets the player restart the same item when it ends instead of stopping.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        simpleExoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
        binding.disabledView.setVisibility(View.GONE);
        binding.ivRefreshPlayer.setVisibility(View.GONE);

        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                if (isPlaying) {

                    startTime = System.currentTimeMillis();
                    binding.disabledView.setVisibility(View.GONE);
                    binding.ivRefreshPlayer.setVisibility(View.GONE);

                } else {

                    // Not playing with nothing buffered counts as a stall, so the refresh icon is
                    // offered; a pause with buffered data leaves the overlay hidden.
                    long totalBuffered = simpleExoPlayer.getTotalBufferedDuration();
                    if (totalBuffered == 0) {
                        binding.disabledView.setVisibility(View.VISIBLE);
                        binding.ivRefreshPlayer.setVisibility(View.VISIBLE);
                    }

                    // Every not-playing transition closes the open interval, whether or not the
                    // overlay was shown.
                    collectMediaDuration();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (context != null) {
            Util.collectUserStats(context, "910");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (simpleExoPlayer != null) {
            // The player is released here, freeing its resources.
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (simpleExoPlayer != null) {
            // Stopping a running player fires onIsPlayingChanged(false), which records the watched
            // duration. onResume does not restart playback, so the refresh icon is the way back.
            simpleExoPlayer.stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void collectMediaDuration() {
        endTime = System.currentTimeMillis();
        long durationInSeconds;
        if (startTime != 0) {
            // toSeconds truncates: playing from 10,000 ms to 12,500 ms reports 2 seconds, while an
            // interval under 1,000 ms gives 0 and is not reported.
            durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);
            if (durationInSeconds != 0) {
                Util.collectMediaDurationStats(context, videoId, "1", "0", durationInSeconds + "");
            }
            // Resetting here ensures that a second stop without a new start reports nothing twice.
            startTime = 0;
        }
    }
}
