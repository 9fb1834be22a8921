/*
 * Collects the "answer" children directly under "poll_votes" into PollVote objects in document
 * order; with none the list stays empty.
 */
package com.qualania.network.maindata.pollresults;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The vote count of each answer of a poll, repeated "answer" children.
 */
@Root(name = "poll_votes", strict = false)
public class PollVotes {

    @ElementList(name = "answer", inline = true, required = false)
    private ArrayList<PollVote> pollsAnswers = new ArrayList<>();

    public ArrayList<PollVote> getPollsAnswers() {
        return pollsAnswers;
    }
}
