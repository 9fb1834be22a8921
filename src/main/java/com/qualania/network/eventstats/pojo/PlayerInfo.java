/*
 * Maps one <info> element to a term_id and value string pair, each null when its attribute is
 * absent; PlayerData collects these per player.
 */
package com.qualania.network.eventstats.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "info")
public class PlayerInfo {

    @Attribute(name = "term_id", required = false)
    private String termId;
    @Attribute(name = "value", required = false)
    private String value;

    public PlayerInfo(){}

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
