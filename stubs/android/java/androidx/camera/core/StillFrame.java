/*
 * Part of the stand-in for CameraX (served by no package registry): an analysed frame of the
 * stand-in camera. Its android.media.Image holds the still image as JPEG in a single plane, the
 * form that ML Kit's InputImage.fromMediaImage accepts besides YUV_420_888. The still image is
 * upright, so the frame needs no rotation.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

final class StillFrame implements ImageProxy, ImageInfo {

    private final JpegImage image;
    private final Runnable onClose;
    private boolean closed;

    StillFrame(byte[] jpeg, int width, int height, Runnable onClose) {
        this.image = new JpegImage(jpeg, width, height);
        this.onClose = onClose;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public ImageInfo getImageInfo() {
        return this;
    }

    @Override
    public int getRotationDegrees() {
        return 0;
    }

    @Override
    public synchronized void close() {
        // Runs onClose once but never closes the wrapped image, whereas CameraX's ImageProxy.close
        // also closes its Image.
        if (!closed) {
            closed = true;
            onClose.run();
        }
    }

    private static final class JpegImage extends Image {

        private final Plane[] planes;
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();

        JpegImage(byte[] jpeg, int width, int height) {
            this.width = width;
            this.height = height;
            ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            planes = new Plane[] {new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        // Abstract in the framework class, though hidden from the public API.
        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * Does nothing, so the buffer stays readable; android.media.Image.close frees the buffers
         * and makes later calls throw IllegalStateException.
         */
        @Override
        public void close() {
        }
    }
}
