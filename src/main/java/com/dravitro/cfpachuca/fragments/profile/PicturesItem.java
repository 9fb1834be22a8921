/*
 * Wraps one gallery Picture as a list item of the pictures type for the shared Item adapter. The
 * picture is fixed at construction, while the clicked flag can change at any time, and the order
 * number is always 0.
 */
package com.dravitro.cfpachuca.fragments.profile;

import com.dravitro.cfpachuca.adapters.general.Item;
import com.qualania.network.onrequest.usergallerypictures.Picture;

/**
 * A picture row of the user's own media grid; clicked marks it for deletion.
 */
public class PicturesItem extends Item {

    /**
     * Never reassigned; the same object is always returned by getPicture.
     */
    private final Picture picture;
    private boolean clicked;

    public PicturesItem(Picture picture) {
        this.picture = picture;
    }

    public Picture getPicture() {
        return picture;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    @Override
    public int getTypeItem() {
        return TYPE_PICTURES;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }
}
