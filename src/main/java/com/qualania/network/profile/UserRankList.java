/*
 * Maps one ranking block into two parts: the top rows from rank_list_user and the single rank_user
 * entry. A missing child keeps its freshly built empty object, so callers need no null check when
 * the reply leaves a part out.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A ranking (global or fantasy): its top rows and the shown user's own place.
 */
@Root(name = "rank_list", strict = false)
public class UserRankList {

    @Element(name = "rank_list_user", required = false)
    private RankListUser rankListUser = new RankListUser();

    @Element(name = "rank_user", required = false)
    private RankUserUnique rankUser = new RankUserUnique();

    public RankListUser getRankListUser() {
        return rankListUser;
    }

    public RankUserUnique getRankUser() {
        return rankUser;
    }

    /**
     * The same top rows as getRankListUser(); the profile screen reads them under this name.
     */
    public RankListUser getUserRankInList() {
        return rankListUser;
    }
}
