/*
 * Maps the meritum reply of a comments download, with status and term attributes and an optional
 * comments child. That child defaults to an empty Comments, so getComments never returns null
 * after parsing.
 */
package com.qualania.network.onrequest.downloadcomments;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a comments download.
 */
@Root(name = "meritum", strict = false)
public class DownloadCommentsXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "comments", required = false)
    private Comments comments = new Comments();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public Comments getComments() {
        return comments;
    }
}
