/*
 * Holds one "answer" child, not a list; when it is missing, the default PollVote gives answerId ""
 * and vote "0".
 */
package com.qualania.network.maindata.pollresults;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The answer the user chose in a poll.
 */
@Root(name = "user_votes", strict = false)
public class UserVotes {

    @Element(name = "answer", required = false)
    private PollVote answer = new PollVote();

    public PollVote getAnswer() {
        return answer;
    }
}
