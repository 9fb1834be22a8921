/*
 * Maps one comment element. Each attribute becomes a string, empty when missing, and unknown
 * attributes are ignored. view_type has no annotation, so parsing leaves it at 0, and callers can
 * mark an extra row by setting it to VIEW_TYPE.NEXT.
 */
package com.qualania.network.onrequest.downloadcomments;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One comment on a news item, picture, video or podcast.
 */
@Root(name = "comment", strict = false)
public class Comment {

    /**
     * Row types besides a plain comment (0).
     */
    public static final class VIEW_TYPE {
        /**
         * Same number as GalleryDetail.VIEW_TYPE.NEXT, but the two are separate constants and can
         * change independently.
         */
        public static final int NEXT = 1;
    }

    @Attribute(name = "comment_id", required = false)
    private String commentId = "";

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    @Attribute(name = "comment", required = false)
    private String comment = "";

    /**
     * The datetime text is stored unparsed.
     */
    @Attribute(name = "datetime", required = false)
    private String datetime = "";

    @Attribute(name = "approved", required = false)
    private String approved = "";

    /**
     * Row type for the comment list: 0 is a comment, VIEW_TYPE.NEXT the "more comments" row. Not
     * part of the XML.
     */
    private Integer view_type = 0;

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarTs() {
        return avatarTs;
    }

    public String getComment() {
        return comment;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getApproved() {
        return approved;
    }

    public Integer getView_type() {
        return view_type;
    }

    /**
     * Takes an Integer, so null is accepted and getView_type would return it. Unboxing that null
     * into an int throws.
     */
    public void setView_type(Integer view_type) {
        this.view_type = view_type;
    }
}
