/*
 * Binds the meritum root that both the game call and the quiz call of GamesResultsXmlService parse
 * into. It carries the status and term attributes, the game id as element text, and nested
 * UserInfo and ShareInfo objects. Every field has a non-null default that a missing element leaves
 * in place.
 */
package com.qualania.network.onrequest.games;

import com.qualania.network.onrequest.ShareInfo;
import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a game or quiz result.
 */
@Root(name = "meritum", strict = false)
public class GamesResultsXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Read from element text, unlike status and term, which are attributes of the root.
     */
    @Element(name = "game_id", required = false)
    private String gameId = "";

    /**
     * Both nested objects start as empty instances, so their getters do not return null when the
     * reply leaves them out.
     */
    @Element(name = "user_info", required = false)
    private UserInfo userInfo = new UserInfo();

    @Element(name = "share_info", required = false)
    private ShareInfo shareInfo = new ShareInfo();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getGameId() {
        return gameId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
