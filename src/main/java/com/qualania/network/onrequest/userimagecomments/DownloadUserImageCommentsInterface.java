/*
 * Callback contract for paged comment loading. The first page is announced with
 * onDownloadComplete, older comments are requested with onMoreCommentsDownload, and they arrive
 * through onMoreCommentsDownloadComplete.
 */
package com.qualania.network.onrequest.userimagecomments;

import com.qualania.network.onrequest.downloadcomments.Comment;

import java.util.ArrayList;

/**
 * Paging of a comment list: the first page, the request for an older page, and its arrival.
 */
public interface DownloadUserImageCommentsInterface {

    /**
     * The first page is read from MyApplication under "commentsList".
     */
    void onDownloadComplete(String morePages);

    /**
     * @param lastCommentDate the date of the oldest comment shown, where the next page starts
     */
    void onMoreCommentsDownload(String lastCommentDate, int position);

    /**
     * Unlike the first page, the fetched comments come in as an argument, with the same morePages
     * flag. The position passed with the request is not handed back here.
     */
    void onMoreCommentsDownloadComplete(String morePages, ArrayList<Comment> comments);
}
