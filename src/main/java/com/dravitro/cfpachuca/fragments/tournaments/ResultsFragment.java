/*
 * Lists a schedule's finished games newest first, under a date header for each local calendar day.
 * onCreateView takes the history events from the schedule given to the four-argument constructor,
 * sorts them by start time and creates an empty ResultsAdapter. It then feeds that adapter
 * DateItem and GameItem rows in display order. With no events it shows the empty-state panel
 * instead. The adapter must exist before the loop, because rows are added to it directly.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.schedule.HistoryGames;
import com.qualania.network.schedule.Schedule;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.adapters.tournaments.ResultsAdapter;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.DateItem;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.GameItem;
import com.dravitro.cfpachuca.databinding.FragmentResultsBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.Collections;

public class ResultsFragment extends Fragment {
    private FragmentResultsBinding binding;
    private View view;
    private Context context;
    private Tournament tournament;
    /**
     * Starts as an empty object and is replaced only when the schedule carries history games.
     */
    private HistoryGames historyGames = new HistoryGames();
    private Schedule schedule;
    private boolean fromMenu;
    private ResultsAdapter resultsAdapter;
    private String clubIcons = "";
    private FragmentManager fragmentManager;
    private ArrayList<ScheduleEvents> historyEvents = new ArrayList<>();

    public ResultsFragment() {
    }

    public ResultsFragment(Schedule schedule, Tournament tournament, boolean fromMenu, FragmentManager fragmentManager) {
        this.schedule = schedule;
        this.tournament = tournament;
        this.fromMenu = fromMenu;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResultsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        if (schedule != null){
            if (schedule.getHistoryGames() != null){
                historyGames = new HistoryGames();
                historyGames = schedule.getHistoryGames();
            }
        }

        if (historyGames != null && historyGames.getHistoryEvents() != null && historyGames.getHistoryEvents().size() > 0) {
            historyEvents = historyGames.getHistoryEvents();
            // Sorts descending by comparing the start-time strings. With the yyyy-MM-dd HH:mm:ss
            // pattern used below, text order matches time order, so the latest game comes first.
            Collections.sort(historyEvents, (scheduleEvents, t1) -> t1.getStartTime().compareTo(scheduleEvents.getStartTime()));
            createAdapter();
            // Holds the last header date emitted, so consecutive events on the same local day
            // share one DateItem.
            String lastDate = "";
            for (int i = 0; i < historyEvents.size(); i++) {
                // Converts the UTC start time to the device's local day, so grouping follows local
                // dates. For example, two games on one local day and one on the next yield five
                // rows: header, game, game, header, game.
                String dateStr = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", historyEvents.get(i).getStartTime());

                if (!lastDate.equals(dateStr)) {
                    resultsAdapter.addItem(new DateItem(dateStr));
                    lastDate = dateStr;
                }
                resultsAdapter.addItem(new GameItem(historyEvents.get(i)));
            }
            binding.rvScheduleHistoryEvents.setVisibility(View.VISIBLE);
            binding.rlNoBets.setVisibility(View.GONE);
        } else {
            binding.rvScheduleHistoryEvents.setVisibility(View.GONE);
            binding.rlNoBets.setVisibility(View.VISIBLE);
        }
        binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.no_data));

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
        if (context != null) Util.collectUserStats(context, "45");
    }

    /**
     * Method to create the adapter for results
     */
    private void createAdapter() {
        // The adapter starts with no rows; onCreateView adds all of them after this call. fromMenu
        // is passed through for the adapter's own use.
        resultsAdapter = new ResultsAdapter(context, clubIcons, tournament, fragmentManager, fromMenu);
        binding.rvScheduleHistoryEvents.setAdapter(resultsAdapter);
        binding.rvScheduleHistoryEvents.setLayoutManager(new LinearLayoutManager(context));
    }
}
