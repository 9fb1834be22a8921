/*
 * Supplies the tab pages of a league screen through ViewPager2. With standings present there are
 * four pages (standings, fixtures, live, results); without them, only the last three. Every page
 * receives the same tournament, schedule, fromMenu flag and FragmentManager. Later data reaches
 * pages that already exist by finding them in the FragmentManager under the "f" + item id tag that
 * FragmentStateAdapter gives each page. The page order in createFragment and the indices used in
 * the update methods must therefore stay in step.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.schedule.Schedule;
import com.dravitro.cfpachuca.fragments.tournaments.FixturesFragment;
import com.dravitro.cfpachuca.fragments.tournaments.LiveFragment;
import com.dravitro.cfpachuca.fragments.tournaments.ResultsFragment;
import com.dravitro.cfpachuca.fragments.tournaments.StandingsFragment;

import java.util.ArrayList;
import java.util.List;

public class LeaguePagerAdapter extends FragmentStateAdapter {

    private Tournament tournament;
    private Schedule schedule;
    private boolean standingExists, fromMenu;

    private ArrayList<GroupStandings> groupStandings;
    private FragmentManager fragmentManager;

    public LeaguePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                              Tournament tournament, Schedule schedule, boolean standingExists, ArrayList<GroupStandings> groupStandings, boolean fromMenu) {
        super(fragmentManager, lifecycle);
        this.tournament = tournament;
        this.schedule = schedule;
        this.standingExists = standingExists;
        this.groupStandings = groupStandings;
        this.fromMenu = fromMenu;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions shift by one depending on standingExists. The live page is index 2 with
        // standings and index 1 without, which updateData relies on.
        if (standingExists) {
            if (position == 0) return new StandingsFragment(tournament, groupStandings, "", fromMenu, fragmentManager);
            if (position == 1) return new FixturesFragment(schedule, tournament, fromMenu, fragmentManager);
            if (position == 2) return new LiveFragment(schedule, tournament, fromMenu, fragmentManager);
            if (position == 3) return new ResultsFragment(schedule, tournament, fromMenu, fragmentManager);
        } else {
            if (position == 0) return new FixturesFragment(schedule, tournament, fromMenu, fragmentManager);
            if (position == 1) return new LiveFragment(schedule, tournament, fromMenu, fragmentManager);
            if (position == 2) return new ResultsFragment(schedule, tournament, fromMenu, fragmentManager);
        }
        // Reached only for a position outside the range that getItemCount reports.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Must match the number of branches in createFragment: 4 with standings, 3 without.
     */
    @Override
    public int getItemCount() {
        if (standingExists) {
            return 4;
        } else {
            return 3;
        }
    }

    /**
     * Looks up the page at position 0 through its item id tag. The refresh runs only when that
     * page is a StandingsFragment, so without standings (position 0 holds fixtures) or before the
     * page is created, nothing happens.
     */
    public void updateStandingFragment(ArrayList<GroupStandings> groupStandings) {
        Fragment fragment = fragmentManager.findFragmentByTag("f" + getItemId(0));
        if (fragment != null) {
            if (fragment instanceof StandingsFragment)
                ((StandingsFragment) fragment).refresh(groupStandings);
        }
    }

    /**
     * The new tournament and schedule are stored for pages created later. The schedule is also
     * pushed straight to the live page if it currently exists in the FragmentManager.
     */
    public void updateData(Tournament tournament, Schedule schedule) {
        this.tournament = tournament;
        this.schedule = schedule;

        Fragment fragment = null;
        if (standingExists) {
            fragment = fragmentManager.findFragmentByTag("f" + getItemId(2));
        } else {
            fragment = fragmentManager.findFragmentByTag("f" + getItemId(1));
        }

        if (fragment != null) {
            if (fragment instanceof LiveFragment) ((LiveFragment) fragment).updateData(schedule);
        }
    }

}
