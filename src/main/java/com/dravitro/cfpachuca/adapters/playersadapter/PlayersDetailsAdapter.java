/*
 * Shows the players of a match as a RecyclerView of mixed rows: a starters header, a home/away
 * header, and home and away player rows, each chosen by the Item type it returns. Items arrive one
 * at a time through addItem, and their order in mItems is the display order. Binding dispatches on
 * the view type to one bind method per row kind; the two player binders set an alternating
 * background from the row position and show an icon for each statistic whose string is not exactly
 * "0". clearList empties mItems and sends no change notification.
 */
package com.dravitro.cfpachuca.adapters.playersadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

// View types: TYPE_HEADER_PLAYERS starters header, TYPE_PLAYER_HOME home player, TYPE_HEADER_HOME_AWAY home/away header, TYPE_PLAYER_AWAY away player
public class PlayersDetailsAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Rows in display order; RecyclerView position i is mItems.get(i).
     */
    private ArrayList<Item> mItems = new ArrayList<>();
    /**
     * Used only to resolve the row background colors in the two player binders.
     */
    private Context context;
    private GridLayoutManager gridLayoutManager;

    public PlayersDetailsAdapter(Context context, GridLayoutManager gridLayoutManager) {
        this.context = context;
        this.gridLayoutManager = gridLayoutManager;
    }

    /**
     * Only the starters header (TYPE_HEADER_PLAYERS) counts here; the home/away header (TYPE_HEADER_HOME_AWAY) does not.
     */
    private boolean isHeaderType(int position) {
        return mItems.get(position).getTypeItem() == Item.TYPE_HEADER_PLAYERS;
    }


    /**
     * A view type other than TYPE_HEADER_PLAYERS to TYPE_PLAYER_AWAY leaves itemView null, and the ViewHolder is then built with
     * null.
     */
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;

        if (viewType == Item.TYPE_HEADER_PLAYERS) {
            // Each layout is inflated without attaching to parent, leaving RecyclerView to add it.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_header, parent, false);
        } else if (viewType == Item.TYPE_HEADER_HOME_AWAY) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_away_header, parent, false);
        } else if (viewType == Item.TYPE_PLAYER_HOME) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_view, parent, false);
        } else if (viewType == Item.TYPE_PLAYER_AWAY) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_view_away, parent, false);
        }

        // One shared ViewHolder class serves every type; the bind methods look up child views by
        // ID on each bind instead of caching them in the holder.
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Dispatches on getItemViewType, so a type of -1 matches no case and nothing is bound.
        switch (getItemViewType(position)) {
            case Item.TYPE_HEADER_PLAYERS:
                bindHeader(holder, position);
                break;
            case Item.TYPE_HEADER_HOME_AWAY:
                bindHomeAwayHeader(holder, position);
                break;
            case Item.TYPE_PLAYER_HOME:
                bindPlayerViewHome(holder, position);
                break;
            case Item.TYPE_PLAYER_AWAY:
                bindPlayerViewAway(holder, position);
                break;
        }
    }

    private void bindPlayerViewAway(ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        // Away rows get the light background at positions 1, 5, 9 and so on: position 5 gives 5 %
        // 4 = 1, while position 3 gives 3 and stays transparent. Setting transparent in the else
        // branch clears a background a recycled row may carry from an earlier position.
        if (position % 4 == 1) {
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_white));
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

        // The cast holds because this method is reached only for type TYPE_PLAYER_AWAY, which AwayPlayerItem
        // returns.
        AwayPlayerItem item = (AwayPlayerItem) mItems.get(position);
        // The away layout names its text view player_name_away; the variable keeps the home name
        // but holds the away view, and the icon IDs below are the same as in the home layout.
        TextView player_name_home = (TextView) itemView.findViewById(R.id.player_name_away);
        player_name_home.setText(item.getAwayPlayer().getPlayerName());
        ImageView goal = (ImageView) itemView.findViewById(R.id.goal);
        ImageView yellowCard = (ImageView) itemView.findViewById(R.id.yellow_card);
        ImageView redCard = (ImageView) itemView.findViewById(R.id.red_card);
        ImageView subs = (ImageView) itemView.findViewById(R.id.subs);
        ImageView yellowRedCard = (ImageView) itemView.findViewById(R.id.yellow_red_card);
        ImageView shotOnTarget = (ImageView) itemView.findViewById(R.id.shot_on_target);
        ImageView shotOfTarget = (ImageView) itemView.findViewById(R.id.shot_of_target);
        ImageView shotBlocked = (ImageView) itemView.findViewById(R.id.shot_blocked);
        ImageView cornerKicks = (ImageView) itemView.findViewById(R.id.corner_kicks);

        // Each statistic is a string, and its icon is hidden only when it equals "0" exactly; any
        // other value, such as "00" or "2", shows it, and a null value throws
        // NullPointerException.
        if (item.getAwayPlayer().getGoalScored().equals("0")) {
            goal.setVisibility(View.GONE);
        } else {
            goal.setVisibility(View.VISIBLE);
        }

        if (item.getAwayPlayer().getYellowCards().equals("0")) {
            yellowCard.setVisibility(View.GONE);
        } else {
            yellowCard.setVisibility(View.VISIBLE);
        }

        if (item.getAwayPlayer().getRedCards().equals("0")) {
            redCard.setVisibility(View.GONE);
        } else {
            redCard.setVisibility(View.VISIBLE);
        }

        // The substitution icon shows when the player came in or went out; it is hidden only when
        // both values are "0".
        if (item.getAwayPlayer().getSubstitutedIn().equals("0") && item.getAwayPlayer().getSubstitutedOut().equals("0")) {
            subs.setVisibility(View.GONE);
        } else {
            subs.setVisibility(View.VISIBLE);
        }

        if (item.getAwayPlayer().getYellowRedCards().equals("0")) {
            yellowRedCard.setVisibility(View.GONE);
        } else {
            yellowRedCard.setVisibility(View.VISIBLE);
        }

        if (item.getAwayPlayer().getShotsOnTarget().equals("0")) {
            shotOnTarget.setVisibility(View.GONE);
        } else {
            shotOnTarget.setVisibility(View.VISIBLE);
        }

        if (item.getAwayPlayer().getShotsOfTarget().equals("0")) {
            shotOfTarget.setVisibility(View.GONE);
        } else {
            shotOfTarget.setVisibility(View.VISIBLE);
        }

        if (item.getAwayPlayer().getShotsBlocked().equals("0")) {
            shotBlocked.setVisibility(View.GONE);
        } else {
            shotBlocked.setVisibility(View.VISIBLE);
        }

        if (item.getAwayPlayer().getCornerKicks().equals("0")) {
            cornerKicks.setVisibility(View.GONE);
        } else {
            cornerKicks.setVisibility(View.VISIBLE);
        }
    }

    private void bindHeader(ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        // Reached only for type TYPE_HEADER_PLAYERS, so the item must be a StartersItem.
        StartersItem item = (StartersItem) mItems.get(position);
        // Both header layouts use a TextView with ID header, so the two header binders differ only
        // in the item class they cast to.
        TextView header = (TextView) itemView.findViewById(R.id.header);
        header.setText(item.getHeader());
    }

    private void bindHomeAwayHeader(ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        // Reached only for type TYPE_HEADER_HOME_AWAY, so the item must be a HomeAwayItem.
        HomeAwayItem item = (HomeAwayItem) mItems.get(position);
        TextView header = (TextView) itemView.findViewById(R.id.header);
        header.setText(item.getHeader());
    }

    private void bindPlayerViewHome(ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        // Home rows use positions 0, 4, 8 and so on, one step before the away rows at 1, 5, 9:
        // position 8 gives 8 % 4 = 0 and the light background, while position 2 gives 2 and stays
        // transparent.
        if (position % 4 == 0) {
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_white));
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }

        // The cast expects each item of type TYPE_PLAYER_HOME to be a HomePlayerItem; another
        // class returning that type would throw ClassCastException.
        HomePlayerItem item = (HomePlayerItem) mItems.get(position);
        // From here on the method matches bindPlayerViewAway check for check, with the same "0"
        // rule, reading the home player instead.
        TextView player_name_home = (TextView) itemView.findViewById(R.id.player_name_home);
        player_name_home.setText(item.getHomePlayer().getPlayerName());
        ImageView goal = (ImageView) itemView.findViewById(R.id.goal);
        ImageView yellowCard = (ImageView) itemView.findViewById(R.id.yellow_card);
        ImageView redCard = (ImageView) itemView.findViewById(R.id.red_card);
        ImageView subs = (ImageView) itemView.findViewById(R.id.subs);
        ImageView yellowRedCard = (ImageView) itemView.findViewById(R.id.yellow_red_card);
        ImageView shotOnTarget = (ImageView) itemView.findViewById(R.id.shot_on_target);
        ImageView shotOfTarget = (ImageView) itemView.findViewById(R.id.shot_of_target);
        ImageView shotBlocked = (ImageView) itemView.findViewById(R.id.shot_blocked);
        ImageView cornerKicks = (ImageView) itemView.findViewById(R.id.corner_kicks);

        if (item.getHomePlayer().getGoalScored().equals("0")) {
            goal.setVisibility(View.GONE);
        } else {
            goal.setVisibility(View.VISIBLE);
        }

        if (item.getHomePlayer().getYellowCards().equals("0")) {
            yellowCard.setVisibility(View.GONE);
        } else {
            yellowCard.setVisibility(View.VISIBLE);
        }

        if (item.getHomePlayer().getRedCards().equals("0")) {
            redCard.setVisibility(View.GONE);
        } else {
            redCard.setVisibility(View.VISIBLE);
        }

        if (item.getHomePlayer().getSubstitutedIn().equals("0") && item.getHomePlayer().getSubstitutedOut().equals("0")) {
            subs.setVisibility(View.GONE);
        } else {
            subs.setVisibility(View.VISIBLE);
        }

        if (item.getHomePlayer().getYellowRedCards().equals("0")) {
            yellowRedCard.setVisibility(View.GONE);
        } else {
            yellowRedCard.setVisibility(View.VISIBLE);
        }

        if (item.getHomePlayer().getShotsOnTarget().equals("0")) {
            shotOnTarget.setVisibility(View.GONE);
        } else {
            shotOnTarget.setVisibility(View.VISIBLE);
        }

        if (item.getHomePlayer().getShotsOfTarget().equals("0")) {
            shotOfTarget.setVisibility(View.GONE);
        } else {
            shotOfTarget.setVisibility(View.VISIBLE);
        }

        if (item.getHomePlayer().getShotsBlocked().equals("0")) {
            shotBlocked.setVisibility(View.GONE);
        } else {
            shotBlocked.setVisibility(View.VISIBLE);
        }

        if (item.getHomePlayer().getCornerKicks().equals("0")) {
            cornerKicks.setVisibility(View.GONE);
        } else {
            cornerKicks.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passes TYPE_HEADER_PLAYERS to TYPE_PLAYER_AWAY through unchanged; any other type becomes -1.
     */
    @Override
    public int getItemViewType(int position) {
        // Each branch calls mItems.get(position) again, so the position must lie in 0 to
        // getItemCount() - 1 or IndexOutOfBoundsException is thrown.
        if (mItems.get(position).getTypeItem() == Item.TYPE_HEADER_HOME_AWAY) {
            return Item.TYPE_HEADER_HOME_AWAY;
        } else if (mItems.get(position).getTypeItem() == Item.TYPE_PLAYER_HOME) {
            return Item.TYPE_PLAYER_HOME;
        } else if (mItems.get(position).getTypeItem() == Item.TYPE_PLAYER_AWAY) {
            return Item.TYPE_PLAYER_AWAY;
        } else if (mItems.get(position).getTypeItem() == Item.TYPE_HEADER_PLAYERS) {
            return Item.TYPE_HEADER_PLAYERS;
        } else {
            return -1;
        }
    }

    public void addItem(Item item) {
        // Each add notifies a full data-set change rather than a single insertion, so all visible
        // rows are rebound after every item.
        mItems.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void clearList() {
        // No notify call follows the clear; the view picks up the empty list at the next
        // notification, for example from the next addItem.
        if (mItems != null) {
            mItems.clear();
        }
    }
}
