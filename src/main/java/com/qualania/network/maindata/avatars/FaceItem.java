/*
 * Binds one face builder item from its attributes. It also carries one flag the parser never
 * touches, itemPurchased, which the app sets and reads.
 */
package com.qualania.network.maindata.avatars;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One face item: its picture and price (0 = free default item). Whether the user owns it is
 * not part of the file; it is set after a purchase or from the user's bought items.
 */
@Root(name = "item", strict = false)
public class FaceItem {

    @Attribute(name = "item_id", required = false)
    private String idemId = "";

    @Attribute(name = "item_url", required = false)
    private String itemUrl = "";

    @Attribute(name = "item_ts", required = false)
    private String itemUrlTimeStamp = "";

    /**
     * An absent price attribute leaves 0, the same value as a free item, so the two cases cannot
     * be told apart.
     */
    @Attribute(name = "price", required = false)
    private int price;

    /**
     * Has no annotation, so parsing never sets it; it starts false on every fresh parse and must
     * be set again afterwards.
     */
    private boolean itemPurchased;

    public String getIdemId() {
        return idemId;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getItemUrlTimeStamp() {
        return itemUrlTimeStamp;
    }

    public int getPrice() {
        return price;
    }

    public boolean isItemPurchased() {
        return itemPurchased;
    }

    public void setItemPurchased(boolean itemPurchased) {
        this.itemPurchased = itemPurchased;
    }
}
