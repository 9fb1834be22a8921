/*
 * Maps one poll element of the profile reply to its poll_id and title attributes. Either one
 * missing leaves an empty string, not null.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A poll the user answered.
 */
@Root(name = "poll", strict = false)
public class PollProfile {

    @Attribute(name = "poll_id", required = false)
    private String poll_id = "";

    @Attribute(name = "title", required = false)
    private String title = "";

    public String getPoll_id() {
        return poll_id;
    }

    public String getTitle() {
        return title;
    }
}
