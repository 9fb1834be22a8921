package com.dravitro.cfpachuca.fragments.tournaments;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.find;
import static com.dravitro.cfpachuca.AppHost.openMenuCell;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.passMinutes;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.place;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.pushQuestion;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.pushSettings;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.rowWith;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.shows;
import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.fragments.GameScreens;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.dialogs.PlaceBetDialog;
import com.dravitro.cfpachuca.fragments.HomeWidgetDetailsFragment;
import com.dravitro.cfpachuca.fragments.eventstats.StatsHolderDialogFragment;
import com.dravitro.cfpachuca.fragments.eventstats.WidgetDetailsWithSRDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.loginmodule.settings.Settings;

import org.junit.Test;

/**
 * The tournaments screen of the More tab: the league of a tournament with its standings (and a
 * club's breakdown), fixtures, live matches and results, from the backend's schedule.
 */
public class TournamentsTest extends AppTest {

    private MainActivity main;
    private FragmentManager manager;

    /** The league of the tournament of the row with the text, opened from the More tab. */
    private LeagueFragment openLeague(String tournament) throws Exception {
        main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        openMenuCell(main, "Torneos");
        TournamentsFragment tournaments = shown(manager, TournamentsFragment.class);
        rowWith(tournaments.requireView().findViewById(R.id.rvTournaments), tournament).performClick();
        LeagueFragment league = shown(manager, LeagueFragment.class);
        // the schedule arrives (tabs opened before it stay empty)
        waitFor(() -> false, 2000);
        return league;
    }

    /** Taps the league's tab with the text; the page's list once the page shows. */
    private <T extends androidx.fragment.app.Fragment> RecyclerView tab(LeagueFragment league, String text, Class<T> page, int list) {
        TabLayout tabs = league.requireView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text(tabs.getTabAt(i).getCustomView(), R.id.tvTab).equals(text)) {
                tabs.getTabAt(i).select();
            }
        }
        T shown = shown(manager, page);
        return shown.requireView().findViewById(list);
    }

    @Test
    public void leagueShowsStandingsClubBreakdownAndSeasons() throws Exception {
        main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        openMenuCell(main, "Torneos");
        TournamentsFragment tournaments = shown(manager, TournamentsFragment.class);
        RecyclerView list = tournaments.requireView().findViewById(R.id.rvTournaments);
        // categories head their tournaments; one without matches or standings cannot be opened
        assertEquals("México", text(row(list, 0), R.id.tvHeader));
        View cup = rowWith(list, "Copa de Campeones 2026");
        assertEquals(0.4f, cup.getAlpha(), 0.01f);
        assertFalse(cup.hasOnClickListeners());
        rowWith(list, "Liga MX").performClick();

        LeagueFragment league = shown(manager, LeagueFragment.class);
        assertEquals("Clausura 2025", text(league.requireView(), R.id.tvLeagueName));
        TabLayout tabs = league.requireView().findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        RecyclerView standings = shown(manager, StandingsFragment.class).requireView().findViewById(R.id.rvStandings);
        assertEquals(6, count(standings));
        // (the row as the screen lays it out, to be tapped)
        View first = GameScreens.row(standings, 0);
        assertEquals("PAC", text(first, R.id.tvClubName));
        assertEquals("33", text(first, R.id.tvPoints));

        // the club's breakdown: general, home and away
        AppHost.tap(first.findViewById(R.id.rlItems));
        ClubRankingsFragment club = shown(manager, ClubRankingsFragment.class);
        assertEquals("No. 1", text(club.requireView(), R.id.club_rank));
        View points = rowWith(club.requireView().findViewById(R.id.recycler), "Puntos");
        assertEquals("33", text(points, R.id.general_value));
        assertEquals("19", text(points, R.id.home_value));
        assertEquals("14", text(points, R.id.away_value));
        club.dismiss();

        // the season picker: last season's table
        AppHost.tap(league.requireView().findViewById(R.id.more_leagues_click));
        ChooseLeagueFragment seasons = shown(manager, ChooseLeagueFragment.class);
        rowWith(seasons.requireView().findViewById(R.id.recycler_view), "Apertura 2024").performClick();
        assertTrue(waitFor(() -> text(league.requireView(), R.id.tvLeagueName).equals("Apertura 2024"), 5000));
        StandingsFragment lastSeason = find(manager, StandingsFragment.class);
        RecyclerView table = lastSeason.requireView().findViewById(R.id.rvStandings);
        assertEquals("36", text(row(table, 0), R.id.tvPoints));
        assertEquals("AME", text(row(table, 1), R.id.tvClubName));
    }

    @Test
    public void fixturesShowOddsAndOpenTheMatchDetails() throws Exception {
        LeagueFragment league = openLeague("Liga MX");
        RecyclerView fixtures = tab(league, "Calendario", FixturesFragment.class, R.id.rvFixtureEvents);

        View next = rowWith(fixtures, "Monterrey");
        assertEquals("Pachuca", text(next, R.id.tvAwayClubName));
        assertEquals("2.10", text(next, R.id.tvProbabilityHome));
        assertEquals("3.20", text(next, R.id.tvProbabilityDraw));
        assertEquals("3.40", text(next, R.id.tvProbabilityAway));
        // no odds yet: a tap tells so
        View noOdds = rowWith(fixtures, "Toluca");
        assertEquals("-", text(noOdds, R.id.tvProbabilityHome));
        noOdds.findViewById(R.id.llProbabilityHome).performClick();
        FixturesFragment page = find(manager, FixturesFragment.class);
        assertTrue(waitFor(() -> ((RelativeLayout) page.requireView().findViewById(R.id.rlNotification)).getChildCount() > 0, 3000));
        assertEquals(term("bet_no_odd"), notification(page.requireView().findViewById(R.id.rlNotification)));

        // a match the data provider covers opens its widget details, another the plain details
        next.findViewById(R.id.llEvent).performClick();
        WidgetDetailsWithSRDialogFragment details = shown(manager, WidgetDetailsWithSRDialogFragment.class);
        details.dismiss();
        rowWith(fixtures, "Tigres").findViewById(R.id.llEvent).performClick();
        // the plain details: stadium, odds and the last meeting's statistics
        View plain = shown(manager, HomeWidgetDetailsFragment.class).requireView();
        assertEquals("Ciudad de México", text(plain, R.id.tvCity));
        assertEquals("83264", text(plain, R.id.tvCapacity));
        assertEquals("3.80", text(plain, R.id.away_probability));
        assertTrue(waitFor(() -> plain.findViewById(R.id.statistic).getVisibility() == View.VISIBLE
                && text(plain, R.id.home_corners).equals("6"), 5000));
        assertEquals("4", text(plain, R.id.away_corners));
        assertEquals("1", text(plain, R.id.red_card_away));
        plain.findViewById(R.id.away_bet).performClick();
        PlaceBetDialog bet = shown(manager, PlaceBetDialog.class);
        assertEquals("3.80", text(bet.requireView(), R.id.tvProbability));

        // the first bet; no fantasy pushes, thanks: the question closes and the backend keeps the answer
        place(bet, "5");
        Dialog question = pushQuestion();
        AppHost.tap(question.findViewById(R.id.btnDismiss));
        assertTrue(waitFor(() -> !question.isShowing(), 5000));
        assertTrue(Settings.getFantasyDialogShowed(main));
        assertTrue(pushSettings(user("ana@example.com")).contains("push_fantasy_game=\"0\""));
    }

    @Test
    public void liveTabFollowsTheScheduleEvery20Seconds() throws Exception {
        LeagueFragment league = openLeague("Liga MX");
        RecyclerView live = tab(league, "En vivo", LiveFragment.class, R.id.rvLiveEvents);
        assertEquals(2, count(live));
        View match = rowWith(live, "Tigres");
        assertEquals("1", text(match, R.id.tvHomeScore));
        assertEquals("0", text(match, R.id.tvAwayScore));
        // kicked off half an hour before the backend started
        assertTrue(text(match, R.id.tvLiveEventProgress).matches("3[0-2]' - En vivo"));

        // 50 minutes later Tigres has equalised; the league shows it at its next download
        passMinutes(50);
        assertTrue(waitFor(() -> text(rowWith(live, "Tigres"), R.id.tvAwayScore).equals("1"), 25000));
        assertTrue(text(rowWith(live, "Tigres"), R.id.tvLiveEventProgress).matches("6[5-7]' - En vivo"));

        // a tap opens the live match centre
        rowWith(live, "Tigres").findViewById(R.id.rlLive).performClick();
        StatsHolderDialogFragment centre = shown(manager, StatsHolderDialogFragment.class);
        TabLayout centreTabs = centre.requireView().findViewById(R.id.tab_layout_stats);
        assertEquals(4, centreTabs.getTabCount());
    }

    @Test
    public void resultsOpenTheMatchCentreTheWidgetOrANotice() throws Exception {
        LeagueFragment league = openLeague("Liga MX");
        RecyclerView results = tab(league, "Resultados", ResultsFragment.class, R.id.rvScheduleHistoryEvents);
        View played = rowWith(results, "América");
        assertEquals("2", text(played, R.id.tvHomeScore));
        assertEquals("1", text(played, R.id.tvAwayScore));

        // covered live: the match centre with its feed and line-ups
        played.findViewById(R.id.llEvent).performClick();
        StatsHolderDialogFragment centre = shown(manager, StatsHolderDialogFragment.class);
        TabLayout centreTabs = centre.requireView().findViewById(R.id.tab_layout_stats);
        assertEquals(4, centreTabs.getTabCount());
        centre.dismiss();

        // no feed but a data provider id: the widget details
        rowWith(results, "Monterrey").findViewById(R.id.llEvent).performClick();
        shown(manager, WidgetDetailsWithSRDialogFragment.class).dismiss();

        // neither: the league tells there is no coverage
        rowWith(results, "Toluca").findViewById(R.id.llEvent).performClick();
        RelativeLayout notice = league.requireView().findViewById(R.id.rlNotification);
        assertTrue(waitFor(() -> notice.getChildCount() > 0, 5000));
        assertEquals(term("sr_no_coverage"), notification(notice));
    }

    @Test
    public void theScheduleReloadsNoMoreWhileTheAppIsAway() throws Exception {
        openLeague("Liga MX");
        // back and away at once: the schedule asked for on return arrives while the app is away
        AppHost.awayFor(main, 0);
        AppHost.away(main);
        waitFor(() -> false, 1000);
        int asked = schedulesAsked();
        waitFor(() -> false, 22000);
        assertEquals(asked, schedulesAsked());
    }

    private int schedulesAsked() {
        int count = 0;
        for (String path : backend.store().requested) {
            if (path.startsWith("app_data/schedule/")) {
                count++;
            }
        }
        return count;
    }
}
