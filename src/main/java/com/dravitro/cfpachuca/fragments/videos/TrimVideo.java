/*
 * Every setter writes one key into a single Bundle and returns the same builder, so calls chain.
 * Setting an option twice keeps the last value, and start() copies the whole Bundle into the
 * intent. An option never set reads as its default in ActVideoTrimmer: a missing fixed duration
 * reads as 0, and a missing trim type is null, which leaves the range free.
 */
package com.dravitro.cfpachuca.fragments.videos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry of the video trimmer: TrimVideo.activity(uri) gives a builder whose options go to
 * ActVideoTrimmer as intent extras. The trimmer leaves its result in MyApplication (see
 * ActVideoTrimmer), so it is started without waiting for a result.
 */
public class TrimVideo {

    /**
     * Package-private keys shared with ActVideoTrimmer, which reads the same extras back.
     */
    static final String EXTRA_VIDEO_URI = "trim_video_uri";
    static final String EXTRA_COMPRESS_OPTION = "trim_compress_option";
    static final String EXTRA_DESTINATION = "trim_destination";
    static final String EXTRA_TRIM_TYPE = "trim_type";
    static final String EXTRA_FIXED_DURATION = "trim_fixed_duration";

    /**
     * uri is the video to trim, as the text of its Uri.
     */
    public static ActivityBuilder activity(String uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {

        private final Bundle extras = new Bundle();

        private ActivityBuilder(String uri) {
            extras.putString(EXTRA_VIDEO_URI, uri);
        }

        public ActivityBuilder setCompressOption(CompressOption compressOption) {
            extras.putSerializable(EXTRA_COMPRESS_OPTION, compressOption);
            return this;
        }

        /**
         * The folder the trimmed video and its thumbnail are written to; it is created if needed.
         */
        public ActivityBuilder setDestination(String destination) {
            extras.putString(EXTRA_DESTINATION, destination);
            return this;
        }

        public ActivityBuilder setTrimType(TrimType trimType) {
            extras.putSerializable(EXTRA_TRIM_TYPE, trimType);
            return this;
        }

        /**
         * The length of the kept part for TrimType.FIXED_DURATION, in seconds.
         */
        public ActivityBuilder setFixedDuration(long seconds) {
            extras.putLong(EXTRA_FIXED_DURATION, seconds);
            return this;
        }

        public void start(Activity activity) {
            // Any activity can start it; no result code is involved, because the output path is
            // returned through MyApplication.
            activity.startActivity(new Intent(activity, ActVideoTrimmer.class).putExtras(extras));
        }
    }
}
