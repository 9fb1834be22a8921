/*
 * Stand-in for androidx.camera.core.ImageAnalysis (CameraX is served by no package registry).
 * While it is bound and has an analyzer, it hands the analyzer the still image of the stand-in
 * camera (see UseCase) as a frame, again each time the previous frame is closed, as CameraX does
 * with its keep-only-latest strategy. Without a still image no frame comes.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    private Executor executor;
    private Analyzer analyzer;
    /**
     * The still image as JPEG, taken when the use case is bound; null without one.
     */
    private byte[] jpeg;
    private int width;
    private int height;
    private boolean frameOpen;

    private ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        deliverFrame();
    }

    @Override
    public synchronized void onAttached() {
        super.onAttached();
        File still = stillImage();
        Bitmap bitmap = still == null ? null : BitmapFactory.decodeFile(still.getPath());
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg = out.toByteArray();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        deliverFrame();
    }

    @Override
    public synchronized void onDetached() {
        super.onDetached();
        jpeg = null;
    }

    private synchronized void deliverFrame() {
        if (!attached || analyzer == null || jpeg == null || frameOpen) {
            return;
        }
        frameOpen = true;
        Analyzer target = analyzer;
        StillFrame frame = new StillFrame(jpeg, width, height, this::frameClosed);
        // Every frame is the same JPEG of the still image, unlike CameraX, whose frames come from
        // the camera in YUV_420_888 by default.
        executor.execute(() -> target.analyze(frame));
    }

    private synchronized void frameClosed() {
        frameOpen = false;
        deliverFrame();
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {

        /**
         * The still image is upright whatever the target rotation.
         */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
