/*
 * Pairs two integer ids: resource, which ArAdapter passes to setModel on tap, and logoImage, which
 * it loads as the row's drawable.
 */
package com.dravitro.cfpachuca.adapters.avatars;

public class ArItem {
    public int resource;
    public int logoImage;

    public ArItem(int resource, int logoImage) {
        this.resource = resource;
        this.logoImage = logoImage;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(int logoImage) {
        this.logoImage = logoImage;
    }
}
