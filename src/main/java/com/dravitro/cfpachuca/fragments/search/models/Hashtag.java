/*
 * Holds the tag and post count of a hashtag element; both are optional attributes read as text and
 * left empty when missing.
 */
package com.dravitro.cfpachuca.fragments.search.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A hashtag found by the search, with the number of posts using it.
 */
@Root(name = "hashtag", strict = false)
public class Hashtag {

    @Attribute(name = "tag", required = false)
    private String tag = "";

    /**
     * Kept as text, exactly as sent.
     */
    @Attribute(name = "posts_count", required = false)
    private String postsCount = "";

    public String getTag() {
        return tag;
    }

    public String getPostsCount() {
        return postsCount;
    }
}
