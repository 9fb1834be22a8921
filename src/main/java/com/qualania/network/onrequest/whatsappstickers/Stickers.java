/*
 * Maps a stickers element whose sticker_id children sit directly under it. Each child's text is
 * read as a plain string into the list, and no children leaves the list empty.
 */
package com.qualania.network.onrequest.whatsappstickers;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Ids of the sticker packs the user bought.
 */
@Root(name = "stickers", strict = false)
public class Stickers {

    @ElementList(entry = "sticker_id", inline = true, required = false)
    private ArrayList<String> stickerIdsList = new ArrayList<>();

    public ArrayList<String> getStickerIdsList() {
        return stickerIdsList;
    }
}
