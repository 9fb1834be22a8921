package com.dravitro.cfpachuca.adapters.formation.lineup_new;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.widgetpojo.ClubEvent;
import com.qualania.network.maindata.homepage.widgetpojo.PlayerLineup;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.fragments.lineup_new.OnPlayerItemLongPressed;

import java.util.List;

public class SelectPlayerPositionAdapter extends RecyclerView.Adapter<SelectPlayerPositionAdapter.ViewHolder> {

    /**
     * Package-private list that setData replaces; it must be non-null for getItemCount.
     */
    List<PlayerLineup> data ;
    private Context context;
    private OnPlayerItemLongPressed mClickListener;
    /**
     * Supplies the jersey image URLs, their timestamps and the number colors for every row.
     */
    private ClubEvent lineupGame;



    // data is passed into the constructor
    public SelectPlayerPositionAdapter(Context context,List<PlayerLineup> data,
                                       OnPlayerItemLongPressed clickListener
            , ClubEvent lineupGame) {
        this.mClickListener = clickListener;
        this.context = context;
        this.data=data;
        this.lineupGame=lineupGame;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.position_player_recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlayerLineup player=data.get(position);

        holder.playerNumberTV.setText(player.getNumber());
        holder.playerFullnameTV.setText(player.getJerseyName());



        if (player.getTypeId().equals("1")){
            // The image URL is the jersey picture plus "?ts=" and its timestamp, so a picture path
            // P with timestamp 42 becomes "P?ts=42".
            String imageUrl=lineupGame.getJerseyGkPic()+"?ts="+lineupGame.getJerseyGkTs();
            player.setPlayerImage(imageUrl);
            player.setPlayerImageTs(lineupGame.getJerseyGkTs());
            // An empty color leaves the player's existing color untouched. A value without '#'
            // gets one prepended, so "FF6600" becomes "#FF6600", the form Color.parseColor
            // accepts.
            if (!lineupGame.getNumberGkColor().equals("")){
                if (!lineupGame.getNumberGkColor().contains("#")){
                    player.setPlayerNumberColor("#"+lineupGame.getNumberGkColor());
                }else {
                    player.setPlayerNumberColor(lineupGame.getNumberGkColor());
                }

            }
        }else {
            String imageUrl=lineupGame.getJerseyPlayersPic()+"?ts="+lineupGame.getJerseyPlayersTs();

            player.setPlayerImage(imageUrl);
            player.setPlayerImageTs(lineupGame.getJerseyPlayersTs());
            if (!lineupGame.getNumberPlayersColor().equals("")){
                if (!lineupGame.getNumberPlayersColor().contains("#")){
                    player.setPlayerNumberColor("#"+lineupGame.getNumberPlayersColor());
                }else {
                    player.setPlayerNumberColor(lineupGame.getNumberPlayersColor());
                }

            }
        }

        // The ObjectKey signature ties the cached image to its timestamp, so a new timestamp makes
        // Glide load afresh instead of reusing the disk-cached RESOURCE. The placeholder shows
        // while loading and on failure.
        Glide.with(context)
                .load(player.getPlayerImage())
                .signature(new ObjectKey(player.getPlayerImageTs()))
                .placeholder(R.drawable.shirt_placeholder)
                .error(R.drawable.shirt_placeholder)
                .diskCacheStrategy
                        (DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);

        // When the color is empty, the text color is not set here. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!player.getPlayerNumberColor().equals("")) {
            holder.playerNumberTV.setTextColor(Color.parseColor(player.getPlayerNumberColor()));
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mClickListener.onPlayerItemLongPressed(player, holder.imageViewLayout);
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // may still react to it.
                return false;
            }
        });

    }

    /**
     * Swaps in a new list and rebinds every row; the new players get their jersey fields derived
     * again as they bind.
     */
    public void setData(List<PlayerLineup> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return data.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView playerSurnameTV ;
        TextView playerFullnameTV;
        TextView playerNumberTV;
        AppCompatImageView imageView;
        RelativeLayout imageViewLayout;

        ViewHolder(View itemView) {
            super(itemView);
            playerSurnameTV = itemView.findViewById(R.id.playerSurnameTV);
            playerFullnameTV = itemView.findViewById(R.id.playerFullnameTV);
            playerNumberTV = itemView.findViewById(R.id.playerNumberTV);
            imageView=itemView.findViewById(R.id.imageView);
            imageViewLayout=itemView.findViewById(R.id.imageViewLayout);

        }

    }



}
