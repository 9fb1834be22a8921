/*
 * Root model for a search response: each of the hashtags, medialist and users sections is optional
 * and is read into its own page model.
 */
package com.dravitro.cfpachuca.fragments.search.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "meritum", strict = false)
public class Search {

    /**
     * Any section missing from the XML leaves its field null; UsersFragment treats a null users
     * section as no results.
     */
    @Element(name = "hashtags", required = false)
    private Hashtags hashtags;

    @Element(name = "medialist", required = false)
    private MediaList mediaList;

    @Element(name = "users", required = false)
    private UsersSearch users;

    public Hashtags getHashtags() {
        return hashtags;
    }

    public void setHashtags(Hashtags hashtags) {
        this.hashtags = hashtags;
    }

    public MediaList getMediaList() {
        return mediaList;
    }

    public void setMediaList(MediaList mediaList) {
        this.mediaList = mediaList;
    }

    public UsersSearch getUsers() {
        return users;
    }

    public void setUsers(UsersSearch users) {
        this.users = users;
    }
}
