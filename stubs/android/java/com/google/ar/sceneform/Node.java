/*
 * Stand-in for com.google.ar.sceneform.Node (Sceneform is served by no package registry): an
 * object of the scene graph. The stand-in renderer draws no node.
 */
package com.google.ar.sceneform;

import androidx.annotation.Nullable;

public class Node {

    private Scene parent;

    /**
     * Moves the node into the given scene; null takes it out of its scene.
     */
    public void setParent(@Nullable Scene parent) {
        // Only a Scene can be the parent here; Sceneform's Node also accepts another Node.
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }
}
