/*
 * Plays the link game through the More tab. openGame opens a named game from the link list, and
 * dropAPair drags a shown term onto the slot whose text PAIRS gives as its pair. Each play loop
 * makes at most as many drops as the game has pairs and stops once the finish dialog is shown, so
 * it works whatever order the pairs appear in. Tests check points and coins on the finish dialog
 * and the stub backend's record, a result already posted for the same game, the hidden third slots
 * of a two-pair game, and a finished game surviving the app going to the background or the
 * activity being re-created.
 */
package com.dravitro.cfpachuca.fragments.gamelink;

import static com.dravitro.cfpachuca.fragments.GameScreens.badge;
import static com.dravitro.cfpachuca.fragments.GameScreens.binding;
import static com.dravitro.cfpachuca.fragments.GameScreens.cells;
import static com.dravitro.cfpachuca.fragments.GameScreens.drop;
import static com.dravitro.cfpachuca.fragments.GameScreens.isShown;
import static com.dravitro.cfpachuca.fragments.GameScreens.moreTab;
import static com.dravitro.cfpachuca.fragments.GameScreens.openFromStrip;
import static com.dravitro.cfpachuca.AppHost.pass;
import static com.dravitro.cfpachuca.AppTest.post;
import static com.dravitro.cfpachuca.fragments.GameScreens.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentGamesFinishBinding;
import com.dravitro.cfpachuca.databinding.FragmentLinkGameDialogBinding;
import com.dravitro.cfpachuca.databinding.FragmentQuizEntryBinding;
import com.dravitro.cfpachuca.fragments.GameScreens;
import com.dravitro.cfpachuca.fragments.MoreFragment;
import com.dravitro.cfpachuca.fragments.gamequiz.GamesFinishDialogFragment;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import stubs.backend.Store;

/** The link game: each term dragged onto its pair, the result screen and its reward. */
public class LinkGameTest extends AppTest {

    /**
     * The four-pair game. The two-pair game is opened by its own name in the last test.
     */
    private static final String GAME = "Relaciona los datos del club";
    /** The seed's pairs of the game, and of the game of two pairs. */
    private static final Map<String, String> PAIRS = Map.of(
            "Fundación", "1901", "Estadio", "Hidalgo", "Apodo", "Tuzos", "Ciudad", "Pachuca",
            "Concachampions", "2002", "Sudamericana", "2006");

    @Test
    public void gameIsPlayedToTheEndWithAWrongPairAndRewarded() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        // Two link games are open before play, and one must be open after it, as checked at the
        // end.
        assertEquals("2", badge(more, term("ent_link")));
        LinkGameEntryFragment list = openFromStrip(more, term("ent_link"), LinkGameEntryFragment.class);
        RecyclerView games = GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames;
        AppHost.tap(row(games, GAME));
        FragmentLinkGameDialogBinding game = binding(shown(dialogs, LinkGameDialogFragment.class));
        // The total shows four pages, one for each pair of this game.
        assertEquals("/4", game.tvTotalPagesNumber.getText().toString());
        pass(3000);
        LinearLayout[] up = {game.llUpTermFirst, game.llUpTermSecond, game.llUpTermThird};
        LinearLayout[] down = {game.llDownTermFirst, game.llDownTermSecond, game.llDownTermThird};

        // a wrong pair stays on the board
        String upTerm = text(up[0]);
        // Picks a down slot that does not hold upTerm's pair: down[1] when down[0] holds it,
        // otherwise down[0].
        LinearLayout wrong = PAIRS.get(upTerm).equals(text(down[0])) ? down[1] : down[0];
        drop(wrong, up[0], null);
        pass(1000);
        // A wrong drop must leave the term in its slot and the page count at 1.
        assertEquals(upTerm, text(up[0]));
        assertEquals("1", game.tvPageNumber.getText().toString());

        // Makes four drops at most, and stops as soon as the finish dialog shows, since the last
        // pair opens it.
        for (int pair = 0; pair < 4 && !isShown(dialogs, GamesFinishDialogFragment.class); pair++) {
            dropAPair(up, down);
            pass(1000);
        }
        DialogFragmentGamesFinishBinding result = binding(shown(dialogs, GamesFinishDialogFragment.class));
        assertTrue(AppHost.runUntil(() -> result.tvPoints.length() > 0, 5000));
        // (60 s less the time played) for each of the 4 pairs
        int points = Integer.parseInt(result.tvPoints.getText().toString());
        // Four pairs at up to 60 each cap the points at 240. Points above 200 mean each pair took
        // under 10 s on average.
        assertTrue(String.valueOf(points), points > 200 && points <= 240);
        assertEquals(coins + points, ana.coins);
        assertTrue(ana.gameLinkingIds.contains("1"));

        AppHost.tap(result.btnDone);
        AppHost.runUntil(() -> false, 500);
        assertEquals(term("game_active") + " | Relaciona cada título con su año | " + term("game_completed") + " | " + GAME,
                cells(games, R.id.tvTerm, R.id.tvQuestionGameItems));
        assertEquals("1", badge(more, term("ent_link")));
    }

    @Test
    public void aGamePlayedOnAnotherDeviceIsNotPaidTwice() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // Posts a result for game 1 before play, as if it came from another device, so the
        // finished play must not be paid again.
        post("services/game_results.php", "user_id=" + ana.id + "&action=1&game_id=1&points=50");
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        FragmentLinkGameDialogBinding game = openGame(more, GAME);
        pass(3000);
        // The message list is taken before play, and the test later waits for the refusal to land
        // in it.
        List<String> messages = messages(main.getRlNotification());
        LinearLayout[] up = {game.llUpTermFirst, game.llUpTermSecond, game.llUpTermThird};
        LinearLayout[] down = {game.llDownTermFirst, game.llDownTermSecond, game.llDownTermThird};
        for (int pair = 0; pair < 4 && !isShown(dialogs, GamesFinishDialogFragment.class); pair++) {
            dropAPair(up, down);
            pass(1000);
        }

        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 5000));
        assertEquals(term("err_game_played"), messages.get(0));
        // Coins stay at their value after the earlier post, so the second play paid nothing.
        assertEquals(coins, ana.coins);
    }

    @Test
    public void leavingTheAppRightAfterTheLastPairKeepsTheResult() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        FragmentManager dialogs = playToTheLastPair(main);

        // the app goes to the background before the game's screen closes, and comes back
        AppHost.awayFor(main, 1000);
        // After coming back, only the finish dialog must be shown; the game's own dialog must be
        // gone.
        pass(500);
        assertTrue(isShown(dialogs, GamesFinishDialogFragment.class));
        assertFalse(isShown(dialogs, LinkGameDialogFragment.class));
    }

    @Test
    public void turningThePhoneRightAfterTheLastPairKeepsTheResult() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        playToTheLastPair(main);

        // the phone turns before the game's screen closes (the result screen, re-created, closes)
        AppHost.recreate(main);
        pass(1000);
        // Looks the user up again after the re-creation, and game 1 must still be recorded.
        assertTrue(user("ana@example.com").gameLinkingIds.contains("1"));
    }

    /** Opens the game (the start's avatar prompt closed first) and pairs all; the dialogs' manager. */
    private FragmentManager playToTheLastPair(MainActivity main) throws Exception {
        FragmentManager screens = main.getSupportFragmentManager();
        // A prompt tagged avatar_fragment opens after sign-in. It is waited for and dismissed
        // before the games are reached.
        assertTrue(AppHost.runUntil(() -> screens.findFragmentByTag("avatar_fragment") != null, 5000));
        ((DialogFragment) screens.findFragmentByTag("avatar_fragment")).dismiss();
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        FragmentLinkGameDialogBinding game = openGame(more, GAME);
        pass(3000);
        LinearLayout[] up = {game.llUpTermFirst, game.llUpTermSecond, game.llUpTermThird};
        LinearLayout[] down = {game.llDownTermFirst, game.llDownTermSecond, game.llDownTermThird};
        for (int pair = 0; pair < 4 && !isShown(dialogs, GamesFinishDialogFragment.class); pair++) {
            dropAPair(up, down);
            // There is no wait after the last pair, so the caller acts while the game's screen is
            // still closing.
            if (!isShown(dialogs, GamesFinishDialogFragment.class)) {
                pass(1000);
            }
        }
        return dialogs;
    }

    @Test
    public void aGameOfTwoPairsHidesTheThirdSlotsAndIsPlayed() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        FragmentLinkGameDialogBinding game = openGame(more, "Relaciona cada título con su año");
        // Two pairs give two pages, and the third slots of both rows are hidden.
        assertEquals("/2", game.tvTotalPagesNumber.getText().toString());
        assertEquals(View.GONE, game.llUpTermThird.getVisibility());
        assertEquals(View.GONE, game.llDownTermThird.getVisibility());
        pass(3000);
        LinearLayout[] up = {game.llUpTermFirst, game.llUpTermSecond};
        LinearLayout[] down = {game.llDownTermFirst, game.llDownTermSecond};
        for (int pair = 0; pair < 2 && !isShown(dialogs, GamesFinishDialogFragment.class); pair++) {
            dropAPair(up, down);
            pass(1000);
        }
        // Only checks that the finish dialog opens after both pairs.
        shown(dialogs, GamesFinishDialogFragment.class);
    }

    /** Opens the game with the name from the More tab's list of link games. */
    private FragmentLinkGameDialogBinding openGame(MoreFragment more, String name) {
        LinkGameEntryFragment list = openFromStrip(more, term("ent_link"), LinkGameEntryFragment.class);
        AppHost.tap(row(GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames, name));
        return binding(shown(more.getParentFragmentManager(), LinkGameDialogFragment.class));
    }

    /** Drags a shown term onto its shown pair. */
    private static void dropAPair(LinearLayout[] up, LinearLayout[] down) {
        // Scans every visible up slot against every visible down slot and drags the first term
        // whose pair text is shown. It then returns, so one call makes exactly one drop.
        for (LinearLayout term : up) {
            for (LinearLayout pair : down) {
                if (term.getVisibility() == View.VISIBLE && pair.getVisibility() == View.VISIBLE
                        && text(pair).equals(PAIRS.get(text(term)))) {
                    drop(pair, term, null);
                    return;
                }
            }
        }
        // Fails when no visible term has its pair on the board. For example, a term missing from
        // PAIRS makes get return null, and equals(null) never matches.
        throw new AssertionError("no pair shown");
    }

    private static String text(LinearLayout slot) {
        // Reads the slot's first child as its text; the cast fails if that child is not a
        // TextView.
        return ((TextView) slot.getChildAt(0)).getText().toString();
    }
}
