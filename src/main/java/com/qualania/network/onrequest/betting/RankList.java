/*
 * Maps a rank_list element. Each user child, with no wrapper, is parsed into the list, which stays
 * empty rather than null when none come.
 */
package com.qualania.network.onrequest.betting;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The fantasy ranking list.
 */
@Root(name = "rank_list", strict = false)
public class RankList {

    @ElementList(entry = "user", inline = true, required = false)
    private ArrayList<User> users = new ArrayList<>();

    public ArrayList<User> getUsers() {
        return users;
    }
}
