/*
 * Binds one jersey element purely from its attributes. Every value stays a raw string, so the
 * colours and the comma-separated boxes must be parsed by whatever code reads them.
 */
package com.qualania.network.maindata.avatars;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One jersey: its picture, the colours of the printed name and number, and the boxes they are
 * printed in ("left,top,right,bottom" in picture pixels).
 */
@Root(name = "jersey", strict = false)
public class Jersey {

    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";

    @Attribute(name = "pic_ts", required = false)
    private String picUrlTimeStamp = "";

    @Attribute(name = "color_name", required = false)
    private String colorName = "";

    @Attribute(name = "color_number", required = false)
    private String colorNUmber = "";

    /**
     * Text such as "10,20,200,60" is kept as is; splitting on commas and converting to numbers
     * happens outside this class. An absent attribute gives an empty string, which yields no four
     * numbers.
     */
    @Attribute(name = "coordinates_name", required = false)
    private String coordinatesName = "";

    @Attribute(name = "coordinates_number", required = false)
    private String coordinatesNumber = "";

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicUrlTimeStamp() {
        return picUrlTimeStamp;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColorNUmber() {
        return colorNUmber;
    }

    public String getCoordinatesName() {
        return coordinatesName;
    }

    public String getCoordinatesNumber() {
        return coordinatesNumber;
    }
}
