/*
 * Simple XML mapping of one reason element. Its three attributes are optional and read as "" when
 * absent, so an option type of "" is neither "1" nor "2".
 */
package com.qualania.network.maindata;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One account-deletion reason: its term id, its text and its option type ("1" the free-text
 * reason, "2" the hint of the feedback field rather than a choice).
 */
@Root(name = "reason", strict = false)
public class DeleteAccountReasonTerm {

    /**
     * The field is called termsId but is read from the term_id attribute.
     */
    @Attribute(name = "term_id", required = false)
    private String termsId = "";

    @Attribute(name = "reason", required = false)
    private String reason = "";

    /**
     * Compared as text with "1" or "2".
     */
    @Attribute(name = "option_type", required = false)
    private String optionType = "";

    public String getTermsId() {
        return termsId;
    }

    public String getReason() {
        return reason;
    }

    public String getOptionType() {
        return optionType;
    }
}
