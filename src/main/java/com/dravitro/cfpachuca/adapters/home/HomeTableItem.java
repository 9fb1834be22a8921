/*
 * Holds the data for the home table widget as one list Item of type TYPE_HOME_TABLE:
 * per-tournament standings lists, the tournaments, per-tournament group standings and the club's
 * competitor ids. HomeTablesAdapter reads the same three list types by a single position. The
 * lists must therefore stay parallel, with index i of each describing the same tournament. Only
 * the constructor sets the competitor ids and ordNum; the lists can be replaced through setters.
 */
package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.homepage.widgetpojo.ClubCompetitorsIds;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

public class HomeTableItem extends Item {

    /**
     * One inner list per tournament, holding that tournament's table rows.
     */
    private ArrayList<ArrayList<Standing>> homeStandingsDoubleLists;
    /**
     * HomeTablesAdapter accepts null for this type and then highlights no team.
     */
    private ClubCompetitorsIds clubCompetitorsIds;
    private ArrayList<Tournament> homeTournamentList;
    private ArrayList<ArrayList<GroupStandings>> groupStandingsDoubleList;
    private Tournament tournament;
    private ArrayList<GroupStandings> groupStandings;
    private int ordNum;

    public HomeTableItem(ArrayList<ArrayList<Standing>> homeStandingsDoubleLists, ClubCompetitorsIds clubCompetitorsIds,
                         ArrayList<Tournament> homeTournamentList, ArrayList<ArrayList<GroupStandings>> groupStandingsDoubleList, int ordNum) {
        this.homeStandingsDoubleLists = homeStandingsDoubleLists;
        this.clubCompetitorsIds = clubCompetitorsIds;
        this.homeTournamentList = homeTournamentList;
        this.groupStandingsDoubleList = groupStandingsDoubleList;
        this.ordNum = ordNum;
    }

    public ClubCompetitorsIds getClubCompetitorsIds() {
        return clubCompetitorsIds;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_TABLE;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<ArrayList<Standing>> getHomeStandingsDoubleLists() {
        return homeStandingsDoubleLists;
    }

    /**
     * Replacing one outer list without the others breaks the index pairing with the tournament and
     * group lists.
     */
    public void setHomeStandingsDoubleLists(ArrayList<ArrayList<Standing>> homeStandingsDoubleLists) {
        this.homeStandingsDoubleLists = homeStandingsDoubleLists;
    }

    public ArrayList<Tournament> getHomeTournamentList() {
        return homeTournamentList;
    }

    public void setHomeTournamentList(ArrayList<Tournament> homeTournamentList) {
        this.homeTournamentList = homeTournamentList;
    }

    public ArrayList<ArrayList<GroupStandings>> getGroupStandingsDoubleList() {
        return groupStandingsDoubleList;
    }

    public void setGroupStandingsDoubleList(ArrayList<ArrayList<GroupStandings>> groupStandingsDoubleList) {
        this.groupStandingsDoubleList = groupStandingsDoubleList;
    }
}
