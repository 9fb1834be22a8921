/*
 * Holds the user_info attributes of a profile reply: nick, coins, points, score, avatar URL and
 * its ts value, plus three counts. All values are Strings with getters only, so they change only
 * when the parser fills them.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "user_info", required = false)
public class UserInfoProfile {

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    @Attribute(name = "coins", required = false)
    private String coins = "";

    @Attribute(name = "points", required = false)
    private String points = "";

    @Attribute(name = "score", required = false)
    private String score = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    /**
     * The three counts default to "0" instead of "", so a reply without them still yields text
     * that parses as the integer zero, while the other attributes fall back to empty.
     */
    @Attribute(name = "likes_count", required = false)
    private String likesCount = "0";

    @Attribute(name = "upload_count", required = false)
    private String uploadCount = "0";

    @Attribute(name = "comments_count", required = false)
    private String commentsCount = "0";

    public String getScore() {
        return score;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getCoins() {
        return coins;
    }

    public String getPoints() {
        return points;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarTs() {
        return avatarTs;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public String getUploadCount() {
        return uploadCount;
    }

    public String getCommentsCount() {
        return commentsCount;
    }
}
