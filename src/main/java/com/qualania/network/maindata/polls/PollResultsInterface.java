/*
 * A callback pair: success hands back the parsed reply with the action string that was sent, and
 * failure hands back only the error text.
 */
package com.qualania.network.maindata.polls;

import com.qualania.network.maindata.pollresults.PollResultsXml;

/**
 * Result of a poll request: the reply with the action sent, or the error term.
 */
public interface PollResultsInterface {

    void onResultsSent(PollResultsXml pollResultsXml, String pollAction);

    void onFailure(String error);
}
