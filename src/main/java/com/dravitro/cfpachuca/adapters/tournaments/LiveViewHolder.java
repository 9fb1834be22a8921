/*
 * Fills one live-match row (team names, scores, round label, club and league icons, match minute)
 * and turns a tap on it into a chain of two network downloads that ends in a stats dialog. A tap
 * shows the row's ProgressBar and fetches a text feed of live events; after parsing, a
 * lineup/statistics XML is fetched, and both results are attached to the ScheduleEvents object
 * before it is serialised with Gson into the dialog's arguments. Each failure branch hides the
 * progress bar and either opens a fallback dialog or shows an error notification in the
 * LeagueFragment found by tag. The progress bar's visibility doubles as the guard against starting
 * a second download while one is running.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class LiveViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivHomeClubLogo;
    private ImageView ivAwayClubLogo;
    private TextView tvAwayClubName;
    private TextView tvAwayScore;
    private TextView tvHomeClubName;
    private TextView tvHomeScore;
    private TextView tvLiveRoundName;
    private RelativeLayout rlLive;
    private ImageView ivLeagueIcon;
    private TextView tvLeagueName;
    private TextView tvLiveEventProgress;
    private RelativeLayout progressBarLayout;
    private Context context;
    private ProgressBar progressBar;
    private String clubIcons;
    private FragmentManager fragmentManager;
    private boolean fromMenu;

    public LiveViewHolder(View itemView, String flagsIcons, FragmentManager fragmentManager) {
        super(itemView);
        this.context = itemView.getContext();
        this.clubIcons=flagsIcons;
        this.fragmentManager=fragmentManager;
        this.fromMenu=this.fromMenu;
        initViews(itemView);
        // The ProgressBar wraps the row's progress_layout container, and its GONE visibility is
        // what lets a tap start a download.
        progressBarLayout=itemView.findViewById(R.id.progress_layout);
        progressBar=new ProgressBar(context,progressBarLayout);
    }

    private void initViews(View layout) {
        ivHomeClubLogo = layout.findViewById(R.id.ivHomeClubLogo);
        ivAwayClubLogo = layout.findViewById(R.id.ivAwayClubLogo);
        tvAwayClubName = layout.findViewById(R.id.tvAwayClubName);
        tvAwayScore = layout.findViewById(R.id.tvAwayScore);
        tvHomeClubName = layout.findViewById(R.id.tvHomeClubName);
        tvHomeScore = layout.findViewById(R.id.tvHomeScore);
        tvLiveRoundName = layout.findViewById(R.id.tvLiveRoundName);
        rlLive = layout.findViewById(R.id.rlLive);
        ivLeagueIcon = layout.findViewById(R.id.ivLeagueIcon);
        tvLeagueName = layout.findViewById(R.id.tvLeagueName);
        tvLiveEventProgress = layout.findViewById(R.id.tvLiveEventProgress);
    }

    /**
     * Called for every (re)bind, so each view is overwritten here, including the click listener,
     * which captures the event bound most recently.
     */
    public void onBind(final ScheduleEvents liveEvents,Context context,Tournament tournament) {
        tvHomeClubName.setText(!liveEvents.getHomeShort().equals("")?liveEvents.getHomeShort():liveEvents.getHomeTerm());
        tvAwayScore.setText(liveEvents.getAwayScore());
        tvAwayClubName.setText(!liveEvents.getAwayShort().equals("")?liveEvents.getAwayShort():liveEvents.getAwayTerm());
        tvHomeScore.setText(liveEvents.getHomeScore());
        // Round label: an empty or "0" round number shows the round term, and any other number
        // shows the translated round word plus the number, e.g. "5" gives "<round term> 5".
        if (!liveEvents.getRoundNumber().equals("")){
            if (liveEvents.getRoundNumber().equals("0")) tvLiveRoundName.setText(liveEvents.getRoundTerm());
            else
                tvLiveRoundName.setText(AppUtil.getTerm(AppConstants.rankRound)+" "+liveEvents.getRoundNumber());
        }
        else tvLiveRoundName.setText(liveEvents.getRoundTerm());
        // Both icon URLs stay empty unless clubIcons is "3" or "2"; otherwise they are the icon
        // path plus "?=" and its timestamp, e.g. "a.png" with timestamp "42" gives "a.png?=42".
        String url = "";
        String urlAway = "";
        if (clubIcons.equals("3") || clubIcons.equals("2")) {
            url = liveEvents.getHomeIcon() + "?=" + liveEvents.getHomeIconTs();
            urlAway = liveEvents.getAwayIcon() + "?=" + liveEvents.getAwayIconTs();
        }
        // The ObjectKey signature built from the icon timestamp is part of Glide's cache key, so a
        // new timestamp forces a fresh load instead of the cached image, and RESOURCE keeps only
        // the decoded, transformed result on disk.
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(liveEvents.getHomeIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivHomeClubLogo);
        Glide.with(context)
                .load(urlAway)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(liveEvents.getAwayIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivAwayClubLogo);

        /**
         * League data
         */
        tvLeagueName.setText(tournament.getTournamentTerm());
        // The league icon uses the same timestamp query and signature scheme as the club logos,
        // but without a placeholder or cross-fade.
        Glide.with(context).load(tournament.getTournamentIcon()+"?="+tournament.getTournamentIconTs()).signature(new ObjectKey(tournament.getTournamentIconTs())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivLeagueIcon);
        // Joins the match minute and status term, e.g. minute "67" and status "2nd half" give "67'
        // - 2nd half".
        String eventInterval=liveEvents.getMinuteMatch()+"' - "+liveEvents.getStatusMatchTerm();
        tvLiveEventProgress.setText(eventInterval);
        rlLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is flagged before the download, so the flag is already set on the
                // object that is later serialised into the dialog arguments.
                liveEvents.setHistoryLivePregame(1);
                // A visible progress bar means a download for this row is still running, so
                // further taps are ignored until one of the callbacks hides it.
                if (progressBar.getVisibility()==View.GONE) downloadInitialLiveFile(liveEvents,progressBar);

            }
        });
    }

    /**
     * First step of the tap chain; it runs asynchronously, and its callbacks either continue to
     * handleResponse or end the chain themselves by hiding the progress bar.
     */
    private void downloadInitialLiveFile(final ScheduleEvents scheduleEvents, final ProgressBar progressBar) {
        progressBar.showProgressBar();
        LiveInitialFileService liveInitialFileService = RetrofitUtil.getLiveInitialService();
        // Appending the current milliseconds makes each request URL distinct, so HTTP caches
        // cannot answer with an earlier copy of a feed that keeps changing.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The feed URL is the main header's srFeedPath followed by "<sportEventId>.txt"; the
        // header is read from the application store at tap time, not at bind time.
        Call<ResponseBody> newCountriesServiceCall = liveInitialFileService.getFile(((Header) MyApplication.getInstance().get("mainHeader")).getSrFeedPath() + scheduleEvents.getSportEventId() + ".txt?ts=" + timeStamp);
        newCountriesServiceCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    handleResponse(response.body(),scheduleEvents,progressBar);
                } else {
                    progressBar.hideProgressBar();
                    // When the live file is not available, the fallback dialog opens only if the
                    // event has a real external id (not empty and not "0"); otherwise the user
                    // just sees the no-coverage message.
                    if (!scheduleEvents.getSportEventSrId().equals("") && !scheduleEvents.getSportEventSrId().equals("0")) {
                        Gson gson=new Gson();
                        String liveEventJson=gson.toJson(scheduleEvents);
                        Bundle bundle=new Bundle();
                        bundle.putString("object",liveEventJson);
                        bundle.putString("screen","homeWidget");
                        // DialogFragment.show commits a fragment transaction, which throws
                        // IllegalStateException once the host has saved its state; a response that
                        // arrives after that is dropped rather than crashing the app.
                        try {
                            WidgetDetailsWithSRDialogFragment widgetDetailsFragment=new WidgetDetailsWithSRDialogFragment();
                            widgetDetailsFragment.setArguments(bundle);
                            widgetDetailsFragment.show(fragmentManager,null);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else showErrorNotif(Constants.sr_no_coverage);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure, with no HTTP response at all, always ends with the generic
                // error message and no dialog.
                progressBar.hideProgressBar();
                showErrorNotif(Constants.basicErrorTxt);
            }
        });
    }

    /**
     * Runs on Retrofit's callback thread and reads the whole body into one string before parsing;
     * the progress bar stays visible when parsing succeeds, because the second download follows.
     */
    private void handleResponse(ResponseBody body, ScheduleEvents scheduleEvents, ProgressBar progressBar) {
        LiveDataParser liveDataParser=new LiveDataParser();
        ArrayList<EventData> dataList=new ArrayList<>();
        try {
            // Any exception, from reading the body or from the parser, is reported as no coverage,
            // whereas a parser result of null is reported as a generic error further down.
            dataList=liveDataParser.parseString(body.string());
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.hideProgressBar();
            showErrorNotif(Constants.sr_no_coverage);
            return;
        }
        if (dataList!=null) {
            downloadStatsAndLineup(dataList,scheduleEvents,progressBar);
        } else {
            progressBar.hideProgressBar();
            showErrorNotif(Constants.basicErrorTxt);
        }
    }

    /**
     * Second step: it fetches "lineup_<sportEventId>.xml" from the header's srLineupPath,
     * converted straight to StatsInitialLiveRoot, and carries the already parsed events along to
     * whichever handler runs.
     */
    private void downloadStatsAndLineup(final ArrayList<EventData> dataList , final ScheduleEvents scheduleEvents, final ProgressBar progressBar) {
        Header header=(Header) MyApplication.getInstance().get("mainHeader");
        LiveInitialFileService liveInitialFileService = RetrofitUtil.getLiveInitialService();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Call<StatsInitialLiveRoot> newCountriesServiceCall = liveInitialFileService.getNewFile(header.getSrLineupPath()+"lineup_"+scheduleEvents.getSportEventId()+".xml?ts="+timeStamp);
        newCountriesServiceCall.enqueue(new Callback<StatsInitialLiveRoot>() {
            @Override
            public void onResponse(Call<StatsInitialLiveRoot> call, Response<StatsInitialLiveRoot> response) {
                // A successful response with an empty body calls neither handler, so no dialog is
                // opened and the progress bar is not hidden on that path.
                if (response.isSuccessful()) {
                    if (response.body()!=null) handleStatsLineupResponse(response.body(),dataList,scheduleEvents,progressBar);
                }
                else handleStatsLineupError(dataList,scheduleEvents,progressBar);
            }

            @Override
            public void onFailure(Call<StatsInitialLiveRoot> call, Throwable t) {
                progressBar.hideProgressBar();
                showErrorNotif(Constants.basicErrorTxt);
            }
        });
    }

    /**
     * Attaches the parsed events and the lineup root to the event before serialising it, so the
     * JSON in "liveEvent" is taken after both are set.
     */
    private void handleStatsLineupResponse(StatsInitialLiveRoot statsInitialLiveRoot, ArrayList<EventData> dataList, ScheduleEvents scheduleEvents, ProgressBar progressBar) {
        progressBar.hideProgressBar();
        scheduleEvents.setEventDataArrayListUnsorted(dataList);
        scheduleEvents.setStatsInitialLineupRoot(statsInitialLiveRoot);
        Bundle bundle=new Bundle();
        // lineupFailed is true when the competitors list is null or empty, e.g. zero competitors
        // gives true, and showStats is true only when a statistics node is present.
        if (statsInitialLiveRoot.getRootData().getLineup().getCompetitorsData().getCompetitors()!=null) {
            if (statsInitialLiveRoot.getRootData().getLineup().getCompetitorsData().getCompetitors().size()>0) {
                bundle.putBoolean("lineupFailed",false);
            } else {
                bundle.putBoolean("lineupFailed",true);
            }
        } else bundle.putBoolean("lineupFailed",true);
        if (statsInitialLiveRoot.getRootData().getStatistics()==null) {
            bundle.putBoolean("showStats",false);
        }
        else bundle.putBoolean("showStats",true);
        try {
            StatsHolderDialogFragment statsHolderDialogFragment=new StatsHolderDialogFragment();
            Gson gson=new Gson();
            String liveEventJson=gson.toJson(scheduleEvents);
            bundle.putString("liveEvent",liveEventJson);
            statsHolderDialogFragment.setArguments(bundle);
            statsHolderDialogFragment.show(fragmentManager,null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dialog as the success path, but only the parsed events are attached and lineupFailed is
     * forced to true; showStats is not put into the bundle.
     */
    private void handleStatsLineupError(ArrayList<EventData> dataList, ScheduleEvents scheduleEvents, ProgressBar progressBar) {
        progressBar.hideProgressBar();
        scheduleEvents.setEventDataArrayListUnsorted(dataList);
        try {
            StatsHolderDialogFragment statsHolderDialogFragment=new StatsHolderDialogFragment();
            Gson gson=new Gson();
            String liveEventJson=gson.toJson(scheduleEvents);
            Bundle bundle=new Bundle();
            bundle.putString("liveEvent",liveEventJson);
            bundle.putBoolean("lineupFailed",true);
            statsHolderDialogFragment.setArguments(bundle);
            statsHolderDialogFragment.show(fragmentManager,null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifications appear only while a fragment tagged "league_fragment" is in this
     * FragmentManager; without one, the error is silently dropped.
     */
    private void showErrorNotif(String key) {
        LeagueFragment leagueFragment= (LeagueFragment) fragmentManager.findFragmentByTag("league_fragment");
        if (leagueFragment!=null){
            // The key is turned into display text through AppUtil.getTerm, and the message is
            // attached to the notification container exposed by LeagueFragment.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR,context,AppUtil.getTerm(key),leagueFragment.getRlNotification(),2000,500);
        }
    }

}
