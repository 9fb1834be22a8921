/*
 * Status is "" when the root has no such attribute, and strict=false makes any other content get
 * skipped.
 */
package com.loginmodule.network.delete;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Reply to an account deletion.
 */
@Root(name = "meritum", strict = false)
public class DeleteAccountXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    public String getStatus() {
        return status;
    }
}
