/*
 * Gathers every "push" child directly under "last_pushes" into PushInfo objects, in document
 * order; with no children the list stays empty.
 */
package com.qualania.network.maindata.lastpushes;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The latest push notifications sent to the app's users, repeated "push" children.
 */
@Root(name = "last_pushes", strict = false)
public class LastPushes {

    @ElementList(name = "push", inline = true, required = false)
    private ArrayList<PushInfo> pushInfos = new ArrayList<>();

    public ArrayList<PushInfo> getPushInfos() {
        return pushInfos;
    }
}
