/*
 * Shows a paged feed of user videos under two tabs, trending and featured, loaded either from a
 * list cached in the application-wide store or from a remote list request. onCreateView restores
 * the chosen tab and calls reloadData, which waits 500 ms and then either builds the pager from
 * the cached list or requests a page from the server; a successful reply comes back through
 * onVideoStream. Later pages arrive through fetchMoreVideos, while pull-to-refresh and tab
 * switches go through reload. onStop saves the pager position and tab so the next view can restore
 * them. Most delayed and network callbacks check binding or the view first, because onDestroyView
 * clears binding.
 */
package com.dravitro.cfpachuca.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.transition.Fade;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoService;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoXml;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.videos.VideoPagerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentGalleryVideoBinding;
import com.dravitro.cfpachuca.fragments.comments.CommentsFragment;
import com.dravitro.cfpachuca.fragments.videos.RecordVideoFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryVideoFragment extends Fragment implements UserGalleryVideoInterface,
        GalleryActionsInterface {

    /**
     * View binding for the fragment layout; it is null between onDestroyView and the next
     * onCreateView, so code that runs late has to check it.
     */
    private FragmentGalleryVideoBinding binding;
    private UserGalleryVideoInterface userGalleryVideoInterface;
    private View view;
    private Context context;
    /**
     * Videos loaded so far, in pager order. It is passed to the adapter and to the cache, and the
     * like callbacks update its entries by index.
     */
    private ArrayList<Video> videoArrayList = new ArrayList<>();
    private String dateTime = "";
    private GalleryActionsInterface galleryActionsInterface;
    private VideoPagerAdapter videoPagerAdapter;
    /**
     * on view pager page change
     */
    private ViewPager2.OnPageChangeCallback callback;
    /**
     * Last page selected in the pager. setBlurAndReload uses it to pick the thumbnail, so it must
     * be a valid index into videoArrayList; reload and userDeletedVideo reset it to 0.
     */
    private int viewPagerPosition = 0;
    /**
     * Cleared in onStop and set again by reloadData. While it is false, a late reply still fills
     * the list and the cache but leaves the adapter untouched.
     */
    private boolean active = true;
    /**
     * Value taken from the last server reply. When it is above zero, the next request also sends
     * the page number.
     */
    private int morePages = 0;
    private Typeface mediumTypeFace, normalTypeFace;
    /**
     * Selects the tab and the request action: true asks for featured videos, false for trending
     * ones.
     */
    private boolean featuredActive = false;
    /**
     * Page counter for the request. It starts at 0, fetchMoreVideos raises it by one, and reload
     * resets it.
     */
    private int pageNumber = 0;
    private boolean close = false;

    public static GalleryVideoFragment newInstance() {
        return new GalleryVideoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGalleryVideoBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // Tab labels come from the app's term lookup rather than from string resources.
        binding.btTrending.setText(AppUtil.getTerm("tiktok_tab_trending"));
        binding.btFeatured.setText(AppUtil.getTerm("tiktok_tab_featured"));
        mediumTypeFace = Typeface.createFromAsset(context.getAssets(), Constants.mediumOswaldFont);
        normalTypeFace = Typeface.createFromAsset(context.getAssets(), Constants.regularOswaldFont);
        binding.btTrending.setIncludeFontPadding(false);
        clickListeners();
        // Restores the tab saved by onStop. When nothing has been stored yet, the trending tab
        // (false) stays selected.
        if (MyApplication.getInstance().get("galleryVideosFeaturedActive") != null) {
            featuredActive = (boolean) MyApplication.getInstance().get("galleryVideosFeaturedActive");
        }
        setTabs();
        // The progress bar stays up until a page is selected, a restored position is applied, or a
        // request fails or returns no videos.
        binding.progressBar.setVisibility(View.VISIBLE);
        reloadData();
        return view;
    }

    private void clickListeners() {
        // Each tab click disables both tabs until loading settles; setTabs or the empty-list
        // branch later re-enables only the tab that is not selected. This keeps a second reload
        // from starting while one is in progress.
        binding.btTrending.setOnClickListener(view -> {
            binding.btTrending.setClickable(false);
            binding.btTrending.setFocusable(false);
            binding.btFeatured.setClickable(false);
            binding.btFeatured.setFocusable(false);
            binding.btTrending.setTypeface(mediumTypeFace);
            binding.btTrending.setIncludeFontPadding(false);
            binding.btFeatured.setTypeface(normalTypeFace);
            binding.btFeatured.setIncludeFontPadding(false);
            featuredActive = false;
            setBlurAndReload();
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.btTrending.setTextColor(Color.parseColor("#EB741E"));
            binding.btFeatured.setTextColor(Color.parseColor("#FFFFFF"));
        });
        binding.btFeatured.setOnClickListener(view -> {
            binding.btFeatured.setClickable(false);
            binding.btFeatured.setFocusable(false);
            binding.btTrending.setClickable(false);
            binding.btTrending.setFocusable(false);
            binding.btTrending.setTypeface(normalTypeFace);
            binding.btTrending.setIncludeFontPadding(false);
            binding.btFeatured.setTypeface(mediumTypeFace);
            binding.btFeatured.setIncludeFontPadding(false);
            featuredActive = true;
            setBlurAndReload();
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.btTrending.setTextColor(Color.parseColor("#FFFFFF"));
            binding.btFeatured.setTextColor(Color.parseColor("#EB741E"));
        });
    }

    /**
     * Starts a load after a 500 ms delay and does nothing if the view is gone by then. It also
     * wires pull-to-refresh and the page-change callback, then checks whether a video was deleted.
     */
    public void reloadData() {
        active = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    context = view.getContext();
                    // The interface fields are set before streamVideo because the request callback
                    // and the adapter call back through them.
                    userGalleryVideoInterface = GalleryVideoFragment.this;
                    galleryActionsInterface = GalleryVideoFragment.this;
                    streamVideo();
                    // Pull-to-refresh is installed in both cases but enabled only on the first
                    // page, so a swipe gesture on a later page does not trigger a full reload.
                    if (binding.viewPager.getCurrentItem() == 0) {
                        setSwipeRefresh();
                    } else {
                        setSwipeRefresh();
                        binding.swipeRefresh.setEnabled(false);
                    }
                    // On each page selection, this records the position and limits refresh to page
                    // 0. After another 500 ms it hides the blur overlay and the progress bar and
                    // restores the tab styles, which ends the loading state that a tab switch
                    // started.
                    binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            viewPagerPosition = position;
                            if (position == 0) {
                                binding.swipeRefresh.setEnabled(true);
                            } else {
                                binding.swipeRefresh.setEnabled(false);
                            }
                            new Handler().postDelayed(() -> {
                                if (binding != null) {
                                    binding.rlVideoHolder.setVisibility(View.VISIBLE);
                                    binding.progressBar.setVisibility(View.GONE);
                                    binding.ivThumbnail.setVisibility(View.GONE);
                                    binding.ivBlur.setVisibility(View.GONE);
                                    setTabs();
                                }
                            }, 500);
                            binding.viewPager.unregisterOnPageChangeCallback(callback);
                        }
                    });
                    // Runs after streamVideo, so a pending deletion flag discards what was just
                    // shown and starts a fresh load.
                    userDeletedVideo();
                }
            }
        }, 500);
    }

    /**
     * Styles the selected tab with the medium typeface and the highlight color, and makes the
     * other tab clickable again. The selected tab's clickable state is left as it was.
     */
    private void setTabs() {
        if (featuredActive) {
            // featured tab active
            if (binding != null) {
                binding.btTrending.setTypeface(normalTypeFace);
                binding.btFeatured.setTypeface(mediumTypeFace);
                binding.btTrending.setClickable(true);
                binding.btTrending.setFocusable(true);
                binding.btFeatured.setTextColor(Color.parseColor("#EB741E"));
                binding.btTrending.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            if (binding != null) {
                binding.btFeatured.setTypeface(normalTypeFace);
                binding.btTrending.setTypeface(mediumTypeFace);
                binding.btFeatured.setClickable(true);
                binding.btFeatured.setFocusable(true);
                binding.btTrending.setTextColor(Color.parseColor("#EB741E"));
                binding.btFeatured.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }


    /**
     * swipe to reload all...
     */
    private void setSwipeRefresh() {
        // A pull-to-refresh calls reload, which starts from the first page.
        binding.swipeRefresh.setOnRefreshListener(() -> reload());
    }

    /**
     * Resets paging and pager state to a first-page load. The adapter is detached from the pager
     * and dropped, so streamVideo builds a new one instead of updating the old one.
     */
    public void reload() {
        viewPagerPosition = 0;
        if (binding.swipeRefresh != null) {
            binding.swipeRefresh.setEnabled(true);
        }
        if (binding.viewPager != null) {
            binding.viewPager.setAdapter(null);
        }
        if (videoPagerAdapter != null) {
            videoPagerAdapter = null;
        }
        videoArrayList.clear();
        dateTime = "";
        pageNumber = 0;
        morePages = 0;
        reloadData();
    }

    /**
     * stream videos
     */
    private void streamVideo() {
        new ArrayList<>();
        // A non-empty cached list is used without a network call. fetchMoreVideos clears this
        // cache on purpose so that the else branch requests the next page.
        ArrayList<Video> videoList = (ArrayList<Video>) MyApplication.getInstance().get("tikTokVideosList");
        if (videoList != null && videoList.size() > 0) {
            videoArrayList = videoList;
            // Blocked users' videos are removed before the adapter sees the list.
            removeBlockedContent();
            binding.fabUpload.setVisibility(View.GONE);
            if (active) {
                if (videoPagerAdapter == null) {
                    // The adapter is only created when none exists; after reload it is null, so a
                    // fresh pager starts here.
                    videoPagerAdapter = new VideoPagerAdapter(getLifecycle(), getParentFragmentManager(), videoArrayList, userGalleryVideoInterface, galleryActionsInterface, morePages, false);
                    // The pager does not save state through its parent. The position is instead
                    // restored just below from the value onStop stored.
                    binding.viewPager.setSaveFromParentEnabled(false);
                    binding.viewPager.setAdapter(videoPagerAdapter);
                    // Keeps one page on each side of the current one alive.
                    binding.viewPager.setOffscreenPageLimit(1);
                    if (MyApplication.getInstance().get("tikTokVideosPosition") != null) {
                        int position = (int) MyApplication.getInstance().get("tikTokVideosPosition");
                        // Jumps to the saved page without animation; the progress bar is hidden
                        // here because no page-selection delay will follow for this case.
                        binding.viewPager.setCurrentItem(position, false);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                } else {
                    videoPagerAdapter.updateVideo(videoArrayList, morePages);
                }
            }
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("key", "YOUR_API_KEY");
            map.put("app_id", "YOUR_APP_ID");
            // The tab decides the server action: the featured tab sends 11 and the trending tab
            // sends 10.
            if (featuredActive) {
                map.put("action", "11");
            } else {
                map.put("action", "10");
            }
            // The first request leaves out the page number. Example: after one fetchMoreVideos,
            // pageNumber is 1 and is sent only if the last reply reported morePages above zero.
            if (morePages > 0) {
                map.put("page", String.valueOf(pageNumber));
            }
            map.put("user_id", Settings.getUserR(context));
            // The current time in milliseconds is passed as a second argument on each call. The
            // reply is handled on the callback below.
            RetrofitClient.getXmlClient().create(UserGalleryVideoService.class).getVideoList(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserGalleryVideoXml>() {
                @Override
                public void onResponse(Call<UserGalleryVideoXml> call, Response<UserGalleryVideoXml> response) {
                    // Only an OK status reaches onVideoStream. An NOK status shows the server's
                    // term and also stores it under "videoNotifError"; any other status shows that
                    // term, and HTTP errors and transport failures show the generic error term.
                    if (response.isSuccessful()) {
                        String status = response.body().getStatus();
                        if (status.equals("OK")) {
                            userGalleryVideoInterface.onVideoStream(response.body());
                        } else if (status.equals("NOK")) {
                            onStreamFailed(response.body().getTerm());
                            MyApplication.getInstance().set("videoNotifError", response.body().getTerm());
                        } else {
                            onStreamFailed(response.body().getTerm());
                        }
                    } else {
                        onStreamFailed(AppUtil.getTerm(Constants.basicErrorTxt));
                    }
                }

                @Override
                public void onFailure(Call<UserGalleryVideoXml> call, Throwable t) {
                    onStreamFailed(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            });
        }
    }

    /**
     * show the error and end the loading state after a failed request
     */
    private void onStreamFailed(String message) {
        // Ends the loading state so the user can retry: it hides the spinner, stops the refresh
        // animation, and re-enables the unselected tab.
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
            setTabs();
        }
        if (getActivity() != null) {
            // The notification is attached to the host MainActivity's notification layout, so this
            // relies on the activity being a MainActivity.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, message, ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Setting active to false makes a response that arrives after the fragment stops, while
        // its view still exists, update the list and cache but not the adapter. The pager
        // position and the selected tab are saved so that the next onCreateView can restore them.
        active = false;
        // set current position
        MyApplication.getInstance().set("tikTokVideosPosition", binding.viewPager.getCurrentItem());
        MyApplication.getInstance().set("galleryVideosFeaturedActive", featuredActive);
    }

    /**
     * The flag is cleared before reloadData is called. Because reloadData calls this method again,
     * leaving the flag set would start one reload after another. Unlike reload, this keeps
     * pageNumber and morePages.
     */
    private void userDeletedVideo() {
        // check if video was deleted and reload
        if (MyApplication.getInstance().get("tiktok_video_deleted") != null) {
            if ((boolean) MyApplication.getInstance().get("tiktok_video_deleted")) {
                MyApplication.getInstance().set("tiktok_video_deleted", false);
                viewPagerPosition = 0;
                if (binding.swipeRefresh != null) {
                    binding.swipeRefresh.setEnabled(true);
                }
                if (binding.viewPager != null) {
                    binding.viewPager.setAdapter(null);
                }
                if (videoPagerAdapter != null) {
                    videoPagerAdapter = null;
                }
                videoArrayList.clear();
                dateTime = "";
                reloadData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding is what the null checks in delayed runnables, Glide listeners and
        // request callbacks look for.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // collect user stats
        Util.collectUserStats(getContext(), "500");
    }

    @Override
    public void onVideoStream(UserGalleryVideoXml xml) {
        // A reply that arrives after the activity or the view is gone is ignored completely, so
        // neither the list nor the cache changes.
        if (getActivity() != null && binding != null) {
            binding.swipeRefresh.setRefreshing(false);
            morePages = xml.getVideos().getMorePages();
            // New videos are appended rather than replacing the list, so each fetched page extends
            // the feed. Entries with an empty video URL are skipped.
            for (int i = 0; i < xml.getVideos().getVideoArrayList().size(); i++) {
                if (!xml.getVideos().getVideoArrayList().get(i).getVideo_url()
                        .equals("")) {
                    videoArrayList.add(xml.getVideos().getVideoArrayList().get(i));
                }
            }
            // The whole list is cached, so a later reloadData restores all loaded pages without a
            // request.
            MyApplication.getInstance().set("tikTokVideosList", videoArrayList);
            // With no videos, a no-data message is shown. On the trending tab, the upload button
            // is offered and the featured tab is re-enabled; on the featured tab, only the
            // trending tab is re-enabled.
            if (videoArrayList.size() == 0) {
                binding.tvNoVideosTerm.setText(AppUtil.getTerm(AppConstants.no_data));
                binding.llNoVideos.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.ivThumbnail.setVisibility(View.GONE);
                binding.ivBlur.setVisibility(View.GONE);
                if (featuredActive) {
                    binding.fabUpload.setVisibility(View.GONE);
                    binding.btTrending.setClickable(true);
                    binding.btTrending.setFocusable(true);
                } else {
                    binding.fabUpload.setVisibility(View.VISIBLE);
                    binding.fabUpload.setOnClickListener(view -> {
                        Util.handleMultipleClicks(view);
                        // Recording opens only for a user who is configured and logged in; the
                        // sheet gets this fragment's callbacks so an upload can report back.
                        if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                            RecordVideoFragment sheetFragment = new RecordVideoFragment(userGalleryVideoInterface, galleryActionsInterface);
                            sheetFragment.show(getChildFragmentManager(), "video_record");
                        }
                    });
                    binding.btFeatured.setClickable(true);
                    binding.btFeatured.setFocusable(true);
                }
            } else {
                binding.fabUpload.setVisibility(View.GONE);
                // While stopped, the adapter is not touched; the cached list is applied when
                // reloadData runs again.
                if (active) {
                    removeBlockedContent();
                    if (videoPagerAdapter == null) {
                        videoPagerAdapter = new VideoPagerAdapter(getLifecycle(), getParentFragmentManager(),
                                videoArrayList, userGalleryVideoInterface, galleryActionsInterface,
                                morePages, false);
                        binding.viewPager.setSaveFromParentEnabled(false);
                        binding.viewPager.setAdapter(videoPagerAdapter);
                        binding.viewPager.setOffscreenPageLimit(1);
                    } else {
                        videoPagerAdapter.updateVideo(videoArrayList, morePages);
                    }
                }
            }

            if (((MainActivity) getActivity()) != null) {
                ((MainActivity) getActivity()).disableMenuAnimation();
            }
        }
    }

    @Override
    public void onVideoEnd() {
        // Moves to the next page when a video finishes playing.
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onError(String errorType) {
        // The errorType is a term key that is looked up before being shown.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                AppUtil.getTerm(errorType), ((MainActivity) getActivity()).getRlNotification(),
                2000, 500);
    }

    /**
     * remove blocked users videos
     */
    private void removeBlockedContent() {
        // Walks the list by index and removes matching entries in place. After a removal, i is
        // stepped back so the element that moved into slot i is checked too. Example: for [A
        // blocked, B blocked, C], A is removed at i 0, i goes to -1 and then back to 0, B is
        // removed, and C is kept.
        HashMap<String, String> blockedUserIds = SharedSettings.getBlockedUsersIds(context);
        if (blockedUserIds != null && blockedUserIds.size() > 0) {
            if (videoArrayList.size() > 0) {
                for (int i = 0; i < videoArrayList.size(); i++) {
                    if (AppUtil.checkInBlockedIds(blockedUserIds, videoArrayList.get(i).getUser_id())) {
                        videoArrayList.remove(i);
                        i--;
                    }
                }
            }
        }
    }

    @Override
    public void fetchMoreVideos(int videoPosition) {
        // remember date time of the last loaded video
        dateTime = videoArrayList.get(videoPosition).getDateTime();
        // Clearing the cache forces streamVideo to send a request for the next page instead of
        // reusing the loaded list.
        MyApplication.getInstance().set("tikTokVideosList", null);
        pageNumber++;
        streamVideo();
    }

    @Override
    public void onVideoCommentSent(String videoId, int videoPosition) {

    }

    /**
     * reload video gallery
     */
    @Override
    public void reloadVideoGallery() {
        // Unlike reload, this keeps the current pager adapter attached and the paging counters as
        // they are. It drops only the adapter field and the list, so streamVideo creates and sets
        // a new adapter.
        if (getActivity() != null) {
            binding.llNoVideos.setVisibility(View.GONE);
            videoPagerAdapter = null;
            videoArrayList.clear();
            reloadData();
        }
    }

    @Override
    public void onLikeButtonClick(String videoId, String liked, String gifLiked, int videoPosition) {

    }

    @Override
    public void onLikeAction(String videoId, String liked, int videoPosition) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {
        // leave empty...
    }

    @Override
    public void onDownloadComplete(String pageId, ArrayList<GalleryDetail> galleries) {
        // leave empty...
    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {
        // leave empty...
    }

    @Override
    public void onCoinAnimate() {
        // leave empty...
    }

    @Override
    public void onVideoUploaded(String videoId) {
        // leave empty...
    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> previews, String pageId) {
        // leave empty...
    }

    @Override
    public void onNextButtonClick(String dateTime, int videoPosition, String conf) {
        // leave empty...
    }

    @Override
    public void onResumeVideo() {
        // leave empty...
    }

    @Override
    public void onCommentButtonClick(String videoId, int videoPosition, String dateTime, String conf) {
        // Opens comments for one video on top of the main container and adds the transaction to
        // the back stack, so Back returns to this feed. The fragment receives the video id,
        // position and date-time as arguments.
        CommentsFragment commentsFragment = CommentsFragment
                .newInstance(galleryActionsInterface, null);
        commentsFragment.setEnterTransition(new Fade());
        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        args.putInt("videoPosition", videoPosition);
        args.putString("dateTime", dateTime);
        commentsFragment.setArguments(args);
        getParentFragmentManager().beginTransaction()
                .add(R.id.fragment_main, commentsFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onCommentSent(String videoId, String gifId, int videoPosition) {

    }

    @Override
    public void onLikeSent(String countLikes, String userLiked, int imagePosition) {
        // Updates the cached model at the given index with the server's like state and count; the
        // index must be within videoArrayList.
        videoArrayList.get(imagePosition).setUser_liked(userLiked);
        videoArrayList.get(imagePosition).setCountLikes(countLikes);
    }

    @Override
    public void onVideoLikeSent(String countLikes, String userLiked, int videoPosition) {
        videoArrayList.get(videoPosition).setUser_liked(userLiked);
        videoArrayList.get(videoPosition).setCountLikes(countLikes);
    }

    @Override
    public void onItemShare(String itemUrl, String shareTerm) {
        // leave empty
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Shows the daily reward only when user info is present and the fragment is attached.
        if (userInfo != null && getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    @Override
    public void onLikeFailure() {
        // leave empty
    }

    @Override
    public void onEmptyCommentSend() {
        // The message is looked up by the term key "comment_empty_value".
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                AppUtil.getTerm("comment_empty_value"), ((MainActivity) getActivity()).getRlNotification(),
                2000, 500);
    }

    @Override
    public void onCommentPostFailed(String errorMessage) {
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                AppUtil.getTerm(errorMessage), ((MainActivity) getActivity()).getRlNotification(),
                2000, 500);
    }

    /**
     * set blur background
     */
    private void setBlurAndReload() {
        // A tab switch goes through here. An empty list reloads right away; otherwise a blurred
        // snapshot of the current video covers the screen while the new tab loads.
        binding.fabUpload.setVisibility(View.GONE);
        if (videoArrayList.size() == 0) {
            binding.llNoVideos.setVisibility(View.GONE);
            // There is no overlay to wait for, so the unselected tab is re-enabled here rather
            // than after a page selection.
            reload();
            if (featuredActive) {
                binding.btTrending.setClickable(true);
                binding.btTrending.setFocusable(true);
            } else {
                binding.btFeatured.setClickable(true);
                binding.btFeatured.setFocusable(true);
            }
        } else {
            // The blurred snapshot of the current video area is shown first, and the blurred
            // thumbnail of the selected video is loaded on top of it.
            Bitmap blured = createBlurBitmap();
            binding.ivBlur.setVisibility(View.VISIBLE);
            Glide.with(context).load(blured).into(binding.ivBlur);
            // blurred thumbnail of the current video
            binding.ivThumbnail.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(videoArrayList.get(viewPagerPosition).getThumb_url() + "?ts="
                            + videoArrayList.get(viewPagerPosition).getThumb_ts())
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            new Handler().postDelayed(() -> {
                                if (binding != null) {
                                    binding.rlVideoHolder.setVisibility(View.GONE);
                                    reload();
                                }
                            }, 500);
                            // Returning false lets Glide continue with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            // The 500 ms delay gives the blurred thumbnail time to appear before
                            // the video holder is hidden and the list is reset.
                            new Handler().postDelayed(() -> {
                                if (binding != null) {
                                    binding.rlVideoHolder.setVisibility(View.GONE);
                                    reload();
                                }
                            }, 500);
                            return false;
                        }
                    }).into(binding.ivThumbnail);
        }
    }

    /**
     * capture the video holder and blur it with renderscript
     *
     * @return Bitmap
     */
    private Bitmap createBlurBitmap() {
        // Returns the same bitmap that captureView made, blurred in place, or null if no capture
        // was made.
        Bitmap screenBitmap = captureView(binding.rlVideoHolder);
        if (screenBitmap != null) {
            RenderScript rs = RenderScript.create(context);
            blurBitmapWithRenderscript(rs, screenBitmap);
        }
        return screenBitmap;
    }

    /**
     * convert screen to bitmap
     *
     * @param view view to convert
     * @return Bitmap screen
     */
    private Bitmap captureView(View view) {
        // Sized from the measured width and height, so the view must already be laid out with
        // non-zero size; Bitmap.createBitmap rejects a zero width or height.
        Bitmap screenBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenBitmap);
        // Renders the view's current contents into the bitmap through the canvas.
        view.draw(c);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(screenBitmap, 0, 0, paint);
        return screenBitmap;
    }

    /**
     * blur image
     *
     * @param rs  RenderScript
     * @param bmp Bitmap to blur
     */
    private static void blurBitmapWithRenderscript(RenderScript rs, Bitmap bmp) {
        final Allocation input = Allocation.createFromBitmap(rs, bmp);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 matches the four bytes per pixel of the ARGB_8888 bitmap made by captureView.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        script.setRadius(25);
        script.setInput(input);
        script.forEach(output);
        // Copying the output back into the source bitmap makes the blur happen in place, so the
        // caller keeps using the same Bitmap object.
        output.copyTo(bmp);
    }
}
