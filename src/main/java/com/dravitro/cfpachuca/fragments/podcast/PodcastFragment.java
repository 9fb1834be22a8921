/*
 * Plays one podcast whose details arrive as JSON in the "object" argument, either with a
 * MediaPlayer and custom controls (player type "2") or in a WebView. Below the player it hosts a
 * CommentsFragment, which loads more comments when the scroll view reaches its end. onCreateView
 * only parses the arguments; the page is built in createPodcast from onResume, and onPause, onStop
 * and onDestroy pause it or tear it down. Listening time counts from startTime and is reported by
 * collectMediaDuration, which clears startTime so that each stretch is counted once. While
 * resumed, the fragment is stored app-wide under "fragmentPodcast".
 */
package com.dravitro.cfpachuca.fragments.podcast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualania.network.maindata.podcast.PodcastDetails;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentPodcastBinding;
import com.dravitro.cfpachuca.fragments.comments.CommentsFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PodcastFragment extends Fragment implements GalleryActionsInterface, ViewTreeObserver.OnScrollChangedListener {

    private FragmentPodcastBinding binding;
    private View view;
    /**
     * Tracks whether the MediaPlayer is playing. The play/pause button, completion,
     * stopPlayingVideo and onStop all read and flip it, and each keeps the button icon in step.
     */
    private boolean isPlaying = false;
    private Context context;
    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;
    private GalleryActionsInterface galleryActionsInterface;
    private CommentsFragment commentsFragment;
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
    /**
     * Parsed in onCreateView and read by createPodcast, onPause and isPodcastOrigin; its player
     * type decides the branch in each.
     */
    PodcastDetails podcastDetails;

    private String mediaId;

    /**
     * Start of the current listening stretch in epoch milliseconds. Zero means no stretch is open,
     * and collectMediaDuration resets it to zero after reporting.
     */
    private long startTime = 0, endTime = 0;

    /**
     * An instance built with this no-argument constructor keeps close true, so onAttach pops the
     * back stack. This includes an instance the framework recreates, since it uses this
     * constructor.
     */
    public PodcastFragment() {

    }

    /**
     * Only this constructor clears close. Field initializers run before the constructor body, so
     * the later `close = true` declaration does not undo the false set here. The argument itself
     * is not read.
     */
    public PodcastFragment(Object object) {
        close = false;
    }

    private boolean close = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // For any instance made with the no-argument constructor, this removes the fragment from
        // the back stack as soon as it attaches.
        if (close) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPodcastBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        seekBar = binding.seekbar;
        galleryActionsInterface = this;
        onScrollChangedListener = this;

        // The details come as JSON under "object". Without a bundle, or when parsing yields null,
        // podcastDetails and mediaId stay null.
        Bundle bundle = getArguments();

        Gson gson = new Gson();
        if (bundle != null) {
            podcastDetails = gson.fromJson(bundle.getString("object"), PodcastDetails.class);
        }

        if (podcastDetails != null) {
            mediaId = podcastDetails.getId();
        }

        return view;
    }

    /**
     * Called on each resume, so it rebuilds the page every time: it restarts startTime, releases
     * any earlier MediaPlayer and commits a fresh CommentsFragment.
     */
    private void createPodcast() {

        startTime = System.currentTimeMillis();

        if (podcastDetails != null) {

            binding.podcastTitle.setText(podcastDetails.getTitle());
            binding.podcastDescription.setText(podcastDetails.getDescription());
            // Parses the start date with the first pattern as UTC and shows it in local time using
            // the second pattern: month name, day and year.
            binding.podcastDate.setText(DateConvertUtil
                    .uTCToLocal("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy",
                            podcastDetails.getStartDate()));
        }

        int[] colors = {Color.parseColor("#FF7A00"), Color.parseColor("#DC0000")};
        binding.progressBar.setIndicatorColor(colors);

        // Player type "2" selects the native MediaPlayer with its seek bar and progress bar; any
        // other type goes to the WebView branch.
        if (podcastDetails != null && podcastDetails.getPlayerType().equals("2")) {

            binding.rlMp3Radio.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);

            try {
                // Releases a player still held from an earlier call before replacing it.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                String videoURL = podcastDetails.getLink();

                mediaPlayer.setDataSource(videoURL);
                // Prepares in the background. Playback starts in the prepared listener, which
                // shows position and duration, sets the seek bar maximum in whole seconds and
                // switches the button to the playing icon.
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        binding.currentTime.setText(getTimeString(mp.getCurrentPosition()));
                        binding.duration.setText(getTimeString(mp.getDuration()));
                        // The seek bar works in seconds. For example, a 125,400 ms track gives a
                        // maximum of 125, and a user moving it to 30 seeks to 30,000 ms.
                        seekBar.setMax(mp.getDuration() / 1000);
                        mp.start();
                        isPlaying = true;
                        binding.playePauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.playing_btn_podcast));
                    }
                });

                binding.playePauseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pausing closes the current stretch and reports it; resuming opens a new
                        // stretch at the current time.
                        if (isPlaying) {
                            isPlaying = false;
                            binding.playePauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
                            mediaPlayer.pause();

                            collectMediaDuration();

                        } else {
                            isPlaying = true;
                            binding.playePauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.playing_btn_podcast));
                            mediaPlayer.start();
                            startTime = System.currentTimeMillis();
                        }
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Reports only if the player was playing, so the icon resets and the
                        // stretch is sent once at the end of the track.
                        if (isPlaying) {
                            isPlaying = false;
                            binding.playePauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
                            collectMediaDuration();
                        }
                    }
                });

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (mediaPlayer != null && fromUser) {
                            mediaPlayer.seekTo(progress * 1000);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // The first tick runs after one second and each later tick 500 ms after the last,
                // as long as mediaPlayer is non-null. Once onStop nulls the player, the runnable
                // stops posting itself. Each tick sets the time text and the progress bar as a
                // percent of duration; for example, 45,000 of 180,000 ms gives 25.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaPlayer != null) {
                            float percentage = ((float) mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration());
                            percentage *= 100.0;
                            binding.currentTime.setText(getTimeString(mediaPlayer.getCurrentPosition()));
                            binding.progressBar.setProgress((int) percentage);
                            handler.postDelayed(this::run, 500);

                            if (getActivity() != null) {
                                // Each tick updates the seek bar once on the UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mediaPlayer != null) {
                                            int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                            seekBar.setProgress(mCurrentPosition);
                                        }
                                    }
                                });
                            }

                        }
                    }
                }, 1000);

                // Comments are keyed by this podcast's id with an empty "dateTime". replace()
                // swaps out any CommentsFragment from an earlier resume, and this fragment is
                // passed as its GalleryActionsInterface.
                commentsFragment = CommentsFragment.newInstance(galleryActionsInterface, null);
                Bundle commentBundle = new Bundle();
                commentBundle.putString("podcastId", podcastDetails.getId());
                commentBundle.putString("dateTime", "");
                commentsFragment.setArguments(commentBundle);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.flComments, commentsFragment);
                transaction.commit();

                // The scroll listener is added after the view is posted. onScrollChanged calls
                // commentsFragment, so both branches create that fragment before adding the
                // listener.
                view.post(() -> {
                    binding.svRoot.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            binding.rlMp3Radio.setVisibility(View.INVISIBLE);
            binding.webView.setVisibility(View.VISIBLE);
            commentsFragment = CommentsFragment.newInstance(galleryActionsInterface, null);
            Bundle commentBundle = new Bundle();
            commentBundle.putString("podcastId", podcastDetails.getId());
            commentBundle.putString("dateTime", "");
            commentsFragment.setArguments(commentBundle);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.flComments, commentsFragment);
            transaction.commit();

            view.post(() -> {
                binding.svRoot.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
            });
            // A wide viewport with overview mode fits the page to the screen width. DOM storage
            // and JavaScript, including script-opened windows, are turned on for the podcast page.
            binding.webView.setWebViewClient(new MyWebViewClient());
            binding.webView.setWebChromeClient(new ChromeClient());
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.loadUrl(podcastDetails.getLink());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removed on every pause and added again by createPodcast on the next resume.
        binding.svRoot.getViewTreeObserver().removeOnScrollChangedListener(this);

        // The WebView branch has no pause state, so pausing reports the time, destroys the page
        // and leaves the screen (unless it is being left already, as when the bottom bar replaces it).
        if (podcastDetails != null && !podcastDetails.getPlayerType().equals("2")) {
            collectMediaDuration();
            binding.webView.destroy();

            if (getActivity() != null && !isRemoving()) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Keeps navigation inside the WebView, replaces error pages with a short offline message when
     * the device has no network, and cancels any load that hits an SSL error.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Navigation, including redirects of the podcast link, stays in the WebView.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            handleError(view);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            handleError(view);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Any SSL error stops the load; it is never allowed to proceed.
            handler.cancel();
        }

        private void handleError(WebView view) {

            // Errors while the device is online leave the WebView's own error page in place; only
            // without a network is it replaced.
            if (!AppUtil.isNetworkConnected(view.getContext())) {
                hideErrorPage(view);
            }

        }

        private void hideErrorPage(WebView view) {
            view.loadData("<html>No Internet Connection</html>", "text/html; charset=utf-8", "UTF-8");
        }
    }

    /**
     * Only onPermissionRequest changes behaviour. A page's request for protected resources is
     * answered on the UI thread, and it is granted only when the origin matches the podcast link.
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isPodcastOrigin(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            });
        }

        /**
         * Compares scheme and host case-insensitively and ignores port and path. An origin on the
         * same host is denied if it uses http while the link uses https. A null origin, null
         * details or null link always deny.
         */
        private boolean isPodcastOrigin(Uri origin) {
            if (origin == null || podcastDetails == null || podcastDetails.getLink() == null) {
                return false;
            }
            Uri link = Uri.parse(podcastDetails.getLink());
            return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(link.getScheme())
                    && origin.getHost() != null && origin.getHost().equalsIgnoreCase(link.getHost());
        }

    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds and drops the leftover
     * milliseconds; for example, 3,725,000 ms gives 1 h, 2 min, 5 s, shown as 01:02:05.
     */
    private String getTimeString(int millis) {

        StringBuffer buf = new StringBuffer();

        int hours = millis / (1000 * 60 * 60);
        int minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = ((millis % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        buf
                .append(String.format("%02d", hours))
                .append(":")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keeps the screen on while resumed; onStop clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Stores this fragment in the shared store; onStop sets the entry back to null.
        MyApplication.getInstance().set("fragmentPodcast", this);

        // Not isVisible(): opened while the app starts (a push for page 930), the view is not yet
        // in its window at the first resume, and nothing would build the page later.
        if (isAdded() && !isHidden()) {
            createPodcast();
        }

        if (context != null) {
            Util.collectUserStats(context, "930");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stopPlayingVideo checks binding for null, since it can be called after the view is gone.
        binding = null;
    }

    /**
     * Pauses the player and shows the play icon if it is playing. Unlike the pause button, it does
     * not report the stretch, so startTime stays open until the next collectMediaDuration call.
     */
    public void stopPlayingVideo() {

        if (isPlaying) {
            isPlaying = false;

            if (binding != null) {
                binding.playePauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
            }

            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A still-playing stretch is reported before the player is stopped, released and nulled;
        // nulling the player also ends the polling runnable.
        if (isPlaying) {
            isPlaying = false;
            binding.playePauseBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.play_btn_podcast));
            mediaPlayer.pause();

            collectMediaDuration();
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        MyApplication.getInstance().set("fragmentPodcast", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reports any stretch still open. After an earlier report startTime is zero, so nothing is
        // counted twice.
        collectMediaDuration();
    }

    /**
     * Reports whole seconds since startTime for mediaId, with the fixed "1" and "0" arguments; for
     * example, 90,700 ms gives 90. A stretch under one second is not sent but is still cleared,
     * and with startTime at zero nothing happens.
     */
    private void collectMediaDuration() {
        endTime = System.currentTimeMillis();

        if (startTime != 0) {
            long diff = endTime - startTime;
            long durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);

            if (durationInSeconds != 0) {
                Util.collectMediaDurationStats(context, mediaId, "1", "0", String.valueOf(durationInSeconds));
            }

            startTime = 0;
        }
    }

    /**
     * This and the following GalleryActionsInterface callbacks have empty bodies; this fragment is
     * passed to CommentsFragment as that interface, and none of these callbacks act.
     */
    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onItemShare(String id, String url) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictures, String status) {

    }

    @Override
    public void onDownloadComplete(String status, ArrayList<GalleryDetail> newvestGalleriesList) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {

    }

    @Override
    public void onCommentSent(String commentId, String userId, int userPic) {
        // Do nothing
    }

    @Override
    public void onCommentPostFailed(String commentId) {
        // Do nothing
    }

    @Override
    public void onEmptyCommentSend() {
        // Do nothing
    }

    @Override
    public void onNextButtonClick(String galleryId, int position, String id) {
        // Do nothing
    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onCommentButtonClick(String articleId, int position, String comment, String from) {
        // Do nothing
    }

    @Override
    public void onLikeButtonClick(String commentId, String parentCommentId, String likeType, int userPic) {
        // Do nothing
    }

    @Override
    public void onLikeSent(String commentId, String parentCommentId, int position) {

    }

    @Override
    public void onLikeAction(String commentId, String parentCommentId, int position) {

    }

    @Override
    public void onLikeFailure() {
        // Do nothing
    }

    /**
     * Fires on every scroll of svRoot. When the child's bottom equals the visible height plus the
     * scroll offset, the view is at its end and more comments are requested. For example, with a
     * child bottom of 2400, a height of 1600 and scrollY of 800, the request is made. It can fire
     * again for each scroll event that lands exactly at the end.
     */
    @Override
    public void onScrollChanged() {
        View view = binding.svRoot.getChildAt(0);

        boolean end = view.getBottom() == binding.svRoot.getHeight() + binding.svRoot.getScrollY();

        if (end) {
            commentsFragment.fetchMoreComments();
        }
    }

    @Override
    public void onResumeVideo() {
        // Do Nothing
    }
}
