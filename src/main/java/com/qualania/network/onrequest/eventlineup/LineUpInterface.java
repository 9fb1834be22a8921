/*
 * Send and share results pass the whole reply, while the already-sent case passes only a term.
 */
package com.qualania.network.onrequest.eventlineup;

/**
 * Outcome of sending or sharing a line-up.
 */
public interface LineUpInterface {

    void onLineUpSendSuccess(LineUpXml lineUpXml);

    void onLineupShared(LineUpXml lineUpXml);

    void lineUpAlreadySent(String term);
}
