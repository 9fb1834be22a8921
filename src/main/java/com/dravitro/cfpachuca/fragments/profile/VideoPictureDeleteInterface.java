/*
 * Callback contract for delete clicks, media selection by id, and reaction clicks at a list
 * position.
 */
package com.dravitro.cfpachuca.fragments.profile;

public interface VideoPictureDeleteInterface {
    void onDeleteClick(String type);
    void onMediaSelected(String id, boolean isClicked);
    void onReactionClicked(String countLikes, String userLiked, int position);
}
