/*
 * Places coin bets through the app and checks both the screens and the balances the backend keeps.
 * Bets start from the league's fixtures, the fantasy hub's upcoming tab or the home feed's widget.
 * Each one goes through PlaceBetDialog, and the first one brings up the fantasy push question,
 * whose answer is stored both locally and at the backend. A refused stake leaves the dialog open
 * with a notice, and moving the backend clock on settles bets into the history and the ranking.
 * Each test sets main and manager first, because fixtures() and the fragment lookups use them.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.openMenuCell;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.passMinutes;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.place;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.pushQuestion;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.pushSettings;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.dialogs.PlaceBetDialog;
import com.dravitro.cfpachuca.fragments.ranking.FantasyRankingFragment;
import com.google.android.material.tabs.TabLayout;
import com.loginmodule.settings.Settings;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.Store;

/**
 * Bets with coins on the matches to come: placed from the league's fixtures, the fantasy hub or
 * the home screen, kept and settled by the backend, listed in play and in the history, ranked.
 */
public class BetsTest extends AppTest {

    /**
     * Set at the start of each test; fixtures() and every shown lookup depend on both.
     */
    private MainActivity main;
    private FragmentManager manager;

    /**
     * Scans the backend's users while holding the store's lock and returns the first one whose
     * nick matches exactly; the test fails if none does.
     */
    private Store.User userWithNick(String nick) {
        synchronized (backend.store()) {
            for (Store.User user : backend.store().users.values()) {
                if (user.nick.equals(nick)) {
                    return user;
                }
            }
        }
        throw new AssertionError("no user " + nick);
    }

    /** The user's coins at the backend. */
    private int coins(String nick) {
        // Locks again around the read; the nested lock taken in userWithNick is the same monitor,
        // which Java lets the thread re-enter.
        synchronized (backend.store()) {
            return userWithNick(nick).coins;
        }
    }

    /** The fixtures of the Liga MX, opened from the More tab. */
    private RecyclerView fixtures() {
        openMenuCell(main, "Torneos");
        TournamentsFragment tournaments = shown(manager, TournamentsFragment.class);
        rowWith(tournaments.requireView().findViewById(R.id.rvTournaments), "Liga MX").performClick();
        LeagueFragment league = shown(manager, LeagueFragment.class);
        // Never true: it waits the full 2 seconds so the league's schedule has arrived before the
        // fixtures tab is opened.
        waitFor(() -> false, 2000);
        selectTab(league.requireView().findViewById(R.id.tabLayout), "Calendario");
        return shown(manager, FixturesFragment.class).requireView().findViewById(R.id.rvFixtureEvents);
    }

    /**
     * Compares each tab's custom view text exactly and selects the first match; an unknown text
     * fails the test rather than leaving the current tab selected.
     */
    private static void selectTab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text(tabs.getTabAt(i).getCustomView(), R.id.tvTab).equals(text)) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    @Test
    public void betFromTheFixturesTakesTheCoinsThenAsksAboutFantasyPushes() throws Exception {
        main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        // Ana starts with 10 coins at the backend, which the dialog below shows as what she can
        // stake.
        assertEquals(10, coins("Ana"));
        View match = rowWith(fixtures(), "Monterrey");
        match.findViewById(R.id.llProbabilityAway).performClick();

        PlaceBetDialog bet = shown(manager, PlaceBetDialog.class);
        View dialog = bet.requireView();
        // The away odds of Monterrey v Pachuca, shown because the away cell was the one tapped.
        assertEquals("3.40", text(dialog, R.id.tvProbability));
        assertEquals("Pachuca", text(dialog, R.id.tvAwayClubName));
        assertEquals("10", text(dialog, R.id.tvCoins));
        ((TextView) dialog.findViewById(R.id.etRiskValue)).setText("10");
        // The payout is the stake times the odds: 10 × 3.40 = 34.0.
        assertEquals("34.0", text(dialog, R.id.tvToWinValue));
        AppHost.tap(dialog.findViewById(R.id.btPlaceBet));

        // the backend took the stake; the header shows what is left
        assertTrue(waitFor(() -> coins("Ana") == 0, 5000));
        // The activity's header is checked separately from the backend balance, so both the server
        // and the screen must reach 0.
        assertTrue(waitFor(() -> text(main.getWindow().getDecorView(), R.id.tvCoins).equals("0"), 5000));
        // after the first bet: would the fan like fantasy pushes? No.
        Dialog question = pushQuestion();
        AppHost.tap(question.findViewById(R.id.btnDismiss));
        assertTrue(waitFor(() -> !question.isShowing(), 5000));
        // Dismissing still sets the local shown flag, and the backend stores push_fantasy_game as
        // 0.
        assertTrue(Settings.getFantasyDialogShowed(main));
        assertTrue(pushSettings(userWithNick("Ana")).contains("push_fantasy_game=\"0\""));
    }

    @Test
    public void theBackendRefusesBetsItCannotTake() throws Exception {
        main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        rowWith(fixtures(), "Monterrey").findViewById(R.id.llProbabilityHome).performClick();
        PlaceBetDialog bet = shown(manager, PlaceBetDialog.class);
        // Notices appear in the dialog's own notification area, and each wait below reads this
        // list again.
        List<String> notices = messages(bet.requireView().findViewById(R.id.rlNotification));

        // more coins than the fan has: the dialog warns, the backend refuses
        ((TextView) bet.requireView().findViewById(R.id.etRiskValue)).setText("50");
        // Typing alone already swaps the payout for the too-big warning, before anything is sent.
        assertEquals(term("bet_amount_bigg"), text(bet.requireView(), R.id.tvToWinValue));
        place(bet, "50");
        // The backend's refusal adds the same term as a notice; the long waits leave room for the
        // round trip.
        assertTrue(waitFor(() -> notices.contains(term("bet_amount_bigg")), 15000));
        // not a number of coins
        place(bet, "diez");
        assertTrue(waitFor(() -> notices.contains(term("bet_amount_wrong")), 15000));
        // the match kicked off while the dialog was open
        passMinutes(2881);
        place(bet, "5");
        assertTrue(waitFor(() -> notices.contains(term("bet_match_started")), 15000));
        // After three refusals the balance is untouched at 10, and the dialog is still added.
        assertEquals(10, coins("Ana"));
        assertTrue(bet.isAdded());
    }

    @Test
    public void settledBetsPayTheWinnersWhoRankInTheFantasyHub() throws Exception {
        main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        // another fan bets 10 coins on a draw between América and Tigres (2-2 at the end)
        registerAtBackend("beto@example.com", "Beto", "secreto1");
        Store.User beto = userWithNick("Beto");
        synchronized (backend.store()) {
            // Written under the same lock that the reads in this class take.
            beto.coins = 10;
        }
        // Beto's bet is posted straight to the backend, not through the app, so it exists in the
        // store but never appears in Ana's lists.
        String placed = AppTest.post("services/bets.php",
                "key=YOUR_API_KEY&app_id=5&action=2&ts=1&user_id=" + beto.id + "&match_id=1005&wager=10&bet_type=2");
        // The response doubles as the assertion message, so a refusal shows what the backend
        // answered.
        assertTrue(placed, placed.contains("status=\"OK\""));

        openMenuCell(main, "Pronósticos");
        BetsFragment hub = shown(manager, BetsFragment.class);
        TabLayout tabs = hub.requireView().findViewById(R.id.tabLayoutBets);
        // Five tabs; this test uses Próximos, En juego, Historial and Ranking.
        assertEquals(5, tabs.getTabCount());

        // the matches open for betting: those with odds, soonest first
        selectTab(tabs, "Próximos");
        RecyclerView upcoming = shown(manager, UpcomingBetsFragment.class).requireView().findViewById(R.id.rvUpcomingBets);
        assertTrue(waitFor(() -> count(upcoming) > 0, 5000));
        View next = rowWith(upcoming, "Monterrey");
        assertEquals("3.40", text(next, R.id.tvProbabilityAway));
        // Toluca's match has no odds (its fixture shows "-"), and it is left out of the upcoming
        // list.
        assertFalse(MatchScreens.shows(upcoming, "Toluca"));
        next.findViewById(R.id.llProbabilityAway).performClick();
        place(shown(manager, PlaceBetDialog.class), "10");
        Dialog question = pushQuestion();
        AppHost.tap(question.findViewById(R.id.btnAllow));
        assertTrue(waitFor(() -> !question.isShowing(), 5000));

        // in play: the stake and what it would pay
        selectTab(tabs, "En juego");
        RecyclerView inPlay = shown(manager, InPlayBetsFragment.class).requireView().findViewById(R.id.rvInPlayBets);
        // Only Ana's bet is listed; Beto's is kept at the backend under his own id.
        assertTrue(waitFor(() -> count(inPlay) == 1, 5000));
        assertEquals("10", text(row(inPlay, 0), R.id.tvRiskValue));
        // While in play the would-be payout keeps its decimal: 10 × 3.40 = 34.0.
        assertEquals("34.0", text(row(inPlay, 0), R.id.tvPaidValue));

        // two days later both matches are over (Pachuca won at Monterrey 1-2); the fan opens the hub again
        passMinutes(3100);
        // Closing and reopening the hub makes its pages load again against the moved clock.
        hub.requireView().findViewById(R.id.vBack).performClick();
        assertTrue(waitFor(() -> !hub.isAdded(), 5000));
        openMenuCell(main, "Pronósticos");
        tabs = shown(manager, BetsFragment.class).requireView().findViewById(R.id.tabLayoutBets);
        selectTab(tabs, "Historial");
        RecyclerView history = shown(manager, HistoryBetsFragment.class).requireView().findViewById(R.id.rvHistoryBets);
        assertTrue(waitFor(() -> count(history) == 1, 5000));
        View won = row(history, 0);
        // A settled payout is shown without decimals: 34 for the 10 staked at 3.40.
        assertEquals("34", text(won, R.id.tvPaidValue));
        assertEquals("1", text(won, R.id.tvScoreHome));
        assertEquals("2", text(won, R.id.tvScoreAway));
        // Ana had staked all 10 of her coins, so her balance is just the payout: 0 + 34.
        assertEquals(34, coins("Ana"));
        // Beto also started at 10 and staked all of it, so the 33 he now has is what his settled
        // draw bet paid.
        assertEquals(33, coins("Beto"));

        // the fans by coins won
        selectTab(tabs, "Ranking");
        FantasyRankingFragment ranking = shown(manager, FantasyRankingFragment.class);
        RecyclerView fans = ranking.requireView().findViewById(R.id.rvFantasyRanking);
        // Two fans ranked by coins: Ana's 34 ahead of Beto's 33.
        assertTrue(waitFor(() -> count(fans) == 2, 5000));
        assertEquals("Ana", text(row(fans, 0), R.id.tvUsername));
        assertEquals("34", text(row(fans, 0), R.id.tvPoints));
        assertEquals("Beto", text(row(fans, 1), R.id.tvUsername));
    }

    @Test
    // text measured as drawn, so the widget's page lays out as on a phone
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void betOnTheNextMatchFromTheHomeWidget() throws Exception {
        main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        Fragment home = main.getCurrentFragment();
        RecyclerView feed = home.requireView().findViewById(R.id.recycler);
        assertTrue(waitFor(() -> feed.getAdapter() != null && count(feed) > 0, 5000));
        View widget = null;
        // Walks the home feed for the first item of the widget view type; if there is none, widget
        // stays null and the lookups below fail.
        for (int i = 0; i < count(feed) && widget == null; i++) {
            if (feed.getAdapter().getItemViewType(i) == Item.TYPE_HOME_WIDGET) {
                widget = AppHost.shownRow(feed, i);
            }
        }
        // the widget's pages as the user swipes through them
        ViewPager2 pages = widget.findViewById(R.id.viewPager);
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        RecyclerView pageList = (RecyclerView) pages.getChildAt(0);
        View nextMatch = null;
        for (int i = 0; i < count(pageList) && nextMatch == null; i++) {
            // Each page is made current before it is read, so its row is laid out; the loop stops
            // at the first page that has bet cells and shows MTY.
            pages.setCurrentItem(i, false);
            View page = AppHost.shownRow(pageList, i);
            if (page.findViewById(R.id.away_bet) != null && MatchScreens.shows(page, "MTY")) {
                nextMatch = page;
            }
        }
        assertEquals("2.10", text(nextMatch, R.id.home_probability));
        // the odd's box holds a line of its text
        View homeBet = nextMatch.findViewById(R.id.home_bet);
        // Guards against a collapsed odds box: its height must be at least one line of the odds
        // text.
        assertTrue(homeBet.getHeight() >= nextMatch.<TextView>findViewById(R.id.home_probability).getLineHeight());
        AppHost.tap(homeBet);
        place(shown(manager, PlaceBetDialog.class), "4");
        // A stake of 4 out of 10 coins leaves 6 at the backend.
        assertTrue(waitFor(() -> coins("Ana") == 6, 5000));
        Dialog question = pushQuestion();
        AppHost.tap(question.findViewById(R.id.btnAllow));
        assertTrue(waitFor(() -> !question.isShowing(), 5000));
        assertTrue(Settings.getFantasyDialogShowed(main));
    }
}
