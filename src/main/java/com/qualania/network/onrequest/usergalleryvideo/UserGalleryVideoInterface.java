/*
 * Callbacks for a video gallery screen. They cover loading a page by number, starting and ending a
 * stream, like and comment results tied to a list position, upload completion by id, reloading,
 * and errors as a term string.
 */
package com.qualania.network.onrequest.usergalleryvideo;

/**
 * Video gallery events: paging, playback, likes, comments and uploads.
 */
public interface UserGalleryVideoInterface {

    void fetchMoreVideos(int page);

    void onVideoStream(UserGalleryVideoXml userGalleryVideoXml);

    void onVideoEnd();

    /**
     * Takes the count and the liked value as strings, as they arrive in UserCountLikesXml, plus
     * the list position of the video.
     */
    void onVideoLikeSent(String likesCount, String liked, int position);

    void onVideoCommentSent(String commentsCount, int position);

    void onVideoUploaded(String videoId);

    void reloadVideoGallery();

    void onError(String term);
}
