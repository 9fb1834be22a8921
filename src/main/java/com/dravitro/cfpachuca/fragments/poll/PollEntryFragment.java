/*
 * Shows the polls whose type is "1" as a full-width dialog, split into a section of unanswered
 * polls and a section of answered ones. getData reads the cached poll data and the answered poll
 * ids from the application-wide store, marks answered entries and builds one flat list with header
 * rows. It then hands that list to a new PollsAdapter. The adapter reports a solved poll through
 * onGameSolved, which records the id, rebuilds the list and tells the home screen and the listener
 * given at construction. While resumed, the fragment is also the activity's re-download listener,
 * so a finished download rebuilds the list as well.
 */
package com.dravitro.cfpachuca.fragments.poll;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.dravitro.cfpachuca.databinding.FragmentPollEntryBinding;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class PollEntryFragment extends DialogFragment implements GameRefreshInterface, DownloadCallback {
    private FragmentPollEntryBinding binding;
    private Context context;
    private FragmentManager fragmentManager;
    private GameRefreshInterface gameRefreshInterface;
    private String pollId = "";
    private PollsAdapter pollsAdapter;
    private ArrayList<PollsDetails> pollsDetails;
    private Polls poll;
    private ArrayList<PollsDetails> pollsList;
    /**
     * Ids of answered polls; getData replaces this list with the stored one when that exists, and
     * onGameSolved appends to it.
     */
    private ArrayList<String> pollIds = new ArrayList<>();
    private ArrayList<PollsDetails> allGames;
    /**
     * Set only by the one-argument constructor; a fragment recreated by the system through the
     * empty constructor has no listener here.
     */
    private GameRefreshInterface moreFragmentInterface;
    private DownloadCallback downloadCallback;

    public PollEntryFragment() {
        // Required empty public constructor
    }

    public PollEntryFragment(GameRefreshInterface gameRefreshInterface) {
        moreFragmentInterface = gameRefreshInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPollEntryBinding.inflate(inflater, container, false);
        context = getContext();
        gameRefreshInterface = this;
        // Passes itself to the activity so finished downloads reach onDownloadCompleted; onPause
        // removes it and onResume puts it back.
        downloadCallback = this;
        ((MainActivity)getActivity()).setReDownloadListener(downloadCallback);

        fragmentManager = getParentFragmentManager();

        // getDialog is null when the fragment is not shown as a dialog, so the back icon then does
        // nothing.
        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        binding.header.vAvatar.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if(getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        binding.header.vSponsor.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if(getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

        binding.tvGameTitle.setText(AppUtil.getTerm("polls_choose"));

        // The system back key pops the activity's back stack instead of dismissing the dialog. The
        // callback is tied to the view lifecycle, so it goes away with the view.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),callback);

        // Must run after binding, context, fragmentManager and gameRefreshInterface are set,
        // because createAdapter uses all of them.
        getData();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, "250");
        }
        if (downloadCallback != null) {
            ((MainActivity)getActivity()).setReDownloadListener(downloadCallback);
        }
    }

    /**
     * Clearing the listener means downloads that finish while paused do not rebuild this list
     * until onResume registers it again.
     */
    @Override
    public void onPause() {
        ((MainActivity)getActivity()).setReDownloadListener(null);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the list as [active header, unanswered polls, completed header, answered polls] and
     * drops any header with nothing under it. Example: with poll A unanswered and poll B answered,
     * the result is [active, A, completed, B]. With only A, the list is [active, completed] plus A
     * in between, and the trailing completed header is removed, giving [active, A].
     */
    private void getData() {

        this.pollsDetails = new ArrayList<>();
        this.poll = new Polls();
        this.pollsList = new ArrayList<>();

        this.poll = (Polls) MyApplication.getInstance().get("polls");
        this.pollsDetails = poll.getPollsDetails();
        // A stored list replaces pollIds only when present; otherwise the ids gathered in this
        // instance stay in use.
        ArrayList<String> storedIds = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
        if (storedIds != null) {
            this.pollIds = storedIds;
        }

        if (poll.getPollsDetails() != null && poll.getPollsDetails().size() > 0) {
            for (int i = 0; i < poll.getPollsDetails().size(); i++) {
                // Only entries whose type is "1" go into pollsList; every other type is ignored.
                if (poll.getPollsDetails().get(i).getPollType().equals("1")) {
                    pollsList.add(poll.getPollsDetails().get(i));
                }
            }
        }

        if (pollsList != null && pollsList.size() > 0) {

            for (int i = 0; i < pollsList.size(); i++) {
                // This only ever sets the flag to true, so an entry already marked answered stays
                // marked.
                if (pollIds != null && pollIds.size() > 0 && pollIds.contains(pollsList.get(i).getPoll_id())) {
                    pollsList.get(i).setPollAnswered(true);
                }
            }

        } else {
            // With no type "1" polls, both headers are later added and removed again, so the
            // adapter gets an empty list beneath this message.
            binding.noGamesLayout.setVisibility(View.VISIBLE);
            binding.noGames.tvNoGamesAvailable.setText(AppUtil.getTerm(AppConstants.no_data));
        }

        allGames=new ArrayList<>();
        PollsDetails activeGame=new PollsDetails();
        activeGame.setViewType(PollsDetails.VIEW_TYPE.HEADER);
        activeGame.setPollName(AppUtil.getTerm("game_active"));

        allGames.add(activeGame);

        boolean activeGamesIn=false;
        for (int i = 0; i < pollsList.size(); i++) {
            if (!pollsList.get(i).isPollAnswered()) {
                allGames.add(pollsList.get(i));
                activeGamesIn=true;
            }
        }

        // Index 0 is the active header, and it is the only element when no unanswered poll was
        // added.
        if (!activeGamesIn){
            allGames.remove(0);
        }

        PollsDetails finishedGame=new PollsDetails();
        finishedGame.setViewType(PollsDetails.VIEW_TYPE.HEADER);
        finishedGame.setPollName(AppUtil.getTerm("game_completed"));

        allGames.add(finishedGame);

        boolean finishedGamesIn=false;

        for (int i = 0; i < pollsList.size(); i++) {
            if (pollsList.get(i).isPollAnswered()) {
                allGames.add(pollsList.get(i));
                finishedGamesIn=true;
            }
        }

        if (!finishedGamesIn){
            // The completed header is the last element when no answered poll was added after it.
            allGames.remove(allGames.size()-1);
        }

        createAdapter(allGames);
    }

    private void createAdapter(ArrayList<PollsDetails> polls) {
        // A new adapter is built on every getData call. pollId here is the field, which
        // onGameSolved's parameter of the same name shadows.
        pollsAdapter = new PollsAdapter(polls, context, fragmentManager, pollId, gameRefreshInterface);
        binding.rvPolls.setAdapter(pollsAdapter);
        binding.rvPolls.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * The listener travels through the constructor, not through the empty argument bundle.
     */
    public static PollEntryFragment newInstance(GameRefreshInterface listener) {
        Bundle args = new Bundle();
        PollEntryFragment fragment = new PollEntryFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be called in onCreate, before the dialog is built, for the no-title WideDialog
        // style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onGameSolved(String pollId, int position) {
        // Adding the id before getData moves the solved poll from the active section to the
        // completed section.
        pollIds.add(pollId);
        getData();
        pollsAdapter.notifyDataSetChanged();
        if(getActivity() != null) {
            // The home screen is found by its tag "homeFragment" in the activity's manager and is
            // refreshed only when it is present.
            HomeFragment homeFragment = (HomeFragment) (getActivity().getSupportFragmentManager()).findFragmentByTag("homeFragment");
            if (homeFragment != null) {
                homeFragment.refreshData();
            }
        }
        if (moreFragmentInterface != null) {
            moreFragmentInterface.onGameSolved(pollId, position);
        }
    }

    @Override
    public void onAlLGamesSolved(String pollId, String feedItemType) {

    }

    @Override
    public void onDownloadCompleted(String mediaType, HomeWidget homeWidget, Schedule schedule) {
        // Rebuilds the sections from whatever the store now holds.
        getData();
    }
}
