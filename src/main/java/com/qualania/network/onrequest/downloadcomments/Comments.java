/*
 * Maps a comments element. It keeps the more_pages attribute as text and every comment child, with
 * no wrapper element, in document order.
 */
package com.qualania.network.onrequest.downloadcomments;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A page of comments; more_pages is "1" while older comments remain.
 */
@Root(name = "comments", strict = false)
public class Comments {

    @Attribute(name = "more_pages", required = false)
    private String morePages = "";

    @ElementList(entry = "comment", inline = true, required = false)
    private ArrayList<Comment> commentArrayList = new ArrayList<>();

    public String getMorePages() {
        return morePages;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing rows changes this page.
     */
    public ArrayList<Comment> getCommentArrayList() {
        return commentArrayList;
    }
}
