/*
 * Binds only an int ord_num attribute and ignores every child element; an absent attribute leaves
 * 0. Its root name comes from the embedding field.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A home feed block whose content comes from elsewhere (the match widgets, the tournament
 * tables); only its place in the feed is given here.
 */
@Root(strict = false)
public class HomeSection {

    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    public int getOrdNum() {
        return ordNum;
    }
}
