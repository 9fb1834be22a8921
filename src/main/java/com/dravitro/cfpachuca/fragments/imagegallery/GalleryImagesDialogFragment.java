/*
 * Shows one gallery's pictures in a full-width dialog list. Pictures load page by page from an XML
 * web service, and users can like them, react to them and pinch-zoom them. prepareData requests
 * the page held in currentPage. Its reply goes to onDownloadComplete while morePages is still "0",
 * and to onMoreImagesDownloadComplete otherwise; both append to picturesArrayList, which the
 * adapter and the like and comment callbacks index by position. Scrolling to the bottom appends a
 * NEXT placeholder row and calls onNextButtonClick to fetch the next page, and loadingImages stops
 * the scroll listener from starting another load until the reply arrives. Pull-to-refresh resets
 * this paging state and the adapter, then starts again from page 0.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesXml;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesXmlService;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.imagegallery.GalleryImagesAdapter;
import com.dravitro.cfpachuca.customviews.MyScaleGestures;
import com.dravitro.cfpachuca.databinding.FragmentGalleryImagesDialogBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.interfaces.ZoomImageInterface;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryImagesDialogFragment extends DialogFragment implements GalleryActionsInterface, ReactionsInterface, ZoomImageInterface {

    private FragmentGalleryImagesDialogBinding binding;
    private String galleryId;
    private String galleryName;
    private String galleryDesc;
    private Context context;

    private LinearLayoutManager layoutManager;
    /**
     * Shared row list: an optional HEADER row first, then pictures, and while a page is loading a
     * trailing NEXT placeholder. Positions handed to the like and comment callbacks index into it.
     */
    private ArrayList<Picture> picturesArrayList = new ArrayList<>();
    private GalleryImagesAdapter galleryImagesAdapter;
    /**
     * Paging flag taken from the server's more_pages reply: "0" before the first reply or when
     * nothing follows, "1" when more pages exist, possibly "". The scroll listener parses it and
     * loads more only when it is greater than zero.
     */
    private String morePages = "0";
    private GalleryActionsInterface galleryActionsInterface;
    private ReactionsInterface reactionsInterface;
    /**
     * Set when a scroll-triggered load starts and cleared only when a later page reports more
     * pages, so the bottom of the list cannot fire the same request twice.
     */
    private boolean loadingImages = false;
    /**
     * Page number sent in the next request; it advances only when a reply says more pages follow.
     */
    private int currentPage = 0;
    private SwipeRefreshLayout swipeRefresh;
    private String galleryType;

    /**
     * galleryType is held only in this field and is passed to the adapter.
     */
    public GalleryImagesDialogFragment(String galleryType) {
        this.galleryType = galleryType;
    }

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public GalleryImagesDialogFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An instance the system re-creates has no gallery type, so it closes.
        if (galleryType == null) dismiss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGalleryImagesDialogBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // The context is cached here because the network callbacks and Glide calls use it after
        // the view exists.
        context = getContext();
        galleryActionsInterface = this;
        reactionsInterface = this;

        // The shimmer stays on until the first reply reaches onDownloadComplete, which hides it
        // whether or not pictures came back.
        binding.fabUpload.setVisibility(View.GONE);
        binding.shimmerFrameLayout.startShimmer();
        // With no arguments no gallery is requested, and the list stays on the shimmer.
        if (getArguments() != null) {
            galleryId = getArguments().getString("galleryId");
            galleryName = getArguments().getString("galleryName");
            galleryDesc = getArguments().getString("galleryDesc");
            addHeaderItem();
            prepareData(galleryId);
        }
        setSwipeRefresh();

        binding.header.vAvatar.setOnClickListener(view1 -> {
            Util.handleMultipleClicks(view1);
            ((MainActivity) getActivity()).userProfileClick();
        });
        binding.header.vSponsor.setOnClickListener(view1 -> {
            Util.handleMultipleClicks(view1);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });
        binding.header.vBack.setOnClickListener(view1 -> {
            Util.handleMultipleClicks(view1);
            dismiss();
        });

        return view;
    }

    /**
     * The header row is added only when a gallery name was given, so every later position shifts
     * by one when it exists.
     */
    private void addHeaderItem() {
        if (galleryName != null) {
            Picture picture = new Picture();
            picture.setView_type(Picture.VIEW_TYPE.HEADER);
            picture.setPictureName(galleryName);
            picture.setDescription(galleryDesc);
            picturesArrayList.add(picture);
        }
    }

    private void setSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                morePages = "0";
                currentPage = 0;
                galleryImagesAdapter = null;
                loadingImages = false;
                picturesArrayList = new ArrayList<>();
                addHeaderItem();
                prepareData(galleryId);
            }
        });
    }


    /**
     * Builds the request for the page in currentPage and sends it asynchronously, with the current
     * time in milliseconds as the second argument. The handling of the reply depends on the
     * morePages field at the moment the reply arrives.
     */
    private void prepareData(String galleryId) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("key", "YOUR_API_KEY");
        parameters.put("app_id", "5");
        parameters.put("page", String.valueOf(currentPage));
        parameters.put("user_id", Settings.getUserR(context));
        parameters.put("action", "10");
        parameters.put("gallery_id", galleryId);

        Call<UserGalleryPicturesXml> call = RetrofitClient.getXmlClient().create(UserGalleryPicturesXmlService.class).
                downloadUserGalleryPictures(parameters, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<UserGalleryPicturesXml>() {


            @Override
            public void onResponse(@NonNull Call<UserGalleryPicturesXml> call,
                                   @NonNull Response<UserGalleryPicturesXml> response) {


                if (response.isSuccessful()) {


                    String status = (response.body()).getStatus();
                    String term = (response.body()).getTerm();

                    // A status other than "OK" or "NOK" is ignored, which leaves the refresh
                    // spinner as it is.
                    if (status.equals("OK")) {
                        // morePages is still "0" only before a reply has said more pages exist, so
                        // this branch handles the first page and any gallery that fits on one
                        // page.
                        if (morePages.equals("0")) {

                            onDownloadComplete(response.body().getPictures().getMore_pages(),
                                    response.body().getPictures().getPictureArrayList(), null, galleryId);
                        } else {


                            onMoreImagesDownloadComplete(response.body().getPictures().getPictureArrayList(),
                                    response.body().getPictures().getMore_pages());
                        }
                    } else if (status.equals("NOK")) {
                        onError(term);
                    }
                } else {
                    onError(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserGalleryPicturesXml> call, @NonNull Throwable t) {
                onError(AppUtil.getTerm(Constants.basicErrorTxt));
            }
        });
    }

    /**
     * The term is looked up through AppUtil.getTerm, and the notification is shown only while the
     * fragment is attached to an activity. The no-images layout and the spinner update run in
     * every case.
     */
    private void onError(String string) {
        if (getActivity() != null)
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(string), ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
        binding.llNoImages.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * galleryDetails and galleryId are not read here. For example, if the first reply holds 20
     * pictures and more_pages is "1", morePages becomes "1", currentPage becomes 1, the 20 rows
     * are appended after the header, and the adapter is built.
     */
    private void onDownloadComplete(String morePages, ArrayList<Picture> picturesArrayList, ArrayList<GalleryDetail> galleryDetails, String galleryId) {

        if (picturesArrayList != null && picturesArrayList.size() > 0) {


            this.morePages = morePages;
            if (morePages.equals("1"))
                currentPage++;
            countPictures = picturesArrayList.size();
            this.picturesArrayList.addAll(picturesArrayList);
            if (getActivity() != null)
                createImagesAdapter();

            binding.rvUserPictures.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setRefreshing(false);
        } else {
            binding.tvNoImagesTerm.setText(AppUtil.getTerm("gallery_no_images"));
            binding.swipeRefresh.setRefreshing(false);
            binding.rvUserPictures.setVisibility(View.GONE);
            binding.llNoImages.setVisibility(View.VISIBLE);
        }

        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.shimmerFrameLayout.stopShimmer();
    }

    /**
     * The first call builds the adapter, layout manager and scroll listener after removing rows
     * from blocked users. Later calls pass the current list and paging values to refreshPictures
     * instead.
     */
    private void createImagesAdapter() {


        if (galleryImagesAdapter == null && context != null) {

            //check blocked
            HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(context);
            if (blockedIds != null && blockedIds.size() > 0)
                for (int i = 0; i < picturesArrayList.size(); i++) {
                    if (AppUtil.checkInBlockedIds(blockedIds, picturesArrayList.get(i).getUserId())) {
                        picturesArrayList.remove(i);
                        i--;
                    }
                }

            galleryImagesAdapter = new GalleryImagesAdapter(picturesArrayList, galleryActionsInterface, getParentFragmentManager(),
                    galleryType, reactionsInterface, null, binding.flyingCoin, null, this);
            binding.rvUserPictures.setAdapter(galleryImagesAdapter);


            layoutManager = new LinearLayoutManager(context);
            binding.rvUserPictures.setLayoutManager(layoutManager);

            // load the next page once the list can no longer scroll down
            binding.rvUserPictures.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                    if (!binding.rvUserPictures.canScrollVertically(1)) {

                        if (!loadingImages && !morePages.equals("") && Integer.parseInt(morePages) > 0) {
                            loadingImages = true;

                            // The placeholder is added only once, so a scroll event while it is
                            // already the last row does not stack a second one.
                            if (!picturesArrayList.get(picturesArrayList.size() - 1).getView_type().equals(String.valueOf(Picture.VIEW_TYPE.NEXT))) {
                                adapterPosition = picturesArrayList.size();
                                addMoreImages();
                                if (context != null)
                                    createImagesAdapter();
                            }

                            adapterPosition = picturesArrayList.size() - 1;
                            binding.rvUserPictures.smoothScrollToPosition(picturesArrayList.size() - 1);

                            // With the placeholder last, size()-2 is the last real row. Its
                            // dateTime is passed on, but onNextButtonClick uses only the position.
                            Picture picture = picturesArrayList.get(picturesArrayList.size() - 2);

                            onNextButtonClick(picture.getDateTime(), (picturesArrayList.size() - 1), null);
                        }
                    }
                }
            });


            //no need notifyDataChanged since this is the first time showing the adapter
        } else {
            // The adapter redraws every row; countPictures and adapterPosition go along unread.
            galleryImagesAdapter.refreshPictures(morePages, countPictures, adapterPosition, picturesArrayList);
        }
    }

    private void addMoreImages() {
        Picture picture = new Picture();
        picture.setView_type(Picture.VIEW_TYPE.NEXT);
        picturesArrayList.add(picture);
    }

    /**
     * getDialog() can be null, for example when the fragment is shown embedded, hence the check
     * before setting window animations.
     */
    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * The arguments bundle starts empty. Callers are expected to add galleryId, galleryName and
     * galleryDesc before the view is created, because onCreateView reads them from it.
     */
    public static GalleryImagesDialogFragment newInstance(String type) {
        GalleryImagesDialogFragment fragment = new GalleryImagesDialogFragment(type);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private int adapterPosition = 0;


    @Override
    public void onLikeButtonClick(String pictureId, String likeId, String userId, int position) {

    }

    @Override
    public void onCommentButtonClick(String comment, int adapterPosition, String pictureId, String galleryPictureId) {

    }

    /**
     * dateTime and timeZoneId are not read here. The placeholder's position is stored and the page
     * in currentPage is requested.
     */
    @Override
    public void onNextButtonClick(String dateTime, int adapterPosition, String timeZoneId) {

        this.adapterPosition = adapterPosition;
        prepareData(galleryId);
    }

    @Override
    public void onResumeVideo() {

    }

    /**
     * Updates the liked row in the shared list and redraws only that item, passing the row as the
     * change payload.
     */
    @Override
    public void onLikeSent(String countLikes, String userLiked, int adapterPosition) {
        picturesArrayList.get(adapterPosition).setUserLiked(userLiked);
        picturesArrayList.get(adapterPosition).setCountLikes(countLikes);
        galleryImagesAdapter.notifyItemChanged(adapterPosition, picturesArrayList.get(adapterPosition));
    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCommentSent(String commentsCount, String pictureId, int adapterPosition) {
        // The whole list is redrawn after one row's count changes.
        picturesArrayList.get(adapterPosition).setCountComments(commentsCount);
        galleryImagesAdapter.notifyDataSetChanged();
    }

    private int countPictures = 0;

    /**
     * Sends the like through a view model scoped to this fragment, with this fragment as the
     * callback. The reply comes back through onLikeSent with the same adapterPosition, or through
     * onLikeFailure.
     */
    @Override
    public void onLikeAction(String likeId, String pictureId, int adapterPosition) {

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("key", "YOUR_API_KEY");
        parameters.put("app_id", "5");
        parameters.put("action", "4");
        parameters.put("user_id", Settings.getUserR(context));
        parameters.put("gallery_picture_id", pictureId);
        parameters.put("like_id", likeId);


        // ViewModelProvider(this) returns the same view model for as long as this fragment lives,
        // so repeated likes reuse one instance.
        MainActivityViewModel model = new ViewModelProvider(this).get(MainActivityViewModel.class);
        model.likeAction(parameters, galleryActionsInterface, null, adapterPosition);
    }

    @Override
    public void onLikeFailure() {
        galleryImagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentPostFailed(String error) {

    }

    @Override
    public void onItemShare(String link, String description) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null && getActivity() != null)
            ((MainActivity) getActivity()).showDailyReward(userInfo);
    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleriesArrayList) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }


    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> picturesArrayList, String morePages) {

        countPictures = picturesArrayList != null ? picturesArrayList.size() : 0;
        this.morePages = morePages;
        if (picturesArrayList != null && picturesArrayList.size() > 0) {
            // When no further page exists, loadingImages stays true, so the scroll listener never
            // asks again.
            if (morePages.equals("") || morePages.equals("0")) {
                loadingImages = true;
            } else {
                loadingImages = false;

                currentPage++;
            }

            // drop the trailing "next" placeholder before appending the new page
            this.picturesArrayList.remove(this.picturesArrayList.size() - 1);
            HashMap<String, String> blockedIds = context != null ? SharedSettings.getBlockedUsersIds(context) : null;
            if (blockedIds != null && blockedIds.size() > 0)
                for (int i = 0; i < picturesArrayList.size(); i++) {
                    if (AppUtil.checkInBlockedIds(blockedIds, picturesArrayList.get(i).getUserId())) {
                        picturesArrayList.remove(i);
                        i--;
                    }
                }
            countPictures = picturesArrayList.size();
            this.picturesArrayList.addAll(picturesArrayList);

            if (context != null)
                createImagesAdapter();
        }
    }

    /**
     * Installs a touch listener that removes itself on the first touch of the list and hides the
     * open reactions. Returning false lets the touch still scroll the list.
     */
    @Override
    public void onReactionClicked(ReactionsInterface thisReactionsInterface) {
        binding.rvUserPictures.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.rvUserPictures.setOnTouchListener(null);
                thisReactionsInterface.onHideReactions();
                return false;
            }
        });
    }

    @Override
    public void onHideReactions() {

    }

    /**
     * A two-finger gesture freezes the list's layout and turns off pull-to-refresh so the pinch is
     * not read as a scroll or a refresh. It then hands the event to the zoom overlay.
     */
    @Override
    public void onZoomStarted(Picture picture, MotionEvent event, float focusX, float focusY) {


        boolean imageZoomed = false;
        if (event.getPointerCount() == 2 && context != null) {
            binding.rvUserPictures.suppressLayout(true);
            binding.swipeRefresh.setEnabled(false);

            showZoomImage(picture, event, focusX, focusY);

            imageZoomed = true;
        }

        // imageZoomed is true only when the same event had two pointers, so the overlay is hidden
        // only for an up or cancel that still counted both fingers. Layout and refresh are
        // re-enabled regardless.
        if (event.getAction() == MotionEvent.ACTION_POINTER_UP || event.getAction() == MotionEvent.ACTION_POINTER_2_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
            hideImageZoom(imageZoomed);

            binding.rvUserPictures.suppressLayout(false);
            binding.swipeRefresh.setEnabled(true);
        }

    }

    /**
     * The zoom image request is kept so hideImageZoom can cancel it if the image is still loading.
     */
    private CustomTarget<Drawable> zoomTarget;

    /**
     * The event is forwarded on every call so the zoom view follows the fingers, and the view is
     * placed at the pinch's focus Y relative to the header's position on screen. Setup runs only
     * while the overlay is hidden.
     */
    public void showZoomImage(Picture picture, MotionEvent event, float focusX, float focusY) {


        binding.ivZoomableImage.dispatchTouchEvent(event);

        int[] location = new int[2];
        binding.header.getRoot().getLocationOnScreen(location);

        binding.ivZoomableImage.setY(focusY - location[1]);

        if (binding.rlZoomable.getVisibility() == View.GONE) {
            String width = picture.getWidth();
            String height = picture.getHeight();

            // Empty width or height strings skip resizing, and the view keeps its current height.
            if (!width.equals("") && !height.equals("")) {
                binding.ivZoomableImage.getLayoutParams().height = Util.getImageRatio(Float.parseFloat(height), Float.parseFloat(width),
                        (int) MyApplication.getInstance().get(Constants.screenWidth));
                binding.ivZoomableImage.requestLayout();
            }


            // The picture's ts is appended as a query parameter, so a changed ts gives Glide a
            // different URL. The overlay fades in and scale gestures attach only once the image is
            // ready.
            zoomTarget = Glide.with(context).load(picture.getUrl() + "?ts=" + picture.getTs()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    binding.ivZoomableImage.setImageDrawable(resource);
                    Util.fadeVisibility(binding.rlZoomable, View.VISIBLE, 100);

                    binding.ivZoomableImage.setOnTouchListener(new MyScaleGestures(context));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

    }

    /**
     * Scaling to 0 collapses the zoomed image before both Glide requests are cleared and the
     * overlay is hidden, so a late-loading image is not shown afterward.
     */
    public void hideImageZoom(boolean imageZoomed) {
        if (imageZoomed) {
            binding.ivZoomableImage.setScaleX(0);
            binding.ivZoomableImage.setScaleY(0);

            Glide.with(context).clear(binding.ivZoomableImage);
            if (zoomTarget != null)
                Glide.with(context).clear(zoomTarget);
            binding.rlZoomable.setVisibility(View.GONE);

        }
    }
}
