package com.dravitro.cfpachuca.fragments.search.models;

import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Wraps one SearchMedia as an adapter Item of view type TYPE_SEARCH_MEDIA, so the adapter can show
 * media rows next to other search rows.
 */
public class SearchMediaItem extends Item {
    private SearchMedia searchMedia;

    public SearchMediaItem(SearchMedia searchMedia) {
        this.searchMedia = searchMedia;
    }

    public SearchMedia getSearchMedia() {
        return searchMedia;
    }

    public void setSearchMedia(SearchMedia searchMedia) {
        this.searchMedia = searchMedia;
    }

    @Override
    public int getOrdNum() {
        // Returns the same ordering number, 0, for every instance.
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_SEARCH_MEDIA;
    }
}
