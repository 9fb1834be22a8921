/*
 * Each news child is parsed into a NewsIds; with none present the default empty list remains, so
 * callers can loop over it without a null check.
 */
package com.loginmodule.network.pojo;

import com.loginmodule.network.userAdd.NewsIds;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The news items the user liked.
 */
@Root(name = "liked_news", strict = false)
public class LikedNews {

    @ElementList(entry = "news", inline = true, required = false)
    private ArrayList<NewsIds> newsIdsArrayList = new ArrayList<>();

    public ArrayList<NewsIds> getNewsIdsArrayList() {
        return newsIdsArrayList;
    }
}
