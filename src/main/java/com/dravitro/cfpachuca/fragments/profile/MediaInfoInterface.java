/*
 * Callback that reports a tapped item's media id and list position.
 */
package com.dravitro.cfpachuca.fragments.profile;

public interface MediaInfoInterface {
    void onItemClicked(String mediaId, int position);

}
