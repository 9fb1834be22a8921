/*
 * Stand-in for com.google.ar.core.AugmentedFace (ARCore is served by no package registry). The
 * stand-in session tracks no face, so there is never an instance.
 */
package com.google.ar.core;

/**
 * ARCore's AugmentedFace also gives its mesh and region poses; only the tracking state is here.
 */
public interface AugmentedFace {

    TrackingState getTrackingState();
}
