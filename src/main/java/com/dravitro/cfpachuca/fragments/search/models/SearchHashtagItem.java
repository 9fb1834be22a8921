/*
 * Wraps one Hashtag as an adapter Item whose view type is TYPE_SEARCH_HASHTAG, with an ordering
 * number fixed at 0.
 */
package com.dravitro.cfpachuca.fragments.search.models;

import com.dravitro.cfpachuca.adapters.general.Item;

public class SearchHashtagItem extends Item {
    Hashtag hashtag;

    public SearchHashtagItem(Hashtag hashtag) {
        this.hashtag = hashtag;
    }

    public Hashtag getHashtags() {
        return hashtag;
    }

    public void setHashtag(Hashtag hashtag) {
        this.hashtag = hashtag;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_SEARCH_HASHTAG;
    }
}
