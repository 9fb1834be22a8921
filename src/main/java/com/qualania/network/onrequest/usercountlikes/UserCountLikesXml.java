/*
 * Binds the meritum root returned by all three like endpoints. Unlike the other replies shown
 * here, it has no term attribute. It carries one id field per item kind, and any id that is absent
 * stays an empty string.
 */
package com.qualania.network.onrequest.usercountlikes;

import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a like on a picture, video or news item.
 */
@Root(name = "meritum", strict = false)
public class UserCountLikesXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    /**
     * The like id now set by the user, "0" after an unlike.
     */
    @Element(name = "liked", required = false)
    private String liked = "";

    /**
     * The new total is kept as text exactly as sent, and is empty when absent.
     */
    @Element(name = "likes_count", required = false)
    private String likesCount = "";

    /**
     * The three id fields keep the element names as their field and getter names.
     */
    @Element(name = "gallery_picture_id", required = false)
    private String gallery_picture_id = "";

    @Element(name = "video_id", required = false)
    private String video_id = "";

    @Element(name = "news_id", required = false)
    private String news_id = "";

    /**
     * Starts as an empty UserInfo, so getUserInfo does not return null when the element is
     * missing.
     */
    @Element(name = "user_info", required = false)
    private UserInfo userInfo = new UserInfo();

    public String getStatus() {
        return status;
    }

    public String getLiked() {
        return liked;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public String getGallery_picture_id() {
        return gallery_picture_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
