/*
 * Simple XML mapping of the meritum reply to a purchase; all four values stay strings and default
 * to empty when absent.
 */
package com.qualania.network.avatars;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to an avatar item purchase: the status, the error term and the balances after it.
 */
@Root(name = "meritum", strict = false)
public class BuyedItems {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String termId = "";

    /**
     * Wallet and points are the text of child elements, while status and term are attributes of
     * the root.
     */
    @Element(name = "wallet", required = false)
    private String wallet = "";

    @Element(name = "points", required = false)
    private String points = "";

    public String getStatus() {
        return status;
    }

    public String getTermId() {
        return termId;
    }

    public String getWallet() {
        return wallet;
    }

    public String getPoints() {
        return points;
    }
}
