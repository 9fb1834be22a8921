/*
 * Wraps a purchasable FaceItem with its term group id and header. FaceCollectionAdapter shows its
 * price or purchased state and, while the item is unowned, passes all three to BuyAvatarDialog on
 * tap.
 */
package com.dravitro.cfpachuca.adapters.avatars;

import com.qualania.network.maindata.avatars.FaceItem;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * A face option that has a price and can be bought, drawn as row type AVATAR_ITEM_ROW.
 */
public class FaceItemRow extends Item {
    FaceItem faceItem;
    private String faceTermGroupId, header;

    public FaceItemRow(FaceItem faceItem, String faceTermGroupId, String header) {
        this.faceItem = faceItem;
        this.faceTermGroupId = faceTermGroupId;
        this.header = header;
    }

    /**
     * The header is passed to BuyAvatarDialog along with the face item.
     */
    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFaceTermGroupId() {
        return faceTermGroupId;
    }

    public void setFaceTermGroupId(String faceTermGroupId) {
        this.faceTermGroupId = faceTermGroupId;
    }

    public FaceItem getFaceItem() {
        return faceItem;
    }

    public void setFaceItem(FaceItem faceItem) {
        this.faceItem = faceItem;
    }

    /**
     * Returns -1 for every instance.
     */
    @Override
    public int getOrdNum() {
        return -1;
    }

    /**
     * Makes FaceCollectionAdapter inflate face_item_layout and bind the row through bindItemRow.
     */
    @Override
    public int getTypeItem() {
        return AVATAR_ITEM_ROW;
    }
}
