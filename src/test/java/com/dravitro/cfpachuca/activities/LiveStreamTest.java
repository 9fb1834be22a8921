package com.dravitro.cfpachuca.activities;

import static com.dravitro.cfpachuca.MediaScreens.homeRow;
import static com.dravitro.cfpachuca.MediaScreens.row;
import static com.dravitro.cfpachuca.MediaScreens.waitFor;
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
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;

/**
 * Live streams opened from the home feed (job 23): the stream player (J30) and the YouTube live
 * video (J31), each with its live comments through the broker.
 */
public class LiveStreamTest extends AppTest {

    private static final String STREAM = "http://127.0.0.1:8085/app_data/live/hidalgo.ts";

    @Test
    public void streamPlaysWithItsLiveCommentsAndGoesFullScreen() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        LiveFan fan = new LiveFan();
        try {
            Activity stream = open(main, "6");
            assertTrue(stream instanceof LiveStreamRtmpPlayerActivity);
            assertEquals(STREAM, stream.<PlayerView>findViewById(R.id.playerView).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
            liveComments(stream, fan, stream.findViewById(R.id.rvComments), stream.findViewById(R.id.etUserComment), "2");

            stream.findViewById(R.id.ivFullScreen).performClick();
            Intent fullScreen = AppHost.nextStartedActivity();
            assertEquals(FullScreenLiveStreamRtmpActivity.class.getName(), fullScreen.getComponent().getClassName());
            assertEquals(STREAM, fullScreen.getStringExtra("videoUrl"));
        } finally {
            fan.leave();
        }
    }

    @Test
    public void youtubeLivePlaysWithItsLiveComments() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        LiveFan fan = new LiveFan();
        try {
            Activity live = open(main, "0");
            assertTrue(live instanceof YoutubeLiveStreamActivity);
            String page = shadowOf((WebView) live.findViewById(R.id.webViewYoutube)).getLastLoadData().data;
            assertTrue(page, page.contains("src=\"http://www.youtube.com/embed/tuzosenvivo?"));
            liveComments(live, fan, live.findViewById(R.id.comments), live.findViewById(R.id.etUserPictureComment), "1");
        } finally {
            fan.leave();
        }
    }

    /** Taps the home feed's live stream of the media type ("0" YouTube, "6" stream). */
    private static Activity open(MainActivity main, String mediaType) throws ClassNotFoundException {
        homeRow(main, Item.TYPE_HOME_STREAM, item -> ((YoutubeLiveItem) item).getHomeYoutubeDetail().getMediaType().equals(mediaType))
                .findViewById(R.id.image).performClick();
        return AppHost.follow(AppHost.nextStartedActivity());
    }

    /**
     * Other fans' comments on this stream show (not those of another stream or of a radio), and
     * the user's comment reaches them and comes back.
     */
    private static void liveComments(Activity screen, LiveFan fan, RecyclerView comments, EditText input, String streamId) {
        for (int i = 0; i < 30 && comments.getAdapter().getItemCount() == 0; i++) {
            fan.comment("TuzoDeCorazon", "¡Vamos Tuzos!", "2", streamId);
            AppHost.runUntil(() -> comments.getAdapter().getItemCount() > 0, 500);
        }
        int shown = comments.getAdapter().getItemCount();
        assertTrue(shown > 0);
        fan.comment("LaBellaAiroza", "Otro partido", "2", streamId + "0");
        fan.comment("LaBellaAiroza", "En la radio", "1", streamId);
        fan.comment("LaBellaAiroza", "¡Arriba el Pachuca!", "2", streamId);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == shown + 1, 5000));
        assertEquals("¡Arriba el Pachuca!", text(comments, shown));

        input.setText("¡Qué golazo!");
        screen.findViewById(R.id.btnPostComment).performClick();
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == shown + 2, 5000));
        assertEquals("¡Qué golazo!", text(comments, shown + 1));
        String sent = fan.received.get(fan.received.size() - 1);
        assertTrue(sent, sent.contains("<nick_name>Ana</nick_name>") && sent.contains("<source_type>2</source_type><source_id>" + streamId + "</source_id>"));
    }

    private static String text(RecyclerView list, int position) {
        return row(list, position).<TextView>findViewById(R.id.tvCommentValue).getText().toString();
    }
}
