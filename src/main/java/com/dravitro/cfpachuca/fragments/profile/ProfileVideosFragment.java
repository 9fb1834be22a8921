/*
 * Shows a user's videos as pages in a full-screen dialog. onCreateView takes the Videos object
 * stored in MyApplication under Constants.userVideos and gives its list to a VideoPagerAdapter on
 * a view pager, starting at the position passed to the constructor. The fragment passes itself to
 * the adapter as both callback interfaces, but onLikeSent is the only callback that does any work:
 * it forwards like results to the parent gallery handler. The videos must be stored in
 * MyApplication before this dialog is created. Pressing back detaches the adapter and then
 * dismisses the dialog.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoXml;
import com.qualania.network.onrequest.usergalleryvideo.Videos;
import com.qualania.util.Constants;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.videos.VideoPagerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentProfileVideosBinding;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class ProfileVideosFragment extends DialogFragment implements UserGalleryVideoInterface, GalleryActionsInterface {

    private VideoPagerAdapter videoPagerAdapter;
    private View view;

    /**
     * position is the page shown first; morePages stays 0 and is passed to the adapter unchanged.
     */
    private int position = 0, morePages = 0;
    private UserGalleryVideoInterface userGalleryVideoInterface;
    /**
     * parentGalleryActions is set only by the two-argument constructor and receives the forwarded
     * like results.
     */
    private GalleryActionsInterface galleryActionsInterface, parentGalleryActions;

    private FragmentProfileVideosBinding binding;

    /**
     * Takes the index of the video to open first and the gallery handler that receives like
     * results.
     */
    public ProfileVideosFragment(int pos, GalleryActionsInterface fragment) {
        position = pos;
        parentGalleryActions = fragment;
    }

    /**
     * With this constructor, position stays 0 and no parent handler is set.
     */
    public ProfileVideosFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileVideosBinding.inflate(inflater, container, false);

        view = binding.getRoot();

        userGalleryVideoInterface = this;
        galleryActionsInterface = this;

        // The adapter is built only once per fragment instance, on the first call to onCreateView.
        if (videoPagerAdapter == null) {
            Videos videos = (Videos) MyApplication.getInstance().get(Constants.userVideos);
            // The adapter gets this fragment's lifecycle and the parent fragment manager, together
            // with this fragment as both listeners.
            videoPagerAdapter = new VideoPagerAdapter(getLifecycle(), getParentFragmentManager(), videos.getVideoArrayList(), userGalleryVideoInterface, galleryActionsInterface, morePages, true);
            binding.viewPager.setAdapter(videoPagerAdapter);
            // An offscreen limit of 1 keeps one page on each side of the current page alive.
            binding.viewPager.setOffscreenPageLimit(1);
            // Scrolls to the starting video; with position 3, the pager opens on the fourth video.
            binding.viewPager.setCurrentItem(position, true);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window animations are applied in onStart, when the dialog and its window exist.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in force when onCreateDialog builds the
        // dialog from getTheme().
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An anonymous Dialog subclass replaces the default back handling.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // The adapter is cleared from the pager before the dialog is dismissed.
                binding.viewPager.setAdapter(null);
                dismiss();
            }
        };
    }

    @Override
    public void fetchMoreVideos(int itemsToLoadInAdvance) {

    }

    @Override
    public void reloadVideoGallery() {
        //nothing..
    }

    @Override
    public void onVideoUploaded(String videoUrl) {
        //nothing..
    }

    @Override
    public void onVideoStream(UserGalleryVideoXml userGalleryVideoXml) {
        //nothing..
    }


    @Override
    public void onVideoEnd() {
        //nothing..
    }


    @Override
    public void onResumeVideo() {
        //nothing..
    }

    @Override
    public void onVideoCommentSent(String text, int position) {
        //nothing..
    }

    @Override
    public void onVideoLikeSent(String urlid, String catid, int position) {
        //nothing..
    }

    @Override
    public void onNextButtonClick(String date, int position, String galleryId) {
        //nothing..
    }

    @Override
    public void onCommentButtonClick(String id, int position, String commentsCount, String type) {
        //nothing..
    }

    @Override
    public void onCoinAnimate() {
        //nothing..
    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {
        //nothing..
    }

    @Override
    public void onDownloadComplete(String categoryId, ArrayList<GalleryDetail> galleryDetailArrayList) {
        //nothing..
    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictureArrayList, String categoryId) {
        //nothing..
    }

    @Override
    public void onLikeButtonClick(String category, String title, String image, int position) {
        //nothing..
    }

    @Override
    public void onLikeAction(String category, String likeAction, int position) {
        //nothing..
    }

    @Override
    public void onLikeFailure() {
        //nothing..
    }

    @Override
    public void onItemShare(String actionId, String actionType) {
        //nothing..
    }

    @Override
    public void onLikeSent(String likesCount, String liked, int position) {
        // Passes the like count, the liked flag and the position straight to the parent gallery
        // handler.
        parentGalleryActions.onLikeSent(likesCount, liked, position);
    }

    @Override
    public void onError(String errorCode) {
        //nothing..
    }

    @Override
    public void onCommentSent(String commentType, String commentText, int position) {
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        //nothing..
    }

    @Override
    public void onCommentPostFailed(String errorMsg) {
        //nothing..
    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {
        //nothing..
    }

    @Override
    public void onEmptyCommentSend() {
        //nothing..
    }

}
