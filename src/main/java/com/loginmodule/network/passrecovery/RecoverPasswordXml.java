/*
 * Reads only the status and term attributes of the root; both default to "", so a reply without
 * them gives empty strings and never null.
 */
package com.loginmodule.network.passrecovery;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Reply to a password recovery request.
 */
@Root(name = "meritum", strict = false)
public class RecoverPasswordXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }
}
