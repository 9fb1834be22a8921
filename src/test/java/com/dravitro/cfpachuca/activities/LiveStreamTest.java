/*
 * Opens each live stream from the home feed by tapping its row, builds the screen the app asks for
 * through a Robolectric controller, and checks what that screen plays. Comments run between the
 * screen's client and a second broker client, LiveFan. liveComments counts both listeners, sends
 * the fan's comments for this source and for others, and posts one from the app. Closing the
 * screen through its controller must leave only the fan listening. Each test releases the fan in a
 * finally block.
 */
package com.dravitro.cfpachuca.activities;

import static com.dravitro.cfpachuca.MediaScreens.homeRowOnScreen;
import static com.dravitro.cfpachuca.MediaScreens.listeners;
import static com.dravitro.cfpachuca.MediaScreens.plays;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.MediaScreens.statsReached;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.MediaScreens.LiveFan;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.rtmpstream.FullScreenLiveStreamRtmpActivity;
import com.dravitro.cfpachuca.activities.rtmpstream.LiveStreamRtmpPlayerActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.adapters.home.YoutubeLiveItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Live streams opened from the home feed: the stream player and the YouTube live
 * video, each with its live comments through the broker.
 */
public class LiveStreamTest extends AppTest {

    /**
     * The address that the player's current media item and the full-screen intent's videoUrl extra
     * must both equal, compared as exact strings.
     */
    private static final String STREAM = "http://127.0.0.1:8085/app_data/live/hidalgo.ts";

    @Test
    public void streamPlaysWithItsLiveCommentsAndGoesFullScreen() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        LiveFan fan = new LiveFan();
        try {
            // Media type "6" picks the feed's stream row; the controller is kept so the screen can
            // later be paused, stopped and destroyed.
            ActivityController<? extends Activity> controller = open(main, "6");
            Activity stream = controller.get();
            assertTrue(stream instanceof LiveStreamRtmpPlayerActivity);
            Player player = stream.<PlayerView>findViewById(R.id.playerView).getPlayer();
            // The player is read back from the PlayerView, so this checks what the screen actually
            // loaded.
            assertEquals(STREAM, player.getCurrentMediaItem().localConfiguration.uri.toString());
            assertTrue(plays(player));
            // Stream id "2" is the source id that the screen's comments are filtered by and tagged
            // with.
            liveComments(stream, fan, stream.findViewById(R.id.rvComments), stream.findViewById(R.id.etUserComment), "2");

            stream.findViewById(R.id.ivFullScreen).performClick();
            // The full-screen button only asks for an activity; the test takes the recorded intent
            // and starts it itself with follow, up to resumed.
            Intent intent = AppHost.nextStartedActivity();
            assertEquals(STREAM, intent.getStringExtra("videoUrl"));
            Activity fullScreen = AppHost.follow(intent);
            assertTrue(fullScreen instanceof FullScreenLiveStreamRtmpActivity);
            assertTrue(plays(fullScreen.<PlayerView>findViewById(R.id.playerView).getPlayer()));

            // closed: its client leaves the topic
            controller.pause().stop().destroy();
            // Two listeners before, one after: only the fan is left once the screen is destroyed.
            assertTrue(listeners(backend, 1));
        } finally {
            // Releases the fan's broker client even when an assertion fails.
            fan.leave();
        }
    }

    @Test
    public void youtubeLivePlaysWithItsLiveCommentsUntilClosed() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        LiveFan fan = new LiveFan();
        try {
            ActivityController<? extends Activity> controller = open(main, "0");
            Activity live = controller.get();
            assertTrue(live instanceof YoutubeLiveStreamActivity);
            // The YouTube screen loads HTML data, not a URL, so the last loaded data is searched
            // for the embed frame and its player parameters.
            String page = shadowOf((WebView) live.findViewById(R.id.webViewYoutube)).getLastLoadData().data;
            assertTrue(page, page.contains("src=\"http://www.youtube.com/embed/tuzosenvivo?")
                    && page.contains("&autoplay=1&mute=1&fs=0\""));
            // Stream id "1" here; comments tagged with another source id must not show.
            liveComments(live, fan, live.findViewById(R.id.comments), live.findViewById(R.id.etUserPictureComment), "1");

            // watched for a second and a half and closed: its client leaves the topic, the time is reported
            Thread.sleep(1500);
            // The wall-clock sleep before this gives the screen a measurable watch time;
            // destroying it makes the leave and the stats report checked below.
            controller.pause().stop().destroy();
            assertTrue(listeners(backend, 1));
            // Each fragment given to statsReached must appear in the reported stats; page id 910
            // is checked in its own call.
            assertTrue(statsReached(backend, "\"stat_type\":\"media\"", "\"media_id\":\"1\"", "\"media_type\":\"1\""));
            assertTrue(statsReached(backend, "\"page_id\":\"910\""));
        } finally {
            fan.leave();
        }
    }

    @Test
    public void guestsCannotCommentOnAStream() throws Exception {
        MainActivity main = startAsGuest();
        LiveFan fan = new LiveFan();
        try {
            Activity stream = open(main, "6").get();
            // A guest's screen still joins the topic, so the fan and the screen make two
            // listeners.
            assertTrue(listeners(backend, 2));
            stream.<EditText>findViewById(R.id.etUserComment).setText("Hola");
            stream.findViewById(R.id.btnPostComment).performClick();
            // Posting as a guest closes the stream screen instead of sending the text.
            assertTrue(stream.isFinishing());
            // The condition never holds, so this only runs the looper and its clock for half a
            // second, time for a wrongly sent comment to reach the fan.
            waitFor(() -> false, 500);
            assertTrue(fan.received.isEmpty());
        } finally {
            fan.leave();
        }
    }

    /** Taps the home feed's live stream of the media type ("0" YouTube, "6" stream) and starts its screen. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(MainActivity main, String mediaType) throws ClassNotFoundException {
        // Finds the feed's stream row whose detail carries the media type and taps its image as a
        // finger would; a covered or zero-height image fails the tap.
        AppHost.tap(homeRowOnScreen(main, Item.TYPE_HOME_STREAM, item -> ((YoutubeLiveItem) item).getHomeYoutubeDetail().getMediaType().equals(mediaType))
                .findViewById(R.id.image));
        Intent intent = AppHost.nextStartedActivity();
        // setup() takes the screen through create, start and resume; the unchecked cast of the
        // named class is why the warning is suppressed.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /**
     * Other fans' comments on this stream show (not those of another stream or of a radio), and
     * the user's comment reaches them and comes back.
     */
    private void liveComments(Activity screen, LiveFan fan, RecyclerView comments, EditText input, String streamId) {
        // Before any comment, the screen's client and the fan must both be listening.
        assertTrue(listeners(backend, 2));
        // Only the third comment matches both source type "2" and this stream's id; the first has
        // the id with "0" appended (for stream "2" that is "20"), and the second has source type
        // "1".
        fan.comment("LaBellaAiroza", "Otro partido", "2", streamId + "0");
        fan.comment("LaBellaAiroza", "En la radio", "1", streamId);
        fan.comment("LaBellaAiroza", "¡Arriba el Pachuca!", "2", streamId);
        // Exactly one row shows that the two non-matching comments were filtered out; waitFor lets
        // the clock run while the broker delivers.
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 1, 5000));
        assertEquals("¡Arriba el Pachuca!", text(comments, 0));

        input.setText("¡Qué golazo!");
        // A real tap, so the post button must be visible, sized and uncovered.
        AppHost.tap(screen.findViewById(R.id.btnPostComment));
        // The user's own comment appears as the second row, after the fan's.
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 2, 5000));
        assertEquals("¡Qué golazo!", text(comments, 1));
        // The fan must receive the app's message with the user's nick, source type 2 and this
        // stream's id, so the post went through the broker and not only into the local list.
        assertTrue(waitFor(() -> fan.received.stream().anyMatch(sent -> sent.contains("<nick_name>Ana</nick_name>")
                && sent.contains("<source_type>2</source_type><source_id>" + streamId + "</source_id>")), 5000));
    }

    private static String text(RecyclerView list, int position) {
        // row lays the list out on a phone-sized screen and scrolls to the position before the
        // comment text is read.
        return row(list, position).<TextView>findViewById(R.id.tvCommentValue).getText().toString();
    }
}
