package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.polls.PollsDetails;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home-list entry that wraps poll details; view type TYPE_SURVEY must stay distinct from the other home
 * item types.
 */
public class SurveyItem extends Item {

    private PollsDetails pollsDetails;

    private int ordNum;

    public SurveyItem(PollsDetails pollsDetails, int ordNum) {
        this.pollsDetails = pollsDetails;
        this.ordNum = ordNum;
    }

    public PollsDetails getPollsDetails() {
        return pollsDetails;
    }

    public void setPollsDetails(PollsDetails pollsDetails) {
        this.pollsDetails = pollsDetails;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_SURVEY;
    }
}
