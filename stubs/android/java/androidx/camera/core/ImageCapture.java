/*
 * Stand-in for androidx.camera.core.ImageCapture (CameraX is served by no package registry). Taking
 * a picture copies the still image of the stand-in camera (see UseCase) to the requested file;
 * without a still image, or while unbound, the callback gets onError.
 */
package androidx.camera.core;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private ImageCapture() {
    }

    /**
     * Saves the picture on the executor's thread and reports there.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
                            OnImageSavedCallback callback) {
        boolean bound = attached;
        File still = stillImage();
        executor.execute(() -> {
            if (!bound) {
                callback.onError(new ImageCaptureException("Not bound to a camera", null));
            } else if (still == null) {
                callback.onError(new ImageCaptureException("No still image (camera.stillImage)", null));
            } else {
                try {
                    // The file is a copy of the still image, not a new shot from the camera as in
                    // CameraX.
                    copy(still, outputFileOptions.file);
                    // OutputFileResults carries no saved Uri in this stub, unlike CameraX's
                    // getSavedUri.
                    callback.onImageSaved(new OutputFileResults());
                } catch (IOException e) {
                    callback.onError(new ImageCaptureException("Could not save the picture", e));
                }
            }
        });
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {

        final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {

            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {

        OutputFileResults() {
        }
    }

    /**
     * The picture is the still image as it is, so the capture settings change nothing.
     */
    public static final class Builder {

        public Builder setCameraSelector(CameraSelector cameraSelector) {
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
