/*
 * Implementers receive both the user's actions and the results that come back later on the same
 * object, so one class acts as caller and listener at once. An implementer leaves empty the
 * methods that don't apply to it, as NewsDetailsDialogFragment does for paging and uploads.
 */
package com.dravitro.cfpachuca.fragments.news;

import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;

import java.util.ArrayList;

/**
 * Actions on news rows (likes, comments, reads, shares, paging) and the results that
 * MainActivityViewModel and UserInteraction report back for them.
 */
public interface NewsActionsInterface {
    void getMoreNews(int page, String lastId, String type);

    void moreNewsDownloaded(ArrayList<HomeNews> homeNews, String morePages);

    void onLikeButtonClick(String newsId, String likeId, String type, int position);

    /**
     * NewsDetailsDialogFragment sends the first argument to the server as like_id.
     */
    void onLikeAction(String likeAction, String newsId, int position);

    void onLikeSent(String likesCount, String liked, int position);

    void onLikeFailure();

    void onCommentButtonClick(String newsId, int position, String type, String commentId);

    void onCommentSent(String commentsCount, String newsId, int position);

    void onCommentPostFailed(String error);

    void onEmptyCommentSend();

    void onDeleteButtonClick(String newsId, String commentId, int position);

    void onNewsRead(String newsId, int position);

    void onNewsReadSuccess(String viewCounts, String newsId, int position);

    void onNextButtonClick(String newsId, int position);

    void onReceivedReward(UserInfo userInfo);

    void onCoinAnimate();

    void onItemShare(String link, String text);

    void onImageUploadComplete(Picture picture, UserInfo userInfo);

    void onImageDeleted();

    void onResumeVideo();
}
