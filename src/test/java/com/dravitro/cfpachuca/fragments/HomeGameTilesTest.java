/*
 * Drives the home feed's game tiles end to end against the stub backend. A result posted before
 * login must hide its tile. The "new" marker (ll_new_layout) must show until a game is played from
 * its tile and then go, and a played tile must open nothing on a second tap. A voted poll instead
 * keeps its tile and shows its percentages in it, and the games strip of the More tab then lists
 * it as completed. The helpers feed, has and rowOf find the home RecyclerView and its rows by
 * adapter view type, and each test waits for the feed's asynchronous load before asserting on it.
 */
package com.dravitro.cfpachuca.fragments;

import static com.dravitro.cfpachuca.fragments.GameScreens.binding;
import static com.dravitro.cfpachuca.fragments.GameScreens.cells;
import static com.dravitro.cfpachuca.fragments.GameScreens.drop;
import static com.dravitro.cfpachuca.fragments.GameScreens.isShown;
import static com.dravitro.cfpachuca.AppHost.pass;
import static com.dravitro.cfpachuca.AppTest.post;
import static com.dravitro.cfpachuca.AppHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.adapters.home.HomeAdapter;
import com.dravitro.cfpachuca.databinding.DialogFragmentGamesFinishBinding;
import com.dravitro.cfpachuca.databinding.DialogFragmentPollBinding;
import com.dravitro.cfpachuca.databinding.FragmentPollEntryBinding;
import com.dravitro.cfpachuca.databinding.DialogFragmentSurveyBinding;
import com.dravitro.cfpachuca.databinding.DialogFragmentSurveyFinishBinding;
import com.dravitro.cfpachuca.databinding.FragmentDirectionGameDialogBinding;
import com.dravitro.cfpachuca.fragments.gamedirection.DirectionGameDialogFragment;
import com.dravitro.cfpachuca.fragments.gamequiz.GamesFinishDialogFragment;
import com.dravitro.cfpachuca.fragments.poll.PollDialogFragment;
import com.dravitro.cfpachuca.fragments.poll.PollEntryFragment;
import com.dravitro.cfpachuca.fragments.survey.SurveyDialogFragment;
import com.dravitro.cfpachuca.fragments.survey.SurveyFinishDialogFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubs.backend.Store;

/**
 * The game tiles of the home feed: left out when the backend says the user played the
 * game, marked "new" until played, played from the tile (and then opening nothing; a voted poll
 * shows its results).
 */
public class HomeGameTilesTest extends AppTest {

    /** The seed's words of the direction game's left side. */
    private static final List<String> LEFT = Arrays.asList("Estadio Hidalgo", "La Bella Airosa");

    @Test
    public void tilesMarkTheGamesNotPlayedYetAndLeaveOutThosePlayed() throws Exception {
        // the link game was played on another device before the fan opens the app here
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        confirmEmailAtBackend("ana@example.com");
        // The store holds only the user just registered, so its first value is that user; the test
        // keeps this object to check what the backend records for them.
        Store.User ana = backend.store().users.values().iterator().next();
        // Posts a game result for the user straight to the backend before logging in; after login
        // the feed must then leave out the link game's tile.
        post("services/game_results.php", "user_id=" + ana.id + "&action=1&game_id=1&points=50");
        MainActivity main = logIn("ana@example.com");
        RecyclerView feed = feed(main);
        // The game dialogs are shown through the parent fragment manager of the home fragment, so
        // this is where shown and isShown look for them.
        FragmentManager dialogs = main.getCurrentFragment().getParentFragmentManager();
        // The feed loads asynchronously; waiting for the quiz tile first means the absence of the
        // link tile is checked on a loaded feed, not on an empty one.
        assertTrue(AppHost.runUntil(() -> has(feed, Item.TYPE_QUIZ), 10000));
        assertFalse(has(feed, Item.TYPE_LINKING_GAME));
        assertEquals(View.VISIBLE, rowOf(feed, Item.TYPE_QUIZ).findViewById(R.id.ll_new_layout).getVisibility());
        assertEquals(View.VISIBLE, rowOf(feed, Item.TYPE_DIRECTION_GAME).findViewById(R.id.ll_new_layout).getVisibility());

        AppHost.tap(rowOf(feed, Item.TYPE_DIRECTION_GAME));
        FragmentDirectionGameDialogBinding game = binding(shown(dialogs, DirectionGameDialogFragment.class));
        pass(3000);
        // The game deals four cards; a card whose text is one of LEFT is dropped on the left guess
        // and any other on the right one. The 500 ms after each drop let the next card appear
        // before its text is read.
        for (int i = 0; i < 4; i++) {
            boolean left = LEFT.contains(game.tvDirectionAnswer.getText().toString());
            drop(left ? game.rlLeftDirectionGuess : game.rlRightDirectionGuess, game.rlDirectionAnswer, null);
            pass(500);
        }
        DialogFragmentGamesFinishBinding result = binding(shown(dialogs, GamesFinishDialogFragment.class));
        // The points text fills in after the finish dialog shows, so the test waits for it before
        // tapping Done.
        assertTrue(AppHost.runUntil(() -> result.tvPoints.length() > 0, 5000));
        AppHost.tap(result.btnDone);
        // The condition never holds, so this only runs pending work for the full 500 ms, letting
        // the tap's backend call and the feed update finish.
        AppHost.runUntil(() -> false, 500);
        // The backend records the direction game under id "1" once the game is finished from its
        // tile.
        assertTrue(ana.gameDirectionIds.contains("1"));
        assertEquals(View.GONE, rowOf(feed, Item.TYPE_DIRECTION_GAME).findViewById(R.id.ll_new_layout).getVisibility());
        // a played game's tile opens nothing
        AppHost.tap(rowOf(feed, Item.TYPE_DIRECTION_GAME));
        // Another fixed wait with a never-true condition: 300 ms give a dialog the chance to open,
        // so the assertion that none did means something.
        AppHost.runUntil(() -> false, 300);
        assertFalse(isShown(dialogs, DirectionGameDialogFragment.class));

        // the survey, answered from its tile: the tile stays, no longer "new", and opens nothing
        assertEquals(View.VISIBLE, rowOf(feed, Item.TYPE_SURVEY).findViewById(R.id.ll_new_layout).getVisibility());
        AppHost.tap(rowOf(feed, Item.TYPE_SURVEY));
        DialogFragmentSurveyBinding page = binding(shown(dialogs, SurveyDialogFragment.class));
        // Answers are found by their text; each page needs one answer selected before the
        // next-page tap, and the second tap ends the survey on the finish dialog.
        AppHost.tap(GameScreens.row(page.rvSurveyAnswers, "De 1 a 3").findViewById(R.id.rlSurveyAnswer));
        AppHost.tap(page.btnNextPage);
        AppHost.tap(GameScreens.row(page.rvSurveyAnswers, "En la app").findViewById(R.id.rlSurveyAnswer));
        AppHost.tap(page.btnNextPage);
        DialogFragmentSurveyFinishBinding finish = binding(shown(dialogs, SurveyFinishDialogFragment.class));
        // The survey's id is already recorded by the time the finish dialog shows, before Done is
        // tapped.
        assertTrue(ana.surveyIds.contains("2"));
        // Done is tapped only once it has a width, since a tap on a view not yet laid out would
        // miss it.
        assertTrue(AppHost.waitFor(() -> finish.btnDone.getWidth() > 0, 3000));
        AppHost.tap(finish.btnDone);
        assertTrue(AppHost.waitFor(() -> !isShown(dialogs, SurveyDialogFragment.class), 5000));
        assertEquals(View.GONE, rowOf(feed, Item.TYPE_SURVEY).findViewById(R.id.ll_new_layout).getVisibility());
        AppHost.tap(rowOf(feed, Item.TYPE_SURVEY));
        AppHost.runUntil(() -> false, 300);
        assertFalse(isShown(dialogs, SurveyDialogFragment.class));
    }

    @Test
    public void aPollVotedFromItsTileShowsItsResultsThereAndIsDoneInTheGames() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        FragmentManager dialogs = main.getCurrentFragment().getParentFragmentManager();
        assertTrue(AppHost.runUntil(() -> has(feed, Item.TYPE_POLL), 10000));
        assertEquals(View.VISIBLE, rowOf(feed, Item.TYPE_POLL).findViewById(R.id.ll_new_layout).getVisibility());

        // The tap goes to the tile's rlContent view, not the row itself; that is what opens the
        // poll dialog.
        AppHost.tap(rowOf(feed, Item.TYPE_POLL).findViewById(R.id.rlContent));
        DialogFragmentPollBinding poll = binding(shown(dialogs, PollDialogFragment.class));
        AppHost.tap(GameScreens.row(poll.rvPollAnswers, "Carlos Moreno").findViewById(R.id.llPollAnswer));
        // 12, 8 and 3 votes of 23
        assertTrue(AppHost.runUntil(() -> cells(poll.rvPollAnswers, R.id.tvPercentage).equals("52 | 35 | 13"), 5000));
        AppHost.tap(poll.ivClose);
        AppHost.runUntil(() -> false, 500);

        // After the dialog closes, the tile stays in the feed and shows the same percentages in
        // its own answer rows.
        View tile = rowOf(feed, Item.TYPE_POLL);
        assertEquals(View.GONE, tile.findViewById(R.id.ll_new_layout).getVisibility());
        ViewGroup answers = tile.findViewById(R.id.anwser_holder);
        StringBuilder percentages = new StringBuilder();
        for (int i = 0; i < answers.getChildCount(); i++) {
            TextView percentage = answers.getChildAt(i).findViewById(R.id.tvPercentage);
            // A hidden percentage appends "- " instead, so the tile must show all three, in answer
            // order; every entry ends in a space, hence the trailing space in the expected text.
            percentages.append(percentage.isShown() ? percentage.getText() + " " : "- ");
        }
        assertEquals("52 35 13 ", percentages.toString());
        // the games strip counts it played and its list has it among the completed ones
        MoreFragment more = GameScreens.moreTab(main);
        assertEquals("", GameScreens.badge(more, term("ent_poll")));
        PollEntryFragment list = GameScreens.openFromStrip(more, term("ent_poll"), PollEntryFragment.class);
        RecyclerView polls = GameScreens.<FragmentPollEntryBinding>binding(list).rvPolls;
        GameScreens.row(polls, "Jugador del partido");
        // cells joins the two texts of a row with " | ", so the listed poll must carry the
        // completed term before its question.
        assertEquals(term("game_completed") + " | Jugador del partido", cells(polls, R.id.tvTerm, R.id.tvQuestionGameItems));
    }

    private static RecyclerView feed(MainActivity main) {
        // Waits up to 10 s until the current fragment is the HomeFragment with its view and the
        // recycler's adapter set; only then can requireView and the adapter casts in the other
        // helpers not fail.
        assertTrue(AppHost.runUntil(() -> main.getCurrentFragment() instanceof HomeFragment
                && main.getCurrentFragment().getView() != null
                && ((RecyclerView) main.getCurrentFragment().getView().findViewById(R.id.recycler)).getAdapter() != null, 10000));
        return main.getCurrentFragment().requireView().findViewById(R.id.recycler);
    }

    private static boolean has(RecyclerView feed, int type) {
        // Reads adapter view types, not child views, so it also finds tiles that are scrolled out
        // of view and not bound.
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                return true;
            }
        }
        return false;
    }

    /** The feed's row of the type, scrolled into view. */
    private static View rowOf(RecyclerView feed, int type) {
        // Scrolls to the first matching position before asking for the row, since the RecyclerView
        // only has views for bound positions; a type missing from the feed fails the test with
        // AssertionError instead of returning null.
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                feed.scrollToPosition(i);
                return GameScreens.row(feed, i);
            }
        }
        throw new AssertionError("no row of type " + type);
    }
}
