/*
 * Shows the end-of-game result dialog for three game kinds and reports the result to the server.
 * When the view is created, setData copies the result values from the fragment arguments into
 * fields, fills the labels for the kind named in gameTypeName, and then calls sendResults.
 * sendResults posts a parameter map through MainActivityViewModel with this fragment as the
 * callback. The reply reaches onResultsSent, which stores the new totals in MyApplication,
 * refreshes the activity header, reveals the reward rows and tells the caller's
 * GameRefreshInterface that the game is solved. Sharing a screenshot leads to shareResults, which
 * posts a second request tagged "share" whose reply is handled in onResultShared.
 */
package com.dravitro.cfpachuca.fragments.gamequiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Fade;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.games.GameResultsInterface;
import com.qualania.network.onrequest.games.GamesResultsXml;
import com.qualania.util.ImageDataUtil;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentGamesFinishBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.ranking.QuizRankingFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.HashMap;

/**
 * Implements GameResultsInterface itself, so both network requests it starts report back to this
 * same instance.
 */
public class GamesFinishDialogFragment extends DialogFragment implements GameResultsInterface {

    /**
     * These fields start empty, but setData overwrites them with Bundle.getString values, which
     * are null for any key the caller did not put.
     */
    private String time = "";
    /**
     * For directionGame this is shown as the player's time; for quizGame it is shown as the score
     * and sent as "score".
     */
    private String timePlayed = "";
    private String imagePath = "";
    private String gameId;
    /**
     * Selects a branch throughout the class: "directionGame", "quizGame", "linkingGame"; any other
     * value takes the generic branches.
     */
    private String gameTypeName = "";
    /**
     * Sent as "points", and also as "coins" for quizzes.
     */
    private String points = "";

    private String correctAnswers = "";
    private String totalAnswers = "";

    private GameResultsInterface gameResultsInterface;
    private MainActivityViewModel mainActivityViewModel;

    private DialogFragmentGamesFinishBinding binding;
    private Context context;

    private HashMap<String, String> data;
    /**
     * Handed back unchanged in onGameSolved, so the caller can tell which of its rows was solved.
     */
    private int position;
    private GameRefreshInterface gameRefreshInterface;
    /**
     * Stays true only for the no-argument constructor; onAttach uses it to close such an instance
     * at once.
     */
    private boolean close = true;

    public GamesFinishDialogFragment() {}

    /**
     * Only this constructor clears close, so only dialogs built through it or newInstance stay
     * open after attaching.
     */
    public GamesFinishDialogFragment(GameRefreshInterface gameRefreshInterface, int position) {
        close = false;
        this.gameRefreshInterface = gameRefreshInterface;
        this.position = position;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment framework rebuilds fragments through the no-argument constructor; such an
        // instance has no callback or position, and it closes itself here.
        if (close) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentGamesFinishBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Back and outside touches cannot close the dialog, so it closes only through the dismiss
        // calls in this class.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        context = getContext();

        gameResultsInterface = this;

        // ViewModelProvider(this) scopes the view model to this dialog rather than sharing the
        // activity's instance.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // DiskCacheStrategy.NONE keeps the avatar out of Glide's disk cache, so each time the
        // dialog opens the image is fetched again.
        Glide.with(context)
                .load(Settings.getUserAvatarImageUrl(context))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.imgAvatar);

        clickListeners();

        // setData ends by calling sendResults, so the result request is sent again every time this
        // view is created.
        setData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        int visibility = binding.llshareApp.getVisibility();
        if (context != null) {
            // A stats code is picked by game kind: one for direction games, one for quizzes, and a
            // third for linking games and any other kind.
            if (gameTypeName != null && gameTypeName.equals("directionGame")) {
                Util.collectUserStats(context, "242");
            }
            else if (gameTypeName.equals("quizGame")) {
                Util.collectUserStats(context, "222");
            }
            else {
                Util.collectUserStats(context, "232");
            }
        }
    }

    /**
     * Builds the request map for the finished game; the fields it reads must already be filled by
     * setData.
     */
    private void sendResults() {
        HashMap<String, String> games = new HashMap<>();
        games.put("app_id", "5");
        games.put("user_id", Settings.getUserR(context));

        // Direction games send action "2" with game_id; quizzes send action "1" with quiz_id,
        // coins and score; any other kind sends action "1" with game_id.
        if (gameTypeName.equals("directionGame")) {
            games.put("action", "2");
            games.put("game_id", gameId);
            games.put("key", "YOUR_GAMES_API_KEY");
            games.put("points", String.valueOf(points));
        }
        else if (gameTypeName.equals("quizGame")) {
            games.put("action", "1");
            games.put("quiz_id", gameId);
            games.put("key", "YOUR_QUIZ_API_KEY");
            games.put("coins", String.valueOf(points));
            games.put("score", timePlayed);
        }
        else {
            games.put("action", "1");
            games.put("game_id", gameId);
            games.put("key", "YOUR_GAMES_API_KEY");
            games.put("points", String.valueOf(points));
        }

        // Runs after every branch, so each request carries "points", quizzes included, next to
        // "coins".
        games.put("points", String.valueOf(points));
        // The last argument names the request kind: "send" here and "share" in shareResults.
        mainActivityViewModel.sendGamesResults(games, gameResultsInterface, context, "send");
    }

    private void setData() {
        // Without arguments the fields keep their empty strings, no branch below matches, and only
        // the shared labels are set.
        if (getArguments() != null) {
            points = getArguments().getString("points");
            time = getArguments().getString("time");
            timePlayed = getArguments().getString("timePlayed");
            gameId = getArguments().getString("game_id");
            gameTypeName = getArguments().getString("gameTypeName");
            correctAnswers = getArguments().getString("correctAnswers");
            totalAnswers = getArguments().getString("totalAnswers");
        }

        // Direction games show timePlayed with a double-quote suffix (45 shows as 45") and hide
        // the ranking row.
        if (gameTypeName.equals("directionGame")) {
            binding.tvGameCompleted.setText(AppUtil.getTerm(AppConstants.direction_completed));
            binding.tvCorrectStatic.setText(AppUtil.getTerm("games_correct_answers"));
            binding.tvScoreStatic.setText(AppUtil.getTerm("games_your_time"));
            binding.tvScore.setText(timePlayed + "\"");
            binding.tvAnswersCorrect.setText(correctAnswers);
            binding.tvNumberOfQuestions.setText("/" + totalAnswers);
            binding.rlCorrectQuestionsLayout.setVisibility(View.VISIBLE);
            binding.rlRankingLayout.setVisibility(View.GONE);
        }
        else if (gameTypeName.equals("quizGame")) {
            binding.tvGameCompleted.setText(AppUtil.getTerm(AppConstants.quiz_completed));
            binding.tvCorrectStatic.setText(AppUtil.getTerm(AppConstants.quiz_result_correct));
            binding.tvAnswersCorrect.setText(correctAnswers);
            binding.tvNumberOfQuestions.setText("/" + totalAnswers);
            binding.rlCorrectQuestionsLayout.setVisibility(View.VISIBLE);
            binding.tvScore.setText(String.valueOf(timePlayed));
            binding.tvScoreStatic.setText(AppUtil.getTerm("quiz_score"));
        }
        else if (gameTypeName.equals("linkingGame")) {
            binding.tvGameCompleted.setText(AppUtil.getTerm(AppConstants.link_completed));
            binding.tvTimeStatic.setText(AppUtil.getTerm("games_your_time"));
            binding.tvTime.setText(time + "\"");
            binding.rlRankingLayout.setVisibility(View.INVISIBLE);
        }

        binding.tvPointsStatic.setText(AppUtil.getTerm("games_win_points"));
        binding.tvShareStatic.setText(AppUtil.getTerm("games_share_txt"));
        binding.btnDone.setText(AppUtil.getTerm("done_btn"));
        binding.tvCoinsStatic.setText(AppUtil.getTerm("games_win_coins"));
        binding.tvPachucaOfficialApp.setText(AppUtil.getTerm(AppConstants.share_app));

        // Labels are set before the request, so the dialog already shows the result while the
        // reply is pending.
        sendResults();
    }

    /**
     * Colours only the correct count within "correct/total". With 7 and 10 the text is "7/10" and
     * the span covers index 0 to 1, the "7".
     */
    private void setSpannableString() {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.games_finish_orange));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(correctAnswers + "/" + totalAnswers);
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, correctAnswers.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvAnswersCorrect.setText(spannableStringBuilder);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applies the entry animation to the window on every start.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void clickListeners() {
        // The share UI is hidden and the app banner shown before the screenshot is taken, so the
        // image shows only the result and the banner. The controls are restored in shareResults,
        // or here when no URI was produced.
        binding.rlShareLayout.setOnClickListener(v -> {
            binding.rlShareLayout.setVisibility(View.GONE);
            binding.btnDone.setVisibility(View.GONE);
            binding.rlRankingLayout.setVisibility(View.GONE);
            binding.llshareApp.setVisibility(View.VISIBLE);
            // The root layout is drawn into ivScreenshot while the banner is visible, and the
            // banner is hidden again right after the capture.
            ImageDataUtil.createScreenshot(binding.rootLayout, binding.ivScreenshot, context);
            binding.llshareApp.setVisibility(View.INVISIBLE);
            // The user's nick is passed along with the captured image view when the share URI is
            // made.
            Uri uri = ImageDataUtil.getImageUri(binding.ivScreenshot, context, Settings.getUserNick(context));
            if (uri != null) {
                shareResults(uri);
            } else {
                binding.rlShareLayout.setVisibility(View.VISIBLE);
                binding.btnDone.setVisibility(View.VISIBLE);
                // The ranking row is restored only for quizzes, the same rule onResultsSent uses.
                if (gameTypeName.equals("quizGame")) {
                    binding.rlRankingLayout.setVisibility(View.VISIBLE);
                }
            }
            binding.llshareApp.setVisibility(View.INVISIBLE);
        });

        binding.btnDone.setOnClickListener(v -> {
            dismiss();
        });

        binding.rlRankingLayout.setOnClickListener(v -> {
            // The ranking dialog gets the quiz id and is shown on the parent manager, so it stays
            // up when this dialog is dismissed just after.
            QuizRankingFragment quizRankingFragment = QuizRankingFragment.newInstance(null);
            quizRankingFragment.setEnterTransition(new Fade());
            Bundle bundle = new Bundle();
            bundle.putString("quiz_id", gameId);
            quizRankingFragment.setArguments(bundle);
            quizRankingFragment.show(getParentFragmentManager(),"QuizRankingFragment");
            dismiss();
        });
    }

    private void shareResults(Uri uri) {
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the chosen app read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getActivity().getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Intent.setType clears the data set just above, so the image reaches the target only
            // through EXTRA_STREAM, as image/jpeg.
            shareIntent.setType("image/jpeg");
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));

            // The hidden controls come back as soon as the chooser is started.
            binding.rlShareLayout.setVisibility(View.VISIBLE);
            binding.btnDone.setVisibility(View.VISIBLE);

            if (gameTypeName.equals("quizGame")) {
                binding.rlRankingLayout.setVisibility(View.VISIBLE);
            }

            binding.llshareApp.setVisibility(View.INVISIBLE);
        }

        // The share report is sent right after the chooser starts; the code does not wait for a
        // target to be picked.
        data = new HashMap<>();
        data.put("app_id", "5");
        data.put("user_id", Settings.getUserR(context));

        // Direction games and quizzes send action "2" here, and other kinds send "1". Every share
        // request adds share "1".
        if (gameTypeName.equals("directionGame")) {
            data.put("action", "2");
            data.put("game_id", gameId);
            data.put("key", "YOUR_GAMES_API_KEY");
        }
        else if (gameTypeName.equals("quizGame")) {
            data.put("action", "2");
            data.put("quiz_id", gameId);
            data.put("key", "YOUR_QUIZ_API_KEY");
        }
        else {
            data.put("action", "1");
            data.put("game_id", gameId);
            data.put("key", "YOUR_GAMES_API_KEY");
        }
        data.put("share", "1");
        mainActivityViewModel.sendGamesResults(data, gameResultsInterface, context, "share");
    }

    /**
     * The Bundle starts empty; setData expects the caller to add the keys it reads before the
     * dialog is shown.
     */
    public static GamesFinishDialogFragment newInstance(GameRefreshInterface gameRefreshInterface, int position) {
        Bundle args = new Bundle();
        GamesFinishDialogFragment fragment = new GamesFinishDialogFragment(gameRefreshInterface, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResultsSent(GamesResultsXml report, String from) {
        // When the report is null nothing changes, and the progress bar and hidden rows stay as
        // they are.
        if (report != null) {
            // The caller is told about the solved game before any stored values or views change.
            if (gameRefreshInterface != null) {
                // add game id to arraylist and call getData method
                gameRefreshInterface.onGameSolved(gameId, position);
            }

            // The new totals go to the app-wide store under virtualPoints and walletCoins before
            // the activity header is asked to update.
            MyApplication.getInstance().set("virtualPoints", report.getUserInfo().getVirtualPoints().getVirtualPoints());
            MyApplication.getInstance().set("walletCoins", report.getUserInfo().getWalletCoins().getWalletCoins());

            if (getActivity() != null) {
                ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("survey_questions_answer_fragment");
            }

            // The spinner is swapped for the reward and share rows only after a successful reply.
            binding.progressBar.setVisibility(View.GONE);
            binding.rlPointsLayout.setVisibility(View.VISIBLE);
            binding.rlCoinsLayout.setVisibility(View.VISIBLE);
            binding.rlShareLayout.setVisibility(View.VISIBLE);

            if (gameTypeName.equals("quizGame")) {
                binding.tvSeeRankingStatic.setText(AppUtil.getTerm("quiz_see_rank"));
                binding.rlRankingLayout.setVisibility(View.VISIBLE);
            }

            binding.tvPoints.setText(report.getUserInfo().getRewardPoints().getReward());
            binding.tvCoins.setText(report.getUserInfo().getRewardCoins().getReward());
            // Share rewards get a "+" prefix, so a share reward of 5 shows as "+5".
            binding.tvCoinsShare.setText("+" + report.getShareInfo().getShareCoins().getShareCoins());
            binding.tvPointsShare.setText("+" + report.getShareInfo().getSharePoints().getSharePoints());
        }
    }

    @Override
    public void onResultShared(GamesResultsXml report) {
        // The share bonus is in the reply's totals, stored and shown as onResultsSent does.
        MyApplication.getInstance().set("virtualPoints", report.getUserInfo().getVirtualPoints().getVirtualPoints());
        MyApplication.getInstance().set("walletCoins", report.getUserInfo().getWalletCoins().getWalletCoins());

        // Only the stored totals and the header change here; none of the dialog's views do.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("survey_questions_answer_fragment");
        }
    }

    /**
     * Passes a reward from the reply to the activity for display; it is ignored when null or when
     * the fragment is detached.
     */
    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showDailyReward(userInfo);
            }
        }
    }
}
