/*
 * Shows one card per tournament on the home screen. Each card has the first season's name,
 * localized column headings and a nested RecyclerView of standings driven by HomeTableAdapter. On
 * every bind it picks the club's team id by matching the table's rows against the competitor id
 * list, so that row is highlighted in the nested table. A tap on the card, or a single tap on any
 * row of the nested list, adds a StandingsFragment for that tournament over the main container.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.homepage.widgetpojo.ClubCompetitorsIds;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.facebook.FacebookSdk;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.HomeTableInnerRowBinding;
import com.dravitro.cfpachuca.fragments.tournaments.StandingsFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

public class HomeTablesAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    /**
     * Row count comes from this list; homeTournamentList and groupStandingsDoubleList need an
     * entry at every index it has.
     */
    private ArrayList<ArrayList<Standing>> homeStandingsDoubleList;
    private ClubCompetitorsIds clubCompetitorsIds;
    private ArrayList<Tournament> homeTournamentList;
    private ArrayList<ArrayList<GroupStandings>> groupStandingsDoubleList;
    private FragmentManager fragmentManager;

    public HomeTablesAdapter(Context context, ArrayList<ArrayList<Standing>> homeStandingsDoubleList,
                             ClubCompetitorsIds clubCompetitorsIds, ArrayList<Tournament> homeTournamentList,
                             ArrayList<ArrayList<GroupStandings>> groupStandingsDoubleList, FragmentManager fragmentManager) {
        this.context = context;
        this.homeStandingsDoubleList = homeStandingsDoubleList;
        this.clubCompetitorsIds = clubCompetitorsIds;
        this.homeTournamentList = homeTournamentList;
        this.groupStandingsDoubleList = groupStandingsDoubleList;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(HomeTableInnerRowBinding.inflate(
                LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured for the click and touch listeners, which open the tournament this holder was
        // bound to.
        final int currentPos = position;
        // Shows only the first season's term; a tournament without a season shows none.
        holder.homeTableInnerRowBinding.tableTxt.setText(homeTournamentList.get(position).getSeasons().size() > 0
                ? homeTournamentList.get(position).getSeasons().get(0).getSeasonTerm() : "");
        // Column headings are localized terms looked up on each bind.
        holder.homeTableInnerRowBinding.tvClubName.setText(AppUtil.getTerm(AppConstants.rankTeams));
        holder.homeTableInnerRowBinding.tvGamesPlayed.setText(AppUtil.getTerm(AppConstants.rankGamesPlayed));
        holder.homeTableInnerRowBinding.tvGamesWon.setText(AppUtil.getTerm(AppConstants.rankGamesWon));
        holder.homeTableInnerRowBinding.tvGamesDraw.setText(AppUtil.getTerm(AppConstants.rankGamesDraw));
        holder.homeTableInnerRowBinding.tvGamesLost.setText(AppUtil.getTerm(AppConstants.rankGamesLost));
        holder.homeTableInnerRowBinding.tvPoints.setText(AppUtil.getTerm(AppConstants.rankGamePoints));

        // Stays empty when nothing matches, so the nested table highlights no row.
        String teamId = "";
        if (clubCompetitorsIds != null && clubCompetitorsIds.getCompetitorIdList() != null) {
            // Every pair is checked and the last match wins: with rows A, B, C and competitor ids
            // [C, A], row A matches first and row C then overwrites it, so C is highlighted. With
            // competitor ids present, the table at this position must be non-null, since this loop
            // reads its size before the null check below.
            for (int i = 0; i < homeStandingsDoubleList.get(position).size(); i++) {
                for (int j = 0; j < clubCompetitorsIds.getCompetitorIdList().size(); j++) {
                    if (homeStandingsDoubleList.get(position).get(i).getTeamID().
                            equals(clubCompetitorsIds.getCompetitorIdList().get(j).getId())) {
                        teamId = clubCompetitorsIds.getCompetitorIdList().get(j).getId();
                    }
                }
            }
        }

        // An empty or null table clears the nested recycler's adapter when the holder is reused.
        if (homeStandingsDoubleList.get(position) != null && homeStandingsDoubleList.get(position).size() > 0) {
            // A new one-column GridLayoutManager and adapter are set on each bind, so the inner
            // list always shows this position's table.
            holder.homeTableInnerRowBinding.recycler.setLayoutManager(new GridLayoutManager(holder.homeTableInnerRowBinding.recycler.
                    getContext(), 1));
            // Disabled so the inner list does not take part in the parent's nested scrolling.
            holder.homeTableInnerRowBinding.recycler.setNestedScrollingEnabled(false);
            HomeTableAdapter homeTableAdapter = new HomeTableAdapter(homeStandingsDoubleList.get(position), teamId,
                    holder.homeTableInnerRowBinding.recycler.getContext(), fragmentManager);
            holder.homeTableInnerRowBinding.recycler.setAdapter(homeTableAdapter);
        } else {
            holder.homeTableInnerRowBinding.recycler.setAdapter(null);
        }

        // Handles taps on the card outside the inner list; taps on its rows are caught by the
        // touch listener below.
        holder.homeTableInnerRowBinding.llRoot.setOnClickListener(view -> {
            openStandingsFragment(currentPos);
        });

        // The listener from the previous bind is removed before a new one is added.
        RecyclerView.OnItemTouchListener previousListener =
                (RecyclerView.OnItemTouchListener) holder.homeTableInnerRowBinding.recycler.getTag(R.id.recycler);
        // Without this removal, a reused holder would collect listeners, and one tap could open
        // fragments for several earlier positions.
        if (previousListener != null) {
            holder.homeTableInnerRowBinding.recycler.removeOnItemTouchListener(previousListener);
        }
        RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
            // Built with the SDK's stored application context; because onSingleTapUp returns true,
            // onTouchEvent reports true for a completed single tap but not for drags.
            GestureDetector gestureDetector = new GestureDetector(FacebookSdk.getApplicationContext(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View childView = rv.findChildViewUnder(e.getX(), e.getY());
                // Intercepting only when a row lies under the touch and the gesture is a tap
                // leaves scrolls, and taps on empty space, to the inner list.
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    openStandingsFragment(currentPos);
                    // Returning true takes the event away from the row views, so they do not
                    // receive the tap as well.
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        };
        holder.homeTableInnerRowBinding.recycler.addOnItemTouchListener(touchListener);
        // Stored with the recycler's own id as the tag key so the next bind can find and remove
        // it.
        holder.homeTableInnerRowBinding.recycler.setTag(R.id.recycler, touchListener);
    }

    /**
     * Adds, rather than replaces, a StandingsFragment over fragment_main with fade animations and
     * puts it on the back stack, so Back pops it and shows the screen beneath.
     */
    private void openStandingsFragment(int currentPos) {
        StandingsFragment standingsFragment = new StandingsFragment(homeTournamentList.get(currentPos), groupStandingsDoubleList.get(currentPos),
                "homeScreen", false, fragmentManager);
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                        R.anim.fade_in_activity, R.anim.fade_out_activity)
                .add(R.id.fragment_main, standingsFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public int getItemCount() {
        return homeStandingsDoubleList.size();
    }
}
