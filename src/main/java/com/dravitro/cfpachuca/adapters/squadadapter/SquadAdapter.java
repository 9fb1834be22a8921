/*
 * Builds the two-column squad grid from a flat list of Item rows that SquadFragment appends one at
 * a time. Each row's getTypeItem value serves as the RecyclerView view type: it picks the layout
 * in onCreateViewHolder and the bind method in onBindViewHolder, and it also drives the span
 * lookup installed on the GridLayoutManager passed to the constructor. Player rows open a
 * PlayerInfoDialogFragment on the FragmentManager passed to the constructor, with the key "men" or
 * "women" according to the row type.
 */
package com.dravitro.cfpachuca.adapters.squadadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

/**
 * Two-column grid of squad rows. Headers (TYPE_SQUAD_HEADER) span both columns. Players (TYPE_MEN_PLAYER men, TYPE_WOMEN_PLAYER women) and
 * managers (MANAGER) take one column each.
 */
public class SquadAdapter extends RecyclerView.Adapter<Holder> {
    /**
     * Rows in display order; RecyclerView positions index straight into this list.
     */
    private ArrayList<Item> mItems;
    private FragmentManager fragmentManager;

    public SquadAdapter(FragmentManager fragmentManager, GridLayoutManager manager) {
        this.mItems = new ArrayList<>();
        this.fragmentManager = fragmentManager;

        // The lookup is installed here so that span sizes follow this adapter's rows; a span of 2
        // fills the full width only because SquadFragment builds the manager with a span count of
        // 2.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
              return isHeaderType(position) ? 2 : 1;
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // Any view type outside TYPE_SQUAD_HEADER to MANAGER leaves v null, and the Holder is then built on a null
        // view.
        if(viewType == Item.TYPE_SQUAD_HEADER)
        {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.squad_header, parent, false);
        }
        else if(viewType == Item.TYPE_MEN_PLAYER){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.men_layout, parent, false);
        }
        else if(viewType == Item.TYPE_WOMEN_PLAYER)
        {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.woman_layout, parent, false);
        }
        else if(viewType == Item.MANAGER){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.technical_layout, parent, false);
        }

        // Holder only wraps the inflated view; each bind method looks up the children by id on
        // itemView every time it runs.
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Types outside TYPE_SQUAD_HEADER to MANAGER bind nothing.
        switch (getItemViewType(position)) {
            case Item.TYPE_SQUAD_HEADER:
                bindHeader(holder, position);
                break;
            case Item.TYPE_MEN_PLAYER:
                bindMen(holder, position);
                break;
            case Item.TYPE_WOMEN_PLAYER:
                bindWoman(holder, position);
                break;
            case Item.MANAGER:
                bindManager(holder, position);
                break;
        }
    }

    private void bindManager(Holder holder, int position) {
        View view = holder.itemView;

        // The cast holds as long as only ManagerItem rows report MANAGER, and SquadFragment
        // creates them that way.
        ManagerItem managerItem = (ManagerItem) mItems.get(position);
        ImageView image = view.findViewById(R.id.image);
        TextView playerName = view.findViewById(R.id.player_name);
        TextView position_txt = view.findViewById(R.id.position);

        // Same cache scheme as the player dialog: ts is appended to the URL and used as the
        // signature, with technical_placeholder shown while loading and on error.
        Glide.with(view.getContext())
                .load(managerItem.getPlayer().getPicture()+"?="+managerItem.getPlayer().getTs())
                .signature(new ObjectKey(managerItem.getPlayer().getTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.technical_placeholder)
                .error(R.drawable.technical_placeholder)
                .into(image);

        // managerData entry 0 is shown as the name and entry 1 as the position, with "-" for an
        // empty value; with fewer than 2 entries, neither text is set by this bind.
        if(managerItem.getPlayer().getManagerData().size() >= 2)
        {
            playerName.setText(!managerItem.getPlayer().getManagerData().get(0).getValue().equals("") ? managerItem.getPlayer().getManagerData().get(0).getValue() : "-");
            position_txt.setText(!managerItem.getPlayer().getManagerData().get(1).getValue().equals("") ? managerItem.getPlayer().getManagerData().get(1).getValue() : "-");
        }


    }

    private void bindMen(Holder holder, int position) {
        View view = holder.itemView;

        PlayerItem playerItem = (PlayerItem) mItems.get(position);
        ImageView image = view.findViewById(R.id.image);
        TextView playerName = view.findViewById(R.id.player_name);
        TextView number = view.findViewById(R.id.number);
        TextView position_txt = view.findViewById(R.id.position);

        Glide.with(view.getContext())
                .load(playerItem.getPlayer().getPicture()+"?="+playerItem.getPlayer().getTs())
                .signature(new ObjectKey(playerItem.getPlayer().getTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.men_placeholder)
                .error(R.drawable.men_placeholder)
                .into(image);

        // Grid rows use playerData entries 0, 1 and 2 for name, number and position, while the
        // dialog reads its own fields from index 3 on.
        if(playerItem.getPlayer().getPlayerData().size() >= 3)
        {
            playerName.setText(!playerItem.getPlayer().getPlayerData().get(0).getValue().equals("") ? playerItem.getPlayer().getPlayerData().get(0).getValue() : "-");
            number.setText(!playerItem.getPlayer().getPlayerData().get(1).getValue().equals("") ? playerItem.getPlayer().getPlayerData().get(1).getValue() : "-");
            position_txt.setText(!playerItem.getPlayer().getPlayerData().get(2).getValue().equals("") ? playerItem.getPlayer().getPlayerData().get(2).getValue() : "-");
        }

        // The listener is set again on every bind, so a recycled view opens the player now bound
        // to it; the "men" key gives the dialog its men colour and placeholder.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerInfoDialogFragment.newInstance(playerItem.getPlayer(), "men").show(fragmentManager, "player_details");
            }
        });
    }

    private void bindWoman(Holder holder, int position) {
        View view = holder.itemView;

        PlayerItem playerItem = (PlayerItem) mItems.get(position);
        ImageView image = view.findViewById(R.id.image);
        TextView playerName = view.findViewById(R.id.player_name);
        TextView number = view.findViewById(R.id.number);
        TextView position_txt = view.findViewById(R.id.position);

        Glide.with(view.getContext())
                .load(playerItem.getPlayer().getPicture()+"?="+playerItem.getPlayer().getTs())
                .signature(new ObjectKey(playerItem.getPlayer().getTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.woman_placeholder)
                .error(R.drawable.woman_placeholder)
                .into(image);

        if(playerItem.getPlayer().getPlayerData().size() >= 3)
        {
            playerName.setText(!playerItem.getPlayer().getPlayerData().get(0).getValue().equals("") ? playerItem.getPlayer().getPlayerData().get(0).getValue() : "-");
            number.setText(!playerItem.getPlayer().getPlayerData().get(1).getValue().equals("") ? playerItem.getPlayer().getPlayerData().get(1).getValue() : "-");
            position_txt.setText(!playerItem.getPlayer().getPlayerData().get(2).getValue().equals("") ? playerItem.getPlayer().getPlayerData().get(2).getValue() : "-");
        }

        // Works like bindMen, except for the woman placeholder and the "women" key, which gives
        // the dialog its other background and placeholder.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerInfoDialogFragment.newInstance(playerItem.getPlayer(), "women").show(fragmentManager, "player_details");
            }
        });
    }

    private void bindHeader(Holder holder, int position) {
        View view = holder.itemView;
        // The cast relies on only HeaderItem rows reporting TYPE_SQUAD_HEADER.
        HeaderItem headerItem = (HeaderItem) mItems.get(position);

        TextView headerTxt = view.findViewById(R.id.header_txt);
        headerTxt.setText(headerItem.getHeaderTxt());
    }

    @Override
    public int getItemViewType(int position) {
        // This value is the viewType that onCreateViewHolder receives, so each Item subclass must
        // report one of the four handled types to get a layout and a bind.
        return mItems.get(position).getTypeItem();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind every row, not just the new one;
     * SquadFragment calls this once for each row it adds.
     */
    public void addItem(Item item){
        mItems.add(item);
        notifyDataSetChanged();
    }

    private boolean isHeaderType(int position)
    {
        // Called by the span lookup for each position the layout measures.
        return mItems.get(position).getTypeItem() == Item.TYPE_SQUAD_HEADER;
    }
}
