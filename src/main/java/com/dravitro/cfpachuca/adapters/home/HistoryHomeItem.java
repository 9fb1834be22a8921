package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Home list entry for a past schedule event; type id TYPE_HISTORY_GAME_ITEM selects its view type.
 */
public class HistoryHomeItem extends Item {
    ScheduleEvents event;
    public HistoryHomeItem(ScheduleEvents event) {
        this.event = event;
    }

    public ScheduleEvents getEvent() {
        return event;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HISTORY_GAME_ITEM;
    }

    @Override
    public int getOrdNum() {
        // Always 0, so this item carries no ordering of its own.
        return 0;
    }
}
