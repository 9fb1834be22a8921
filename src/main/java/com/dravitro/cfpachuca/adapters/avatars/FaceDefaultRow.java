/*
 * Wraps a FaceItem with its term group id and a header for FaceCollectionAdapter. Its type value
 * selects face_default_item_layout and the bind logic that highlights the currently selected face.
 */
package com.dravitro.cfpachuca.adapters.avatars;

import com.qualania.network.maindata.avatars.FaceItem;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * A face option with no price, drawn as row type AVATAR_DEFAULT_ROW.
 */
public class FaceDefaultRow extends Item
{
    FaceItem faceItem;
    private String faceTermGroupId, header;

    public FaceDefaultRow(FaceItem faceItem, String faceTermGroupId, String header) {
        this.faceItem = faceItem;
        this.faceTermGroupId = faceTermGroupId;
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
     * Returns -1 no matter which item is wrapped.
     */
    @Override
    public int getOrdNum() {
        return -1;
    }

    /**
     * Read by FaceCollectionAdapter.getItemViewType, so it decides the layout and the bind method
     * this row gets.
     */
    @Override
    public int getTypeItem() {
        return AVATAR_DEFAULT_ROW;
    }
}
