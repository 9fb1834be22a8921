/*
 * Turns views and drawables into bitmaps, writes them as JPEG files in the cache directory and
 * returns content uris for sharing. It also starts picture downloads through the system
 * DownloadManager and builds OkHttp multipart parts for uploads. createScreenshot puts a
 * screenshot into an ImageView; getImageUri(ImageView) redraws that drawable and passes it to
 * getImageUri(Bitmap), which writes the file. The only shared state is downloadId, written by
 * downloadImage and read through getDownloadId, so only the latest download can be matched.
 */
package com.qualania.util;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screenshots, shareable image uris, wallpaper downloads and the multipart parts of the picture
 * uploads.
 */
public class ImageDataUtil {

    /**
     * Must equal the authority of the FileProvider declared for the app, or getUriForFile throws
     * IllegalArgumentException; the cache directory must also be among that provider's shared
     * paths.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.dravitro.cfpachuca.fileprovider";

    /**
     * Id of the last DownloadManager download started by downloadImage, matched by the
     * ACTION_DOWNLOAD_COMPLETE receiver.
     */
    private static long downloadId = -1;

    /**
     * Draws the view as it is now into a bitmap of its size.
     */
    public static Bitmap takeScreenshotOfRootView(View view) {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height. ARGB_8888 takes four bytes per pixel, so a 1080 x 1920 view needs about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the current state of the view and its children into the canvas without
        // attaching anything to the window.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Puts a screenshot of rootView into imageView, from where getImageUri can share it.
     */
    public static void createScreenshot(View rootView, ImageView imageView, Context context) {
        // The screenshot lives only as the image view's drawable until getImageUri writes it to a
        // file.
        imageView.setImageBitmap(takeScreenshotOfRootView(rootView));
    }

    /**
     * Shareable content uri of the picture shown in the image view; null when it shows none.
     */
    public static Uri getImageUri(ImageView imageView, Context context, String title) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // The bitmap takes the drawable's intrinsic size, so a BitmapDrawable is redrawn at its
        // own pixel size, not at the size the image view shows it.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds over the whole canvas make the drawable fill the bitmap exactly.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return getImageUri(bitmap, context, title);
    }

    /**
     * Writes the bitmap as title.jpg into the cache directory and returns its FileProvider uri,
     * readable by the app chosen to share it; null when the file cannot be written.
     */
    public static Uri getImageUri(Bitmap bitmap, Context context, String title) {
        // The file name comes from title alone, so a second call with the same title overwrites
        // the earlier file.
        File file = new File(context.getCacheDir(), title + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG has no alpha channel, so any transparency in the bitmap is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null lets callers treat a failed write the same way as an image view that
            // shows no picture.
            return null;
        }
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }

    /**
     * Blocks screenshots and screen recording of the fragment's window; the fragment clears the
     * flag itself when its view goes.
     */
    public static void disableScreenCapture(Fragment fragment) {
        fragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Downloads the picture through the DownloadManager into Pictures/folderName/name.jpg and keeps
     * the download id for getDownloadId. Shows errorText when the download cannot be started.
     */
    public static void downloadImage(String url, Context context, String name, String folderName, String errorText) {
        try {
            // Uri.parse does not validate, but the Request constructor rejects anything other than
            // http or https with IllegalArgumentException, which the catch turns into the error
            // toast. For name "goal" and folderName "Club", the file lands in
            // Pictures/Club/goal.jpg of shared storage.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(name)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                            folderName + File.separator + name + ".jpg");
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Each call overwrites the id, so after two quick downloads only the second one can be
            // matched by the completion receiver.
            downloadId = downloadManager.enqueue(request);
        } catch (RuntimeException e) {
            // RuntimeException covers the rejected url and the IllegalStateException thrown when
            // the destination directory cannot be created.
            e.printStackTrace();
            Toast.makeText(context, errorText, Toast.LENGTH_SHORT).show();
        }
    }

    public static long getDownloadId() {
        return downloadId;
    }

    /**
     * The file at filePath as the multipart part partName, e.g. ("/cache/1.jpg", "image") gives
     * the form-data part image with file name 1.jpg.
     */
    public static MultipartBody.Part getPhotoFileMultiPart(String filePath, String partName) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse("image/*"));
        // file.getName() keeps only the last path segment as the multipart file name.
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * The form fields as plain-text parts for a @PartMap.
     */
    public static HashMap<String, RequestBody> getPartMapFromFieldMap(HashMap<String, String> fields) {
        HashMap<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Each value becomes its own text/plain part, and Retrofit's @PartMap uses the map
            // keys as the part names.
            parts.put(field.getKey(), RequestBody.create(field.getValue(), MediaType.parse("text/plain")));
        }
        return parts;
    }
}
