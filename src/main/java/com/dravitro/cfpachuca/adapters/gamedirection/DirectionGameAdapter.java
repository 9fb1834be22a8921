/*
 * Renders a flat list of GameDetails in which each item's getViewType() marks it as a section
 * header (0) or a game row (1). Headers use GamesHeaderViewHolder and show the item's sorting
 * name. Game rows use DirectionGameViewHolder, which receives the whole list, its position, and
 * the FragmentManager and GameRefreshInterface held here, so that a tap can open a dialog.
 */
package com.dravitro.cfpachuca.adapters.gamedirection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.gamedirection.GameDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.dravitro.cfpachuca.adapters.gamequiz.GamesHeaderViewHolder;
import com.dravitro.cfpachuca.databinding.GamesHeaderItemBinding;
import com.dravitro.cfpachuca.databinding.GamesItemBinding;

import java.util.ArrayList;

public class DirectionGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int GAME = 1;
    private FragmentManager fragmentManager;
    private GameRefreshInterface gameRefreshInterface;
    private Context context;
    private ArrayList<GameDetails> gameDetailsArrayList;
    public DirectionGameAdapter(Context context, ArrayList<GameDetails> gameDetailsArrayList,
                                FragmentManager fragmentManager, GameRefreshInterface gameRefreshInterface) {
        this.context = context;
        this.gameDetailsArrayList = gameDetailsArrayList;
        this.fragmentManager = fragmentManager;
        this.gameRefreshInterface = gameRefreshInterface;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than HEADER or GAME, including the -1 from getItemViewType, still
        // creates a game holder.
        switch (viewType) {
            case HEADER:
                GamesHeaderItemBinding headerItemBinding = GamesHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new GamesHeaderViewHolder(headerItemBinding);
            case GAME:
                GamesItemBinding itemsItemBinding = GamesItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new DirectionGameViewHolder(itemsItemBinding, fragmentManager, gameRefreshInterface);
            default:
                GamesItemBinding itemBinding =  GamesItemBinding.inflate(LayoutInflater.from(context), parent, false);
                return new DirectionGameViewHolder(itemBinding, fragmentManager, gameRefreshInterface);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than taken from the holder. A -1 type
        // matches neither case, so such a holder is left unbound.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case HEADER:
                ((GamesHeaderViewHolder) holder).onBind(context, gameDetailsArrayList.get(position).getGameSortingName());
                break;
            case GAME:
                ((DirectionGameViewHolder) holder).onBind(context, gameDetailsArrayList, position);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return gameDetailsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        // Maps the item's own type value onto the adapter constants; any value other than 0 or 1
        // yields -1.
        switch (gameDetailsArrayList.get(position).getViewType()) {
            case HEADER:
                viewType = 0;
                break;
            case GAME:
                viewType = 1;
                break;
        }
        return viewType;
    }
}
