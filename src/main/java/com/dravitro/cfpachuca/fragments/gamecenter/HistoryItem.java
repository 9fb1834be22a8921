package com.dravitro.cfpachuca.fragments.gamecenter;

import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * List item wrapping one past event; its type id TYPE_HISTORY tells the adapter to use the history row
 * layout.
 */
public class HistoryItem extends Item {

    ScheduleEvents event;

    public HistoryItem(ScheduleEvents event) {
        this.event = event;
    }

    public ScheduleEvents getEvent() {
        return event;
    }

    public void setEvent(ScheduleEvents event) {
        this.event = event;
    }

    /**
     * Header id 11 groups history rows in the list.
     */
    public int getHeader() {
        return 11;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HISTORY;
    }
}
