/*
 * Groups the ranking rows and the user's own entry, parsed from two optional children. Callers
 * must null-check both getters.
 */
package com.qualania.network.onrequest.betting;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The fantasy ranking with the user's own rank; both parts stay null when absent.
 */
@Root(name = "rank_list_period", strict = false)
public class RankListPeriod {

    @Element(name = "rank_list", required = false)
    private RankList rankLists;

    @Element(name = "user_rank", required = false)
    private UserRank userRank;

    /**
     * Returns the RankList wrapper, not the rows themselves; call getUsers on it for those.
     */
    public RankList getRankLists() {
        return rankLists;
    }

    public UserRank getUserRank() {
        return userRank;
    }
}
