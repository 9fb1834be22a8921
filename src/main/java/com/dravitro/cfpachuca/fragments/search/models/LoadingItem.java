package com.dravitro.cfpachuca.fragments.search.models;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Placeholder row shown at the end of a list while the next page loads.
 */
public class LoadingItem extends Item {
    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        // View type kept distinct from the user, hashtag and media rows (TYPE_SEARCH_USER to TYPE_SEARCH_MEDIA).
        return TYPE_SEARCH_LOADING;
    }
}
