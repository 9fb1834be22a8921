/*
 * Feeds a RecyclerView from one list of linking-game entries, where each entry's own view type
 * marks it as a section header or a game row. Header rows reuse the entry's game name as the
 * header text and go to GamesHeaderViewHolder. Game rows go to LinkGameViewHolder, which also
 * receives the fragment manager and refresh callback so a tapped row can open its dialog. The
 * adapter holds the caller's list by reference, so that list's contents decide the count and order
 * of rows.
 */
package com.dravitro.cfpachuca.adapters.gamelink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.dravitro.cfpachuca.adapters.gamequiz.GamesHeaderViewHolder;
import com.dravitro.cfpachuca.databinding.GamesHeaderItemBinding;
import com.dravitro.cfpachuca.databinding.GamesItemBinding;

import java.util.ArrayList;

public class LinkGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<GameLinkingDetails> gamesList;
    private FragmentManager fragmentManager;
    private GameRefreshInterface gameRefreshInterface;

    /**
     * These values match the view type stored on each entry: 0 marks a header and 1 a game row.
     */
    private static final int HEADER = 0;
    private static final int GAME = 1;

    public LinkGameAdapter(Context context, ArrayList<GameLinkingDetails> gamesList, FragmentManager fragmentManager, GameRefreshInterface gameRefreshInterface) {
        this.context = context;
        this.gamesList = gamesList;
        this.fragmentManager = fragmentManager;
        this.gameRefreshInterface = gameRefreshInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than HEADER, including the -1 fallback from getItemViewType, gets a
        // game row holder.
        switch (viewType) {
            case HEADER: {
                return new GamesHeaderViewHolder(GamesHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false));
            }
            default: {
                return new LinkGameViewHolder(GamesItemBinding.inflate(LayoutInflater.from(context), parent, false),
                        fragmentManager, gameRefreshInterface);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the entry so the cast below matches the holder built in
        // onCreateViewHolder; a type of -1 matches no case and binds nothing.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case HEADER: {
                GamesHeaderViewHolder gameHeaderViewHolder = (GamesHeaderViewHolder) holder;
                gameHeaderViewHolder.onBind(context, gamesList.get(position).getGameName());

                break;
            }
            case GAME: {
                LinkGameViewHolder gamesViewHolder = (LinkGameViewHolder) holder;
                gamesViewHolder.onBind(context, gamesList, position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return gamesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose stored type is outside 0 and 1 maps to -1.
        switch (gamesList.get(position).getViewType()) {
            case HEADER:
                return HEADER;
            case GAME:
                return GAME;
            default:
                return -1;
        }
    }
}
