/*
 * Plays a video in an ExoPlayer view and reports how many seconds were actually played. The URI
 * from the KEY_VIDEO_ID extra is read through a cache data source factory from the application
 * singleton and looped. A player listener marks when playback starts and reports the elapsed time
 * whenever it stops, including when onPause stops the player. Landscape switches the view to fill
 * mode, and portrait switches it back to fit.
 */
package com.dravitro.cfpachuca.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualania.util.Util;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.dravitro.cfpachuca.databinding.ActivityVideoBinding;
import com.dravitro.cfpachuca.settings.CacheDataSourceFactory;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.concurrent.TimeUnit;

public class VideoActivity extends AppCompatActivity {

    private ActivityVideoBinding binding;
    private SimpleExoPlayer simpleExoPlayer;
    private String keyVideoId, mediaId;
    private CacheDataSourceFactory cacheDataSource;
    /**
     * A startTime of 0 means no playback span is open; collectMediaDuration reports only when it
     * is non-zero.
     */
    private long startTime =0, endTime=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Without an intent the player is never built, and the null checks in onPause and
        // onDestroy cover that case.
        if(intent!=null){
            keyVideoId = getIntent().getStringExtra("KEY_VIDEO_ID");
            mediaId = getIntent().getStringExtra("mediaId");

            initializePlayer();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released here.
        if(simpleExoPlayer !=null){
            simpleExoPlayer.stop();
            simpleExoPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(simpleExoPlayer !=null){
            // Stopping makes isPlaying false, so the listener reports the open span before the
            // activity leaves the foreground.
            simpleExoPlayer.stop();
        }
    }

    private void initializePlayer() {
        simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(simpleExoPlayer);
        binding.playerView.setUseController(true);
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        // Media is read through the cache data source factory obtained from the application
        // singleton, rather than straight from the network source.
        cacheDataSource = MyApplication.getInstance().getCacheDataSource();
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(keyVideoId));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSource).createMediaSource(mediaItem);
        simpleExoPlayer.setMediaSource(mediaSource);
        // With looping on, playback never ends on its own; a span closes only on pause, buffering,
        // stop or failure.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        simpleExoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                if (isPlaying) {
                    // Active playback.
                    startTime = System.currentTimeMillis(); //fetch starting time
                } else {
                    // Not playing because playback is paused, ended, suppressed, or the player
                    // is buffering, stopped or failed. Check player.playWhenReady,
                    // player.playbackState, player.playbackSuppressionReason and
                    // player.getPlaybackError for details.
                    collectMediaDuration();
                }
            }
        });



    }

    // Reports the seconds played since startTime, if any, and resets the start mark.
    private void collectMediaDuration() {

        endTime = System.currentTimeMillis(); //fetch ending time

        // Example: a 65,400 ms span reports 65 seconds, and anything under 1,000 ms truncates to 0
        // and is dropped. Resetting startTime stops repeated not-playing callbacks from reporting
        // the same span twice.
        if(startTime!=0) {

            long timeInMillis = (endTime - startTime);

            long timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis);

            if (timeInSeconds != 0) {
                Util.collectMediaDurationStats(VideoActivity.this, mediaId, "2", "0", String.valueOf(timeInSeconds));
            }

            startTime = 0;
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape stretches the video to fill the view and ignores its aspect ratio; portrait
        // fits it inside the view and keeps the ratio.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        }else{
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        }
    }
}
