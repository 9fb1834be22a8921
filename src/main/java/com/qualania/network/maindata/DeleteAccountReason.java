/*
 * Simple XML mapping of the delete_account_reason element. Its reason children are listed inline,
 * and the list stays empty when none are sent.
 */
package com.qualania.network.maindata;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The reasons offered when a user deletes the account, repeated "reason" children.
 */
@Root(name = "delete_account_reason", strict = false)
public class DeleteAccountReason {

    /**
     * Inline: reason elements sit directly under delete_account_reason.
     */
    @ElementList(name = "reason", inline = true, required = false)
    private ArrayList<DeleteAccountReasonTerm> deleteAccountReasonTerms = new ArrayList<>();

    public ArrayList<DeleteAccountReasonTerm> getDeleteAccountReasonTerms() {
        return deleteAccountReasonTerms;
    }
}
