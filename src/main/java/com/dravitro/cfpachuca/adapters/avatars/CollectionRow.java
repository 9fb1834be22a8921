/*
 * Holds one face-builder collection tab for a general Item list: a label and the collection id,
 * both fixed at construction. getTypeItem tells the list which layout to use, and getCollectionId
 * gives the id to load when the tab is tapped.
 */
package com.dravitro.cfpachuca.adapters.avatars;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * A collection tab of the face builder (hair, eyes, ...), drawn as row type COLLECTION_ROW. Tapping it loads
 * the items of the collection with this id.
 */
public class CollectionRow extends Item {
    /**
     * text is the label shown on the tab; collectionId goes back to the caller unchanged.
     */
    private String text, collectionId;

    public CollectionRow(String text, String collectionId) {
        this.text = text;
        this.collectionId = collectionId;
    }

    public String getText() {
        return text;
    }

    public String getCollectionId() {
        return collectionId;
    }

    /**
     * Always -1; this row has no order number.
     */
    @Override
    public int getOrdNum() {
        return -1;
    }

    @Override
    public int getTypeItem() {
        return COLLECTION_ROW;
    }
}
