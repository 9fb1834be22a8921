/*
 * Stand-in for com.google.ar.sceneform.ArSceneView (Sceneform is served by no package registry): a
 * SurfaceView that draws black, as there is no camera image and nothing to render. While it is on
 * screen it runs the scene's update listeners once a frame; its session tracks nothing.
 */
package com.google.ar.sceneform;

import android.content.Context;
import android.graphics.Color;
import android.view.Choreographer;
import android.view.SurfaceView;

import com.google.ar.core.Session;

public class ArSceneView extends SurfaceView {

    private final Scene scene = new Scene();
    /**
     * The session exists from construction, so getSession never gives null, while Sceneform's
     * ArSceneView has none until one is set up.
     */
    private final Session session = new Session();
    private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            scene.dispatchUpdate(frameTimeNanos);
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public ArSceneView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public Scene getScene() {
        return scene;
    }

    public Session getSession() {
        return session;
    }

    /**
     * There is no camera stream to draw, so its order among the renderables changes nothing.
     */
    public void setCameraStreamRenderPriority(int priority) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Choreographer.getInstance().postFrameCallback(frameCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        super.onDetachedFromWindow();
    }
}
