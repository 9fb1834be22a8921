/*
 * Feeds a RecyclerView in which each Bet entry is either a bet row or a "more bets" row, chosen by
 * the entry's own getViewType. onCreateViewHolder inflates the layout for the type.
 * onBindViewHolder passes bet rows their Bet and the clubIcons setting, and gives the more-bets
 * row the BettingInterface callback. The adapter never changes betsList itself: the list must
 * already be updated through the shared reference before addMoreBets sends the matching change
 * notifications.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.onrequest.betting.Bet;
import com.qualania.network.onrequest.betting.BettingInterface;
import com.dravitro.cfpachuca.R;

import java.util.ArrayList;
import java.util.List;

public class InPlayBetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two values are both the RecyclerView view types and the values matched against
     * Bet.getViewType().
     */
    private static final int MORE_BETS = 0;
    private static final int BET = 1;
    private LayoutInflater layoutInflater;
    private ArrayList<Bet> betsList;
    private BettingInterface bettingInterface;
    private List<Tournament> tournamentsList;
    private String clubIcons;
    private Context context;

    public InPlayBetsAdapter(ArrayList<Bet> betsList, Context context, BettingInterface bettingInterface, List<Tournament> tournamentsList, String clubIcons) {
        layoutInflater = LayoutInflater.from(context);
        this.betsList = betsList;
        this.context = context;
        this.bettingInterface = bettingInterface;
        this.tournamentsList = tournamentsList;
        this.clubIcons = clubIcons;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case MORE_BETS:
                return new MoreBetsViewHolder(layoutInflater.inflate(R.layout.more_bets_item, parent, false));
            case BET:
                return new InPlayBetsViewHolder(layoutInflater.inflate(R.layout.inplay_bet_item, parent, false));
            default:
                return new InPlayBetsViewHolder(layoutInflater.inflate(0, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case MORE_BETS:
                ((MoreBetsViewHolder) holder).onBind(bettingInterface);
                break;
            case BET:
                ((InPlayBetsViewHolder) holder).onBind(context, betsList.get(position),clubIcons);
                break;
        }
    }

    /**
     * Bet view types 0 and 1 map to themselves. Any other value yields -1, which onBindViewHolder
     * does not bind.
     */
    @Override
    public int getItemViewType(int position) {
        switch (betsList.get(position).getViewType()) {
            case MORE_BETS:
                return 0;
            case BET:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        return betsList.size();
    }

    /**
     * A null position triggers a full refresh. Otherwise, status 0 first removes the more-bets row
     * at position; in every non-null case betListSize inserts are then announced starting at that
     * same position. For example, position 10 with size 5 removes row 10 and inserts rows 10 to
     * 14.
     */
    public void addMoreBets(int betTypeStatus, Integer position, int betListSize){
        if (position==null) {
            notifyDataSetChanged();
        }else{
            if(betTypeStatus == 0){
                //Remove the more bets item
                notifyItemRemoved(position);
            }
            //Add the new bets
            notifyItemRangeInserted(position,betListSize);
        }
    }
}
