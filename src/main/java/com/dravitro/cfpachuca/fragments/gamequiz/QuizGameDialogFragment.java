/*
 * Runs a timed quiz inside a dialog. onCreateView reads the cached quiz and factors, then
 * showQuestion sets up each question and starts a CountDownTimer. Either an answer click or the
 * timer's onFinish marks the question answered and posts nextQuestion after a pause; nextQuestion
 * moves on until the last question, then finishQuiz hands the score and counts to the finish
 * dialog. onPause and onResume stop the clock and restart it from millisLeft. The flags answered,
 * finished, timerPaused and finishPending make sure each question is scored once and the finish
 * screen opens only when the fragment manager can take a transaction.
 */
package com.dravitro.cfpachuca.fragments.gamequiz;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.qualania.network.maindata.quiz.QuizQuestion;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.games.GameResultsInterface;
import com.qualania.network.onrequest.games.GamesResultsXml;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.gamequiz.AnswersAdapter;
import com.dravitro.cfpachuca.adapters.gamequiz.AnswersClickListener;
import com.dravitro.cfpachuca.databinding.FragmentQuizGameDialogBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.gamedirection.CloseDialogInterface;
import com.dravitro.cfpachuca.fragments.gamedirection.GamesCloseDialog;
import com.dravitro.cfpachuca.interfaces.QuizInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The quiz game: the questions of the quiz stored under "quizDetails" one after the other, each
 * against a countdown. A right answer scores the seconds left times the header's score factor,
 * plus a bonus for every right answer in a row after the first; the finish screen gets the score
 * and the points (score times the coin factor).
 */
public class QuizGameDialogFragment extends DialogFragment implements AnswersClickListener, CloseDialogInterface, GameResultsInterface {

    /**
     * Seconds given for each question.
     */
    private static final int QUESTION_TIME = 15;
    /**
     * Pause after an answer, so the right and the chosen answer can be seen.
     */
    private static final int NEXT_QUESTION_DELAY = 1500;

    /**
     * Taken from getContext in onCreateView, and used for the adapters, the bars, the stats call
     * and the result request.
     */
    private Context context;
    private FragmentQuizGameDialogBinding binding;
    /**
     * Stays true for an instance built by the system through the empty constructor; it has no
     * callbacks, so it closes on attach.
     */
    private boolean close = true;
    /**
     * The caller's position for this game, passed back unchanged to the finish dialog and to
     * onGameSolved.
     */
    private int position;
    private GameRefreshInterface gameRefreshInterface;
    private QuizInterface quizInterface;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Null until openCloseDialog runs. It is kept so finishQuiz can dismiss a confirmation that is
     * still open when the last question ends.
     */
    private GamesCloseDialog gamesCloseDialog;

    private QuizDetails quizDetails;
    private ArrayList<QuizQuestion> questions;
    private AnswersAdapter answersAdapter;
    private CountDownTimer countDownTimer;
    /**
     * Posts the delayed nextQuestion and dismiss calls. onDestroyView and onCloseButtonClicked
     * clear all of its callbacks, so none of them runs against a view that is gone.
     */
    private final Handler handler = new Handler();

    /**
     * Parsed from strings in onCreateView. A value that is not a number makes Float.parseFloat
     * throw there, before the game starts.
     */
    private float scoreFactor;
    private float streakFactor;
    private float coinsFactor;

    /**
     * Index into questions. It equals questions.size() only for the moment after the last
     * nextQuestion, on the way to finishQuiz.
     */
    private int currentQuestion = 0;
    private int correctAnswers = 0;
    private int streak = 0;
    private int score = 0;
    /**
     * Updated on every tick. It serves both to restart the clock where it stopped and to work out
     * the seconds that count toward the score.
     */
    private long millisLeft = QUESTION_TIME * 1000L;
    /**
     * True from the answer (or the end of the time) until the next question is shown.
     */
    private boolean answered = false;
    /**
     * Set by finishQuiz and onCloseButtonClicked. It keeps onResume from restarting the clock of a
     * game that is over.
     */
    private boolean finished = false;
    /**
     * Set when the clock was stopped by onPause, so onResume starts it again.
     */
    private boolean timerPaused = false;
    /**
     * Set when the quiz ended while the state was saved, so onResume opens the finish screen.
     */
    private boolean finishPending = false;

    /**
     * Leaves close true, so an instance made this way dismisses itself in onAttach.
     */
    public QuizGameDialogFragment() {
    }

    /**
     * Only this constructor clears close, because only it receives the callbacks the game needs.
     */
    public QuizGameDialogFragment(int position, GameRefreshInterface gameRefreshInterface, QuizInterface quizInterface) {
        close = false;
        this.position = position;
        this.gameRefreshInterface = gameRefreshInterface;
        this.quizInterface = quizInterface;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An instance without callbacks would fail at the first call to quizInterface or
        // gameRefreshInterface, so it goes at once.
        if (close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back reaches this override because the dialog is not cancelable. It opens the same
        // confirmation as imgClose instead of closing.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back asks first, as the close button does.
                openCloseDialog();
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuizGameDialogBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = getContext();
        // Neither Back nor a touch outside may drop the game without the confirmation.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Scoped to this fragment, not to the activity, so the result request lives and dies with
        // the dialog.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // The quiz and the factors must be cached before the game opens.
        quizDetails = (QuizDetails) MyApplication.getInstance().get("quizDetails");
        questions = quizDetails.getQuestions();
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        scoreFactor = Float.parseFloat(header.getGlobalFactorScore());
        streakFactor = Float.parseFloat(header.getStreakCountFactor());
        coinsFactor = Float.parseFloat((String) MyApplication.getInstance().get("globalFactorCoins"));

        binding.tvStreakStatic.setText(AppUtil.getTerm(AppConstants.quiz_streak));
        binding.tvCorrectAnswersStatic.setText(AppUtil.getTerm(AppConstants.quiz_correct_answers));
        binding.tvCorrectAnswersNumber.setText("0");
        binding.tvStreak.setText("0");
        binding.tvTotalPagesNumber.setText("/" + questions.size());
        // Both rings count in milliseconds, so onTick can pass millisUntilFinished as the progress
        // without scaling. The fixed ring stays full as the background.
        binding.progressBarCircularFixed.setMax(QUESTION_TIME * 1000);
        binding.progressBarCircularFixed.setProgress(QUESTION_TIME * 1000);
        binding.progressBarCircular.setMax(QUESTION_TIME * 1000);
        binding.rvAnswersRecycler.setLayoutManager(new LinearLayoutManager(context));

        binding.imgClose.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            openCloseDialog();
        });

        // showQuestion reads questions.get(0), which would throw on an empty list, so an empty
        // quiz is handed back before that.
        if (questions.size() > 0) {
            showQuestion();
        } else {
            // Nothing to play: the quiz goes back to the list.
            quizInterface.dismissQuizWithoutResults(quizDetails.getQuizId());
            dismiss();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The clock stops while the game is hidden and goes on from where it was.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            timerPaused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, AppConstants.quizGameScreen);
        }
        // startTimer uses millisLeft, so the remaining time carries over. For example, a pause
        // with 6200 ms left resumes with a 6200 ms timer, not a fresh 15 s one.
        if (timerPaused && !answered && !finished) {
            startTimer();
        }
        // Cleared in every case, so a later showQuestion starts its own clock again.
        timerPaused = false;
        // Opens the finish screen that finishQuiz deferred because the state was saved.
        if (finishPending) {
            finishPending = false;
            finishQuiz();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending nextQuestion or dismiss, and stops the timer so onTick cannot touch the
        // views after they are gone.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void showQuestion() {
        QuizQuestion quizQuestion = questions.get(currentQuestion);
        // Reopens the answer guard in onAnswerClick for the new question.
        answered = false;
        binding.tvQuestion.setText(quizQuestion.getQuestion());
        binding.tvPageNumber.setText(String.valueOf(currentQuestion + 1));
        prepareProgressHolder();

        // A fresh adapter is made for each question, so the green and red marks of the previous
        // one disappear.
        answersAdapter = new AnswersAdapter(context, quizQuestion.getAnswers(), this, quizQuestion);
        answersAdapter.enableViewsClick();
        binding.rvAnswersRecycler.setAdapter(answersAdapter);

        // Each question starts from the full 15 s before the clock runs.
        millisLeft = QUESTION_TIME * 1000L;
        // A question reached while the game is hidden gets its clock from onResume.
        if (!timerPaused) {
            startTimer();
        }
    }

    private void startTimer() {
        // Cancels any earlier timer, so only one ever ticks and calls onTimeUp.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every 100 ms, which sets how stale millisLeft can be when an answer arrives.
        countDownTimer = new CountDownTimer(millisLeft, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                binding.progressBarCircular.setProgress((int) millisUntilFinished);
                // Rounds up to whole seconds: 14001 ms shows 15, 14000 shows 14, and 1 ms still
                // shows 1.
                binding.tvProgress.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                millisLeft = 0;
                binding.progressBarCircular.setProgress(0);
                binding.tvProgress.setText("0");
                // Runs only if no answer cancelled the timer first.
                onTimeUp();
            }
        }.start();
    }

    /**
     * Time ran out: the question counts as wrong and the streak is lost.
     */
    private void onTimeUp() {
        // correctAnswers is left as it is: a timed-out question only resets the streak.
        answered = true;
        // Stops taps during the pause before the next question.
        answersAdapter.disableViewsClick();
        streak = 0;
        binding.tvStreak.setText("0");
        showRightAnswer();
        // Moves on after the same pause as an answer.
        handler.postDelayed(this::nextQuestion, NEXT_QUESTION_DELAY);
    }

    @Override
    public void onAnswerClick(LinearLayout linearLayout, int position, QuizQuestion quizQuestion,
                              LinearLayout llNumberIndicator, TextView textView) {
        // Drops extra taps made after the answer and before the next question appears.
        if (answered) {
            return;
        }
        answered = true;
        // Stops the clock first, so millisLeft stays at the last tick's value while the score is
        // worked out.
        countDownTimer.cancel();
        answersAdapter.disableViewsClick();

        // An answer is right only when its correct attribute is the string "1".
        if (quizQuestion.getAnswers().get(position).getCorrect().equals("1")) {
            correctAnswers++;
            streak++;
            // Rounded up the same way as the on-screen seconds, so a right answer is never scored
            // with fewer seconds than the screen showed.
            int secondsLeft = (int) ((millisLeft + 999) / 1000);
            // Worked example: 9400 ms left gives 10 s. With scoreFactor 10, streakFactor 5 and a
            // third right answer in a row (streak 3), this adds 10*10 + 2*5 = 110. The first right
            // answer in a row adds no bonus, since streak - 1 is 0.
            score += Math.round(secondsLeft * scoreFactor + (streak - 1) * streakFactor);
            llNumberIndicator.setBackgroundResource(R.drawable.rounded_left_corners_green);
        } else {
            streak = 0;
            // The chosen row turns red and showRightAnswer turns the right row green, so both can
            // be seen during the pause.
            llNumberIndicator.setBackgroundResource(R.drawable.rounded_left_corners_red);
            showRightAnswer();
        }
        binding.tvCorrectAnswersNumber.setText(String.valueOf(correctAnswers));
        binding.tvStreak.setText(String.valueOf(streak));
        handler.postDelayed(this::nextQuestion, NEXT_QUESTION_DELAY);
    }

    /**
     * Marks the right answer's row of the question on screen.
     */
    private void showRightAnswer() {
        QuizQuestion quizQuestion = questions.get(currentQuestion);
        for (int i = 0; i < quizQuestion.getAnswers().size(); i++) {
            if (quizQuestion.getAnswers().get(i).getCorrect().equals("1")) {
                // Returns null for rows that are not laid out, such as rows scrolled off screen.
                // Those rows stay unmarked.
                RecyclerView.ViewHolder holder = binding.rvAnswersRecycler.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.itemView.findViewById(R.id.llNumberIndicator).setBackgroundResource(R.drawable.rounded_left_corners_green);
                }
            }
        }
    }

    private void nextQuestion() {
        // The index reaches questions.size() only after the last question, which leads to
        // finishQuiz instead of a get out of range.
        currentQuestion++;
        if (currentQuestion < questions.size()) {
            showQuestion();
        } else {
            finishQuiz();
        }
    }

    /**
     * Opens the finish screen, which sends the result: the score goes as "timePlayed" (the quiz
     * score) and the points are the score times the coin factor, -1 when no answer was right.
     */
    private void finishQuiz() {
        // Showing a dialog after the state is saved would throw from the transaction commit. The
        // call is deferred, and onResume repeats it.
        if (getParentFragmentManager().isStateSaved()) {
            finishPending = true;
            return;
        }
        // Marks the game over before anything else, so onResume will not restart the clock.
        finished = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (gamesCloseDialog != null) {
            gamesCloseDialog.dismiss();
        }
        // Worked example: a score of 110 with coinsFactor 0.5 gives 55 points.
        int points = correctAnswers == 0 ? -1 : Math.round(score * coinsFactor);

        GamesFinishDialogFragment finishDialogFragment = GamesFinishDialogFragment.newInstance(gameRefreshInterface, position);
        finishDialogFragment.setEnterTransition(new Fade());
        // The game data is added to the finish fragment's own arguments, next to what newInstance
        // put there.
        Bundle args = finishDialogFragment.getArguments();
        args.putString("gameTypeName", "quizGame");
        args.putString("game_id", quizDetails.getQuizId());
        args.putString("points", String.valueOf(points));
        args.putString("timePlayed", String.valueOf(score));
        args.putString("correctAnswers", String.valueOf(correctAnswers));
        args.putString("totalAnswers", String.valueOf(questions.size()));
        finishDialogFragment.show(getParentFragmentManager(), null);

        // The finish screen is shown first, then this dialog goes.
        handler.postDelayed(this::dismissAllowingStateLoss, 500);
    }

    private void openCloseDialog() {
        // Passes the 1-based number of the question on screen.
        gamesCloseDialog = new GamesCloseDialog(getActivity(), this, currentQuestion + 1);
        gamesCloseDialog.createDialog();
    }

    /**
     * Leaving before any answer gives the quiz back to the list; leaving later counts it as played
     * with -1 points.
     */
    @Override
    public void onCloseButtonClicked() {
        // Marks the game over, then removes any pending nextQuestion, so the quiz cannot move on
        // or open the finish screen after it was left.
        finished = true;
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (currentQuestion == 0 && !answered) {
            quizInterface.dismissQuizWithoutResults(quizDetails.getQuizId());
        } else {
            sendResults();
        }
        // The same short delay as in finishQuiz before this dialog goes.
        handler.postDelayed(this::dismissAllowingStateLoss, 500);
    }

    /**
     * Sends the score with coins and points both at -1. The reply comes back to onResultsSent,
     * because this fragment is passed as the GameResultsInterface.
     */
    private void sendResults() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("key", "YOUR_QUIZ_API_KEY");
        parameters.put("app_id", "5");
        parameters.put("user_id", Settings.getUserR(context));
        parameters.put("action", "1");
        parameters.put("quiz_id", quizDetails.getQuizId());
        parameters.put("coins", "-1");
        parameters.put("points", "-1");
        parameters.put("score", String.valueOf(score));
        mainActivityViewModel.sendGamesResults(parameters, this, context, "send");
    }

    @Override
    public void onResultsSent(GamesResultsXml results, String callFrom) {
        // Tells the list that the quiz at position was played. This can run after the dialog has
        // already been dismissed.
        gameRefreshInterface.onGameSolved(quizDetails.getQuizId(), position);
    }

    /**
     * Nothing to do here: this fragment never shares a result.
     */
    @Override
    public void onResultShared(GamesResultsXml results) {

    }

    /**
     * Assumes the host activity is MainActivity.
     */
    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null && getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }

    /**
     * One bar per question, 2 dp apart; the bars of the questions reached so far are orange.
     */
    private void prepareProgressHolder() {
        // Rebuilt from scratch for each question, so there is no need to recolour old bars.
        binding.progressHolder.removeAllViews();
        int total = questions.size();
        int barWidth;
        // Worked example: 25 questions get _10dp bars, 12 questions get _20dp bars, and 8
        // questions get _30dp bars.
        if (total > 20) {
            barWidth = (int) getResources().getDimension(R.dimen._10dp);
        } else if (total > 15) {
            barWidth = (int) getResources().getDimension(R.dimen._15dp);
        } else if (total > 10) {
            barWidth = (int) getResources().getDimension(R.dimen._20dp);
        } else {
            barWidth = (int) getResources().getDimension(R.dimen._30dp);
        }
        int barHeight = (int) getResources().getDimension(R.dimen._4dp);
        int gapWidth = (int) getResources().getDimension(R.dimen._2dp);

        for (int j = 0; j < total; j++) {
            View bar = new View(context);
            bar.setLayoutParams(new ViewGroup.LayoutParams(barWidth, barHeight));
            // On the third question (currentQuestion 2), bars 0 to 2 are orange and the rest grey.
            bar.setBackgroundColor(getResources().getColor(j <= currentQuestion ? R.color.orange : R.color.dark_grey));
            binding.progressHolder.addView(bar);
            // There are total - 1 gaps, placed only between bars.
            if (j < total - 1) {
                View gap = new View(context);
                gap.setLayoutParams(new ViewGroup.LayoutParams(gapWidth, barHeight));
                binding.progressHolder.addView(gap);
            }
        }
    }

    /**
     * The arguments bundle stays empty; all game state lives in fields. An instance the system
     * recreates uses the empty constructor and dismisses itself.
     */
    public static QuizGameDialogFragment newInstance(int position, GameRefreshInterface gameRefreshInterface, QuizInterface quizInterface) {
        Bundle args = new Bundle();
        QuizGameDialogFragment fragment = new QuizGameDialogFragment(position, gameRefreshInterface, quizInterface);
        fragment.setArguments(args);
        return fragment;
    }
}
