/*
 * Shows one match's statistics page: a score widget for a live or finished game, above a panel of
 * team figures (cards, corners, saves, shots, ball possession) and any extra stat rows from the
 * feed. onCreateView sets the labels, reads the statistics from the event given to the
 * constructor, draws them with showStats and picks the widget from the event's state flag. Later
 * pushes arrive through refreshData, which redraws the panel, and refreshScores, which rewrites
 * the live widget's scores; both rely on the binding and event set up by onCreateView. Two helpers
 * turn home and away counts into bar progress values.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.eventstats.pojo.Competitor;
import com.qualania.network.eventstats.pojo.PlayerInfo;
import com.qualania.network.eventstats.pojo.Statistics;
import com.qualania.network.eventstats.pojo.StatisticsData;
import com.qualania.network.livestream.EventData;
import com.qualania.network.maindata.homepage.widgetpojo.ClubCompetitorsIds;
import com.qualania.network.maindata.homepage.widgetpojo.ClubHeader;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentGameStatsBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.termsweb.WebActivity;

import java.util.ArrayList;

public class GameStatsFragment extends Fragment {

    /**
     * Taken from the inflated view in onCreateView and null before that, which onResume checks.
     */
    private Context context;
    private FragmentGameStatsBinding binding;
    private View view;
    /**
     * The event whose data fills the page; only the one-argument constructor sets it.
     */
    private ScheduleEvents event;
    /**
     * The statistics currently drawn. They are first taken from the event, then replaced by
     * refreshData.
     */
    private StatisticsData statisticsData;
    private ClubCompetitorsIds clubCompetitorsIds;
    /**
     * Sponsor header read from the application-wide store each time the view is created. It may be
     * null, which bindIcons allows.
     */
    private ClubHeader widgetsHeader;

    public GameStatsFragment() {
    }

    public GameStatsFragment(ScheduleEvents eventLive) {
        event = eventLive;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentGameStatsBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        context = view.getContext();

        // Both values come from the application-wide store by key and are cast to their types.
        clubCompetitorsIds = (ClubCompetitorsIds) MyApplication.getInstance().get("gameCenterCompetitorIds");
        widgetsHeader = (ClubHeader) MyApplication.getInstance().get("widgetsHeader");

        setStatsTerms();

        // event is set through the one-argument constructor; after the no-argument constructor
        // is used, event is null and only the empty view is returned.
        if (event == null)
            return view;

        // Precondition: the event carries an initial lineup root with root data. showStats itself
        // copes with missing statistics.
        statisticsData = event.getStatsInitialLineupRoot().getRootData().getStatistics();

        showStats();

        // A state flag of 1 shows the live widget and 0 shows the history widget; any other value
        // leaves both widgets as laid out.
        if(event.getHistoryLivePregame() == 1){
            showLiveWidget();
        }else if(event.getHistoryLivePregame() == 0){
            showHistoryWidget();
        }

        return view;
    }

    /**
     * The passed list only gates the refresh and must be non-null. setScores rereads the scores
     * from the event, and writes them only into the live widget.
     */
    public void refreshScores(ArrayList<EventData> eventDataArrayList){
        if(event != null && eventDataArrayList.size()>0)
            setScores(binding.widgetGameLive.homeScore, binding.widgetGameLive.awayScore);
    }

    /**
     * Must run after onCreateView, since showStats writes through the binding. A null argument
     * clears the extra stat rows and leaves the fixed fields as they were.
     */
    public void refreshData(StatisticsData statisticsDataReceived){
        this.statisticsData = statisticsDataReceived;
        showStats();
    }

    /**
     * Fills the fixed stat labels from the term lookup before any event check, so the labels show
     * even on an otherwise empty page.
     */
    private void setStatsTerms() {

        binding.statistic.ballPosesionText.setText(AppUtil.getTerm(Constants.ball_poss));
        binding.statistic.cardsText.setText(AppUtil.getTerm(Constants.cards) ) ;
        binding.statistic.cornersTxt.setText(AppUtil.getTerm(Constants.corners_txt) ) ;
        binding.statistic.savesTxt.setText(AppUtil.getTerm(Constants.saves_txt)) ;
        binding.statistic.onTargetTxt.setText(AppUtil.getTerm(Constants.on_target_txt) ) ;
        binding.statistic.offTargetTxt.setText( AppUtil.getTerm(Constants.off_target_txt) ) ;

    }

    /**
     * Scales two bars against the larger value: the leader's bar is full and the other gets its
     * share as a whole percentage. For example, 3 home and 4 away corners give home (3/4)*100 = 75
     * and away 100. A 5–5 tie gives 50 each, and 0–0 leaves both bars empty.
     */
    private void calculateVerticalProgress(int valueHome, int valueAway, ProgressBar progressBarHome, ProgressBar progressBarAway){

        try {
            if(valueHome > valueAway){
                progressBarHome.setProgress(100);
                progressBarAway.setProgress((int) (((float) valueAway/ (float) valueHome)*100));
            }else if(valueHome == valueAway){
                if( valueHome == 0){
                    progressBarHome.setProgress(0);
                    progressBarAway.setProgress(0);
                }else{
                    progressBarHome.setProgress(50);
                    progressBarAway.setProgress(50);
                }

            }else{
                progressBarHome.setProgress((int) (((float) valueHome/ (float) valueAway)*100));
                progressBarAway.setProgress(100);
            }
        }catch (Exception e){

        }

    }

    private void calculateHorizontalProgress(int valueHome, int valueAway, ProgressBar progressBarHome, TextView textView, TextView textView1){

        // The home share of the total, truncated: 1 and 2 give 33, so the away side shows 100-33 =
        // 67. When both are 0 the float division yields NaN, which casts to 0, so the bar is empty
        // and nothing is thrown.
        int valueHomePerc = (int) ((float) valueHome / ((float) (valueHome+valueAway))*100);

        try {

            progressBarHome.setProgress(valueHomePerc );

            // A 0–0 case is shown as 0% on each side with the gray bar drawable, instead of as an
            // even split.
            if( valueHome== 0 && valueAway==0){

                textView.setText("0%");
                textView1.setText("0%");

                progressBarHome.setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.custom_drawable_progress_bar_gray));
            }else{

                textView.setText(String.valueOf(valueHomePerc)+"%");
                textView1.setText(String.valueOf(100-valueHomePerc)+"%");

            }

        }catch (Exception e){
            progressBarHome.setProgress(50 );
        }

    }

    private void showStats(){

        // Removes rows added by an earlier call so that a refresh does not duplicate them. The
        // fixed fields below are simply overwritten.
        binding.statistic.llInfoHolder.removeAllViews();

        if (statisticsData != null && statisticsData.getCompetitorsData() != null && statisticsData.getCompetitorsData().getCompetitors() != null && statisticsData.getCompetitorsData().getCompetitors().size() > 0) {

            Statistics homeStatistics = null;
            Statistics awayStatistics = null;

            // Picks each side by its qualifier. A later competitor with the same qualifier
            // replaces an earlier one, and other qualifiers are ignored.
            for (int i = 0; i < statisticsData.getCompetitorsData().getCompetitors().size(); i++) {
                if (statisticsData.getCompetitorsData().getCompetitors().get(i).getQualifier().equals("home")) {
                    homeStatistics = statisticsData.getCompetitorsData().getCompetitors().get(i).getStatistics();
                } else if (statisticsData.getCompetitorsData().getCompetitors().get(i).getQualifier().equals("away")) {
                    awayStatistics = statisticsData.getCompetitorsData().getCompetitors().get(i).getStatistics();
                }
            }

            if (homeStatistics != null) {

                binding.statistic.yellowCardHome.setText(String.valueOf(homeStatistics.getYellowCards()));
                binding.statistic.redCardHome.setText(String.valueOf(homeStatistics.getRedCards()));
                binding.statistic.homeCorners.setText(String.valueOf(homeStatistics.getCornerKicks()));
                binding.statistic.homeSaves.setText(String.valueOf(homeStatistics.getShotsSaved()));
                binding.statistic.homeShotOnTarget.setText(String.valueOf(homeStatistics.getShotsOnTarget()));
                // The feed gives all shots and those on target; the "shot off target" field, and
                // its bar below, show the difference.
                binding.statistic.homeShotOfTarget.setText(String.valueOf(homeStatistics.getShotsTotal() - homeStatistics.getShotsOnTarget()));

            }

            if (awayStatistics != null) {

                binding.statistic.yellowCardAway.setText(String.valueOf(awayStatistics.getYellowCards()));
                binding.statistic.redCardAway.setText(String.valueOf(awayStatistics.getRedCards()));
                binding.statistic.awayCorners.setText(String.valueOf(awayStatistics.getCornerKicks()));
                binding.statistic.awaySaves.setText(String.valueOf(awayStatistics.getShotsSaved()));
                binding.statistic.awayShotOnTarget.setText(String.valueOf(awayStatistics.getShotsOnTarget()));
                binding.statistic.awayShotOfTarget.setText(String.valueOf(awayStatistics.getShotsTotal() - awayStatistics.getShotsOnTarget()));

            }

            // Bars and extra rows need both sides. With only one side present, just that side's
            // numbers are written.
            if (homeStatistics != null && awayStatistics != null) {

                calculateVerticalProgress(homeStatistics.getCornerKicks(), awayStatistics.getCornerKicks(),
                        binding.statistic.progressBarCornersHome, binding.statistic.progressBarCornersAway);
                calculateVerticalProgress(homeStatistics.getShotsSaved(), awayStatistics.getShotsSaved(),
                        binding.statistic.progressBarSavesHome, binding.statistic.progressBarSavesAway);
                calculateVerticalProgress(homeStatistics.getShotsOnTarget(), awayStatistics.getShotsOnTarget(),
                        binding.statistic.progressBarShotOnTargetHome, binding.statistic.progressBarShotOnTargetAway);
                calculateVerticalProgress(homeStatistics.getShotsTotal() - homeStatistics.getShotsOnTarget(), awayStatistics.getShotsTotal() - awayStatistics.getShotsOnTarget(),
                        binding.statistic.progressBarShotOfTargetHome, binding.statistic.progressBarShotOfTargetAway);

                // When neither team has possession data, the whole possession block is hidden
                // rather than shown as 0%.
                if (homeStatistics.getBallPossession() == 0 && awayStatistics.getBallPossession() == 0) {
                    binding.statistic.rlBallPossessionStats.setVisibility(View.GONE);
                } else {
                    binding.statistic.rlBallPossessionStats.setVisibility(View.VISIBLE);
                    calculateHorizontalProgress(homeStatistics.getBallPossession(), awayStatistics.getBallPossession(),
                            binding.statistic.progressBarBallPosession, binding.statistic.ballPosesionHome,
                            binding.statistic.ballPosesionAway);
                }


                // Rows pair home and away entries by index, so the two lists must share the same
                // order and the away list must be at least as long as the home list. A row is
                // added only when both values are non-empty. Its label is the term "stomp_stats_"
                // plus the home entry's term id, and both values must parse as integers for the
                // bar.
                for (int i = 0; i < homeStatistics.getStatisticsInfoList().size(); i++) {

                    if( !homeStatistics.getStatisticsInfoList().get(i).getValue().equals("") &&
                        !awayStatistics.getStatisticsInfoList().get(i).getValue().equals("") ){
                        // Inflated with no parent, then appended to the holder below.
                        ConstraintLayout constraintLayout =  (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.game_stats_info_item,null);
                        TextView tvHomeValue = constraintLayout.findViewById(R.id.tv_home_value);
                        TextView tvAwayValue = constraintLayout.findViewById(R.id.tv_away_value);
                        TextView tvEventName = constraintLayout.findViewById(R.id.tv_event_name);
                        ProgressBar progressBarOtherStats = constraintLayout.findViewById(R.id.progress_bar);
                        TextView tvHomeProgress = constraintLayout.findViewById(R.id.tv_home_progress);
                        TextView tvAwayProgress = constraintLayout.findViewById(R.id.tv_away_progress);

                        tvHomeValue.setText(String.valueOf(homeStatistics.getStatisticsInfoList().get(i).getValue()));
                        tvAwayValue.setText(String.valueOf(awayStatistics.getStatisticsInfoList().get(i).getValue()));

                        tvEventName.setText(AppUtil.getTerm("stomp_stats_"+homeStatistics.getStatisticsInfoList().get(i).getTermId()));

                        calculateHorizontalProgress(Integer.parseInt(homeStatistics.getStatisticsInfoList().get(i).getValue()),Integer.parseInt(awayStatistics.getStatisticsInfoList().get(i).getValue()),
                                progressBarOtherStats, tvHomeProgress, tvAwayProgress);

                        binding.statistic.llInfoHolder.addView(constraintLayout);
                    }

                }

            }

        }
    }

    /**
     * Fills the live widget. The time row is hidden with INVISIBLE, which keeps its space, and a
     * live label is set.
     */
    private void showLiveWidget(){

        binding.widgetGameLive.getRoot().setVisibility(View.VISIBLE);
        setRoundTerm(binding.widgetGameLive.leagueName);
        binding.widgetGameLive.homeShortName.setText(event.getHomeAbbr());
        binding.widgetGameLive.awayShortName.setText(event.getAwayAbbr());

        binding.widgetGameLive.tvStadium.setText(event.getVenueTerm());
        binding.widgetGameLive.llTime.setVisibility(View.INVISIBLE);
        binding.widgetGameLive.tvLive.setText(AppUtil.getTerm("widget_live_event"));
        setScores(binding.widgetGameLive.homeScore, binding.widgetGameLive.awayScore);

        bindIcons(binding.widgetGameLive.leagueIcon,binding.widgetGameLive.homeIcon,binding.widgetGameLive.awayIcon,binding.widgetGameLive.ivWidgetSponsor);

    }

    private void showHistoryWidget(){

        binding.widgetGameHistory.getRoot().setVisibility(View.VISIBLE);
        setRoundTerm(binding.widgetGameHistory.leagueName);
        binding.widgetGameHistory.homeShortName.setText(event.getHomeAbbr());
        binding.widgetGameHistory.awayShortName.setText(event.getAwayAbbr());

        binding.widgetGameHistory.tvStadium.setText(event.getVenueTerm());

        // The start time is read as UTC in the given pattern and rendered as a full local date,
        // followed by a comma and the local time from the second helper.
        String dateAndTime = DateConvertUtil.uTCToLocal(
                "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", event.getStartTime())
                + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, event.getStartTime());
        binding.widgetGameHistory.gameDate.setText(dateAndTime);

        setScores(binding.widgetGameHistory.homeScore, binding.widgetGameHistory.awayScore);

        bindIcons(binding.widgetGameHistory.leagueIcon,binding.widgetGameHistory.homeIcon,binding.widgetGameHistory.awayIcon,binding.widgetGameHistory.ivWidgetSponsor);

    }

    /**
     * Builds the heading from the group name. A round number other than "0" or empty adds the
     * round label and number, so number "5" gives the group, " - ", the label and " 5". Otherwise
     * the round term is appended only when it is non-empty.
     */
    private void setRoundTerm(TextView tvLeagueName){

        if(!event.getRoundNumber().equals("")){

            if(event.getRoundNumber().equals("0")){
                if(!event.getRoundTerm().equals(""))
                    tvLeagueName.setText(event.getGroupName()+" - "+event.getRoundTerm());
                else
                    tvLeagueName.setText(event.getGroupName());
            }else{
                tvLeagueName.setText(event.getGroupName()+" - "+ AppUtil.getTerm(AppConstants.rankRound)+" "+ event.getRoundNumber());
            }

        }else{

            if(!event.getRoundTerm().equals(""))
                tvLeagueName.setText(event.getGroupName()+" - "+event.getRoundTerm());
            else
                tvLeagueName.setText(event.getGroupName());

        }

    }

    private void setScores(TextView tvHomeScore, TextView tvAwayScore){

        // Live games take the score from the first entry of the event's sorted event list, showing
        // 0 for an empty score or when there are no entries. Finished games show the event's own
        // score fields.
        if(event.getHistoryLivePregame() == 1){

            if(event.getEventDataArrayListSorted().size()>0){

                tvHomeScore.setText(!event.getEventDataArrayListSorted().get(0).getHomeScore().equals("")?event.getEventDataArrayListSorted().get(0).getHomeScore():"0");
                tvAwayScore.setText(!event.getEventDataArrayListSorted().get(0).getAwayScore().equals("")?event.getEventDataArrayListSorted().get(0).getAwayScore():"0");

            }else{
                tvHomeScore.setText("0");
                tvAwayScore.setText("0");
            }

        }else if(event.getHistoryLivePregame() == 0){
            tvHomeScore.setText(event.getHomeScore());
            tvAwayScore.setText(event.getAwayScore());
        }

        // Coloring compares the event's own score fields in either mode. The higher side gets the
        // highlight color and the other side the neutral one; a tie makes both neutral.
        // Non-numeric scores throw, the exception is caught, and the colors stay as they were.
        try {
            if(Integer.parseInt(event.getHomeScore())>Integer.parseInt(event.getAwayScore())){
                tvHomeScore.setTextColor(Color.parseColor("#EB741E"));
                tvAwayScore.setTextColor(Color.parseColor("#393939"));

            }else if(Integer.parseInt(event.getHomeScore())<Integer.parseInt(event.getAwayScore())){

                tvHomeScore.setTextColor(Color.parseColor("#393939"));
                tvAwayScore.setTextColor(Color.parseColor("#EB741E"));

            }else{
                tvHomeScore.setTextColor(Color.parseColor("#393939"));
                tvAwayScore.setTextColor(Color.parseColor("#393939"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void bindIcons(ImageView leagueIcon, ImageView homeIcon, ImageView awayIcon,ImageView ivWidgetSponsor){

        // Match icons load only when the club icon setting is "2" or "3", and the setting must be
        // present in the store.
        String clubIconsSettings = (String) MyApplication.getInstance().get("clubIcons");

        if(clubIconsSettings.equals("2") || clubIconsSettings.equals("3")){

            // The timestamp is both appended to the URL and used as the cache signature. A new
            // timestamp therefore makes Glide reload the image instead of reusing the stored
            // resource.
            Glide.with(context)
                    .load(event.getTournamentIcon() + "?=" + event.getTournamentIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .apply(new RequestOptions().placeholder(R.drawable.league_placeholder))
                    .signature(new ObjectKey(event.getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(leagueIcon);

            Glide.with(context)
                    .load(event.getHomeIcon() + "?=" + event.getHomeIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(event.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(homeIcon);

            Glide.with(context)
                    .load(event.getAwayIcon() + "?=" + event.getAwayIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(event.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(awayIcon);
        }

        // The sponsor image needs a header with a picture. It becomes a link into WebActivity only
        // when link enabling is "1".
        if(widgetsHeader != null && widgetsHeader.getWidgetPic() != null){

            Glide.with(context)
                    .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivWidgetSponsor);

            if(widgetsHeader.getWidgetLinkEnable().equals("1")){
                ivWidgetSponsor.setOnClickListener(v -> {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("web_link",widgetsHeader.getWidgetPicLink());
                    startActivity(intent);
                });
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // context is null until onCreateView has run, so no stats call is made before a view
        // exists.
        if(context != null)
            Util.collectUserStats(context, "48");

    }

}
