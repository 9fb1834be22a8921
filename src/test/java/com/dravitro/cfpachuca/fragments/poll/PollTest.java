/*
 * Covers polls against the test backend. The list is opened from the More tab's strip, and a vote
 * is cast in its dialog. The tests check the percentages computed from the backend's counts, the
 * coin payment, and the read-only results once a vote exists, whether it came from this dialog,
 * from a direct backend call as if from another device, or through the profile. Coins are read
 * straight from the backend's user record, so payments are checked where they are stored.
 */
package com.dravitro.cfpachuca.fragments.poll;

import static com.dravitro.cfpachuca.fragments.GameScreens.badge;
import static com.dravitro.cfpachuca.fragments.GameScreens.binding;
import static com.dravitro.cfpachuca.fragments.GameScreens.cells;
import static com.dravitro.cfpachuca.fragments.GameScreens.moreTab;
import static com.dravitro.cfpachuca.fragments.GameScreens.openFromStrip;
import static com.dravitro.cfpachuca.AppTest.post;
import static com.dravitro.cfpachuca.fragments.GameScreens.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentPollBinding;
import com.dravitro.cfpachuca.databinding.FragmentProfileHolderBinding;
import com.dravitro.cfpachuca.databinding.FragmentPollEntryBinding;
import com.dravitro.cfpachuca.fragments.GameScreens;
import com.dravitro.cfpachuca.fragments.MoreFragment;
import com.dravitro.cfpachuca.fragments.profile.Screens;
import com.dravitro.cfpachuca.settings.MyApplication;

import org.junit.Test;

import java.util.List;

import stubs.backend.Store;

/**
 * Polls: the list of the games strip, a vote, the percentages of the backend's counts, and
 * the results of a voted poll from the profile.
 */
public class PollTest extends AppTest {

    /**
     * The poll's name as it reads in the list; rows and taps find the poll by this text.
     */
    private static final String POLL = "Jugador del partido";

    @Test
    public void voteShowsTheBackendsPercentagesPaysAndMovesThePollToCompleted() throws Exception {
        registerAtBackend("beto@example.com", "Beto", "secreto1");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // The balance before voting; the tests compare against it rather than against a fixed
        // number.
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        // The strip badge counts the poll as open: "1" before the vote and empty once the poll is
        // completed.
        assertEquals("1", badge(more, term("ent_poll")));
        PollEntryFragment list = openFromStrip(more, term("ent_poll"), PollEntryFragment.class);
        RecyclerView polls = GameScreens.<FragmentPollEntryBinding>binding(list).rvPolls;
        View item = row(polls, POLL);
        // titles joins headers and names in list order, so before the vote the poll sits under the
        // active header.
        assertEquals(term("game_active") + " | " + POLL, titles(polls));

        AppHost.tap(item.findViewById(R.id.llItem));
        DialogFragmentPollBinding poll = binding(shown(dialogs, PollDialogFragment.class));
        assertEquals("¿Quién fue el mejor jugador ante el América?", poll.tvPollQuestion.getText().toString());
        // This vote turns the counts into 12, 8 and 3 of 23. That is 52.2, 34.8 and 13.0 percent,
        // and the cells show 52, 35 and 13, each rounded to the nearest whole number.
        AppHost.tap(row(poll.rvPollAnswers, "Carlos Moreno").findViewById(R.id.llPollAnswer));
        // 12, 8 and 3 votes of 23
        assertTrue(AppHost.runUntil(() -> cells(poll.rvPollAnswers, R.id.tvPercentage).equals("52 | 35 | 13"), 5000));
        // the chosen answer reads white on its navy
        assertEquals(Color.WHITE, ((TextView) row(poll.rvPollAnswers, "Carlos Moreno").findViewById(R.id.tvPollAnswer)).getCurrentTextColor());
        // A vote pays two coins, and the wallet setting must show the same balance the backend
        // holds.
        assertEquals(coins + 2, ana.coins);
        assertEquals(String.valueOf(ana.coins), MyApplication.getInstance().get("walletCoins"));
        AppHost.tap(poll.ivClose);
        AppHost.runUntil(() -> false, 500);
        // Closing the dialog moves the poll under the completed header and clears the strip badge.
        assertEquals(term("game_completed") + " | " + POLL, titles(polls));
        assertEquals("", badge(more, term("ent_poll")));

        // another fan votes; the answered poll opens with the new counts and takes no vote
        post("services/polls.php", "user_id=" + user("beto@example.com").id
                + "&polls_id=1&type=1&action=actionUpdatePollVotes&answer_id=1");
        // Beto's vote for answer 1 makes the counts 13, 8 and 3 of 24. That is 54.2, 33.3 and 12.5
        // percent, and the last one reads 13, so a half rounds up. Reopening the voted poll must
        // fetch these new counts.
        AppHost.tap(row(polls, POLL).findViewById(R.id.llItem));
        DialogFragmentPollBinding results = binding(shown(dialogs, PollDialogFragment.class));
        assertTrue(AppHost.runUntil(() -> cells(results.rvPollAnswers, R.id.tvPercentage).equals("54 | 33 | 13"), 5000));
        // On a voted poll, a click on another answer must change neither the counts nor the coins.
        row(results.rvPollAnswers, "Salomón Rondón").findViewById(R.id.llPollAnswer).performClick();
        AppHost.runUntil(() -> false, 500);
        assertEquals(coins + 2, ana.coins);
        assertEquals("54 | 33 | 13", cells(results.rvPollAnswers, R.id.tvPercentage));
    }

    @Test
    public void aPollVotedOnAnotherDeviceTakesNoSecondVote() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // The vote is placed at the backend directly, as from another device, so the app holds no
        // local record of it when the dialog opens.
        post("services/polls.php", "user_id=" + ana.id + "&polls_id=1&type=1&action=actionUpdatePollVotes&answer_id=1");
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        PollEntryFragment list = openFromStrip(more, term("ent_poll"), PollEntryFragment.class);
        AppHost.tap(row(GameScreens.<FragmentPollEntryBinding>binding(list).rvPolls, POLL).findViewById(R.id.llItem));
        DialogFragmentPollBinding poll = binding(shown(more.getParentFragmentManager(), PollDialogFragment.class));
        List<String> messages = messages(poll.rlNotification);

        AppHost.tap(row(poll.rvPollAnswers, "Carlos Moreno").findViewById(R.id.llPollAnswer));
        // The refusal comes back from the backend asynchronously, so the test waits for the first
        // notification message.
        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 5000));
        assertEquals(term("err_answered_poll"), messages.get(0));
        // A refused vote pays nothing.
        assertEquals(coins, ana.coins);
    }

    @Test
    public void theProfileShowsAVotedPollsResultsReadOnly() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // Ana's vote for answer 1, placed at the backend so that her profile lists the poll.
        post("services/polls.php", "user_id=" + ana.id + "&polls_id=1&type=1&action=actionUpdatePollVotes&answer_id=1");
        int coins = ana.coins;
        FragmentProfileHolderBinding profile = Screens.openOwnProfile(main);
        assertTrue(AppHost.runUntil(() -> profile.llPollsHolder.getChildCount() > 0, 5000));
        profile.llPollsHolder.getChildAt(0).performClick();

        DialogFragmentPollBinding poll = binding(Screens.await(main, PollDialogFragment.class));
        // 13, 7 and 3 votes of 23
        assertTrue(AppHost.runUntil(() -> cells(poll.rvPollAnswers, R.id.tvPercentage).equals("57 | 30 | 13"), 5000));
        assertEquals("¿Quién fue el mejor jugador ante el América?", poll.tvPollQuestion.getText().toString());
        // The counts are 13, 7 and 3 of 23, which is 56.5 and 30.4 percent, shown as 57 and 30.
        // Opened from the profile, the dialog is read-only: a click on Carlos Moreno leaves both
        // the counts and the coins as they were.
        row(poll.rvPollAnswers, "Carlos Moreno").findViewById(R.id.llPollAnswer).performClick();
        AppHost.runUntil(() -> false, 500);
        assertEquals("57 | 30 | 13", cells(poll.rvPollAnswers, R.id.tvPercentage));
        assertEquals(coins, ana.coins);
    }

    /** The list's headers and poll names. */
    private static String titles(RecyclerView polls) {
        // tvTerm rows are the headers and tvQuestionGameItems rows are the poll names; cells joins
        // them in list order with " | ".
        return cells(polls, R.id.tvTerm, R.id.tvQuestionGameItems);
    }
}
