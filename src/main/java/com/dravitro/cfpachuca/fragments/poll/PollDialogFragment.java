/*
 * Shows one poll question with its answers in a dialog, lets the user vote once and then shows
 * each answer's share of the votes. The poll comes from application-wide storage through getData,
 * or from the server when a profile poll id is passed in the arguments. Every request goes through
 * the view model with this fragment as the callback; onResultsSent merges the returned counts into
 * pollsAnswers, and calculatePollPercentage turns them into whole percentages for the adapter.
 * Only instances built with the two-argument constructor stay open, because onAttach dismisses any
 * other.
 */
package com.dravitro.cfpachuca.fragments.poll;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.pollresults.PollResultsXml;
import com.qualania.network.maindata.pollresults.UserVotes;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.PollResultsInterface;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.network.userAdd.PollId;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.poll.PollAnswerClickListener;
import com.dravitro.cfpachuca.adapters.poll.PollAnswersAdapter;
import com.dravitro.cfpachuca.databinding.DialogFragmentPollBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PollDialogFragment extends DialogFragment implements PollAnswerClickListener, PollResultsInterface {

    /**
     * Set in onCreateView; every UI update in this class goes through it, so no callback may run
     * before inflation.
     */
    private DialogFragmentPollBinding binding;
    private Context context;
    /**
     * Request parameters, rebuilt from scratch before each network call.
     */
    private HashMap<String, String> data;
    private MainActivityViewModel mainActivityViewModel;
    /**
     * Both point at this fragment: results come back to onResultsSent or onFailure, and answer
     * taps come back to onPollAnswerClick.
     */
    private PollResultsInterface pollResultsNetworkInterface;
    private PollAnswerClickListener pollAnswerClickListener;
    private PollsDetails pollsDetails;
    private PollsQuestion pollsQuestions;
    private ArrayList<PollsAnswer> pollsAnswers;
    private PollAnswersAdapter pollAnswersAdapter;
    private ArrayList<PollId> pollIdArrayList;
    /**
     * Parsed vote counts, rebuilt on every call to calculatePollPercentage.
     */
    private ArrayList<Integer> totalAnsweredVotes;
    private String pollsId = "";
    /**
     * Sent unchanged as the "type" parameter with every request.
     */
    private String type = "1";
    /**
     * Holds the last value computed by calculatePollPercentage and is passed to createAdapter as
     * it stands, so it stays 0 until the first calculation.
     */
    int maxPercentage = 0;
    /**
     * Position of the first answer with the highest percentage, reset on each calculation.
     */
    int indexOfMaxPercentage = 0;
    private String coins = "";
    private String answerID = "";
    private UserVotes userVotes = new UserVotes();
    private String userAnswerID = "";
    private boolean pollAnswered = false;
    private String isHistory = "";
    /**
     * Set only after the user votes; it makes onResultsSent update the wallet and notify the host.
     */
    private boolean answerClicked = false;
    /**
     * When non-empty, the profile flow is used and getData is skipped.
     */
    private String pollIdProfile;
    private GameRefreshInterface gameRefreshInterface;
    /**
     * Stays true unless the two-argument constructor runs.
     */
    private boolean close = true;
    /**
     * Handed back to the host through onGameSolved.
     */
    private int position;
    /**
     * When present, it replaces the signed-in user id in getPollVotes.
     */
    private String selectedUserId;

    /**
     * Leaves close true, so an instance created this way, including one the framework recreates,
     * dismisses itself in onAttach.
     */
    public PollDialogFragment() {
    }

    /**
     * Clears close so the dialog survives onAttach.
     */
    public PollDialogFragment(GameRefreshInterface gameRefreshInterface, int position) {
        close = false;
        this.gameRefreshInterface = gameRefreshInterface;
        this.position = position;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (close) {
            dismiss();
        }
    }

    /**
     * The binding, self references and view model are set before loading data, because getData and
     * getPollVotes use all of them. The dialog cannot be cancelled by touching outside; it closes
     * through the close button or the back key.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogFragmentPollBinding.inflate(inflater, container, false);

        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.WideDialog);
        context = getContext();
        pollResultsNetworkInterface = this;
        pollAnswerClickListener = this;
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        binding.ivPoll
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.image_background_games));

        // get poll details
        if (getArguments() != null) {
            pollIdProfile = getArguments().getString("pollIdProfile");
            selectedUserId = getArguments().getString("selected_user_id");
        }
        // A missing or empty profile poll id falls back to the poll held in application storage.
        if (pollIdProfile != null && !pollIdProfile.equals("")) {
            getPollVotes(pollIdProfile);
        } else {
            getData();
        }

        clickListener();


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (context != null) {
            Util.collectUserStats(context, "251");
        }

        // Back first pops any child fragment and consumes the event; with no child entries it
        // dismisses and still returns false.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                        getChildFragmentManager().popBackStack();
                        return true;
                    } else {
                        dismiss();
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    /**
     * The style is set here, before the dialog exists, so the dialog is built with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void clickListener() {

        binding.ivClose.setOnClickListener(v -> {

            dismiss();
        });

    }

    /**
     * Expects "pollDetails" in application storage with at least one question, since get(0) is
     * read directly; only the first question is shown.
     */
    private void getData() {
        pollsAnswers = new ArrayList<>();
        pollsDetails = new PollsDetails();
        pollIdArrayList = new ArrayList<>();
        pollsQuestions = new PollsQuestion();

        coins = (String) MyApplication.getInstance().get("walletCoins");
        pollsDetails = (PollsDetails) MyApplication.getInstance().get("pollDetails");
        pollIdArrayList = (ArrayList<PollId>) MyApplication.getInstance().get("pollIdArrray");

        pollsQuestions = pollsDetails.getPollsQuestions().get(0);
        pollsId = pollsDetails.getPoll_id();
        pollsAnswers = pollsQuestions.getPollsAnswers();
        // An empty colour uses the default grey; anything else goes to Color.parseColor, which
        // throws IllegalArgumentException on a value it cannot parse.
        if (pollsQuestions.getFontColor().equals("")) {
            binding.tvPollQuestion.setTextColor(getResources().getColor(R.color.dark_gray_color));
        } else {
            binding.tvPollQuestion.setTextColor(Color.parseColor((pollsQuestions.getFontColor())));
        }
        binding.tvPollQuestion.setText(pollsQuestions.getPollsQuestionContent());

        if (pollsDetails.getPicUrl().equals("")) {
            Glide.with(context)
                    .load(R.drawable.image_background_games)
                    .centerCrop()
                    .into(binding.ivPoll);
        } else {
            // The change time goes into both the URL and the cache signature, so a changed picture
            // is fetched again instead of being served from the disk cache.
            String picUrl = pollsDetails.getPicUrl() + "?ts=" + pollsDetails.getPicChangeTime();
            Glide.with(context)
                    .load(picUrl)
                    .placeholder(R.drawable.poll_background)
                    .signature(new ObjectKey(pollsDetails.getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .into(binding.ivPoll);
        }


        // With the empty bundle from newInstance, getBoolean gives false and getString gives null
        // for these keys.
        if (getArguments() != null) {
            pollAnswered = getArguments().getBoolean("pollAnswered");
            isHistory = getArguments().getString("isHistory");
        }

        //check poll is answered
        if (pollAnswered || pollsDetails.isPollAnswered() || pollsDetails.getIsHistory().equals("1")) {
            calculatePollPercentage(pollsAnswers);
            createAdapter(pollsAnswers, pollsId, maxPercentage, true);
            getPollVotes(pollsId);
        } else {
            createAdapter(pollsAnswers, pollsId, maxPercentage, false);
        }

    }

    /**
     * The action chosen here comes back to onResultsSent as pollAction, which decides how the
     * response is read.
     */
    private void getPollVotes(String pollId) {
        binding.progressBar.setVisibility(View.VISIBLE);

        data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        if (selectedUserId != null) {
            data.put("user_id", selectedUserId);
        } else {
            data.put("user_id", Settings.getUserR(context));
        }
        data.put("polls_id", pollId);
        data.put("type", type);
        if (pollIdProfile != null && !pollIdProfile.equals(""))
            data.put("action", Constants.actionGetProfilePolls);
        else
            data.put("action", Constants.actionGetPollVotes);
        if (data != null) {
            //Call to get poll votes
            mainActivityViewModel.pollAndSurveyActions(data, null, pollResultsNetworkInterface, context);
        }
    }

    /**
     * Example: votes "1","2","5" give a total of 8 and 12.5, 25 and 62.5, which Math.round turns
     * into 13, 25 and 63. They sum to 101, so the largest (index 2) drops to 62. Votes "3","3","3"
     * give 33 each, sum 99, so index 0 rises to 34. An empty vote string counts as 0; any other
     * text that is not a number throws NumberFormatException.
     */
    private void calculatePollPercentage(ArrayList<PollsAnswer> pollAnswers) {

        indexOfMaxPercentage = 0;

        totalAnsweredVotes = new ArrayList<>();
        for (int index = 0; index < pollAnswers.size(); index++) {
            int votes;
            if (!pollAnswers.get(index).getVotes().equals("")) {
                votes = Integer.parseInt(pollAnswers.get(index).getVotes());
            } else {
                votes = 0;
            }
            totalAnsweredVotes.add(votes);
        }

        int totalSumOfVotes = 0;
        for (int index = 0; index < totalAnsweredVotes.size(); index++) {
            totalSumOfVotes = totalSumOfVotes + totalAnsweredVotes.get(index);
        }

        double percentage = 0.0;
        String answerPercentage = "";
        for (int index = 0; index < pollAnswers.size(); index++) {
            int votes;
            if (!pollAnswers.get(index).getVotes().equals("")) {
                votes = Integer.parseInt(pollAnswers.get(index).getVotes());
            } else {
                votes = 0;
            }
            // With no votes at all the percentage stays 0.0 for every answer.
            if (totalSumOfVotes > 0) {
                percentage = (double) votes / totalSumOfVotes * 100.0;
            }

            answerPercentage = String.valueOf(Math.round(percentage));

            pollAnswers.get(index).setPercentage(answerPercentage);

        }

        List<Integer> intPercentages = new ArrayList<Integer>();
        for (int index = 0; index < pollAnswers.size(); index++) {
            intPercentages.add(Integer.parseInt(pollAnswers.get(index).getPercentage()));
        }


        // Collections.max returns the highest value and indexOf its first position, so ties go to
        // the earliest answer.
        if (intPercentages.size() > 0) {
            maxPercentage = Collections.max(intPercentages); // find max value in list
            indexOfMaxPercentage = intPercentages.indexOf(maxPercentage); // find index of max value
        }

        int sum = 0;
        for (int i = 0; i < intPercentages.size(); i++) {
            sum = sum + intPercentages.get(i);
        }

        // absorb rounding error into the largest answer so the total is 100
        if (sum > 100) {
            pollAnswers.get(indexOfMaxPercentage).setPercentage(String.valueOf((Integer.parseInt(pollAnswers.get(indexOfMaxPercentage).getPercentage()) - 1)));
        } else if (sum < 100) {
            pollAnswers.get(indexOfMaxPercentage).setPercentage(String.valueOf(Integer.parseInt(pollAnswers.get(indexOfMaxPercentage).getPercentage()) + 1));
        }

        // On the first pass from getData the adapter is still null, so the results reach it only
        // through createAdapter right after.
        if (pollAnswersAdapter != null) {
            pollAnswersAdapter.updateAnswers(pollAnswers, indexOfMaxPercentage, userAnswerID, true);
        }

    }

    /**
     * The first call builds the adapter and layout manager; later calls only pass new data to the
     * existing adapter.
     */
    private void createAdapter(ArrayList<PollsAnswer> pollAnswers, String pollId, int maxPercentage, boolean answered) {
        if (pollAnswersAdapter == null) {
            pollAnswersAdapter = new PollAnswersAdapter(context, pollAnswers, pollAnswerClickListener, pollsQuestions, maxPercentage, pollId, userAnswerID, answered);

            binding.rvPollAnswers.setAdapter(pollAnswersAdapter);
            // Each row gets a fixed share of the list height: 400 px gives 400 / 3.3 = 121, 500
            // gives 500 / 4.3 = 116, and 800 gives 800 / 5.3 = 150.
            binding.rvPollAnswers.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    // force height of viewHolder here, this will override layout_height from xml
                    int height = getHeight();
                    if (height < 450) {
                        lp.height = (int) (getHeight() / (3.3));
                    } else if (height >= 450 && height < 600) {
                        lp.height = (int) (getHeight() / (4.3));
                    } else {
                        lp.height = (int) (getHeight() / (5.3));
                    }
                    return true;
                }
            });
        } else {
            pollAnswersAdapter.updateAnswers(pollAnswers, maxPercentage, userAnswerID, answered);
        }
    }


    /**
     * Clicks are turned off in the adapter and on the rows on screen before the request goes out,
     * so a second tap cannot send another vote while this one is pending. getChildAt only reaches
     * rows currently attached to the list.
     */
    @Override
    public void onPollAnswerClick(String answerId, PollsQuestion pollsQuestion) {

        pollAnswersAdapter.disableViewsClick();
        for (int i = 0; i < pollsQuestion.getPollsAnswers().size(); i++) {
            View view = binding.rvPollAnswers.getChildAt(i);
            if (view != null) {
                LinearLayout llPollAnswer = view.findViewById(R.id.llPollAnswer);
                llPollAnswer.setClickable(false);
                llPollAnswer.setFocusable(false);
                binding.rvPollAnswers.setClickable(false);
            }
        }

        binding.progressBar.setVisibility(View.VISIBLE);
        answerClicked = true;
        answerID = answerId;
        data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("action", Constants.actionUpdatePollVotes);
        data.put("polls_id", pollsId);
        data.put("answer_id", answerID);
        data.put("type", type);

        if (data != null) {
            //Call to vote for poll answer
            mainActivityViewModel.pollAndSurveyActions(data, null, pollResultsNetworkInterface, context);
        }
    }

    /**
     * The profile response replaces the poll details and the user's answer. Any other response
     * keeps the loaded poll and only updates its vote counts.
     */
    @Override
    public void onResultsSent(PollResultsXml pollResultsXml, String pollAction) {
        binding.progressBar.setVisibility(View.GONE);

        if (pollAction.equals(Constants.actionGetProfilePolls)) {
            pollsDetails = pollResultsXml.getPolls().getPollsDetails().get(0);
            pollsAnswers = pollsDetails.getPollsQuestions().get(0).getPollsAnswers();
            userAnswerID = pollResultsXml.getUserVotes().getAnswer().getAnswerId();
            binding.tvPollQuestion.setText(pollsDetails.getPollsQuestions().get(0).getPollsQuestionContent());
            createAdapter(pollsAnswers, pollsId, maxPercentage, true);
            calculatePollPercentage(pollsAnswers);
        } else {
            // Only a vote on a poll opened with isHistory "0" updates the stored points and coins,
            // refreshes the header and tells the host which poll at which position was solved.
            // With the empty bundle from newInstance isHistory is null, so this block is skipped.
            if ("0".equals(isHistory) && answerClicked) {
                MyApplication.getInstance().set("virtualPoints", pollResultsXml.getUserInfo().getVirtualPoints().getVirtualPoints());
                MyApplication.getInstance().set("walletCoins", pollResultsXml.getUserInfo().getWalletCoins().getWalletCoins());

                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateHeaderCoinsAndIcon("poll_question_answers_fragment");
                }

                gameRefreshInterface.onGameSolved(pollsId, position);
            }
            // Returned counts are matched to local answers by answer id; returned answers with no
            // local match are ignored, and local answers missing from the response keep their old
            // counts.
            if (pollResultsXml != null && pollResultsXml.getPollVotes().getPollsAnswers() != null && pollResultsXml.getPollVotes().getPollsAnswers().size() > 0) {
                for (int i = 0; i < pollResultsXml.getPollVotes().getPollsAnswers().size(); i++) {
                    for (int j = 0; j < pollsAnswers.size(); j++) {
                        if (pollResultsXml.getPollVotes().getPollsAnswers().get(i).getAnswerId().equals(pollsAnswers.get(j).getPolls_answer_id())) {
                            pollsAnswers.get(j).setVotes(pollResultsXml.getPollVotes().getPollsAnswers().get(i).getVote());
                        }
                    }
                }
            }

            // The user's own answer id is passed to the adapter by calculatePollPercentage.
            if (pollResultsXml != null && pollResultsXml.getUserVotes() != null) {
                userVotes = pollResultsXml.getUserVotes();
                userAnswerID = userVotes.getAnswer().getAnswerId();
            }

            calculatePollPercentage(pollsAnswers);
        }
    }

    /**
     * The error code "err_answered_poll" becomes the localized term; any other error text is shown
     * as received.
     */
    @Override
    public void onFailure(String error) {
        binding.progressBar.setVisibility(View.GONE);
        String errorMessage = "";
        if (error.equals("err_answered_poll")) {
            errorMessage = AppUtil.getTerm("err_answered_poll");
        } else {
            errorMessage = error;
        }

        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, errorMessage,
                binding.rlNotification, 2000, 500);
    }

    /**
     * Goes through the two-argument constructor, so the dialog stays open, and attaches an empty
     * bundle, so getArguments() is never null while every key is missing.
     */
    public static PollDialogFragment newInstance(GameRefreshInterface gameRefreshInterface, int position) {
        Bundle args = new Bundle();
        PollDialogFragment fragment = new PollDialogFragment(gameRefreshInterface, position);
        fragment.setArguments(args);
        return fragment;
    }
}
