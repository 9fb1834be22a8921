/*
 * Maps the "meritum" XML reply of a wallpaper request into a plain holder that callers read
 * through getters. The Simple XML framework fills each annotated field from the element or
 * attribute of the same name. Because the root is non-strict, unknown nodes are skipped. Because
 * every mapping is optional, a node the server leaves out keeps the field's initial value instead
 * of failing the parse.
 */
package com.qualania.network.onrequest.wallpapers;

import com.qualania.network.onrequest.WalletCoins;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

@Root(name = "meritum", strict = false)
public class BuyWallpaperXml {

    @Element(name = "points", required = false)
    private String points = "";
    @Element(name = "wallet", required = false)
    private WalletCoins walletCoins = new WalletCoins();
    @Element(name = "wallpaper_id", required = false)
    private WallpaperId wallpaperId = new WallpaperId();
    @Attribute(name = "ms", required = false)
    private String ms = "";
    @Attribute(name = "term", required = false)
    private String term = "";
    @Attribute(name = "status", required = false)
    private String status = "";
    /**
     * The wallpapers the user owns, sent with the list action ("0").
     */
    @ElementList(name = "wallpapers", entry = "wallpaper", required = false)
    private ArrayList<WallpaperIds> wallpaperIds = new ArrayList<>();

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public WalletCoins getWalletCoins() {
        return walletCoins;
    }

    public void setWalletCoins(WalletCoins walletCoins) {
        this.walletCoins = walletCoins;
    }

    public WallpaperId getWallpaperId() {
        return wallpaperId;
    }

    public void setWallpaperId(WallpaperId wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, and there is no setter, so callers that add or
     * remove entries change this object's state.
     */
    public ArrayList<WallpaperIds> getWallpaperIds() {
        return wallpaperIds;
    }
}
