/*
 * Shows each bench player of a match lineup as a row with a name, shirt number and round photo,
 * and opens a details dialog when a row that has player info is tapped. The constructor supplies
 * the list, and updatePlayers swaps in a new one and rebinds every row. getItemCount and
 * onBindViewHolder both read that same list.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualania.network.eventstats.pojo.PlayerData;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.databinding.LineupPlayerBenchItemBinding;

import java.util.ArrayList;
import java.util.List;

public class BenchPlayersAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    /**
     * Package-visible. The constructor and updatePlayers replace the reference rather than copying
     * the list, and its size is the row count.
     */
    List<PlayerData> benchPlayers = new ArrayList<>();

    public BenchPlayersAdapter(Context context,List<PlayerData> benchPlayers){
        this.context = context;
        this.benchPlayers = benchPlayers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LineupPlayerBenchItemBinding lineupPlayerBenchItemBinding = LineupPlayerBenchItemBinding.inflate(
                LayoutInflater.from(this.context), parent, false);

        return new ViewHolder(lineupPlayerBenchItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The jersey name is shown when it is non-null and non-empty; an empty jersey name falls
        // back to getName().
        if(benchPlayers.get(position).getJerseyName() != null && !benchPlayers.get(position).getJerseyName().equals(""))
            holder.lineupPlayerBenchItemBinding.tvPlayerName.setText(benchPlayers.get(position).getJerseyName());
        else
            holder.lineupPlayerBenchItemBinding.tvPlayerName.setText(benchPlayers.get(position).getName());

        holder.lineupPlayerBenchItemBinding.tvPlayerNumber.setText(benchPlayers.get(position).getNumber());

        // An empty picture URL skips the network load and shows the placeholder directly. A failed
        // load falls back to the same placeholder through error().
        if(benchPlayers.get(position).getPicUrl().equals("")){
            holder.lineupPlayerBenchItemBinding.ivPlayer.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_photo_placeholder));
        }else{
            // Disk caching is off, so a photo is never reused from disk. The appended timestamp
            // gives a changed photo a new URL.
            Glide.with(context)
                    .load(benchPlayers.get(position).getPicUrl()+"?ts="+benchPlayers.get(position).getPicTs())
                    .error(R.drawable.user_photo_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .into(holder.lineupPlayerBenchItemBinding.ivPlayer);
        }

        holder.lineupPlayerBenchItemBinding.getRoot().setOnClickListener(v->{
            // Tapping a player with no player info does nothing. The dialog receives the whole
            // PlayerData of the tapped row.
            if(benchPlayers.get(position).getPlayerInfoList() != null && benchPlayers.get(position).getPlayerInfoList().size() >0){
                LineupStatsPlayerDetailsDialog lineupStatsPlayerDetailsDialog = new LineupStatsPlayerDetailsDialog(context, benchPlayers.get(position));
                lineupStatsPlayerDetailsDialog.showDialog();
            }
        });

    }

    /**
     * Takes the new list by reference and redraws all rows, since no per-item change is reported.
     */
    public void updatePlayers(List<PlayerData> updatedBenchPlayers){
        benchPlayers = updatedBenchPlayers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return benchPlayers.size();
    }

}
