/*
 * Maps one user element of the quiz ranking. Every value stays a string, so callers that need
 * numbers for rank or points must parse them.
 */
package com.qualania.network.maindata.quizranking;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One row of the quiz ranking: rank, user, avatar and points.
 */
@Root(name = "user", strict = false)
public class User {

    /**
     * Defaults to "0" when absent, the same value the ranking reply uses for an unranked user's
     * own row.
     */
    @Attribute(name = "rank_number", required = false)
    private String rankNumber = "0";

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    /**
     * Defaults to empty rather than "0", so a missing value reads as blank, and parsing it as a
     * number would fail.
     */
    @Attribute(name = "points", required = false)
    private String points = "";

    public String getRankNumber() {
        return rankNumber;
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

    public String getPoints() {
        return points;
    }
}
