/*
 * Maps a user_rank element to two string attributes, each an empty string when missing.
 */
package com.qualania.network.onrequest.betting;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The user's own place in the fantasy ranking; rn is "0" or "" when unranked.
 */
@Root(name = "user_rank", strict = false)
public class UserRank {

    @Attribute(name = "rn", required = false)
    private String rn = "";

    @Attribute(name = "points", required = false)
    private String points = "";

    /**
     * Compare it as a string, since an empty value is not a number.
     */
    public String getRn() {
        return rn;
    }

    public String getPoints() {
        return points;
    }
}
