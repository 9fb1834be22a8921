/*
 * Shows a media result list it is given in a three-column grid, for use inside a larger search
 * screen. It does not load pages itself. The scroll listener asks the SearchInterface for the next
 * page and adds a loading row, and the caller must then pass that page to updateData, which
 * removes the row and appends the items. isLoading, haveMorePages and resultsReceived are shared
 * between the listener and updateData, and allMedia mirrors the grid's items for the like
 * callbacks.
 */
package com.dravitro.cfpachuca.fragments.search.fullsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoXml;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.databinding.HashtagsFragmentBinding;
import com.dravitro.cfpachuca.fragments.search.SearchInterface;
import com.dravitro.cfpachuca.fragments.search.models.LoadingItem;
import com.dravitro.cfpachuca.fragments.search.models.MediaList;
import com.dravitro.cfpachuca.fragments.search.models.SearchMedia;
import com.dravitro.cfpachuca.fragments.search.models.SearchMediaItem;
import com.dravitro.cfpachuca.fragments.search.plainsearch.PlainSearchAdapter;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

public class MediaFragment extends Fragment implements GalleryActionsInterface, UserGalleryVideoInterface {

    private HashtagsFragmentBinding binding;
    /**
     * Initial results. When null, the view only shows the no-data text and the adapter is never
     * created.
     */
    private MediaList media;
    private Context context;

    private PlainSearchAdapter plainSearchAdapter;
    /**
     * Receives the request for the next page; the reply must come back through updateData.
     */
    private SearchInterface searchInterface;

    private boolean isLoading = false;
    private boolean haveMorePages = false;
    private int resultsReceived = 0;
    private ArrayList<SearchMedia> allMedia = new ArrayList<>();

    public MediaFragment(MediaList media, Context context, SearchInterface searchInterface) {
        this.media = media;
        this.context = context;
        this.searchInterface = searchInterface;
    }

    /**
     * The framework uses this constructor when it re-creates a fragment; media and context then
     * stay null, so the view shows no data.
     */
    public MediaFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = HashtagsFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Paging is wired up only when there is data, because the listener uses the adapter that
        // showData creates.
        if (media != null) {
            showData();
            downloadMorePages();
        } else {
            binding.tvNoResults.setVisibility(View.VISIBLE);
            binding.tvNoResults.setText(AppUtil.getTerm(AppConstants.search_no_data));
        }

        return root;
    }

    private void showData() {
        // The adapter is created even for an empty list, so updateData can use it after an empty
        // first page.
        plainSearchAdapter = new PlainSearchAdapter(context, getChildFragmentManager(), this, this);
        binding.rvHashtagsResults.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvHashtagsResults.setAdapter(plainSearchAdapter);
        if (media.getMedia().size() > 0) {
            for (int j = 0; j < media.getMedia().size(); j++) {
                plainSearchAdapter.addItem(new SearchMediaItem(media.getMedia().get(j)));
                allMedia.add(media.getMedia().get(j));
            }
        } else {
            binding.tvNoResults.setVisibility(View.VISIBLE);
            binding.tvNoResults.setText(AppUtil.getTerm(AppConstants.search_no_data));
        }

        // With 20 items and a more-pages flag of "1", the next loading row goes to position 20 and
        // paging stays on.
        resultsReceived = media.getMedia().size();
        haveMorePages = media.getMorePages().equals("1");
    }

    private void downloadMorePages() {
        binding.rvHashtagsResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!binding.rvHashtagsResults.canScrollVertically(1)) {
                    // isLoading stays true until updateData runs, so scrolling at the bottom again
                    // sends no second request.
                    if (!isLoading && haveMorePages) {
                        plainSearchAdapter.addItem(new LoadingItem());
                        binding.rvHashtagsResults.smoothScrollToPosition(resultsReceived);
                        // 2 is the media tab's position; the search dialog counts the pages.
                        searchInterface.downloadMorePages("media", 2, haveMorePages);
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Must be called only after onCreateView has created the adapter, and after a page request,
     * since it first removes the loading row.
     */
    public void updateData(MediaList mediaList) {
        isLoading = false;
        plainSearchAdapter.removeLoading();

        // Only the exact text "1" lets the listener ask for another page.
        haveMorePages = mediaList.getMorePages().equals("1");

        if (mediaList.getMedia().size() > 0) {
            for (int j = 0; j < mediaList.getMedia().size(); j++) {
                plainSearchAdapter.addItem(new SearchMediaItem(mediaList.getMedia().get(j)));
                allMedia.add(mediaList.getMedia().get(j));
            }

            // Keeps the scroll target past the last item, e.g. 20 plus a page of 15 gives 35.
            resultsReceived += mediaList.getMedia().size();
        } else {
            resultsReceived = 0;
        }
    }

    /**
     * The callbacks from here down do nothing in this fragment, except the two like callbacks.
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
        // The position must index allMedia, whose order matches the order in which items were
        // added to the grid.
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

    @Override
    public void onResume() {
        super.onResume();
        // context is null when the fragment was built with the no-argument constructor, and then
        // no stats are sent.
        if (context != null)
            Util.collectUserStats(context, "1008");
    }
}
