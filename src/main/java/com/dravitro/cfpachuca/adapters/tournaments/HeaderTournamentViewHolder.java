/*
 * Binds a header row showing a tournament's name and icon; the two views are looked up once in the
 * constructor and reused on every bind.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dravitro.cfpachuca.R;

public class HeaderTournamentViewHolder extends RecyclerView.ViewHolder {

    private TextView tvHeader;
    private ImageView ivHeader;

    public HeaderTournamentViewHolder(@NonNull View itemView) {
        super(itemView);
        tvHeader=itemView.findViewById(R.id.tvHeader);
        ivHeader=itemView.findViewById(R.id.ivHeader);
    }

    public void onBind(Tournament tournament, Context context, String clubIcons) {
        tvHeader.setText(tournament.getTournamentTerm());
        String path="";
        // The URL, the icon address plus "?=" and the timestamp, is built only for clubIcons "3"
        // or "2"; a null clubIcons would throw here.
        if (clubIcons.equals("3")||clubIcons.equals("2")) {
            path=tournament.getTournamentIcon() + "?=" + tournament.getTournamentIconTs();
        }
        // Keying the cache on the icon timestamp makes a changed timestamp reload the image. The
        // country placeholder shows while the image loads and on error.
        Glide.with(context).load(path).
                signature(new ObjectKey(tournament.getTournamentIconTs())).
                placeholder(R.drawable.country_placehodler).
                error(R.drawable.country_placehodler).
                diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivHeader);
    }
}
