/*
 * Gathers every purchase element placed directly under purchase_items into one list; with no
 * purchases the list stays empty rather than null.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The user's bought experiences.
 */
@Root(name = "purchase_items", strict = false)
public class PurchaseItems {

    @ElementList(entry = "purchase", inline = true, required = false)
    private ArrayList<Purchase> purchase = new ArrayList<>();

    public ArrayList<Purchase> getPurchase() {
        return purchase;
    }
}
