/*
 * Simple XML model shared by the resend and change replies: status and term come from attributes
 * of the root, and the two flags from child elements. Any missing part keeps "", so an absent flag
 * reads as "" rather than "1", and strict=false ignores any content that is not mapped.
 */
package com.loginmodule.network.email;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a confirmation e-mail resend: what the account still lacks.
 */
@Root(name = "meritum", strict = false)
public class EmailXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * "1" while the account has no e-mail address.
     */
    @Element(name = "need_email", required = false)
    private String needEmail = "";

    /**
     * "1" while the e-mail address is not confirmed.
     */
    @Element(name = "need_confirm", required = false)
    private String needConfirm = "";

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getNeedEmail() {
        return needEmail;
    }

    public String getNeedConfirm() {
        return needConfirm;
    }
}
