/*
 * Shows a completion dialog after a survey. It parses the "pollResults" JSON argument with Gson,
 * shows the reward points and coins, and writes the updated wallet coin and virtual point totals
 * into the MyApplication store. The dialog cannot be cancelled by back or by an outside touch, so
 * the Done button is the only way to close it. The caller must put "surveyId", "pollsId" and
 * "pollResults" into the arguments, since newInstance only supplies an empty bundle.
 */
package com.dravitro.cfpachuca.fragments.survey;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.qualania.network.maindata.pollresults.PollResult;
import com.qualania.network.onrequest.UserBadge;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogFragmentSurveyFinishBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.HashMap;

public class SurveyFinishDialogFragment extends DialogFragment {
    private DialogFragmentSurveyFinishBinding binding;
    /**
     * Totals taken from the parsed result's user info.
     */
    private String virtualPoints ="", walletCoins ="";
    private HashMap<String, String> data;
    private String surveyId = "", pollsId = "", json = "";
    private PollResult pollResult;
    private Context context;
    private MainActivityViewModel mainActivityViewModel;
    private UserBadge userBadge;

    public SurveyFinishDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentSurveyFinishBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // The dialog already exists when onCreateView runs in a DialogFragment; turning off
        // cancellation stops back presses and outside touches from closing it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.WideDialog);
        context = getContext();

        // The view model is scoped to this fragment, not to the activity.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        setTerms();
        getData();
        clickListeners();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (null != context) {
            Util.collectUserStats(context, "262");

        }
    }

    private void clickListeners() {
        // The only path that closes the dialog, since cancellation is disabled.
        binding.btnDone.setOnClickListener(view -> {
            dismiss();
        });

    }

    private void setTerms() {
        binding.tvSurveyCompleted.setText(AppUtil.getTerm(AppConstants.survey_completed));
        binding.tvWinCoins.setText(AppUtil.getTerm("games_win_coins"));
        binding.tvPointsTerm.setText(AppUtil.getTerm("games_win_points"));
        binding.btnDone.setText(AppUtil.getTerm("done_btn"));
        binding.tvSeeYouAgain.setText(AppUtil.getTerm("game_see_you_again"));
    }

    /**
     * Without arguments pollResult stays a blank PollResult. With arguments it is replaced by the
     * parsed JSON, and userBadge takes the parsed badge, which may be null.
     */
    private void getData() {
        Gson gson = new Gson();
        pollResult = new PollResult();
        userBadge = new UserBadge();
        if (getArguments() != null) {
            surveyId = getArguments().getString("surveyId");
            pollsId = getArguments().getString("pollsId");
            json = getArguments().getString("pollResults");
            pollResult = gson.fromJson(json, PollResult.class);
            virtualPoints = pollResult.getUserInfo().getVirtualPoints().getVirtualPoints();
            walletCoins = pollResult.getUserInfo().getWalletCoins().getWalletCoins();
            userBadge=pollResult.getUserInfo().getUserBadge();
        }

        displayPointsAndBadge();
    }

    /**
     * Shows the per-survey rewards, then stores the new totals under "walletCoins" and
     * "virtualPoints" so other screens can read them.
     */
    private void displayPointsAndBadge(){
        binding.tvPointsReward.setText(pollResult.getUserInfo().getRewardPoints().getReward());
        binding.tvCoinsValue.setText(pollResult.getUserInfo().getRewardCoins().getReward());
        MyApplication.getInstance().set("walletCoins", pollResult.getUserInfo().getWalletCoins().getWalletCoins());
        MyApplication.getInstance().set("virtualPoints", pollResult.getUserInfo().getVirtualPoints().getVirtualPoints());

        if (userBadge != null) {

            // A Handler built with no arguments posts to the current thread's looper, so the badge
            // step runs after the current call returns.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openBadgeDialog(userBadge);
                }
            }, 00);

        }
    }

    private void openBadgeDialog(UserBadge userBadge){
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Apply the new animations.
        if (dialog != null) {
            // Applied in onStart because the window exists only once the dialog is created.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);

    }

    /**
     * @return A new instance of fragment SurveyFinishDialogFragment.
     */
    public static SurveyFinishDialogFragment newInstance() {
        // The bundle is empty; the caller must add the "surveyId", "pollsId" and "pollResults"
        // keys before the fragment is shown.
        Bundle args = new Bundle();

        SurveyFinishDialogFragment fragment = new SurveyFinishDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
