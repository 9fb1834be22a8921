/*
 * Binds the meritum root of a news paging reply, with the home_page element bound to HomePage.
 */
package com.qualania.network.onrequest.news;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a news page request.
 */
@Root(name = "meritum", strict = false)
public class NewsXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Starts as an empty HomePage, so the news list and the flag read as empty rather than null
     * when the element is missing.
     */
    @Element(name = "home_page", required = false)
    private HomePage homePage = new HomePage();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public HomePage getHomePage() {
        return homePage;
    }
}
