/*
 * Stand-in for com.google.ar.sceneform.rendering.Renderable (Sceneform is served by no package
 * registry): something a node could draw. The stand-in renderer draws nothing, so there are no
 * shadows either.
 */
package com.google.ar.sceneform.rendering;

public abstract class Renderable {

    public static final int RENDER_PRIORITY_FIRST = 0;

    public void setShadowCaster(boolean isShadowCaster) {
    }

    public void setShadowReceiver(boolean isShadowReceiver) {
    }
}
