/*
 * Plain holder of an item id and its count, set through the two setters; nothing here reads them
 * back.
 */
package com.dravitro.cfpachuca.fragments.experience.model;

/**
 * One cart line of an experience purchase, sent as JSON inside Items.
 */
public class Array {

    private int id;

    private int amount;

    public void setId(int id) {
        this.id = id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
