/*
 * Produces local file paths for pictures before upload. getPath turns a picked uri into a path and
 * copies content into the cache directory when it has to. getResizedImagePath stores a scaled-down
 * JPEG copy there. Both write into getCacheDir(), which the system may clear, so the paths are
 * meant for immediate use.
 */
package com.qualania;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the pictures that the app uploads.
 */
public class CameraUtils {

    /**
     * Local file path of a picked picture. A file uri is used as it is; a content uri is copied
     * into the cache directory first. Returns null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The timestamp in the name keeps repeated picks from overwriting each other; each copy
        // stays in the cache until something deletes it.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes the bitmap as a JPEG named name.jpg into the cache directory, scaled down to at most
     * maxWidth pixels wide (keeping its ratio), and returns the file path.
     */
    public static String getResizedImagePath(Bitmap bitmap, String name, int maxWidth, Context context) {
        Bitmap resized = bitmap;
        if (bitmap.getWidth() > maxWidth) {
            // Example: a 4000x3000 bitmap with maxWidth 1000 gives the factor 0.25 and a height of
            // 750. The float cast stops integer division from turning the factor into 0.
            int height = Math.round(bitmap.getHeight() * (maxWidth / (float) bitmap.getWidth()));
            resized = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        // A fixed name means a second call with the same name overwrites the earlier file.
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100 trades a little detail for a smaller upload.
            resized.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
