/*
 * Binds one info element as a term and value pair of strings. Both default to empty when their
 * attribute is absent, so neither getter returns null after parsing.
 */
package com.qualania.network.maindata.clubteams;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One detail of a player or staff member: the term that names it and its value.
 */
@Root(name = "info", strict = false)
public class InfoField {

    @Attribute(name = "term", required = false)
    private String term = "";

    @Attribute(name = "value", required = false)
    private String value = "";

    public String getTerm() {
        return term;
    }

    public String getValue() {
        return value;
    }
}
