package com.dravitro.cfpachuca.fragments.gamecenter;

import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * List item wrapping one live event; type id TYPE_LIVE selects the live row layout.
 */
public class LiveItem extends Item {

    ScheduleEvents event;

    public LiveItem(ScheduleEvents event) {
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
        return TYPE_LIVE;
    }
}
