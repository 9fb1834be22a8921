/*
 * Each poll_id child's text is one entry; with no children the default empty list stays, so the
 * getter never returns null.
 */
package com.loginmodule.network.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Ids of the polls the user already answered.
 */
@Root(name = "polls", strict = false)
public class PollIds {

    @ElementList(entry = "poll_id", inline = true, required = false)
    private ArrayList<String> pollIdArrayList = new ArrayList<>();

    public ArrayList<String> getPollIdArrayList() {
        return pollIdArrayList;
    }
}
