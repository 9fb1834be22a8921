/*
 * Wrapper that holds a list of Array model objects, which stays null until setArray is called.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

import java.util.ArrayList;

public class Items {
    /**
     * Package-private and without a mapping annotation; getArray returns null until a list is set.
     */
    ArrayList<com.dravitro.cfpachuca.fragments.experience.model.Array> array;

    /**************************************** Getter Methods ****************************************/

    public ArrayList<Array> getArray() {
        return array;
    }

    /**************************************** Setter Methods ****************************************/

    public void setArray(ArrayList<com.dravitro.cfpachuca.fragments.experience.model.Array> array) {
        this.array = array;
    }
}
