/*
 * Receives an upload's outcome: the stored picture with its user and share info on success, or the
 * term string on failure.
 */
package com.qualania.network.onrequest.insertimageintousergallery;

import com.qualania.network.onrequest.ShareInfo;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;

/**
 * Outcome of a photo upload into a user gallery.
 */
public interface OnPictureInsertComplete {

    void onComplete(Picture picture, UserInfo userInfo, ShareInfo shareInfo);

    void onFailure(String term);
}
