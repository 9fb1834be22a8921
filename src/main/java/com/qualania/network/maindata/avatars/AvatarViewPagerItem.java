/*
 * Immutable value holder for one avatar chooser page: the constructor fixes the four values and
 * the getters only read them back.
 */
package com.qualania.network.maindata.avatars;

/**
 * One page of the avatar chooser: its key ("avatar_face_builder", "avatar_jersey",
 * "avatar_selfie", "avatar_AR"), its picture (a drawable id) and its two texts.
 */
public class AvatarViewPagerItem {

    private final String key;
    private final int image;
    private final String headerTxt;
    private final String subText;

    /**
     * Stores the values exactly as given with no checks, so a null key or text is returned
     * unchanged by its getter.
     */
    public AvatarViewPagerItem(String key, int image, String headerTxt, String subText) {
        this.key = key;
        this.image = image;
        this.headerTxt = headerTxt;
        this.subText = subText;
    }

    public String getKey() {
        return key;
    }

    public int getImage() {
        return image;
    }

    public String getHeaderTxt() {
        return headerTxt;
    }

    public String getSubText() {
        return subText;
    }
}
