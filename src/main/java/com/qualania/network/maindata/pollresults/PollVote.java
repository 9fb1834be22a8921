/*
 * Reads an "answer" element's id and vote count as strings. A missing count reads "0" rather than
 * "", so it still parses as the number 0.
 */
package com.qualania.network.maindata.pollresults;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * An answer of a poll by id, with its vote count where the reply gives one.
 */
@Root(name = "answer", strict = false)
public class PollVote {

    @Attribute(name = "answer_id", required = false)
    private String answerId = "";

    @Attribute(name = "vote", required = false)
    private String vote = "0";

    public String getAnswerId() {
        return answerId;
    }

    public String getVote() {
        return vote;
    }
}
