/*
 * Maps the meritum reply of the quiz service with Simple XML. status and term are root attributes,
 * user_info becomes a UserInfo, rank_list becomes a list of User rows and user_rank a single User.
 * Every part is optional and starts as an empty object or list, so a reply without a ranking still
 * gives non-null getters.
 */
package com.qualania.network.maindata.quizranklist;

import com.qualania.network.maindata.quizranking.User;
import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

/**
 * Reply to a quiz request: the status, the error term, the user's balances and rewards and, when
 * asked for, the quiz ranking.
 */
@Root(name = "meritum", strict = false)
public class QuizResultsXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Replaced by the parsed element when present; otherwise a fresh UserInfo, never null.
     */
    @Element(name = "user_info", required = false)
    private UserInfo userInfo = new UserInfo();

    /**
     * The ranking of the quiz (action "1"), best first.
     */
    @ElementList(name = "rank_list", entry = "user", required = false)
    private ArrayList<User> users = new ArrayList<>();

    /**
     * The asked user's own place in that ranking; rank_number "0" when unranked.
     */
    @Element(name = "user_rank", required = false)
    private User userRank = new User();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public User getUserRank() {
        return userRank;
    }
}
