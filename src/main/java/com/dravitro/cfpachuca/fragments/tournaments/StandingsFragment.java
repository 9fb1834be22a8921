/*
 * Shows a tournament's standings table, with a sticky group header above each group's rows when
 * there is more than one group. The full constructor keeps its inputs in fields and also copies
 * them into the fragment arguments, so onCreateView can rebuild them after re-creation.
 * prepareRVData flattens the groups into one list. createAdapter keeps only entries of standing
 * type "0", finds the club's team and picks the fragment manager the adapter will use. refresh
 * reruns the same path with new groups.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.maindata.homepage.widgetpojo.ClubCompetitorsIds;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.util.StickyItemDecoration;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.cfpachuca.adapters.tournaments.standings.StandingsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentStandingsBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class StandingsFragment extends Fragment {

    private FragmentStandingsBinding binding;
    private View view;
    private Context context;
    private Tournament tournament;
    private ArrayList<GroupStandings> tournamentGroups;
    private String clubIcons = "";
    private String homeScreen = "";
    /**
     * True only for instances made by the empty constructor; the full constructor clears it, and
     * onAttach uses it to recognise a re-created fragment.
     */
    private boolean close=true;
    private boolean fromMenu;
    private FragmentManager fragmentManager;
    private ClubCompetitorsIds clubCompetitorsIds;

    public StandingsFragment() {

    }

    /**
     * Serializes the tournament and groups with Gson into the arguments. The fragment manager and
     * competitor IDs are kept only in fields, so a re-created instance has neither.
     */
    public StandingsFragment(Tournament tournament, ArrayList<GroupStandings> tournamentGroups, String homeScreen, boolean fromMenu, FragmentManager fragmentManager) {
        close=false;
        this.tournament = tournament;
        this.tournamentGroups = tournamentGroups;
        this.homeScreen = homeScreen;
        this.fromMenu = fromMenu;
        this.fragmentManager = fragmentManager;

        Bundle bundle = new Bundle();
        Gson gson=new Gson();
        bundle.putString("tournament",gson.toJson(tournament));
        bundle.putString("tournamentGroups",gson.toJson(tournamentGroups));
        bundle.putString("homeScreen",homeScreen);
        bundle.putBoolean("fromMenu", fromMenu);

        // Read only here. When it is null, createAdapter passes an empty competitorId.
        clubCompetitorsIds = (ClubCompetitorsIds) MyApplication.getInstance().get("gameCenterCompetitorIds");

        setArguments(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A re-created instance whose saved homeScreen argument equals "homeScreen" pops the
        // parent back stack as soon as it attaches.
        if(close){
            homeScreen=getArguments().getString("homeScreen");
            if(homeScreen!=null && homeScreen.equals("homeScreen"))
                getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStandingsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        // If any of the three fields is missing, all four values are restored from the arguments.
        // The group JSON goes through a TypeToken so that Gson builds GroupStandings elements
        // rather than generic maps.
        if (tournament == null || tournamentGroups == null || homeScreen == null) {
            Gson gson = new Gson();
            tournament = gson.fromJson(getArguments().getString("tournament"), Tournament.class);
            tournamentGroups = gson.fromJson(getArguments().getString("tournamentGroups"), new TypeToken<List<GroupStandings>>() {
            }.getType());
            homeScreen = getArguments().getString("homeScreen");
            fromMenu = getArguments().getBoolean("fromMenu");
        }
        prepareRVData(tournamentGroups);

        binding.tvClubName.setText(AppUtil.getTerm(AppConstants.rankTeams));
        binding.tvGamesPlayed.setText(AppUtil.getTerm(AppConstants.rankGamesPlayed));
        binding.tvGamesWon.setText(AppUtil.getTerm(AppConstants.rankGamesWon));
        binding.tvGamesDraw.setText(AppUtil.getTerm(AppConstants.rankGamesDraw));
        binding.tvGamesLost.setText(AppUtil.getTerm(AppConstants.rankGamesLost));
        binding.tvPoints.setText(AppUtil.getTerm(AppConstants.rankGamePoints));

        // The callback is tied to the view lifecycle owner, so it stops intercepting back presses
        // once this view is destroyed. While active, back pops the activity's support fragment
        // manager.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };

        //back trigger
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),callback);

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
        if (context != null) Util.collectUserStats(context, "41");
    }

    /**
     * Method to prepare the RecyclerView data
     *
     * @param tournamentGroups ArrayList of type GroupStandings (standings)
     */
    private void prepareRVData(ArrayList<GroupStandings> tournamentGroups) {
        //Prepare standings list for adapter
        ArrayList<Standing> standings = new ArrayList<>();
        // A single group is used as is, with no header. With several groups, each one gets a
        // HEADER row followed by its own rows; for example, two groups of four give ten entries
        // before filtering.
        if (tournamentGroups.size() == 1) {
            standings = tournamentGroups.get(0).getStandingArrayList();
        } else {
            for (int i = 0; i < tournamentGroups.size(); i++) {
                Standing standingHeader = new Standing();
                standingHeader.setGroupName(tournamentGroups.get(i).getGroupTerm());
                standingHeader.setView_type(Standing.VIEW_TYPE.HEADER);
                // Type "0" lets the header survive the filter in createAdapter.
                standingHeader.setStandingType("0");
                standings.add(standingHeader);

                for (int j = 0; j < tournamentGroups.get(i).getStandingArrayList().size(); j++) {
                    standings.add(tournamentGroups.get(i).getStandingArrayList().get(j));
                }
            }
        }
        createAdapter(standings);
    }

    /**
     * Method to create the adapter
     *
     * @param standings List of type Standing
     */
    private void createAdapter(List<Standing> standings) {
        // Drops every entry whose standing type is not "0". The index steps back after each
        // removal so the element that slides into the freed slot is checked too; for example,
        // types 0,1,1,0 leave two entries.
        for (int i = 0; i < standings.size(); i++) {
            if (!standings.get(i).getStandingType().equals("0")) {
                standings.remove(i);
                i--;
            }
        }
        String competitorId = "";
        // Checks every standing against every club competitor ID. If several match, the last match
        // found wins; with none, the ID stays an empty string.
        if(clubCompetitorsIds!=null && clubCompetitorsIds.getCompetitorIdList() != null) {
            for (int i = 0; i < standings.size(); i++) {
                for (int j = 0; j < clubCompetitorsIds.getCompetitorIdList().size(); j++) {
                    if (standings.get(i).getTeamID() != null && standings.get(i).getTeamID().equals(clubCompetitorsIds.getCompetitorIdList().get(j).getId()))
                        competitorId = clubCompetitorsIds.getCompetitorIdList().get(j).getId();
                }
            }
        }

        //Create the standings adapter
        StandingsAdapter adapter;

        if (fromMenu) {
            adapter = new StandingsAdapter(competitorId,context, fragmentManager, standings, tournament, clubIcons, tournamentGroups, homeScreen, fromMenu);
        } else {
            // Only a non-menu instance opened with homeScreen "homeScreen" gives the adapter its
            // parent fragment manager. Every other case uses the manager passed to the
            // constructor.
            if (homeScreen.equals("homeScreen")) {
                adapter = new StandingsAdapter(competitorId,context, getParentFragmentManager(), standings, tournament, clubIcons, tournamentGroups, homeScreen, fromMenu);
            } else {
                adapter = new StandingsAdapter(competitorId,context, fragmentManager, standings, tournament, clubIcons, tournamentGroups, homeScreen, fromMenu);
            }
        }
        binding.rvStandings.setAdapter(adapter);
        binding.rvStandings.setLayoutManager(new LinearLayoutManager(context));

        // Sticky headers are added only when several groups produced header rows.
        if (tournamentGroups.size() > 1){
            binding.rvStandings.addItemDecoration(new StickyItemDecoration(adapter));
        }
    }

    /**
     * Replaces the groups and rebuilds the list with a new adapter. It writes to binding, so it
     * needs the view to exist.
     */
    public void refresh(ArrayList<GroupStandings> tournamentGroups) {
        this.tournamentGroups = tournamentGroups;
        prepareRVData(tournamentGroups);
    }
}
