/*
 * Shows a schedule's live events in a vertical list, or an empty-state panel when there are none.
 * The schedule, tournament and fragment manager arrive only through the four-argument constructor
 * and are read in onCreateView, which builds one LiveAdapter. Later updateData calls push newer
 * event lists into that same adapter rather than rebuilding the view. onResume reports stats only
 * after onCreateView has set the context.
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
import com.qualania.network.schedule.LiveGames;
import com.qualania.network.schedule.Schedule;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.adapters.tournaments.LiveAdapter;
import com.dravitro.cfpachuca.databinding.FragmentLiveBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class LiveFragment extends Fragment {

    private FragmentLiveBinding binding;
    private View view;
    private Context context;
    private Schedule schedule;
    private Tournament tournament;
    private LiveGames liveGames;
    private LiveAdapter liveAdapter;
    private boolean fromMenu;
    private String clubIcons = "";
    private FragmentManager fragmentManager;

    public LiveFragment() {
    }

    /**
     * Values are held only in fields and never in the fragment arguments, so an instance
     * re-created through the empty constructor has a null schedule and shows the empty state.
     */
    public LiveFragment(Schedule schedule, Tournament tournament, boolean fromMenu, FragmentManager fragmentManager) {
        this.schedule = schedule;
        this.tournament = tournament;
        this.fromMenu = fromMenu;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLiveBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getContext();

        // Icon string read from the application-wide store and handed unchanged to the adapter.
        clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        if (schedule != null){
            if (schedule.getLiveGames() != null){
                liveGames = new LiveGames();
                liveGames = schedule.getLiveGames();
            }
        }

        // The list is shown only when there is at least one live event. A null schedule, null
        // LiveGames, null list or empty list all take the empty-state branch, and no adapter is
        // created there.
        if (liveGames != null && liveGames.getLiveEvents() != null && liveGames.getLiveEvents().size() > 0) {
            createAdapter(liveGames.getLiveEvents());
            binding.rvLiveEvents.setVisibility(View.VISIBLE);
            binding.tvNoBets.setVisibility(View.GONE);
        } else {
            binding.rvLiveEvents.setVisibility(View.GONE);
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
        if (context != null) Util.collectUserStats(context, "44");
    }

    /**
     * Method to create the live events adapter
     *
     * @param liveEvents ArrayList of type ScheduleEvents (live events)
     */
    private void createAdapter(ArrayList<ScheduleEvents> liveEvents) {
        liveAdapter = new LiveAdapter(liveEvents, context, clubIcons, tournament, fragmentManager);
        binding.rvLiveEvents.setAdapter(liveAdapter);
        binding.rvLiveEvents.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Refreshes the existing adapter with a new schedule's live events. Nothing happens if
     * onCreateView never created an adapter, or if the new list is null or empty, so the screen
     * keeps what it showed before.
     */
    public void updateData(Schedule schedule) {
        if (liveAdapter != null && schedule != null && schedule.getLiveGames() != null && schedule.getLiveGames().getLiveEvents() != null && schedule.getLiveGames().getLiveEvents().size() > 0) {
            liveAdapter.refreshAdapter(schedule.getLiveGames().getLiveEvents());
        }
    }
}
