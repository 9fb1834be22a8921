/*
 * Lists bets plus a "more bets" row, choosing each row's type from the Bet's own view type. A bet
 * row is bound with the bet and the Tournament at the same index in tournamentsList, so that list
 * must be index-aligned with betsList and at least as long. The more-bets row hands the
 * BettingInterface to its holder. addMoreBets only notifies the RecyclerView; the caller must
 * already have changed betsList.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.onrequest.betting.Bet;
import com.qualania.network.onrequest.betting.BettingInterface;
import com.dravitro.cfpachuca.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryBetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater layoutInflater;
    private static final int MORE_BETS = 0;
    private static final int BET = 1;
    private ArrayList<Bet> betsList;
    private Context context;
    private BettingInterface bettingInterface;
    private List<Tournament> tournamentsList;
    private String clubIcons;

    public HistoryBetsAdapter(ArrayList<Bet> betsList, Context context, BettingInterface bettingInterface, List<Tournament> tournamentsList, @Nullable String clubIcons) {
        this.layoutInflater = LayoutInflater.from(context);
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
                return new HistoryBetsViewHolder(layoutInflater.inflate(R.layout.history_bet_item, parent, false));
            default:
                return new HistoryBetsViewHolder(layoutInflater.inflate(0, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MORE_BETS:
                ((MoreBetsViewHolder) holder).onBind(bettingInterface);
                break;

            case BET:
                ((HistoryBetsViewHolder) holder).onBind(context, betsList.get(position), tournamentsList.get(position),clubIcons);
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 maps to MORE_BETS and 1 to BET. Anything else becomes -1, which
        // onBindViewHolder leaves unbound.
        switch (betsList.get(position).getViewType()) {
            case MORE_BETS:
                return MORE_BETS;

            case BET:
                return BET;

            default:
                return -1;

        }
    }

    @Override
    public int getItemCount() {
        return betsList.size();
    }

    /**
     * The list must already hold the new bets. For ten bets with the more-bets row at index 10
     * replaced by five new bets, addMoreBets(MORE_BETS, 10, 5) removes row 10 and then inserts
     * rows 10 through 14.
     */
    public void addMoreBets(int viewType, int pos, int itemCount) {
        if (viewType == MORE_BETS) {
            notifyItemRemoved(pos);
        }
        notifyItemRangeInserted(pos, itemCount);

    }
}
