/*
 * Stand-in for com.google.ar.core.Session (ARCore is served by no package registry): an AR session
 * without a camera, which never tracks anything.
 */
package com.google.ar.core;

import java.util.Collection;
import java.util.Collections;

public class Session {

    public <T> Collection<T> getAllTrackables(Class<T> filterType) {
        // Always empty whatever the type, where ARCore returns the session's trackables of that
        // type.
        return Collections.emptyList();
    }
}
