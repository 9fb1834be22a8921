/*
 * Keeps the text of a share_points element. With no text the value stays an empty string, not
 * null.
 */
package com.qualania.network.onrequest;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Points a share of the result would add; the value is the text of the element.
 */
@Root(name = "share_points", strict = false)
public class SharePoints {

    @Text(required = false)
    private String sharePoints = "";

    public String getSharePoints() {
        return sharePoints;
    }
}
