/*
 * Holds one pack as Gson reads it from contents.json, plus two values set on the device
 * afterwards: totalSize from StickerPackLoader and the whitelist flag. The provider and the loader
 * read the package-private fields directly; the other fields are reached through getters.
 */
package com.dravitro.cfpachuca.stickers;

import java.util.ArrayList;

/**
 * A WhatsApp sticker pack with its price; passed between the sticker screens as JSON (Gson).
 */
public class StickerPack {

    String identifier;
    String name;
    String publisher;
    String trayImageFile;

    /**
     * Gson builds the pack with the default constructor, so a pack that has no "stickers" key in
     * the JSON still gets an empty list.
     */
    private ArrayList<Sticker> stickers = new ArrayList<>();

    /**
     * Bytes of all the pack's images.
     */
    private long totalSize;

    /**
     * Stays "" when the JSON has no such key.
     */
    private String stickersPackId = "";

    /**
     * "" or "0" for a free pack.
     */
    private String stickersCoinsPrice = "";

    /**
     * Whether WhatsApp already has the pack; checked on the device, not part of the pack data.
     */
    private boolean isWhitelisted;

    public ArrayList<Sticker> getStickers() {
        return stickers;
    }

    public long getTotalSize() {
        return totalSize;
    }

    void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getStickersPackId() {
        return stickersPackId;
    }

    public String getStickersCoinsPrice() {
        return stickersCoinsPrice;
    }

    public boolean getIsWhitelisted() {
        return isWhitelisted;
    }

    public void setIsWhitelisted(boolean isWhitelisted) {
        this.isWhitelisted = isWhitelisted;
    }
}
