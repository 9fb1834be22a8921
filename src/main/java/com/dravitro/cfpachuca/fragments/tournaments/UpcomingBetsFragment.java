/*
 * Lists the fantasy matches that are open for bets. onCreateView starts a DownloadFantasyGames
 * download, and onDownloadCompleted either hands the games to showGames or shows the no-data
 * panel. showGames fills a FixturesAdapter with a date row before each new local date, followed by
 * that date's game rows. The fragment is also the adapter's NoBetsInterface: a click on an empty
 * odd shows an error notice, and the answer to the push dialog is posted to the user-info service
 * here. fromMenu comes from newInstance's arguments and is passed on to the adapter.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.DownloadFantasyGames;
import com.qualania.network.FantasyDownloadCallback;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.profile.UserSettings;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.DateItem;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.FixturesAdapter;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.GameItem;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentUpcomingBetsBinding;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Upcoming" tab of the fantasy hub: the matches open for betting from the fantasy games file,
 * grouped under their local dates, with the odds that open the bet dialog.
 */
public class UpcomingBetsFragment extends Fragment implements FantasyDownloadCallback, NoBetsInterface {

    /**
     * Cleared in onDestroyView. The asynchronous callbacks check it, so they do not touch views
     * that are gone.
     */
    private FragmentUpcomingBetsBinding binding;
    private Context context;
    private boolean fromMenu;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUpcomingBetsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();

        // Stays false when the fragment has no arguments.
        if (getArguments() != null) {
            fromMenu = getArguments().getBoolean("fromMenu");
        }
        binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));
        // Hidden until the download answers; onDownloadCompleted decides which view shows.
        binding.rlNoBets.setVisibility(View.GONE);

        // Runs on every view creation, so each return to the tab downloads the games again.
        new DownloadFantasyGames(this, context.getString(R.string.backend_url)).downloadFantasyGames();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDownloadCompleted(String result, ArrayList<ScheduleEvents> fantasyGames) {
        // The file may arrive after the view is gone.
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);

        // Needs both "OK" and at least one game. When the result is not "OK", the check stops
        // before it reads the list's size.
        if (result.equals("OK") && fantasyGames.size() > 0) {
            binding.rlNoBets.setVisibility(View.GONE);
            binding.rvUpcomingBets.setVisibility(View.VISIBLE);
            showGames(fantasyGames);
        } else {
            binding.rvUpcomingBets.setVisibility(View.GONE);
            binding.rlNoBets.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorted by start time (the "yyyy-MM-dd HH:mm:ss" strings sort in time order), with a date row
     * wherever the local date changes.
     */
    private void showGames(ArrayList<ScheduleEvents> fantasyGames) {
        FixturesAdapter fixturesAdapter = new FixturesAdapter(context,
                (String) MyApplication.getInstance().get("droidBetGameEnabled"),
                (String) MyApplication.getInstance().get("clubIcons"),
                getParentFragmentManager(), null, null, this, fromMenu, null);
        binding.rvUpcomingBets.setLayoutManager(new LinearLayoutManager(context));
        binding.rvUpcomingBets.setAdapter(fixturesAdapter);

        // Sorts the list from the callback in place.
        Collections.sort(fantasyGames, (s1, s2) -> s1.getStartTime().compareTo(s2.getStartTime()));
        // Starts empty, so the first game always gets a date row.
        String date = "";
        for (ScheduleEvents game : fantasyGames) {
            // Converted from UTC to a local day before the comparison. Two games on the same local
            // day share one date row, which works because the sort keeps them next to each other.
            String start = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", game.getStartTime());
            if (!date.equals(start)) {
                date = start;
                fixturesAdapter.addItem(new DateItem(start));
            }
            fixturesAdapter.addItem(new GameItem(game));
        }
    }

    @Override
    public void onEmptyBetClick() {
        // Shows the notice in rlNotification for the given durations.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), binding.rlNotification, 2000, 500);
    }

    /**
     * Answer of the fantasy push dialog shown after the first bet: "1" allows, "0" refuses.
     */
    @Override
    public void onSettingsBtnClick(String value, Dialog dialog) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", Constants.actionUpdatePushNotification);
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "5");
        map.put("user_id", Settings.getUserR(context));
        map.put("token", Settings.getToken(context));
        map.put("push_fantasy_game", value);

        RetrofitUtil.getUserInfoService().updateData(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(@NonNull Call<UserSettings> call, @NonNull Response<UserSettings> response) {
                // The push setting is marked as asked, and the dialog closed, only when the
                // service answers "OK". Otherwise the dialog stays open for another try.
                if (response.isSuccessful() && response.body().getStatus().equals("OK")) {
                    Settings.setFantasyDialogShowed(context, true);
                    dialog.dismiss();
                } else if (binding != null) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserSettings> call, @NonNull Throwable t) {
                if (binding != null) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }
        });
    }

    /**
     * Puts fromMenu in the arguments, where onCreateView reads it back.
     */
    public static UpcomingBetsFragment newInstance(boolean fromMenu) {
        Bundle args = new Bundle();
        args.putBoolean("fromMenu", fromMenu);
        UpcomingBetsFragment fragment = new UpcomingBetsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
