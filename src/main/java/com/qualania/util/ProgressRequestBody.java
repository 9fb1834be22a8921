/*
 * Streams a file into an OkHttp request in 8 KB chunks and posts the percentage sent to a listener
 * on the main thread. contentLength and writeTo both read the file's current length, so the file
 * must not change between building the request and sending it. Util.getVideoFileMultiPart wraps it
 * as a multipart part.
 */
package com.qualania.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * File request body that reports the upload progress, in percent, on the main thread while OkHttp
 * writes it.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final MediaType contentType;
    private final UploadCallbacks listener;
    /**
     * The handler runs on the main looper, so the listener is called on the main thread and not on
     * the thread OkHttp writes from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    public ProgressRequestBody(File file, MediaType contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // Reporting the real length lets OkHttp send a Content-Length header instead of chunked
        // encoding.
        return file.length();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        // The counters are locals, so every writeTo call starts again from 0 percent.
        long uploaded = 0;
        // Starting at -1 makes the first chunk always post, even when it rounds to 0 percent.
        int lastPercentage = -1;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // 100 * uploaded is computed as a long, so large files do not overflow; 8192 of
                // 100000 bytes gives 819200 / 100000 = 8 percent, and the last chunk always gives
                // 100.
                int percentage = (int) (100 * uploaded / fileLength);
                // Only whole-percent changes are posted, so a large file does not flood the
                // main thread.
                if (percentage != lastPercentage) {
                    lastPercentage = percentage;
                    handler.post(() -> listener.onProgressUpdate(percentage));
                }
            }
        }
    }
}
