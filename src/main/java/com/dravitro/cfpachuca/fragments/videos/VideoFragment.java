/*
 * Shows one video of a vertical feed: thumbnail, caption with coloured hashtags, author avatar and
 * nick, like and comment counts, an approval overlay, and an ExoPlayer that loops the clip. The
 * Video arrives as JSON in the arguments built by newInstance, is parsed in onCreate and bound in
 * onCreateView. onResume builds the player, and onPause records its position and releases it, so
 * the playVideo flag decides whether a later resume restarts playback. Like taps update the screen
 * at once, go out through MainActivityViewModel, and are settled by onLikeSent or onLikeFailure,
 * which this fragment implements itself and forwards to the gallery interfaces it was given.
 */
package com.dravitro.cfpachuca.fragments.videos;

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
import androidx.fragment.app.Fragment;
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
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.CacheDataSourceFactory;
import com.dravitro.cfpachuca.settings.GalleryAndNewsUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements both callback interfaces so it can hand itself to the view model, the comments
 * dialog, the record dialog and the profile dialog, and receive their results directly.
 */
public class VideoFragment extends Fragment implements VideoGalleryInterface , GalleryActionsInterface {

    /**
     * Parsed in onCreate and read by nearly every method, starting in onCreateView, so the
     * fragment must be built through newInstance with a non-empty "video" argument.
     */
    private Video video;
    private View view;
    private FragmentVideoBinding binding;
    private Context context;
    private GalleryActionsInterface galleryAndNewsItemsActions;
    /**
     * Never reassigned, so 0 is the position passed to likeAction and later handed back to
     * onLikeSent.
     */
    private int adapterPosition = 0;
    private VideoGalleryInterface videoGalleryInterface;
    private SimpleExoPlayer videoPlayer;
    /**
     * These three are copied from the player in onPause, just before it is released.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private CacheDataSourceFactory cacheDataSource;
    /**
     * Checked by onResume before it starts the player. It is set false before a dialog opens so
     * that a lifecycle resume does not restart playback behind the dialog, and set true again only
     * by resumeVideoPlayback or onResumeVideo.
     */
    private boolean playVideo = true;
    private FragmentManager fragmentManager;
    /**
     * -1 means no position was given. A value of 0 or more enables the upload button (with
     * userGalleryVideoInterface) and replaces the position reported in onLikeSent.
     */
    private int tikTokProfilePosition  = -1;
    /**
     * True for 500 ms after a first tap on rlRoot, the window in which a second tap counts as a
     * double tap.
     */
    private boolean isDoubleClicked = false;
    private UserGalleryVideoInterface userGalleryVideoInterface;
    private GalleryActionsInterface tikTokGalleryInterface;
    private boolean isFromProfile;
    /**
     * True only when the no-argument constructor ran, which tells onAttach to remove the fragment.
     */
    private boolean close = false;

    /**
     * Android uses the no-argument constructor when it recreates a fragment. Such an instance has
     * none of the callback interfaces or positions from the other constructor, so it is marked for
     * removal.
     */
    public VideoFragment() {
        close = true;
    }


    /**
     * The constructor newInstance uses. It leaves close false, so onAttach keeps the fragment.
     */
    public VideoFragment(UserGalleryVideoInterface userGalleryVideoInterface ,GalleryActionsInterface tikTokGalleryInterface, int tikTokProfilePosition,boolean isFromProfile){
        this.userGalleryVideoInterface = userGalleryVideoInterface;
        this.tikTokGalleryInterface = tikTokGalleryInterface;
        this.tikTokProfilePosition = tikTokProfilePosition;
        this.isFromProfile = isFromProfile;
        Log.d("TAG", "VideoFragment: ");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // popBackStack only queues the pop, so the rest of the lifecycle can still run before the
        // fragment is removed.
        if (close){
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty "video" string leaves video null.
        if (getArguments() != null) {
            Gson gson = new Gson();
            String videoSt = getArguments().getString("video");
            if (videoSt != null && videoSt.length() > 0){
                video = gson.fromJson(videoSt,Video.class);
            }
        }
        // Cached here because Glide, the share intent and the notifications all use this context
        // later.
        context = getContext();
        fragmentManager = getParentFragmentManager();
        // Both point to this fragment, so the listeners and child dialogs call back into it.
        videoGalleryInterface = this;
        galleryAndNewsItemsActions = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // Only "0" shows the overlay and message; any other value hides both.
        if (video.getApproved().equals("0")){
            binding.viewForApprove.setVisibility(View.VISIBLE);
            binding.tvWaitingForPictureApprove.setVisibility(View.VISIBLE);
            binding.tvWaitingForPictureApprove.setText(AppUtil.getTerm(AppConstants.approve_video));
        }else {
            binding.viewForApprove.setVisibility(View.GONE);
            binding.tvWaitingForPictureApprove.setVisibility(View.GONE);
        }

        String videoId = video.getId();
        // The ts query parameter changes the URL whenever the thumbnail's timestamp changes, so
        // Glide, which keys its cache on the URL, loads the new image.
        String thumbUrl = video.getThumb_url() + "?ts=" + video.getThumb_ts();
        Glide.with(context).load(thumbUrl).centerCrop().priority(Priority.IMMEDIATE)
                .into(binding.ivThumbnail);

        /* count comments */
        binding.tvCountComments.setText(Integer.toString(video.getCount_comments()));
        /* We check if the item has a description */
        if (video.getDescription().equals("")){
            // An empty description hides the view. Otherwise colorHashTags fills it and gets
            // fragmentManager, presumably for tag taps.
            binding.tvDescription.setVisibility(View.GONE);
        }else{
            /* we color the hash tags */
            GalleryAndNewsUtil.colorHashTags(video.getDescription() , binding.tvDescription , context , fragmentManager);
        }

        /*set the username */
        binding.tvUserName.setText(video.getUserNick());

        /* usr liked heart */
        if (video.getUser_liked().equals("1")){
            // Only "1" shows the heart here; previewReactions below also shows it for any other
            // positive number.
            binding.ivUserLikedHeart.setVisibility(View.VISIBLE);
        }

        // The listeners are attached after the counts are set. clickListeners receives the video
        // id, though its body reads the id from video.
        previewReactions(video.getUser_liked(),video.getCountLikes());
        reactionsClickListeners();
        clickListeners(videoId);


        // for avatar
        if (video.getAvatarUrl().equals("")){
            // An empty avatar URL loads the local placeholder, square-cropped to 150 by 150,
            // instead of the circular remote image.
            Glide.with(context)
                    .load(R.drawable.avatar_placeholder)
                    .centerCrop()
                    .override(150,150)
                    .into(binding.ivAvatar);
        }else{
            // The URL carries the avatar timestamp and the ObjectKey signature uses it too, so a
            // changed avatar misses the cache. RESOURCE keeps the transformed 150 by 150 circle on
            // disk.
            Glide.with(context)
                    .load(video.getAvatarUrl() + "?ts=" + video.getAvatarTs())
                    .error(R.drawable.avatar_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.avatar_placeholder).circleCrop())
                    .circleCrop()
                    .signature(new ObjectKey(video.getAvatarTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(150,150)
                    .into(binding.ivAvatar);
        }
        return view;
    }

    /**
     * The tap chooses like or unlike from video's stored user_liked, not from the heart on screen.
     * The stored fields change only in onLikeSent, so a second tap before the server answers
     * decides the same way and counts from the same stored number.
     */
    private void reactionsClickListeners() {
        binding.llHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                /* we check if the user is confirmed and logged in */
                if (AppUtil.checkIfUserIsConfAndLoggedIn()){
                    /* USER ALREADY LIKED VIDEO QUIT LIKE - REMOVE LIKE */
                    if (video.getUser_liked().equals("1")){
                        // The count changes on screen right away, before the server answers. For
                        // example, 12 likes shows 11 on unlike and 13 on like. onLikeSent later
                        // sets the server values, and onLikeFailure restores the stored ones.
                        // An empty countLikes counts as zero; parseInt throws if it is not numeric.
                        binding.tvReactionHeartCount.setText(Util.formaCounts(String.valueOf(parseCountLikes(video.getCountLikes()) - 1)));
                        binding.ivUserLikedHeart.setVisibility(View.GONE);
                        prepareLikeData("0",video.getId());
                    }else{
                        /* ADD LIKE TO VIDEO */
                        binding.tvReactionHeartCount.setText(Util.formaCounts(String.valueOf(parseCountLikes(video.getCountLikes()) + 1)));
                        setUserLikedHeart();
                        // The coin animation runs only on a like. It casts the host to
                        // MainActivity and reads the avatar location that MyApplication holds
                        // under Constants.avatarLocation.
                        Util.startCoinPointAnimation(((MainActivity)getActivity()).getFlyingCoin(), (int[]) MyApplication.getInstance().get(Constants.avatarLocation),v);
                        prepareLikeData("1",video.getId());
                    }
                }
            }
        });
    }

    /**
     * Trims before parsing, so " 7 " gives 7 and "" or "  " gives 0.
     */
    private int parseCountLikes(String countLikes) {
        String trimmed = countLikes.trim();
        return trimmed.isEmpty() ? 0 : Integer.parseInt(trimmed);
    }

    /**
     * An empty count shows "0"; anything else is formatted by Util.formaCounts. user_liked "1" or
     * "2" shows the heart, and "" or "0" leaves it as it is: this method never hides it.
     */
    private void previewReactions( String user_liked , String conntLikes ) {
        /* COUNT LIKES */
        if (conntLikes.equals("")){
            binding.tvReactionHeartCount.setText("0");
        }else{
            binding.tvReactionHeartCount.setText(Util.formaCounts(conntLikes));
        }
        /* USER LIKED HEART ? */
        if(!user_liked.equals("") && Integer.parseInt(user_liked) > 0){
            setUserLikedHeart();
        }
    }

    private void setUserLikedHeart() {
        binding.ivUserLikedHeart.setVisibility(View.VISIBLE);
    }

    private void clickListeners(String selectedItemId) {
        // Created on the thread running clickListeners, the main thread during onCreateView, so
        // the reset Runnable runs there too.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                isDoubleClicked = false;
            }
        };

        /* double tap on the video likes it */
        binding.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps at 0 ms and 300 ms like the video and cancel the pending reset. Taps at 0
                // ms and 600 ms are two first taps, because the reset ran at 500 ms and the second
                // tap opens a new window.
                if (isDoubleClicked){
                    isDoubleClicked = false;
                    binding.llHeart.callOnClick();
                    handler.removeCallbacks(r);
                }else{
                    isDoubleClicked = true;
                    handler.postDelayed(r,500);
                }
            }
        });



        /* Upload and Record Video */
        if (userGalleryVideoInterface != null && tikTokProfilePosition > -1){
            binding.ivUpload.setOnClickListener((v) -> {
                Util.handleMultipleClicks(v);
                /* We check if the user is logged in if not - a dialog will shown to ask for confirmation  */
                if (AppUtil.checkIfUserIsConfAndLoggedIn()){
                    // MyApplication holds the background upload flag under "uploadingVideo"; a
                    // missing entry counts as not uploading.
                    boolean isUploadingVideo = (boolean) (MyApplication.getInstance().get("uploadingVideo") != null ? MyApplication.getInstance().get("uploadingVideo") : false);
                    /* If the user is trying to upload another video while is uploading in the background we show red notification dialog that shows AppUtil terms */
                    if (isUploadingVideo){
                        /* UPLOADING POST EXIST TRY AGAIN LATER , show message error notification*/
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR,context,AppUtil.getTerm("uploading_text"),((MainActivity)getActivity()).getRlNotification(),2000,500);
                    }else{
                        // The record dialog gets the user gallery interface and this fragment as
                        // its callbacks. playVideo is cleared before onPause releases the player,
                        // so playback stays stopped until a resume callback arrives.
                        RecordVideoFragment recordVideoFragment = new RecordVideoFragment( userGalleryVideoInterface, galleryAndNewsItemsActions );
                        recordVideoFragment.show(getChildFragmentManager(), "video_record");
                        playVideo = false;
                        onPause();
                    }
                }
            });
        }else {
            binding.ivUpload.setAlpha(.3f);
        }

        /* Show comments */
        binding.llComment.setOnClickListener((v) -> {
            Util.handleMultipleClicks(v);
            /* We check if the user is logged in if not - a dialog will shown to ask for confirmation  */
            if (AppUtil.checkIfUserIsConfAndLoggedIn()){

                /* check if video is approved by administrator */
                if (video.getApproved().equals("1")){
                    // The comments dialog reports back to this fragment through
                    // galleryAndNewsItemsActions, so onCommentSent below updates the count.
                    // Comments are opened only for approved ("1") videos.
                    CommentsVideoFragment commentsVideoFragment = new CommentsVideoFragment(galleryAndNewsItemsActions,null);
                    Bundle bundle = new Bundle();
                    bundle.putString("videoId",video.getId());
                    bundle.putString("dateTime","");
                    bundle.putString("screen","tiktok");
                    commentsVideoFragment.setArguments(bundle);
                    commentsVideoFragment.show(fragmentManager,null);
                    playVideo = false;
                    onPause();
                }else{
                    /* Video is not approved yet by the administrator - show the appropriate message */
                    userGalleryVideoInterface.onError(AppUtil.getTerm(AppConstants.approve_video));
                }
            }
        });



        /* Share */
        binding.ivShare.setOnClickListener((v) -> {
            Util.handleMultipleClicks(v);
            /* We check if the user is logged in if not - a dialog will shown to ask for confirmation  */
            if (AppUtil.checkIfUserIsConfAndLoggedIn()){
                // Sharing sends the video URL as plain text through ACTION_SEND, with no chooser,
                // and only for approved videos; otherwise the approval message goes to
                // userGalleryVideoInterface.onError.
                if (video.getApproved().equals("1")){
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, video.getVideo_url());
                    context.startActivity(sendIntent);
                }else{
                    userGalleryVideoInterface.onError(AppUtil.getTerm(AppConstants.approve_video));
                }
            }
        });

        /* User profile details on user avatar click global click listener OR the llUser */
        binding.llUser.setOnClickListener((v) -> {
           Util.handleMultipleClicks(v);
            /* We check if the user is logged in if not - a dialog will shown to ask for confirmation  */
            if (AppUtil.checkIfUserIsConfAndLoggedIn()){
                // The profile dialog gets this fragment as its VideoGalleryInterface, so it can
                // call resumeVideoPlayback when it is done. Playback is paused with playVideo
                // cleared.
                ProfileDialogFragment profileFragment = new ProfileDialogFragment(videoGalleryInterface);
                Bundle args = new Bundle();
                args.putString("selected_user_id", video.getUser_id());
                profileFragment.setArguments(args);
                profileFragment.show(fragmentManager,"profile_dialog");
                pauseVideoPlayback();
            }
        });

        /* Report is displayed only when the video is pushed by another user and not from us */
        if (getActivity() != null &&  !getActivity().isFinishing() && !video.getUser_id().equals(Settings.getUserR(context))){
            AppUtil.openReportDialog(binding.rlRoot, fragmentManager, AppConstants.stImageVideo, video.getId() , video.getUser_id() , video.getUserNick());
        }
    }

    /**
     * Builds the like request. action "4" selects the operation and like_id carries "1" to like or
     * "0" to unlike. The view model is scoped to this fragment, so repeated taps reuse one
     * instance, and its result comes back to onLikeSent or onLikeFailure.
     */
    private void prepareLikeData(String likeAction, String videoId ) {
        HashMap <String,String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id" , "YOUR_APP_ID");
        data.put("action","4");
        data.put("user_id", Settings.getUserR(context) );
        data.put("video_id",videoId);
        data.put("like_id",likeAction);
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        mainActivityViewModel.likeAction(data,galleryAndNewsItemsActions,null,adapterPosition);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a fresh player on each call, because onPause releases and nulls the old one. Media is
     * read through the application's CacheDataSourceFactory, and REPEAT_MODE_ONE loops the single
     * clip.
     */
    private void startVideoStream() {

        videoPlayer = new SimpleExoPlayer.Builder(context).build();

        binding.playerView.requestFocus();
        binding.playerView.setPlayer(videoPlayer);
        // A transparent shutter shows whatever lies behind the player view, instead of a black
        // frame, until video renders.
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);

        cacheDataSource = MyApplication.getInstance().getCacheDataSource();

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(video.getVideo_url()));

        // Create a media source
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSource).createMediaSource(mediaItem);

        videoPlayer.setMediaSource(videoSource);
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        videoPlayer.prepare();
        videoPlayer.setPlayWhenReady(true);

        videoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The thumbnail stays visible until the player reaches STATE_READY and can show
                // frames.
                if (state == Player.STATE_READY) {
                    // remove thumbnail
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
     * The Video is turned into JSON so it travels in the argument Bundle; onCreate parses it back
     * into a separate object.
     */
    public static VideoFragment newInstance(Video video, UserGalleryVideoInterface userGalleryInterface,GalleryActionsInterface tikTokInterface, int tikTokPosition,boolean fromUsrProfile){
        Gson gson = new Gson();
        // Build bundle
        Bundle args = new Bundle();
        args.putString("video",gson.toJson(video));
        // Return new instance and bundle
        VideoFragment fragment = new VideoFragment(userGalleryInterface,tikTokInterface,tikTokPosition,fromUsrProfile);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Releasing the player and setting it to null makes the next onResume build a new one. The
     * thumbnail is shown again to cover the empty player view.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null){
            binding.playerView.setPlayer(null);
            playWhenReady = videoPlayer.getPlayWhenReady();
            playbackPosition = videoPlayer.getCurrentPosition();
            currentWindow = videoPlayer.getCurrentWindowIndex();
            videoPlayer.release();
            videoPlayer = null;
            binding.ivThumbnail.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Registers this fragment with MainActivity only when it was built with a user gallery
     * interface. A new player starts only while playVideo is true, the fragment is added and
     * visible, and no player exists; an existing player is just set to play.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (videoGalleryInterface != null && userGalleryVideoInterface != null)
            ((MainActivity) getActivity()).setVideoInterface(videoGalleryInterface);

        if (context != null) {
            Util.collectUserStats(context, "501");
        }

        if (playVideo){
            if (videoPlayer == null){
                if (isAdded() && isVisible()){
                    startVideoStream();
                }
            }else{
                videoPlayer.setPlayWhenReady(true);
            }
        }
    }

    /**
     * When the fragment is no longer added it cannot start a player, so it asks the user gallery,
     * if there is one, to reload.
     */
    @Override
    public void resumeVideoPlayback() {
        playVideo = true;
        if (isAdded()){
            onResume();
        }else {
            if (userGalleryVideoInterface != null){
                userGalleryVideoInterface.reloadVideoGallery();
            }
        }
    }

    /**
     * Clearing playVideo first keeps a later onResume from starting the player again.
     */
    @Override
    public void pauseVideoPlayback() {
        playVideo = false;
        onPause();
    }

    /* REACTIONS LIKE */
    @Override
    public void onLikeSent(String countLikes, String userLiked, int position) {

        /* likes and user liked on tiktok video */
        video.setUser_liked(userLiked);
        // Stores the server's values, so later taps and onLikeFailure use them, and redraws the
        // count and heart.
        video.setCountLikes(countLikes);
        previewReactions(userLiked,countLikes);
        // With a profile position set, that position replaces the received one. Otherwise the
        // received position, 0 from adapterPosition, goes to tikTokGalleryInterface when it is
        // present.
        if (tikTokProfilePosition >= 0 ){
            if (tikTokGalleryInterface != null){
                tikTokGalleryInterface.onLikeSent(countLikes,userLiked,tikTokProfilePosition);
            }else {
                userGalleryVideoInterface.onVideoLikeSent(countLikes, userLiked, tikTokProfilePosition);
            }
        }else{
            if (tikTokGalleryInterface != null){
                tikTokGalleryInterface.onLikeSent(countLikes,userLiked,position);
            }else {
                userGalleryVideoInterface.onVideoLikeSent(countLikes, userLiked, tikTokProfilePosition);
            }
        }

    }

    /**
     * Redraws from the stored values, which the tap did not change. This puts back the count from
     * before the tap and, after a failed unlike, the heart.
     */
    @Override
    public void onLikeFailure() {
        previewReactions(video.getUser_liked(),video.getCountLikes());
        Util.makeNotification(GFMinimalNotificationStyle.ERROR,context,AppUtil.getTerm(Constants.basicErrorTxt),((MainActivity)getActivity()).getRlNotification(),2000,500);

    }

    /**
     * Casts the stored context to MainActivity to show the daily reward, so the fragment must be
     * hosted there.
     */
    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null){
            if (context != null){
                ((MainActivity)context).showDailyReward(userInfo); // receive daily reward in animation view
            }
        }
    }

    /**
     * Callbacks the interfaces require; this screen takes no action for them.
     */
    @Override
    public void onCoinAnimate() {
    }

    @Override
    public void onNextButtonClick(String videoId, int position, String date) {
    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {
    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {
    }

    @Override
    public void onDownloadComplete(String retMessage, ArrayList<GalleryDetail> galleryImagesList) {
    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> galleryImagesList, String lastRowRetrieved) {
    }

    /* Comments */
    @Override
    public void onCommentSent(String countComments, String newCommentID, int position) {
        /* count comments */
        video.setCount_comments(Integer.parseInt(countComments));
        // The count is stored as an int, so countComments must be numeric, and shown in the
        // formatted form. The user gallery, if present, gets the new count with the profile
        // position.
        binding.tvCountComments.setText(Util.formaCounts(countComments));
        if (userGalleryVideoInterface != null){
            userGalleryVideoInterface.onVideoCommentSent(countComments,tikTokProfilePosition);
        }
    }

    /**
     * Shown in MainActivity's notification area with the same style and timing as the other errors
     * in this fragment.
     */
    @Override
    public void onEmptyCommentSend() {
        /* Empty commentText red notification error */
        Util.makeNotification(GFMinimalNotificationStyle.ERROR,context,AppUtil.getTerm("comment_empty_value"),((MainActivity)getActivity()).getRlNotification(),2000,500);
    }

    @Override
    public void onCommentPostFailed(String errorMessage) {
    }

    @Override
    public void onCommentButtonClick(String comment, int position, String commentDate, String userChain) {
    }

    @Override
    public void onLikeAction(String likeAction, String likeId, int position) {
    }

    @Override
    public void onLikeButtonClick(String itemId, String galleryType, String userChain, int adapterPos) {
    }
    @Override
    public void onItemShare(String likeAction, String likeId) {
    }
    /**
     * Does the same as resumeVideoPlayback, except that it calls reloadVideoGallery without first
     * checking that userGalleryVideoInterface is set.
     */
    @Override
    public void onResumeVideo() {
            /* Resume the video player */
            playVideo = true;
            if (isAdded()){
                onResume();
            }else{
                userGalleryVideoInterface.reloadVideoGallery();
            }
    }

}
