/*
 * Shows results as one list of date headers and finished-game rows, in exactly the order the
 * caller appends them. Both kinds are created as the generic ViewHolder, and the item's own type
 * chooses the layout at creation and the binding helper at bind time. The binding helpers are
 * DateViewHolder for dates and ResultsViewHolder for games. The context, tournament, icon flag,
 * parent FragmentManager and fromMenu flag given to the constructor are passed on to every game
 * row.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.tournaments.Tournament;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.DateItem;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.DateViewHolder;
import com.dravitro.cfpachuca.adapters.tournaments.fixtures.GameItem;

import java.util.ArrayList;

/**
 * Mixed list of date headers (type TYPE_DATE) and past game rows (type TYPE_GAME), built one item at a time
 * through addItem.
 */
public class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Item> historyEvents = new ArrayList<>();
    private Context context;
    private Tournament tournament;
    private FragmentManager parentFragmentManager;
    private String clubIcons;
    private boolean fromMenu;

    public ResultsAdapter(Context context, String flagsIcons, Tournament tournament, FragmentManager parentFragmentManager, boolean fromMenu) {
        this.context = context;
        this.clubIcons=flagsIcons;
        this.tournament = tournament;
        this.parentFragmentManager = parentFragmentManager;
        this.fromMenu=fromMenu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A view type other than TYPE_DATE or TYPE_GAME leaves v null, and the holder is then built on a null
        // view.
        View v = null;
        if (viewType == Item.TYPE_DATE) {
            v = LayoutInflater.from(context).inflate(R.layout.fixtures_date_layout, viewGroup, false);
        } else if (viewType == Item.TYPE_GAME) {
            v = LayoutInflater.from(context).inflate(R.layout.previous_events_items, viewGroup, false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is read back from the item at this position, so a row whose type is
        // neither constant gets -1 and is left unbound by this switch.
        int type = getItemViewType(position);
        switch (type) {
            case Item.TYPE_DATE:
                bindDateItem(holder, position);
                break;
            case Item.TYPE_GAME:
                bindGameItem(holder, position);
                break;
        }
    }

    private void bindGameItem(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        GameItem gameItem = (GameItem) historyEvents.get(position);
        // A new ResultsViewHolder is built around the recycled view on every bind, so the adapter
        // keeps no reference to it and everything it sets up must come from this onBind call.
        ResultsViewHolder resultsViewHolder = new ResultsViewHolder(view, clubIcons, parentFragmentManager);
        // getNextEvent supplies the event shown in the row, and fromMenu is forwarded unchanged,
        // so every game row in this adapter shares the same value.
        resultsViewHolder.onBind(gameItem.getNextEvent(), context, tournament,fromMenu);
    }

    private void bindDateItem(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Relies on items with type TYPE_DATE being DateItem and type TYPE_GAME being GameItem; any other class
        // throws ClassCastException.
        DateItem dateItem = (DateItem) historyEvents.get(position);
        DateViewHolder dateViewHolder = new DateViewHolder(view);
        dateViewHolder.onBind(dateItem.getDate());
    }

    @Override
    public int getItemCount() {
        return historyEvents.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (historyEvents.get(position).getTypeItem() == Item.TYPE_DATE) return Item.TYPE_DATE;
        else if (historyEvents.get(position).getTypeItem() == Item.TYPE_GAME) return Item.TYPE_GAME;
        // Returned for any item whose type is neither TYPE_DATE nor TYPE_GAME.
        return -1;
    }

    /**
     * Appends at the end and requests a full refresh every time, so adding n items one after
     * another triggers n whole-list rebinds; no method here removes or clears items.
     */
    public void addItem(Item item) {
        historyEvents.add(item);
        notifyDataSetChanged();
    }
}
