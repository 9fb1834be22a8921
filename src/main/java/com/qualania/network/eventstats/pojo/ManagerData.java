/*
 * Maps one <manager> element's name, picture URL, picture timestamp and term attributes to strings
 * via Simple XML. The fields have no initializers, so each absent attribute reads back as null.
 */
package com.qualania.network.eventstats.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "manager")
public class ManagerData {
    @Attribute(name = "name", required = false)
    private String name;
    @Attribute(name = "pic_url", required = false)
    private String picUrl;
    /**
     * The pic_ts attribute is exposed as picTimestamp and kept as text, not parsed into a time.
     */
    @Attribute(name = "pic_ts", required = false)
    private String picTimestamp;
    @Attribute(name = "term", required = false)
    private String term;

    public ManagerData() {}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicTimestamp() {
        return picTimestamp;
    }

    public void setPicTimestamp(String picTimestamp) {
        this.picTimestamp = picTimestamp;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
