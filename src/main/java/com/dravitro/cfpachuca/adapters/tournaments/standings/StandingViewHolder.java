/*
 * Binds one team row of a standings table: rank, points, games played, won, lost and drawn, the
 * short or full team name, the team logo and a highlight for the selected club. On bind it also
 * finds that team's entry in the per-group standings and keeps it in clubStandings. The row's
 * click listener later turns that entry into JSON and passes it to a ClubRankingsFragment. Views
 * are looked up once in the constructor, and onBind must run before a click so that the listener
 * and clubStandings are set.
 */
package com.dravitro.cfpachuca.adapters.tournaments.standings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.fragments.tournaments.ClubRankingsFragment;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class StandingViewHolder extends RecyclerView.ViewHolder {
    private TextView tvPoints, tvPosition, tvClubName, tvGamesPlayed, tvGamesWon, tvGamesLost, tvGamesDraw;
    private ImageView ivClubLogo;
    private RelativeLayout rlItems;
    private String homeScreen = "";
    private Header header;
    private String selectedClubId;
    private ArrayList<Standing> clubStandings;

    public StandingViewHolder(@NonNull View itemView) {
        super(itemView);
        tvPoints = itemView.findViewById(R.id.tvPoints);
        tvPosition = itemView.findViewById(R.id.tvPosition);
        tvClubName = itemView.findViewById(R.id.tvClubName);
        tvGamesPlayed = itemView.findViewById(R.id.tvGamesPlayed);
        tvGamesWon = itemView.findViewById(R.id.tvGamesWon);
        tvGamesLost = itemView.findViewById(R.id.tvGamesLost);
        tvGamesDraw = itemView.findViewById(R.id.tvGamesDraw);
        ivClubLogo = itemView.findViewById(R.id.ivClubLogo);
        rlItems = itemView.findViewById(R.id.rlItems);
        // The "mainHeader" entry is read from the application object once per holder, when the
        // holder is constructed.
        header = (Header) MyApplication.getInstance().get("mainHeader");

    }

    public void onBind(
            String selectedClubId,
            Standing standing,
            Context context,
            FragmentManager fragmentManager,
            int position,
            String clubIcons,
            ArrayList<GroupStandings> groupStandings,
            String homeScreen,
            boolean fromMenu
    ) {
        this.homeScreen = homeScreen;
        this.selectedClubId = selectedClubId;
        // The selected team's row gets the light grey background, and every other row is set back
        // to transparent. A recycled holder may still carry the grey from an earlier bind.
        if (standing.getTeamID().equals(selectedClubId)) {
            rlItems.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        } else {
            rlItems.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        tvPoints.setText(standing.getPoints());
        tvPosition.setText(standing.getRank());


        // An empty short name falls back to the team term, so a team whose short name is "" shows
        // its full term.
        tvClubName.setText(!standing.getTeamShort().equals("") ? standing.getTeamShort() : standing.getTeamTerm());
        tvGamesPlayed.setText(standing.getPlayed());
        tvGamesWon.setText(standing.getWin());
        tvGamesLost.setText(standing.getLoss());
        tvGamesDraw.setText(standing.getDraw());
        String logo = "";
        // A logo URL is built only when clubIcons is "3" or "2"; otherwise logo stays empty. The
        // timestamp suffix and the matching signature make a new timestamp bypass the cached
        // image.
        if (clubIcons.equals("3") || clubIcons.equals("2")) {
            logo = standing.getTeamIcon() + "?=" + standing.getTeamIconTs();
        }
        // Takes the list from the first group whose map has this team ID as a key and stops there,
        // so later groups are not searched.
        for (GroupStandings ct : groupStandings) {

            if (ct.getStringArrayListLinkedHashMap().containsKey(standing.getTeamID())) {
                clubStandings = ct.getStringArrayListLinkedHashMap().get(standing.getTeamID());
                break;
            }
        }
        Glide.with(context).load(logo)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                .signature(new ObjectKey(standing.getTeamIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivClubLogo);
        // The listener is replaced on each bind. On click, Gson turns clubStandings into a JSON
        // string stored under "array_standing", and the fragment is shown through the given
        // FragmentManager with no tag.
        rlItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubRankingsFragment clubRankingsFragment = new ClubRankingsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("array_standing", new Gson().toJson(clubStandings));
                clubRankingsFragment.setArguments(bundle);
                clubRankingsFragment.show(fragmentManager, null);
            }
        });
    }

}
