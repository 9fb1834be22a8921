/*
 * Simple XML model for a page of hashtag results: an optional more_pages flag plus the inline
 * hashtag elements, with unknown content ignored because strict is false.
 */
package com.dravitro.cfpachuca.fragments.search.models;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "hashtags", strict = false)
public class Hashtags {

    @Attribute(name = "more_pages",required = false)
    private String morePages;

    @ElementList(inline = true, name = "hashtag", required = false)
    private List<Hashtag> hashtag;

    /**
     * Starting with an empty list means getHashtag gives an empty list rather than null when no
     * hashtag element was read, unless setHashtag replaces it.
     */
    public Hashtags() {
        this.hashtag = new ArrayList<>();
    }

    public String getMorePages() {
        return morePages;
    }

    public void setMorePages(String morePages) {
        this.morePages = morePages;
    }

    public List<Hashtag> getHashtag() {
        return hashtag;
    }

    public void setHashtag(List<Hashtag> hashtag) {
        this.hashtag = hashtag;
    }
}
