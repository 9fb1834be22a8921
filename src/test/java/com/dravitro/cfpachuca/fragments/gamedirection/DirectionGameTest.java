/*
 * Plays the direction game through the More tab's games strip. Each test signs a user in, opens
 * the direction list, taps the game's row and waits 3000 ms before it drops any words. The side
 * for each drop comes from looking the shown word up in LEFT, so a test can drop a word to the
 * right or the wrong side on purpose. Results are checked on the finish dialog and on the stub
 * backend's user record, whose coins and gameDirectionIds are read after play. leave closes a
 * running game through its confirmation dialog, and that dialog's title tells whether leaving
 * gives the game back or counts it as played.
 */
package com.dravitro.cfpachuca.fragments.gamedirection;

import static com.dravitro.cfpachuca.fragments.GameScreens.badge;
import static com.dravitro.cfpachuca.fragments.GameScreens.binding;
import static com.dravitro.cfpachuca.fragments.GameScreens.cells;
import static com.dravitro.cfpachuca.fragments.GameScreens.drop;
import static com.dravitro.cfpachuca.fragments.GameScreens.moreTab;
import static com.dravitro.cfpachuca.fragments.GameScreens.openFromStrip;
import static com.dravitro.cfpachuca.AppHost.pass;
import static com.dravitro.cfpachuca.fragments.GameScreens.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentGamesFinishBinding;
import com.dravitro.cfpachuca.databinding.FragmentDirectionGameDialogBinding;
import com.dravitro.cfpachuca.databinding.FragmentQuizEntryBinding;
import com.dravitro.cfpachuca.fragments.GameScreens;
import com.dravitro.cfpachuca.fragments.MoreFragment;
import com.dravitro.cfpachuca.fragments.gamequiz.GamesFinishDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Store;

/** The direction game: each word dragged to its side, the result screen and its reward. */
public class DirectionGameTest extends AppTest {

    /**
     * Names the row to tap in the list, and the entry expected under the completed header after
     * play.
     */
    private static final String GAME = "¿Tuzo o rival?";
    /** The seed's words of the left side (the club's); the others belong to the right. */
    private static final List<String> LEFT = Arrays.asList("Estadio Hidalgo", "La Bella Airosa");

    @Test
    public void gameIsPlayedToTheEndWithRightAndWrongDropsAndRewarded() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // Coins before play. The reward is checked as a difference read later from this same
        // record, so the test needs the stub store to update this object in place.
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        // The badge reads 2 before this game is played, and it must read 1 once the game is
        // completed, as the end of the test checks.
        assertEquals("2", badge(more, term("ent_direction")));
        DirectionGameEntryFragment list = openFromStrip(more, term("ent_direction"), DirectionGameEntryFragment.class);
        RecyclerView games = GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames;
        AppHost.tap(row(games, GAME).findViewById(R.id.llItem));
        FragmentDirectionGameDialogBinding game = binding(shown(dialogs, DirectionGameDialogFragment.class));
        assertEquals("Tuzos", game.tvLeftDirectionQuestion.getText().toString());
        pass(3000);

        // the third word goes to the wrong side
        for (boolean right : new boolean[] {true, true, false, true}) {
            // left tells whether the shown word is the club's. left == right sends the word to its
            // own side for a right drop and to the other side for a wrong one. For example,
            // "Estadio Hidalgo" with right false gives true == false, which is false, so it goes
            // to the right side.
            boolean left = LEFT.contains(game.tvDirectionAnswer.getText().toString());
            drop(left == right ? game.rlLeftDirectionGuess : game.rlRightDirectionGuess, game.rlDirectionAnswer, null);
            // Waits 500 ms between drops so the next word can appear.
            pass(500);
        }
        DialogFragmentGamesFinishBinding result = binding(shown(dialogs, GamesFinishDialogFragment.class));
        // Points are filled in after the result screen opens, so the test waits up to 5000 ms for
        // them before it parses them.
        assertTrue(AppHost.runUntil(() -> result.tvPoints.length() > 0, 5000));
        assertEquals("3", result.tvAnswersCorrect.getText().toString());
        assertEquals("/4", result.tvNumberOfQuestions.getText().toString());
        // (30 s less the time played) for each right word
        int points = Integer.parseInt(result.tvPoints.getText().toString());
        // Three right words at up to 30 each cap the score at 90. A score above 60 means each word
        // took under 10 s on average.
        assertTrue(String.valueOf(points), points > 60 && points <= 90);
        assertEquals(coins + points, ana.coins);
        assertTrue(ana.gameDirectionIds.contains("1"));

        AppHost.tap(result.btnDone);
        // The condition never holds, so this only lets 500 ms run and the list can redraw before
        // its cells are read.
        AppHost.runUntil(() -> false, 500);
        assertEquals(term("game_active") + " | ¿Local o visitante? | " + term("game_completed") + " | " + GAME,
                cells(games, R.id.tvTerm, R.id.tvQuestionGameItems));
        assertEquals("1", badge(more, term("ent_direction")));
    }

    @Test
    public void leavingBeforeTheFirstDropKeepsTheGameAndLeavingLaterCountsItPlayed() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        DirectionGameEntryFragment list = openFromStrip(more, term("ent_direction"), DirectionGameEntryFragment.class);
        RecyclerView games = GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames;

        AppHost.tap(row(games, GAME).findViewById(R.id.llItem));
        FragmentDirectionGameDialogBinding game = binding(shown(dialogs, DirectionGameDialogFragment.class));
        pass(3000);
        // Leaving with no word dropped asks the games_close_desc question, and the check below
        // expects nothing to be recorded.
        leave(game, term("games_close_desc"));
        assertFalse(ana.gameDirectionIds.contains("1"));

        AppHost.tap(row(games, GAME).findViewById(R.id.llItem));
        FragmentDirectionGameDialogBinding again = binding(shown(dialogs, DirectionGameDialogFragment.class));
        pass(3000);
        drop(again.rlLeftDirectionGuess, again.rlDirectionAnswer, null);
        pass(500);
        // After one drop, leaving asks games_close_warning instead. The game is then recorded as
        // played, with no coins paid.
        leave(again, term("games_close_warning"));
        assertTrue(AppHost.runUntil(() -> ana.gameDirectionIds.contains("1"), 5000));
        assertEquals(coins, ana.coins);
        AppHost.runUntil(() -> false, 500);
        assertEquals(term("game_active") + " | ¿Local o visitante? | " + term("game_completed") + " | " + GAME,
                cells(games, R.id.tvTerm, R.id.tvQuestionGameItems));
    }

    @Test
    public void turningThePhoneRightAfterTheLastWordKeepsTheResult() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        DirectionGameEntryFragment list = openFromStrip(more, term("ent_direction"), DirectionGameEntryFragment.class);
        AppHost.tap(row(GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames, GAME).findViewById(R.id.llItem));
        FragmentDirectionGameDialogBinding game = binding(shown(dialogs, DirectionGameDialogFragment.class));
        pass(3000);
        for (int word = 0; word < 4; word++) {
            boolean left = LEFT.contains(game.tvDirectionAnswer.getText().toString());
            drop(left ? game.rlLeftDirectionGuess : game.rlRightDirectionGuess, game.rlDirectionAnswer, null);
            // There is no wait after the fourth word, so the activity is re-created as soon as the
            // result screen shows and before the game's screen closes.
            if (word < 3) {
                pass(500);
            }
        }
        assertTrue(AppHost.framesUntil(() -> GameScreens.isShown(dialogs, GamesFinishDialogFragment.class), 5000));

        // the phone turns before the game's screen closes (the result screen, re-created, closes)
        AppHost.recreate(main);
        pass(1000);
        // Looks the user up again, because the game must still be recorded after the re-creation.
        assertTrue(user("ana@example.com").gameDirectionIds.contains("1"));
    }

    /** Closes the game with its close button and confirms the question asked. */
    private static void leave(FragmentDirectionGameDialogBinding game, String question) {
        AppHost.tap(game.ivClose);
        // The confirmation is taken as the latest dialog shown, so it must open right after the
        // close tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        AppHost.tap(confirm.findViewById(R.id.btn_yes));
        pass(600);
        // Lets both dialogs close and the list settle before the caller checks the backend or the
        // list.
        AppHost.runUntil(() -> false, 500);
    }
}
