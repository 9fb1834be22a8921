/*
 * Binds the meritum root shared by the four calls of UserGalleryPicturesXmlService. It holds a
 * page of pictures, a user_galleries page that reuses the galleriesbypageid type, and the deleted
 * ids. Each part defaults to an empty object or string, so only the parts a given reply carries
 * hold data.
 */
package com.qualania.network.onrequest.usergallerypictures;

import com.qualania.network.onrequest.galleriesbypageid.UserGalleries;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of the gallery pictures service (download, delete).
 */
@Root(name = "meritum", strict = false)
public class UserGalleryPicturesXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "pictures", required = false)
    private Pictures pictures = new Pictures();

    /**
     * The same UserGalleries type as in the galleries reply, so it pages with its own more_pages
     * flag.
     */
    @Element(name = "user_galleries", required = false)
    private UserGalleries userGalleries = new UserGalleries();

    /**
     * Ids of the deleted pictures joined by "|".
     */
    @Element(name = "gallery_deleted_pictures", required = false)
    private String galleryDeletedPictures = "";

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public Pictures getPictures() {
        return pictures;
    }

    public UserGalleries getUserGalleries() {
        return userGalleries;
    }

    /**
     * Returns the raw joined text. String.split takes a regex, so splitting needs "\\|": "12|15"
     * gives ["12","15"], while an empty string gives a single empty element.
     */
    public String getGalleryDeletedPictures() {
        return galleryDeletedPictures;
    }
}
