/*
 * Has only a userInfo field, which starts as a new UserInfo and matches the same-named field of
 * PollResultsXml.
 */
package com.qualania.network.maindata.pollresults;

import com.qualania.network.onrequest.UserInfo;

/**
 * The part of a PollResultsXml's JSON the survey finish screen reads: the user's balances and
 * rewards.
 */
public class PollResult {

    private UserInfo userInfo = new UserInfo();

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
