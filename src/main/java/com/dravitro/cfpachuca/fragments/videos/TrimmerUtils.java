/*
 * Each public call opens its own MediaMetadataRetriever through readMetadata, reads the requested
 * keys in order and releases it. The values come back as text and are parsed here, so a key that
 * is missing from the video makes the parse throw NumberFormatException.
 */
package com.dravitro.cfpachuca.fragments.videos;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;
import java.util.Locale;

/**
 * Helpers of the video trimmer: facts of a video read with MediaMetadataRetriever, and the time
 * format of the trimmer screen. The video must carry the metadata asked for.
 */
public class TrimmerUtils {

    /**
     * Width and height of the video's frames, in pixels.
     */
    public static int[] getVideoWidthHeight(Activity activity, Uri videoUri) {
        String[] values = readMetadata(activity, videoUri,
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // The values array follows the order of the keys, so index 0 is the width.
        return new int[] {Integer.parseInt(values[0]), Integer.parseInt(values[1])};
    }

    /**
     * Length of the video in whole seconds.
     */
    static long getDuration(Activity activity, Uri videoUri) {
        // Milliseconds are cut to whole seconds, so 12,345 ms gives 12.
        return Long.parseLong(readMetadata(activity, videoUri, MediaMetadataRetriever.METADATA_KEY_DURATION)[0]) / 1000;
    }

    /**
     * Seconds as "mm:ss", for example 75 as "01:15".
     */
    static String formatSeconds(long seconds) {
        // Minutes do not roll over into hours: 3,725 seconds gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String[] readMetadata(Activity activity, Uri videoUri, int... keys) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, videoUri);
            String[] values = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                // extractMetadata gives null for a key the video lacks, and that null is returned
                // in its slot.
                values[i] = retriever.extractMetadata(keys[i]);
            }
            return values;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // The values are already read; a failed release loses nothing.
            }
        }
    }
}
