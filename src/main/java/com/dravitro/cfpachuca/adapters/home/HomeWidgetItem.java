/*
 * Holds one schedule-widget row for the home list: the events to show, the position the widget
 * should scroll to, and the ordNum reported to the Item base. The constructor and setters store
 * references without copying, so getWidgetEvents returns the very list the caller passed in.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

/**
 * Home list row for the schedule widget, type TYPE_HOME_WIDGET. The events list and scroll position can be
 * replaced after construction through the setters.
 */
public class HomeWidgetItem extends Item {
    ArrayList<ScheduleEvents> widgetEvents;
    int scrollToPosition;
    int ordNum;

    public HomeWidgetItem(ArrayList<ScheduleEvents> widgetEvents, int scrollToPosition, int ordNum) {
        this.widgetEvents = widgetEvents;
        this.scrollToPosition = scrollToPosition;
        this.ordNum = ordNum;
    }

    public ArrayList<ScheduleEvents> getWidgetEvents() {
        return widgetEvents;
    }

    public void setWidgetEvents(ArrayList<ScheduleEvents> widgetEvents) {
        this.widgetEvents = widgetEvents;
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    /**
     * No range check is done, so any int, including a negative one, is stored as given.
     */
    public void setScrollToPosition(int scrollToPosition) {
        this.scrollToPosition = scrollToPosition;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_WIDGET;
    }
}
