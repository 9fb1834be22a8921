/*
 * Stand-in for com.google.ar.sceneform.Scene (Sceneform is served by no package registry): the
 * scene graph of an ArSceneView, which starts with a Camera and a Sun, as in Sceneform. Its update
 * listeners run once a frame while the view is on screen.
 */
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Scene {

    final List<Node> children = new ArrayList<>();
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    Scene() {
        new Camera().setParent(this);
        new Sun().setParent(this);
    }

    public List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public void addOnUpdateListener(OnUpdateListener onUpdateListener) {
        onUpdateListeners.add(onUpdateListener);
    }

    void dispatchUpdate(long frameTimeNanos) {
        for (OnUpdateListener listener : new ArrayList<>(onUpdateListeners)) {
            listener.onUpdate(frameTimeNanos);
        }
    }

    public interface OnUpdateListener {
        /**
         * Gets the frame time as a long in nanoseconds, where Sceneform passes a FrameTime.
         */
        void onUpdate(long frameTimeNanos);
    }
}
