/*
 * Wraps one ScheduleEvents as a home list entry of type TYPE_LIVE_GAME_ITEM; its order number is
 * always 0, whatever the event.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.adapters.general.Item;

public class LiveHomeItem extends Item {

    public LiveHomeItem(ScheduleEvents event) {
        this.event = event;
    }

    public ScheduleEvents getEvent() {
        return event;
    }

    ScheduleEvents event;


    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_LIVE_GAME_ITEM;
    }
}
