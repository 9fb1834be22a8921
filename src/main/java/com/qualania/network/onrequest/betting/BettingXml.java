/*
 * Maps the meritum reply of the betting endpoint, with status and term attributes plus optional
 * user_info, bets and rank_list_period children. user_info and bets start as fresh defaults, so
 * their getters stay non-null when those children are absent. The ranking has no default and must
 * be null-checked.
 */
package com.qualania.network.onrequest.betting;

import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of the betting service (place a bet, list bets, fantasy ranking).
 */
@Root(name = "meritum", strict = false)
public class BettingXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "user_info", required = false)
    private UserInfo userInfo = new UserInfo();

    @Element(name = "bets", required = false)
    private Bets bets = new Bets();

    /**
     * Null unless the ranking was asked for (action "3").
     */
    @Element(name = "rank_list_period", required = false)
    private RankListPeriod rankListPeriod;

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * With no bets child the result is an empty Bets, whose list is empty and whose more_pages is
     * blank.
     */
    public Bets getBets() {
        return bets;
    }

    public RankListPeriod getRankListPeriod() {
        return rankListPeriod;
    }
}
