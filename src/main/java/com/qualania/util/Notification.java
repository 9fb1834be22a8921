/*
 * Holds one in-app notification as Gson reads it back from SharedSettings, with the string codes
 * listed below. showNotification and NotificationDialog read it, and editNotification changes
 * isShowed and stores it again.
 */
package com.qualania.util;

/**
 * An in-app notification as stored by SharedSettings (Gson). Title and description are term ids,
 * shown through the app terms.
 * <ul>
 * <li>type: "1" drop-down message, "2" pop-up dialog, "3" card in the home list, "4" full-screen
 * dialog.</li>
 * <li>dismissable: "0" shown every time, "1" shown once, "2" shown until the user closes it.</li>
 * <li>isShowed: "1" once it no longer has to be shown, else "0".</li>
 * <li>ordNum: position of the card in the home list.</li>
 * </ul>
 */
public class Notification {

    /**
     * Gson builds the object through its no-argument constructor, so these initial values stay for
     * any field missing from the stored JSON; an entry stored without dismissable reads as "0".
     */
    private String id = "";
    private String type = "";
    private String title = "";
    private String description = "";
    private String imageUrl = "";
    private String dismissable = "0";
    private String isShowed = "0";
    private int ordNum;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDismissable() {
        return dismissable;
    }

    public String getIsShowed() {
        return isShowed;
    }

    /**
     * This is the only setter, and the others change only through Gson, so a change persists only
     * after editNotification saves the object.
     */
    public void setIsShowed(String isShowed) {
        this.isShowed = isShowed;
    }

    public int getOrdNum() {
        return ordNum;
    }
}
