/*
 * onCreate reads the intent extras, then wires the player, the play button, both seekbars and the
 * frame strip. startSeconds and endSeconds are shared state, set only by the range listener and
 * read by the play button, positionUpdater and trim. positionUpdater runs on the main looper only
 * while the player is playing. trim runs cut and then writeThumbnail on one worker thread and
 * posts the outcome back to the UI thread. The volatile trimCancelled flag, set on the UI thread,
 * is how the worker is stopped.
 */
package com.dravitro.cfpachuca.fragments.videos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.dravitro.cfpachuca.databinding.ActVideoTrimmerBinding;
import com.dravitro.cfpachuca.databinding.AlertConvertBinding;
import com.dravitro.cfpachuca.databinding.ViewVideoControllerBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Trimmer screen, started by TrimVideo. It plays the video and lets the user choose the part to
 * keep with the range seekbar, of a fixed length for TrimType.FIXED_DURATION; the strip of frames
 * and the position seekbar follow the whole video. "Listo" (options menu) copies the chosen part
 * into a new mp4 in the destination folder without re-encoding and writes a JPEG thumbnail beside
 * it; both paths go to MyApplication under AppConstants.tikTokPath and tikTokThumbPath, where
 * RecordVideoFragment picks them up, and the screen closes.
 */
public class ActVideoTrimmer extends AppCompatActivity {

    /**
     * Item id of the "Listo" entry; onOptionsItemSelected matches on it to start trim.
     */
    private static final int MENU_DONE = 1;
    // How often the playback position is shown on the position seekbar.
    private static final long POSITION_INTERVAL_MS = 100;

    private ActVideoTrimmerBinding binding;
    private ViewVideoControllerBinding controller;
    private ExoPlayer player;
    private Uri videoUri;
    private String destination;
    // The chosen part, in seconds.
    private float startSeconds;
    private float endSeconds;

    /**
     * Bound to the main looper, so positionUpdater touches the player and views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so trims run one at a time in order.
     */
    private final ExecutorService trimExecutor = Executors.newSingleThreadExecutor();
    private AlertDialog trimDialog;
    /**
     * Volatile because it is written on the UI thread (cancel button, trim, onDestroy) and read by
     * cut's loop on the worker.
     */
    private volatile boolean trimCancelled;

    /**
     * Shows the playback position while playing, and stops at the end of the chosen part, ready to
     * play it again from its start.
     */
    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            // With endSeconds 12.5 playback stops once the position reaches 12,500 ms.
            if (player.getCurrentPosition() >= endSeconds * 1000) {
                player.pause();
                // The seek comes after the pause so the next play begins at the start of the
                // chosen part.
                player.seekTo((long) (startSeconds * 1000));
            }
            controller.seekbarController.setValue(player.getCurrentPosition() / 1000f);
            if (player.isPlaying()) {
                // Reposts only while playing; once paused the chain ends and onIsPlayingChanged
                // starts it again on the next play.
                handler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActVideoTrimmerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The controller lies over the bottom of the player.
        controller = ViewVideoControllerBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        ((CoordinatorLayout.LayoutParams) controller.getRoot().getLayoutParams()).gravity = Gravity.BOTTOM;
        setTitle("Recortar video");

        Intent intent = getIntent();
        videoUri = Uri.parse(intent.getStringExtra(TrimVideo.EXTRA_VIDEO_URI));
        destination = intent.getStringExtra(TrimVideo.EXTRA_DESTINATION);
        // Whole seconds; this one value is the maximum of both seekbars and the base for the frame
        // times.
        long durationSeconds = TrimmerUtils.getDuration(this, videoUri);

        player = new ExoPlayer.Builder(this).build();
        binding.playerViewLib.setUseController(false);
        binding.playerViewLib.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUri));
        player.prepare();
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                binding.imagePlayPause.setImageResource(isPlaying
                        ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                // Removing before posting keeps a single chain of updates even when the state
                // changes repeatedly.
                handler.removeCallbacks(positionUpdater);
                if (isPlaying) {
                    handler.post(positionUpdater);
                }
            }
        });

        binding.imagePlayPause.setImageResource(android.R.drawable.ic_media_play);
        binding.imagePlayPause.setOnClickListener(view -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                // Play starts inside the chosen part.
                long position = player.getCurrentPosition();
                // With a part of 5 to 15 s, a position of 20,000 ms or 3,000 ms seeks to 5,000 ms,
                // while 8,000 ms plays on from there.
                if (position < startSeconds * 1000 || position >= endSeconds * 1000) {
                    player.seekTo((long) (startSeconds * 1000));
                }
                player.play();
            }
        });

        showFrames(durationSeconds);

        // The position seekbar spans the whole video and seeks only on its final value, when the
        // thumb is released.
        controller.seekbarController.setMaxValue(durationSeconds);
        controller.seekbarController.setOnSeekbarFinalValueListener(
                value -> player.seekTo((long) (value.floatValue() * 1000)));

        controller.rangeSeekBar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            startSeconds = minValue.floatValue();
            endSeconds = maxValue.floatValue();
            binding.txtStartDuration.setText(TrimmerUtils.formatSeconds((long) startSeconds));
            binding.txtEndDuration.setText(TrimmerUtils.formatSeconds((long) endSeconds));
            // Seeking on each change shows the new start frame in the player.
            player.seekTo((long) (startSeconds * 1000));
        });
        // The other trim types get no limits from TrimVideo, so they let the user choose freely.
        boolean fixedDuration = intent.getSerializableExtra(TrimVideo.EXTRA_TRIM_TYPE) == TrimType.FIXED_DURATION;
        // apply() calls the range listener, which sets startSeconds and endSeconds, so that
        // listener must be set before this line or both stay 0. For a 30 s video with a fixed
        // duration of 15, the range starts at 0 to 15 and the end label reads "00:15".
        controller.rangeSeekBar.setMaxValue(durationSeconds)
                .setFixGap(fixedDuration ? intent.getLongExtra(TrimVideo.EXTRA_FIXED_DURATION, 0L) : 0f)
                .apply();
    }

    /**
     * Fills the strip of eight images with frames taken at even steps through the video.
     */
    private void showFrames(long durationSeconds) {
        ImageView[] images = {controller.imageOne, controller.imageTwo, controller.imageThree,
                controller.imageFour, controller.imageFive, controller.imageSix,
                controller.imageSeven, controller.imageEight};
        for (int i = 0; i < images.length; i++) {
            // Each image takes the middle of one of eight equal slices: for a 16 s video, i = 0
            // gives 1,000,000 µs and i = 7 gives 15,000,000 µs.
            long frameMicros = (2 * i + 1) * durationSeconds * 1_000_000L / (2 * images.length);
            // Glide's frame option takes the time in microseconds, which is why the value is
            // scaled by 1,000,000.
            Glide.with(this).load(videoUri).frame(frameMicros).into(images[i]);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps "Listo" in the app bar rather than the overflow menu.
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, "Listo").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            trim();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cuts the chosen part in the background behind a dialog that can cancel it. On success the
     * paths are stored and the screen closes; otherwise nothing is kept.
     */
    private void trim() {
        player.pause();
        AlertConvertBinding alert = AlertConvertBinding.inflate(getLayoutInflater());
        alert.txtProcess.setText("Recortando video...");
        alert.txtCancel.setText("Cancelar");
        alert.txtCancel.setOnClickListener(view -> trimCancelled = true);
        trimDialog = new AlertDialog.Builder(this).setView(alert.getRoot()).setCancelable(false).show();
        // The flag is reset before the worker starts, so a cancel from an earlier trim does not
        // stop this one.
        trimCancelled = false;

        // Seconds become microseconds, for example 2.5 s as 2,500,000 µs, the unit of
        // MediaExtractor and MediaMetadataRetriever.
        long startUs = (long) (startSeconds * 1_000_000);
        long endUs = (long) (endSeconds * 1_000_000);
        File folder = new File(destination);
        // A time-based name keeps earlier results from being overwritten; the video and its
        // thumbnail share it.
        String name = "trimmed_" + System.currentTimeMillis();
        File video = new File(folder, name + ".mp4");
        File thumbnail = new File(folder, name + ".jpg");
        trimExecutor.execute(() -> {
            boolean trimmed;
            try {
                // The result of mkdirs is not checked; a folder that cannot be used shows up when
                // the muxer opens the file.
                folder.mkdirs();
                // && runs writeThumbnail only after a complete cut, so a cancelled or failed cut
                // writes no thumbnail.
                trimmed = cut(startUs, endUs, video) && writeThumbnail(startUs, thumbnail);
            } catch (IOException | RuntimeException e) {
                // MediaExtractor and MediaMuxer report unreadable or unwritable media with runtime
                // exceptions too.
                trimmed = false;
            }
            if (!trimmed) {
                // Removes partial output from a failed or cancelled trim; deleting a file that was
                // never created just returns false.
                video.delete();
                thumbnail.delete();
            }
            // trimmed is assigned in both the try and the catch, so it cannot be captured by the
            // lambda; this single-assignment copy can.
            boolean done = trimmed;
            runOnUiThread(() -> {
                // The activity may have been destroyed while the worker ran; its dialog and state
                // are then left alone.
                if (isDestroyed()) {
                    return;
                }
                trimDialog.dismiss();
                if (done) {
                    MyApplication.getInstance().set(AppConstants.tikTokPath, video.getPath());
                    MyApplication.getInstance().set(AppConstants.tikTokThumbPath, thumbnail.getPath());
                    finish();
                } else if (!trimCancelled) {
                    Toast.makeText(this, "No se pudo recortar el video", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * Copies the video and audio samples from startUs to endUs into output as they are, with
     * times counted from the first one. Without re-encoding the part must start at a key frame, so
     * it starts at the last key frame at or before startUs. False when cancelled.
     */
    private boolean cut(long startUs, long endUs, File output) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this, videoUri, null);
            muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Indexed by source track; -1 marks a track that is not copied.
            int[] muxerTracks = new int[extractor.getTrackCount()];
            // At least 1 MiB, grown to the largest KEY_MAX_INPUT_SIZE a copied track declares, so
            // every sample fits in the buffer.
            int bufferSize = 1024 * 1024;
            for (int track = 0; track < muxerTracks.length; track++) {
                MediaFormat format = extractor.getTrackFormat(track);
                String mime = format.getString(MediaFormat.KEY_MIME);
                muxerTracks[track] = -1;
                // Other tracks are not selected, so the extractor never returns their samples and
                // the -1 entries are never used.
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(track);
                    muxerTracks[track] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                    if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                        // Carrying the rotation over makes the output display the same way up as
                        // the source.
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                    }
                }
            }
            // One seek applies to all selected tracks; tracks must be added before muxer.start,
            // hence this order.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstSampleUs = -1;
            while (!trimCancelled) {
                int size = extractor.readSampleData(buffer, 0);
                long sampleUs = extractor.getSampleTime();
                // readSampleData returns a negative size at the end of the stream; a sample past
                // endUs ends the copy for all tracks.
                if (size < 0 || sampleUs > endUs) {
                    break;
                }
                if (firstSampleUs < 0) {
                    firstSampleUs = sampleUs;
                }
                // The extractor's sync flag becomes the key-frame flag the muxer expects.
                int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                // If the key frame before startUs is at 4,000,000 µs, that sample is written at 0
                // and a later one at 4,500,000 µs at 500,000; max keeps any earlier interleaved
                // sample from going negative.
                info.set(0, size, Math.max(0, sampleUs - firstSampleUs), flags);
                // Maps the source track of this sample to its track in the output.
                muxer.writeSampleData(muxerTracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            // The file is stopped even on cancel; trim then deletes it because this method returns
            // false.
            muxer.stop();
            return !trimCancelled;
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * The first frame of the cut part as a JPEG: the source's key frame at or before startUs, where
     * the cut begins. False when no frame can be read.
     */
    private boolean writeThumbnail(long startUs, File thumbnail) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, videoUri);
            // OPTION_PREVIOUS_SYNC picks the same key frame that cut starts from, so the thumbnail
            // matches the video's first frame.
            Bitmap frame = retriever.getFrameAtTime(startUs, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            if (frame == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(thumbnail)) {
                // JPEG at quality 80; the result of compress becomes the method's result.
                return frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } finally {
            retriever.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed before release so positionUpdater never reads a released player.
        handler.removeCallbacks(positionUpdater);
        player.release();
        // A running cut stops at its next sample; shutdown refuses new tasks but lets the current
        // one end, and its UI step returns early because the activity is destroyed.
        trimCancelled = true;
        trimExecutor.shutdown();
        if (trimDialog != null) {
            trimDialog.dismiss();
        }
    }
}
