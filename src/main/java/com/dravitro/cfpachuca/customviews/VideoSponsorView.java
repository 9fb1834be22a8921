/*
 * Puts a PlayerView that fills the frame in front of an ExoPlayer and offers three loadVideo entry
 * points. The two home list overloads mute the clip and tie playback to visibility while the list
 * scrolls; the dialog overload plays with sound and resizes the view to the video. Each overload
 * sets videoUrl and volume before calling startPlayer, which builds a new player from them, so
 * that order is required. The attach and detach callbacks own the player's lifetime and the scroll
 * listener's registration, and use the stored URL and RecyclerView to do so.
 */
package com.dravitro.cfpachuca.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.qualania.network.maindata.AdvertisingBanner;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

/**
 * Sponsor video of an advertising campaign, used by the home banner pager and by the full-screen
 * sponsor dialog. The clip loops without controls through the app's video cache; a tap records a
 * click hit and opens the banner's target link. The player is released when the view leaves the
 * window and built again when it comes back.
 */
public class VideoSponsorView extends FrameLayout {

    /**
     * The same hit type string is passed to both statistics calls when the view is tapped.
     */
    private final String HIT_TYPE_CLICK = "4";
    private final PlayerView playerView;
    /**
     * Null before the first loadVideo and after every detach; onAttachedToWindow and the scroll
     * listener both check for this.
     */
    private ExoPlayer player;
    private String videoUrl;
    /**
     * Read by startPlayer, so it has to be set before each call. A player rebuilt on reattach
     * reuses the last value.
     */
    private float volume;
    /**
     * Set only by the home banner overloads. It stays null for the dialog, so attach and detach
     * then skip the listener.
     */
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener onScrollListener;

    public VideoSponsorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        // With no controller, the player view leaves taps unhandled, so they reach this frame's
        // click listener.
        playerView.setUseController(false);
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        // ZOOM fills the whole frame and crops the video rather than letterboxing it.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Home feed banner. The video is muted and plays only while the banner is visible on screen,
     * which is checked again whenever the home list scrolls.
     */
    public void loadVideo(Context context, AdvertisingBanner advertisingBanner, FragmentManager fragmentManager,
                          CampaignPosition campaignPosition, RecyclerView recyclerView) {
        // The URL is stored so onAttachedToWindow can rebuild the player after a detach.
        videoUrl = advertisingBanner.getUrlSource();
        volume = 0f;
        // startPlayer starts playback at once. Only a later scroll lets the listener pause a
        // banner that is off screen.
        startPlayer();
        setOnClickListener(v -> {
            Util.collectAdvertisingStats(context, campaignPosition.getPositionId(), advertisingBanner.getBannerId(), "0", HIT_TYPE_CLICK);
            AppUtil.handleAdvertisingShow(context, campaignPosition, fragmentManager, null, advertisingBanner.getUrlTarget());
        });
        followScrolling(recyclerView);
    }

    /**
     * Home feed sponsor banner of type 2 (position "2" of the sponsors). Muted and played only
     * while visible, like the campaign banner; a tap records a sponsor click hit and opens the
     * sponsor.
     */
    public void loadVideo(Context context, Banner banner, FragmentManager fragmentManager, RecyclerView recyclerView) {
        videoUrl = banner.getVideoUrl();
        volume = 0f;
        startPlayer();
        setOnClickListener(v -> {
            // The sponsor id is an int and is turned into a string for the stats call.
            Util.collectSponsorStats(context, Integer.toString(banner.getId()), banner.getBannerPosition(), HIT_TYPE_CLICK);
            AppUtil.handleSponsorShow(context, banner, fragmentManager, null);
        });
        followScrolling(recyclerView);
    }

    private void followScrolling(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (player != null) {
                    // getGlobalVisibleRect returns false when no part of the view is on screen.
                    // The clip therefore pauses off screen and plays again once any pixel of it is
                    // visible.
                    player.setPlayWhenReady(getGlobalVisibleRect(new Rect()));
                }
            }
        };
        // The listener is added when the view is attached (again) and removed when it leaves.
        if (isAttachedToWindow()) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    /**
     * Full-screen sponsor dialog. The last banner of the position is played with sound at the full
     * screen width, its height following the video's aspect ratio. A tap also closes the dialog.
     */
    public void loadVideo(Context context, CampaignPosition campaignPosition, int screenWidth, FragmentManager fragmentManager,
                          DialogFragment dialogFragment) {
        // The last banner of the position is played. get(size - 1) throws
        // IndexOutOfBoundsException on an empty banner list.
        AdvertisingBanner advertisingBanner = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1);
        videoUrl = advertisingBanner.getUrlSource();
        volume = 1f;
        startPlayer();
        // The listener is added after startPlayer because that call creates the player. The video
        // size is reported once the video track is known.
        player.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                // A zero width is skipped, which also avoids dividing by zero before the real size
                // is known.
                if (videoSize.width > 0) {
                    // For example a 1280x720 video on a 1080 px wide screen gets 607 px.
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.width = screenWidth;
                    // pixelWidthHeightRatio corrects for non-square pixels. At 1.0 the height is
                    // simply screenWidth times the video height divided by its width.
                    params.height = (int) (screenWidth * videoSize.height * videoSize.pixelWidthHeightRatio / videoSize.width);
                    setLayoutParams(params);
                }
            }
        });
        setOnClickListener(v -> {
            Util.collectAdvertisingStats(context, campaignPosition.getPositionId(), advertisingBanner.getBannerId(), "0", HIT_TYPE_CLICK);
            AppUtil.handleAdvertisingShow(context, campaignPosition, fragmentManager, null, advertisingBanner.getUrlTarget());
            // dismissAllowingStateLoss closes the dialog even if its state has already been saved.
            dialogFragment.dismissAllowingStateLoss();
        });
    }

    private void startPlayer() {
        // Any earlier player is released first, so loadVideo on a view that is bound again leaves
        // only one player.
        if (player != null) {
            player.release();
        }
        player = new ExoPlayer.Builder(getContext()).build();
        playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        // The sponsor clips share the app's video cache, so a banner seen before is not downloaded
        // again.
        player.setMediaSource(new ProgressiveMediaSource.Factory(MyApplication.getInstance().getCacheDataSource())
                .createMediaSource(mediaItem));
        // REPEAT_MODE_ONE plays the single clip in an endless loop.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setVolume(volume);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /**
     * A home row scrolled back into view is attached again after its player was released, so the
     * clip starts over.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // videoUrl is null until loadVideo is called, so a view attached before it is loaded
        // builds no player.
        if (player == null && videoUrl != null) {
            startPlayer();
        }
        if (recyclerView != null) {
            // Registered on every attach and removed again in onDetachedFromWindow.
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        if (player != null) {
            // The view is unlinked from the player before release, and player is set to null so
            // onAttachedToWindow knows it has to build a new one.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
