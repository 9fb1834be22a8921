/*
 * Shows one video story page inside a ViewPager2: a looping ExoPlayer video covered by a thumbnail
 * until playback is ready, reaction and count views filled from a HomeNews item read as JSON from
 * the arguments, and, unless the news type is "7", a bottom sheet holding a paged comments list
 * and a comment box. onCreateView does the setup, and it must assign the view model, callbacks and
 * comment list before the first comment download and read request go out. The player is built on
 * resume and released on pause, and its position is carried across in fields. Network results come
 * back through the implemented callback interfaces, while the first comment page is read from the
 * application-wide map. Paging keeps a NEXT-type placeholder as the last list entry while the
 * server token morePages is "1".
 */
package com.dravitro.cfpachuca.fragments;

import static com.qualania.notifications.GFMinimalNotificationStyle.ERROR;
import static com.qualania.util.Util.formaCounts;
import static com.qualania.util.Util.makeNotification;
import static com.google.android.exoplayer2.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
import static com.dravitro.cfpachuca.settings.AppConstants.stNews;
import static com.dravitro.cfpachuca.settings.AppConstants.video_scroll_for_back;
import static com.dravitro.cfpachuca.settings.AppUtil.checkIfUserIsConfAndLoggedIn;
import static com.dravitro.cfpachuca.settings.AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup;
import static com.dravitro.cfpachuca.settings.AppUtil.getTerm;
import static com.dravitro.cfpachuca.settings.GalleryAndNewsUtil.colorHashTags;
import static com.dravitro.cfpachuca.settings.UserInteraction.previewReactions;
import static com.dravitro.cfpachuca.settings.UserInteraction.reactionsFunctionalitySV;
import static com.dravitro.cfpachuca.settings.UserInteraction.setNewsLikeIds;
import static com.dravitro.cfpachuca.settings.UserInteraction.setNewsUserLiked;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.commentuserimage.OnPostComment;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.postcomments.NewsId;
import com.qualania.network.onrequest.userimagecomments.DownloadUserImageCommentsInterface;
import com.qualania.util.Constants;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.loginmodule.network.userAdd.NewsIds;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.comments.CommentsAdapter;
import com.dravitro.cfpachuca.adapters.comments.EmoticonsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentVideoStoriesBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionLayoutBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.CacheDataSourceFactory;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoStoriesFragment extends Fragment implements GalleryActionsInterface, DownloadUserImageCommentsInterface, OnPostComment, NewsActionsInterface {
    /**
     * Root view returned by onCreateView; its context is the one the fragment keeps in context.
     */
    private View view;
    /**
     * Exists only between initializePlayer and releasePlayer and is null otherwise, which is what
     * onResume checks.
     */
    private SimpleExoPlayer simpleExoPlayer;
    private CacheDataSourceFactory cacheDataSource;
    private Context context;
    private FragmentVideoStoriesBinding binding;
    private UserInteractionLayoutBinding interactionBinding;
    private HomeNews homeNews;


    private BottomSheetBehavior sheetBehavior;

    /**
     * Saved by releasePlayer and fed back by initializePlayer, so a rebuilt player resumes at the
     * same window and position and in the same play or pause state.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    private float oldOffset = 0;
    private ViewPager2 viewPager2;

    private String pictureId = "", newsId = "";
    /**
     * An empty datetime goes with the first comment request; later pages send the datetime of the
     * last loaded comment instead.
     */
    private String commentDateTime = "";

    /**
     * Index handed to CommentsAdapter.updateComments; fetchMoreComments points it at the
     * placeholder slot at the end of the list.
     */
    private int adapterPosition = 0;
    /**
     * Number of comments in the most recently downloaded extra page, not the total for the item.
     */
    private int commentCount = 0;
    /**
     * Paging token from the server: "1" means another page exists, and fetchMoreComments only
     * requests a page when the token parses to a number above zero.
     */
    private String morePages = "0";
    /**
     * Set when a page request goes out and cleared when it completes, so repeated bottom-of-list
     * scroll events don't send overlapping requests.
     */
    private boolean loadingComments = false;

    private CommentsAdapter commentsAdapter;
    private ArrayList<Comment> commentsList;

    /**
     * Both are set to this fragment in onCreateView and are what the view model and the adapter
     * call back on.
     */
    private DownloadUserImageCommentsInterface downloadUserImageComments;
    private MainActivityViewModel networkViewModel;
    private OnPostComment onPostComment;

    /**
     * Request parameters shared by comment downloads and comment posting; posting replaces the
     * whole map, which is why onMoreCommentsDownload sets the action back to "4" before reusing
     * it.
     */
    private HashMap<String, String> dataForNewsComments;


    /**
     * The sheet callbacks use viewPager2 without a null check, so the host has to set it before
     * the sheet can change state.
     */
    public void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated layout from being attached to container; the fragment
        // manager attaches the returned view.
        binding = FragmentVideoStoriesBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        interactionBinding = binding.userInteraction;


        context = view.getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The story arrives as JSON under "object"; everything below reads homeNews, so the
            // fragment needs that argument.
            homeNews = new Gson().fromJson(bundle.getString("object"), HomeNews.class);
        }

        binding.thumbnail.setVisibility(View.VISIBLE);
        // Shows the first picture until the video is ready; the change time appended to the URL
        // and used as the Glide signature makes a changed picture miss the cache instead of
        // showing a stale copy.
        Glide.with(context).load(homeNews.getHomePictures().getPictures().get(0).getPicURL() + "?=" + homeNews.getHomePictures().getPictures().get(0).getPicChangeTime())
                .signature(new ObjectKey(homeNews.getHomePictures().getPictures().get(0).getPicChangeTime()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .into(binding.thumbnail);

        // The report dialog is wired to the video surface only while the activity is alive and the
        // player view has a surface view.
        if(getActivity() != null && !getActivity().isFinishing() && binding.playerView.getVideoSurfaceView() != null) {
            AppUtil.openReportDialog(binding.playerView.getVideoSurfaceView(), getParentFragmentManager(), stNews, homeNews.getNewsID(), "", "");
        }

        binding.tvCommentsTitle.setText(AppUtil.getTerm("comment_header"));
        binding.etUserPictureComment.setHint(AppUtil.getTerm("comment_placeholder"));
        binding.btnPostComment.setText(AppUtil.getTerm("comment_send"));

        addEmoticons();


        // The avatar isn't cached on disk, so it is fetched again on each load; the placeholder
        // covers both loading and failure.
        Glide.with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(150, 150)
                .into(binding.ivUserAvatar);

        binding.rvUserImageComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once the list has come to rest at its bottom
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fetchMoreComments();
                }

            }
        });

        // Type "7" gets no comments sheet; that same type gets player controls in
        // initializePlayer.
        if (!homeNews.getNewsType().equals("7")) {
            prepareSheet();
        } else {
            binding.bottomSheet.setVisibility(View.GONE);
        }


        // These must be set before prepareDataForNetworkCall and prepareTexts below, which send
        // requests through networkViewModel and hand over the callbacks, and commentsList must
        // exist before a download result arrives.
        networkViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        downloadUserImageComments = this;
        onPostComment = this;

        commentsList = new ArrayList<>();


        clickListener();
        prepareDataForNetworkCall();

        prepareTexts();

        return view;
    }

    private void addEmoticons() {

        // Builds one string per code point from 0x1F601 to 0x1F64F inclusive, 79 entries;
        // Character.toChars returns a surrogate pair for each, since they lie above 0xFFFF.
        List<String> emotions = new ArrayList<>();
        for (int i = 0x1F601; i <= 0x1F64F; i++)
            emotions.add(new String(Character.toChars(i)));

        // The adapter gets the comment box so a chosen emoji can be put into it.
        EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter(emotions, context, binding.etUserPictureComment);

        binding.rvEmoticons.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvEmoticons.setAdapter(emoticonsAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Measured heights are still 0 right after creation; waiting 100 ms on the main thread
        // gives layout a pass before createRecyclerViewHeight reads them.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                createRecyclerViewHeight();
            }
        }, 100);
    }

    private void createRecyclerViewHeight() {

        // The delayed call can run after the fragment has been detached, and isAdded skips it
        // then.
        if(isAdded()) {

            int bottomViewHeight = binding.bottomView.getMeasuredHeight();
            int bottomSheetVisibleHeight = binding.visibleBottomSheet.getMeasuredHeight();

            int navigationBarHeight = 0;
            // getIdentifier returns 0 when the platform has no such dimen, which leaves the
            // navigation bar height at 0.
            int resourceId = this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rvUserImageComments.getLayoutParams();
            // Example: a stored screen height of 2000 px, a bottom view of 150, a visible sheet
            // part of 200 and a navigation bar of 126 give 2000 - 150 - 200 + 126 = 1776 px for
            // the comments list.
            params.height = (int) MyApplication.getInstance().get(Constants.screenHeight) - bottomViewHeight - bottomSheetVisibleHeight + navigationBarHeight;

            binding.rvUserImageComments.setLayoutParams(params);
        }
    }

    /**
     * Takes the _100dp resource, which getDimension already returns in pixels, and converts that
     * number again as dp, so a 100dp value at density 2 becomes 200 and then 400.
     */
    public int dpToPx(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._100dp),
                context.getResources().getDisplayMetrics());
    }

    private void prepareTexts() {
        // An empty description hides the text view; otherwise colorHashTags fills it, but only
        // while the activity is alive, since it needs the fragment manager.
        if (homeNews.getNewsDescription().equals("")) {
            binding.tvDescription.setVisibility(View.GONE);
        } else {
            binding.tvDescription.setVisibility(View.VISIBLE);
            if (getActivity() != null && !getActivity().isFinishing()) {
                colorHashTags(homeNews.getNewsDescription(), binding.tvDescription, context, getParentFragmentManager());
            }
        }

        // prepareTexts runs again after each like result, so every count here is redrawn from the
        // current homeNews.
        interactionBinding.tvCommentsCount.setText(formaCounts(homeNews.getNewsComments()));

        setNewsUserLiked(homeNews);

        previewReactions(homeNews.getNewsLikes(), homeNews.getUserLiked(), homeNews.getNewsComments(), homeNews.getNewsViews(), homeNews.getNewsDate() + " " + homeNews.getNewsTime(), context, interactionBinding);
        // context is cast to MainActivity here, so the fragment's view has to come from that
        // activity; adapterPosition is passed as the item position.
        reactionsFunctionalitySV(homeNews.getNewsID(), homeNews.getUserLiked(), context, interactionBinding, null, null, VideoStoriesFragment.this, null, adapterPosition, ((MainActivity) context).getFlyingCoin(), homeNews.getNewsLikes());


        // The read request goes out each time prepareTexts runs while the user is logged in,
        // including after like results, and onNewsReadSuccess writes back the new view count.
        if(checkIfUserIsConfAndLoggedInWithoutPopup()) {
            HashMap<String, String> data = new HashMap<>();
            data.put("key", "YOUR_API_KEY");
            data.put("app_id", "YOUR_APP_ID");
            data.put("user_id", Settings.getUserR(context));
            data.put("news_id", homeNews.getNewsID());
            data.put("action", "3");
            networkViewModel.readNews(data, VideoStoriesFragment.this, context);
        }
    }

    private void prepareDataForNetworkCall() {
        // No request is sent when the item has no id, and the comments list then stays empty.
        newsId = homeNews.getNewsID();
        if (newsId != null && !newsId.equals("")) {
            dataForNewsComments = new HashMap<>();
            dataForNewsComments.put("key", "YOUR_API_KEY");
            dataForNewsComments.put("app_id", "YOUR_APP_ID");
            dataForNewsComments.put("user_id", Settings.getUserR(context));
            dataForNewsComments.put("news_id", newsId);
            dataForNewsComments.put("action", "4");

            downloadComments(dataForNewsComments, commentDateTime);
        }
    }

    private void downloadComments(HashMap<String, String> data, String dateTime) {
        // put overwrites the datetime entry, so the shared map carries the cursor of the latest
        // request.
        data.put("datetime", dateTime);
        if (data != null) {
            networkViewModel.downloadGalleryNewsComments(data, downloadUserImageComments, dateTime, context);
        }
    }

    private void getComments(String morePages) {
        // The downloaded page is handed over through the application-wide map under
        // "commentsList", not through the callback. The result may be null, in which case the
        // current list is kept and createAdapter is still called with it.
        ArrayList<Comment> downloaded = (ArrayList<Comment>) MyApplication.getInstance().get("commentsList");
        if (downloaded != null && downloaded.size() > 0) {
            addComments(downloaded, morePages);
        }

        // createAdapter needs a live activity for the fragment manager; a result that arrives
        // after detachment only updates the list.
        if (getActivity() != null) {
            createAdapter(commentsList, commentCount, morePages);
        }
    }

    /**
     * Only the first call builds the adapter and sets up the list; later calls ask the existing
     * adapter to refresh from adapterPosition, and the list passed in then isn't used.
     */
    private void createAdapter(ArrayList<Comment> comments, int commentsCount, String morePages) {
        if (commentsAdapter == null) {
            commentsAdapter = new CommentsAdapter(comments, context, downloadUserImageComments, getParentFragmentManager());
            binding.rvUserImageComments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.rvUserImageComments.setItemAnimator(new DefaultItemAnimator());
            binding.rvUserImageComments.setAdapter(commentsAdapter);
            // Keep the parent from stealing the gesture while the comments list is being touched
            binding.rvUserImageComments.setOnTouchListener((view, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning true consumes the event, so the list's own onTouchEvent is called by
                // hand to keep scrolling working.
                view.onTouchEvent(event);
                return true;
            });

            // A bottom padding of the navigation bar height plus 50 px lets the last comment
            // scroll clear of the navigation bar.
            binding.rvUserImageComments.setPadding(0,0,0, getNavigationBarHeight(context, context.getResources().getConfiguration().orientation) + 50);


        } else {
            commentsAdapter.updateComments(adapterPosition, commentsCount, morePages);
        }
    }

    private int getNavigationBarHeight(Context c, int orientation) {
        Resources resources = c.getResources();

        String orientationType;

        // Any orientation other than portrait uses the landscape dimen.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientationType = "navigation_bar_height";
        } else {
            orientationType = "navigation_bar_height_landscape";
        }

        int resourceId = resources.getIdentifier(orientationType, "dimen", "android");
        // Yields 0 when the platform dimen isn't defined.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private void addComments(ArrayList<Comment> comments, String morePages) {
        // Replaces the list with a new one instead of appending to it; the NEXT item at the end
        // marks that more pages can be loaded.
        commentsList = new ArrayList<>();
        commentsList.addAll(comments);

        if(morePages.equals("1")) {
            Comment c = new Comment();
            c.setView_type(Comment.VIEW_TYPE.NEXT);
            commentsList.add(c);
        }
    }

    private void addLoadingView() {
        // The same NEXT placeholder that addComments adds; fetchMoreComments appends it only when
        // the list doesn't already end with one.
        Comment c = new Comment();
        c.setView_type(Comment.VIEW_TYPE.NEXT);
        commentsList.add(c);
    }

    private void clickListener() {
        binding.btnPostComment.setOnClickListener(v -> {
            // Nothing happens unless the login check passes.
            if (checkIfUserIsConfAndLoggedIn()) {
                // Empty text shows the error notice instead of posting.
                if(!binding.etUserPictureComment.getText().toString().equals("")) {

                    if (newsId != null && !newsId.equals("")) {
                        // Replaces the shared request map with the posting parameters, including
                        // the typed comment; the outcome comes back to onSuccess or
                        // onCommentPostFailed.
                        dataForNewsComments = new HashMap<>();
                        dataForNewsComments.put("key", "YOUR_API_KEY");
                        dataForNewsComments.put("app_id", "YOUR_APP_ID");
                        dataForNewsComments.put("user_id", Settings.getUserR(context));
                        dataForNewsComments.put("news_id", newsId);
                        dataForNewsComments.put("action", "1");
                        dataForNewsComments.put("comment", binding.etUserPictureComment.getText().toString());
                        networkViewModel.postComment(dataForNewsComments, onPostComment, context);
                    }

                    // The keyboard is hidden even when there is no id and nothing was posted.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.btnPostComment.getWindowToken(), 0);
                } else {
                    makeNotification(ERROR, context, getTerm("comment_empty_value"), binding.rlNotification, 2000, 500);
                }

            }

        });
    }

    private void prepareSheet() {
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);

        // Because the sheet can't be hidden, it moves only between collapsed and expanded, and
        // slideOffset stays between 0 and 1.
        sheetBehavior.setHideable(false);

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Collapsed resumes the video and lets the pager swipe again; expanded pauses it
                // and locks the pager so swipes act on the sheet; dragging locks the pager at
                // once, before the final state is known.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        simpleExoPlayer.setPlayWhenReady(true);
                        simpleExoPlayer.getPlaybackState();
                        viewPager2.setUserInputEnabled(true);
                        binding.scrollForCommentsTxt.setText(getTerm("video_scroll_for_comments"));

                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:
                        simpleExoPlayer.setPlayWhenReady(false);
                        simpleExoPlayer.getPlaybackState();
                        viewPager2.setUserInputEnabled(false);
                        binding.scrollForCommentsTxt.setText(getTerm(video_scroll_for_back));
                        break;

                    case BottomSheetBehavior.STATE_DRAGGING:
                        viewPager2.setUserInputEnabled(false);
                        break;

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // An offset of 0 to 1 rotates the arrow 0 to 180 degrees, so it points the other
                // way when the sheet is fully open.
                binding.arrow.setRotation(slideOffset * 180);

                transitionBottomSheetBackgroundColor(slideOffset);

            }


        });

        // Tapping the sheet toggles it; any state other than expanded, including dragging or
        // settling, goes to expanded.
        binding.bottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }

    private void transitionBottomSheetBackgroundColor(float slideOffset) {
        // Each pair is blended with the same slideOffset: at 0 the sheet is translucent black with
        // white text, and at 1 it is white with black text.
        int colorBottomSheetBackgroundOld = Color.parseColor("#73000000");
        int colorBottomSheetBackgroundNew = Color.parseColor("#ffffff");
        int colorBottomSheetBackground = interpolateColor(slideOffset, colorBottomSheetBackgroundOld, colorBottomSheetBackgroundNew);
        binding.bottomSheet.setBackgroundColor(colorBottomSheetBackground);


        int colorText1Old = Color.parseColor("#ffffff");
        int colorText1New = Color.parseColor("#000000");
        int colorText1 = interpolateColor(slideOffset, colorText1Old, colorText1New);
        binding.title.setTextColor(colorText1);

        int colorText2Old = Color.parseColor("#ffffff");
        int colorText2New = Color.parseColor("#000000");
        int colorText2 = interpolateColor(slideOffset, colorText2Old, colorText2New);
        binding.arrow.setColorFilter(colorText2);

        int colorText3Old = Color.parseColor("#ffffff");
        int colorText3New = Color.parseColor("#000000");
        int colorText3 = interpolateColor(slideOffset, colorText3Old, colorText3New);
        binding.scrollForCommentsTxt.setTextColor(colorText3);
    }

    @Override
    public void onResume() {
        super.onResume();


        // onPause releases and nulls the player, so every resume after a pause rebuilds it; the
        // SDK check also rebuilds it on versions below 24.
        if (com.google.android.exoplayer2.util.Util.SDK_INT < 24 || simpleExoPlayer == null) {
            initializePlayer();

            binding.title.setText(homeNews.getNewsTitle());
            binding.scrollForCommentsTxt.setText(getTerm("video_scroll_for_comments"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The player is freed whenever the page pauses, and the thumbnail is shown again so it
        // covers the empty surface until the next STATE_READY.
        releasePlayer();
        if(binding != null) {
            binding.thumbnail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void releasePlayer() {
        if (simpleExoPlayer != null) {
            // The view is detached and the state read before release, so initializePlayer can seek
            // back to it.
            binding.playerView.setPlayer(null);
            playWhenReady = simpleExoPlayer.getPlayWhenReady();
            playbackPosition = simpleExoPlayer.getCurrentPosition();
            currentWindow = simpleExoPlayer.getCurrentWindowIndex();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    private void initializePlayer() {
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();

        binding.playerView.setPlayer(simpleExoPlayer);

        // Type "7" shows the player controls with resize mode 0; other types hide them and use
        // mode 4, and those are the pages that carry the comments sheet.
        if (homeNews.getNewsType().equals("7")) {
            binding.playerView.setUseController(true);
            binding.playerView.setResizeMode(0);
        } else {
            binding.playerView.setUseController(false);
            binding.playerView.setResizeMode(4);
        }

        // The application's shared cache data source factory feeds the progressive source, so
        // downloaded video data can be reused.
        cacheDataSource = MyApplication.getInstance().getCacheDataSource();

        // The media comes from getNewsYoutubeURL and is played as a progressive stream.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(homeNews.getNewsYoutubeURL()));


        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSource)
                .createMediaSource(mediaItem);

        simpleExoPlayer.setMediaSource(mediaSource);
        simpleExoPlayer.setPlayWhenReady(playWhenReady);
        // The clip repeats, and seekTo restores the saved window and position before prepare.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        simpleExoPlayer.setVideoScalingMode(VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        simpleExoPlayer.seekTo(currentWindow, playbackPosition);
        simpleExoPlayer.prepare();

        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // The thumbnail stays over the video until the player first reports it is ready.
                if (state == Player.STATE_READY) {
                    binding.thumbnail.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onLikeSent(String likesCount, String liked, int position) {
        // The liked state is recorded in the app-wide "newsIds" list, then homeNews is updated and
        // prepareTexts redraws the counts from it.
        setNewsLikeIds((ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds"), liked, homeNews.getNewsID());
        homeNews.setUserLiked(liked);
        homeNews.setNewsLikes(likesCount);
        prepareTexts();
    }

    @Override
    public void onLikeFailure() {
        // Redraws the reaction views from the unchanged homeNews.
        prepareTexts();
    }

    @Override
    public void onNewsReadSuccess(String viewCounts, String newsId, int position) {
        // Also stored on homeNews so a later prepareTexts shows the same count.
        interactionBinding.tvNewsViews.setText(viewCounts);
        homeNews.setNewsViews(viewCounts);
    }


    /**
     * Empty; the fragment takes no action on this event or on the other empty callbacks below.
     */
    @Override
    public void onNextButtonClick(String datetime, int adapterPos) {

    }

    @Override
    public void onNextButtonClick(String datetime, int adapterPos, String type) {

    }

    @Override
    public void onCommentButtonClick(String newsPosition, int commentsCount, String userId, String type) {

    }

    @Override
    public void onItemShare(String title, String link) {

    }

    @Override
    public void onGalleryClick(GalleryDetail gallery) {

    }

    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture picture, UserInfo userPoints) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<com.qualania.network.onrequest.usergallerypictures.Picture> pictures, String morePages) {

    }

    @Override
    public void onLikeButtonClick(String newsId, String userLiked, String likeCount, int position) {

    }

    @Override
    public void onCommentSent(String commentsCount, String newsId, int position) {
        // onSuccess passes the news item's new number of comments first
        homeNews.setNewsComments(commentsCount);
        interactionBinding.tvCommentsCount.setText(formaCounts(commentsCount));
    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onDownloadComplete(String downloadToken, ArrayList<GalleryDetail> galleries) {

    }

    @Override
    public void onImageDeleted() {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onNewsRead(String newsID, int position) {

    }

    @Override
    public void onDeleteButtonClick(String commentId, String newsId, int position) {

    }

    @Override
    public void getMoreNews(int page, String newsType, String dateTime) {

    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> news, String morePages) {

    }

    @Override
    public void onDownloadComplete(String downloadToken) {
        // Called when the first comments download finishes; the token is kept for
        // fetchMoreComments, and getComments reads the page itself from the app map.
        morePages = downloadToken;
        getComments(downloadToken);

    }

    @Override
    public void onMoreCommentsDownload(String datetime, int adapterPosition) {
        // The position is used for the adapter update once the page arrives.
        this.adapterPosition = adapterPosition;
        if (newsId != null && !newsId.equals("")) {
            // A post leaves action "1" and the comment text in the shared map, so the action is
            // reset; the comment entry stays in the map.
            dataForNewsComments.put("action", "4");
            downloadComments(dataForNewsComments, datetime);
        }
    }

    @Override
    public void onMoreCommentsDownloadComplete(String downloadToken, ArrayList<Comment> comments) {
        // morePages and commentCount come from this page, and loadingComments is cleared even for
        // an empty page so a later scroll can retry.
        morePages = downloadToken;


        commentCount = comments.size();

        loadingComments = false;

        if (comments.size() > 0) {
            // Drops the trailing NEXT placeholder before appending and adds a fresh one only if
            // the token is "1"; for example, [c1, c2, NEXT] plus a page [c3] with token "0"
            // becomes [c1, c2, c3].
            commentsList.remove(commentsList.size() - 1);
            commentsList.addAll(comments);

            if(downloadToken.equals("1")) {
                Comment c = new Comment();
                c.setView_type(Comment.VIEW_TYPE.NEXT);
                commentsList.add(c);
            }

            if (getActivity() != null) {
                createAdapter(commentsList, commentCount, downloadToken);
            }
        }

    }

    @Override
    public void onPost(String string) {

    }

    @Override
    public void onSuccess(Comment comment, NewsId newsId, String allComments) {
        // Clears the box and puts the new comment at the top of the list.
        binding.etUserPictureComment.setText("");

        commentsList.add(0, comment);

        if (commentsAdapter == null && getActivity() != null) {
            // Count 0 and null pages are used only when no page has built the adapter yet.
            createAdapter(commentsList, 0, null);
        }
        commentsAdapter.updateComment(commentsList);

        // allComments is the item's new comment total, passed on to update the counter.
        onCommentSent(allComments, null, 0);
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // The reward dialog is shown only when a reward came back and the fragment is attached.
        if (userInfo != null && getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    @Override
    public void onCommentPostFailed(String message) {
        // Rewrites the box with its own text, so the typed comment stays in place.
        binding.etUserPictureComment.setText(binding.etUserPictureComment.getText().toString());
        makeNotification(ERROR, context, getTerm(message), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onLikeAction(String action, String newsId, int adapterPosition) {
        // action goes out as like_id, and the result comes back through this fragment's callbacks.
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("news_id", newsId);
        data.put("action", "0");
        data.put("news_type", homeNews.getNewsType());
        data.put("like_id", action);


        // ViewModelProvider with the same owner returns the same view model instance that
        // networkViewModel holds.
        new ViewModelProvider(this).get(MainActivityViewModel.class).likeAction(data, this, null, adapterPosition);
    }

    @Override
    public void onEmptyCommentSend() {
        makeNotification(ERROR, context, getTerm("comment_empty_value"), binding.rlNotification, 2000, 500);
    }

    public void fetchMoreComments() {
        // For example, morePages "1" with no request pending sends one, while "0" or "" does
        // nothing.
        if (loadingComments == false && !morePages.equals("") && Integer.parseInt(morePages) > 0) {
            loadingComments = true;

            // The placeholder is appended only if the list doesn't already end with one, and the
            // adapter is refreshed from its new index.
            if (!commentsList.get(commentsList.size() - 1).getView_type().equals(Comment.VIEW_TYPE.NEXT)) {
                adapterPosition = commentsList.size();
                addLoadingView();
                if (getActivity() != null) {
                    createAdapter(commentsList, commentCount, morePages);
                }
            }

            // Scrolls to the placeholder so the loading row stays visible while the page
            // downloads.
            adapterPosition = commentsList.size() - 1;
            binding.rvUserImageComments.smoothScrollToPosition(commentsList.size() - 1);

            // The last entry is the loading view, so the newest loaded comment sits just before it
            onMoreCommentsDownload(commentsList.get(commentsList.size() - 2).getDatetime(), commentsList.size() - 1);
        }
    }


    // Blends two ARGB colors channel by channel
    private int interpolateColor(float fraction, int colorStart, int colorEnd) {
        // Example: fraction 0.5 from 0x73000000 to 0xFFFFFFFF gives alpha 115 + 70 = 185 and each
        // color channel 0 + 127 = 127, that is 0xB97F7F7F; the int cast truncates toward zero, and
        // Color.parseColor("#ffffff") gives full alpha.
        int a1 = (colorStart >> 24) & 0xff;
        int r1 = (colorStart >> 16) & 0xff;
        int g1 = (colorStart >> 8) & 0xff;
        int b1 = colorStart & 0xff;

        int a2 = (colorEnd >> 24) & 0xff;
        int r2 = (colorEnd >> 16) & 0xff;
        int g2 = (colorEnd >> 8) & 0xff;
        int b2 = colorEnd & 0xff;

        // Each channel stays within 0 to 255 only while fraction is between 0 and 1, which the
        // non-hideable sheet's offset keeps.
        return (a1 + (int) ((a2 - a1) * fraction)) << 24 |
                (r1 + (int) ((r2 - r1) * fraction)) << 16 |
                (g1 + (int) ((g2 - g1) * fraction)) << 8 |
                (b1 + (int) ((b2 - b1) * fraction));
    }


}
