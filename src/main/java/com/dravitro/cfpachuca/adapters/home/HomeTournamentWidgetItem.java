package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

/**
 * Home list row carrying a tournament's special events. getTypeItem returns TYPE_HOME_TOURNAMENT_WIDGET, which must stay
 * distinct from the other Item types so the home adapter can pick the matching view.
 */
public class HomeTournamentWidgetItem extends Item {
    private ArrayList<ScheduleEvents> specialEvents;
    private int ordNum;
    private String tournamentId;
    private int scrollToPosition;

    /**
     * The list is stored as passed, not copied, so later changes by the caller show up in this
     * item.
     */
    public HomeTournamentWidgetItem(ArrayList<ScheduleEvents> specialEvents, int ordNum, String tournamentId,int scrollToPosition) {
        this.specialEvents = specialEvents;
        this.ordNum = ordNum;
        this.tournamentId = tournamentId;
        this.scrollToPosition = scrollToPosition;
    }

    public ArrayList<ScheduleEvents> getSpecialEvents() {
        return specialEvents;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_TOURNAMENT_WIDGET;
    }
}
