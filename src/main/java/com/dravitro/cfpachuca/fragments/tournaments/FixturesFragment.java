/*
 * Lists a tournament's upcoming games grouped under local-date headers, with an optional sponsor
 * row first. onCreateView takes the next events from the Schedule given to the constructor and
 * sorts them by start time. It then builds a FixturesAdapter, appending a DateItem whenever the
 * local day changes and a GameItem for each event. The fragment hands itself to the adapter as
 * listener, and its callbacks show error notifications or post the chosen push setting. A settings
 * dialog closes only once the server answers "OK".
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.profile.UserSettings;
import com.qualania.network.schedule.NextGames;
import com.qualania.network.schedule.Schedule;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.network.useraddsponsor.UserAddSponsorInterface;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.loginmodule.network.userAdd.SponsorUserAdd;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.DateItem;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.FixturesAdapter;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.GameItem;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.SponsorItem;
import com.dravitro.cfpachuca.databinding.FragmentFixturesBinding;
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

public class FixturesFragment extends Fragment implements NoBetsInterface, UserAddSponsorInterface {
    private Schedule schedule;
    private Tournament tournament;
    private Context context;
    private View view;
    private FragmentFixturesBinding binding;
    private NoBetsInterface noBetsInterface;
    private FixturesAdapter fixturesAdapter;
    private boolean fromMenu;
    /**
     * Starts as an empty NextGames and is replaced in onCreateView when the schedule carries one.
     */
    private NextGames nextGames = new NextGames();
    private String droidBetGameEnabled = "";
    private String clubIcons = "";
    private FragmentManager fragmentManager;
    private ArrayList<ScheduleEvents> nextEvents = new ArrayList<>();

    public FixturesFragment() {
    }

    /**
     * Schedule, tournament, fromMenu and fragment manager arrive only through this constructor.
     * The empty constructor leaves them at their defaults, so no events are read from a schedule.
     */
    public FixturesFragment(Schedule schedule, Tournament tournament, boolean fromMenu, FragmentManager fragmentManager) {
        this.schedule = schedule;
        this.tournament = tournament;
        this.fromMenu = fromMenu;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFixturesBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // Kept in a field so createAdapter can pass this fragment to the adapter as its no-bets
        // listener.
        noBetsInterface = this;

        binding.tvNoFixtureEvent.setText(AppUtil.getTerm(AppConstants.no_data));

        // Both settings come from the application-wide store and are passed unchanged to
        // FixturesAdapter.
        droidBetGameEnabled = (String) MyApplication.getInstance().get("droidBetGameEnabled");

        clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        if (schedule != null && schedule.getNextGames() != null) {
            nextGames = new NextGames();
            nextGames = schedule.getNextGames();
        }

        if (nextGames != null && nextGames.getNextEvents() != null && nextGames.getNextEvents().size() > 0) {
            binding.rvFixtureEvents.setVisibility(View.VISIBLE);
            binding.rlNoData.setVisibility(View.GONE);
            nextEvents = nextGames.getNextEvents();

            // Start times are compared as strings. In the yyyy-MM-dd HH:mm:ss form parsed below,
            // that order matches chronological order.
            Collections.sort(nextEvents, (s1, s2) -> s1.getStartTime().compareTo(s2.getStartTime()));

            // createAdapter runs before the loop, so the sponsor row, when enabled, sits above
            // every date and game.
            createAdapter();

            // Holds the day of the last header. Two events on the same local day give one DateItem
            // followed by two GameItems. Because times are converted from UTC to the device's
            // zone, an event near midnight can be grouped under the neighbouring day.
            String date = "";

            for (int i = 0; i < nextEvents.size(); i++) {

                String start = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", nextEvents.get(i).getStartTime());

                if (!date.equals(start)) {
                    date = start;
                    fixturesAdapter.addItem(new DateItem(start));
                }

                fixturesAdapter.addItem(new GameItem(nextEvents.get(i)));
            }

        } else {
            binding.rvFixtureEvents.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (context != null) {
            Util.collectUserStats(context, "43");
        }
    }

    private void createAdapter() {
        if (fromMenu)
            fixturesAdapter = new FixturesAdapter(context, droidBetGameEnabled, clubIcons, fragmentManager, tournament, null, noBetsInterface, fromMenu, this);
        else
            fixturesAdapter = new FixturesAdapter(context, droidBetGameEnabled, clubIcons, fragmentManager, tournament, null, noBetsInterface, fromMenu, this);

        binding.rvFixtureEvents.setAdapter(fixturesAdapter);
        binding.rvFixtureEvents.setLayoutManager(new LinearLayoutManager(context));

        // Added here, before any date or game item, so it becomes the first row.
        if (showAddUserSponsor()) {
            fixturesAdapter.addItem(new SponsorItem());
        }
    }

    private boolean showAddUserSponsor() {
        SponsorUserAdd userAdd = (SponsorUserAdd) MyApplication.getInstance().get(AppConstants.userAddSponsor);

        if (userAdd != null) {
            // Only a calendar placement of "1" shows the sponsor row; no stored SponsorUserAdd
            // means no row.
            return userAdd.getPlacementCalendar().equals("1") ? true : false;
        }

        return false;
    }

    @Override
    public void onEmptyBetClick() {
        // Reports a tap on a game without odds through an error notification in rlNotification.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), binding.rlNotification, 2000, 500);
    }

    @Override
    public void onSettingsBtnClick(String value, Dialog dialog) {
        updatePushSettingsNotification(value, dialog);
    }

    private void updatePushSettingsNotification(String value, Dialog dialog) {

        // Form fields for the update. push_fantasy_game carries the value picked in the dialog,
        // and user id and token come from the stored login Settings.
        HashMap<String, String> map = new HashMap<>();
        map.put("action", Constants.actionUpdatePushNotification);
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "5");
        map.put("user_id", Settings.getUserR(context));
        map.put("token", Settings.getToken(context));
        map.put("push_fantasy_game", value);

        // The current time in milliseconds is sent as the second argument, so each request carries
        // a different value. The call runs asynchronously, and the dialog stays open until a
        // response arrives.
        RetrofitUtil.getUserInfoService().updateData(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {

                if (response.isSuccessful()) {
                    handleUpdateResponse(response.body(), value, dialog);
                } else {
                    // An unsuccessful response carries no parsed body
                    String term = response.body() != null ? response.body().getTerm() : Constants.basicErrorTxt;
                    // binding is null once the view is destroyed, so a late response skips the
                    // notification rather than touching a dead view.
                    if (binding != null) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), binding.rlNotification, 2000, 500);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                t.printStackTrace();
                if (binding != null) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }
        });
    }

    private void handleUpdateResponse(UserSettings response, String value, Dialog dialog) {

        // Only status "OK" records the fantasy dialog as shown and closes it. Any other status
        // leaves the dialog open without a message.
        if (response.getStatus().equals("OK")) {
            Settings.setFantasyDialogShowed(context, true);

            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onResponseError(String message) {
        // The message is treated as a term key and translated before it is shown.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(message), binding.rlNotification, 2000, 500);
    }
}
