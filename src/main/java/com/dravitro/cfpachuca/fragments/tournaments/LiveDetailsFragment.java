/*
 * Shows a live match: club names, icons and scores, then both lineups side by side in a two-column
 * grid. The event must be handed in through setInitialFile before the view is created, because
 * onCreateView fills the header and the list from it once. fillAdapter sorts both player lists,
 * pads them to equal length, and adds rows in home/away pairs, with label rows for starters and
 * substitutes. stompMessage swaps in new stats data and repeats both steps, so the screen follows
 * live updates.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.livestream.StatsEventData;
import com.qualania.network.livestream.StreamPlayer;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.playersadapter.AwayPlayerItem;
import com.dravitro.cfpachuca.adapters.playersadapter.HomeAwayItem;
import com.dravitro.cfpachuca.adapters.playersadapter.HomePlayerItem;
import com.dravitro.cfpachuca.adapters.playersadapter.PlayersDetailsAdapter;
import com.dravitro.cfpachuca.adapters.playersadapter.StartersItem;
import com.dravitro.cfpachuca.databinding.FragmentLiveDetailsBinding;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.Collections;
import java.util.Comparator;

public class LiveDetailsFragment extends Fragment {

    private View view;
    private Context context;
    private FragmentLiveDetailsBinding binding;
    /**
     * fillAdapter sorts and pads this event's stats player lists in place.
     */
    private ScheduleEvents liveEvent;
    private PlayersDetailsAdapter playersDetailsAdapter;

    public LiveDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLiveDetailsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // Order matters: the header is filled first, and the adapter must exist before fillAdapter
        // adds rows to it.
        addData();
        prepareAdapter();
        fillAdapter();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Reports a usage statistic with a fixed code each time the fragment resumes, only
            // once onCreateView has set the context.
            Util.collectUserStats(context, "49");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void fillAdapter() {
        // Clearing first makes each call a full rebuild, so repeated stomp messages replace rows
        // instead of appending to them.
        playersDetailsAdapter.clearList();
        if (liveEvent != null && liveEvent.getStatsEventData() != null) {
            // Boolean.compare with swapped arguments puts starters (true) before substitutes.
            // Collections.sort is stable, so players keep their incoming order within each group.
            Collections.sort(liveEvent.getStatsEventData().getStreamPlayersHome(), new Comparator<StreamPlayer>() {
                @Override
                public int compare(StreamPlayer o1, StreamPlayer o2) {
                    return Boolean.compare(o2.isStarter(), o1.isStarter());
                }
            });

            Collections.sort(liveEvent.getStatsEventData().getStreamPlayersAway(), new Comparator<StreamPlayer>() {
                @Override
                public int compare(StreamPlayer o1, StreamPlayer o2) {
                    return Boolean.compare(o2.isStarter(), o1.isStarter());
                }
            });

            // Team labels, then the starters label with a blank partner, form the header rows of
            // the grid: home on the left, away on the right.
            playersDetailsAdapter.addItem(new HomeAwayItem(AppUtil.getTerm(Constants.home_txt)));
            playersDetailsAdapter.addItem(new HomeAwayItem(AppUtil.getTerm(Constants.away_txt)));
            playersDetailsAdapter.addItem(new StartersItem(AppUtil.getTerm(Constants.starters_txt)));
            playersDetailsAdapter.addItem(new StartersItem(""));

            // Pads the shorter list with empty players until both have the same length. For
            // example, 11 home and 13 away adds two blank home entries. The event's own lists are
            // changed.
            if (liveEvent.getStatsEventData().getStreamPlayersHome().size() < liveEvent.getStatsEventData().getStreamPlayersAway().size()) {
                for (int i = liveEvent.getStatsEventData().getStreamPlayersHome().size(); i < liveEvent.getStatsEventData().getStreamPlayersAway().size(); i++) {
                    liveEvent.getStatsEventData().getStreamPlayersHome().add(new StreamPlayer());
                }
            } else if (liveEvent.getStatsEventData().getStreamPlayersHome().size() != liveEvent.getStatsEventData().getStreamPlayersAway().size()) {
                for (int i = liveEvent.getStatsEventData().getStreamPlayersAway().size(); i < liveEvent.getStatsEventData().getStreamPlayersHome().size(); i++) {
                    liveEvent.getStatsEventData().getStreamPlayersAway().add(new StreamPlayer());
                }
            }
            // added ensures the substitutes label and its blank partner are inserted once, just
            // before the first home non-starter.
            boolean added = false;
            int index = 0;

            // Each pass adds the home player and then the away player at the same index, so rows
            // alternate home/away. After padding, index always stays in range. The substitutes
            // label follows the home list only. For example, with 11 home starters and 10 away
            // starters, the eleventh row pairs a home starter with the first away substitute.
            for (int j = 0; j < liveEvent.getStatsEventData().getStreamPlayersHome().size(); j++) {
                if (liveEvent.getStatsEventData().getStreamPlayersHome().get(j).isStarter()) {
                    playersDetailsAdapter.addItem(new HomePlayerItem(liveEvent.getStatsEventData().getStreamPlayersHome().get(j)));
                } else {
                    if (!added) {
                        playersDetailsAdapter.addItem(new StartersItem(AppUtil.getTerm(Constants.subs_txt)));
                        playersDetailsAdapter.addItem(new StartersItem(""));
                        added = true;
                    }
                    playersDetailsAdapter.addItem(new HomePlayerItem(liveEvent.getStatsEventData().getStreamPlayersHome().get(j)));
                }
                if (index < liveEvent.getStatsEventData().getStreamPlayersAway().size()) {
                    if (liveEvent.getStatsEventData().getStreamPlayersAway().get(index).isStarter()) {
                        playersDetailsAdapter.addItem(new AwayPlayerItem(liveEvent.getStatsEventData().getStreamPlayersAway().get(index)));
                    } else {
                        playersDetailsAdapter.addItem(new AwayPlayerItem(liveEvent.getStatsEventData().getStreamPlayersAway().get(index)));
                    }
                    index++;
                }
            }
        }
    }

    private void prepareAdapter() {
        // Two spans per row; the same layout manager is also given to the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        playersDetailsAdapter = new PlayersDetailsAdapter(context, layoutManager);
        binding.playersRecaycler.setLayoutManager(layoutManager);
        // Set the item animator for the RecyclerView
        binding.playersRecaycler.setItemAnimator(new DefaultItemAnimator());
        binding.playersRecaycler.setAdapter(playersDetailsAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void addData() {
        if (liveEvent != null) {
            // The short club name is used unless it is empty, in which case the full term is
            // shown.
            binding.homeClubName.setText(!liveEvent.getHomeShort().equals("") ? liveEvent.getHomeShort() : liveEvent.getHomeTerm());
            binding.awayClubName.setText(!liveEvent.getAwayShort().equals("") ? liveEvent.getAwayShort() : liveEvent.getAwayTerm());


            String homeIcon = "";
            String awayIcon = "";

            // Icon URLs with timestamps are built only when the "clubIcons" setting is "2" or "3".
            // Otherwise homeIcon and awayIcon keep their initial values.
            String clubIconsSetting = (String) MyApplication.getInstance().get("clubIcons");
            if (clubIconsSetting.equals("3") || clubIconsSetting.equals("2")) {
                homeIcon = liveEvent.getHomeIcon() + "?=" + liveEvent.getHomeIconTs();
                awayIcon = liveEvent.getAwayIcon() + "?=" + liveEvent.getAwayIconTs();
            }

            // The timestamp is both in the URL and the cache signature, so a changed timestamp
            // fetches a new icon rather than reusing the cached one.
            Glide.with(context)
                    .load(homeIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.club_placeholder)
                            .centerCrop())
                    .signature(new ObjectKey(liveEvent.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.homeIcon);

            Glide.with(context)
                    .load(awayIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.club_placeholder)
                            .centerCrop())
                    .signature(new ObjectKey(liveEvent.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.awayIcon);

            // Scores come from the stats data, which stompMessage replaces on each update.
            binding.homeResult.setText(liveEvent.getStatsEventData().getHomeScore());
            binding.awayResult.setText(liveEvent.getStatsEventData().getAwayScore());

        }
    }

    /**
     * Call this before the view is created. onCreateView reads the event once; later changes
     * arrive only through stompMessage.
     */
    public void setInitialFile(ScheduleEvents liveEvent) {
        this.liveEvent = liveEvent;
    }

    /**
     * Ignores messages with no data or that arrive before an initial event is set. Otherwise it
     * replaces the stats, then redraws the header and the player list.
     */
    public void stompMessage(StatsEventData statsEventData) {
        if (statsEventData != null && liveEvent != null) {
            liveEvent.setStatsEventData(statsEventData);
            addData();
            fillAdapter();
        }
    }
}
