package com.dravitro.cfpachuca.fragments.search.models;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Wraps one UserSearch as an adapter Item of view type TYPE_SEARCH_USER; UsersFragment creates one
 * for each user in a page.
 */
public class SearchUserItem extends Item {
    UserSearch usersSearch;

    public SearchUserItem(UserSearch usersSearch) {
        this.usersSearch = usersSearch;
    }

    public UserSearch getUsersSearch() {
        return usersSearch;
    }

    public void setUsersSearch(UserSearch usersSearch) {
        this.usersSearch = usersSearch;
    }

    @Override
    public int getOrdNum() {
        // Returns the same ordering number, 0, for every instance.
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_SEARCH_USER;
    }
}
