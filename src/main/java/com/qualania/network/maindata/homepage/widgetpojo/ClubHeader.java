/*
 * Maps the four optional child elements of header, which hold widget picture data, a link and a
 * link switch, each read as plain text.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "header")
public class ClubHeader {
    /**
     * These values come from child elements, not attributes, and stay null when absent because no
     * default is given.
     */
    @Element(name = "widget_pic_link_enable", required = false)
    private String widgetLinkEnable;
    @Element(name = "widget_pic", required = false)
    private String widgetPic;
    @Element(name = "widget_pic_link", required = false)
    private String widgetPicLink;
    @Element(name = "widget_pic_ts", required = false)
    private String widgetPicTs;

    /**
     * Returns the switch text as received, since this class does not turn it into a boolean.
     */
    public String getWidgetLinkEnable() {
        return widgetLinkEnable;
    }

    public void setWidgetLinkEnable(String widgetLinkEnable) {
        this.widgetLinkEnable = widgetLinkEnable;
    }

    public String getWidgetPic() {
        return widgetPic;
    }

    public void setWidgetPic(String widgetPic) {
        this.widgetPic = widgetPic;
    }

    public String getWidgetPicLink() {
        return widgetPicLink;
    }

    public void setWidgetPicLink(String widgetPicLink) {
        this.widgetPicLink = widgetPicLink;
    }

    public String getWidgetPicTs() {
        return widgetPicTs;
    }

    public void setWidgetPicTs(String widgetPicTs) {
        this.widgetPicTs = widgetPicTs;
    }
}
