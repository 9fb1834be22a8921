/*
 * Checks the video stories opened from the home feed's stories strip. The holder fragment tagged
 * "video_stories_frag" pages VideoStoriesFragment instances in a ViewPager2, each playing its own
 * video through ExoPlayer and listing its comments. The test posts a comment, checks the reward
 * and the backend's copy, loads the older comments, swipes to the next story and closes the
 * holder. story picks the resumed page, since the pager can keep other pages created but not
 * resumed.
 */
package com.dravitro.cfpachuca.fragments;

import static com.dravitro.cfpachuca.MediaScreens.homeRow;
import static com.dravitro.cfpachuca.MediaScreens.plays;
import static com.dravitro.cfpachuca.AppTest.post;
import static com.dravitro.cfpachuca.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.databinding.HomeVideoStoriesLayoutBinding;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;

import stubs.backend.Store;

/** Video stories: the story player from the home strip, and the story's comments. */
public class VideoStoriesTest extends AppTest {

    private static final String STORY_URL = "http://127.0.0.1:8085/app_data/video/historia301.mp4";

    @Test
    public void storyFromHomePlaysItsVideoAndTakesComments() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.values().iterator().next();
        RecyclerView cards = HomeVideoStoriesLayoutBinding.bind(homeRow(main, Item.TYPE_HOME_VIDEO_STORIES)).horizontalRecycler;
        row(cards, 0).performClick();
        AppHost.runUntil(() -> false, 300);
        // The holder is added to the same fragment manager as the home fragment, under this tag.
        Fragment holder = main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("video_stories_frag");
        assertTrue(AppHost.runUntil(() -> story(holder) != null && story(holder).isResumed(), 5000));
        VideoStoriesFragment story = story(holder);
        View page = story.requireView();

        PlayerView player = page.findViewById(R.id.playerView);
        // The player's current media item must be the first story's video file, served by the stub
        // backend.
        assertEquals(STORY_URL, player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(plays(player.getPlayer()));
        assertEquals("Así se vivió el triunfo en el vestidor", page.<TextView>findViewById(R.id.title).getText().toString());

        // the newest ten comments of the twelve, and a row for the others
        RecyclerView comments = page.findViewById(R.id.rvUserImageComments);
        assertTrue(AppHost.runUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 11, 5000));
        // The count shows all twelve comments even though only ten are listed.
        assertEquals("12", page.<TextView>findViewById(R.id.tvCommentsCount).getText().toString());
        assertEquals("¡Arriba el Pachuca!", comment(comments, 0));

        // a comment goes on top, is kept by the backend and earns the first-comment reward
        int coins = ana.coins;
        int points = ana.points;
        page.<EditText>findViewById(R.id.etUserPictureComment).setText("¡Qué orgullo!");
        AppHost.tap(page.findViewById(R.id.btnPostComment));
        assertTrue(AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 12, 5000));
        assertEquals("¡Qué orgullo!", comment(comments, 0));
        assertEquals("Ana", row(comments, 0).<TextView>findViewById(R.id.tvUserNick).getText().toString());
        assertEquals("13", page.<TextView>findViewById(R.id.tvCommentsCount).getText().toString());
        assertEquals(coins + 1, ana.coins);
        assertEquals(points + 2, ana.points);
        // The backend's comments service for news id 301 must now return the new comment.
        assertTrue(post("services/news_comments.php", "news_id=301&datetime=").contains("comment=\"¡Qué orgullo!\""));

        // the older page replaces the "more" row
        story.fetchMoreComments();
        assertTrue(AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 13, 5000));
        assertEquals("¡Qué ambiente en el vestidor!", comment(comments, 12));

        // a swipe brings the next story, which plays its own video
        holder.requireView().<ViewPager2>findViewById(R.id.viewPager).setCurrentItem(1, false);
        assertTrue(AppHost.runUntil(() -> story(holder) != story && story(holder).isResumed(), 5000));
        View next = story(holder).requireView();
        assertEquals("Los Tuzos llegan a Monterrey", next.<TextView>findViewById(R.id.title).getText().toString());
        Player nextPlayer = next.<PlayerView>findViewById(R.id.playerView).getPlayer();
        assertEquals("http://127.0.0.1:8085/app_data/video/historia302.mp4", nextPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(plays(nextPlayer));

        // the close button ends the stories
        AppHost.tap(holder.requireView().findViewById(R.id.llClose));
        // Closing removes the holder from its fragment manager, so isAdded turns false.
        assertTrue(AppHost.runUntil(() -> !holder.isAdded(), 5000));
    }

    /** The story the holder shows (the resumed one of its pages). */
    private static VideoStoriesFragment story(Fragment holder) {
        // Returns the first resumed page, or null while none is resumed yet, which the callers'
        // waits allow for.
        for (Fragment fragment : holder.getChildFragmentManager().getFragments()) {
            if (fragment instanceof VideoStoriesFragment && fragment.isResumed()) {
                return (VideoStoriesFragment) fragment;
            }
        }
        return null;
    }

    private static String comment(RecyclerView comments, int position) {
        return row(comments, position).<TextView>findViewById(R.id.tvCommentValue).getText().toString();
    }
}
