/*
 * Plays the quizzes through the More tab: a test opens the quiz list from the strip, taps a quiz
 * row, then answers question by question through play or playing. pick finds the right or a wrong
 * answer in the quiz details cached in MyApplication, checks the shown question against them,
 * waits for the answers to fade in and taps the matching row. answer then waits 1600 ms for the
 * next question or the result screen. Assertions compare the finish dialog, the list order, the
 * More badge and header, and the stub backend's scores and coins, including a result posted
 * beforehand and a share bonus paid only once.
 */
package com.dravitro.cfpachuca.fragments.gamequiz;

import static com.dravitro.cfpachuca.fragments.GameScreens.moreTab;
import static com.dravitro.cfpachuca.fragments.GameScreens.openFromStrip;
import static com.dravitro.cfpachuca.AppHost.pass;
import static com.dravitro.cfpachuca.AppTest.post;
import static com.dravitro.cfpachuca.fragments.GameScreens.row;
import static com.dravitro.cfpachuca.fragments.GameScreens.binding;
import static com.dravitro.cfpachuca.fragments.GameScreens.cells;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.fragments.GameScreens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentGamesFinishBinding;
import com.dravitro.cfpachuca.databinding.FragmentQuizEntryBinding;
import com.dravitro.cfpachuca.databinding.FragmentQuizGameDialogBinding;
import com.dravitro.cfpachuca.databinding.FragmentQuizRankingBinding;
import com.dravitro.cfpachuca.fragments.GameScreens;
import com.dravitro.cfpachuca.fragments.MoreFragment;
import com.dravitro.cfpachuca.fragments.ranking.QuizRankingFragment;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.qualania.network.maindata.quiz.QuizAnswer;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.qualania.network.maindata.quiz.QuizQuestion;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.backend.Store;

/**
 * The quizzes: the games strip, the quiz list, playing a quiz against the clock, the
 * result screen with its rewards and share bonus, and the quiz ranking.
 */
public class QuizTest extends AppTest {

    /**
     * Names the quiz row to tap, and the entry expected under the completed header after play.
     */
    private static final String QUIZ = "¿Cuánto sabes de los Tuzos?";

    @Test
    public void quizFromTheGamesStripIsPlayedScoredAndRewarded() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        // Two quizzes are open before play, and one must remain once this quiz is completed.
        assertEquals("2", badge(more, term("ent_quiz")));

        QuizEntryFragment list = openFromStrip(more, term("ent_quiz"), QuizEntryFragment.class);
        RecyclerView quizzes = GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames;
        AppHost.tap(row(quizzes, QUIZ).findViewById(R.id.llItem));
        // Opening the quiz leaves the list as it was, with the quiz still under the active header.
        assertEquals(term("game_active") + " | " + QUIZ + " | La Bella Airosa", titles(quizzes));
        // All three questions are answered right. play waits for the coins to show before it
        // returns.
        DialogFragmentGamesFinishBinding result = play(more.getParentFragmentManager(), true, true, true);

        assertEquals("3", result.tvAnswersCorrect.getText().toString());
        assertEquals("/3", result.tvNumberOfQuestions.getText().toString());
        int score = Integer.parseInt(result.tvScore.getText().toString());
        // A full score is only known to exceed 45, so the exact value is taken from the screen and
        // checked against the backend.
        assertTrue(String.valueOf(score), score > 45);
        // the backend keeps the score and pays the points the result reports (factor 1: the score)
        assertEquals(Integer.valueOf(score), ana.quizScores.get("1"));
        assertEquals(String.valueOf(score), result.tvCoins.getText().toString());
        assertEquals(String.valueOf(score), result.tvPoints.getText().toString());
        assertEquals(coins + score, ana.coins);
        // The wallet value cached in MyApplication must follow the backend's new total.
        assertEquals(String.valueOf(ana.coins), MyApplication.getInstance().get("walletCoins"));
        // +5 is the share bonus offered on the result screen.
        assertEquals("+5", result.tvCoinsShare.getText().toString());

        AppHost.tap(result.btnDone);
        AppHost.runUntil(() -> false, 500);
        assertEquals(term("game_active") + " | La Bella Airosa | " + term("game_completed") + " | " + QUIZ, titles(quizzes));
        assertEquals("1", badge(more, term("ent_quiz")));
    }

    @Test
    public void rankingListsThePlayersBestFirstAndTheShareBonusIsPaidOnce() throws Exception {
        // Beto is registered and given a score of 100 for quiz 1 first, so the ranking has another
        // player in it.
        registerAtBackend("beto@example.com", "Beto", "secreto1");
        post("services/quiz_game_results.php", "user_id=" + user("beto@example.com").id
                + "&quiz_id=1&action=1&coins=100&points=100&score=100");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        QuizEntryFragment list = openFromStrip(more, term("ent_quiz"), QuizEntryFragment.class);
        AppHost.tap(row(GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames, QUIZ).findViewById(R.id.llItem));
        // Only the second of three answers is right, as the next line checks.
        DialogFragmentGamesFinishBinding result = play(dialogs, false, true, false);
        assertEquals("1", result.tvAnswersCorrect.getText().toString());
        int score = ana.quizScores.get("1");

        // Coins are read after the quiz's own reward, so the share bonus can be checked on its
        // own.
        int coins = ana.coins;
        AppHost.tap(result.rlShareLayout);
        // The share goes out as a chooser that wraps an ACTION_SEND intent with a stream attached.
        Intent chooser = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        // The bonus is 5 coins, and the test waits for it because it is paid after the share
        // starts.
        assertTrue(AppHost.runUntil(() -> ana.coins == coins + 5, 5000));
        // the header shows the bonus
        assertTrue(AppHost.runUntil(() -> AppHost.text(main.getWindow().getDecorView(), R.id.tvCoins).equals(String.valueOf(coins + 5)), 5000));
        assertEquals(String.valueOf(ana.points), AppHost.text(main.getWindow().getDecorView(), R.id.tvPoints));
        // a second share of the same result pays nothing
        List<String> messages = messages(main.getRlNotification());
        AppHost.tap(result.rlShareLayout);
        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 5000));
        // The refusal arrives as err_game_shared.
        assertEquals(term("err_game_shared"), messages.get(0));
        assertEquals(coins + 5, ana.coins);

        AppHost.tap(result.rlRankingLayout);
        QuizRankingFragment ranking = shown(dialogs, QuizRankingFragment.class);
        FragmentQuizRankingBinding table = binding(ranking);
        row(table.rvUserRanking, "Ana");
        // Each row reads as position, name and points; Beto's 100 ranks first and Ana's own score
        // second.
        assertEquals("1. Beto 100 | 2. Ana " + score,
                cells(table.rvUserRanking, R.id.tvPosition, R.id.tvUsername, R.id.tvPoints));
        // The separate own-position row stays hidden here.
        assertEquals(View.GONE, table.llMyPosition.getVisibility());
        AppHost.tap(table.llBack);
        // Lets the ranking close before the quiz row is tapped again.
        AppHost.runUntil(() -> false, 500);

        // the solved quiz's row opens its ranking
        AppHost.tap(row(GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames, QUIZ).findViewById(R.id.llItem));
        table = binding(shown(dialogs, QuizRankingFragment.class));
        // The ranking opened from the list also shows Beto.
        row(table.rvUserRanking, "Beto");
    }

    @Test
    public void leavingBeforeTheFirstAnswerGivesTheQuizBackAndLeavingLaterCountsItPlayed() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        QuizEntryFragment list = openFromStrip(more, term("ent_quiz"), QuizEntryFragment.class);
        RecyclerView quizzes = GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames;

        AppHost.tap(row(quizzes, QUIZ).findViewById(R.id.llItem));
        QuizGameDialogFragment quiz = shown(dialogs, QuizGameDialogFragment.class);
        // Closing before any answer asks games_close_desc and gives the quiz back: nothing is
        // recorded and the list is unchanged.
        leave(quiz, term("games_close_desc"));
        assertFalse(ana.quizIds.contains("1"));
        assertEquals(term("game_active") + " | " + QUIZ + " | La Bella Airosa", titles(quizzes));

        int coins = ana.coins;
        AppHost.tap(row(quizzes, QUIZ).findViewById(R.id.llItem));
        quiz = shown(dialogs, QuizGameDialogFragment.class);
        answer(quiz, 0, true);
        // After one answer, leaving asks games_close_warning. The quiz is then recorded with a
        // score above 0, but no coins are paid.
        leave(quiz, term("games_close_warning"));
        assertTrue(AppHost.runUntil(() -> ana.quizIds.contains("1"), 5000));
        assertTrue(ana.quizScores.get("1") > 0);
        assertEquals(coins, ana.coins);
        assertEquals(term("game_active") + " | La Bella Airosa | " + term("game_completed") + " | " + QUIZ, titles(quizzes));
    }

    @Test
    public void aQuizPlayedOnAnotherDeviceIsNotPaidTwice() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // Posts a score of 20 for quiz 1 first, as if the quiz had been played on another device.
        post("services/quiz_game_results.php", "user_id=" + ana.id + "&quiz_id=1&action=1&coins=20&points=20&score=20");
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        QuizEntryFragment list = openFromStrip(more, term("ent_quiz"), QuizEntryFragment.class);
        AppHost.tap(row(GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames, QUIZ).findViewById(R.id.llItem));
        List<String> messages = messages(main.getRlNotification());
        // Uses playing rather than play, because the coins field stays empty here and play would
        // wait on it in vain.
        DialogFragmentGamesFinishBinding result = playing(more.getParentFragmentManager(), true, true, true);

        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 5000));
        assertEquals(term("err_quiz_played"), messages.get(0));
        assertEquals("", result.tvCoins.getText().toString());
        assertEquals(coins, ana.coins);
        // The earlier score of 20 is kept; the new play does not replace it.
        assertEquals(Integer.valueOf(20), ana.quizScores.get("1"));
    }

    @Test
    public void aQuizEndedWhileTheAppIsAwayShowsItsResultOnReturn() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        QuizEntryFragment list = openFromStrip(more, term("ent_quiz"), QuizEntryFragment.class);
        AppHost.tap(row(GameScreens.<FragmentQuizEntryBinding>binding(list).rvGames, QUIZ).findViewById(R.id.llItem));
        QuizGameDialogFragment quiz = shown(dialogs, QuizGameDialogFragment.class);
        answer(quiz, 0, true);
        answer(quiz, 1, true);
        // The third answer is picked without the 1600 ms wait, so the step to the result screen
        // falls due while the app is away.
        pick(quiz, 2, true);

        // the app goes to the background before the result screen opens, and comes back
        AppHost.awayFor(main, 1600);

        // On return, the result shows all three answers right, and its score matches the one the
        // backend stored.
        DialogFragmentGamesFinishBinding result = binding(shown(dialogs, GamesFinishDialogFragment.class));
        assertEquals("3", result.tvAnswersCorrect.getText().toString());
        assertTrue(AppHost.runUntil(() -> ana.quizScores.containsKey("1"), 5000));
        assertEquals(String.valueOf(ana.quizScores.get("1")), result.tvScore.getText().toString());
    }

    /** Plays the open quiz, right or wrong answer by answer; the result screen with its rewards. */
    private DialogFragmentGamesFinishBinding play(FragmentManager dialogs, boolean... right) {
        // Waits up to 5000 ms for the coins to show, so callers see the rewards already filled in.
        DialogFragmentGamesFinishBinding result = playing(dialogs, right);
        assertTrue(AppHost.runUntil(() -> result.tvCoins.length() > 0, 5000));
        return result;
    }

    /** Plays the open quiz; the result screen as it opens. */
    private DialogFragmentGamesFinishBinding playing(FragmentManager dialogs, boolean... right) {
        QuizGameDialogFragment quiz = shown(dialogs, QuizGameDialogFragment.class);
        // Gives one answer for each flag, in question order, so the number of flags decides how
        // many questions are answered.
        for (int i = 0; i < right.length; i++) {
            answer(quiz, i, right[i]);
        }
        return binding(shown(dialogs, GamesFinishDialogFragment.class));
    }

    /** Answers the question right (or wrong) and lets the next question, or the result screen, come. */
    private static void answer(QuizGameDialogFragment quiz, int question, boolean right) {
        pick(quiz, question, right);
        // the next question, or the result screen, follows 1.5 s later
        pass(1600);
    }

    /** Taps the right (or a wrong) answer of the question, once it has faded in. */
    private static void pick(QuizGameDialogFragment quiz, int question, boolean right) {
        // The question is read by index from the quiz details that MyApplication holds under
        // quizDetails.
        QuizQuestion shown = ((QuizDetails) MyApplication.getInstance().get("quizDetails")).getQuestions().get(question);
        String text = null;
        // Keeps the last answer whose correct flag ("1" for right) matches the wanted one. If none
        // matches, text stays null and the row lookup below gets null.
        for (QuizAnswer answer : shown.getAnswers()) {
            if (answer.getCorrect().equals("1") == right) {
                text = answer.getAnswer();
            }
        }
        FragmentQuizGameDialogBinding game = binding(quiz);
        // Checks that the question on screen is the one whose answers were read, so a late switch
        // of question shows up here.
        assertEquals(shown.getQuestion(), game.tvQuestion.getText().toString());
        // Waits 600 ms so the answers can fade in before the tap.
        pass(600);
        AppHost.tap(row(game.rvAnswersRecycler, text).findViewById(R.id.llAnswer));
    }

    /** Closes the game with its close button and confirms the question asked. */
    private static void leave(QuizGameDialogFragment quiz, String question) {
        AppHost.tap(GameScreens.<FragmentQuizGameDialogBinding>binding(quiz).imgClose);
        // The confirmation is the latest dialog shown, so it is read right after the close tap.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        AppHost.tap(confirm.findViewById(R.id.btn_yes));
        pass(600);
        // Lets the confirmation and the game close, and the list redraw, before the caller reads
        // them.
        AppHost.runUntil(() -> false, 500);
    }

    /** The list's headers and quiz names. */
    private static String titles(RecyclerView quizzes) {
        // Headers and names, read from the term and name cells of each row in order.
        return cells(quizzes, R.id.tvTerm, R.id.tvQuestionGameItems);
    }

    private static String badge(MoreFragment more, String tile) {
        TextView badge = tile(more, tile).findViewById(R.id.badge);
        // A hidden badge reads as an empty string rather than its last text.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }
}
