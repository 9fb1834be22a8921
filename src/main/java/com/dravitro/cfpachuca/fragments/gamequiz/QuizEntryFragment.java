/*
 * Lists quizzes in a dialog, split into an active section and a completed section. getData reads
 * the quiz list and the ids of taken quizzes from MyApplication, flags each matching quiz as
 * solved, and builds a new adapter of header and quiz rows. It runs again when a re-download
 * finishes, when a quiz is solved and when a quiz is dismissed without results. This fragment
 * passes itself to the adapter as both callbacks, and while resumed it registers itself with
 * MainActivity as the re-download listener. Solved events are then passed on to the home fragment
 * and to the interface given to the constructor.
 */
package com.dravitro.cfpachuca.fragments.gamequiz;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.DownloadCallback;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.qualania.network.schedule.Schedule;
import com.qualania.util.Util;
import com.loginmodule.network.userAdd.QuizId;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.gamequiz.QuizGameAdapter;
import com.dravitro.cfpachuca.databinding.FragmentQuizEntryBinding;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.interfaces.QuizInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class QuizEntryFragment extends DialogFragment implements DownloadCallback, GameRefreshInterface,
        QuizInterface {


    private FragmentQuizEntryBinding binding;
    private DownloadCallback downloadCallback;
    private GameRefreshInterface gameRefreshInterface;
    private Context context;

    private QuizGameAdapter questionsAnswersAdapter;
    /**
     * Adapter rows: header entries mixed with quiz entries, rebuilt on every getData call.
     */
    private ArrayList<QuizDetails> allGames;
    private ArrayList<QuizDetails> quizDetailsList;
    /**
     * Ids read from "userAddQuizes"; a quiz whose id is in this list is treated as solved.
     */
    private ArrayList<String> quizIdsList;

    private int position = 0;
    private String gameId = "";
    /**
     * Receives each solved event after this fragment has handled it; it stays null when the
     * no-argument constructor is used.
     */
    private GameRefreshInterface moreFragmentInterface;
    private QuizInterface quizInterface;
    private GameRefreshInterface moreRefreshInterface;

    public QuizEntryFragment() {}

    public QuizEntryFragment(GameRefreshInterface gameRefreshInterface) {
        this.moreFragmentInterface = gameRefreshInterface;
    }

    public static QuizEntryFragment newInstance(GameRefreshInterface moreRefreshInterface) {
        Bundle args = new Bundle();
        QuizEntryFragment fragment = new QuizEntryFragment(moreRefreshInterface);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuizEntryBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        context = getContext();
        downloadCallback = this;
        gameRefreshInterface = this;
        quizInterface = this;

        // The back arrow dismisses this dialog directly, while the system back callback below pops
        // the activity's back stack.
        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            Dialog d = getDialog();
            if (d != null) {
                d.dismiss();
            }
        });

        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

        ((MainActivity) getActivity()).setReDownloadListener(downloadCallback);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) { // true, чтобы колбек был активен по умолчанию
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };

        // Bound to the view lifecycle owner, so the callback is removed when this view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        getData();

        binding.tvGameTitle.setText(AppUtil.getTerm("quiz_choose"));

        return view;
    }

    private void getData() {
        quizDetailsList = new ArrayList<>();
        quizIdsList = new ArrayList<>();

        // The empty list made just above is replaced by whatever the store holds under this key,
        // which may be null.
        quizDetailsList = (ArrayList<QuizDetails>) MyApplication.getInstance().get("quiezzes");

        ArrayList<QuizId> quizId = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
        if (quizId != null && quizId.size() > 0) {
            for (int i = 0; i < quizId.size(); i++) {
                quizIdsList.add(quizId.get(i).getId());
            }
        }

        if (quizDetailsList != null && quizDetailsList.size() > 0) {
            binding.noGamesLayout.setVisibility(View.GONE);
            for (int i = 0; i < quizDetailsList.size(); i++) {
                if (quizIdsList != null && quizIdsList.size() > 0) {
                    // Flags are only ever set to true here; getData never clears them.
                    if (quizIdsList.contains(quizDetailsList.get(i).getQuizId())) {
                        quizDetailsList.get(i).setGameSolved(true);
                    }
                }
            }
        }
        else {
            // Shows the empty state and swaps a null list for an empty one, so the loops below can
            // run.
            binding.noGamesLayout.setVisibility(View.VISIBLE);
            binding.noGames.tvNoGamesAvailable.setText(AppUtil.getTerm(AppConstants.no_data));
            if (quizDetailsList == null) {
                quizDetailsList = new ArrayList<>();
            }
        }

        // handling adapter data

        allGames = new ArrayList<>();

        // active games

        QuizDetails quizDetails = new QuizDetails();
        // The header goes in first and is taken out again at index 0 if no quiz turns out to be
        // active.
        quizDetails.setViewType(QuizDetails.VIEW_TYPE.HEADER);
        quizDetails.setName(AppUtil.getTerm("game_active"));

        allGames.add(quizDetails);

        boolean hasNotSolved = false;

        for (int i = 0; i < quizDetailsList.size(); i++) {
            if (!quizDetailsList.get(i).isGameSolved()) {
                allGames.add(quizDetailsList.get(i));
                hasNotSolved = true;
            }
        }

        if (!hasNotSolved) {
            allGames.remove(0);
        }

        // completed games

        QuizDetails completed = new QuizDetails();
        completed.setViewType(QuizDetails.VIEW_TYPE.HEADER);
        completed.setName(AppUtil.getTerm("game_completed"));

        allGames.add(completed);

        boolean hasSolved = false;

        for (int i = 0; i < quizDetailsList.size(); i++) {
            if (quizDetailsList.get(i).isGameSolved()) {
                allGames.add(quizDetailsList.get(i));
                hasSolved = true;
            }
        }

        // Only the completed header can be last when nothing was solved. With quizzes q1, q2, q3
        // and none solved, the rows [Active, q1, q2, q3, Completed] become [Active, q1, q2, q3].
        if (!hasSolved) {
            allGames.remove(allGames.size()-1);
        }

        createAdapter(allGames);
    }

    private void createAdapter(ArrayList<QuizDetails> games) {
        // Dialogs the adapter opens use the parent fragment manager, and its refresh and quiz
        // callbacks lead back to this fragment.
        questionsAnswersAdapter = new QuizGameAdapter(context, games, getParentFragmentManager(), gameRefreshInterface, quizInterface);
        binding.rvGames.setAdapter(questionsAnswersAdapter);
        binding.rvGames.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) Util.collectUserStats(context, "220");
        // Registration is repeated on every resume because onPause clears the listener.
        if (downloadCallback != null) {
            ((MainActivity) getActivity()).setReDownloadListener(downloadCallback);
        }
    }

    @Override
    public void onDownloadCompleted(String downloadId, HomeWidget data, Schedule scheduleData) {
        getData();
    }

    @Override
    public void onPause() {
        ((MainActivity) getActivity()).setReDownloadListener(null);
        super.onPause();
    }

    /**
     * Appends the solved id to the cached list so getData marks the quiz as solved, unless the row
     * already listed it when it opened the quiz. A new cached list is stored if the key holds null.
     */
    @Override
    public void onGameSolved(String gameId, int position) {
        ArrayList<QuizId> quizId = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
        if (quizId == null) {
            quizId = new ArrayList<>();
            MyApplication.getInstance().set("userAddQuizes", quizId);
        }
        QuizId quizId1 = new QuizId();
        quizId1.setId(gameId);
        boolean listed = false;
        for (QuizId id : quizId) {
            listed = listed || id.getId().equals(gameId);
        }
        if (!listed) {
            quizId.add(quizId1);
        }
        // The list is rebuilt before the home fragment and the outer interface are told about the
        // solved quiz.
        getData();

        if (getActivity() != null) {
            HomeFragment homeFragment = (HomeFragment) getActivity().getSupportFragmentManager().findFragmentByTag("homeFragment");
            if (homeFragment != null) {
                homeFragment.refreshData();
            }
        }

        if (moreFragmentInterface != null) {
            moreFragmentInterface.onGameSolved(gameId, position);
        }
    }

    /**
     * Removes only the first entry with a matching id, stores the same list back, and rebuilds the
     * list so the entry no longer counts toward solved.
     */
    @Override
    public void dismissQuizWithoutResults(String quizId) {
        ArrayList<QuizId> quizz = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
        if (quizz != null && quizz.size() > 0) {
            for (int i = 0; i < quizz.size(); i++) {
                if (quizz.get(i).getId().equals(quizId)) {
                    quizz.remove(i);
                    MyApplication.getInstance().set("userAddQuizes", quizz);
                    break;
                }
            }
        }

        getData();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * Does nothing for this screen.
     */
    @Override
    public void onAlLGamesSolved(String gameId, String gameName) {

    }
}
