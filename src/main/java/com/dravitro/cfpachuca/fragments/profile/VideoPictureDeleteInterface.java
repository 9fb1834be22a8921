package com.dravitro.cfpachuca.fragments.profile;

/**
 * Callbacks for the profile media list: delete, select (with a video flag), and reactions.
 */
public interface VideoPictureDeleteInterface {
    void onDeleteClick(String urlToPicture);
    void onMediaSelected(String urlToPicture, boolean isVideo);
    void onReactionClicked(String idZnamenitost, String mnj, int posDrawable);
}
