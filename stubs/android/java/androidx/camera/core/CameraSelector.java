/*
 * Stand-in for androidx.camera.core.CameraSelector (CameraX is served by no package registry).
 * The stand-in camera device has a single view, the still image, so both lenses see the same.
 */
package androidx.camera.core;

public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }

    public static final class Builder {

        /**
         * Either lens shows the still image.
         */
        public Builder requireLensFacing(int lensFacing) {
            // The lens is ignored in this stub, unlike CameraX, which keeps only cameras facing
            // that way.
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
