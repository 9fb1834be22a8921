/*
 * Supplies the pages of the match statistics pager. The ordered list of tab keys decides which
 * fragment sits at each position, and every page is built around the same live event. Two
 * push-update methods look through the fragment manager for the page fragments that exist at that
 * moment, and hand them fresh timeline events or fresh lineup and statistics data.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qualania.network.livestream.EventData;
import com.qualania.network.schedule.ScheduleEvents;

import java.util.ArrayList;

public class EventStatsFragmentAdapter extends FragmentStateAdapter {

    /**
     * Kept so the update methods can look up the live page fragments. It is the same manager
     * passed to the superclass.
     */
    private FragmentManager fragmentManager;
    private ScheduleEvents liveEvent;
    /**
     * Tab keys in display order. The list size is the page count.
     */
    private ArrayList<String> tabsToShow = new ArrayList<>();

    public EventStatsFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ScheduleEvents liveEvent, ArrayList<String> tabsToShow) {
        super(fragmentManager, lifecycle);
        this.liveEvent = liveEvent;
        this.fragmentManager = fragmentManager;
        this.tabsToShow = tabsToShow;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position maps to a key rather than straight to a class, so reordering the list
        // reorders the pages. For example, keys ["timeline","gameStats"] put the timeline at
        // position 0.
        switch (tabsToShow.get(position)){
            case "lineup": return new LineupStatsFragment(liveEvent);
            case "timeline": return new TimelineStatsFragment(liveEvent);
            case "srWidget": return new SRWidgetFragment(liveEvent);
            case "gameStats": return new GameStatsFragment(liveEvent);
            default: return null;
        }
    }

    @Override
    public int getItemCount() {
        return tabsToShow.size();
    }

    public void updateStompTimelineData(ArrayList<EventData> eventDataArrayList) {
        // Only fragments already attached to this manager are updated; a page not yet built
        // receives nothing here. The same event list goes to the timeline, game stats and lineup
        // pages.
        for (Fragment fragment : fragmentManager.getFragments())
        {
            if( fragment instanceof TimelineStatsFragment) {
                TimelineStatsFragment timelineStatsFragment = (TimelineStatsFragment) fragment;
                timelineStatsFragment.refreshData(eventDataArrayList);
            }

            if( fragment instanceof GameStatsFragment) {
                GameStatsFragment gameStatsFragment = (GameStatsFragment) fragment;
                gameStatsFragment.refreshScores(eventDataArrayList);
            }

            if( fragment instanceof LineupStatsFragment) {
                LineupStatsFragment lineupStatsFragment = (LineupStatsFragment) fragment;
                lineupStatsFragment.refreshScores(eventDataArrayList);
            }
        }
    }

    /**
     * Lineup pages get the competitors and game stats pages get the statistics, both read from the
     * event's initial lineup root. Timeline pages are left untouched.
     */
    public void updateStompLineupData(ScheduleEvents liveEvent) {
        for (Fragment fragment : fragmentManager.getFragments())
        {
            if( fragment instanceof LineupStatsFragment) {
                LineupStatsFragment lineupStatsFragment = (LineupStatsFragment) fragment;
                lineupStatsFragment.refreshData(liveEvent.getStatsInitialLineupRoot().getRootData().getLineup().getCompetitorsData().getCompetitors());
            }

            if( fragment instanceof GameStatsFragment) {
                GameStatsFragment gameStatsFragment = (GameStatsFragment) fragment;
                gameStatsFragment.refreshData(liveEvent.getStatsInitialLineupRoot().getRootData().getStatistics());
            }
        }
    }
}
