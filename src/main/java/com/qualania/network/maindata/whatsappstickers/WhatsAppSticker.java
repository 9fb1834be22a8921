/*
 * Maps a whatsapp_sticker element. The ord_num attribute gives the sticker's place in the feed,
 * and every tray child becomes one string in the list.
 */
package com.qualania.network.maindata.whatsappstickers;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The WhatsApp sticker packs of the home feed, one "tray" (the pack's tray icon address) per
 * pack, and their place in the feed.
 */
@Root(name = "whatsapp_sticker", strict = false)
public class WhatsAppSticker {

    /**
     * Stays 0 when ord_num is absent. A value that is not an integer makes the whole parse fail.
     */
    @Attribute(name = "ord_num", required = false)
    private int ordNum;

    @ElementList(entry = "tray", inline = true, required = false)
    private ArrayList<String> traysList = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    /**
     * Returns the list itself, not a copy. It is empty, not null, when no tray came.
     */
    public ArrayList<String> getTraysList() {
        return traysList;
    }
}
