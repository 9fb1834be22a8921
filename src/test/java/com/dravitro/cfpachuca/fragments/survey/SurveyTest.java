/*
 * Tests surveys opened from the More tab's strip: answering page by page, the reward screen, a
 * survey already answered on the backend, and recreating the activity just after the last answer.
 * Screens are reached through `GameScreens` helpers, and time moves with `AppHost.pass` and
 * `runUntil`. Each test checks the result on the backend's store user as well as on screen,
 * comparing coins before and after and checking the survey ids recorded.
 */
package com.dravitro.cfpachuca.fragments.survey;

import static com.dravitro.cfpachuca.fragments.GameScreens.badge;
import static com.dravitro.cfpachuca.fragments.GameScreens.binding;
import static com.dravitro.cfpachuca.fragments.GameScreens.cells;
import static com.dravitro.cfpachuca.fragments.GameScreens.moreTab;
import static com.dravitro.cfpachuca.fragments.GameScreens.openFromStrip;
import static com.dravitro.cfpachuca.AppTest.post;
import static com.dravitro.cfpachuca.fragments.GameScreens.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentSurveyBinding;
import com.dravitro.cfpachuca.databinding.DialogFragmentSurveyFinishBinding;
import com.dravitro.cfpachuca.databinding.FragmentSurveyEntryBinding;
import com.dravitro.cfpachuca.fragments.GameScreens;
import com.dravitro.cfpachuca.fragments.MoreFragment;
import com.dravitro.cfpachuca.settings.MyApplication;

import org.junit.Test;

import java.util.List;

import stubs.backend.Store;

/** A survey: its pages one by one, the answers sent together, the reward screen. */
public class SurveyTest extends AppTest {

    /**
     * The title of the survey row that every test opens.
     */
    private static final String SURVEY = "Encuesta de aficionados";

    @Test
    public void surveyIsAnsweredPageByPageAndRewarded() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // the app-open reward's toast, which sets the balances it shows, comes first
        pass(1000);
        Store.User ana = user("ana@example.com");
        // The balance is read after the app-open reward, so only the survey's reward can change
        // it.
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        FragmentManager dialogs = more.getParentFragmentManager();
        // The strip's badge counts one open survey.
        assertEquals("1", badge(more, term("ent_survey")));
        SurveyEntryFragment list = openFromStrip(more, term("ent_survey"), SurveyEntryFragment.class);
        RecyclerView surveys = GameScreens.<FragmentSurveyEntryBinding>binding(list).rvPolls;
        AppHost.tap(row(surveys, SURVEY).findViewById(R.id.llItem));
        DialogFragmentSurveyBinding page = binding(shown(dialogs, SurveyDialogFragment.class));

        assertEquals("¿Cuántos partidos ves en el estadio por torneo?", page.tvSurveyQuestion.getText().toString());
        // no answer picked: the page stays
        AppHost.tap(page.btnNextPage);
        // Tapping Next without an answer keeps the page number at 1.
        assertEquals("1", page.tvPageNumber.getText().toString());
        AppHost.tap(row(page.rvSurveyAnswers, "De 1 a 3").findViewById(R.id.rlSurveyAnswer));
        // the chosen answer reads white on its navy
        assertEquals(Color.WHITE, ((TextView) row(page.rvSurveyAnswers, "De 1 a 3").findViewById(R.id.tvSurveyAnswers)).getCurrentTextColor());
        AppHost.tap(page.btnNextPage);
        assertEquals("2", page.tvPageNumber.getText().toString());
        assertEquals("¿Cómo sigues los partidos fuera de casa?", page.tvSurveyQuestion.getText().toString());
        AppHost.tap(row(page.rvSurveyAnswers, "En la app").findViewById(R.id.rlSurveyAnswer));
        AppHost.tap(page.btnNextPage);

        DialogFragmentSurveyFinishBinding finish = binding(shown(dialogs, SurveyFinishDialogFragment.class));
        // The finish screen shows a reward of 10 coins and 20 points.
        assertEquals("10", finish.tvCoinsValue.getText().toString());
        assertEquals("20", finish.tvPointsReward.getText().toString());
        assertEquals(term("survey_completed"), finish.tvSurveyCompleted.getText().toString());
        // The backend credited exactly the 10 coins shown.
        assertEquals(coins + 10, ana.coins);
        // The app's stored wallet value matches the store's new balance.
        assertEquals(String.valueOf(ana.coins), MyApplication.getInstance().get("walletCoins"));
        // Survey "2" is recorded as answered for Ana.
        assertTrue(ana.surveyIds.contains("2"));
        AppHost.tap(finish.btnDone);
        // Leaves time for the finish dialog to close and the survey list to refresh.
        AppHost.runUntil(() -> false, 1500);
        // The row now reads the completed term joined to the title.
        assertEquals(term("game_completed") + " | " + SURVEY, cells(surveys, R.id.tvTerm, R.id.tvQuestionGameItems));
        // With no open survey left, the badge is empty.
        assertEquals("", badge(more, term("ent_survey")));
    }

    @Test
    public void aSurveyAnsweredOnAnotherDeviceIsNotPaidTwice() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // Answering survey "2" straight through the polls service, before the app does, stands for
        // an answer sent from another device.
        post("services/polls.php", "user_id=" + ana.id + "&polls_id=2&type=2&action=1&answers=4|7");
        // Coins are read after that answer, so any later payment would show up.
        int coins = ana.coins;
        MoreFragment more = moreTab(main);
        SurveyEntryFragment list = openFromStrip(more, term("ent_survey"), SurveyEntryFragment.class);
        AppHost.tap(row(GameScreens.<FragmentSurveyEntryBinding>binding(list).rvPolls, SURVEY).findViewById(R.id.llItem));
        DialogFragmentSurveyBinding page = binding(shown(more.getParentFragmentManager(), SurveyDialogFragment.class));
        // Collects the notices shown on the activity's notification layout.
        List<String> messages = messages(main.getRlNotification());

        AppHost.tap(row(page.rvSurveyAnswers, "Ninguno").findViewById(R.id.rlSurveyAnswer));
        AppHost.tap(page.btnNextPage);
        AppHost.tap(row(page.rvSurveyAnswers, "En la radio").findViewById(R.id.rlSurveyAnswer));
        AppHost.tap(page.btnNextPage);
        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 5000));
        // The backend refuses the answers with the already-answered notice, and no coins move.
        assertEquals(term("err_answered_survey"), messages.get(0));
        assertEquals(coins, ana.coins);

        // the last answer again: the answers go once more
        AppHost.tap(row(page.rvSurveyAnswers, "En la app").findViewById(R.id.rlSurveyAnswer));
        AppHost.tap(page.btnNextPage);
        // The repeated submission brings a second notice and still no payment.
        assertTrue(AppHost.runUntil(() -> messages.size() == 2, 5000));
        assertEquals(coins, ana.coins);
    }

    @Test
    public void thePhoneTurnedRightAfterTheLastAnswerKeepsTheResult() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        MoreFragment more = moreTab(main);
        SurveyEntryFragment list = openFromStrip(more, term("ent_survey"), SurveyEntryFragment.class);
        AppHost.tap(row(GameScreens.<FragmentSurveyEntryBinding>binding(list).rvPolls, SURVEY).findViewById(R.id.llItem));
        DialogFragmentSurveyBinding page = binding(shown(more.getParentFragmentManager(), SurveyDialogFragment.class));
        AppHost.tap(row(page.rvSurveyAnswers, "De 1 a 3").findViewById(R.id.rlSurveyAnswer));
        AppHost.tap(page.btnNextPage);
        AppHost.tap(row(page.rvSurveyAnswers, "En la app").findViewById(R.id.rlSurveyAnswer));
        AppHost.tap(page.btnNextPage);
        // The finish dialog shows before the activity is recreated.
        shown(more.getParentFragmentManager(), SurveyFinishDialogFragment.class);

        // turned within the second that the survey stays under its result
        FragmentManager dialogs = AppHost.recreate(main).getSupportFragmentManager();
        // Lets time pass in the recreated activity after the turn.
        pass(1500);
        // The finish dialog is found again in the new activity's fragment manager.
        shown(dialogs, SurveyFinishDialogFragment.class);
        // The answers still reached the backend across the recreation.
        assertTrue(user("ana@example.com").surveyIds.contains("2"));
    }
}
