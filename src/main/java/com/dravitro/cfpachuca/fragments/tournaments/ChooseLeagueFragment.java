/*
 * Shows a dialog with one tournament's name and logo and a single-column list of its seasons. A
 * chosen season's position is forwarded to the AfterLeagueChange listener given to the
 * constructor. setChooseLeagueDelegate must be called before the dialog attaches, because
 * onCreateView reads the tournament and its seasons and onAttach dismisses an instance that has
 * none.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.terms.Season;
import com.qualania.network.maindata.tournaments.Tournament;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.tournaments.ChooseLeagueAdapter;
import com.dravitro.cfpachuca.databinding.FragmentChooseLeagueBinding;

import java.util.ArrayList;

public class ChooseLeagueFragment extends DialogFragment implements ChooseLeagueAdapter.LeagueChange {

    private View view;
    private Context context;
    private Tournament tournament;
    private ArrayList<Season> seasons;
    private FragmentChooseLeagueBinding binding;
    private AfterLeagueChange afterLeagueChange;

    /**
     * Stores the tournament and keeps its season list, which onCreateView hands to the adapter.
     */
    public void setChooseLeagueDelegate(Tournament tournament) {
        this.tournament = tournament;
        this.seasons = tournament.getSeasons();
    }

    /**
     * Receives the position of the chosen season as reported back through onLeagueChanged.
     */
    public interface AfterLeagueChange {
        void afterLeagueChange(int position);
    }

    public ChooseLeagueFragment(AfterLeagueChange afterLeagueChange) {
        this.afterLeagueChange = afterLeagueChange;
    }

    /**
     * Used by the system to re-create the dialog. The tournament and the listener are not kept, so
     * such an instance, which has no tournament when it attaches, closes.
     */
    public ChooseLeagueFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (tournament == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseLeagueBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        binding.tvLeagueName.setText(tournament.getTournamentTerm());
        // The icon timestamp is appended to the URL and used as the Glide signature. A new
        // timestamp therefore gives a new cache key and reloads the logo, while an unchanged one
        // reuses the cached resource. The placeholder shows while loading and on error.
        Glide.with(context).load(tournament.getTournamentIcon() + "?=" + tournament.getTournamentIconTs())
                .placeholder(R.drawable.club_placeholder)
                .error(R.drawable.club_placeholder)
                .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .signature(new ObjectKey(tournament.getTournamentIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivLeagueLogo);

        // The parent fragment manager is passed, so the adapter works with the manager that shows
        // this dialog rather than this dialog's child manager.
        ChooseLeagueAdapter adapter = new ChooseLeagueAdapter(context, seasons, getParentFragmentManager(), tournament, this, this);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with span count 1 lays the seasons out as a plain vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        binding.recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onLeagueChanged(int position) {
        // Passes the position through unchanged; this method does not dismiss the dialog itself.
        afterLeagueChange.afterLeagueChange(position);

    }
}
