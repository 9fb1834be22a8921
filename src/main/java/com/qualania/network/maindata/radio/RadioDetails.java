/*
 * Has no XML mapping and no setters; both fields start empty and change only when deserialisation
 * writes them.
 */
package com.qualania.network.maindata.radio;

/**
 * The radio stream the radio screen plays, read from the JSON of a home radio item: its id and
 * its player address.
 */
public class RadioDetails {

    private String id = "";
    private String link = "";

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
