/*
 * Runs one full scenario against the backend stub: two uploaders each add a video, only one video
 * gets a like, and then a third user starts the app. The test checks that the home feed's
 * horizontal strip holds only the liked video. It then opens that video, likes it and posts a
 * comment. Each screen is a fragment added to the current feed fragment's parent manager, and the
 * test waits until each one has its view before touching it. The backend's Store.Media object is
 * the shared state: its likes map and its commenterIds are polled to confirm that the app's calls
 * reached the backend.
 */
package com.dravitro.cfpachuca.fragments.videos;

import static com.dravitro.cfpachuca.MediaScreens.addVideo;
import static com.dravitro.cfpachuca.MediaScreens.homeRowOnScreen;
import static com.dravitro.cfpachuca.MediaScreens.plays;
import static com.dravitro.cfpachuca.AppHost.shownRow;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.databinding.HomeTikTokLayoutBinding;
import com.dravitro.cfpachuca.fragments.comments.CommentsVideoFragment;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;

import java.time.Duration;

import stubs.backend.Store;

/** The home feed's strip of the most liked fan videos: a video's own page, its like and comments. */
public class FanVideoStripTest extends AppTest {

    @Test
    public void mostLikedFanVideoOpensFromHomeAndTakesALikeAndComments() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        registerAtBackend("rayado@example.com", "Rayado", "secreto1");
        // The ids "1" and "2" given to addVideo and used as like keys belong to the two users
        // registered above, in order, so the user started below is "3", the key the later like and
        // comment are checked under.
        Store.Media chilena = addVideo(backend, "1", "Golazo de chilena");
        addVideo(backend, "2", "La porra en el Hidalgo");
        // This one like is the only difference between the two videos, and only this video shows
        // in the strip (asserted as a count of 1).
        chilena.likes.put("2", Store.now());
        MainActivity main = startAsUser("ana@example.com", "Ana");

        // only the liked video is in the strip, its uploader's nick on its picture; it opens over the feed
        RecyclerView strip = HomeTikTokLayoutBinding.bind(homeRowOnScreen(main, Item.TYPE_TIK_TOK_HOME)).horizontalRecycler;
        assertEquals(1, strip.getAdapter().getItemCount());
        View card = shownRow(strip, 0);
        View nick = card.findViewById(R.id.user_name);
        assertEquals("TuzoMayor", ((TextView) nick).getText().toString());
        View picture = card.findViewById(R.id.image);
        // Checks that the nick's bottom edge is at or above the picture's bottom, and that the
        // picture ends inside the card, so the nick sits on the picture.
        assertTrue(nick.getBottom() <= picture.getBottom() && picture.getBottom() <= card.getHeight());
        AppHost.tap(card);
        // The video page is added to the same manager that holds the current feed fragment, so
        // that manager is the one searched.
        FragmentManager feed = main.getCurrentFragment().getParentFragmentManager();
        // Both conditions are needed, because requireView throws until the fragment has created
        // its view.
        assertTrue(waitFor(() -> find(feed, VideoFragment.class) != null && find(feed, VideoFragment.class).getView() != null, 5000));
        View page = find(feed, VideoFragment.class).requireView();
        assertEquals("TuzoMayor", page.<TextView>findViewById(R.id.tvUserName).getText().toString());
        assertEquals(chilena.url, page.<PlayerView>findViewById(R.id.playerView).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(plays(page.<PlayerView>findViewById(R.id.playerView).getPlayer()));

        // the like (once the header's avatar, where the coin flies, has its place)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.llHeart).performClick();
        assertTrue(waitFor(() -> chilena.likes.containsKey("3"), 5000));
        // Expects "2": the like from user "2" plus this one.
        assertEquals("2", page.<TextView>findViewById(R.id.tvReactionHeartCount).getText().toString());

        // the comments
        page.findViewById(R.id.llComment).performClick();
        assertTrue(waitFor(() -> find(feed, CommentsVideoFragment.class) != null && find(feed, CommentsVideoFragment.class).getView() != null, 5000));
        View comments = find(feed, CommentsVideoFragment.class).requireView();
        comments.<EditText>findViewById(R.id.etUserComment).setText("¡Qué golazo!");
        AppHost.pass(100);
        AppHost.tap(comments.findViewById(R.id.btnPostComment));
        assertTrue(waitFor(() -> chilena.commenterIds.contains("3"), 5000));
        // The page's own comment counter must follow the post made in the comments screen.
        assertTrue(waitFor(() -> page.<TextView>findViewById(R.id.tvCountComments).getText().toString().equals("1"), 5000));
    }

    /**
     * Returns the first fragment of the given type in the manager's list, or null. Unlike the
     * helper in the other video test, it does not search child fragment managers.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
