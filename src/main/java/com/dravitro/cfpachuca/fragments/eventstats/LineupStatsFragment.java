/*
 * Shows one match's lineup for one side at a time: a header with team names, scores and logos, a
 * home/away selector, the starting players placed on a pitch by formation, and lists of managers,
 * substitutions and bench players. onCreateView reads the competitors from the event, fills the
 * header, then calls populateAllPlayers, which finds the home and away entries and draws the
 * chosen side after the field view has been laid out. Selector taps go through changeLineupDisplay
 * to redraw every section for the other side. competitorsList, the two position indices and
 * selectedPosition are shared by these paths, and refreshData and refreshScores reuse them to
 * redraw in place.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qualania.network.eventstats.pojo.Competitor;
import com.qualania.network.eventstats.pojo.ManagerData;
import com.qualania.network.eventstats.pojo.PlayerData;
import com.qualania.network.eventstats.pojo.SubstitutionData;
import com.qualania.network.livestream.EventData;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentLineupStatsBinding;
import com.dravitro.cfpachuca.fragments.lineup_new.PlayerLayout;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LineupStatsFragment extends Fragment {

    private View view;
    /**
     * Event whose lineup, names, logos and scores are shown; it stays null when the page is built
     * with the empty constructor.
     */
    private ScheduleEvents liveEvent;
    private Context context;
    /**
     * Created on the first populateBenchPlayers call together with the list's layout manager, then
     * reused through updatePlayers on every later redraw.
     */
    private BenchPlayersAdapter benchPlayersAdapter;
    private FragmentLineupStatsBinding binding;
    /**
     * Indices into competitorsList of the entries whose qualifier is "home" or "away"; -1 means
     * the list has no such entry, and the selector handlers then draw an empty side.
     */
    private int homePosition = -1;
    private int awayPosition = -1;
    private ArrayList<Competitor> competitorsList = new ArrayList<>();
    /**
     * Empty until a side is first drawn, then "home" or "away"; populateAllPlayers reads it so a
     * refreshData call keeps the side the user picked.
     */
    private String selectedPosition = "";

    public LineupStatsFragment() {
    }

    public LineupStatsFragment(ScheduleEvents liveEvent) {
        this.liveEvent = liveEvent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // liveEvent is supplied through the one-argument constructor; a page re-created through
        // the empty constructor has none and keeps its view empty.
        binding = FragmentLineupStatsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        if (liveEvent == null)
            return view;

        // Every link of this getter chain must be non-null, because none of the steps is checked.
        competitorsList = liveEvent.getStatsInitialLineupRoot().getRootData().getLineup().getCompetitorsData().getCompetitors();

        binding.lineupDisplay.title.setVisibility(View.GONE);

        // setClubData runs first so the selector labels exist before a side is highlighted;
        // populateAllPlayers sets the two indices right away (only the drawing is deferred), so
        // the listeners from changeTeam already see them.
        setClubData();
        populateAllPlayers();
        changeTeam();
        return view;
    }

    public void populateAllPlayers() {
        // Reset so that an entry missing from a refreshed list reads as -1 and not as a stale
        // index.
        homePosition = -1;
        awayPosition = -1;
        // Qualifiers are compared exactly; any other value is ignored, and if a qualifier repeats,
        // the last matching index wins.
        for (int i = 0; i < competitorsList.size(); i++) {
            if (competitorsList.get(i).getQualifier().equals("home"))
                homePosition = i;
            else if (competitorsList.get(i).getQualifier().equals("away"))
                awayPosition = i;
        }

        // Deferred through the field view's queue because populateLineupDisplayData divides
        // ivField's width and height among the player cells; measured this way the sizes come from
        // the laid-out view rather than zero.
        binding.lineupDisplay.ivField.post(new Runnable() {
            @Override
            public void run() {
                // First draw prefers home and falls back to away; later draws keep the stored side
                // and skip drawing when that side is absent from the new list.
                if (selectedPosition.equals("")) {
                    if (homePosition != -1) {
                        selectHome();
                        setHomeOrAwayData(competitorsList.get(homePosition));
                    } else {
                        if (awayPosition != -1) {
                            selectAway();
                            setHomeOrAwayData(competitorsList.get(awayPosition));
                        }
                    }
                } else if (selectedPosition.equals("home")) {
                    if (homePosition != -1) {
                        selectHome();
                        setHomeOrAwayData(competitorsList.get(homePosition));
                    }
                } else if (selectedPosition.equals("away")) {
                    if (awayPosition != -1) {
                        selectAway();
                        setHomeOrAwayData(competitorsList.get(awayPosition));
                    }
                }
                // The data container fades in whichever branch ran, including when no side could
                // be drawn.
                Util.fadeVisibility(binding.llDataWithSelector, View.VISIBLE, 200);
            }
        });
    }

    /**
     * Full redraw of one side; unlike changeLineupDisplay it neither hides the container nor
     * posts, since its caller already runs inside a post.
     */
    private void setHomeOrAwayData(Competitor competitor) {
        populateLineupDisplayData(competitor);
        populateManagers(competitor);
        populateChangePlayers(competitor);
        populateBenchPlayers(competitor);
    }

    /**
     * Only records the side and swaps the selector backgrounds and text colours; the caller draws
     * the data.
     */
    private void selectHome() {
        selectedPosition = "home";
        binding.llHomeSelect.setBackgroundResource(R.drawable.background_left_radius_selected);
        binding.llAwaySelect.setBackgroundResource(R.drawable.background_right_radius_unselected);
        binding.tvHomeNameSelector.setTextColor(ContextCompat.getColor(context, R.color.white));
        binding.tvAwayNameSelector.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_color));
    }

    private void selectAway() {
        selectedPosition = "away";
        binding.llAwaySelect.setBackgroundResource(R.drawable.background_right_radius_selected);
        binding.llHomeSelect.setBackgroundResource(R.drawable.background_left_radius_unselected);
        binding.tvAwayNameSelector.setTextColor(ContextCompat.getColor(context, R.color.white));
        binding.tvHomeNameSelector.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_color));
    }

    /**
     * setScore reads liveEvent, so scores are ignored on a page built without an event.
     */
    public void refreshScores(ArrayList<EventData> eventDataArrayList) {
        if (liveEvent != null)
            setScore(eventDataArrayList);
    }


    /**
     * Needs binding, so it is meant for after onCreateView; the side in selectedPosition is
     * redrawn from the new list and the indices are found again.
     */
    public void refreshData(ArrayList<Competitor> competitors) {
        this.competitorsList = competitors;
        populateAllPlayers();
    }


    private void setScore(ArrayList<EventData> eventDataArrayList) {
        // When getHistoryLivePregame() returns 1 the score comes from the first entry of the
        // passed list, with an empty string shown as "0"; for example home "" and away "2" show 0
        // and 2, and an empty list shows 0 and 0. Any other value uses the scores stored on
        // liveEvent.
        if (liveEvent.getHistoryLivePregame() == 1) {

            if (eventDataArrayList.size() > 0) {
                binding.tvHomeScore.setText(!eventDataArrayList.get(0).getHomeScore().equals("") ? eventDataArrayList.get(0).getHomeScore() : "0");
                binding.tvAwayScore.setText(!eventDataArrayList.get(0).getAwayScore().equals("") ? eventDataArrayList.get(0).getAwayScore() : "0");
            } else {
                binding.tvHomeScore.setText("0");
                binding.tvAwayScore.setText("0");
            }

        } else {
            binding.tvHomeScore.setText(liveEvent.getHomeScore());
            binding.tvAwayScore.setText(liveEvent.getAwayScore());
        }
    }

    private void setClubData() {
        binding.tvHomeName.setText(liveEvent.getHomeTerm());
        binding.tvAwayName.setText(liveEvent.getAwayTerm());
        // The sorted event data gives the starting score; later refreshScores calls go through the
        // same setScore.
        setScore(liveEvent.getEventDataArrayListSorted());

        binding.tvHomeNameSelector.setText(liveEvent.getHomeTerm());
        binding.tvAwayNameSelector.setText(liveEvent.getAwayTerm());

        // Each logo URL carries its icon timestamp as a ts query parameter, so a new timestamp
        // gives a new request URL; disk caching is off and a failed load shows the club
        // placeholder. The same two images fill the header and the selector.
        Glide.with(context).load(liveEvent.getHomeIcon() + "?ts=" + liveEvent.getHomeIconTs()).error(R.drawable.club_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivHomeLogo);
        Glide.with(context).load(liveEvent.getAwayIcon() + "?ts=" + liveEvent.getAwayIconTs()).error(R.drawable.club_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivAwayLogo);
        Glide.with(context).load(liveEvent.getHomeIcon() + "?ts=" + liveEvent.getHomeIconTs()).error(R.drawable.club_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivHomeLogoSelector);
        Glide.with(context).load(liveEvent.getAwayIcon() + "?ts=" + liveEvent.getAwayIconTs()).error(R.drawable.club_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivAwayLogoSelector);

    }

    /**
     * A tap switches the highlighted side even when that side has no entry; the null passed then
     * makes each section hide itself and the pitch show its no-data text.
     */
    private void changeTeam() {
        binding.llHomeSelect.setOnClickListener(view -> {
            selectHome();
            if (homePosition != -1) {
                changeLineupDisplay(competitorsList.get(homePosition));
            } else {
                changeLineupDisplay(null);
            }
        });

        binding.llAwaySelect.setOnClickListener(view -> {
            selectAway();
            if (awayPosition != -1) {
                changeLineupDisplay(competitorsList.get(awayPosition));
            } else {
                changeLineupDisplay(null);
            }
        });
    }

    /**
     * Hides the data area, draws managers, substitutions and bench at once, then draws the pitch
     * on the field view's queue and fades the area back in.
     */
    private void changeLineupDisplay(Competitor competitor) {
        binding.llDataDisplay.setVisibility(View.INVISIBLE);
        // Child index 1 is where populateLineupDisplayData adds its single formation layout, so
        // one removal clears the previous side's pitch while the area is hidden.
        if (binding.lineupDisplay.rlFieldLayout.getChildCount() > 1) {
            binding.lineupDisplay.rlFieldLayout.removeViewAt(1);
        }

        populateManagers(competitor);
        populateChangePlayers(competitor);
        populateBenchPlayers(competitor);

        binding.lineupDisplay.ivField.post(new Runnable() {
            @Override
            public void run() {
                populateLineupDisplayData(competitor);
                Util.fadeVisibility(binding.llDataDisplay, View.VISIBLE, 200);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is only set in onCreateView, so this skips the stats call if the view was never
        // created.
        if (context != null) {
            Util.collectUserStats(context, "56");
        }
    }

    /**
     * The holder shows only for a non-empty manager list; otherwise it is hidden and its old rows
     * stay unseen.
     */
    private void populateManagers(Competitor competitor) {
        if (competitor != null && competitor.getManagersData() != null && competitor.getManagersData().getManagers() != null && competitor.getManagersData().getManagers().size() > 0) {
            List<ManagerData> managerDataList = competitor.getManagersData().getManagers();

            binding.llManagersHolder.setVisibility(View.VISIBLE);
            // Cleared on each redraw so switching sides or refreshing does not add rows twice.
            binding.llManagersHolder.removeAllViews();
            for (int i = 0; i < managerDataList.size(); i++) {
                // Inflated without a parent, so the item's root layout_ attributes give no layout
                // params; addView then applies the holder's defaults.
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lineup_manager_item, null);
                ImageView ivManager = relativeLayout.findViewById(R.id.iv_manager);
                TextView tvManagerName = relativeLayout.findViewById(R.id.tv_manager_name);
                TextView tvManagerTerm = relativeLayout.findViewById(R.id.tv_manager_term);

                // An empty picture URL sets the placeholder directly and skips Glide; otherwise
                // the timestamped URL is loaded circle-cropped without disk caching.
                if (managerDataList.get(i).getPicUrl().equals("")) {
                    ivManager.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_photo_placeholder));
                } else {
                    Glide.with(context).load(managerDataList.get(i).getPicUrl() + "?ts=" + managerDataList.get(i).getPicTimestamp()).error(R.drawable.user_photo_placeholder).placeholder(R.drawable.user_photo_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop().into(ivManager);
                }
                tvManagerName.setText(managerDataList.get(i).getName());
                tvManagerTerm.setText(managerDataList.get(i).getTerm());

                binding.llManagersHolder.addView(relativeLayout);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llManagersHolder.getLayoutParams();
            // Top margin of the _10dp dimension, applied each time managers are shown.
            layoutParams.setMargins(0, (int) context.getResources().getDimension(R.dimen._10dp), 0, 0);
            binding.llManagersHolder.setLayoutParams(layoutParams);
        } else {
            binding.llManagersHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Each substitution is expected to hold at least two players: index 0 supplies the photo,
     * minute and upper name, and index 1 the lower name. Rows are rebuilt from scratch on every
     * call.
     */
    private void populateChangePlayers(Competitor competitor) {
        if (competitor != null && competitor.getSubstitutionsData() != null && competitor.getSubstitutionsData().getSubstitutions() != null && competitor.getSubstitutionsData().getSubstitutions().size() > 0) {
            List<SubstitutionData> substitutionDataList = competitor.getSubstitutionsData().getSubstitutions();

            binding.tvChangesTerm.setVisibility(View.VISIBLE);
            binding.llChangesHolder.setVisibility(View.VISIBLE);
            binding.tvChangesTerm.setText(AppUtil.getTerm("stomp_lineup_info_substitutions"));
            binding.llChangesHolder.removeAllViews();
            for (int i = 0; i < substitutionDataList.size(); i++) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lineup_player_change_item, null);
                ImageView ivPlayer = relativeLayout.findViewById(R.id.iv_player);
                TextView tvMinute = relativeLayout.findViewById(R.id.tv_minute);
                TextView tvUpName = relativeLayout.findViewById(R.id.tv_up_name);
                TextView tvDownName = relativeLayout.findViewById(R.id.tv_down_name);
                ImageView ivGoalUp = relativeLayout.findViewById(R.id.iv_goal_up);
                ImageView ivCardUp = relativeLayout.findViewById(R.id.iv_card_up);
                TextView tvRatingUp = relativeLayout.findViewById(R.id.tv_rating_up);
                RelativeLayout rlRatingUp = relativeLayout.findViewById(R.id.rl_rating_up);
                ImageView ivGoalDown = relativeLayout.findViewById(R.id.iv_goal_down);
                ImageView ivCardDown = relativeLayout.findViewById(R.id.iv_card_down);
                TextView tvRatingDown = relativeLayout.findViewById(R.id.tv_rating_down);
                RelativeLayout rlRatingDown = relativeLayout.findViewById(R.id.rl_rating_down);

                // An entry with fewer than two players adds no row and sets the section title and
                // holder to hidden.
                if (substitutionDataList.get(i).getPlayers().size() > 1) {
                    if (substitutionDataList.get(i).getPlayers().get(0).getPicUrl().equals("")) {
                        ivPlayer.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_photo_placeholder));
                    } else {
                        Glide.with(context).load(substitutionDataList.get(i).getPlayers().get(0).getPicUrl() + "?ts=" + substitutionDataList.get(i).getPlayers().get(0).getPicTs()).error(R.drawable.user_photo_placeholder).placeholder(R.drawable.user_photo_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop().into(ivPlayer);
                    }
                    // The minute is followed by U+2019, so "67" is shown as 67’.
                    tvMinute.setText(substitutionDataList.get(i).getPlayers().get(0).getSubstitutionMinute() + "\u2019");
                    // The jersey name is used when it is non-null and non-empty; otherwise the
                    // full name is shown.
                    if (substitutionDataList.get(i).getPlayers().get(0).getJerseyName() != null && !substitutionDataList.get(i).getPlayers().get(0).getJerseyName().equals("")) {
                        tvUpName.setText(substitutionDataList.get(i).getPlayers().get(0).getJerseyName());
                    } else {
                        tvUpName.setText(substitutionDataList.get(i).getPlayers().get(0).getName());
                    }
                    if (substitutionDataList.get(i).getPlayers().get(1).getJerseyName() != null && !substitutionDataList.get(i).getPlayers().get(1).getJerseyName().equals("")) {
                        tvDownName.setText(substitutionDataList.get(i).getPlayers().get(1).getJerseyName());
                    } else {
                        tvDownName.setText(substitutionDataList.get(i).getPlayers().get(1).getName());
                    }

                    PlayerData playerDataFirst = substitutionDataList.get(i).getPlayers().get(0);
                    PlayerData playerDataSecond = substitutionDataList.get(i).getPlayers().get(1);

                    // The goal icon shows only when the goal value is neither "" nor "0".
                    if (playerDataFirst.getGoal().equals("")) {
                        ivGoalUp.setVisibility(View.GONE);
                    } else if (playerDataFirst.getGoal().equals("0")) {
                        ivGoalUp.setVisibility(View.GONE);
                    } else {
                        ivGoalUp.setVisibility(View.VISIBLE);
                    }

                    // Checked in the order yellow, red, yellow-red, each overwriting the image, so
                    // with yellow "1" and red "1" the red card is shown.
                    if (!playerDataFirst.getYellowCard().equals("") && !playerDataFirst.getYellowCard().equals("0")) {
                        ivCardUp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yellow_card));
                    }

                    if (!playerDataFirst.getRedCard().equals("") && !playerDataFirst.getRedCard().equals("0")) {
                        ivCardUp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_card));
                    }

                    if (!playerDataFirst.getYellowRedCards().equals("") && !playerDataFirst.getYellowRedCards().equals("0")) {
                        ivCardUp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yellow_red_card));
                    }

                    // Hidden only when all three card values are exactly "0"; an empty value in
                    // any of them leaves the view as it is.
                    if (playerDataFirst.getYellowCard().equals("0") && playerDataFirst.getRedCard().equals("0") && playerDataFirst.getYellowRedCards().equals("0")) {
                        ivCardUp.setVisibility(View.GONE);
                    }

                    // A rating of "" or "0" hides the rating badge; any other text is shown as
                    // given.
                    if (playerDataFirst.getRating().equals("")) {
                        rlRatingUp.setVisibility(View.GONE);
                    } else if (playerDataFirst.getRating().equals("0")) {
                        rlRatingUp.setVisibility(View.GONE);
                    } else {
                        rlRatingUp.setVisibility(View.VISIBLE);
                        tvRatingUp.setText(playerDataFirst.getRating());
                    }

                    // The same goal, card and rating rules as above, applied to the lower player.
                    if (playerDataSecond.getGoal().equals("")) {
                        ivGoalDown.setVisibility(View.GONE);
                    } else if (playerDataSecond.getGoal().equals("0")) {
                        ivGoalDown.setVisibility(View.GONE);
                    } else {
                        ivGoalDown.setVisibility(View.VISIBLE);
                    }

                    if (!playerDataSecond.getYellowCard().equals("") && !playerDataSecond.getYellowCard().equals("0")) {
                        ivCardDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yellow_card));
                    }

                    if (!playerDataSecond.getRedCard().equals("") && !playerDataSecond.getRedCard().equals("0")) {
                        ivCardDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_card));
                    }

                    if (!playerDataSecond.getYellowRedCards().equals("") && !playerDataSecond.getYellowRedCards().equals("0")) {
                        ivCardDown.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yellow_red_card));
                    }

                    if (playerDataSecond.getYellowCard().equals("0") && playerDataSecond.getRedCard().equals("0") && playerDataSecond.getYellowRedCards().equals("0")) {
                        ivCardDown.setVisibility(View.GONE);
                    }

                    if (playerDataSecond.getRating().equals("")) {
                        rlRatingDown.setVisibility(View.GONE);
                    } else if (playerDataSecond.getRating().equals("0")) {
                        rlRatingDown.setVisibility(View.GONE);
                    } else {
                        rlRatingDown.setVisibility(View.VISIBLE);
                        tvRatingDown.setText(playerDataSecond.getRating());
                    }

                    // Copied into an effectively final local so the click lambda can capture the
                    // loop index.
                    int index = i;
                    relativeLayout.setOnClickListener(view -> {
                        // Only the upper player opens the details dialog, and only when it has at
                        // least one info entry.
                        if (substitutionDataList.get(index).getPlayers().get(0).getPlayerInfoList() != null && substitutionDataList.get(index).getPlayers().get(0).getPlayerInfoList().size() > 0) {
                            LineupStatsPlayerDetailsDialog lineupStatsPlayerDetailsDialog = new LineupStatsPlayerDetailsDialog(context, substitutionDataList.get(index).getPlayers().get(0));
                            lineupStatsPlayerDetailsDialog.showDialog();
                        }
                    });

                    binding.llChangesHolder.addView(relativeLayout);
                } else {
                    binding.tvChangesTerm.setVisibility(View.GONE);
                    binding.llChangesHolder.setVisibility(View.GONE);
                }
            }
        } else {
            binding.tvChangesTerm.setVisibility(View.GONE);
            binding.llChangesHolder.setVisibility(View.GONE);
        }
    }

    private void populateBenchPlayers(Competitor competitor) {
        // Always a fresh list; a missing reserve list leaves it empty, which still goes to the
        // adapter and so clears the bench shown for the other side.
        List<PlayerData> players = new ArrayList<>();
        if (competitor != null && competitor.getReserveData() != null && competitor.getReserveData().getPlayers() != null) {
            players.addAll(competitor.getReserveData().getPlayers());
        } else {
            binding.tvBenchTerm.setVisibility(View.GONE);
        }

        // The bench title depends only on whether any reserve players were copied.
        if (players.size() > 0) {
            binding.tvBenchTerm.setVisibility(View.VISIBLE);
            binding.tvBenchTerm.setText(AppUtil.getTerm("stomp_lineup_info_bench"));
        } else {
            binding.tvBenchTerm.setVisibility(View.GONE);
        }

        if (benchPlayersAdapter == null) {
            benchPlayersAdapter = new BenchPlayersAdapter(context, players);
            binding.rvBenchPlayers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.rvBenchPlayers.setAdapter(benchPlayersAdapter);
        } else {
            benchPlayersAdapter.updatePlayers(players);
        }
    }

    /**
     * Draws at least 11 starters on the pitch, one cell per formation slot, coloured with the
     * competitor's kit colours; fewer players, or a null competitor, shows the no-data text
     * instead.
     */
    private void populateLineupDisplayData(Competitor competitor) {
        if (competitor != null && competitor.getPlayersData() != null && competitor.getPlayersData().getPlayers() != null && competitor.getPlayersData().getPlayers().size() > 10) {
            binding.lineupDisplay.tvNoPlayers.setVisibility(View.INVISIBLE);
            List<PlayerData> players = new ArrayList<>();
            // Only the first 11 players are placed, even if the list holds more.
            players.addAll(competitor.getPlayersData().getPlayers().subList(0, 11));

            List<com.dravitro.cfpachuca.fragments.lineup_new.PlayerLayout> playerLayoutList = new ArrayList<>();

            // Goalkeeper row is prepended, then rows are reversed so the attack comes first
            List<String> formationList = new ArrayList<>(Arrays.asList(competitor.getFormation().split("-")));
            formationList.add(0, "1");
            Collections.reverse(formationList);
            // Worked case: "4-4-2" splits to 4, 4, 2, becomes 1, 4, 4, 2 and then 2, 4, 4, 1,
            // giving four rows with the largest row holding 4 cells. Each part must parse as an
            // integer or parseInt throws.
            int verticalLayoutsNumber = formationList.size();
            int horizontalLayoutsNumber = Integer.parseInt(formationList.get(0));
            for (int i = 0; i < formationList.size(); i++) {
                if (Integer.parseInt(formationList.get(i)) > horizontalLayoutsNumber) {
                    horizontalLayoutsNumber = Integer.parseInt(formationList.get(i));
                }
            }

            LinearLayout mainLinearLayout = new LinearLayout(context);
            ViewGroup.MarginLayoutParams margins = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Bottom margin of 17% of the field height, e.g. 170 px for a 1000 px field.
            margins.setMargins(0, 0, 0, (int) (binding.lineupDisplay.ivField.getHeight() * 0.17));
            mainLinearLayout.setLayoutParams(margins);
            mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
            mainLinearLayout.setGravity(Gravity.CENTER);

            List<LinearLayout> horizontalLayoutList = new ArrayList<>();

            for (int i = 0; i < verticalLayoutsNumber; i++) {
                LinearLayout linearLayout = new LinearLayout(context);
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER);

                // Cells are created row by row from the first (attack) row, left to right, so
                // playerLayoutList has one entry per formation slot, 11 for "4-4-2".
                int playersNumber = Integer.parseInt(formationList.get(i));

                for (int j = 0; j < playersNumber; j++) {
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lineup_display_player, binding.lineupDisplay.rlFieldLayout, false);

                    RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The integer division happens before the 0.9 factor: a 1000 px field with 4
                    // rows gives 250, then 225 px per cell.
                    relativeLayoutParams.height = (int) (binding.lineupDisplay.ivField.getHeight() / verticalLayoutsNumber * 0.9);
                    // Width is split by the players in this row only: 720 px with 2 players gives
                    // 324 px cells, with 4 players 162 px.
                    relativeLayoutParams.width = (int) (binding.lineupDisplay.ivField.getWidth() / playersNumber * 0.90);
                    relativeLayout.setLayoutParams(relativeLayoutParams);

                    com.dravitro.cfpachuca.fragments.lineup_new.PlayerLayout playerLayout = new com.dravitro.cfpachuca.fragments.lineup_new.PlayerLayout(relativeLayout, "");
                    playerLayoutList.add(playerLayout);
                    linearLayout.addView(relativeLayout);

                }
                horizontalLayoutList.add(linearLayout);
            }

            for (int i = 0; i < verticalLayoutsNumber; i++) {
                mainLinearLayout.addView(horizontalLayoutList.get(i));
            }

            ViewGroup.MarginLayoutParams margins2 = (LinearLayout.LayoutParams) mainLinearLayout.getLayoutParams();
            // setMargins sets all four sides: top becomes the _35dp dimension, and left, right and
            // bottom become 0.
            margins2.setMargins(0, (int) context.getResources().getDimension(R.dimen._35dp), 0, 0);
            mainLinearLayout.setLayoutParams(margins2);

            // Reversed so the data order runs opposite to the cell order: the first player in the
            // data lands in the last cell, which is the single "1" row, and the last player lands
            // leftmost in the attack row.
            Collections.reverse(players);

            for (int i = 0; i < playerLayoutList.size(); i++) {

                TextView tvPlayerName = playerLayoutList.get(i).getLayout().findViewById(R.id.tv_player_name);
                ImageView ivPlayer = playerLayoutList.get(i).getLayout().findViewById(R.id.iv_player);
                ImageView ivGoal = playerLayoutList.get(i).getLayout().findViewById(R.id.iv_goal);
                ImageView ivPlayerCards = playerLayoutList.get(i).getLayout().findViewById(R.id.iv_red_yellow_card);
                TextView tvMinute = playerLayoutList.get(i).getLayout().findViewById(R.id.tv_minute);
                TextView tvNumber = playerLayoutList.get(i).getLayout().findViewById(R.id.tv_player_number);
                LinearLayout llMinute = playerLayoutList.get(i).getLayout().findViewById(R.id.llSubstitution);
                LinearLayout llNumberHolder = playerLayoutList.get(i).getLayout().findViewById(R.id.llnumber);
                RelativeLayout rlRating = playerLayoutList.get(i).getLayout().findViewById(R.id.rl_rating);
                TextView tvRating = playerLayoutList.get(i).getLayout().findViewById(R.id.tv_player_rating);

                // Captured index for the lambda; the dialog opens only for a player with at least
                // one info entry.
                int innerIndex = i;

                playerLayoutList.get(i).getLayout().setOnClickListener(view -> {
                    if (players.get(innerIndex).getPlayerInfoList() != null && players.get(innerIndex).getPlayerInfoList().size() > 0) {
                        LineupStatsPlayerDetailsDialog lineupStatsPlayerDetailsDialog = new LineupStatsPlayerDetailsDialog(context, players.get(innerIndex));
                        lineupStatsPlayerDetailsDialog.showDialog();
                    }

                });

                // Colours are applied to every cell before the player check; a value without '#'
                // gets one prepended, so "FF0000" becomes "#FF0000". A value Color.parseColor
                // cannot read makes it throw.
                if (!competitor.getNumberBgColor().equals("")) {
                    int numberBackGroundColor;
                    if (!competitor.getNumberBgColor().contains("#")) {
                        numberBackGroundColor = Color.parseColor("#" + competitor.getNumberBgColor());
                    } else {
                        numberBackGroundColor = Color.parseColor(competitor.getNumberBgColor());
                    }
                    llNumberHolder.getBackground().setTint(numberBackGroundColor);
                }
                if (!competitor.getNumberColor().equals("")) {
                    int numberTextColor;
                    if (!competitor.getNumberColor().contains("#")) {
                        numberTextColor = Color.parseColor("#" + competitor.getNumberColor());
                    } else {
                        numberTextColor = Color.parseColor(competitor.getNumberColor());
                    }
                    tvNumber.setTextColor(numberTextColor);
                }
                if (!competitor.getBorderColor().equals("")) {
                    int playerImageColor;
                    if (!competitor.getBorderColor().contains("#")) {
                        playerImageColor = Color.parseColor("#" + competitor.getBorderColor());
                    } else {
                        playerImageColor = Color.parseColor(competitor.getBorderColor());
                    }
                    ivPlayer.getBackground().setTint(playerImageColor);
                }
                if (!competitor.getNameColor().equals("")) {
                    int nameTextColor;
                    if (!competitor.getNameColor().contains("#")) {
                        nameTextColor = Color.parseColor("#" + competitor.getNameColor());
                    } else {
                        nameTextColor = Color.parseColor(competitor.getNameColor());
                    }
                    tvPlayerName.setTextColor(nameTextColor);
                }

                // Cells beyond the number of players keep only the colours and the click listener
                // set above.
                if (i < players.size()) {
                    // Here only the jersey name is used, with no fallback to the full name.
                    tvPlayerName.setText(players.get(i).getJerseyName());
                    tvMinute.setText(players.get(i).getSubstitutionMinute() + "\u2019");

                    // A rating of "" or "0" shows the shirt number; any other rating, e.g. "7.2",
                    // replaces the number badge, which turns invisible and keeps its space.
                    if (players.get(i).getRating().equals("") || players.get(i).getRating().equals("0")) {
                        llNumberHolder.setVisibility(View.VISIBLE);
                        rlRating.setVisibility(View.INVISIBLE);
                        tvNumber.setText(players.get(i).getNumber());
                    } else {
                        llNumberHolder.setVisibility(View.INVISIBLE);
                        rlRating.setVisibility(View.VISIBLE);
                        tvRating.setText(players.get(i).getRating());
                    }

                    if (players.get(i).getPicUrl().equals("")) {
                        ivPlayer.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_photo_placeholder));
                    } else {
                        Glide.with(context).load(players.get(i).getPicUrl() + "?ts=" + players.get(i).getPicTs()).error(R.drawable.user_photo_placeholder).placeholder(R.drawable.user_photo_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop().into(ivPlayer);
                    }

                    // Only an exact "0" hides the goal icon; an empty value shows it.
                    if (players.get(i).getGoal().equals("0")) {
                        ivGoal.setVisibility(View.GONE);
                    } else {
                        ivGoal.setVisibility(View.VISIBLE);
                    }

                    // Each non-"0" card value shows the card view and overwrites its image, so the
                    // last of yellow, red, yellow-red that applies is the one shown.
                    if (!players.get(i).getYellowCard().equals("0")) {
                        ivPlayerCards.setVisibility(View.VISIBLE);
                        ivPlayerCards.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yellow_card));
                    }
                    if (!players.get(i).getRedCard().equals("0")) {
                        ivPlayerCards.setVisibility(View.VISIBLE);
                        ivPlayerCards.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_card));
                    }
                    if (!players.get(i).getYellowRedCards().equals("0")) {
                        ivPlayerCards.setVisibility(View.VISIBLE);
                        ivPlayerCards.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yellow_red_card));
                    }

                    if (players.get(i).getYellowCard().equals("0") && players.get(i).getRedCard().equals("0") && players.get(i).getYellowRedCards().equals("0")) {
                        ivPlayerCards.setVisibility(View.GONE);
                    }

                    // A minute of "0" makes the substitution minute invisible while keeping its
                    // space in the cell.
                    if (players.get(i).getSubstitutionMinute().equals("0")) {
                        llMinute.setVisibility(View.INVISIBLE);
                    } else {
                        llMinute.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Clears any earlier formation so the field layout holds at most one at index 1.
            if (binding.lineupDisplay.rlFieldLayout.getChildCount() > 1) {
                binding.lineupDisplay.rlFieldLayout.removeViewAt(1);
            }
            binding.lineupDisplay.rlFieldLayout.addView(mainLinearLayout);
        } else {
            // With fewer than 11 players the old formation is still removed before the no-data
            // text is shown.
            if (binding.lineupDisplay.rlFieldLayout.getChildCount() > 1) {
                binding.lineupDisplay.rlFieldLayout.removeViewAt(1);
            }
            binding.lineupDisplay.tvNoPlayers.setVisibility(View.VISIBLE);
            binding.lineupDisplay.tvNoPlayers.setText(AppUtil.getTerm("stomp_lineup_no_data"));
        }

    }
}
