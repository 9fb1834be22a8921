/*
 * Maps a share_info element to its two optional children, share_points and share_coins. Each is
 * parsed by its own class, which keeps the element text, and other children are ignored.
 */
package com.qualania.network.onrequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * What sharing a result would add to the balances.
 */
@Root(name = "share_info", strict = false)
public class ShareInfo {

    /**
     * Both parts stay null when absent: callers read a missing part as "no share reward".
     */
    @Element(name = "share_points", required = false)
    private SharePoints sharePoints;

    @Element(name = "share_coins", required = false)
    private ShareCoins shareCoins;

    public SharePoints getSharePoints() {
        return sharePoints;
    }

    public ShareCoins getShareCoins() {
        return shareCoins;
    }
}
