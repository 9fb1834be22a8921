/*
 * Callback interface shared by gallery screens. Downloads report their items with a morePages
 * flag. Clicks and action results carry the item id and list position. Likes, comments, shares,
 * uploads and rewards each report back through their own methods.
 */
package com.qualania.network.onrequest.galleriesbypageid;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;

import java.util.ArrayList;

/**
 * Actions on galleries and their pictures and videos: paging, likes, comments, shares, uploads.
 */
public interface GalleryActionsInterface {

    void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleries);

    void onMoreImagesDownloadComplete(ArrayList<Picture> pictures, String morePages);

    /**
     * Passes the date, position and gallery id together. Implementations get no other paging state
     * from this interface.
     */
    void onNextButtonClick(String date, int position, String galleryId);

    void onGalleryClick(GalleryDetail galleryDetail);

    void onLikeButtonClick(String type, String id, String likeId, int position);

    void onLikeAction(String likeId, String id, int position);

    void onLikeSent(String likesCount, String liked, int position);

    void onLikeFailure();

    void onCommentButtonClick(String id, int position, String commentsCount, String type);

    void onCommentSent(String commentsCount, String id, int position);

    /**
     * Screens without a comment box ignore it.
     */
    default void onCommentPostFailed(String message) {
    }

    /**
     * Screens without a comment box ignore it.
     */
    default void onEmptyCommentSend() {
    }

    void onItemShare(String url, String id);

    /**
     * Receives both the uploaded Picture and the UserInfo from the same reply.
     */
    void onImageUploadComplete(Picture picture, UserInfo userInfo);

    void onReceivedReward(UserInfo userInfo);

    void onCoinAnimate();

    void onResumeVideo();
}
