/*
 * Feeds a RecyclerView with a match timeline made of three row kinds: a playground row, header
 * rows that mark match phases, and event rows drawn on the home or the away half of the row. Items
 * are appended through addItem, which redraws the whole list. getItemViewType turns each item's
 * type code into a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands header and event rows to their binders. The event binder compares the
 * event type string against a fixed set of names to pick icon, label, player text and minute, then
 * adds decoded commentary. Because holders are recycled, a binding that leaves a view untouched
 * shows whatever an earlier row put there.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.livestream.LiveDataPlayer;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.adapters.timelineadapter.EventDataItem;
import com.dravitro.cfpachuca.adapters.timelineadapter.HeaderItem;
import com.dravitro.cfpachuca.databinding.LiveEventRowBinding;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

/**
 * Keeps one ordered list of timeline items. The position RecyclerView passes in is an index into
 * that list, and the item's own type code decides both the layout and which binder runs.
 */
public class TimeLineAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Used only to get a LayoutInflater when a holder is created; the adapter keeps this reference
     * for as long as the adapter lives.
     */
    private Context context;

    /**
     * Backing list in display order. In this class it only grows through addItem and empties
     * through clearList. Every position given to the binders and to getItemViewType indexes into
     * it directly, so it must hold an item for any position RecyclerView asks about.
     */
    private ArrayList<Item> mItems = new ArrayList<>();
    /**
     * Side the followed team plays on. It is compared against "home" and "away" only for
     * score_change rows, where a goal by that side gets the "score_change_team" label instead of
     * the generic event term.
     */
    private String competitorHomeOrAway;

    /**
     * Neither argument is checked here. A null competitorHomeOrAway only matters once a
     * score_change row is bound, because both score branches call equals on it.
     */
    public TimeLineAdapter(Context context, String competitorHomeOrAway) {
        this.context = context;
        this.competitorHomeOrAway = competitorHomeOrAway;
    }

    /**
     * Inflates the layout for each view type. For a type other than TYPE_PLAYGROUND, TYPE_HEADER_EVENT or TYPE_NORMAL_EVENT, view stays null
     * and is passed as is to the ViewHolder.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The inflate calls pass parent so the row root gets the right layout params, and
        // attachToRoot is false because RecyclerView adds the row to itself later.
        if (viewType == Item.TYPE_PLAYGROUND) //Playground
            view = LayoutInflater.from(context).inflate(R.layout.playground_row, parent, false);
        else if (viewType == Item.TYPE_HEADER_EVENT) //Header Event
            view = LayoutInflater.from(context).inflate(R.layout.header_event_row, parent, false);
        else if (viewType == Item.TYPE_NORMAL_EVENT) //Normal Event
            view = LayoutInflater.from(context).inflate(R.layout.live_event_row, parent, false);

        // One shared ViewHolder class serves every row kind. The binders look up their views from
        // itemView rather than from fields on the holder.
        return new ViewHolder(view);
    }

    /**
     * Only header and normal rows are bound. Playground rows (type TYPE_PLAYGROUND) keep their inflated layout
     * unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The view type is recomputed from mItems here rather than read from the holder, so the
        // list must not change between layout and bind without a notify call.
        switch (getItemViewType(position)) {
            case Item.TYPE_HEADER_EVENT: //Header Event
                // Header rows expect a HeaderItem at this position.
                bindHeaderEvent(holder, position);
                break;
            case Item.TYPE_NORMAL_EVENT: //Normal Event
                // Normal rows expect an EventDataItem at this position.
                bindNormalEvent(holder, position);
                break;
        }
    }

    /**
     * Fills a live_event_row for one event. The row has a home half and an away half. The branch
     * chosen by the event type sets the center icon, shows the half named by getCompetitor and
     * hides the other, and writes the translated label, player text and minute. After the chain,
     * label visibility and commentary are set for all event types.
     */
    private void bindNormalEvent(RecyclerView.ViewHolder holder, int position) {
        // The holder stores no binding, so the generated fields are tied to the recycled itemView
        // again on each bind.
        LiveEventRowBinding binding = LiveEventRowBinding.bind(holder.itemView);
        // This cast holds only while every TYPE_NORMAL_EVENT item is an EventDataItem; any other
        // class at this position throws ClassCastException.
        EventDataItem item = (EventDataItem) mItems.get(position);

        // Each branch compares the exact, case-sensitive type string, and a string matching none
        // of them falls to the final else. Throughout the chain, any competitor value other than
        // "home" takes the away half.
        if (item.getEventData().getEventType().equals("throw_in")) { //throw in
            String playerName = "";

            // Single-player events show only the first listed player's name. A null or empty
            // player list leaves the name empty, and the empty name then hides the name view.
            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();

            binding.centerIcon.setImageResource(R.drawable.throw_in);
            // For a home event the minute is written to awayMin, and for an away event to homeMin;
            // each event branch follows this rule. The other half's info block is set GONE in the
            // same step.
            if (item.getEventData().getCompetitor().equals("home")) { //home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                // Testing against "" hides the name line when no player was found, so a recycled
                // row does not keep a name from an earlier event.
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);
                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                // The minute gets an apostrophe suffix, so match time "45" shows as 45'. This
                // branch does not check for an empty match time, so an empty value would show the
                // apostrophe alone.
                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                // The home name view is hidden while the away half is shown, in case this holder
                // last showed a home event.
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                // Away events write their minute into homeMin.
                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("offside")) { //offside
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();

            binding.centerIcon.setImageResource(R.drawable.offside);
            if (item.getEventData().getCompetitor().equals("home")) { //home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);
                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else { //away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);
                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("free_kick")) { //free kick
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();

            binding.centerIcon.setImageResource(R.drawable.free_kick);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);
                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);
                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("possible_goal")) { //possible goal
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();

            binding.centerIcon.setImageResource(R.drawable.possible_goal);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);
                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("score_change")) { //score change
            String scorerName = "";
            String assistName = "";

            // The null and size checks guard the loop. With no players both strings stay empty,
            // and the name view is hidden further down.
            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0) {
                // If several players carry the same role, the last one in list order wins, because
                // each match overwrites the string.
                for (LiveDataPlayer player : item.getEventData().getLiveDataPlayers()) {
                    // Each player's role must be non-null here, since equals is called on it
                    // directly.
                    if (player.getTypeSubGoal().equals("scorer"))
                        scorerName = AppUtil.getTerm(player.getTypeSubGoal()) + " (" + player.getPlayerName() + ")";

                    if (player.getTypeSubGoal().equals("assist"))
                        assistName = AppUtil.getTerm(player.getTypeSubGoal()) + " (" + player.getPlayerName() + ")";
                }
            }

            // The assist line is appended only when an assist was found. With scorer A and assist
            // B, the text is the "scorer" term plus " (A)", a line break, then the "assist" term
            // plus " (B)". With an assist but no scorer, the text starts with the line break.
            if (!assistName.equals(""))
                scorerName = scorerName + "\n" + assistName;

            // The goal icon is the same in regular play and in the shootout.
            binding.centerIcon.setImageResource(R.drawable.score_change);
            // During the "penalties" period the label carries the shootout tally. getPeriodType
            // must not be null, because equals is called on it.
            if (item.getEventData().getPeriodType().equals("penalties")) {
                if (item.getEventData().getCompetitor().equals("home")) { //home team
                    // The label uses "score_change_team" when the event's side matches
                    // competitorHomeOrAway, and the event type term otherwise. The tally is always
                    // home first: shootout home 4 and away 3 shows " (4:3)" on either half.
                    if (competitorHomeOrAway.equals("home"))
                        binding.tvHomeEventType.setText(AppUtil.getTerm("score_change_team") + " (" + item.getEventData().getShootoutHomeScore() + ":" + item.getEventData().getShootoutAwayScore() + ")");
                    else
                        binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()) + " (" + item.getEventData().getShootoutHomeScore() + ":" + item.getEventData().getShootoutAwayScore() + ")");

                    binding.llHomeInfo.setVisibility(View.VISIBLE);
                    binding.llAwayInfo.setVisibility(View.GONE);
                    // Goal rows show the scorer text only on the scoring half and hide the other
                    // half's name view.
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);
                    if (!scorerName.equals("")) {
                        binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                        binding.tvHomePlayersNames.setText(scorerName);
                    } else
                        binding.tvHomePlayersNames.setVisibility(View.GONE);

                    // Shootout goals may have no match time, so an empty value leaves awayMin
                    // blank instead of showing a lone apostrophe.
                    if (!item.getEventData().getMatchTime().equals(""))
                        binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
                    else
                        binding.awayMin.setText("");
                } else { //away team
                    // Mirror of the home case, checking for "away" instead.
                    if (competitorHomeOrAway.equals("away"))
                        binding.tvAwayEventType.setText(AppUtil.getTerm("score_change_team") + " (" + item.getEventData().getShootoutHomeScore() + ":" + item.getEventData().getShootoutAwayScore() + ")");
                    else
                        binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()) + " (" + item.getEventData().getShootoutHomeScore() + ":" + item.getEventData().getShootoutAwayScore() + ")");

                    binding.llAwayInfo.setVisibility(View.VISIBLE);
                    binding.llHomeInfo.setVisibility(View.GONE);
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                    if (!scorerName.equals("")) {
                        binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                        binding.tvAwayPlayersNames.setText(scorerName);
                    } else
                        binding.tvAwayPlayersNames.setVisibility(View.GONE);

                    // Same empty check for the away event's minute.
                    if (!item.getEventData().getMatchTime().equals(""))
                        binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
                    else
                        binding.homeMin.setText("");
                }
            } else {
                // Outside penalties the label has no tally, only the team term or the generic
                // term.
                if (item.getEventData().getCompetitor().equals("home")) {//home team
                    if (competitorHomeOrAway.equals("home"))
                        binding.tvHomeEventType.setText(AppUtil.getTerm("score_change_team"));
                    else
                        binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));

                    binding.llHomeInfo.setVisibility(View.VISIBLE);
                    binding.llAwayInfo.setVisibility(View.GONE);
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);
                    if (!scorerName.equals("")) {
                        binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                        binding.tvHomePlayersNames.setText(scorerName);
                    } else
                        binding.tvHomePlayersNames.setVisibility(View.GONE);

                    // Goals outside the shootout append the apostrophe without an empty check.
                    binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
                } else { //away team
                    if (competitorHomeOrAway.equals("away"))
                        binding.tvAwayEventType.setText(AppUtil.getTerm("score_change_team"));
                    else
                        binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));

                    binding.llAwayInfo.setVisibility(View.VISIBLE);
                    binding.llHomeInfo.setVisibility(View.GONE);
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                    if (!scorerName.equals("")) {
                        binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                        binding.tvAwayPlayersNames.setText(scorerName);
                    } else
                        binding.tvAwayPlayersNames.setVisibility(View.GONE);

                    binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
                }
            }
        } else if (item.getEventData().getEventType().equals("shot_off_target")) { //shot off target
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();

            binding.centerIcon.setImageResource(R.drawable.shot_off_target);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("goal_kick")) { //goal kick
            String playerName = "";
            // goal_kick uses the single-player pattern; the name comes from the first listed
            // player.
            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.goal_kick);
            if (item.getEventData().getCompetitor().equals("home")) {
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);
                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);
                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("red_card")) {//red card
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.red_card_stat);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);
                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("yellow_card")) {//yellow card
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.yellow_card_stat);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);
                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("substitution")) { //substitution
            String substitutedIn = "";
            String substitutedOut = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0) {
                for (LiveDataPlayer player : item.getEventData().getLiveDataPlayers()) {
                    // As with goals, a later player with the same role overwrites an earlier one.
                    if (player.getTypeSubGoal().equals("substituted_in"))
                        substitutedIn = AppUtil.getTerm(player.getTypeSubGoal()) + " (" + player.getPlayerName() + ")";

                    if (player.getTypeSubGoal().equals("substituted_out"))
                        substitutedOut = AppUtil.getTerm(player.getTypeSubGoal()) + " (" + player.getPlayerName() + ")";
                }
            }


            binding.centerIcon.setImageResource(R.drawable.substitution);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);

                // Names appear only when both roles were found; if only one was found, the name
                // view is hidden entirely. The out line comes first, then the in line, separated
                // by a line break.
                if (!substitutedIn.equals("") && !substitutedOut.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(substitutedOut + "\n" + substitutedIn);
                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!substitutedIn.equals("") && !substitutedOut.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(substitutedOut + "\n" + substitutedIn);
                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("corner_kick")) {//corner kick
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.corner_kick);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("video_assistant_referee")) {//video assistant referee
            binding.centerIcon.setImageResource(R.drawable.video_assistant_referee);
            binding.tvHomePlayersNames.setVisibility(View.GONE);
            binding.tvAwayPlayersNames.setVisibility(View.GONE);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                // The VAR description follows the term after one space. It is concatenated as is,
                // so a null description would appear as the text "null".
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()) + " " + item.getEventData().getVarDescription());

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()) + " " + item.getEventData().getVarDescription());

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("video_assistant_referee_over")) {//video assistant referee over
            binding.centerIcon.setImageResource(R.drawable.video_assistant_referee_over);
            binding.tvHomePlayersNames.setVisibility(View.GONE);
            binding.tvAwayPlayersNames.setVisibility(View.GONE);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()) + " " + item.getEventData().getVarDescription());

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()) + " " + item.getEventData().getVarDescription());

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("shot_saved")) {//shot saved
            binding.centerIcon.setImageResource(R.drawable.shot_saved);
            binding.tvHomePlayersNames.setVisibility(View.GONE);
            binding.tvAwayPlayersNames.setVisibility(View.GONE);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("shot_on_target")) {//shot on target
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.shot_on_target);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("injury")) {
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.injury);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("injury_return")) {
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();

            binding.centerIcon.setImageResource(R.drawable.injury_return);
            if (item.getEventData().getCompetitor().equals("home")) { //home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else { //away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }

        } else if (item.getEventData().getEventType().equals("yellow_red_card")) {
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.yellow_red_card);
            if (item.getEventData().getCompetitor().equals("home")) { //home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);
                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else { //away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }

        } else if (item.getEventData().getEventType().equals("penalty_awarded")) {
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.penalty_awarded);
            if (item.getEventData().getCompetitor().equals("home")) { //home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else { //away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("penalty_shootout")) {
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();


            binding.centerIcon.setImageResource(R.drawable.penalty_shootout);
            if (item.getEventData().getCompetitor().equals("home")) { //home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                // An empty match time leaves the minute blank rather than showing a lone
                // apostrophe.
                if (!item.getEventData().getMatchTime().equals(""))
                    binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
                else
                    binding.awayMin.setText("");
            } else { //away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);

                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                if (!item.getEventData().getMatchTime().equals(""))
                    binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
                else
                    binding.homeMin.setText("");
            }
        } else if (item.getEventData().getEventType().equals("penalty_missed")) {
            String playerName = "";

            if (item.getEventData().getLiveDataPlayers() != null && item.getEventData().getLiveDataPlayers().size() > 0)
                playerName = item.getEventData().getLiveDataPlayers().get(0).getPlayerName();

            binding.centerIcon.setImageResource(R.drawable.penalty_missed);
            if (item.getEventData().getCompetitor().equals("home")) { //home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvAwayPlayersNames.setVisibility(View.GONE);


                if (!playerName.equals("")) {
                    binding.tvHomePlayersNames.setVisibility(View.VISIBLE);
                    binding.tvHomePlayersNames.setText(playerName);

                } else
                    binding.tvHomePlayersNames.setVisibility(View.GONE);

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else { //away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));
                binding.tvHomePlayersNames.setVisibility(View.GONE);


                if (!playerName.equals("")) {
                    binding.tvAwayPlayersNames.setVisibility(View.VISIBLE);
                    binding.tvAwayPlayersNames.setText(playerName);

                } else
                    binding.tvAwayPlayersNames.setVisibility(View.GONE);

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else if (item.getEventData().getEventType().equals("general")) {
            binding.centerIcon.setImageResource(R.drawable.circle_black);
            binding.tvHomePlayersNames.setVisibility(View.GONE);
            binding.tvAwayPlayersNames.setVisibility(View.GONE);
            if (item.getEventData().getCompetitor().equals("home")) {//home team
                binding.llHomeInfo.setVisibility(View.VISIBLE);
                binding.llAwayInfo.setVisibility(View.GONE);
                binding.tvHomeEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));

                binding.awayMin.setText(item.getEventData().getMatchTime() + "'");
            } else {//away team
                binding.llAwayInfo.setVisibility(View.VISIBLE);
                binding.llHomeInfo.setVisibility(View.GONE);
                binding.tvAwayEventType.setText(AppUtil.getTerm(item.getEventData().getEventType()));

                binding.homeMin.setText(item.getEventData().getMatchTime() + "'");
            }
        } else {
            // Unknown event types only clear the two minute fields. Icon, half visibility, labels
            // and names keep whatever the recycled holder last showed.
            binding.homeMin.setText("");
            binding.awayMin.setText("");
        }

        // Runs for every event type. General rows hide the label on their half, and all other
        // types make it visible again, undoing a hide left by an earlier general row in this
        // holder. Only the label on the event's own half is touched.
        if (item.getEventData().getEventType().equals("general")) {
            if (item.getEventData().getCompetitor().equals("home")) //home team
                binding.tvHomeEventType.setVisibility(View.GONE);
            else
                binding.tvAwayEventType.setVisibility(View.GONE);
        } else {
            if (item.getEventData().getCompetitor().equals("home")) //home team
                binding.tvHomeEventType.setVisibility(View.VISIBLE);
            else
                binding.tvAwayEventType.setVisibility(View.VISIBLE);
        }

        // Commentary goes to the event's half and the other half's comment view is hidden; with no
        // text, both are hidden. getCommentariesText must not be null, because equals is called on
        // it.
        if (!item.getEventData().getCommentariesText().equals("")) {
            String commentariesText = item.getEventData().getCommentariesText();

            //corregir caracteres
            commentariesText = commentariesText.replace("&lt;", "<");
            // Entities are decoded by plain string replacement, so "3 &gt; 2" becomes "3 > 2".
            // Only these five entities are handled.
            commentariesText = commentariesText.replace("&gt;", ">");
            commentariesText = commentariesText.replace("&quot;", "\"");
            commentariesText = commentariesText.replace("&apos;", "'");
            // &amp; is decoded last so an escaped entity stays literal. For example, "&amp;lt;"
            // passes the first four replacements unchanged and ends as the text "&lt;", whereas
            // decoding &amp; first would turn it into "<".
            commentariesText = commentariesText.replace("&amp;", "&");

            if (item.getEventData().getCompetitor().equals("home")) { //home team
                binding.tvHomeComment.setVisibility(View.VISIBLE);
                binding.tvAwayComment.setVisibility(View.GONE);
                binding.tvHomeComment.setText(commentariesText);
            } else { //away team
                binding.tvAwayComment.setVisibility(View.VISIBLE);
                binding.tvHomeComment.setVisibility(View.GONE);
                binding.tvAwayComment.setText(commentariesText);
            }
        } else {
            binding.tvHomeComment.setVisibility(View.GONE);
            binding.tvAwayComment.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a header row: a title chosen from the event type, and optional commentary under it.
     * Views are found by id on each bind instead of through view binding.
     */
    private void bindHeaderEvent(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;

        TextView headerText = itemView.findViewById(R.id.headerTxt);
        TextView tvHeaderComment = itemView.findViewById(R.id.tv_header_comment);

        // This cast holds only while TYPE_HEADER_EVENT items are HeaderItem instances.
        HeaderItem item = (HeaderItem) mItems.get(position);

        // match_started, break_start and match_ended show their own term. period_start shows the
        // term for the match status instead, and period_score shows the raw score, such as "2 :
        // 1". injury_time_shown adds the announced minutes in parentheses with a typographic
        // apostrophe. Any other type leaves headerText with what the recycled view last held.
        if (item.getEventData().getEventType().equals("match_started"))
            headerText.setText(AppUtil.getTerm(item.getEventData().getEventType()));
        else if (item.getEventData().getEventType().equals("period_start"))
            headerText.setText(AppUtil.getTerm(item.getEventData().getMatchStatus()));
        else if (item.getEventData().getEventType().equals("break_start"))
            headerText.setText(AppUtil.getTerm(item.getEventData().getEventType()));
        else if (item.getEventData().getEventType().equals("period_score"))
            headerText.setText(item.getEventData().getHomeScore() + " : " + item.getEventData().getAwayScore());
        else if (item.getEventData().getEventType().equals("match_ended"))
            headerText.setText(AppUtil.getTerm(item.getEventData().getEventType()));
        else if (item.getEventData().getEventType().equals("injury_time_shown"))
            headerText.setText(AppUtil.getTerm(item.getEventData().getEventType()) + " (" + item.getEventData().getInjuryTimeAnnounced() + "’)");

        // Unlike event rows, header commentary is shown without entity decoding.
        if (!item.getEventData().getCommentariesText().equals("")) {
            tvHeaderComment.setText(item.getEventData().getCommentariesText());
            tvHeaderComment.setVisibility(View.VISIBLE);
        } else
            tvHeaderComment.setVisibility(View.GONE);

    }

    /**
     * Maps an item's type straight to the view type. Any type other than TYPE_PLAYGROUND, TYPE_HEADER_EVENT or TYPE_NORMAL_EVENT gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        // The position must lie within mItems, since get throws IndexOutOfBoundsException
        // otherwise.
        if (mItems.get(position).getTypeItem() == Item.TYPE_PLAYGROUND)
            return Item.TYPE_PLAYGROUND;
        else if (mItems.get(position).getTypeItem() == Item.TYPE_HEADER_EVENT)
            return Item.TYPE_HEADER_EVENT;
        else if (mItems.get(position).getTypeItem() == Item.TYPE_NORMAL_EVENT)
            return Item.TYPE_NORMAL_EVENT;

        // The switch in onBindViewHolder has no case for -1, so such a row is never bound.
        return -1;
    }

    @Override
    public int getItemCount() {
        // The count follows mItems directly, so it changes as soon as addItem or clearList runs.
        return mItems.size();
    }

    /**
     * Appends at the end, so the timeline shows items in the order they were added. Duplicates are
     * kept.
     */
    public void addItem(Item item) {
        mItems.add(item);
        // notifyDataSetChanged rebinds every visible row, even though only one item was added.
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying RecyclerView. A notify call, or the one inside the next
     * addItem, is needed before the view reflects the empty list.
     */
    public void clearList() {
        mItems.clear();
    }
}
