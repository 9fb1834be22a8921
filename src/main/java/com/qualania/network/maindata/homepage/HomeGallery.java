/*
 * Groups the four named gallery blocks of one gallery list. Its root name is not fixed, so the
 * element name of the embedding field selects it.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The four gallery blocks of one home gallery list (the latest or the most liked).
 */
@Root(strict = false)
public class HomeGallery {

    /**
     * Each of the four blocks starts as an empty GalleryBlock, so an absent block reads as ord_num
     * 0 with no media rather than null.
     */
    @Element(name = "gallery_user", required = false)
    private GalleryBlock galleryUser = new GalleryBlock();

    @Element(name = "gallery_lineup", required = false)
    private GalleryBlock galleryLineup = new GalleryBlock();

    @Element(name = "gallery_video", required = false)
    private GalleryBlock galleryVideo = new GalleryBlock();

    @Element(name = "gallery_theme", required = false)
    private GalleryBlock galleryTheme = new GalleryBlock();

    public GalleryBlock getGalleryUser() {
        return galleryUser;
    }

    public GalleryBlock getGalleryLineup() {
        return galleryLineup;
    }

    public GalleryBlock getGalleryVideo() {
        return galleryVideo;
    }

    public GalleryBlock getGalleryTheme() {
        return galleryTheme;
    }
}
