/*
 * Stand-in for androidx.camera.core.Preview (CameraX is served by no package registry). While it is
 * bound, it hands the still image of the stand-in camera (see UseCase) to its surface provider,
 * which is a PreviewView in the app; unbound, it hands over nothing and the view turns black.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import java.io.File;

public final class Preview extends UseCase {

    private final int targetRotation;
    private SurfaceProvider surfaceProvider;

    private Preview(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (attached) {
            showStillImage();
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
        if (surfaceProvider != null) {
            showStillImage();
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        if (surfaceProvider != null) {
            surfaceProvider.onFrame(null);
        }
    }

    private void showStillImage() {
        File still = stillImage();
        surfaceProvider.onFrame(still == null ? null : BitmapFactory.decodeFile(still.getPath()));
    }

    /**
     * Receives what the camera sees: the still image, or null for nothing.
     */
    public interface SurfaceProvider {
        /**
         * Gets a Bitmap in this stub, unlike CameraX, where onSurfaceRequested gets a
         * SurfaceRequest to be given a Surface.
         */
        void onFrame(@Nullable Bitmap frame);
    }

    public static final class Builder {

        private int targetRotation;

        /**
         * The still image keeps its own aspect ratio; the view crops it to fill.
         */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Preview build() {
            return new Preview(targetRotation);
        }
    }
}
