/*
 * Stand-in for androidx.camera.core.UseCase (CameraX is served by no package registry). The
 * stand-in camera device sees one still image: the file named by the system property
 * "camera.stillImage", and records one video: the file named by "camera.stillVideo". Without the
 * property the camera sees nothing. ProcessCameraProvider attaches the use cases it binds.
 */
package androidx.camera.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class UseCase {

    volatile boolean attached;

    /**
     * Called by ProcessCameraProvider when the use case is bound to the camera.
     */
    public void onAttached() {
        attached = true;
    }

    /**
     * Called by ProcessCameraProvider when the use case is unbound.
     */
    public void onDetached() {
        attached = false;
    }

    /**
     * The still image the camera sees, or null when "camera.stillImage" is not set.
     */
    static File stillImage() {
        return fileOfProperty("camera.stillImage");
    }

    /**
     * The video the camera records, or null when "camera.stillVideo" is not set.
     */
    static File stillVideo() {
        return fileOfProperty("camera.stillVideo");
    }

    /**
     * The camera's content comes from files named by system properties, unlike CameraX, whose use
     * cases take their frames from the device's camera hardware.
     */
    private static File fileOfProperty(String name) {
        String path = System.getProperty(name);
        return path == null ? null : new File(path);
    }

    static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
