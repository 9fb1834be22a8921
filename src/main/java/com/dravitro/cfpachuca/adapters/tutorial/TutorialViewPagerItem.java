/*
 * Holds the data for one tutorial page: a header text, a sub text, an image as an int resource ID
 * and a key string, each empty or 0 until set. TutorialPagerAdapter reads the header, the image
 * and the sub text.
 */
package com.dravitro.cfpachuca.adapters.tutorial;

public class TutorialViewPagerItem {

    private String headerTxt = "";
    private int image = 0;
    private String subText = "";
    private String key = "";

    public String getHeaderTxt() {
        return headerTxt;
    }

    public void setHeaderTxt(String headerTxt) {
        this.headerTxt = headerTxt;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
