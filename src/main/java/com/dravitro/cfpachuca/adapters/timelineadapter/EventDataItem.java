/*
 * Wraps one EventData for the match timeline with a fixed view type. The timeline adapter
 * therefore picks the normal event layout and binds it from getEventData, and getOrdNum is always
 * -1.
 */
package com.dravitro.cfpachuca.adapters.timelineadapter;

import com.qualania.network.livestream.EventData;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Timeline row for an ordinary match event (goal, card, substitution, ...), type TYPE_NORMAL_EVENT.
 */
public class EventDataItem extends Item {
    private EventData eventData;

    public EventDataItem(EventData eventData) {
        this.eventData = eventData;
    }

    public EventData getEventData() {
        return eventData;
    }

    @Override
    public int getTypeItem() {
        return TYPE_NORMAL_EVENT;
    }

    @Override
    public int getOrdNum() {
        return -1;
    }
}
