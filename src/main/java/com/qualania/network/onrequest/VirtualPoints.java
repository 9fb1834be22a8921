/*
 * Keeps the text of a points element as a string, empty when the element has no text.
 */
package com.qualania.network.onrequest;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The user's point balance; the value is the text of the element.
 */
@Root(name = "points", strict = false)
public class VirtualPoints {

    @Text(required = false)
    private String virtualPoints = "";

    public String getVirtualPoints() {
        return virtualPoints;
    }
}
