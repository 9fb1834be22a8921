/*
 * Keeps the text of a share_coins element. With no text the value stays an empty string, not null.
 */
package com.qualania.network.onrequest;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Coins a share of the result would add; the value is the text of the element.
 */
@Root(name = "share_coins", strict = false)
public class ShareCoins {

    @Text(required = false)
    private String shareCoins = "";

    public String getShareCoins() {
        return shareCoins;
    }
}
