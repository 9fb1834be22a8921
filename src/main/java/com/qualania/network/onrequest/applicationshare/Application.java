/*
 * Maps a meritum reply. Status and term come from attributes, view_counts from a child element's
 * text, and user_info from a nested element. Absent parts keep their defaults, so no getter
 * returns null after parsing.
 */
package com.qualania.network.onrequest.applicationshare;

import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a news share or news read.
 */
@Root(name = "meritum", strict = false)
public class Application {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "view_counts", required = false)
    private String viewCounts = "";

    @Element(name = "user_info", required = false)
    private UserInfo appUserInfo = new UserInfo();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getViewCounts() {
        return viewCounts;
    }

    public UserInfo getAppUserInfo() {
        return appUserInfo;
    }
}
