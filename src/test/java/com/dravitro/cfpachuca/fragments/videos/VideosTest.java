/*
 * Drives the Videos tab end to end against the backend stub: watching and liking, reporting by
 * long press, recording, picking with size and length checks, trimming, captioning and uploading.
 * The recorder, preview and caption screens are child fragments of the video page, found by tag or
 * by the recursive find. The device side is faked with Robolectric shadows. pickable registers a
 * content provider answering the picked uri's size and puts the video's metadata in the shadow
 * retriever. pickInRecorder taps through to the system picker and hands back the uri as its
 * result. The camera.stillVideo property names the file whose bytes the recording test expects in
 * the upload.
 */
package com.dravitro.cfpachuca.fragments.videos;

import static com.dravitro.cfpachuca.MediaScreens.addVideo;
import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.reports.ReportDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubs.backend.Store;

/** User videos: watch, like and report, record or pick and trim, preview, caption and upload. */
public class VideosTest extends AppTest {

    /** What the stand-in camera records. */
    private static final byte[] RECORDING = "grabación de la cámara".getBytes();

    /**
     * Runs after every test, whatever its result.
     */
    @After
    public void putTheCameraAway() {
        // System properties last for the whole JVM, so without this a later test's camera would
        // still get this file.
        System.clearProperty("camera.stillVideo");
    }

    @Test
    public void watchAFanVideoAndLikeIt() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        // The uploader is user "1"; the user started below is "2", the key the like is checked
        // under.
        Store.Media video = addVideo(backend, "1", "Golazo de chilena #Tuzos");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        VideoFragment page = openVideos(main);

        assertEquals("TuzoMayor", this.<TextView>view(page, R.id.tvUserName).getText().toString());
        assertEquals("Golazo de chilena #Tuzos", this.<TextView>view(page, R.id.tvDescription).getText().toString());
        // the header's avatar, where a like's coin flies to, takes its place a second after start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a double tap on the video likes it
        tap(page.requireView());
        tap(page.requireView());
        assertTrue(AppHost.runUntil(() -> video.likes.containsKey("2"), 5000));
        // The condition never holds, so this just runs the app for the full 300 it is given,
        // letting the count label catch up with the backend.
        AppHost.runUntil(() -> false, 300);
        assertEquals("1", this.<TextView>view(page, R.id.tvReactionHeartCount).getText().toString());
    }

    @Test
    public void aLongPressOnAFanVideoReportsIt() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        Store.Media video = addVideo(backend, "1", "Golazo de chilena");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        VideoFragment page = openVideos(main);

        AppHost.longPress(page.requireView());
        ReportDialogFragment[] report = new ReportDialogFragment[1];
        // The one-element array lets the lambda keep the dialog it found for use after the wait.
        // The dialog lives in the activity's own manager, which find searches together with its
        // children.
        assertTrue(AppHost.waitFor(() -> (report[0] = find(main.getSupportFragmentManager(), ReportDialogFragment.class)) != null
                && report[0].getView() != null, 5000));
        this.<EditText>view(report[0], R.id.et_report).setText("No es de la afición");
        tap(view(report[0], R.id.btn_report_submit));
        assertTrue(AppHost.runUntil(() -> view(report[0], R.id.ll_report_success).getVisibility() == View.VISIBLE, 10000));
        // Ana reports the video (source type 1) of its uploader
        assertEquals("2: 1 " + video.id + ", 1: No es de la afición", backend.store().abuseReports.get(0));
    }

    @Test
    public void recordPreviewCaptionAndUpload() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        addVideo(backend, "1", "Golazo de chilena");
        // These bytes come back unchanged from the uploaded url at the end of the test.
        File recording = File.createTempFile("camara", ".mp4");
        Files.write(recording.toPath(), RECORDING);
        // Set before the app starts, so the recorder finds it when it opens.
        System.setProperty("camera.stillVideo", recording.getPath());
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // Granted up front so the recorder does not stop to ask for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // User "2" is the one started above. Its coins and points are taken now so the upload's
        // reward can be checked as a difference: 5 coins and 10 points.
        Store.User ana = backend.store().users.get("2");
        int coins = ana.coins;
        int points = ana.points;

        VideoFragment page = openVideos(main);
        tap(view(page, R.id.ivUpload));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper first lets the recorder fragment get added before it is looked up
        // by its tag.
        RecordVideoFragment record = (RecordVideoFragment) page.getChildFragmentManager().findFragmentByTag("video_record");
        // the recording's progress bar moves frame by frame: while it records, frames come only as
        // time passes, so the recording lasts from the tap that starts it (not its whole 15 s at
        // once); the press that stops it lets the main thread wait, as the saved file reaches it
        // only once the device's media framework knows the file (below)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // This tap starts recording and the click below stops it. Because the choreographer is
        // paused, no frame passes between them.
        tap(view(record, R.id.rlRecord));
        view(record, R.id.rlRecord).performClick();
        ShadowChoreographer.setPaused(false);
        // what the device's media framework reads from the saved recording, for its thumbnail
        File saved = awaitFile(new File(main.getFilesDir(), "Videos"));
        ShadowMediaMetadataRetriever.addMetadata(saved.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(saved.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(saved.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        // The frame sits at 4,000,000 µs, that is 4 s, the middle of the 8000 ms duration given
        // above, so a thumbnail taken at the midpoint finds a bitmap.
        ShadowMediaMetadataRetriever.addFrame(saved.getPath(), 4_000_000, Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        // The preview appears only once the media framework knows the saved file, which is why the
        // metadata is added first.
        assertTrue(AppHost.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("video_preview_fragment") != null, 5000));
        Fragment preview = page.getChildFragmentManager().findFragmentByTag("video_preview_fragment");

        tap(view(preview, R.id.btDone));
        AppHost.runUntil(() -> false, 300);
        Fragment caption = page.getChildFragmentManager().findFragmentByTag("add_video_fragment");
        this.<EditText>view(caption, R.id.etUserImageDescription).setText("¡Mi primer video! #Tuzos");
        tap(view(caption, R.id.btPost));

        // The count becomes 2 when the video seeded above is joined by the upload, so index 1 is
        // the new one.
        assertTrue(AppHost.runUntil(() -> backend.store().media.size() == 2, 5000));
        Store.Media uploaded = backend.store().media.get(1);
        assertEquals("2", uploaded.type);
        assertEquals(ana.id, uploaded.userId);
        assertEquals("¡Mi primer video! #Tuzos", uploaded.description);
        // Compares the bytes behind the stored url with the file the camera produced.
        assertArrayEquals(RECORDING, download(uploaded.url));
        assertEquals(coins + 5, ana.coins);
        assertEquals(points + 10, ana.points);
        AppHost.runUntil(() -> false, 300);
        // After the upload, the recorder fragment has been removed from the page.
        assertFalse(record.isAdded());
    }

    @Test
    public void pickTrimCaptionAndUpload() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        addVideo(backend, "1", "Golazo de chilena");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the video the user picks in the system's picker, as the device's media store and media
        // framework know it: 20 s, 2 MB, one video track
        Uri picked = Uri.parse("content://media/external/video/media/7");
        // 2 * 1024 * 1024 = 2,097,152 bytes and 20,000 ms, longer than the 15 s the trimmer keeps.
        pickable(picked, 2 * 1024 * 1024, 20_000L);
        byte[] samples = "muestras del video elegido".getBytes();
        // The track's samples are exactly what the upload must carry at the end, so they are what
        // the trimmer is expected to write out.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(main, picked, null), MediaFormat.createVideoFormat("video/avc", 640, 480), samples);

        VideoFragment page = openVideos(main);
        pickInRecorder(main, page, picked);

        // the trimmer keeps the first 15 s
        ActVideoTrimmer trimmer = (ActVideoTrimmer) nextScreen();
        // the main screen is paused under the trimmer and resumed when the trimmer is done
        Instrumentation system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        system.callActivityOnPause(main);
        shadowOf(trimmer).clickMenuItem(1);
        assertTrue(AppHost.runUntil(trimmer::isFinishing, 5000));
        // Activity's hidden performResume(boolean, String) is called by reflection so the main
        // screen runs its resume path, as when the trimmer returns.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "trimmed"));
        AppHost.runUntil(() -> false, 300);

        Fragment caption = page.getChildFragmentManager().findFragmentByTag("add_video_fragment");
        this.<EditText>view(caption, R.id.etUserImageDescription).setText("Desde la tribuna #Tuzos");
        tap(view(caption, R.id.btPost));
        assertTrue(AppHost.runUntil(() -> backend.store().media.size() == 2, 5000));
        Store.Media uploaded = backend.store().media.get(1);
        assertEquals("Desde la tribuna #Tuzos", uploaded.description);
        // The uploaded file holds the samples read through the extractor, not the picked file's
        // reported size.
        assertArrayEquals(samples, download(uploaded.url));
    }

    @Test
    public void aBigShortVideoIsRefused() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        addVideo(backend, "1", "Golazo de chilena");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Uri picked = Uri.parse("content://media/external/video/media/8");
        // 60 * 1024 * 1024 = 62,914,560 bytes and 10,000 ms: short enough to need no trim, yet
        // refused for its size.
        pickable(picked, 60 * 1024 * 1024, 10_000L);

        RecordVideoFragment record = pickInRecorder(main, openVideos(main), picked);

        assertEquals(term("err_video_too_big"), notification(view(record, R.id.rlNotification)));
        // Drains every started intent. Intents without a component, such as the picker's implicit
        // request, pass; none may name the trimmer.
        for (Intent started = AppHost.nextStartedActivity(); started != null; started = AppHost.nextStartedActivity()) {
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(ActVideoTrimmer.class.getName()));
        }
    }

    @Test
    public void aPickedVideoWithoutItsLengthGoesToTheTrimmer() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        addVideo(backend, "1", "Golazo de chilena");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Uri picked = Uri.parse("content://media/external/video/media/9");
        // A null duration registers no duration metadata at all, so the app cannot tell the
        // length.
        pickable(picked, 2 * 1024 * 1024, null);

        pickInRecorder(main, openVideos(main), picked);

        boolean trimmer = false;
        for (Intent started = AppHost.nextStartedActivity(); started != null; started = AppHost.nextStartedActivity()) {
            // The OR keeps the flag set once any started intent names the trimmer, while the loop
            // still drains the rest.
            trimmer |= started.getComponent() != null && started.getComponent().getClassName().equals(ActVideoTrimmer.class.getName());
        }
        assertTrue("the trimmer is not started", trimmer);
    }

    /** The page's recorder, whose upload button opens the system's picker; the picker hands in the video. */
    private RecordVideoFragment pickInRecorder(MainActivity main, VideoFragment page, Uri picked) {
        tap(view(page, R.id.ivUpload));
        // The condition never holds, so the app runs for the full 300 and the recorder fragment
        // gets added.
        AppHost.runUntil(() -> false, 300);
        RecordVideoFragment record = (RecordVideoFragment) page.getChildFragmentManager().findFragmentByTag("video_record");
        tap(view(record, R.id.buttonUpload));
        // The picker is started for a result, so the request is taken from the activity's
        // started-for-result queue and must be a GET_CONTENT.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Answers with RESULT_OK and the picked uri as data, which is what the app's result
        // handler reads.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        return record;
    }

    /**
     * The media store's size and the media framework's facts of a video the picker hands over (a
     * null duration: the video's metadata has none).
     */
    private void pickable(Uri uri, long size, Long durationMs) {
        // Registers the provider under the uri's authority, so the app's size query for this uri
        // reaches the sizes map.
        Robolectric.setupContentProvider(MediaStoreProvider.class, uri.getAuthority()).sizes.put(uri, size);
        // The metadata below is keyed by this uri-based data source, matching how the app opens
        // the picked video.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        if (durationMs != null) {
            // Only a known duration is registered; null leaves the key absent.
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        }
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        // A frame at time 0 gives the app a bitmap for the picked video's thumbnail.
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
    }

    /** The device's media store, as far as the picker's videos go: their sizes. */
    public static final class MediaStoreProvider extends ContentProvider {

        /**
         * Filled by pickable, one entry per picked uri.
         */
        final Map<Uri, Long> sizes = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection and sort order are ignored: every query gets one row with a
            // single SIZE column. A uri missing from the map yields a null size.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.SIZE});
            cursor.addRow(new Object[] {sizes.get(uri)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the same MIME type, which is enough for the picked videos to count
            // as videos.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only queries are served; any write fails loudly.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }

    /** The Videos tab: its first page. */
    private VideoFragment openVideos(MainActivity main) {
        // Taps the bottom bar's Videos button.
        main.findViewById(R.id.videos).performClick();
        VideoFragment[] page = new VideoFragment[1];
        // Allows up to 15000 for the first page, and searches child managers too, since the page
        // may be nested.
        assertTrue(AppHost.waitFor(() -> (page[0] = find(main.getSupportFragmentManager(), VideoFragment.class)) != null
                && page[0].getView() != null, 15000));
        return page[0];
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first: a fragment is checked before its own children, and siblings follow in the
        // manager's order.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Waits (without running the app's main thread) for the first file in the folder. */
    private static File awaitFile(File folder) throws InterruptedException {
        // 500 tries 10 ms apart, about 5 s in all.
        for (int i = 0; i < 500; i++) {
            File[] files = folder.listFiles();
            // The file must also be non-empty, because it can exist before its bytes are written.
            if (files != null && files.length > 0 && files[0].length() > 0) {
                return files[0];
            }
            Thread.sleep(10);
        }
        // Fails the test as an assertion, naming the folder.
        throw new AssertionError("nothing saved in " + folder);
    }

    private static byte[] download(String url) throws IOException {
        // Reads the whole response from the url, and try-with-resources closes the stream even
        // when the read fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Fragment fragment, int id) {
        // The fragment must already have its view, or getView returns null here. The cast is
        // unchecked, so a wrong expected type fails only where the result is used.
        return (T) fragment.getView().findViewById(id);
    }
}
