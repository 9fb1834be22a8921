/*
 * Simple XML model for a page of media results, holding an optional more_pages flag and the inline
 * media elements, each read as a SearchMedia; unknown content is ignored.
 */
package com.dravitro.cfpachuca.fragments.search.models;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "medialist", strict = false)
public class MediaList {

    @Attribute(name = "more_pages", required = false)
    private String morePages;

    @ElementList(inline = true, name = "media", required = false)
    private ArrayList<SearchMedia> media;

    /**
     * The empty list gives callers a non-null list when the response has no media elements, unless
     * setMedia later replaces it.
     */
    public MediaList() {
        this.media = new ArrayList<>();
    }


    public String getMorePages() {
        return morePages;
    }

    public void setMorePages(String morePages) {
        this.morePages = morePages;
    }

    public ArrayList<SearchMedia> getMedia() {
        return media;
    }

    public void setMedia(ArrayList<SearchMedia> media) {
        this.media = media;
    }
}
