/*
 * Stand-in for com.google.ar.core.Anchor (ARCore is served by no package registry). The stand-in
 * session makes no anchors, so there is never an instance.
 */
package com.google.ar.core;

/**
 * ARCore's Anchor also has getPose and getTrackingState; only detach is declared here.
 */
public interface Anchor {

    void detach();
}
