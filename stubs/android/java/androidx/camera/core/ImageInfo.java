/*
 * Stand-in for androidx.camera.core.ImageInfo (CameraX is served by no package registry): the
 * metadata of an analysed frame.
 */
package androidx.camera.core;

/**
 * Gives rotation only; CameraX's ImageInfo also gives a timestamp.
 */
public interface ImageInfo {

    /**
     * How far the frame must be turned clockwise to be upright.
     */
    int getRotationDegrees();
}
