/*
 * Shows one gallery video full-screen in a dialog. onCreate rebuilds a Video from the Gson string
 * under the "video" argument, and onCreateView fills in the thumbnail, counts, description, user
 * and avatar and wires up the click handlers. onResume starts an ExoPlayer stream, and onPause
 * releases it again. The playVideo flag decides whether onResume may start playback: handlers that
 * open another screen clear it and call onPause, and resumeVideoPlayback or onResumeVideo set it
 * again. Likes are shown on screen at once and sent through MainActivityViewModel; the reply comes
 * back through this class's GalleryActionsInterface callbacks, which also pass new counts to the
 * interfaces given at construction.
 */
package com.dravitro.cfpachuca.fragments.search.fullsearch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentVideoBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.comments.CommentsVideoFragment;
import com.dravitro.cfpachuca.fragments.profile.ProfileDialogFragment;
import com.dravitro.cfpachuca.fragments.videos.RecordVideoFragment;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.CacheDataSourceFactory;
import com.dravitro.cfpachuca.settings.GalleryAndNewsUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements both callback interfaces itself. onCreate stores this in videoGalleryInterface and
 * galleryAndNewsItemsActions, and those references are what the like request, the comments dialog
 * and the profile dialog are given to report back to.
 */
public class MediaPreviewDialogFragment extends DialogFragment implements VideoGalleryInterface, GalleryActionsInterface {

    private Context context;
    private View view;
    /**
     * Passed to likeAction; nothing in this class assigns it, so it stays 0. The onLikeSent
     * parameter of the same name shadows it.
     */
    private int adapterPosition = 0;
    private FragmentVideoBinding binding;
    private Video video;
    private FragmentManager fragmentManager;
    /**
     * Filled in by onPause from the player before release.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    //wrapping the data source with our CacheDataSourceFactory
    private CacheDataSourceFactory cacheDataSource;
    /**
     * When false, onResume leaves the player stopped. It is cleared before onPause is called for
     * the record, comments and profile screens, so returning from them does not restart the video
     * until resumeVideoPlayback or onResumeVideo sets it again.
     */
    private boolean playVideo = true;
    //gallery actions interface
    private GalleryActionsInterface galleryAndNewsItemsActions;
    private VideoGalleryInterface videoGalleryInterface;
    private SimpleExoPlayer videoPlayer;
    //used for tik tok profile like/comment actions
    private UserGalleryVideoInterface userGalleryVideoInterface;
    private GalleryActionsInterface tikTokGalleryInterface;
    /**
     * -1 means no position was given. Upload is enabled only when this is above -1 and
     * userGalleryVideoInterface is set, and onLikeSent and onCommentSent forward it as the item
     * index.
     */
    private int tikTokProfilePosition = -1;
    /**
     * True for 500 ms after a first tap on rlRoot; a second tap inside that window counts as a
     * double tap.
     */
    private boolean isDoubleClicked = false;
    private boolean isFromProfile;
    /**
     * Stays true only for instances built by the no-argument constructor, which the framework uses
     * when it re-creates a fragment; onAttach then pops the parent back stack instead of showing
     * this preview.
     */
    private boolean close = true;

    public MediaPreviewDialogFragment() {
    }

    /**
     * Used by newInstance. It clears close so onAttach keeps the dialog, and it keeps the
     * callbacks and list position that like and comment results are forwarded to.
     */
    public MediaPreviewDialogFragment(UserGalleryVideoInterface userGalleryVideoInterface, GalleryActionsInterface galleryInterface, int position, boolean isFromProfile) {
        close = false;
        this.userGalleryVideoInterface = userGalleryVideoInterface;
        this.tikTokGalleryInterface = galleryInterface;
        this.tikTokProfilePosition = position;
        this.isFromProfile = isFromProfile;
        Log.d("TAG", "VideoFragment: ");
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (close) {
            // Removes the top back stack entry of the parent manager for an instance that has no
            // callbacks or position to work with.
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title style with the WideDialog theme before the dialog is built, which
        // is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
        if (getArguments() != null) {
            Gson gson = new Gson();
            String videoString = getArguments().getString("video");
            if (videoString != null) {
                // A missing or empty string leaves video null; onCreateView and every handler read
                // video, so newInstance must have supplied it.
                if (videoString.length() > 0) {
                    video = gson.fromJson(videoString, Video.class);
                }
            }
        }


        // Cached here because the click handlers and callbacks use context after creation,
        // including for startActivity and notifications.
        context = getContext();
        fragmentManager = getParentFragmentManager();
        videoGalleryInterface = this;
        galleryAndNewsItemsActions = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // Approval is compared as the string "0"; any other value hides the overlay. The comment
        // and share handlers require the exact value "1".
        if (video.getApproved().equals("0")) {
            binding.viewForApprove.setVisibility(View.VISIBLE);
            binding.tvWaitingForPictureApprove.setVisibility(View.VISIBLE);
            binding.tvWaitingForPictureApprove.setText(AppUtil.getTerm(AppConstants.approve_video));
        } else {
            binding.viewForApprove.setVisibility(View.GONE);
            binding.tvWaitingForPictureApprove.setVisibility(View.GONE);
        }


        String videoId = video.getId();
        // The timestamp is added as a query parameter so a new thumb_ts gives a different URL;
        // with thumb_ts 42 the URL ends in "?ts=42", and Glide caches it under a new key.
        String videoUrl = video.getThumb_url() + "?ts=" + video.getThumb_ts();

        Glide.with(context).load(videoUrl).centerCrop().priority(Priority.IMMEDIATE).into(binding.ivThumbnail);

        binding.tvCountComments.setText(Integer.toString(video.getCount_comments()));
        String description = video.getDescription();
        // An empty description hides the text view; otherwise colorHashTags formats the text and
        // receives fragmentManager for what it opens.
        if (description.equals("")) {
            binding.tvDescription.setVisibility(View.GONE);
        } else {
            GalleryAndNewsUtil.colorHashTags(video.getDescription(), binding.tvDescription, context, fragmentManager);
        }

        binding.tvUserName.setText(video.getUserNick());

        //checking if user liked video, then set heart icon in to the user's avatar
        if (video.getUser_liked().equals("1")) {
            binding.ivUserLikedHeart.setVisibility(View.VISIBLE);
        }

        // Called before the listeners are set, so the first tap already sees the heart and count
        // drawn from the stored values.
        previewReactions(video.getUser_liked(), video.getCountLikes());
        reactionsClickListeners();
        clickListeners(videoId);

        // With no avatar URL a local placeholder is loaded. Otherwise the avatar is cached under
        // an ObjectKey signature built from avatarTs, so a new timestamp replaces the cached
        // bitmap, and both branches decode at 150 by 150.
        if (video.getAvatarUrl().equals("")) {
            Glide.with(context).load(R.drawable.avatar_placeholder).centerCrop().override(150, 150).into(binding.ivAvatar);
        } else {
            Glide.with(context).load(video.getAvatarUrl() + "?ts=" + video.getAvatarTs())
                    .error(R.drawable.avatar_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(RequestOptions.placeholderOf(R.drawable.avatar_placeholder).circleCrop())
                    .circleCrop()
                    .signature(new ObjectKey(video.getAvatarTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(150, 150).into(binding.ivAvatar);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();

        if (dialog != null) {
            // Assumes the dialog window exists once getDialog returns non-null.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    private void reactionsClickListeners() {
        binding.llHeart.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // The tap does nothing unless this check passes.
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // The like count is updated on screen before the request is sent. On success,
                // onLikeSent overwrites it with the server values; on failure, onLikeFailure
                // restores the stored values. An empty count is taken as 0, as previewReactions
                // shows it.
                if (video.getUser_liked().equals("1")) {
                    // Example: a liked video with count "12" shows 11 at once and sends like_id
                    // "0". The stored video fields are not changed here, so until onLikeSent runs,
                    // another tap reads the same stored state.
                    String currentSubValue = String.valueOf(currentLikesCount() - 1);
                    binding.tvReactionHeartCount.setText(Util.formaCounts(currentSubValue));
                    binding.ivUserLikedHeart.setVisibility(View.GONE);
                    prepareLikeData("0", video.getId());
                } else {
                    String currentAddValue = String.valueOf(currentLikesCount() + 1);
                    binding.tvReactionHeartCount.setText(Util.formaCounts(currentAddValue));
                    setUserLikedHeart();
                    // The casts assume the host activity is MainActivity and that the application
                    // store holds an int[] under avatarLocation for the coin animation's target.
                    Util.startCoinPointAnimation(((MainActivity) getActivity()).getFlyingCoin(), (int[]) MyApplication.getInstance().get(Constants.avatarLocation), view);
                    prepareLikeData("1", video.getId());
                }
            }
        });
    }

    /**
     * Used for the first render and again after a like reply or failure. It can only make the
     * heart visible; hiding it is done by the like click handler. A non-empty userLiked must parse
     * as an integer, and any value above 0 counts as liked.
     */
    private void previewReactions(String userLiked, String likesCount) {
        if (likesCount.equals("")) {
            binding.tvReactionHeartCount.setText("0");
        } else {
            binding.tvReactionHeartCount.setText(Util.formaCounts(likesCount));
        }

        if (!userLiked.equals("")) {
            int userLikedNumber = Integer.parseInt(userLiked);
            if (userLikedNumber > 0) {
                //user liked this video
                setUserLikedHeart();
            }
        }
    }

    private void setUserLikedHeart() {
        binding.ivUserLikedHeart.setVisibility(View.VISIBLE);
    }

    /**
     * Whitespace is trimmed before parsing, so " 7 " gives 7 and "" gives 0; any other non-numeric
     * text throws NumberFormatException.
     */
    private int currentLikesCount() {
        String count = video.getCountLikes().trim();
        return count.isEmpty() ? 0 : Integer.parseInt(count);
    }

    private void clickListeners(String videoId) {
        // The Handler is created on the thread running onCreateView, so the reset runnable runs on
        // the main thread, the same thread as the clicks.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //video was clicked only once
                isDoubleClicked = false;
            }
        };

        binding.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: taps at 0 ms and 300 ms trigger llHeart's handler and cancel the
                // pending reset. Taps at 0 ms and 600 ms do not, because the flag was cleared at
                // 500 ms and the second tap starts a new window.
                if (isDoubleClicked) {
                    isDoubleClicked = false;
                    binding.llHeart.callOnClick();
                    handler.removeCallbacks(runnable);
                } else {
                    isDoubleClicked = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });

        //open player view and upload video
        if (userGalleryVideoInterface != null && tikTokProfilePosition > -1) {
            binding.ivUpload.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    // The application store may lack the "uploadingVideo" key; a missing entry
                    // counts as not uploading.
                    boolean uploading = MyApplication.getInstance().get("uploadingVideo") != null && (boolean) MyApplication.getInstance().get("uploadingVideo");
                    if (uploading) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("uploading_text"), ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
                    } else {
                        RecordVideoFragment recordVideoFragment = new RecordVideoFragment(userGalleryVideoInterface, galleryAndNewsItemsActions);
                        // The recorder is shown in the child manager and receives the caller's
                        // UserGalleryVideoInterface and this fragment as its gallery actions.
                        recordVideoFragment.show(getChildFragmentManager(), "video_record");
                        playVideo = false;
                        // Clearing playVideo first keeps this direct onPause call from being
                        // undone by the next onResume while the recorder is open.
                        onPause();
                    }
                }
            });
        } else {
            // Without a list position and interface the upload icon is only dimmed; no listener is
            // set on it.
            binding.ivUpload.setAlpha(0.3f);
        }

        //add/read comments
        binding.llComment.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // Comments open only for approved videos. The bundle carries the video id, an
                // empty dateTime and the screen tag "tiktok".
                if (video.getApproved().equals("1")) {
                    CommentsVideoFragment commentsClass = new CommentsVideoFragment(galleryAndNewsItemsActions, null);
                    Bundle videoBundle = new Bundle();
                    videoBundle.putString("videoId", video.getId());
                    videoBundle.putString("dateTime", "");
                    videoBundle.putString("screen", "tiktok");
                    commentsClass.setArguments(videoBundle);

                    //if from the profile dialog fragment
                    if (isFromProfile) {
                        commentsClass.show(fragmentManager, null);
                    } else if (userGalleryVideoInterface != null) {//from tik tok
                        // Shown as a dialog, as from the profile: this preview's manager (the
                        // search's) holds no fragment_main view to add the comments to.
                        commentsClass.show(fragmentManager, null);
                    } else {
                        // The remaining case adds the comments fragment into R.id.fragment_profile
                        // of the parent manager, with fade animations and a back stack entry so
                        // Back removes it.
                        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity).
                                add(R.id.fragment_profile, commentsClass).addToBackStack(null).commit();
                    }
                    // Set in every branch above so playback stays stopped while comments are open.
                    playVideo = false;
                    onPause();
                } else {
                    // In the not-approved case, userGalleryVideoInterface reports the error when
                    // it is set.
                    if (userGalleryVideoInterface != null) {
                        userGalleryVideoInterface.onError(AppUtil.getTerm(AppConstants.approve_video));
                    }
                }
            }
        });

        //share video
        binding.ivShare.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // Only an approved video's URL is shared, as plain text, through a system
                // ACTION_SEND intent started from the cached context.
                if (video.getApproved().equals("1")) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, video.getVideo_url());
                    context.startActivity(shareIntent);
                } else if (userGalleryVideoInterface != null) {
                    userGalleryVideoInterface.onError(AppUtil.getTerm(AppConstants.approve_video));
                }
            }
        });

        //open more info about user
        binding.llUser.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // This fragment is passed as the profile's VideoGalleryInterface; its
                // resumeVideoPlayback sets playVideo and restarts playback once this fragment is
                // resumed.
                ProfileDialogFragment profileDialogFragment = new ProfileDialogFragment(videoGalleryInterface);
                Bundle userInfo = new Bundle();
                userInfo.putString("selected_user_id", video.getUser_id());
                profileDialogFragment.setArguments(userInfo);
                profileDialogFragment.show(fragmentManager, "profile_dialog");
                // Clears playVideo and releases the player while the profile dialog is on top.
                pauseVideoPlayback();
            }
        });

        //report dialog for videos of other users
        if (getActivity() != null && !getActivity().isFinishing() &&
                !video.getUser_id().equals(Settings.getUserR(context))) {
            AppUtil.openReportDialog(binding.rlRoot, fragmentManager, AppConstants.stImageVideo, video.getId(), video.getUser_id(), video.getUserNick());
        }
    }

    /**
     * likeId is "1" to like and "0" to unlike. The view model comes from ViewModelProvider(this),
     * so it is scoped to this fragment. Results come back through galleryAndNewsItemsActions,
     * which is this instance, to onLikeSent or onLikeFailure.
     */
    private void prepareLikeData(String likeId, String videoId) {
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("key", "YOUR_API_KEY");
        requestData.put("app_id", "YOUR_APP_ID");
        // The request is sent with action code "4".
        requestData.put("action", "4");
        requestData.put("user_id", Settings.getUserR(context));
        requestData.put("video_id", videoId);
        requestData.put("like_id", likeId);
        MainActivityViewModel galleryActionsViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        galleryActionsViewModel.likeAction(requestData, galleryAndNewsItemsActions, null, adapterPosition);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void startVideoStream() {
        // A new player is built on each start because onPause releases and nulls the previous one.
        videoPlayer = new SimpleExoPlayer.Builder(context).build();

        binding.playerView.requestFocus();
        binding.playerView.setPlayer(videoPlayer);
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);

        // Wraps the progressive source in the application's shared cache data source factory.
        cacheDataSource = MyApplication.getInstance().getCacheDataSource();

        Uri videoUri = Uri.parse(video.getVideo_url());

        MediaItem mediaItem = MediaItem.fromUri(videoUri);

        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSource).createMediaSource(mediaItem);
        videoPlayer.setMediaSource(videoSource);
        // REPEAT_MODE_ONE loops the single item.
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        videoPlayer.prepare();
        videoPlayer.setPlayWhenReady(true);
        videoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The thumbnail stays over the player until the first STATE_READY, then is hidden;
                // onPause shows it again after release.
                if (state == Player.STATE_READY) {
                    binding.ivThumbnail.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Serialises video to JSON under "video" and uses the constructor that clears close. onCreate
     * reverses the JSON step, so every field a view reads has to survive a Gson round trip.
     */
    public static MediaPreviewDialogFragment newInstance(Video video, UserGalleryVideoInterface userGalleryVideoInterface, GalleryActionsInterface galleryInterface, int position, boolean onProfile) {
        Gson gson = new Gson();
        Bundle videoData = new Bundle();
        videoData.putString("video", gson.toJson(video));
        MediaPreviewDialogFragment mediaPreviewDialogFragment = new MediaPreviewDialogFragment(userGalleryVideoInterface, galleryInterface, position, onProfile);
        mediaPreviewDialogFragment.setArguments(videoData);
        return mediaPreviewDialogFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check makes repeated direct calls from the click handlers harmless. The view is
        // detached before release so it never points at a released player.
        if (videoPlayer != null) {
            binding.playerView.setPlayer(null);
            playWhenReady = videoPlayer.getPlayWhenReady();
            playbackPosition = videoPlayer.getCurrentPosition();
            currentWindow = videoPlayer.getCurrentWindowIndex();
            videoPlayer.release();
            videoPlayer = null;
            binding.ivThumbnail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (videoGalleryInterface != null) {
            // videoGalleryInterface is always this after onCreate, so the activity registration
            // depends only on userGalleryVideoInterface; the cast assumes the host activity is
            // MainActivity.
            if (userGalleryVideoInterface != null) {
                ((MainActivity) getActivity()).setVideoInterface(videoGalleryInterface);
            }
        }
        if (context != null) {
            // Sends a usage stat under code "501" on each resume while a context is held.
            Util.collectUserStats(context, "501");
        }

        if (playVideo) {
            if (videoPlayer == null) {
                // isAdded guards the direct calls from resumeVideoPlayback and onResumeVideo,
                // which may arrive after the fragment was removed.
                if (isAdded()) {
                    startVideoStream();
                }
            } else {
                // An existing player is only unpaused, not rebuilt.
                videoPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void resumeVideoPlayback() {
        playVideo = true;
        if (isAdded()) {
            onResume();
        } else if (userGalleryVideoInterface != null) {
            userGalleryVideoInterface.reloadVideoGallery();
        }
    }

    @Override
    public void pauseVideoPlayback() {
        playVideo = false;
        onPause();
    }

    @Override
    public void onLikeSent(String likesCount, String userLiked, int adapterPosition) {
        // Server values replace the stored ones first, so a later onLikeFailure or tap starts from
        // the confirmed state.
        video.setUser_liked(userLiked);
        video.setCountLikes(likesCount);
        previewReactions(userLiked, likesCount);
        // A non-negative position is forwarded as the list index, so position 3 reports index 3.
        // Otherwise tikTokGalleryInterface gets this callback's adapterPosition, while
        // userGalleryVideoInterface still gets -1. One of the two interfaces must be set, or the
        // else branch fails on null.
        if (tikTokProfilePosition >= 0) {
            if (tikTokGalleryInterface != null) {
                tikTokGalleryInterface.onLikeSent(likesCount, userLiked, tikTokProfilePosition);
            } else {
                userGalleryVideoInterface.onVideoLikeSent(likesCount, userLiked, tikTokProfilePosition);
            }
        } else {
            if (tikTokGalleryInterface != null) {
                tikTokGalleryInterface.onLikeSent(likesCount, userLiked, adapterPosition);
            } else {
                userGalleryVideoInterface.onVideoLikeSent(likesCount, userLiked, tikTokProfilePosition);
            }
        }
    }

    @Override
    public void onLikeFailure() {
        // Redraws from the stored values, which the click handler did not change, so the count
        // returns to the last confirmed number.
        previewReactions(video.getUser_liked(), video.getCountLikes());
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
    }

    @Override
    public void onCommentSent(String count, String imageId, int position) {
        // count must be a decimal integer string; the stored int is updated and the formatted text
        // shown.
        video.setCount_comments(Integer.parseInt(count));
        binding.tvCountComments.setText(Util.formaCounts(count));
        if (userGalleryVideoInterface != null) {
            userGalleryVideoInterface.onVideoCommentSent(count, tikTokProfilePosition);
        }
    }

    @Override
    public void onReceivedReward(UserInfo reward) {
        if (null != reward) {
            if (context != null) {
                ((MainActivity) context).showDailyReward(reward);
            }
        }
    }

    /**
     * The handlers from here on, like those under the empty functions banner, are no-ops that
     * satisfy the interfaces.
     */
    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onCommentButtonClick(String userId, int position, String userNick, String commentText) {

    }

    @Override
    public void onNextButtonClick(String text, int qr_id, String user_id) {

    }

    @Override
    public void onEmptyCommentSend() {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm("comment_empty_value"), ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
    }

    @Override
    public void onLikeAction(String result, String userId, int type) {

    }

    @Override
    public void onCommentPostFailed(String error) {

    }

    @Override
    public void onResumeVideo() {
        playVideo = true;
        if (isAdded()) {
            onResume();
        } else {
            // Unlike resumeVideoPlayback, there is no null check here, so
            // userGalleryVideoInterface must be set if this arrives after the fragment is removed.
            userGalleryVideoInterface.reloadVideoGallery();
        }
    }

    /****************************** Empty functions *****************************************/
    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictures, String newsId) {

    }

    @Override
    public void onDownloadComplete(String title, ArrayList<GalleryDetail> pics) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onItemShare(String str_share_url, String title) {

    }

    @Override
    public void onLikeButtonClick(String imageId, String likeCount, String userLiked, int pos) {

    }

    @Override
    public void onImageUploadComplete(Picture image, UserInfo reward) {

    }

}
