/*
 * Reads one attribute of "special_events". The "0" default means a missing ord_num still gives
 * numeric text, "0", instead of "".
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The place of the special tournament widget in the home feed; the feed parses it as a number.
 */
@Root(name = "special_events", strict = false)
public class SpecialEvents {

    @Attribute(name = "ord_num", required = false)
    private String ordNum = "0";

    public String getOrdNum() {
        return ordNum;
    }
}
