/*
 * Stand-in for com.google.ar.sceneform.AnchorNode (Sceneform is served by no package registry): a
 * node placed at an anchor. The stand-in session makes no anchors.
 */
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;

public class AnchorNode extends Node {

    public Anchor getAnchor() {
        // Always null, where Sceneform returns the anchor the node was given.
        return null;
    }
}
