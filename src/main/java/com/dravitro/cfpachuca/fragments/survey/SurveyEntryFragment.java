/*
 * Shows a dialog listing survey entries from the app-wide store, with unanswered ones under an
 * "active" header and answered ones under a "completed" header. getData reads the shared "polls"
 * object and the "pollIdArrray" id list from MyApplication, marks entries whose id is in that list
 * as answered, builds the grouped list and hands it to a new PollsAdapter. The fragment passes
 * itself to the adapter as the GameRefreshInterface, so onGameSolved records the solved id,
 * rebuilds the list, refreshes the home screen and notifies the callback given at construction.
 * While resumed it is registered with MainActivity as the re-download listener, and
 * onDownloadCompleted also rebuilds the list.
 */
package com.dravitro.cfpachuca.fragments.survey;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.Polls;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.schedule.Schedule;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.poll.PollsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentSurveyEntryBinding;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class SurveyEntryFragment extends DialogFragment implements GameRefreshInterface, DownloadCallback {
    private FragmentSurveyEntryBinding binding;
    private Polls poll;
    private Context context;
    private String surveyId = "";
    private ArrayList<PollsDetails> surveyToDisplay;
    private int position = 0;
    private PollsAdapter pollsAdapter;
    private ArrayList<PollsDetails> allGames;
    private ArrayList<PollsDetails> allPollTypes, surveys;
    private DownloadCallback downloadCallback;
    private ArrayList<String> pollIdArrayList;
    /**
     * Callback given to the one-argument constructor and notified from onGameSolved; it stays null
     * when the no-argument constructor is used.
     */
    private GameRefreshInterface moreFragmentInterface;
    private GameRefreshInterface zonaRefreshInterface, gameRefreshInterface;
    private FragmentManager fragmentManager;

    /**
     * The argument is stored in moreFragmentInterface; the zonaRefreshInterface field is not
     * assigned here.
     */
    public SurveyEntryFragment(GameRefreshInterface zonaRefreshInterface) {
        this.moreFragmentInterface = zonaRefreshInterface;
    }

    /**
     * Leaves moreFragmentInterface null, so onGameSolved skips its forwarding step.
     */
    public SurveyEntryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSurveyEntryBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = getContext();
        // Both fields point at this fragment; the adapter receives gameRefreshInterface and
        // MainActivity receives downloadCallback.
        gameRefreshInterface = this;
        downloadCallback = this;
        binding.header.vBack.setOnClickListener(view4 -> {

            Util.handleMultipleClicks(view4);

            // getDialog returns null when the fragment is shown as a plain fragment rather than as
            // a dialog, hence the check.
            Dialog dialog = SurveyEntryFragment.this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }

        });
        binding.header.vAvatar.setOnClickListener(view4 -> {

            Util.handleMultipleClicks(view4);

            if (getActivity() != null)
                ((MainActivity) getActivity()).userProfileClick();
        });
        binding.header.vSponsor.setOnClickListener(view4 -> {
            Util.handleMultipleClicks(view4);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });
        // System back pops the activity's fragment back stack instead of dismissing the dialog;
        // registering with the view lifecycle owner removes the callback when the view is
        // destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }


        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        ((MainActivity) getActivity()).setReDownloadListener(downloadCallback);
        // Must be set before getData, because createAdapter passes this manager to the adapter.
        fragmentManager = getParentFragmentManager();
        getData();
        setTerms();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != context) {
            Util.collectUserStats(context, "260");
        }
        // Registration here is paired with clearing it in onPause, so MainActivity only calls
        // onDownloadCompleted while this fragment is resumed.
        if (downloadCallback != null) {
            ((MainActivity) getActivity()).setReDownloadListener(downloadCallback);
        }
    }

    @Override
    public void onPause() {
        ((MainActivity) getActivity()).setReDownloadListener(null);

        super.onPause();
    }

    private void setTerms() {
        binding.tvGameTitle.setText(AppUtil.getTerm("survery_title"));
    }


    /**
     * Example: surveys A (unanswered) and B (answered) produce [active header, A, completed
     * header, B]. With no unanswered surveys the active header is dropped; with no answered ones
     * the completed header is dropped; with none at all the list is empty and the no-data layout
     * is shown.
     */
    private void getData() {
        allPollTypes = new ArrayList<>();
        surveys = new ArrayList<>();
        poll = new Polls();
        surveyToDisplay = new ArrayList<>();
        pollIdArrayList = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
        // Replaces the blank Polls created above with the shared object from the store.
        poll = (Polls) MyApplication.getInstance().get("polls");
        if (poll.getPollsDetails() != null && poll.getPollsDetails().size() > 0)
            for (int i = 0; i < poll.getPollsDetails().size(); i++) {
                // Keeps only details whose poll type equals "2"; equals is called on getPollType,
                // so that value must not be null.
                if (poll.getPollsDetails().get(i).getPollType().equals("2"))
                    surveyToDisplay.add(poll.getPollsDetails().get(i));
            }
        if (surveyToDisplay != null && surveyToDisplay.size() > 0) {
            binding.noGamesLayout.setVisibility(View.GONE);
            for (int i = 0; i < surveyToDisplay.size(); i++) {
                // Flags are only ever set to true here, so an entry stays answered once its id
                // appears in the list.
                if (pollIdArrayList != null && pollIdArrayList.size() > 0 && pollIdArrayList.contains(surveyToDisplay.get(i).getPoll_id()))
                    surveyToDisplay.get(i).setPollAnswered(true);
            }
        } else {
            binding.noGamesLayout.setVisibility(View.VISIBLE);
            binding.noGames.tvNoGamesAvailable.setText(AppUtil.getTerm(AppConstants.no_data));
        }

        allGames = new ArrayList<>();
        boolean isActiveGames = false, isGamesCompleted = false;
        PollsDetails activeGames = new PollsDetails();
        activeGames.setViewType(PollsDetails.VIEW_TYPE.HEADER);
        activeGames.setPollName(AppUtil.getTerm("game_active"));
        allGames.add(activeGames);
        for (int i = 0; i < surveyToDisplay.size(); i++) {
            if (!surveyToDisplay.get(i).isPollAnswered()) {
                isActiveGames = true;
                allGames.add(surveyToDisplay.get(i));
            }
        }
        // The active header was added first, so it sits at index 0 and is removed when no
        // unanswered survey follows it.
        if (!isActiveGames)
            allGames.remove(0);
        PollsDetails completedGames = new PollsDetails();
        completedGames.setViewType(PollsDetails.VIEW_TYPE.HEADER);
        completedGames.setPollName(AppUtil.getTerm("game_completed"));
        allGames.add(completedGames);
        for (int i = 0; i < surveyToDisplay.size(); i++) {
            if (surveyToDisplay.get(i).isPollAnswered()) {
                isGamesCompleted = true;
                allGames.add(surveyToDisplay.get(i));
            }
        }
        // When no answered survey was added, the completed header is the last element.
        if (!isGamesCompleted) {
            allGames.remove(allGames.size() - 1);
        }
        createAdapter(allGames);
    }

    /**
     * The parameter shadows the field of the same name and receives the grouped list. Each call
     * creates a new adapter and layout manager, replacing the old ones.
     */
    private void createAdapter(ArrayList<PollsDetails> surveyToDisplay) {
        pollsAdapter = new PollsAdapter(surveyToDisplay, context, fragmentManager, surveyId, gameRefreshInterface);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvPolls.setAdapter(pollsAdapter);
        binding.rvPolls.setLayoutManager(mLayoutManager);
    }

    /**
     * @return A new instance of fragment SurveyEntryFragment.
     */
    public static SurveyEntryFragment newInstance(GameRefreshInterface zonaRefreshInterface) {
        // The bundle stays empty; the callback travels through the constructor, not the arguments.
        Bundle args = new Bundle();
        SurveyEntryFragment fragment = new SurveyEntryFragment(zonaRefreshInterface);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onGameSolved(String pollId, int position) {
        // Appends the solved id to the list taken from the store, then getData reads the store
        // again to re-flag answered surveys.
        ArrayList<String> pollIdArrayList = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
        if (pollIdArrayList != null)
            pollIdArrayList.add(pollId);
        getData();
        if (getActivity() != null) {
            HomeFragment homeFragment =
                    (HomeFragment) getActivity().getSupportFragmentManager()
                            .findFragmentByTag("homeFragment");

            // The home screen is found by the tag "homeFragment" and refreshed only if it is
            // currently present.
            if (homeFragment != null) {
                homeFragment.refreshData();
            }
        }
        if (moreFragmentInterface != null) {
            // The position parameter shadows the field and is forwarded unchanged.
            moreFragmentInterface.onGameSolved(pollId, position);
        }
    }

    @Override
    public void onAlLGamesSolved(String gamePoints, String gameCoins) {

    }

    @Override
    public void onDownloadCompleted(String mMode, HomeWidget homeWidget, Schedule schedule) {
        // Rebuilds the list and adapter from the store after MainActivity reports a completed
        // download.
        getData();
    }
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Apply the new animations.
        if (dialog != null) {
            // Done in onStart because the dialog's window exists by this point.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style applies when the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);

    }
}
