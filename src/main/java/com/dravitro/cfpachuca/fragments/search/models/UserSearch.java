/*
 * Maps one user element of a search reply onto read-only fields through Simple XML attribute
 * bindings. Every attribute is optional and non-strict parsing skips unknown ones, so a missing
 * attribute leaves its field at "" instead of null.
 */
package com.dravitro.cfpachuca.fragments.search.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A user found by the search.
 */
@Root(name = "user", strict = false)
public class UserSearch {

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "nick", required = false)
    private String nick = "";

    @Attribute(name = "name", required = false)
    private String name = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    /**
     * The search row appends this value to the avatar URL and uses it as the image cache
     * signature, so a changed value forces a fresh load.
     */
    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs = "";

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarTs() {
        return avatarTs;
    }
}
