/*
 * Maps the news_id and like_id attributes of one news element to strings. A missing attribute
 * stays "", and the setters let an item be built locally as well as parsed.
 */
package com.loginmodule.network.userAdd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A news item the user liked, with the like id.
 */
@Root(name = "news", strict = false)
public class NewsIds {

    @Attribute(name = "news_id", required = false)
    private String newsId = "";

    @Attribute(name = "like_id", required = false)
    private String likeId = "";

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }
}
