/*
 * Shows the header row of a standings list: the group name from a Standing and the tournament's
 * logo, loaded with Glide. Views are looked up once in the constructor, and onBind only fills
 * them, so a recycled holder can be rebound to any header row.
 */
package com.dravitro.cfpachuca.adapters.tournaments.standings;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dravitro.cfpachuca.R;

public class HeaderStandingViewHolder extends RecyclerView.ViewHolder {
    private TextView tvGroupName;
    private ImageView ivTournamentLogo;

    public HeaderStandingViewHolder(@NonNull View itemView) {
        super(itemView);
        tvGroupName = itemView.findViewById(R.id.tvGroupName);
        ivTournamentLogo = itemView.findViewById(R.id.ivTournamentLogo);
    }

    public void onBind(Standing standing, Context context, Tournament tournament) {
        tvGroupName.setText(standing.getGroupName());
        // The icon timestamp is both appended to the URL and used as the cache signature, so a new
        // timestamp gives a new cache key and Glide fetches the new image. RESOURCE keeps only the
        // decoded result on disk.
        Glide.with(context).load(tournament.getTournamentIcon() + "?=" + tournament.getTournamentIconTs())
                .signature(new ObjectKey(tournament.getTournamentIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivTournamentLogo);
    }
}
