/*
 * Holds the single sport_event_id attribute, "" when absent; only a setter exists, so the value is
 * written into this object and not read back here.
 */
package com.loginmodule.network.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A match the user sent a line-up for.
 */
@Root(name = "sport_event", strict = false)
public class SportEventId {

    @Attribute(name = "sport_event_id", required = false)
    private String sportEventId = "";

    public void setSportEventId(String sportEventId) {
        this.sportEventId = sportEventId;
    }
}
