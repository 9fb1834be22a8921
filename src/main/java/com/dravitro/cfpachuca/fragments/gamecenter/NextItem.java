package com.dravitro.cfpachuca.fragments.gamecenter;

import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * List item wrapping one upcoming event; type id TYPE_NEXT selects the next-match row layout.
 */
public class NextItem extends Item {

    ScheduleEvents event;

    public NextItem( ScheduleEvents event) {
        this.event = event;
    }

    public ScheduleEvents getEvent() {
        return event;
    }

    public void setEvent(ScheduleEvents event) {
        this.event = event;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_NEXT;
    }
}
