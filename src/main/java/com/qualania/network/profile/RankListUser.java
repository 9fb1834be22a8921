/*
 * Gathers the user entries placed directly under rank_list_user, one RankUser per row, in document
 * order. An absent or empty list yields an empty ArrayList.
 */
package com.qualania.network.profile;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The top rows of a ranking.
 */
@Root(name = "rank_list_user", strict = false)
public class RankListUser {

    @ElementList(entry = "user", inline = true, required = false)
    private ArrayList<RankUser> rankUserArrayList = new ArrayList<>();

    public ArrayList<RankUser> getRankUserArrayList() {
        return rankUserArrayList;
    }
}
