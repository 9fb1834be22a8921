/*
 * Maps five named child elements of "news_latest" onto NewsBlock fields, one per news kind. Each
 * field starts as an empty NewsBlock, so a kind the reply leaves out still reads as a block with
 * ordNum 0 and no items instead of null.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The latest news of the home feed by kind: exclusive news, RSS news, YouTube videos, exclusive
 * videos and video stories.
 */
@Root(name = "news_latest", strict = false)
public class NewsLatest {

    /**
     * The element names here, not anything in NewsBlock, decide which block is which.
     */
    @Element(name = "news_simple", required = false)
    private NewsBlock newsSimple = new NewsBlock();

    @Element(name = "news_rss", required = false)
    private NewsBlock newsRss = new NewsBlock();

    @Element(name = "news_yt", required = false)
    private NewsBlock newsYt = new NewsBlock();

    @Element(name = "news_video_exclusive", required = false)
    private NewsBlock newsVideoExclusive = new NewsBlock();

    @Element(name = "news_video_story", required = false)
    private NewsBlock newsVideoStory = new NewsBlock();

    public NewsBlock getNewsSimple() {
        return newsSimple;
    }

    public NewsBlock getNewsRss() {
        return newsRss;
    }

    public NewsBlock getNewsYt() {
        return newsYt;
    }

    public NewsBlock getNewsVideoExclusive() {
        return newsVideoExclusive;
    }

    public NewsBlock getNewsVideoStory() {
        return newsVideoStory;
    }
}
