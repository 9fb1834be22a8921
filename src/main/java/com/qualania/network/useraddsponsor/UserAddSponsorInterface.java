/*
 * Single callback that hands back the term text from a failed integration reply.
 */
package com.qualania.network.useraddsponsor;

/**
 * Reports a failed sponsor integration call.
 */
public interface UserAddSponsorInterface {

    void onResponseError(String term);
}
