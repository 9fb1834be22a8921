/*
 * Model returned by both the nickname check and registration: status and term come from root
 * attributes, plus a suggestions element. suggestions starts as a new Suggestions, so
 * getSuggestions is non-null even when the element is absent, for example on a successful status.
 */
package com.loginmodule.network.register;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a nickname check; "NOK" comes with suggestions.
 */
@Root(name = "meritum", strict = false)
public class CheckNicknameXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "suggestions", required = false)
    private Suggestions suggestions = new Suggestions();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public Suggestions getSuggestions() {
        return suggestions;
    }
}
