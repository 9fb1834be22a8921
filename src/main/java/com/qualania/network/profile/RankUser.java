/*
 * Maps one user row of a ranking: the rn attribute, the user's id and nick, the points, and
 * avatar_url with avatar_ts. Every value stays a string, and any attribute the row leaves out
 * reads as "".
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One row of a ranking list.
 */
@Root(name = "user", strict = false)
public class RankUser {

    @Attribute(name = "rn", required = false)
    private String rn = "";

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    /**
     * Text, not a number. Comparing two values as strings orders them by character, so "9" sorts
     * after "10".
     */
    @Attribute(name = "points", required = false)
    private String points = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    public String getRn() {
        return rn;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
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
}
