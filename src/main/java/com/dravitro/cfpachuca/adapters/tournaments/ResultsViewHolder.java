/*
 * Binds one finished match row in a tournament's results list and, on tap, fetches that match's
 * live data before opening a details dialog. onBind fills the names, date, scores, round label and
 * three icons from a ScheduleEvents and a Tournament, and stores the Context that later error
 * notifications need. A tap starts a chain of two Retrofit calls. downloadInitialLiveFile fetches
 * a text feed and handleResponse parses it into EventData. downloadStatsAndLineup then fetches an
 * XML lineup, and handleStatsLineupResponse or handleStatsLineupError shows
 * StatsHolderDialogFragment with the event serialized to JSON. Failure branches hide the progress
 * bar and then open a fallback dialog or post an error notification.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.eventstats.pojo.StatsInitialLiveRoot;
import com.qualania.network.livestream.EventData;
import com.qualania.network.livestream.LiveDataParser;
import com.qualania.network.livestream.LiveInitialFileService;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.customviews.ProgressBar;
import com.dravitro.cfpachuca.fragments.eventstats.StatsHolderDialogFragment;
import com.dravitro.cfpachuca.fragments.eventstats.WidgetDetailsWithSRDialogFragment;
import com.dravitro.cfpachuca.fragments.tournaments.LeagueFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class does not extend RecyclerView.ViewHolder, so the caller supplies an already inflated
 * item view and calls onBind for each event.
 */
public class ResultsViewHolder {

    private TextView tvHomeClubName, tvHistoryEventDate, tvHomeScore, tvAwayScore, tvAwayClubName, tvLeagueName, tvResultsRoundName, tvStatus;
    private ImageView ivAwayClubLogo, ivHomeClubLogo, ivLeagueIcon;
    private RelativeLayout llEvent, progressBarLayout;
    /**
     * Hosts the dialogs opened from this row and is searched for the league fragment that shows
     * error notifications.
     */
    private FragmentManager parentFragmentManager;
    /**
     * Icon mode string; club logo URLs are built only when it is "3" or "2".
     */
    private String clubIcons;
    /**
     * Set by onBind and read by showErrorNotif, so an error notification needs a prior bind to
     * have a context.
     */
    private Context context;

    public ResultsViewHolder(View itemView, String clubIcons, FragmentManager parentFragmentManager) {
        this.clubIcons = clubIcons;
        this.parentFragmentManager = parentFragmentManager;
        initViews(itemView);
    }

    private void initViews(View itemView) {
        tvHomeClubName = itemView.findViewById(R.id.tvHomeClubName);
        tvHistoryEventDate = itemView.findViewById(R.id.tvResultsDate);
        tvHomeScore = itemView.findViewById(R.id.tvHomeScore);
        tvAwayScore = itemView.findViewById(R.id.tvAwayScore);
        tvAwayClubName = itemView.findViewById(R.id.tvAwayClubName);
        ivAwayClubLogo = itemView.findViewById(R.id.ivAwayClubLogo);
        ivHomeClubLogo = itemView.findViewById(R.id.ivHomeClubLogo);
        ivLeagueIcon = itemView.findViewById(R.id.ivLeagueIcon);
        tvLeagueName = itemView.findViewById(R.id.tvLeagueName);
        tvResultsRoundName = itemView.findViewById(R.id.tvResultsRoundName);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        llEvent = itemView.findViewById(R.id.llEvent);
        progressBarLayout = itemView.findViewById(R.id.progress_layout);
    }

    public void onBind(ScheduleEvents event, Context context, Tournament tournament, boolean isLastMenu) {

        this.context = context;


        // Converts the UTC start time, given in yyyy-MM-dd HH:mm:ss, to local time and keeps only
        // day and month.
        String formattedTime = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM", event.getStartTime());
        tvHistoryEventDate.setText(formattedTime);

        // Uses the short club name and falls back to the full term only when the short name is an
        // empty string.
        tvHomeClubName.setText(!event.getHomeShort().equals("") ? event.getHomeShort() : event.getHomeTerm());
        tvAwayClubName.setText(!event.getAwayShort().equals("") ? event.getAwayShort() : event.getAwayTerm());
        tvAwayScore.setText(event.getAwayScore());
        tvHomeScore.setText(event.getHomeScore());

        // The higher score gets the first color and the lower score gets the second; a draw gets
        // the second color on both. A non-numeric score throws NumberFormatException before any
        // color is set, so the exception is logged and the colors from the previous bind stay.
        try {
            if (Integer.parseInt(event.getHomeScore()) > Integer.parseInt(event.getAwayScore())) {
                tvHomeScore.setTextColor(Color.parseColor("#EB741E"));
                tvAwayScore.setTextColor(Color.parseColor("#393939"));
            } else if (Integer.parseInt(event.getHomeScore()) < Integer.parseInt(event.getAwayScore())) {
                tvHomeScore.setTextColor(Color.parseColor("#393939"));
                tvAwayScore.setTextColor(Color.parseColor("#EB741E"));
            } else {
                tvHomeScore.setTextColor(Color.parseColor("#393939"));
                tvAwayScore.setTextColor(Color.parseColor("#393939"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The status label is always the full-time term and does not depend on the event.
        tvStatus.setText(AppUtil.getTerm(Constants.rankFT));

        // An empty or "0" round number falls back to the round term. Any other value becomes the
        // round word plus the number, e.g. "7" gives the round word followed by " 7".
        if (!event.getRoundNumber().equals("")) {

            if (event.getRoundNumber().equals("0")) {

                tvResultsRoundName.setText(event.getRoundTerm());
            } else {

                tvResultsRoundName.setText(AppUtil.getTerm(AppConstants.rankRound) + " " + event.getRoundNumber());
            }
        } else {

            tvResultsRoundName.setText(event.getRoundTerm());
        }

        String homeIconUrl = "", awayIconUrl = "";
        // In other icon modes both URLs stay empty. The timestamp is appended as a query, e.g.
        // icon a.png with timestamp 12 gives a.png?=12.
        if (clubIcons.equals("3") || clubIcons.equals("2")) {
            homeIconUrl = event.getHomeIcon() + "?=" + event.getHomeIconTs();
            awayIconUrl = event.getAwayIcon() + "?=" + event.getAwayIconTs();
        }


        // The ObjectKey signature ties each cached logo to its timestamp, so a new timestamp
        // misses the cached RESOURCE copy and an unchanged one reuses it.
        Glide.with(context).load(homeIconUrl).transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))).apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop()).signature(new ObjectKey(event.getHomeIconTs())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivHomeClubLogo);
        Glide.with(context).load(awayIconUrl).transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true))).apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop()).signature(new ObjectKey(event.getAwayIconTs())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivAwayClubLogo);
        tvLeagueName.setText(tournament.getTournamentTerm());
        // Unlike the club logos, the league icon ignores clubIcons and is always requested with
        // its timestamp.
        Glide.with(context).load(tournament.getTournamentIcon() + "?=" + tournament.getTournamentIconTs()).signature(new ObjectKey(tournament.getTournamentIconTs())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivLeagueIcon);

        // Each tap resets the pregame flag to 0 and wraps progressBarLayout in a new ProgressBar;
        // the download starts only when that bar reports GONE.
        llEvent.setOnClickListener(v -> {

            event.setHistoryLivePregame(0);
            ProgressBar progressBar = new ProgressBar(context, progressBarLayout);
            if (progressBar.getVisibility() == View.GONE) {
                downloadInitialLiveFile(event, progressBar);
            }
        });
    }

    /**
     * Requests the event's text feed from the header's feed path, adding the current time in
     * milliseconds as ts so each request has a distinct URL. The bar is shown first and must be
     * hidden by whichever branch ends the chain.
     */
    private void downloadInitialLiveFile(ScheduleEvents liveEvent1, ProgressBar progressBar) {
        progressBar.showProgressBar();
        LiveInitialFileService liveInitialFileService = RetrofitUtil.getLiveInitialService();
        String ts = String.valueOf(System.currentTimeMillis());

        // Reads the shared main header from the application; the cast assumes the "mainHeader"
        // entry holds a Header.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");

        Call<ResponseBody> request = liveInitialFileService.getFile(header.getSrFeedPath() + liveEvent1.getSportEventId() + ".txt?ts=" + ts);
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    handleResponse(response.body(), liveEvent1, progressBar);
                } else {

                    progressBar.hideProgressBar();
                    // Without a successful feed, a non-empty SR id other than "0" still opens the
                    // widget details dialog with the event JSON and screen "homeWidget"; otherwise
                    // the no-coverage message is shown.
                    if (!liveEvent1.getSportEventSrId().equals("") && !liveEvent1.getSportEventSrId().equals("0")) {
                        String liveEventJson = new Gson().toJson(liveEvent1);

                        Bundle bundle = new Bundle();
                        bundle.putString("object", liveEventJson);
                        bundle.putString("screen", "homeWidget");

                        // show() throws IllegalStateException when the fragment manager has
                        // already saved its state, as when the response arrives after the screen
                        // was left. The dialog is then skipped and the exception only logged.
                        try {
                            WidgetDetailsWithSRDialogFragment page = new WidgetDetailsWithSRDialogFragment();
                            page.setArguments(bundle);
                            page.show(parentFragmentManager, "widget_details_with_sr");
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        showErrorNotif(Constants.sr_no_coverage);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.hideProgressBar();
                showErrorNotif(Constants.basicErrorTxt);
            }
        });
    }

    /**
     * Reads the whole body as a string and parses it into the event list. A parse exception hides
     * the bar and reports no coverage, and a null list hides the bar and reports a basic error. A
     * non-null list moves on to the lineup request.
     */
    private void handleResponse(ResponseBody body, ScheduleEvents events, ProgressBar progressBar) {
        LiveDataParser liveDataParser = new LiveDataParser();
        ArrayList<EventData> eventDataArrayList = new ArrayList<>();
        try {
            eventDataArrayList = liveDataParser.parseString(body.string());
        } catch (Exception ex) {
            ex.printStackTrace();
            progressBar.hideProgressBar();
            showErrorNotif(Constants.sr_no_coverage);
        }

        if (eventDataArrayList != null) {
            downloadStatsAndLineup(eventDataArrayList, events, progressBar);
        } else {
            progressBar.hideProgressBar();
            showErrorNotif(Constants.basicErrorTxt);
        }
    }

    /**
     * Fetches lineup_<sportEventId>.xml from the header's lineup path, again with a millisecond
     * ts, deserialized directly into StatsInitialLiveRoot. An unsuccessful HTTP status still opens
     * the stats dialog through handleStatsLineupError, while a network failure only reports an
     * error.
     */
    private void downloadStatsAndLineup(ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent, ProgressBar progressBar) {
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        LiveInitialFileService liveInitialFileService = RetrofitUtil.getLiveInitialService();
        String ts = String.valueOf(System.currentTimeMillis());
        Call<StatsInitialLiveRoot> request = liveInitialFileService.getNewFile(header.getSrLineupPath() + "lineup_" + liveEvent.getSportEventId() + ".xml?ts=" + ts);
        request.enqueue(new Callback<StatsInitialLiveRoot>() {
            @Override
            public void onResponse(Call<StatsInitialLiveRoot> call, Response<StatsInitialLiveRoot> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        handleStatsLineupResponse(response.body(), eventDataArrayList, liveEvent, progressBar);
                    }
                } else {
                    handleStatsLineupError(eventDataArrayList, liveEvent, progressBar);
                }
            }

            @Override
            public void onFailure(Call<StatsInitialLiveRoot> call, Throwable t) {
                progressBar.hideProgressBar();
                showErrorNotif(Constants.basicErrorTxt);
            }
        });
    }

    /**
     * Stores the parsed events and the lineup root on the event before serializing it, so the
     * dialog receives both inside the liveEvent JSON.
     */
    private void handleStatsLineupResponse(StatsInitialLiveRoot statsInitialLiveRoot, ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent, ProgressBar progressBar) {
        progressBar.hideProgressBar();
        liveEvent.setEventDataArrayListUnsorted(eventDataArrayList);
        liveEvent.setStatsInitialLineupRoot(statsInitialLiveRoot);
        Bundle bundle = new Bundle();

        // lineupFailed is false only when the competitor list has at least one entry, and true
        // when it is null or empty.
        if (statsInitialLiveRoot.getRootData().getLineup().getCompetitorsData().getCompetitors() != null) {
            if (statsInitialLiveRoot.getRootData().getLineup().getCompetitorsData().getCompetitors().size() > 0) {
                bundle.putBoolean("lineupFailed", false);
            } else {
                bundle.putBoolean("lineupFailed", true);
            }
        } else {
            bundle.putBoolean("lineupFailed", true);
        }

        // showStats is true exactly when the root carries a statistics block.
        if (statsInitialLiveRoot.getRootData().getStatistics() == null) {
            bundle.putBoolean("showStats", false);
        } else {
            bundle.putBoolean("showStats", true);
        }

        try {
            StatsHolderDialogFragment statsHolderDialogFragment = new StatsHolderDialogFragment();

            String liveEventJson = new Gson().toJson(liveEvent);
            bundle.putString("liveEvent", liveEventJson);
            statsHolderDialogFragment.setArguments(bundle);
            statsHolderDialogFragment.show(parentFragmentManager, "stats_holder");
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Used when the lineup request returns an error status. The dialog still opens with the parsed
     * events and lineupFailed set to true. No showStats key is set, and the event keeps whatever
     * lineup root it already had.
     */
    private void handleStatsLineupError(ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent, ProgressBar progressBar) {
        progressBar.hideProgressBar();
        liveEvent.setEventDataArrayListUnsorted(eventDataArrayList);
        try {
            StatsHolderDialogFragment statsHolderDialogFragment = new StatsHolderDialogFragment();
            String liveEventJson = new Gson().toJson(liveEvent);
            Bundle bundle = new Bundle();
            bundle.putString("liveEvent", liveEventJson);
            bundle.putBoolean("lineupFailed", true);
            statsHolderDialogFragment.setArguments(bundle);
            statsHolderDialogFragment.show(parentFragmentManager, "stats_holder");
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The message key is resolved through AppUtil.getTerm and shown in the notification area of
     * the fragment tagged league_fragment. If that fragment is not in parentFragmentManager,
     * nothing is shown.
     */
    private void showErrorNotif(String messageTxt) {

        LeagueFragment leagueFragment = (LeagueFragment) parentFragmentManager.findFragmentByTag("league_fragment");
        if (leagueFragment != null) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(messageTxt), leagueFragment.getRlNotification(), 2000, 500);
        }
    }
}
