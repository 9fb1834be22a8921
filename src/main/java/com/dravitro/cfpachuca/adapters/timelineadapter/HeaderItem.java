/*
 * Wraps the same EventData type as EventDataItem but reports the header view type, so the timeline
 * draws that event data with the header layout instead. getOrdNum is always -1.
 */
package com.dravitro.cfpachuca.adapters.timelineadapter;

import com.qualania.network.livestream.EventData;
import com.dravitro.cfpachuca.adapters.general.Item;

/**
 * Timeline header row for a match phase event (start, period start, break, period score, end,
 * injury time), type TYPE_HEADER_EVENT.
 */
public class HeaderItem extends Item {
    private EventData eventData;

    public HeaderItem(EventData eventData) {
        this.eventData = eventData;
    }

    public EventData getEventData() {
        return eventData;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HEADER_EVENT;
    }

    @Override
    public int getOrdNum() {
        return -1;
    }
}
