/*
 * Feeds a RecyclerView with one flat list of Standing items, in which each item's view type marks
 * it as a group header or a team row. onCreateViewHolder and onBindViewHolder dispatch on that
 * type to HeaderStandingViewHolder or StandingViewHolder and pass along the tournament, club, icon
 * and group data given to the constructor. The adapter also implements the sticky-header
 * interface. It tells the decoration which position holds the header for an item, inflates a
 * separate header view and binds it the same way a header row is bound.
 */
package com.dravitro.cfpachuca.adapters.tournaments.standings;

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
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.util.Holder;
import com.qualania.util.StickyItemDecoration;
import com.dravitro.cfpachuca.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class StandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyItemDecoration.StickyHeaderInterface<Standing, Holder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Standing> standingsList;
    private FragmentManager fragmentManager;
    private String clubIcons;
    private Tournament tournament;
    private ArrayList<GroupStandings> groupStandings;
    private String homeScreen = "";
    /**
     * These values must match what Standing.getView_type returns: 1 for a team row and 2 for a
     * header.
     */
    private static final int STANDING = 1;
    private static final int HEADER = 2;
    private boolean fromMenu;
    private String selectedClubId;

    public StandingsAdapter(String selectedClubId, Context context, FragmentManager fragmentManager, List<Standing> standingsList, Tournament tournament, String clubIcons, ArrayList<GroupStandings> groupStandings, String homeScreen, boolean fromMenu) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.standingsList = standingsList;
        this.tournament = tournament;
        this.clubIcons = clubIcons;
        this.groupStandings = groupStandings;
        this.homeScreen = homeScreen;
        this.fromMenu = fromMenu;
        this.selectedClubId = selectedClubId;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case STANDING:
                return new StandingViewHolder(layoutInflater.inflate(R.layout.standing_item, parent, false));
            case HEADER:
                return new HeaderStandingViewHolder(layoutInflater.inflate(R.layout.standing_header_item,
                        parent, false));
            default:
                return new StandingViewHolder(layoutInflater.inflate(0, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case STANDING:
                StandingViewHolder standingViewHolder = (StandingViewHolder) holder;
                // The whole groupStandings list goes to each row so that the holder can look up
                // that team's own group entry.
                standingViewHolder.onBind(selectedClubId, standingsList.get(position), context, fragmentManager, position, clubIcons, groupStandings, homeScreen, fromMenu);
                break;
            case HEADER:
                HeaderStandingViewHolder headerStandingViewHolder = (HeaderStandingViewHolder) holder;
                headerStandingViewHolder.onBind(standingsList.get(position), context, tournament);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return standingsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any view type other than 1 or 2 maps to -1, which onBindViewHolder ignores, so the
        // holder is left unbound.
        switch (standingsList.get(position).getView_type()) {
            case STANDING:
                return STANDING;
            case HEADER:
                return HEADER;

            default:
                return -1;
        }
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back from the item until it meets a header. With rows [H, S, S, H, S], item 4
        // checks position 4, then 3, and returns 3.
        int headerPosition = itemPosition;
        do {
            if (this.isHeader(headerPosition)) {
                break;
            } else {
                headerPosition--;
            }
        } while (headerPosition >= 0);
        // No header above the item: fall back to the first position
        if (headerPosition < 0) {
            headerPosition = 0;
        }
        // When nothing at or above the item is a header, the position falls to 0. If position 0 is
        // not a header either and the list has more than one item, 1 is returned; for example,
        // rows [S, S] with item 1 give 1.
        if (headerPosition == 0 && !isHeader(headerPosition) && standingsList.size() > 1) {
            return 1;
        }
        return headerPosition;
    }

    @Override
    public Holder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflates standing_header_item, the same layout the header rows use, but wraps it in a
        // plain Holder instead of HeaderStandingViewHolder. Its views are therefore looked up
        // again on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.standing_header_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindHeaderViewHolder(Holder holder, int position) {
        View view = holder.itemView;
        TextView tvGroupName = view.findViewById(R.id.tvGroupName);
        ImageView ivTournamentLogo = view.findViewById(R.id.ivTournamentLogo);
        // Loads the tournament icon with the same URL, timestamp signature and cache strategy as
        // HeaderStandingViewHolder, so both views key the image the same way.
        Glide.with(context).load(tournament.getTournamentIcon() + "?=" + tournament.getTournamentIconTs())
                .signature(new ObjectKey(tournament.getTournamentIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivTournamentLogo);
        tvGroupName.setText(standingsList.get(position).getGroupName());
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Used by the backward walk in getHeaderPositionForItem; each call runs getItemViewType
        // again on that list item.
        return getItemViewType(itemPosition) == HEADER;
    }
}
