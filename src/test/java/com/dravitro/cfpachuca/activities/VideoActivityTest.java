/*
 * Follows an experience from the main screen to the video player. The experience host's second
 * category tab is opened, and the details dialog of its second card is checked for its play icon.
 * A tap on the dialog's media area then starts VideoActivity, whose player is compared with the
 * stub backend's video URL and checked to be playing. The list helper finds the category page that
 * the host's pager added under the tag f1.
 */
package com.dravitro.cfpachuca.activities;

import static com.dravitro.cfpachuca.MediaScreens.plays;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.fragments.experience.ExperienceDetailsDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.ExperienceHostFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The experience video player: an experience's video, from its details. */
public class VideoActivityTest extends AppTest {

    @Test
    public void experienceVideoPlaysInThePlayer() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // Waits two seconds on a condition that never holds, letting the main screen's startup run
        // before the experience icon is clicked.
        waitFor(() -> false, 2000);
        main.findViewById(R.id.iv_experience).performClick();
        ExperienceHostFragment host = shown(main.getSupportFragmentManager(), ExperienceHostFragment.class);

        // the club's experiences: the player's message is a video
        TabLayout categories = host.requireView().findViewById(R.id.tabLayoutExperience);
        assertTrue(waitFor(() -> categories.getTabCount() == 2, 5000));
        categories.getTabAt(1).select();
        // The page and its list appear only after the tab is selected, so the wait checks the
        // list, its adapter and both items in turn.
        assertTrue(waitFor(() -> list(host) != null && list(host).getAdapter() != null && list(host).getAdapter().getItemCount() == 2, 5000));
        row(list(host), 1).findViewById(R.id.expCard).performClick();
        View details = shown(host.getChildFragmentManager(), ExperienceDetailsDialogFragment.class).requireView();
        assertEquals(View.VISIBLE, details.findViewById(R.id.ivPlay).getVisibility());

        tap(details.findViewById(R.id.rl_image_video));
        // follow turns the started intent into a running activity, so that its views can be read.
        Activity player = AppHost.follow(AppHost.nextStartedActivity());
        assertTrue(player instanceof VideoActivity);
        Player video = player.<PlayerView>findViewById(R.id.playerView).getPlayer();
        // The second card's video must be what the player loaded from the stub backend.
        assertEquals("http://127.0.0.1:8085/app_data/video/xp_mensaje.mp4", video.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(plays(video));
    }

    private static RecyclerView list(ExperienceHostFragment host) {
        Fragment page = host.getChildFragmentManager().findFragmentByTag("f1");
        // Returns null until both the page fragment and its view exist, which lets the waits above
        // poll it safely.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_experiences);
    }
}
