/*
 * Shows media posts for one hashtag in a full-width dialog, as a three-column grid that loads
 * further pages as the user scrolls. onCreateView sends the first request through the view model's
 * search method with this fragment as the callback. onResultsReceived builds the adapter on the
 * first reply and appends each page, and onError undoes a failed page step. The flags
 * haveMorePages and isLoading and the counters pages and resultsReceived are shared by search(),
 * the scroll listener and both callbacks. The scroll listener can only fire a request once a reply
 * has set haveMorePages, and by then the adapter exists.
 */
package com.dravitro.cfpachuca.fragments.search.fullsearch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoXml;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentMediaByHashtagBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.search.SearchInterface;
import com.dravitro.cfpachuca.fragments.search.models.LoadingItem;
import com.dravitro.cfpachuca.fragments.search.models.Search;
import com.dravitro.cfpachuca.fragments.search.models.SearchMedia;
import com.dravitro.cfpachuca.fragments.search.models.SearchMediaItem;
import com.dravitro.cfpachuca.fragments.search.plainsearch.PlainSearchAdapter;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MediaByHashtagDialogFragment extends DialogFragment implements GalleryActionsInterface, SearchInterface, UserGalleryVideoInterface {

    private FragmentMediaByHashtagBinding binding;
    /**
     * Post count as text; setData calls equals on it, so the constructor must receive a non-null
     * value.
     */
    private String count;
    private Context context;

    private MainActivityViewModel mainActivityViewModel;

    private String tag;
    /**
     * Request parameters, rebuilt on every call to search().
     */
    private HashMap<String, String> data;
    /**
     * Set from each reply's more-pages flag. It also tells onResultsReceived whether a reply is
     * the first page or an appended one, and tells search() whether to send a page number.
     */
    private boolean haveMorePages;
    /**
     * True from the moment a page request is sent until its reply or error arrives, so the scroll
     * listener cannot send a second one meanwhile.
     */
    private boolean isLoading;
    /**
     * Last page number requested; it is 0 for the first reply and goes up by one before each page
     * request.
     */
    private int pages;
    /**
     * Running total of media items received, used as the scroll target when the loading row is
     * added.
     */
    private int resultsReceived;
    private PlainSearchAdapter plainSearchAdapter;
    /**
     * Every received item in arrival order, so the like callbacks can update an item by its
     * position.
     */
    private ArrayList<SearchMedia> allMedia;


    /**
     * Each field is set back to its default first; then tag and count take the given values.
     */
    public MediaByHashtagDialogFragment(Context context, String tag, String postsCount) {
        count = "";
        this.tag = "";
        haveMorePages = false;
        isLoading = false;
        pages = 0;
        resultsReceived = 0;
        allMedia = new ArrayList<>();
        this.context = context;
        this.tag = tag;
        count = postsCount;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMediaByHashtagBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The inflated view's context replaces the one passed to the constructor.
        context = root.getContext();

        // Must run before search(), which calls the view model.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        search(tag);

        setData();

        // Only registers the scroll listener; nothing is loaded until a reply sets haveMorePages.
        downloadMorePages();

        return root;
    }

    private void setData() {

        binding.tvTag.setText(tag);

        binding.tvNoResults.setText(AppUtil.getTerm(AppConstants.search_no_data));

        // "0" hides the count and gives the tag two lines, "1" takes the singular term, and any
        // other value takes the plural, e.g. "12" plus the plural term.
        if (count.equals("0")) {
            binding.tvCount.setVisibility(View.GONE);
            binding.tvTag.setLines(2);
        } else {
            binding.tvCount.setVisibility(View.VISIBLE);
            if (count.equals("1")) {
                binding.tvCount.setText(count + " " + AppUtil.getTerm(AppConstants.search_post));
            } else {
                binding.tvCount.setText(count + " " + AppUtil.getTerm(AppConstants.search_posts));
            }
        }

        binding.ivBack.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is created, so the style applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The context can be null only if it was null in the constructor and no view has been
        // created yet.
        if (context != null)
            Util.collectUserStats(context, "1010");
    }

    private void search(String tag) {

        // Only one leading "#" is removed, e.g. "#goal" becomes "goal".
        if (tag.startsWith("#")) {
            tag = tag.substring(1);
        }

        data = new HashMap<>();
        data.put("p", "search");
        data.put("app_id", "5");
        data.put("search", tag);
        data.put("key", "YOUR_API_KEY");
        data.put("user_id", Settings.getUserR(context));
        // The first request has no page parameter. After one reply with more pages, a scroll
        // raises pages from 0 to 1 and sends page=1.
        if (haveMorePages) {
            data.put("page", String.valueOf(pages));
        }
        data.put("filter", "media_hashtag");

        mainActivityViewModel.search(data, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog.
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    private void downloadMorePages() {

        binding.rvMedia.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the grid cannot scroll any further down.
                if (!binding.rvMedia.canScrollVertically(1)) {
                    if (haveMorePages && !isLoading) {
                        plainSearchAdapter.addItem(new LoadingItem());
                        // After 30 items, resultsReceived is 30, the first slot past them, where
                        // the loading row is expected to sit.
                        binding.rvMedia.smoothScrollToPosition(resultsReceived);
                        // The page number goes up before search() builds the request; onError
                        // takes it back down if the request fails.
                        pages++;
                        isLoading = true;
                        search(tag);
                    }
                }
            }
        });
    }

    @Override
    public void onResultsReceived(Search search) {
        // Replies can arrive after the dialog is closed; isAdded() stops them from touching the
        // view.
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            if (plainSearchAdapter == null) {
                plainSearchAdapter = new PlainSearchAdapter(context, getChildFragmentManager(), this, this);
                binding.rvMedia.setLayoutManager(new GridLayoutManager(context, 3));
                binding.rvMedia.setAdapter(plainSearchAdapter);
            }

            if (search != null && search.getMediaList() != null && search.getMediaList().getMedia() != null) {
                // Without more pages pending, the reply is treated as the first page: the list is
                // cleared and paging starts again from 0.
                if (!haveMorePages) {
                    plainSearchAdapter.clearList();
                    pages = 0;
                    if (search.getMediaList().getMedia().size() == 0) {
                        binding.tvNoResults.setVisibility(View.VISIBLE);
                    }
                } else {
                    isLoading = false;
                    plainSearchAdapter.removeLoading();
                }

                // Adapter and allMedia get the same items in the same order.
                for (int i = 0; i < search.getMediaList().getMedia().size(); i++) {
                    plainSearchAdapter.addItem(new SearchMediaItem(search.getMediaList().getMedia().get(i)));
                    allMedia.add(search.getMediaList().getMedia().get(i));
                }

                // Only the exact text "1" keeps paging on.
                haveMorePages = search.getMediaList().getMorePages().equals("1");
                resultsReceived += search.getMediaList().getMedia().size();
            } else {
                binding.tvNoResults.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs for both the first request and a page request. Only a page request, marked by
     * isLoading, needs its step undone.
     */
    @Override
    public void onError() {
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            if (isLoading) {
                isLoading = false;
                // Undoes the increment made before the failed request, e.g. 2 back to 1.
                pages--;
                // Paging ends for these results, so the layout after the row goes does not send
                // the failed request again at once.
                haveMorePages = false;
                plainSearchAdapter.removeLoading();
            }
            // The error note is shown in rlNotification whether or not a page was loading.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.no_data), binding.rlNotification, 2000, 500);
        }
    }

    /**
     * The callbacks from here down do nothing in this dialog, except the two like callbacks.
     */
    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onDownloadComplete(String userID, ArrayList<GalleryDetail> galleryDetails) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> photos, String picturesURL) {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo postInfo) {

    }

    /**
     * Search failures arrive through the no-argument onError above.
     */
    @Override
    public void onError(String message) {

    }

    @Override
    public void reloadVideoGallery() {

    }

    @Override
    public void onVideoStream(UserGalleryVideoXml video) {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onVideoUploaded(String userID) {

    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onLikeButtonClick(String postID, String likeButtonStatus, String userID, int position) {

    }

    @Override
    public void onLikeAction(String like, String counter, int position) {

    }

    @Override
    public void onCommentButtonClick(String postID, int position, String status, String parentID) {

    }

    @Override
    public void onCommentSent(String postID, String comment, int isNewComment) {

    }

    @Override
    public void onVideoCommentSent(String comment, int position) {

    }

    @Override
    public void onNextButtonClick(String postID, int position, String status) {

    }

    @Override
    public void onItemShare(String userSharingName, String userID) {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCommentPostFailed(String message) {

    }

    @Override
    public void fetchMoreVideos(int lastPost) {

    }

    @Override
    public void onLikeSent(String counterLike, String like, int position) {
        // The position must index allMedia; the cached item keeps the new like state and count.
        allMedia.get(position).setUserLiked(like);
        allMedia.get(position).setCountLikes(counterLike);
    }

    @Override
    public void onVideoLikeSent(String counterLike, String like, int position) {
        allMedia.get(position).setUserLiked(like);
        allMedia.get(position).setCountLikes(counterLike);
    }

    @Override
    public void onLikeFailure() {

    }

    /**
     * The dialog pages through its own scroll listener and search(), so this call is left empty.
     */
    @Override
    public void downloadMorePages(String filter, int pages, boolean haveMore) {

    }
}
