/*
 * Maps one gallery element. String attributes default to empty, images_count to 0, and an optional
 * thumbnails child to a fresh Thumbnails, so nothing read from XML is null after parsing.
 * view_type has no annotation and stays 0 until a caller sets it.
 */
package com.qualania.network.onrequest.galleriesbypageid;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One photo gallery (album).
 */
@Root(name = "gallery", strict = false)
public class GalleryDetail {

    /**
     * Row types besides a plain gallery (0).
     */
    public static final class VIEW_TYPE {
        public static final int NEXT = 1;
    }

    @Attribute(name = "id", required = false)
    private String id = "";

    @Attribute(name = "gallery_name", required = false)
    private String galleryName = "";

    /**
     * Field names mix camel case and underscores; only the annotation's name ties a field to its
     * attribute.
     */
    @Attribute(name = "gallery_description", required = false)
    private String gallery_description = "";

    @Attribute(name = "gallery_type", required = false)
    private String galleryType = "";

    @Attribute(name = "start_date", required = false)
    private String start_date = "";

    /**
     * Parsed as an int, so a non-numeric images_count makes the whole parse fail instead of being
     * stored as text.
     */
    @Attribute(name = "images_count", required = false)
    private int imagesCount;

    @Element(name = "thumbnails", required = false)
    private Thumbnails thumbnails = new Thumbnails();

    /**
     * Row type for the gallery lists: 0 is a gallery, VIEW_TYPE.NEXT the loading row. Not part of
     * the XML.
     */
    private Integer view_type = 0;

    public String getId() {
        return id;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public String getGallery_description() {
        return gallery_description;
    }

    public String getGalleryType() {
        return galleryType;
    }

    public String getStart_date() {
        return start_date;
    }

    public int getImagesCount() {
        return imagesCount;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public Integer getView_type() {
        return view_type;
    }

    /**
     * Takes an Integer, so null is accepted, and unboxing it later throws.
     */
    public void setView_type(Integer view_type) {
        this.view_type = view_type;
    }
}
