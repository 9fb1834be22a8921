/*
 * Stand-in for androidx.camera.core.ImageProxy (CameraX is served by no package registry): a frame
 * that ImageAnalysis hands to its analyzer. Closing it lets the next frame through.
 */
package androidx.camera.core;

import android.media.Image;

/**
 * Lacks CameraX's getWidth, getHeight and getPlanes.
 */
public interface ImageProxy {

    Image getImage();

    ImageInfo getImageInfo();

    void close();
}
