/*
 * Wraps one ScheduleEvents as a home list entry of type TYPE_PREGAME_ITEM. The event can be
 * replaced through setEvent, and the order number is always 0.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.adapters.general.Item;

public class PregameHomeItem extends Item {

    public PregameHomeItem(ScheduleEvents event) {
        this.event = event;
    }

    public ScheduleEvents getEvent() {
        return event;
    }

    public void setEvent(ScheduleEvents event) {
        this.event = event;
    }

    ScheduleEvents event;


    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_PREGAME_ITEM;
    }
}
