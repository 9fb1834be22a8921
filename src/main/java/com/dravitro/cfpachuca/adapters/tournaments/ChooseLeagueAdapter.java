/*
 * Shows the seasons of one tournament as a pick list, each row pairing a season's term with the
 * tournament's icon. The clubIcons setting is read once from MyApplication's shared store when the
 * adapter is built. Tapping a row does three things in order: it saves the row's position under
 * AppConstants.seasonPosition in that store, tells the LeagueChange listener, and closes the
 * hosting ChooseLeagueFragment.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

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
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.terms.Season;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.fragments.tournaments.ChooseLeagueFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class ChooseLeagueAdapter extends RecyclerView.Adapter<Holder> {
    private ArrayList<Season> seasons;
    private Context context;
    /**
     * Replaced in the constructor by the value stored under "clubIcons"; the equals calls in
     * onBindViewHolder need it to be a non-null String.
     */
    private String clubIcons = "";
    private FragmentManager fragmentManager;
    private Tournament tournament;
    private ChooseLeagueFragment chooseLeagueFragment;
    private LeagueChange leagueChange;

    public ChooseLeagueAdapter(Context context, ArrayList<Season> seasons, FragmentManager fragmentManager, Tournament tournament, ChooseLeagueFragment chooseLeagueFragment, LeagueChange leagueChange) {

        this.context = context;
        this.seasons = seasons;
        this.fragmentManager = fragmentManager;
        this.tournament = tournament;
        this.chooseLeagueFragment = chooseLeagueFragment;
        this.leagueChange = leagueChange;
        clubIcons = (String) MyApplication.getInstance().get("clubIcons");
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tournament_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        View view = holder.itemView;
        // Views are looked up on every bind, since the generic Holder keeps no references to them.
        TextView tvTournament = view.findViewById(R.id.tvTournament);
        ImageView ivTournamentIcon = view.findViewById(R.id.ivTournamentIcon);
        tvTournament.setText(seasons.get(position).getSeasonTerm());

        String path = "";
        // A URL, the icon address plus "?=" and the icon timestamp, is built only when clubIcons
        // is "3" or "2"; otherwise Glide is given the empty path.
        if (clubIcons.equals("3") || clubIcons.equals("2")) {
            path = tournament.getTournamentIcon() + "?=" + tournament.getTournamentIconTs();
        }
        // Every row loads the same tournament icon. The ObjectKey signature ties the cached
        // resource to the icon timestamp, so a new timestamp forces a fresh load instead of
        // reusing the disk-cached copy.
        Glide.with(context).load(path).transition(withCrossFade(new DrawableCrossFadeFactory.Builder().
                setCrossFadeEnabled(true))).
                signature(new ObjectKey(tournament.getTournamentIconTs())).
                error(R.drawable.league_placeholder).
                placeholder(R.drawable.league_placeholder).
                diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivTournamentIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is stored before the callback runs, so anything that reads
                // seasonPosition from inside the listener sees the new choice.
                MyApplication.getInstance().set(AppConstants.seasonPosition, position);
                leagueChange.onLeagueChanged(position);
                chooseLeagueFragment.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    /**
     * Implemented by the screen that reacts to a season choice; it receives the adapter position
     * of the tapped season.
     */
    public interface LeagueChange {
        void onLeagueChanged(int position);
    }
}
