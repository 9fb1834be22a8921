/*
 * Maps the sponsor integration reply: status and term attributes on the root, and the link as the
 * text of an integration_url child element.
 */
package com.qualania.network.sponsorapi;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of the sponsor integration: the link to open.
 */
@Root(name = "meritum", strict = false)
public class SponsorApiXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * URL-encoded link.
     */
    @Element(name = "integration_url", required = false)
    private String integrationUrl = "";

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getIntegrationUrl() {
        return integrationUrl;
    }
}
