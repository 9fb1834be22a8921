/*
 * Binds one tournament row: its name, its icon, its separator line and whether it can be opened. A
 * row counts as available unless checkTournamentAvailable finds an empty standings group while the
 * event count is "0". Available rows open a LeagueFragment dialog on tap; other rows are dimmed
 * and lose their click listener.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.terms.Season;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.fragments.tournaments.LeagueFragment;

public class TournamentViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTournament;
    private View line;
    private ImageView ivTournamentIcon;

    public TournamentViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTournament = itemView.findViewById(R.id.tvTournament);
        ivTournamentIcon = itemView.findViewById(R.id.ivTournamentIcon);
        line = itemView.findViewById(R.id.line);
    }

    public void onBind(Tournament model, Context context, FragmentManager fragmentManager, String clubIcons, boolean isForBetting, boolean nextIsHeader, boolean fromMenu) {

        // Holders are recycled and unavailable rows are dimmed to 0.4, so the alpha is reset
        // before the row is bound again.
        itemView.setAlpha(1.0f);

        if(nextIsHeader){

            //these means the next item is the header we don't want to show the last separator in this section
            line.setVisibility(View.GONE);
        }
        else{

            line.setVisibility(View.VISIBLE);
        }

        if (checkTournamentAvailable(model)) {

            itemView.setAlpha(1.0f);

            itemView.setOnClickListener(v -> {

                Util.handleMultipleClicks(itemView);

                LeagueFragment leagueFragment = new LeagueFragment();
                Bundle bundle = new Bundle();
                // The tournament reaches the fragment as Gson JSON under "tournament", together
                // with the fromMenu flag.
                String tournamentJson = new Gson().toJson(model);
                bundle.putString("tournament", tournamentJson);
                bundle.putBoolean("fromMenu", fromMenu);
                leagueFragment.setArguments(bundle);
                // league_fragment is the same tag ResultsViewHolder searches for when it posts
                // error notifications.
                leagueFragment.show(fragmentManager, "league_fragment");
            });
        } else {

            itemView.setOnClickListener(null);
            itemView.setAlpha(0.4f);
        }

        tvTournament.setText(model.getTournamentTerm());

        String iconUrl = "";
        // The icon URL is built only in icon modes "3" and "2"; in other modes it stays empty.
        if (clubIcons.equals("3") || clubIcons.equals("2")) {
            iconUrl = model.getTournamentIcon() + "?=" + model.getTournamentIconTs();
        }

        Glide.with(context).load(iconUrl)
                .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .signature(new ObjectKey(model.getTournamentIconTs()))
                .error(R.drawable.league_placeholder)
                .placeholder(R.drawable.league_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivTournamentIcon);

        // Consumes clicks on the icon so they don't reach the row
        ivTournamentIcon.setOnClickListener(v -> {
        });
    }

    /**
     * Starts as available and turns false when any group of any season has no standings while the
     * event count is "0". A tournament with no seasons or no groups stays available. E.g. an event
     * count of "0" and one group with zero standings rows makes the row dimmed.
     */
    private boolean checkTournamentAvailable(Tournament model) {

        boolean available = true;

        for (Season season : model.getSeasons()) {
            for (GroupStandings groupStandings : season.getStandings().getGroups()) {

                if (groupStandings.getStandingArrayList().size() == 0 && model.getEventsCount().equals("0")) {
                    available = false;
                }
            }
        }

        return available;
    }
}
