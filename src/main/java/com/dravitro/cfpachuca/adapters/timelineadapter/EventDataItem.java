package com.dravitro.cfpachuca.adapters.timelineadapter;

import com.qualania.network.livestream.EventData;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Timeline row for an ordinary match event (goal, card, substitution, ...), type 12.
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
        return 12;
    }

    @Override
    public int getOrdNum() {
        return -1;
    }
}
