/*
 * Shows the pictures of one gallery, or of gallery type 4 when no gallery id is given, as a paged
 * list with an optional header row, plus like, comment, reaction and pinch-zoom handling.
 * onCreateView reads the arguments and calls prepareData, whose Retrofit callback sends the first
 * page to the private onDownloadComplete and later pages to onMoreImagesDownloadComplete; both
 * append to picturesArrayList and call createImagesAdapter, which builds the adapter once and
 * afterwards only refreshes it. Paging state lives in morePages, currentPage and loadingImages:
 * the scroll listener appends a NEXT placeholder row and asks for the next page, and the
 * later-page handler removes that placeholder before appending. Pull-to-refresh resets this state
 * and reloads from page 0.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.dravitro.cfpachuca.databinding.FragmentGalleryImagesDialogBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.interfaces.ZoomImageInterface;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryImagesFragment extends Fragment implements GalleryActionsInterface, ReactionsInterface, ZoomImageInterface {

    private FragmentGalleryImagesDialogBinding binding;

    private Context context;

    private GalleryImagesAdapter galleryImagesAdapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Single list shared with the adapter: it holds the optional header row, the pictures, and
     * during a page load a trailing NEXT placeholder. Every handler mutates this list in place
     * before the adapter is notified.
     */
    private ArrayList<Picture> picturesArrayList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Position handed to refreshPictures; the scroll listener sets it to the placeholder's index
     * before a page load.
     */
    private int adapterPosition = 0;
    /**
     * Size of the latest batch after blocked users are removed, handed to refreshPictures.
     */
    private int countPictures = 0;

    /**
     * Server's more_pages value. While it is "0", the next successful response is treated as a
     * first page; after a refresh it is reset to "0" for that reason.
     */
    private String morePages = "0";
    private int currentPage = 0;
    /**
     * Guard so that reaching the bottom starts at most one page load; it stays true once the
     * server reports no more pages.
     */
    private boolean loadingImages = false;
    /**
     * Both interface fields point at this fragment; they are the callbacks given to the adapter
     * and the photo dialog.
     */
    private GalleryActionsInterface galleryActionsInterface;
    private ReactionsInterface reactionsInterface;

    private String galleryName;
    private String galleryDesc;
    private String galleryId;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGalleryImagesDialogBinding.inflate(inflater, container, false);

        View view = binding.getRoot();
         context = getContext();

        galleryActionsInterface = this;
        reactionsInterface = this;

        binding.header.getRoot().setVisibility(View.GONE);
        binding.fabUpload.setText(AppUtil.getTerm("gallery_btn_take_photo"));

        // Shimmer runs until the private onDownloadComplete hides it.
        binding.shimmerFrameLayout.startShimmer();
        //region GET_ARGUMENTS
        if (getArguments() != null) {
            // newInstance stores an empty Bundle, so this branch runs with all three strings null:
            // no header row is added and prepareData(null) asks for gallery type 4.
            galleryId = getArguments().getString("galleryId");
            galleryName = getArguments().getString("galleryName");
            galleryDesc = getArguments().getString("galleryDesc");
            // The header row is added before the request so it sits at index 0, ahead of the first
            // page.
            addHeaderItem();
            prepareData(galleryId);
        } else {
            prepareData(null);
        }
        //endregion GET_ARGUMENTS

        //region ON_CLICKS
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

        // Photo dialog opens only for a user AppUtil reports as configured and logged in; it
        // receives this fragment as its GalleryActionsInterface callback.
        binding.fabUpload.setOnClickListener(v -> {
            Util.handleMultipleClicks(view);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                TakePhotoGalleryFragment takePhotoGalleryFragment = TakePhotoGalleryFragment.newInstance(galleryActionsInterface);
                takePhotoGalleryFragment.show(this.getParentFragmentManager(), "takePhotoScreen");
            }
        });
        //endregion ON_CLICKS

        setSwipeRefresh();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //Analytics
        if (context != null) {
            // Reports a stats event with code 402 on every resume, but only once onCreateView has
            // stored a context.
            Util.collectUserStats(context, "402");
        }
    }

    //region OVERRIDE_METHODS_FROM_INTERFACES
    @Override
    public void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails) {
        //not used since this method serves another feature
    }

    @Override
    public void onResumeVideo() {
        //not used here
    }

    @Override
    public void onItemShare(String type, String code) {
    }

    /**
     * Installs a one-shot touch listener: the first touch on the list removes it and hides the
     * reactions of the given interface.
     */
    @Override
    public void onReactionClicked(ReactionsInterface reactionsInterface) {
        binding.rvUserPictures.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.rvUserPictures.setOnTouchListener(null);
                reactionsInterface.onHideReactions();
                // Returning false leaves the touch to the list, so the same touch that hides the
                // reactions can still scroll.
                return false;
            }
        });
    }

    @Override
    public void onHideReactions() {
        //not needed here
    }

    @Override
    public void onCoinAnimate() {
        //not needed here
    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {
        //not needed here
    }

    /**
     * Sends like action 4 for one picture; the ViewModel makes the call and reports back through
     * onLikeSent or onLikeFailure with the same position.
     */
    @Override
    public void onLikeAction(String pictureUserId, String pictureId, int position) {
        HashMap<String, String> mapToSend = new HashMap<>();

        mapToSend.put("key", "YOUR_API_KEY");
        mapToSend.put("app_id", "5");
        mapToSend.put("action", "4");
        mapToSend.put("user_id", Settings.getUserR(context));
        mapToSend.put("gallery_picture_id", pictureId);  //galleryPictureId
        mapToSend.put("like_id", pictureUserId);

        //the MainActivityViewModel does the retrofit call and sends the result to onLikeSent()
        new ViewModelProvider(this).get(MainActivityViewModel.class).likeAction(mapToSend, this, null, position);
    }

    @Override
    public void onLikeButtonClick(String pictureUserId, String pictureId, String userLikedValue, int position) {
        //not needed here
    }

    @Override
    public void onLikeSent(String countLikes, String userLiked, int position) {
        // Positions outside the list are ignored, because the list may have been replaced by a
        // refresh since the like was sent.
        if (position < picturesArrayList.size() && position >= 0) {
            picturesArrayList.get(position).setUserLiked(userLiked);
            picturesArrayList.get(position).setCountLikes(countLikes);
            // Passing the picture as payload lets the adapter update just that row instead of
            // rebinding it fully.
            galleryImagesAdapter.notifyItemChanged(position, picturesArrayList.get(position));
        }
    }

    @Override
    public void onLikeFailure() {
        // Redraws every row from the list, which no like result has changed.
        galleryImagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentButtonClick(String galleryTypeId, int picItemNumber, String galleryPictureId, String name) {
    }

    /**
     * Handles a later page. Example: list [header, p1..p10, NEXT] has size 12 and a batch of 5
     * arrives with one blocked user; NEXT is removed (11), the batch is filtered to 4,
     * countPictures becomes 4 and the list grows to 15. A null or empty batch leaves the list and
     * loadingImages as they are.
     */
    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictureArrayList, String morePages) {
        countPictures = pictureArrayList != null ? pictureArrayList.size() : 0;
        this.morePages = morePages;
        if (pictureArrayList != null && pictureArrayList.size() > 0) {
            // With no more pages loadingImages stays true, so the scroll listener never starts
            // another load; otherwise the guard is released and the page counter advances.
            if (morePages.equals("") || morePages.equals("0")) {
                loadingImages = true;// if there aren't any more images, we keep it as true,
                // since we dont want it to try to download more images when the user scrolls
            } else {
                loadingImages = false;
                currentPage = currentPage + 1;
            }

            // Removes the NEXT placeholder the scroll listener appended before this request.
            picturesArrayList.remove(picturesArrayList.size() - 1); //we remove the last "pagination" item
            HashMap<String, String> blockedIds = context != null ? SharedSettings.getBlockedUsersIds(context) : null;
            if (blockedIds != null && blockedIds.size() > 0)
                for (int i = 0; i < pictureArrayList.size(); i++) {
                    if (AppUtil.checkInBlockedIds(blockedIds, pictureArrayList.get(i).getUserId())) {
                        pictureArrayList.remove(i);
                        // Stepping back keeps the index on the element that shifted into the
                        // removed slot, so consecutive blocked pictures are all caught.
                        i--;
                    }
                }
            countPictures = pictureArrayList.size();
            // and add the new images on the same list
            picturesArrayList.addAll(pictureArrayList);

            if (context != null) {
                // The adapter exists by now, so this refreshes it with the grown list.
                createImagesAdapter();
            }
        }
    }

    /**
     * Requests page currentPage for the same gallery or gallery type that was loaded first.
     */
    @Override
    public void onNextButtonClick(String dateTime, int i, String photosAfterId) {
        // Stored and handed to the next adapter refresh, which redraws every row.
        this.adapterPosition = i;
        //loads the next page, which is added to the same list
        prepareData(galleryId);
    }


    /**
     * Pinch zoom on a picture: a two-pointer event freezes list layout and pull-to-refresh while
     * the activity shows the zoomed image.
     */
    @Override
    public void onZoomStarted(Picture picture, MotionEvent event, float x, float y) {
//region ZOOM_IMAGE_TESTING
        boolean twoFingers = false;
// Handle touch events on top of the child-view.

//2 fingers touch
        if (event.getPointerCount() == 2 && context != null) {
            binding.rvUserPictures.suppressLayout(true); //disable the recycler view scrolling
            binding.swipeRefresh.setEnabled(false);
            // twoFingers is true only when this same event had two pointers, and it is passed on
            // when the zoom is hidden.
            twoFingers = true;
            ((MainActivity) context).showZoomImage(picture, event, x, y);
        }
//fingers lifted or gesture cancelled
        if (event.getAction() == MotionEvent.ACTION_POINTER_UP || event.getAction() == 262 || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
            ((MainActivity) context).hideImageZoom(twoFingers);
            // Scrolling and pull-to-refresh are turned back on whenever one of the listed end
            // actions arrives.
            binding.rvUserPictures.suppressLayout(false);//enable the recycler view scrolling
            binding.swipeRefresh.setEnabled(true);

        }
//endregion ZOOM_IMAGE_TESTING
    }

    private void setSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting morePages to "0" makes the reload go to the first-page handler;
                // dropping the adapter makes createImagesAdapter build a new one for the new list.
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

    @Override
    public void onImageUploadComplete(Picture uploadedImage, UserInfo userInfo) {
        // Index 0 puts the upload ahead of every other item, including any header row.
        picturesArrayList.add(0, uploadedImage);
        // No adapter means the empty view was shown, so it is swapped for the list before the
        // adapter is built.
        if (galleryImagesAdapter == null) {
            binding.llNoImages.setVisibility(View.GONE);
            binding.rvUserPictures.setVisibility(View.VISIBLE);
            createImagesAdapter();
        } else {
            galleryImagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showDailyReward(userInfo);
            }
        }
    }

    @Override
    public void onCommentSent(String countComments, String extra1, int position) {
        // No bounds check here: position must index picturesArrayList.
        picturesArrayList.get(position).setCountComments(countComments);
        galleryImagesAdapter.notifyDataSetChanged();
    }

    //endregion OVERRIDE_METHODS_FROM_INTERFACES

    private void onError(String errorTxt) {
        // Shows the error and the empty-state view; nothing happens once the fragment has no
        // activity.
        if (getActivity() == null)
            return;
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(errorTxt), ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
        binding.ivNoImages.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
        binding.llNoImages.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
    }


//region RECYCLERVIEW_ADAPTER
    private void createImagesAdapter() {
        // First call builds the adapter, layout manager and scroll listener; any later call only
        // passes the current list and paging values to refreshPictures.
        if (galleryImagesAdapter == null) {
            if (context != null) {

                //region BLOCKED
                HashMap<String, String> blockedIds = SharedSettings.getBlockedUsersIds(context);
                // Blocked pictures are removed from the shared list itself, so the adapter never
                // receives them.
                if (blockedIds != null && blockedIds.size() > 0 && picturesArrayList.size() > 0) {
                    for (int i = 0; i < picturesArrayList.size(); i++) {
                        if (AppUtil.checkInBlockedIds(blockedIds, picturesArrayList.get(i).getUserId())) {
                            picturesArrayList.remove(i);
                            i--;
                        }
                    }
                }
                //endregion BLOCKED

                galleryImagesAdapter = new GalleryImagesAdapter(picturesArrayList, galleryActionsInterface, this.getParentFragmentManager(), "4", reactionsInterface, null, ((MainActivity) context).getFlyingCoin(), null, this);

                binding.rvUserPictures.setAdapter(galleryImagesAdapter);
                layoutManager = new LinearLayoutManager(context);
                binding.rvUserPictures.setLayoutManager(layoutManager);

                binding.rvUserPictures.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        //reached the bottom: add the pagination item and load the next page
                        if (!binding.rvUserPictures.canScrollVertically(1) && !loadingImages && !morePages.isEmpty() && Integer.parseInt(morePages) > 0) {
                            loadingImages = true;
                            // The placeholder is added only if the last row is not already one, so
                            // a repeated trigger cannot stack two NEXT rows.
                            if (!picturesArrayList.get(picturesArrayList.size() - 1).getView_type().equals(String.valueOf(Picture.VIEW_TYPE.NEXT))) {
                                adapterPosition = picturesArrayList.size();
                                addMoreImages();
                                if (context != null) {
                                    createImagesAdapter();
                                }
                            }
                            adapterPosition = picturesArrayList.size() - 1;
                            binding.rvUserPictures.smoothScrollToPosition(picturesArrayList.size() - 1);

                            // The row before the placeholder is the last real picture; its date is
                            // passed on with the placeholder's index.
                            Picture dataPreviousPicture = picturesArrayList.get(picturesArrayList.size() - 2);


                            onNextButtonClick(dataPreviousPicture.getDateTime(), picturesArrayList.size() - 1, null);

                        }

                        // Movements of 10 pixels or less either way leave the upload button as it
                        // is.
                        if (dy > 10) {
                            if (binding.fabUpload.getVisibility() == View.VISIBLE) {
                                binding.fabUpload.hide();
                            }
                        } else if (dy < -10) {
                            if (binding.fabUpload.getVisibility() != View.VISIBLE) {
                                binding.fabUpload.show();
                            }
                        }
                    }
                });
            }
        } else {
            galleryImagesAdapter.refreshPictures(morePages, countPictures, adapterPosition, picturesArrayList);
        }
    }

    /**
     * Adds the header row only when a gallery name was passed in the arguments.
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

    /**
     * Placeholder row that marks a page load in progress; onMoreImagesDownloadComplete removes it.
     */
    private void addMoreImages() {
        Picture picture = new Picture();
        picture.setView_type(Picture.VIEW_TYPE.NEXT);
        picturesArrayList.add(picture);
    }
    //endregion RECYCLERVIEW_ADAPTER

    //region RETROFIT_CALLS

    private void prepareData(String galleryId) {
        // Requests page currentPage by gallery_id, or by gallery_type_id 4 when galleryId is null.
        HashMap<String, String> params = new HashMap<>();

        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "5");
        params.put("page", String.valueOf(currentPage));
        params.put("user_id", Settings.getUserR(context));
        params.put("action", "10");
        if (galleryId == null) {
            params.put("gallery_type_id", "4");
        } else {
            params.put("gallery_id", galleryId);
        }

        // The current time in milliseconds is passed as a second argument, so each request carries
        // a different value.
        Call<UserGalleryPicturesXml> call = RetrofitClient.getXmlClient().create(UserGalleryPicturesXmlService.class).downloadUserGalleryPictures(params, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<UserGalleryPicturesXml>() {
            @Override
            public void onResponse(Call<UserGalleryPicturesXml> call, Response<UserGalleryPicturesXml> response) {
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    String term = response.body().getTerm();
                    if (status.equals("OK")) {
                        // morePages still "0" means no earlier page set it, so the response is
                        // treated as the first page.
                        if (morePages.equals("0")) {
                            onDownloadComplete(response.body().getPictures().getMore_pages(), response.body().getPictures().getPictureArrayList(), null, galleryId);
                        } else {
                            onMoreImagesDownloadComplete(response.body().getPictures().getPictureArrayList(), response.body().getPictures().getMore_pages());
                        }
                    } else if (status.equals("NOK")) {
                        onError(term);
                    }
                } else {
                    onError(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            }

            @Override
            public void onFailure(Call<UserGalleryPicturesXml> call, Throwable t) {
                onError(AppUtil.getTerm(Constants.basicErrorTxt));
            }
        });

    }


    /**
     * Handles the first page: stores more_pages, appends the pictures after any header row and
     * builds the adapter, or shows the empty view when nothing came back. Either way the shimmer
     * is stopped and hidden.
     */
    private void onDownloadComplete(String morePictures, ArrayList<Picture> pictureArrayList, ArrayList<GalleryDetail> galleryDetails, String galleryId) {


        if (pictureArrayList != null && pictureArrayList.size() > 0) {
            this.morePages = morePictures;
            // Only the value "1" advances the page counter here.
            if (morePictures.equals("1")) {
                currentPage = currentPage + 1;
            }


            countPictures = pictureArrayList.size();
            picturesArrayList.addAll(pictureArrayList);
            // The adapter is built only while the fragment is attached to an activity.
            if (getActivity() != null) {

                createImagesAdapter();
            }
            binding.rvUserPictures.setVisibility(View.VISIBLE);
            binding.swipeRefresh.setRefreshing(false);
        } else {
            binding.tvNoImagesTerm.setText(AppUtil.getTerm("gallery_no_images"));
            binding.swipeRefresh.setRefreshing(false);
            binding.rvUserPictures.setVisibility(View.GONE);
            binding.ivNoImages.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
            binding.llNoImages.setVisibility(View.VISIBLE);
        }
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.shimmerFrameLayout.stopShimmer();
    }
    //endregion RETROFIT_CALLS


    public static GalleryImagesFragment newInstance() {

        Bundle args = new Bundle();

        GalleryImagesFragment fragment = new GalleryImagesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
