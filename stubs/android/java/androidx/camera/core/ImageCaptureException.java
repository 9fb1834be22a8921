/*
 * Stand-in for androidx.camera.core.ImageCaptureException (CameraX is served by no package
 * registry): why ImageCapture could not save a picture.
 */
package androidx.camera.core;

import androidx.annotation.Nullable;

public class ImageCaptureException extends Exception {

    /**
     * This stub takes no error code, unlike CameraX's constructor.
     */
    public ImageCaptureException(String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
