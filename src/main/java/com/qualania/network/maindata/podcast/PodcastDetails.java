/*
 * Holds one episode's attributes as read-only strings, "" when missing; unknown attributes are
 * skipped because strict is false.
 */
package com.qualania.network.maindata.podcast;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One podcast episode: its id, title, description, start date (UTC), address and player ("2" the
 * app's audio player, else a web page). Passed to the podcast screen as JSON.
 */
@Root(name = "podcast_details", strict = false)
public class PodcastDetails {

    @Attribute(name = "id", required = false)
    private String id = "";

    @Attribute(name = "title", required = false)
    private String title = "";

    @Attribute(name = "description", required = false)
    private String description = "";

    /**
     * Raw text, so it must be parsed as UTC before local time can be shown, and the "" default
     * must be handled.
     */
    @Attribute(name = "start_date", required = false)
    private String startDate = "";

    @Attribute(name = "link", required = false)
    private String link = "";

    /**
     * Compared as text, so any value other than "2", including the "" default, takes the web page
     * path.
     */
    @Attribute(name = "player_type", required = false)
    private String playerType = "";

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getLink() {
        return link;
    }

    public String getPlayerType() {
        return playerType;
    }
}
