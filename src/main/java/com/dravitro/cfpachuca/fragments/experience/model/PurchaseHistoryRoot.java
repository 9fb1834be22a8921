/*
 * Top-level meritum element of the purchase history reply. It shares the root name with
 * ExperienceRoot, so the class a reply is parsed into decides which child is read. The
 * purchase_items child defaults to an empty holder, so its list can be reached when the reply
 * leaves it out.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a purchase history request.
 */
@Root(name = "meritum", strict = false)
public class PurchaseHistoryRoot {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "purchase_items", required = false)
    private PurchaseItems purchaseItems = new PurchaseItems();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public PurchaseItems getPurchaseItems() {
        return purchaseItems;
    }
}
