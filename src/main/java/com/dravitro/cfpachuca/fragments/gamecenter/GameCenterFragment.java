/*
 * Lists one set of club events as a single RecyclerView of past, live and upcoming matches, in
 * that order. It also handles the push-setting choice that comes back from the list's adapter.
 * Events arrive through the constructor or updateData; showData builds the adapter once the view
 * exists and, on a tab's first opening, scrolls to the current match, while later updateData calls
 * refill that same adapter. A settings choice is posted through Retrofit, and handleUpdateResponse
 * records it and closes the dialog on an OK status; errors show a notification in rlNotification.
 */
package com.dravitro.cfpachuca.fragments.gamecenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.homepage.widgetpojo.ClubEvents;
import com.qualania.network.profile.UserSettings;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.databinding.FragmentGameCenterBinding;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameCenterFragment extends Fragment implements NoBetsInterface {

    private FragmentGameCenterBinding binding;
    private View view;
    private Context context;
    /**
     * Layout manager state captured at the start of showData, before a new manager replaces the
     * old one.
     */
    public Parcelable recyclerViewState;

    private ClubEvents clubEvents;
    /**
     * False means the user has not seen this tab yet, so showData scrolls to the current match.
     */
    private boolean wasAlreadyOpened;
    /**
     * Null until showData runs; updateData uses that to decide whether to refill the list.
     */
    private GameCenterAdapter gameCenterAdapter;

    public GameCenterFragment(ClubEvents clubEvents, boolean wasAlreadyOpened) {
        this.clubEvents = clubEvents;
        this.wasAlreadyOpened = wasAlreadyOpened;
    }

    /**
     * Needed by the fragment framework for re-creation; it leaves clubEvents null and the tab flag
     * false.
     */
    public GameCenterFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentGameCenterBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // A page the system re-creates has no events until the host hands it new ones.
        if (clubEvents != null) showData();
        return view;
    }

    /**
     * Keeps the data for showData; once showData has created the adapter it also rebuilds the
     * whole list in the same order as showData, which keeps positions consistent.
     */
    public void updateData(ClubEvents data) {
        this.clubEvents = data;
        if (gameCenterAdapter != null) {
            gameCenterAdapter.clearItems();

            // Each of the three groups must be non-null, since its event list is iterated
            // directly.
            for (ScheduleEvents item : data.getHistory().getHomeEvents()) {
                gameCenterAdapter.addItem(new HistoryItem(item));
            }
            for (ScheduleEvents item : data.getLive().getHomeEvents()) {
                gameCenterAdapter.addItem(new LiveItem(item));
            }
            for (ScheduleEvents item : data.getNext().getHomeEvents()) {
                gameCenterAdapter.addItem(new NextItem(item));
            }

            // When all three groups are empty, the no-data panel shows with its localized text.
            if (gameCenterAdapter.getItemCount() == 0) {
                binding.rlNoGameCenteritems.setVisibility(View.VISIBLE);
                binding.tvNoData.setText(AppUtil.getTerm("gamecentar_no_data"));
            } else {
                binding.rlNoGameCenteritems.setVisibility(View.GONE);
            }
        }
    }

    private void showData() {
        if (binding.rvAllMatches.getLayoutManager() != null) {
            recyclerViewState = binding.rvAllMatches.getLayoutManager().onSaveInstanceState();
        }

        gameCenterAdapter = new GameCenterAdapter(context, binding.rvAllMatches, this, binding.rlNotification, this);
        // A fresh LinearLayoutManager is set each time showData runs.
        binding.rvAllMatches.setLayoutManager(new LinearLayoutManager(binding.rvAllMatches.getContext()));

        //scroll to the current match only if user wasn't on this tab before
        if (wasAlreadyOpened == false) {
            if (binding.rvAllMatches.getLayoutManager() != null) {
                if (clubEvents.getLive().getHomeEvents().size() != 0) {
                    binding.rvAllMatches.getLayoutManager().scrollToPosition(clubEvents.getHistory().getHomeEvents().size());
                } else if (clubEvents.getNext().getHomeEvents().size() != 0) {
                    binding.rvAllMatches.getLayoutManager().scrollToPosition(clubEvents.getHistory().getHomeEvents().size() - 1);
                } else if (clubEvents.getHistory().getHomeEvents().size() != 0) {
                    binding.rvAllMatches.getLayoutManager().scrollToPosition(clubEvents.getHistory().getHomeEvents().size() - 1);
                }
            }
        }

        binding.rvAllMatches.setAdapter(gameCenterAdapter);

        for (ScheduleEvents item : clubEvents.getHistory().getHomeEvents()) {
            gameCenterAdapter.addItem(new HistoryItem(item));
        }
        for (ScheduleEvents item : clubEvents.getLive().getHomeEvents()) {
            gameCenterAdapter.addItem(new LiveItem(item));
        }
        for (ScheduleEvents item : clubEvents.getNext().getHomeEvents()) {
            gameCenterAdapter.addItem(new NextItem(item));
        }

        if (gameCenterAdapter.getItemCount() == 0) {
            binding.rlNoGameCenteritems.setVisibility(View.VISIBLE);
            binding.tvNoData.setText(AppUtil.getTerm("gamecentar_no_data"));
        } else {
            binding.rlNoGameCenteritems.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSettingsBtnClick(String value, Dialog dialog) {
        // Called by the adapter with the chosen value and the dialog to close on success.
        updatePushSettingsNotification(value, dialog);
    }

    @Override
    public void onEmptyBetClick() {

    }

    private void updatePushSettingsNotification(String value, Dialog dialog) {

        // The request carries the action, app identifiers, the signed-in user's id and token from
        // Settings, and the chosen value as push_fantasy_game.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", Constants.actionUpdatePushNotification);
        params.put("key", "API_KEY_PLACEHOLDER");
        params.put("app_id", "5");
        params.put("user_id", Settings.getUserR(context));
        params.put("token", Settings.getToken(context));
        params.put("push_fantasy_game", value);

        // Enqueued asynchronously; on Android, Retrofit delivers these callbacks on the main
        // thread, so the UI can be updated in them.
        RetrofitUtil.getUserInfoService().updateData(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
                if (response.isSuccessful()) {
                    handleUpdateResponse(response.body(), value, dialog);
                } else {
                    // Uses the server's term from the body when one is present, otherwise the
                    // generic error term; either one is localized through AppUtil.getTerm.
                    String term = response.body() != null ? response.body().getTerm() : Constants.basicErrorTxt;
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                // Network or parsing failures show the generic error.
                t.printStackTrace();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });
    }

    private void handleUpdateResponse(UserSettings body, String value, Dialog dialog) {
        // Only an OK status records that the fantasy dialog was shown and closes it; any other
        // status leaves the dialog open without a message.
        if (body.getStatus().equals("OK")) {
            Settings.setFantasyDialogShowed(context, true);

            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
