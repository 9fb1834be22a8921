/*
 * Holds one "news" element: its attributes as strings, two int flags, and a nested "pictures"
 * element read into HomePictures. Missing attributes leave "" or 0, and a missing pictures element
 * leaves the empty HomePictures from parsing. Type, title, counters, the like flag and bigNews
 * have setters, while the id, description, YouTube address, date, time and user level stay fixed
 * once parsed.
 */
package com.qualania.network.maindata.news;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One news item: its id, type, texts, date and time, counters and the user's like, the user level
 * it needs (1 = logged-in users only), whether it is the big header card (1), and its pictures.
 * Screens pass it to each other as JSON.
 */
@Root(name = "news", strict = false)
public class HomeNews {

    @Attribute(name = "news_id", required = false)
    private String newsID = "";

    @Attribute(name = "news_type", required = false)
    private String newsType = "";

    @Attribute(name = "news_title", required = false)
    private String newsTitle = "";

    @Attribute(name = "news_description", required = false)
    private String newsDescription = "";

    /**
     * Empty unless the reply gives an address, so checking for "" tells an item without one apart.
     */
    @Attribute(name = "news_youtube_url", required = false)
    private String newsYoutubeURL = "";

    /**
     * Date and time arrive as separate strings, so showing or sorting them means joining and
     * parsing both.
     */
    @Attribute(name = "news_date", required = false)
    private String newsDate = "";

    @Attribute(name = "news_time", required = false)
    private String newsTime = "";

    /**
     * Counters are text: parse, change and store the text back, so "4" with one more comment is
     * set to "5". The "" default makes Integer.parseInt throw.
     */
    @Attribute(name = "news_comments", required = false)
    private String newsComments = "";

    @Attribute(name = "news_likes", required = false)
    private String newsLikes = "";

    @Attribute(name = "news_views", required = false)
    private String newsViews = "";

    @Attribute(name = "user_liked", required = false)
    private String userLiked = "";

    /**
     * Numeric, so the rule in the class comment is a plain int comparison with 1. A missing
     * attribute gives 0, and non-numeric text fails the parse.
     */
    @Attribute(name = "user_level", required = false)
    private int userLevel;

    @Attribute(name = "big_news", required = false)
    private int bigNews;

    @Element(name = "pictures", required = false)
    private HomePictures homePictures = new HomePictures();

    public String getNewsID() {
        return newsID;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public String getNewsYoutubeURL() {
        return newsYoutubeURL;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public String getNewsComments() {
        return newsComments;
    }

    public void setNewsComments(String newsComments) {
        this.newsComments = newsComments;
    }

    public String getNewsLikes() {
        return newsLikes;
    }

    public void setNewsLikes(String newsLikes) {
        this.newsLikes = newsLikes;
    }

    public String getNewsViews() {
        return newsViews;
    }

    public void setNewsViews(String newsViews) {
        this.newsViews = newsViews;
    }

    public String getUserLiked() {
        return userLiked;
    }

    public void setUserLiked(String userLiked) {
        this.userLiked = userLiked;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getBigNews() {
        return bigNews;
    }

    public void setBigNews(int bigNews) {
        this.bigNews = bigNews;
    }

    public HomePictures getHomePictures() {
        return homePictures;
    }
}
