/*
 * Reads the reply's root attributes, status and term, as strings, and four child elements into
 * their own types. Each child starts as a new empty object, so a reply that carries only status
 * and term still gives non-null UserInfo, Polls, PollVotes and UserVotes. With nothing parsed into
 * them, Polls has ordNum 0 and no polls, and the user's vote has answerId "" and vote "0".
 */
package com.qualania.network.maindata.pollresults;

import com.qualania.network.maindata.polls.Polls;
import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a poll or survey request: the status and error term, the user's balances, the poll
 * asked for, its vote counts and the user's own vote.
 */
@Root(name = "meritum", strict = false)
public class PollResultsXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "user_info", required = false)
    private UserInfo userInfo = new UserInfo();

    @Element(name = "polls", required = false)
    private Polls polls = new Polls();

    @Element(name = "poll_votes", required = false)
    private PollVotes pollVotes = new PollVotes();

    @Element(name = "user_votes", required = false)
    private UserVotes userVotes = new UserVotes();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Polls getPolls() {
        return polls;
    }

    public PollVotes getPollVotes() {
        return pollVotes;
    }

    public UserVotes getUserVotes() {
        return userVotes;
    }
}
