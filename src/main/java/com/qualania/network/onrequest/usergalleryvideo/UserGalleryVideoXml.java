/*
 * Binds the meritum root returned by both video calls. The same type serves listing and upload, so
 * it carries the videos page as well as the single uploaded video, its video_id and user_info. Any
 * part a reply lacks keeps its empty default.
 */
package com.qualania.network.onrequest.usergalleryvideo;

import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of the video gallery service (list, upload).
 */
@Root(name = "meritum", strict = false)
public class UserGalleryVideoXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Starts as an empty Videos, so it is not null when the element is missing.
     */
    @Element(name = "videos", required = false)
    private Videos videos = new Videos();

    /**
     * The uploaded video.
     */
    @Element(name = "video", required = false)
    private Video video = new Video();

    /**
     * Read from element text, and empty when absent.
     */
    @Element(name = "video_id", required = false)
    private String videoID = "";

    /**
     * An empty UserInfo by default, so getUserInfo does not return null when the element is
     * missing.
     */
    @Element(name = "user_info", required = false)
    private UserInfo userInfo = new UserInfo();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public Videos getVideos() {
        return videos;
    }

    public Video getVideo() {
        return video;
    }

    public String getVideoID() {
        return videoID;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
