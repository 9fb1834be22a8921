/*
 * Shows one picture full-width with its owner, description, like and comment counts and an
 * embedded comment list, and sends like and comment results back to the screen that opened it.
 * onCreateView reads the picture from JSON arguments, draws it with displayData, wires taps in
 * clickListeners and attaches a CommentsFragment whose next pages load when the scroll view
 * reaches its bottom. The fragment is its own GalleryActionsInterface: like and comment results
 * arrive in onLikeSent and onCommentSent, update the shared pictureObj, redraw, and are forwarded
 * to usersGalleryActionsInterface. It must be created through newInstance or the callback
 * constructor; an instance built through the no-arg constructor closes itself on attach.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.MediaInfo;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.network.userAdd.NewsIds;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentImagePreviewDialogBinding;
import com.dravitro.cfpachuca.databinding.UserInfoLayoutBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionLayoutBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.comments.CommentsFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.GalleryAndNewsUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

import java.util.ArrayList;
import java.util.HashMap;

public class ImagePreviewDialogFragment extends DialogFragment implements GalleryActionsInterface {
    private FragmentImagePreviewDialogBinding binding;
    private Context ctx;
    /**
     * The picture on screen. It is filled from picJson or built from homePicJson, changed by the
     * like and comment callbacks, and read on every redraw.
     */
    private Picture pictureObj;
    private MediaInfo homePictureObj;
    private HomeNews news;
    private int newsLikes = 0;
    /**
     * Copied from the arguments in onCreateView. showComments scrolls to the comments on open,
     * adapterPosition is passed back to the caller, and a galleryId of "3" hides the owner rows.
     */
    private boolean showComments = false;
    private ArrayList<NewsIds> newsIdsArrayList = new ArrayList<>();
    private int adapterPosition;
    private String galleryId;

    /**
     * Always this fragment, set in onCreateView. It is handed to CommentsFragment, UserInteraction
     * and the view model so their events come back to this class.
     */
    private GalleryActionsInterface galleryActionsInterface;
    private boolean fullScreen = false;

    /**
     * The opener's callback, or null. It only receives the forwarded onLikeSent and onCommentSent
     * calls.
     */
    private GalleryActionsInterface usersGalleryActionsInterface;
    private UserInfoLayoutBinding headerBinding;

    private UserInteractionLayoutBinding interactionBinding;
    /**
     * Set by a first tap on the picture and cleared 500 ms later. A second tap while it is set
     * counts as a double tap.
     */
    private boolean isDoubleClicked = false;
    /**
     * Stays true only when the no-arg constructor is used.
     */
    private boolean close = true;

    public ImagePreviewDialogFragment() {
    }

    /**
     * Clearing close lets onAttach keep this instance instead of dismissing it.
     */
    public ImagePreviewDialogFragment(GalleryActionsInterface galleryActionsInterface) {
        close = false;
        this.usersGalleryActionsInterface = galleryActionsInterface;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment recreated through the no-arg constructor has no callback and is closed
        if (close) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentImagePreviewDialogBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        interactionBinding = binding.userInteraction;
        headerBinding = binding.header;
        ctx = getContext();
        galleryActionsInterface = this;
        binding.userInteraction.llViews.setVisibility(View.GONE);

        if (getArguments() != null) {
            // fullScreen arrives as a string, and only the value "1" hides the header and sets the
            // flag.
            if (getArguments().getString("fullScreen") != null) {
                if (getArguments().getString("fullScreen").equals("1")) {
                    binding.header.getRoot().setVisibility(View.GONE);
                    fullScreen = true;
                }
            }
            Gson gson = new Gson();
            // Gson returns null for a null JSON string, so a missing key leaves the field null.
            // When homePicJson is present, the Picture built from it replaces whatever picJson
            // gave.
            pictureObj = gson.fromJson(getArguments().getString("picJson"), Picture.class);
            homePictureObj = gson.fromJson(getArguments().getString("homePicJson"), MediaInfo.class);
            if (homePictureObj != null) {
                pictureObj = new Picture();
                pictureObj.setId(homePictureObj.getMediaId());
                pictureObj.setUrl(homePictureObj.getPicUrl());
                pictureObj.setTs(homePictureObj.getTs());
                pictureObj.setCountComments(homePictureObj.getCountComments());
                pictureObj.setCountLikes(homePictureObj.getCountLikes());
                pictureObj.setUserLiked(homePictureObj.getUserLiked());
                pictureObj.setDescription(homePictureObj.getDesc());
                pictureObj.setCountLikes(homePictureObj.getCountLikes());
                pictureObj.setAvatarUrl(homePictureObj.getAvatarUrl());
                pictureObj.setAvatarTs(homePictureObj.getAvatarTs());
                pictureObj.setUserNick(homePictureObj.getUserNick());
                pictureObj.setDateTime(homePictureObj.getDateTime());
                pictureObj.setUserId(homePictureObj.getUserId());
            }
            // getBoolean and getInt return false and 0 when the key is absent.
            showComments = getArguments().getBoolean("showComments");
            adapterPosition = getArguments().getInt("adapterPosition");
            galleryId = getArguments().getString("galleryId");
        }

        if (pictureObj != null)
            displayData();

        // displayData has already called clickListeners. Each setOnClickListener replaces the
        // earlier listener, so calling it twice leaves one listener per view.
        clickListeners();

        // Requires pictureObj, because its id selects the comments. Passing this fragment as the
        // callback routes comment events back to the interface methods below.
        CommentsFragment fragment = CommentsFragment.newInstance(galleryActionsInterface, null);
        Bundle bundle = new Bundle();
        bundle.putString("pictureId", pictureObj.getId());
        bundle.putString("dateTime", "");
        fragment.setArguments(bundle);

        // The child fragment manager ties the comment list to this dialog's lifecycle, and replace
        // keeps a single list in flComments.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flComments, fragment);
        fragmentTransaction.commit();

        ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The bottom is reached when the content's bottom equals the visible height plus
                // the scroll offset. For example, content bottom 2000 = height 800 + scrollY 1200
                // loads the next page of comments.
                if (binding.svRoot.getChildAt(0).getBottom()
                        == (binding.svRoot.getHeight() + binding.svRoot.getScrollY())) {
                    //scroll view is at bottom
                    fragment.fetchMoreComments();
                }
            }
        };
        binding.svRoot.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ctx is only set in onCreateView, so no stats are sent before a view exists.
        if (ctx != null)
            Util.collectUserStats(ctx, "403");
    }

    private void clickListeners() {
        // Passes the current id, liked flag and like count to UserInteraction. Because
        // clickListeners runs again after each redraw, these values follow the latest like result.
        UserInteraction.reactionsFunctionalitySV(pictureObj.getId(), pictureObj.getUserLiked(), ctx, interactionBinding, binding.svRoot, null, galleryActionsInterface, null, adapterPosition, binding.flyingCoin, pictureObj.getCountLikes());

        interactionBinding.llComments.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // Scrolls the outer scroll view until the top of the comment list reaches the top of
            // the viewport.
            binding.svRoot.smoothScrollTo(0, binding.flComments.getTop());
        });

        headerBinding.vAvatar.setOnClickListener(v -> {
            // The cast requires the host activity to be MainActivity.
            Util.handleMultipleClicks(v);
            ((MainActivity) getActivity()).userProfileClick();
        });
        headerBinding.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            this.dismiss();
        });
        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });

        // The no-arg Handler uses the looper of the calling thread, so the reset runs on the UI
        // thread that set the listeners.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                isDoubleClicked = false;
            }
        };

        binding.ivGalleryPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap at 0 ms sets the flag and schedules a reset at 500 ms. A tap at 300 ms finds
                // the flag set, presses the like button and cancels the reset. A tap at 700 ms
                // would start a new pair instead.
                if (isDoubleClicked) {
                    //double taps are happened
                    isDoubleClicked = false;
                    binding.userInteraction.llLikes.callOnClick();
                    handler.removeCallbacks(r);
                } else {
                    isDoubleClicked = true;
                    handler.postDelayed(r, 500);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists only once the dialog is shown, so the animation style is set here
            // rather than in onCreate.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, and onCreate runs before that
        // point.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (showComments) {
            Handler handler = new Handler();
            // Delayed by one second so the scroll runs after layout has given flComments its
            // position. Before layout, getTop returns 0.
            handler.postDelayed(() -> binding.svRoot.smoothScrollTo(0, binding.flComments.getTop()), 1000);
        }
    }

    private void displayData() {
        // galleryId must be non-null. A value of "3" hides both the avatar and the user rows.
        if (galleryId.equals("3")) {
            binding.llAvatar.setVisibility(View.GONE);
            binding.llUser.setVisibility(View.GONE);
        } else {
            binding.llAvatar.setVisibility(View.VISIBLE);
            // An empty nickname hides only the user row, and the avatar stays visible.
            if (pictureObj.getUserNick().equals("")) {
                binding.llUser.setVisibility(View.GONE);
            } else {
                binding.llUser.setVisibility(View.VISIBLE);
                binding.tvNickname.setText(pictureObj.getUserNick());
            }


        }
        // An empty URL shows the bundled placeholder and skips the network load.
        if (pictureObj.getUrl().equals("")) {
            binding.ivGalleryPicture.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.gallery_placeholder));
        } else {
            // The timestamp goes into both the URL and the cache key. With ts 17 the request ends
            // in "?ts=17" with key 17. A later ts of 18 misses the disk cache and refetches, while
            // an unchanged ts reuses the cached image.
            Glide.with(ctx)
                    .load(pictureObj.getUrl() + "?ts=" + pictureObj.getTs())
                    .placeholder(R.drawable.gallery_placeholder)
                    .signature(new ObjectKey(pictureObj.getTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivGalleryPicture);
            // The report action is attached only when the picture belongs to a different user than
            // the stored one, and only while the activity is alive.
            if (getActivity() != null && !getActivity().isFinishing() && !pictureObj.getUserId().equals(Settings.getUserR(ctx)))
                AppUtil.openReportDialog(binding.ivGalleryPicture, getParentFragmentManager(), AppConstants.stImageVideo, pictureObj.getId(), pictureObj.getUserId(), pictureObj.getUserNick());

        }
        if (pictureObj.getAvatarUrl().equals("")) {
            Glide.with(ctx)
                    .load(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder)
                    .centerCrop()
                    .override(150, 150)
                    .into(binding.ivAvatar);
        } else {
            Glide.with(ctx)
                    .load(pictureObj.getAvatarUrl() + "?ts=" + pictureObj.getAvatarTs())
                    .error(R.drawable.avatar_placeholder)
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .apply(new RequestOptions().placeholder(R.drawable.avatar_placeholder).circleCrop()).circleCrop()
                    .signature(new ObjectKey(pictureObj.getTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(150, 150)
                    .into(binding.ivAvatar);
        }

        // Fills the like, comment and view counts and the date from pictureObj. This runs on every
        // displayData call, so the view follows each callback.
        UserInteraction.previewReactions(pictureObj.getCountLikes(), pictureObj.getUserLiked(), pictureObj.getCountComments(), pictureObj.getCountViews(), pictureObj.getDateTime(), ctx, interactionBinding);

        binding.llUser.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            AppUtil.showSelectedUserProfile(pictureObj.getUserId(), getParentFragmentManager());
        });
        if (pictureObj.getDescription().equals(""))
            binding.tvDescription.setVisibility(View.GONE);
        else {
            binding.tvDescription.setVisibility(View.VISIBLE);
            // getChildFragmentManager throws when the fragment is not attached, so hashtag
            // coloring is skipped in that case.
            if (isAdded())
                GalleryAndNewsUtil.colorHashTags(pictureObj.getDescription(), binding.tvDescription, ctx, getChildFragmentManager());
        }
        // Converts the stored UTC timestamp in "yyyy-MM-dd HH:mm:ss" form to a local
        // day-month-year label.
        String date = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", pictureObj.getDateTime());
        binding.userInteraction.tvDate.setText(date);

        interactionBinding.tvCommentsCount.setText(Util.formaCounts(pictureObj.getCountComments()));
        clickListeners();
    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictureDetailsList, String galleryId) {

    }

    @Override
    public void onNextButtonClick(String isNextPrev, int position, String pictureId) {

    }

    @Override
    public void onLikeButtonClick(String isLike, String gPictureId, String isFirstTime, int position) {

    }

    @Override
    public void onLikeSent(String newsLikes, String userLiked, int itemPosition) {
        // Stores the server's like state before redrawing, so displayData and the rebound
        // listeners use the new count.
        pictureObj.setUserLiked(userLiked);
        pictureObj.setCountLikes(newsLikes);
        displayData();
        // The item position received from the like request is passed back unchanged.
        if(usersGalleryActionsInterface!=null)
            usersGalleryActionsInterface.onLikeSent(newsLikes,userLiked, itemPosition);

    }

    @Override
    public void onEmptyCommentSend() {
        // The message text comes from AppUtil.getTerm and is shown in rlNotification.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, ctx, AppUtil.getTerm("comment_empty_value"), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onCommentPostFailed(String message) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, ctx, AppUtil.getTerm(message), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onLikeFailure() {
        // Redraws from pictureObj, which only onLikeSent updates, so the view returns to the last
        // confirmed like state.
        displayData();
    }

    @Override
    public void onCommentButtonClick(String pictureId, int position, String commentText, String userId) {

    }

    @Override
    public void onDownloadComplete(String galleryId, ArrayList<GalleryDetail> galleryDetails) {

    }

    @Override
    public void onCommentSent(String countComments, String category_id, int adapterPosition) {
        pictureObj.setCountComments(countComments);
        interactionBinding.tvCommentsCount.setText(Util.formaCounts(countComments));
        // Forwards this dialog's own picture id and adapterPosition, not the category_id and
        // position it received.
        if(usersGalleryActionsInterface!=null)
            usersGalleryActionsInterface.onCommentSent(countComments, pictureObj.getId(), this.adapterPosition);

        // After the first comment on a picture, the view scrolls down to the comment list.
        if (countComments.equals("1")) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                binding.svRoot.smoothScrollTo(0, binding.flComments.getTop());
            }, 500);
        }
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null) {
            // The reward is shown only when the user info is present and the fragment is still
            // attached to an activity.
            if (getActivity() != null)
                ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onItemShare(String path, String itemId) {

    }

    @Override
    public void onLikeAction(String likeId, String galleryItemId, int position) {
        // Builds the like request from the stored user id, the picture id and the like id.
        HashMap<String, String> hmLikeAction = new HashMap<>();
        hmLikeAction.put("key", "YOUR_API_KEY");
        hmLikeAction.put("app_id", "YOUR_APP_ID");
        hmLikeAction.put("action", "4");
        hmLikeAction.put("user_id", Settings.getUserR(ctx));
        hmLikeAction.put("gallery_picture_id", galleryItemId);
        hmLikeAction.put("like_id", likeId);
        // ViewModelProvider(this) scopes the view model to this fragment, so repeated likes reuse
        // one instance. Its result is routed through galleryActionsInterface, which is this
        // fragment.
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        mainActivityViewModel.likeAction(hmLikeAction, galleryActionsInterface, null, position);

    }

    @Override
    public void onCoinAnimate() {
        // The start position is the int[] stored in MyApplication under Constants.avatarLocation,
        // and the view passed is the comment placeholder.
        Util.startCoinPointAnimation(binding.flyingCoin, (int[]) MyApplication.getInstance().get(Constants.avatarLocation), binding.vCommentPlaceholder);
    }

    @Override
    public void onResumeVideo() {

    }

    /**
     * Uses the callback constructor, so close is false and the instance survives onAttach. The
     * empty arguments bundle is expected to be filled by the caller before the view is created.
     */
    public static ImagePreviewDialogFragment newInstance(GalleryActionsInterface galleryActionsInterface) {
        Bundle args = new Bundle();
        ImagePreviewDialogFragment fragment = new ImagePreviewDialogFragment(galleryActionsInterface);

        fragment.setArguments(args);
        return fragment;
    }

    private void updateUserInfo() {
    }
}
