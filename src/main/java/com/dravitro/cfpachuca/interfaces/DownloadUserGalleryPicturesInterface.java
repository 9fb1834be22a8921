/*
 * The two download callbacks take the same arguments, a morePages string and the gallery list, and
 * differ only in being for the first page or a later one. The other two report a tap on a row and
 * on the next button.
 */
package com.dravitro.cfpachuca.interfaces;

import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;

import java.util.ArrayList;

/**
 * Callbacks of the user-gallery list: the first page and further pages of galleries, a gallery
 * tap and a request for the next page.
 */
public interface DownloadUserGalleryPicturesInterface {
    void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails);

    void onMorePagesDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryDetails);

    void onGalleryClick(GalleryDetail galleryDetail, int position, String fromWhere);

    void onNextButtonClick(String dateTime, int position);
}
