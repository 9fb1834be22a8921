/*
 * Groups an events element into optional history, live and next sections, and Simple XML maps each
 * one to the shared homepage History, Live or Next type.
 */
package com.qualania.network.maindata.homepage.widgetpojo;

import com.qualania.network.maindata.homepage.History;
import com.qualania.network.maindata.homepage.Live;
import com.qualania.network.maindata.homepage.Next;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "events")
public class ClubEvents {
    /**
     * Unlike the list holders, these fields have no default, so a missing section leaves its
     * getter returning null.
     */
    @Element(name = "history", required = false)
    private History history;
    @Element(name = "live", required = false)
    private Live live;
    @Element(name = "next", required = false)
    private Next next;

    public History getHistory() {
        return history;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    public Live getLive() {
        return live;
    }

    public void setLive(Live live) {
        this.live = live;
    }

    public Next getNext() {
        return next;
    }

    public void setNext(Next next) {
        this.next = next;
    }
}
