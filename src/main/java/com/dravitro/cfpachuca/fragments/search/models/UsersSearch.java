/*
 * Simple XML model for a page of user results: an optional more_pages flag, compared with "1" by
 * UsersFragment, and the inline user elements.
 */
package com.dravitro.cfpachuca.fragments.search.models;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "users", strict = false)
public class UsersSearch {
    @Attribute(name = "more_pages", required = false)
    private String morePages;
    @ElementList(inline = true, name = "user", required = false)
    private ArrayList<UserSearch> user;

    /**
     * The empty list lets UsersFragment call getUser().size() without a null check when the page
     * has no user elements.
     */
    public UsersSearch() {
        this.user = new ArrayList<>();
    }

    public String getMorePages() {
        return morePages;
    }

    public void setMorePages(String morePages) {
        this.morePages = morePages;
    }

    public ArrayList<UserSearch> getUser() {
        return user;
    }

    public void setUser(ArrayList<UserSearch> user) {
        this.user = user;
    }
}
