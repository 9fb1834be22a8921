/*
 * Callback interface for posting a comment. The poster reports the text sent, the saved comment
 * with its item id and new count, a failure message, or reward info.
 */
package com.qualania.network.onrequest.commentuserimage;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.downloadcomments.Comment;
import com.qualania.network.onrequest.postcomments.NewsId;

/**
 * Outcome of posting a comment.
 */
public interface OnPostComment {

    void onPost(String comment);

    /**
     * @param commentsCount the number of comments after this one
     */
    void onSuccess(Comment comment, NewsId newsId, String commentsCount);

    void onCommentPostFailed(String message);

    void onReceivedReward(UserInfo userInfo);
}
