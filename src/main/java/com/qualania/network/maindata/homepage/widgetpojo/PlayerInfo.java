/*
 * Maps an info element to a pair made of a term_id and a value, both optional attributes.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "info")
public class PlayerInfo {
    /**
     * No default is set, so a missing attribute leaves null here, unlike the empty strings in
     * PlayerData.
     */
    @Attribute(name = "term_id", required = false)
    private String termId;
    @Attribute(name = "value", required = false)
    private String value;

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
