/*
 * Adapter for a flat list that mixes tournament rows and section headers, told apart by each
 * Tournament's view type. Regular binding creates a TournamentViewHolder or a
 * HeaderTournamentViewHolder for each item. The StickyHeaderInterface methods let
 * StickyItemDecoration find the header above any position and draw its own copy of
 * tournament_header_item pinned at the top. nextChildIsHeader lets each row hide its separator
 * when it ends a section.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.util.Holder;
import com.qualania.util.StickyItemDecoration;
import com.dravitro.cfpachuca.R;

import java.util.List;

public class TournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyItemDecoration.StickyHeaderInterface<Tournament, Holder> {

    /**
     * Adapter view type codes. getItemViewType maps the model's VIEW_TYPE values onto them and
     * returns -1 for any other value.
     */
    private static final int TOURNAMENT = 1;
    private static final int HEADER = 2;
    private Context context;
    private List<Tournament> tournamentList;
    private LayoutInflater layoutInflater;
    private FragmentManager fragmentManager;
    private String clubIcons;
    private boolean isForBetting;
    private boolean fromMenu;

    public TournamentsAdapter(List<Tournament> tournamentList, Context context, FragmentManager fragmentManager, String clubIcons, boolean isForBetting, boolean fromMenu) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.tournamentList = tournamentList;
        this.fragmentManager = fragmentManager;
        this.clubIcons = clubIcons;
        this.isForBetting = isForBetting;
        this.fromMenu = fromMenu;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TOURNAMENT:
                return new TournamentViewHolder(layoutInflater.inflate(R.layout.tournament_item, parent, false));
            case HEADER:
                return new HeaderTournamentViewHolder(layoutInflater.inflate(R.layout.tournament_header_item, parent, false));
            default:
                return new TournamentViewHolder(layoutInflater.inflate(0, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TOURNAMENT:

                // Computed here because only the adapter can see the neighbouring item.
                boolean nextIsHeader = nextChildIsHeader(position);

                ((TournamentViewHolder) holder).onBind(tournamentList.get(position), context, fragmentManager, clubIcons, isForBetting, nextIsHeader, fromMenu);
                break;
            case HEADER:
                ((HeaderTournamentViewHolder) holder).onBind(tournamentList.get(position), context, clubIcons);
                break;
        }
    }

    /**
     * True for the last position or when the following item is a header. E.g. in [header, row,
     * row, header, row], positions 2 and 4 return true and position 1 returns false.
     */
    private boolean nextChildIsHeader(int position) {

        boolean nextIsHeader = false;
        int nextPosition = position + 1;

        if (nextPosition == tournamentList.size()) {

            nextIsHeader = true;
        }
        else{

           if(tournamentList.get(nextPosition).getView_type() == Tournament.VIEW_TYPE.HEADER){

               nextIsHeader = true;
           }
           else{

               nextIsHeader = false;
           }
        }

        return nextIsHeader;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's VIEW_TYPE decides the layout, so the list order alone defines where sections
        // begin.
        switch (tournamentList.get(position).getView_type()) {
            case TOURNAMENT:
                return TOURNAMENT;
            case HEADER:
                return HEADER;
            default:
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        return tournamentList.size();
    }

    /**
     * Walks backwards from itemPosition to the nearest header. If none is found down to index 0,
     * it stops at 0 and returns 1 when the list has more than one item. E.g. in [row, row,
     * header], item 1 walks to 0, finds no header and returns 1, while item 2 returns 2.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int i = itemPosition;
        while (!isHeader(i)) {
            if (--i < 0) {
                i = 0;
                break;
            }
        }
        if (i == 0 && !isHeader(i)) {

            if (tournamentList.size() > 1) {
                return 1;
            }
        }

        return i;
    }

    @Override
    public Holder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The pinned header uses the same layout as the list headers but is wrapped in a plain
        // Holder owned by the decoration.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_header_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindHeaderViewHolder(Holder holder, int position) {

        // Views are looked up on each bind because Holder keeps only itemView.
        View view = holder.itemView;

        TextView tvHeader = view.findViewById(R.id.tvHeader);
        ImageView ivHeader = view.findViewById(R.id.ivHeader);

        tvHeader.setText(tournamentList.get(position).getTournamentTerm());

        // The icon follows the same "3"/"2" rule as the rows, with the league placeholder shown
        // while loading and on error.
        String iconUrl = "";
        if(clubIcons.equals("3") || clubIcons.equals("2")){
            iconUrl = tournamentList.get(position).getTournamentIcon() + "?=" + tournamentList.get(position).getTournamentIconTs();
        }

        Glide.with(context).load(iconUrl).signature(new ObjectKey(tournamentList.get(position).getTournamentIconTs())).error(R.drawable.league_placeholder).placeholder(R.drawable.league_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivHeader);
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Relies on getItemViewType, so any position whose view type is not HEADER counts as a
        // row.
        return getItemViewType(itemPosition) == HEADER;
    }
}
