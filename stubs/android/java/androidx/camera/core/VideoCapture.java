/*
 * Stand-in for androidx.camera.core.VideoCapture (CameraX 1.0/1.1, served by no package registry).
 * A recording is the video file of the stand-in camera (see UseCase): stopRecording copies it to
 * the requested file and reports onVideoSaved. Without a video, or while unbound, startRecording
 * reports onError at once.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {

    private static final int ERROR_FILE_IO = 4;
    private static final int ERROR_INVALID_CAMERA = 5;

    /**
     * Saves the running recording; null when none is running.
     */
    private Runnable pendingSave;

    private VideoCapture() {
    }

    public void startRecording(OutputFileOptions outputFileOptions, Executor executor,
                               OnVideoSavedCallback callback) {
        File video = stillVideo();
        if (!attached || video == null) {
            String message = attached ? "No video (camera.stillVideo)" : "Not bound to a camera";
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA, message, null));
            return;
        }
        File file = outputFileOptions.file;
        // Nothing is recorded while this runs: unlike CameraX, which encodes camera frames from
        // startRecording on, the saved file is a copy made only when stopRecording runs.
        pendingSave = () -> executor.execute(() -> {
            try {
                copy(video, file);
                callback.onVideoSaved(new OutputFileResults(Uri.fromFile(file)));
            } catch (IOException e) {
                callback.onError(ERROR_FILE_IO, "Could not save the video", e);
            }
        });
    }

    public void stopRecording() {
        Runnable save = pendingSave;
        pendingSave = null;
        if (save != null) {
            save.run();
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, @Nullable Throwable cause);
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

        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        /**
         * A file Uri of the saved video.
         */
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {

        /**
         * The copied video keeps its own frame rate.
         */
        public Builder setVideoFrameRate(int videoFrameRate) {
            // CameraX takes this value as the recording's target frame rate; here it is dropped.
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
