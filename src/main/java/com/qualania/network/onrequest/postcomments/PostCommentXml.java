/*
 * Binds the meritum root of a comment reply for any target kind. It holds the posted Comment, one
 * id field per target (news, picture, video), the comment count and UserInfo. Every field has a
 * non-null default, so a reply that carries only some of them still gives usable getters.
 */
package com.qualania.network.onrequest.postcomments;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.downloadcomments.Comment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a posted comment.
 */
@Root(name = "meritum", strict = false)
public class PostCommentXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "comment", required = false)
    private Comment comment = new Comment();

    /**
     * Bound through the NewsId class, unlike gallery_picture_id and video_id, which are read
     * directly as strings.
     */
    @Element(name = "news_id", required = false)
    private NewsId newsId = new NewsId();

    @Element(name = "gallery_picture_id", required = false)
    private String galleryCommentPictureId = "";

    @Element(name = "video_id", required = false)
    private String videoId = "";

    /**
     * Kept as a string, so a caller must parse it before doing arithmetic. An absent element gives
     * an empty string, not a number.
     */
    @Element(name = "comments_count", required = false)
    private String commentsCount = "";

    /**
     * Starts as an empty UserInfo, so getUserInfo does not return null when the element is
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

    public Comment getComment() {
        return comment;
    }

    public NewsId getNewsId() {
        return newsId;
    }

    public String getGalleryCommentPictureId() {
        return galleryCommentPictureId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCommentsCount() {
        return commentsCount;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
