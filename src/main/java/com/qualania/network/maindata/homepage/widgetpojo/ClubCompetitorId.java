/*
 * Reads the single id attribute of one "competitor_id" element, "" when absent; other attributes
 * are ignored because strict is false.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The id of one of the club's teams (competitors), as the game center and the tables know it.
 */
@Root(name = "competitor_id", strict = false)
public class ClubCompetitorId {

    @Attribute(name = "id", required = false)
    private String id = "";

    public String getId() {
        return id;
    }
}
