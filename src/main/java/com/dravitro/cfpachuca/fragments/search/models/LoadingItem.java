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
        // View type kept distinct from the user, hashtag and media rows (3000 to 3002).
        return 3003;
    }
}
