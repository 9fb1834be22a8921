/*
 * Maps one "field" element describing a profile input: its id, current value, active flag, term id
 * and term, keyboard type and mandatory flag. All are read from optional attributes into Strings
 * that start empty. Every field except keyboardType also has a setter, so callers can change value
 * or flags in code after parsing.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "field", strict = false)
public class UserInfoField {

    /**
     * The Java field is named id but is filled from the field_id attribute; the annotation, not
     * the field name, decides which attribute is read.
     */
    @Attribute(name = "field_id", required = false)
    private String id = "";

    @Attribute(name = "value", required = false)
    private String value = "";

    @Attribute(name = "active", required = false)
    private String active = "";

    @Attribute(name = "term_id", required = false)
    private String termId = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Attribute(name = "keyboard_type", required = false)
    private String keyboardType = "";

    @Attribute(name = "mandatory", required = false)
    private String mandatory = "";

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getKeyboardType() {
        return keyboardType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
