/*
 * Feeds a RecyclerView with one live-match row per ScheduleEvents entry by inflating
 * league_live_event and handing each row's filling and click handling to LiveViewHolder. Every
 * holder gets the icon flag string and the FragmentManager when it is created, while the context
 * and the one shared Tournament are passed on each bind.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.schedule.ScheduleEvents;
import com.dravitro.cfpachuca.R;

import java.util.ArrayList;

public class LiveAdapter extends RecyclerView.Adapter<LiveViewHolder> {

    private Context context;
    private ArrayList<ScheduleEvents> liveEvents;
    private Tournament tournament;
    private FragmentManager fragmentManager;
    private String clubIcons;

    /**
     * Stores the caller's list reference itself, and getItemCount and onBindViewHolder read it
     * directly, so the rows change only after a notify call.
     */
    public LiveAdapter(ArrayList<ScheduleEvents> scheduleEventsArrayList, Context context, String flagsIcons, Tournament tournament,FragmentManager fragmentManager) {
        this.liveEvents = scheduleEventsArrayList;
        this.context = context;
        this.clubIcons=flagsIcons;
        this.tournament = tournament;
        this.fragmentManager=fragmentManager;
    }

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v= LayoutInflater.from(context).inflate(R.layout.league_live_event,viewGroup,false);
        return new LiveViewHolder(v,clubIcons,fragmentManager);
    }

    @Override
    public void onBindViewHolder(LiveViewHolder viewHolder, int i) {
        viewHolder.onBind(liveEvents.get(i),context,tournament);
    }

    @Override
    public int getItemCount() {
        return liveEvents.size();
    }

    /**
     * Replaces the whole backing list and asks RecyclerView to rebind every visible row, because
     * no per-item change information is available here.
     */
    public void refreshAdapter(ArrayList<ScheduleEvents> liveEvents)
    {
        this.liveEvents=liveEvents;
        notifyDataSetChanged();
    }
}
