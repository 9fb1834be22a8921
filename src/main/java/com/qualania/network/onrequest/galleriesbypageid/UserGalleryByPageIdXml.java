/*
 * Binds the meritum root of a galleries reply: the status and term attributes plus the nested
 * user_galleries page.
 */
package com.qualania.network.onrequest.galleriesbypageid;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a galleries download.
 */
@Root(name = "meritum", strict = false)
public class UserGalleryByPageIdXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Starts as an empty UserGalleries, so its gallery list and more_pages flag read as empty
     * rather than null when the element is absent.
     */
    @Element(name = "user_galleries", required = false)
    private UserGalleries userGalleries = new UserGalleries();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public UserGalleries getUserGalleries() {
        return userGalleries;
    }
}
