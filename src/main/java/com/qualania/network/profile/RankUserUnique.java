/*
 * Maps the rank_user element and keeps only its rn and points attributes as strings. Any other
 * attribute is ignored because the root is not strict.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The shown user's own place in a ranking; rn is "0" when unranked.
 */
@Root(name = "rank_user", strict = false)
public class RankUserUnique {

    @Attribute(name = "rn", required = false)
    private String rn = "";

    @Attribute(name = "points", required = false)
    private String points = "";

    public String getRn() {
        return rn;
    }

    public String getPoints() {
        return points;
    }
}
