/*
 * Drives the podcast screen end to end against the local backend. A tap on the home feed's podcast
 * row must open PodcastFragment with the episode's title, description and player page. Its comment
 * list must load, take a new comment and store it at the backend. Leaving by the Home button must
 * report the listening time and leave exactly one home feed. Each step waits with a time limit
 * instead of assuming that the asynchronous loads have finished.
 */
package com.dravitro.cfpachuca.fragments.podcast;

import static com.dravitro.cfpachuca.MediaScreens.homeRowOnScreen;
import static com.dravitro.cfpachuca.AppTest.post;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.MediaScreens.statsReached;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.fragments.HomeFragment;

import org.junit.Test;

/** The podcast player: the episode from the home feed, its player, its comments, the listening time and the way back. */
public class PodcastFragmentTest extends AppTest {

    /**
     * The address the player page must load; like the other app_data addresses, it points at the
     * local test backend.
     */
    private static final String EPISODE = "http://127.0.0.1:8085/app_data/audio/podcast12.mp3";

    @Test
    public void podcastPlaysTheEpisodeAndTakesComments() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        AppHost.tap(homeRowOnScreen(main, Item.TYPE_HOME_PODCAST).findViewById(R.id.image));
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof PodcastFragment, 5000));
        View screen = main.getCurrentFragment().requireView();
        assertEquals("Voz Tuza, episodio 12", screen.<TextView>findViewById(R.id.podcast_title).getText().toString());
        assertEquals("Análisis del triunfo ante el América.", screen.<TextView>findViewById(R.id.podcast_description).getText().toString());

        // the episode's player page
        WebView player = screen.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(EPISODE, shadowOf(player).getLastLoadedUrl());

        // the episode's comments, newest first; a new one goes on top and to the backend
        RecyclerView comments = screen.findViewById(R.id.rvUserImageComments);
        // Two comments are seeded, and they arrive from the backend, so the list is read only once
        // the adapter holds both.
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 2, 5000));
        assertEquals("Que venga el episodio 13.", comment(comments, 0));
        screen.<EditText>findViewById(R.id.etUserComment).setText("¡Excelente programa!");
        AppHost.tap(screen.findViewById(R.id.btnPostComment));
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 3, 5000));
        assertEquals("¡Excelente programa!", comment(comments, 0));
        // Reading the comments back from the service shows that the new one was stored, not only
        // added to the list.
        assertTrue(post("services/podcast_comments.php", "p=1&datetime=").contains("comment=\"¡Excelente programa!\""));

        // after a second and a half of listening the user taps "Inicio": the time is reported and
        // one home feed is live
        Thread.sleep(1500);
        // The sleep above lets a nonzero listening time pass. The fragment is kept before leaving
        // because getCurrentFragment returns the new Home afterwards.
        PodcastFragment podcast = (PodcastFragment) main.getCurrentFragment();
        AppHost.tap(main.findViewById(R.id.home));
        assertTrue(waitFor(() -> !podcast.isAdded(), 5000));
        // The condition never holds, so this only runs pending work for half a second before the
        // child fragments are counted.
        AppHost.runUntil(() -> false, 500);
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        // Exactly one HomeFragment means that going Home replaced the podcast instead of stacking
        // a second home feed.
        assertEquals(1, page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        // The listening report must reach the backend as a media stat for media 1 of type 1, and
        // the page stat must arrive as well.
        assertTrue(statsReached(backend, "\"stat_type\":\"media\"", "\"media_id\":\"1\"", "\"media_type\":\"1\""));
        assertTrue(statsReached(backend, "\"page_id\":\"930\""));

        // back from the new Home leaves the app, as from any Home
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.runUntil(() -> false, 500);
        assertEquals(1, page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        // Back from this Home still leaves one HomeFragment and finishes the activity, as it does
        // from a Home shown at start.
        assertTrue(main.isFinishing());
    }

    private static String comment(RecyclerView comments, int position) {
        return row(comments, position).<TextView>findViewById(R.id.tvCommentValue).getText().toString();
    }
}
