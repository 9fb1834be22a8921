/*
 * Stand-in for com.google.ar.core.TrackingState (ARCore is served by no package registry): the
 * tracking state the app compares against.
 */
package com.google.ar.core;

public enum TrackingState {
    /**
     * ARCore also has TRACKING and PAUSED; only STOPPED exists here.
     */
    STOPPED
}
