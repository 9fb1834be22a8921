/*
 * Opens the game center from the header and checks its team tabs, the played, live and coming
 * match rows, the dialog each kind of row opens, and the timed refresh. The test stores the
 * fragment manager in a field that matches() reads, so it must be set before the first call. Every
 * list check goes through matches(), so it reads the page shown at that moment. Only a played row
 * holds llEvent, which is how the refresh check tells a finished match from a live one.
 */
package com.dravitro.cfpachuca.fragments.gamecenter;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.find;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.passMinutes;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.rowWith;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.eventstats.StatsHolderDialogFragment;
import com.dravitro.cfpachuca.fragments.eventstats.WidgetDetailsWithSRDialogFragment;
import com.dravitro.cfpachuca.fragments.tournaments.MatchScreens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/**
 * The game center of the header: the club's teams' played, live and coming matches, downloaded
 * again every 20 seconds.
 */
public class GameCenterTest extends AppTest {

    /**
     * Set by the test before matches() is first called.
     */
    private FragmentManager manager;

    /** The list of the game center's page now shown. */
    private RecyclerView matches() {
        // Looked up on every call, so after the tab switch and the timed refresh the current
        // page's list is read, not one held from before.
        return shown(manager, GameCenterFragment.class).requireView().findViewById(R.id.rv_all_matches);
    }

    @Test
    public void gameCenterShowsTheClubsMatchesAndFollowsThem() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        main.findViewById(R.id.iv_game_center).performClick();
        GameCenterHostFragment center = shown(manager, GameCenterHostFragment.class);
        TabLayout teams = center.requireView().findViewById(R.id.tabLayoutGameCenter);
        // The tabs come from a download, hence the wait of up to 5 s for both teams.
        assertTrue(waitFor(() -> teams.getTabCount() == 2, 5000));
        assertEquals("Varonil", text(teams.getTabAt(0).getCustomView(), R.id.tvTab));

        // played, live, to come
        RecyclerView list = matches();
        // Four rows for the first team; the played, live and coming ones are found by the rival's
        // short name.
        assertEquals(4, count(list));
        View played = rowWith(list, "AME");
        assertEquals("2", text(played, R.id.home_score));
        View live = rowWith(list, "TIG");
        assertEquals("1", text(live, R.id.home_score));
        assertEquals("0", text(live, R.id.away_score));
        View next = rowWith(list, "MTY");
        assertEquals("3.40", text(next, R.id.away_probability));

        // a match to come opens its details with the data provider's widget
        next.performClick();
        shown(manager, WidgetDetailsWithSRDialogFragment.class).dismiss();
        // a played match opens the match centre
        played.findViewById(R.id.llEvent).performClick();
        StatsHolderDialogFragment centre = shown(manager, StatsHolderDialogFragment.class);
        centre.dismiss();
        assertTrue(waitFor(() -> find(manager, StatsHolderDialogFragment.class) == null, 5000));

        // the match against Tigres ends (2-1); the next download shows it among the played ones
        passMinutes(90);
        assertTrue(waitFor(() -> rowWith(matches(), "TIG").findViewById(R.id.llEvent) != null, 25000));
        View ended = rowWith(matches(), "TIG");
        assertEquals("2", text(ended, R.id.home_score));
        assertEquals("1", text(ended, R.id.away_score));

        // the women's team
        teams.getTabAt(1).select();
        // The second tab's page holds two rows; the wait also covers the list being swapped before
        // the score "3" shows.
        assertTrue(waitFor(() -> count(matches()) == 2 && MatchScreens.shows(rowWith(matches(), "AME"), "3"), 5000));
        assertNotNull(rowWith(matches(), "MTY").findViewById(R.id.away_bet));
    }
}
