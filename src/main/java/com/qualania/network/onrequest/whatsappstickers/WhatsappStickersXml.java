/*
 * Maps the "meritum" XML reply of a stickers request: status and term attributes plus stickers,
 * purchased_pack, wallet and points elements. All are optional, so missing nodes leave the
 * empty-string or new Stickers defaults.
 */
package com.qualania.network.onrequest.whatsappstickers;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "meritum", strict = false)
public class WhatsappStickersXml {

    @Attribute(name = "status", required = false)
    private String status = "";
    @Element(name = "stickers", required = false)
    private Stickers stickers = new Stickers();
    @Element(name = "purchased_pack", required = false)
    private String purchasedPack = "";
    /**
     * The wallet element's text is kept as a String, so callers must parse any number out of it
     * themselves and handle the empty default.
     */
    @Element(name = "wallet", required = false)
    private String wallet = "";
    @Attribute(name = "term", required = false)
    private String term = "";
    @Element(name = "points", required = false)
    private String points = "";

    /**
     * Points is the only value with a setter; the others change only when the parser fills them.
     */
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTerm() {
        return term;
    }

    public String getPurchasedPack() {
        return purchasedPack;
    }

    public String getWallet() {
        return wallet;
    }

    public String getStatus() {
        return status;
    }

    public Stickers getStickers() {
        return stickers;
    }
}
