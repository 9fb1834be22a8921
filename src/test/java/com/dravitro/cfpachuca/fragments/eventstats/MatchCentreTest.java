package com.dravitro.cfpachuca.fragments.eventstats;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.find;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.passMinutes;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.place;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.pushQuestion;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.pushSettings;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.rowWith;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.shows;
import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.dialogs.PlaceBetDialog;
import com.dravitro.cfpachuca.fragments.gamecenter.GameCenterFragment;
import com.dravitro.cfpachuca.fragments.gamecenter.GameCenterHostFragment;
import com.google.android.material.tabs.TabLayout;
import com.loginmodule.settings.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The live match centre of the match being played (Pachuca - Tigres UANL, from the game center):
 * its timeline polled from the data provider's feed, line-ups, statistics and widget; and the
 * details of a match to come.
 */
public class MatchCentreTest extends AppTest {

    private MainActivity main;
    private FragmentManager manager;

    /** The game center's list of the men's team's matches. */
    private RecyclerView gameCenter() throws Exception {
        main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        main.findViewById(R.id.iv_game_center).performClick();
        shown(manager, GameCenterHostFragment.class);
        return shown(manager, GameCenterFragment.class).requireView().findViewById(R.id.rv_all_matches);
    }

    /** Opens the match centre of the live match and its tab at the position. */
    private StatsHolderDialogFragment openLive(int tab) throws Exception {
        rowWith(gameCenter(), "TIG").findViewById(R.id.rlLive).performClick();
        StatsHolderDialogFragment centre = shown(manager, StatsHolderDialogFragment.class);
        TabLayout tabs = centre.requireView().findViewById(R.id.tab_layout_stats);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(tab).select();
        return centre;
    }

    @Test
    public void timelineFollowsTheFeedEvery10Seconds() throws Exception {
        openLive(3);
        TimelineStatsFragment timeline = shown(manager, TimelineStatsFragment.class);
        View page = timeline.requireView();
        assertEquals("1", text(page, R.id.home_result));
        assertEquals("0", text(page, R.id.away_result));
        RecyclerView events = page.findViewById(R.id.rv_timeline_stats);
        assertTrue(shows(rowWith(events, "Rondón"), "Montiel"));
        rowWith(events, "Carioca");

        // half an hour of play later Tigres equalises; the centre reads the feed again by itself
        passMinutes(45);
        assertTrue(waitFor(() -> text(page, R.id.away_result).equals("1"), 15000));
        rowWith(events, "Gignac");
        rowWith(events, "Córdova");
        // the rows drawn again show their own event only: its side, and the minute on the other
        for (int i = 0; i < count(events); i++) {
            View row = AppHost.row(events, i);
            if (row.findViewById(R.id.home_min) != null) {
                assertTrue("row " + i, row.findViewById(R.id.home_min).isShown() != row.findViewById(R.id.away_min).isShown()
                        && row.findViewById(R.id.tv_home_event_type).isShown() != row.findViewById(R.id.tv_away_event_type).isShown());
            }
        }
    }

    @Test
    public void lineupsStatisticsAndWidgetOfTheLiveMatch() throws Exception {
        StatsHolderDialogFragment centre = openLive(2);
        // the line-ups: the eleven on the pitch, the manager, the bench; a player's details
        LineupStatsFragment lineups = shown(manager, LineupStatsFragment.class);
        View page = lineups.requireView();
        // the pitch is drawn once the field is laid out
        assertTrue(waitFor(() -> shows(page, "Rondón"), 5000));
        assertTrue(shows(page, "Jaime Lozano"));
        View keeper = findPlayer(page.findViewById(R.id.lineup_display), "Moreno");
        assertTrue(waitFor(() -> keeper.getHeight() > 0, 5000));
        // the player's name is drawn inside the player's place on the field
        View name = keeper.findViewById(R.id.tv_player_name);
        assertTrue(name.getHeight() > 0 && name.getBottom() <= keeper.getHeight());
        AppHost.tap(keeper);
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(shows(details.getWindow().getDecorView(), "26"));
        details.dismiss();
        // the bench, below the field
        RecyclerView bench = page.findViewById(R.id.rv_bench_players);
        assertTrue(waitFor(() -> bench.getChildCount() >= 3, 5000));
        AppHost.tap(bench.getChildAt(bench.getChildCount() - 1));
        // the other side's eleven
        AppHost.tap(page.findViewById(R.id.ll_away_select));
        assertTrue(waitFor(() -> shows(page, "Guzmán"), 5000));

        // the statistics of the feed so far
        ((TabLayout) centre.requireView().findViewById(R.id.tab_layout_stats)).getTabAt(1).select();
        View stats = shown(manager, GameStatsFragment.class).requireView();
        assertEquals("1", text(stats, R.id.home_corners));
        assertEquals("0", text(stats, R.id.away_corners));
        assertEquals("1", text(stats, R.id.yellow_card_away));
        // the goal is the only shot so far: on target, none off it
        assertEquals("1", text(stats, R.id.home_shot_on_target));
        assertEquals("0", text(stats, R.id.home_shot_of_target));
        assertTrue(shows(stats, "Fueras de lugar"));

        // the data provider's widget of the match
        ((TabLayout) centre.requireView().findViewById(R.id.tab_layout_stats)).getTabAt(0).select();
        WebView widget = shown(manager, SRWidgetFragment.class).requireView().findViewById(R.id.web_view_widget);
        String url = shadowOf(widget).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:8085/app_data/sr_widget.html?sr_id=sr:match:41003&ts="));
        String page0 = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page0, page0.contains("Pachuca 1 - 0 Tigres UANL"));
    }

    /** The pitch's player whose name shows the text. */
    private static View findPlayer(View pitch, String name) {
        if (pitch.hasOnClickListeners() && shows(pitch, name)) {
            return pitch;
        }
        if (pitch instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) pitch).getChildCount(); i++) {
                View player = findPlayer(((android.view.ViewGroup) pitch).getChildAt(i), name);
                if (player != null) {
                    return player;
                }
            }
        }
        return null;
    }

    @Test
    public void detailsOfAMatchToComeShowTheWidgetAndTakeBets() throws Exception {
        rowWith(gameCenter(), "MTY").performClick();
        WidgetDetailsWithSRDialogFragment details = shown(manager, WidgetDetailsWithSRDialogFragment.class);
        View view = details.requireView();
        assertEquals("MTY", text(view, R.id.home_short_name));
        assertEquals("2.10", text(view, R.id.home_probability));
        WebView widget = view.findViewById(R.id.web_view_widget);
        assertEquals("http://127.0.0.1:8085/app_data/sr_widget.html?sr_id=sr:match:41002", shadowOf(widget).getLastLoadedUrl());
        view.findViewById(R.id.draw_bet).performClick();
        PlaceBetDialog bet = shown(manager, PlaceBetDialog.class);
        assertEquals("3.20", text(bet.requireView(), R.id.tvProbability));
        assertTrue(find(manager, WidgetDetailsWithSRDialogFragment.class) != null);

        // the first bet; no fantasy pushes, thanks: the question closes and the backend keeps the answer
        place(bet, "5");
        Dialog question = pushQuestion();
        assertEquals(term("dismiss_btn"), ((TextView) question.findViewById(R.id.btnDismiss)).getText().toString());
        AppHost.tap(question.findViewById(R.id.btnDismiss));
        assertTrue(waitFor(() -> !question.isShowing(), 5000));
        assertTrue(Settings.getFantasyDialogShowed(main));
        assertTrue(pushSettings(user("ana@example.com")).contains("push_fantasy_game=\"0\""));
    }
}
