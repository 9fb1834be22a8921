/*
 * Binds the home screen's match widget rows for history, live and pregame items, each with its own
 * layout and binder chosen by the item's type code. Every row shows short names, round text,
 * venue, start date, optional crest icons and an optional sponsor picture. Live and history rows
 * add scores, and pregame rows add a betting-odds strip that opens a bet dialog. Tapping a row
 * either opens a details dialog at once or starts a chained download: a live event text file, then
 * a lineup XML file, with their callbacks leading to parsing and finally a stats dialog.
 * Configuration comes from objects held in MyApplication, and every dialog is shown through the
 * one FragmentManager given at construction.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.eventstats.pojo.StatsInitialLiveRoot;
import com.qualania.network.livestream.EventData;
import com.qualania.network.livestream.LiveDataParser;
import com.qualania.network.livestream.LiveInitialFileService;
import com.qualania.network.maindata.homepage.widgetpojo.ClubCompetitorsIds;
import com.qualania.network.maindata.homepage.widgetpojo.ClubHeader;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Holder;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.customviews.ProgressBar;
import com.dravitro.cfpachuca.dialogs.PlaceBetDialog;
import com.dravitro.cfpachuca.fragments.HomeWidgetDetailsFragment;
import com.dravitro.cfpachuca.fragments.eventstats.StatsHolderDialogFragment;
import com.dravitro.cfpachuca.fragments.eventstats.WidgetDetailsWithSRDialogFragment;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.termsweb.WebActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeWidgetAdapter extends RecyclerView.Adapter<Holder> {


    /**
     * Must be a MainActivity whenever a download or parse error is shown, because those paths cast
     * it to reach its notification container. It also drives layout inflation and Glide loads.
     */
    private Context context;

    /**
     * Used for every dialog this adapter opens. show() on it throws IllegalStateException once the
     * host has saved its state, and the download paths catch that.
     */
    private FragmentManager fragmentManager;

    /**
     * Container for the "no odd" notifications from the bet buttons. The download error paths use
     * MainActivity's container instead.
     */
    private RelativeLayout rlNotification;

    /**
     * Handed unchanged to PlaceBetDialog.newInstance each time a bet dialog opens.
     */
    private NoBetsInterface noBetsInterface;

    /**
     * Read from the application store once, in the constructor.
     */
    private ClubCompetitorsIds clubCompetitorsIds;

    /**
     * Backing list for positions and view types. updateItems stores the caller's list object
     * itself, not a copy.
     */
    ArrayList<Item> homeEvents = new ArrayList<>();

    /**
     * Sponsor picture settings, read once. When this is null, no row loads a sponsor image.
     */
    private ClubHeader widgetsHeader;


    /**
     * Both store lookups happen only here, so values put under "gameCenterCompetitorIds" or
     * "widgetsHeader" later are not seen by this adapter. The casts throw if those keys hold other
     * types.
     */
    public HomeWidgetAdapter(Context context, FragmentManager fragmentManager, RelativeLayout rlNotification, NoBetsInterface noBetsInterface) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.rlNotification = rlNotification;
        this.noBetsInterface = noBetsInterface;
        clubCompetitorsIds = (ClubCompetitorsIds) MyApplication.getInstance().get("gameCenterCompetitorIds");
        widgetsHeader = (ClubHeader) MyApplication.getInstance().get("widgetsHeader");
    }

    /**
     * Builds the round line from group name, round number and round term. A round number of "0" or
     * "" falls back to the round term: group "Group A" with term "Final" gives "Group A - Final",
     * or just "Group A" if the term is empty. Any other number, e.g. "7", gives "Group A - "
     * followed by the rankRound term and " 7". The equals calls need all three getters to return
     * non-null strings.
     */
    private void setRoundTerm(ScheduleEvents event, TextView tvRoundTerm){
        if (!event.getRoundNumber().equals("")) {
            if (event.getRoundNumber().equals("0")) {
                if (!event.getRoundTerm().equals("")) {
                    tvRoundTerm.setText(event.getGroupName() + " - " + event.getRoundTerm());
                } else {
                    tvRoundTerm.setText(event.getGroupName());
                }
            } else {
                tvRoundTerm.setText(event.getGroupName() + " - " + AppUtil.getTerm(AppConstants.rankRound) + " " + event.getRoundNumber());
            }
        } else {
            if (!event.getRoundTerm().equals("")) {
                tvRoundTerm.setText(event.getGroupName() + " - " + event.getRoundTerm());
            } else {
                tvRoundTerm.setText(event.getGroupName());
            }
        }
    }

    /**
     * Example: minute "63" gives "63' - " followed by AppUtil.getTerm's text for the event's
     * status term key.
     */
    private void setCurrentTime(TextView tvCurrentTime, ScheduleEvents event){
        tvCurrentTime.setText(event.getMinuteMatch() + "' - " + AppUtil.getTerm(event.getStatusMatchTerm()));
    }

    /**
     * Chooses the row's click behaviour from getHistoryLivePregame. Values 1 and 0 both attach the
     * same listener that starts the download chain, and any other value opens a details dialog at
     * once. The JSON bundle is built at bind time and is read only by that last branch, so the
     * dialog gets the event as it was when the row was bound.
     */
    private void prepareClick(View view, ScheduleEvents event, ProgressBar progressBar) {
        Gson gsonEvent = new Gson();
        String eventO = gsonEvent.toJson(event);
        Bundle b = new Bundle();
        b.putString("object", eventO);
        b.putString("screen", "homeWidget");
        if (event.getHistoryLivePregame() == 1){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The GONE check is the busy guard. downloadInitialLiveFile calls
                    // showProgressBar first, so a second tap during a download is ignored,
                    // provided showProgressBar moves the bar away from GONE.
                    if (progressBar.getVisibility() == View.GONE) {
                        downloadInitialLiveFile(event, progressBar);
                    }
                }
            });
        } else if (event.getHistoryLivePregame() == 0){
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (progressBar.getVisibility() == View.GONE) {
                        downloadInitialLiveFile(event, progressBar);
                    }
                }
            });
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No download runs on this path, so the progress-bar guard is absent and
                    // Util.handleMultipleClicks deals with repeated taps.
                    Util.handleMultipleClicks(view);
                    // An SR id that is empty or "0" counts as absent. Only events with another id
                    // get the SR details dialog; the rest get the plain HomeWidgetDetailsFragment.
                    if (!event.getSportEventSrId().equals("") && !event.getSportEventSrId().equals("0")){
                        WidgetDetailsWithSRDialogFragment widgetDetailsDialogFragment = new WidgetDetailsWithSRDialogFragment();
                        widgetDetailsDialogFragment.setArguments(b);
                        widgetDetailsDialogFragment.show(fragmentManager, "widget_details_with_sr");
                    } else {
                        HomeWidgetDetailsFragment widgetDetailsFragment = new HomeWidgetDetailsFragment();
                        widgetDetailsFragment.setArguments(b);
                        widgetDetailsFragment.show(fragmentManager, "widget_details");
                    }
                }
            });
        }
    }

    /**
     * First step of the download chain. The path is the header's SR feed path, then the sport
     * event id, ".txt", "?ts=" and the current milliseconds; for example, id 42 gives the feed
     * path plus "42.txt?ts=" plus the millisecond count. The timestamp makes each request URL
     * distinct, so a cache keyed on the URL cannot return an earlier copy. "mainHeader" must hold
     * a Header.
     */
    private void downloadInitialLiveFile(ScheduleEvents event, ProgressBar progressBar) {
        // Shown before the request is built so the click guard in prepareClick treats the row as
        // busy for the whole chain. The error paths and the final dialog paths hide it again.
        progressBar.showProgressBar();
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        String domain = header.getSrFeedPath();
        String pathToPassToApi = domain + event.getSportEventId() + ".txt";
        LiveInitialFileService liveInitialFileService = RetrofitUtil.getLiveInitialService();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String finalPath = pathToPassToApi + "?ts=" + timeStamp;
        Call<ResponseBody> call = liveInitialFileService.getFile(finalPath);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Success here only means an HTTP 2xx status. The body still has to be parsed in
                // handleResponse, which can fail on its own.
                if (response.isSuccessful()) {
                    handleResponse(response.body(), event, progressBar);
                } else {
                    // A non-2xx answer means there is no live file. With an SR id the event still
                    // gets the SR details dialog built from its schedule data alone; otherwise the
                    // user sees the no-coverage notice.
                    progressBar.hideProgressBar();
                    if (!event.getSportEventSrId().equals("") && !event.getSportEventSrId().equals("0")) {
                        Gson gsonEvent = new Gson();
                        String eventO = gsonEvent.toJson(event);
                        Bundle b = new Bundle();
                        b.putString("object", eventO);
                        b.putString("screen", "homeWidget");

                        try {
                            WidgetDetailsWithSRDialogFragment widgetDetailsDialogFragment = new WidgetDetailsWithSRDialogFragment();
                            widgetDetailsDialogFragment.setArguments(b);
                            widgetDetailsDialogFragment.show(fragmentManager, "widget_details_with_sr");
                        } catch (IllegalStateException e) {
                            // Reached when the response arrives after the host saved its state;
                            // the dialog is dropped and only the trace is printed.
                            e.printStackTrace();
                        }
                    } else {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.sr_no_coverage), ((MainActivity) context).getRlNotification(), 2000, 500);
                    }
                }
            }
            // Retrofit calls this for transport or conversion errors rather than HTTP status
            // codes, so the generic error text is shown instead of the no-coverage one.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.hideProgressBar();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
            }
        });

    }

    /**
     * Second step: reads the whole body as a string and parses it into event data. A parse
     * exception counts as no coverage and a null result as a generic error. Any non-null list,
     * even an empty one, moves on to the lineup download with the progress bar still shown.
     */
    private void handleResponse(ResponseBody body, ScheduleEvents event, ProgressBar progressBar) {
        LiveDataParser liveDataParser = new LiveDataParser();
        ArrayList<EventData> eventDataArrayList = new ArrayList<>();
        try {
            // body.string() consumes the body and can itself throw IOException, which the same
            // catch handles like a parse failure.
            eventDataArrayList = liveDataParser.parseString(body.string());
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.sr_no_coverage), ((MainActivity) context).getRlNotification(), 2000, 500);
            return;
        }
        if (eventDataArrayList != null) {
            downloadStatsAndLineup(eventDataArrayList, event, progressBar);
        } else {
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
        }
    }

    /**
     * Third step, carrying the parsed event list along. The path is the header's lineup path, then
     * "lineup_", the sport event id, ".xml", "?ts=" and the current milliseconds; id 42 gives
     * "lineup_42.xml?ts=" plus the count. getNewFile delivers the file already converted to
     * StatsInitialLiveRoot.
     */
    private void downloadStatsAndLineup(ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent,  ProgressBar progressBar){
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        String domain = header.getSrLineupPath();
        String pathToPass = domain + "lineup_" + liveEvent.getSportEventId() + ".xml";
        LiveInitialFileService liveInitialFileService = RetrofitUtil.getLiveInitialService();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String finalPath = pathToPass + "?ts=" + timeStamp;
        Call<StatsInitialLiveRoot> call = liveInitialFileService.getNewFile(finalPath);

        call.enqueue(new Callback<StatsInitialLiveRoot>() {
            @Override
            public void onResponse(Call<StatsInitialLiveRoot> call, Response<StatsInitialLiveRoot> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        handleStatsLineupResponse(response.body(), eventDataArrayList, liveEvent, progressBar);
                    }
                } else {
                    // A missing lineup file does not end the chain: the stats dialog still opens
                    // with the live event data and lineupFailed set.
                    handleStatsLineupError(eventDataArrayList, liveEvent, progressBar);
                }
            }
            @Override
            public void onFailure(Call<StatsInitialLiveRoot> call, Throwable t) {
                // Unlike an HTTP error, a transport failure here ends the chain with a
                // notification and no dialog, even though the event data was already downloaded.
                progressBar.hideProgressBar();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
            }
        });
    }

    /**
     * Final step: stores both downloads on the event object, then serializes it, so the dialog
     * receives everything in one "liveEvent" JSON string. The setters must run before toJson, or
     * the event goes out without that data. The chained getters assume rootData, lineup and
     * competitorsData are all non-null in the parsed file.
     */
    private void handleStatsLineupResponse( StatsInitialLiveRoot statsInitialLiveRoot, ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent, ProgressBar progressBar){
        progressBar.hideProgressBar();
        liveEvent.setEventDataArrayListUnsorted(eventDataArrayList);
        liveEvent.setStatsInitialLineupRoot(statsInitialLiveRoot);
        Bundle b = new Bundle();
        // lineupFailed is true when the competitor list is null or empty, so a lineup file with
        // zero competitors counts as failed and one or more counts as success.
        if (statsInitialLiveRoot.getRootData().getLineup().getCompetitorsData().getCompetitors() != null) {
            if (statsInitialLiveRoot.getRootData().getLineup().getCompetitorsData().getCompetitors().size() > 0) {
                b.putBoolean("lineupFailed", false);
            } else {
                b.putBoolean("lineupFailed", true);
            }
        } else {
            b.putBoolean("lineupFailed", true);
        }
        // showStats depends only on whether a statistics element was parsed, regardless of the
        // lineup result.
        if (statsInitialLiveRoot.getRootData().getStatistics() == null){
            b.putBoolean("showStats", false);
        } else {
            b.putBoolean("showStats", true);
        }
        try {
            StatsHolderDialogFragment statsHolderDialogFragment = new StatsHolderDialogFragment();
            Gson liveEventContainer = new Gson();
            String liveEventString = liveEventContainer.toJson(liveEvent);
            b.putString("liveEvent", liveEventString);
            statsHolderDialogFragment.setArguments(b);
            statsHolderDialogFragment.show(fragmentManager, "stats_holder");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the same dialog as the success path but with only the event data. lineupFailed is
     * forced to true, and no showStats key is written, so the dialog finds that key absent.
     */
    private void handleStatsLineupError(ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent, ProgressBar progressBar){
        progressBar.hideProgressBar();
        liveEvent.setEventDataArrayListUnsorted(eventDataArrayList);
        try {
            StatsHolderDialogFragment statsHolderDialogFragment = new StatsHolderDialogFragment();
            Gson liveEventC = new Gson();
            String liveEventString = liveEventC.toJson(liveEvent);
            Bundle b = new Bundle();
            b.putString("liveEvent", liveEventString);
            b.putBoolean("lineupFailed", true);
            statsHolderDialogFragment.setArguments(b);
            statsHolderDialogFragment.show(fragmentManager, "stats_holder");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the three odds and decides whether the betting strip is shown. It appears only when
     * the header's DroidBetGameEnabled and HomeWidgetBetEnabled are both "1" and none of the
     * formatted odds equals "0.00". Odds of 2.1, 3.4 and 0 hide it, as long as formatToDecimal
     * renders zero as exactly "0.00".
     */
    private void prepareProbabilities(View itemView, ScheduleEvents event) {

        TextView homeOdd = (TextView) itemView.findViewById(R.id.home_probability);
        TextView awayOdd = (TextView) itemView.findViewById(R.id.away_probability);
        TextView drawOdd = (TextView) itemView.findViewById(R.id.draw_probability);
        RelativeLayout homeBet = (RelativeLayout) itemView.findViewById(R.id.home_bet);
        RelativeLayout drawBet = (RelativeLayout) itemView.findViewById(R.id.draw_bet);
        RelativeLayout awayBet = (RelativeLayout) itemView.findViewById(R.id.away_bet);
        LinearLayout probabilityLayout = (LinearLayout) itemView.findViewById(R.id.llProbability);

        final String homePlayerOdd = AppUtil.formatToDecimal(event.getOddHome());
        final String drawOddO = AppUtil.formatToDecimal(event.getOddDraw());
        final String awayPlayerOdd = AppUtil.formatToDecimal(event.getOddAway());

        TextView gameDate = (TextView) itemView.findViewById(R.id.game_date);
        homeOdd.setText(homePlayerOdd);
        drawOdd.setText(drawOddO);
        awayOdd.setText(awayPlayerOdd);

        Header header = (Header) MyApplication.getInstance().get("mainHeader");

        // The cast requires game_date to sit in a RelativeLayout. The date fills the row height
        // when the strip is hidden and wraps its content when the strip is shown. The LinearLayout
        // constants are inherited from ViewGroup.LayoutParams, so they apply to these params too.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)gameDate.getLayoutParams();
        if (header.getDroidBetGameEnabled().equals("1") && header.getHomeWidgetBetEnabled().equals("1")) {
            if (!homePlayerOdd.equals("0.00") && !drawOddO.equals("0.00") && !awayPlayerOdd.equals("0.00")) {
                probabilityLayout.setVisibility(View.VISIBLE);

                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                gameDate.setLayoutParams(params);

            } else {
                probabilityLayout.setVisibility(View.GONE);

                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                gameDate.setLayoutParams(params);

            }
            // The listeners are set whenever betting is enabled, even if the strip is hidden, and
            // each button checks its own odd again at tap time. Bet type codes sent to the dialog:
            // home "0", draw "2", away "1".
            homeBet.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                if (homePlayerOdd.equals("0.00")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    // A bet dialog opens only when checkIfUserIsConfAndLoggedIn passes; otherwise
                    // the tap ends here.
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        openbetDailog(event,"0");
                    }
                }
            });
            drawBet.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                if (drawOddO.equals("0.00")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        openbetDailog(event,"2");
                    }
                }
            });
            awayBet.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                if (awayPlayerOdd.equals("0.00")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        openbetDailog(event,"1");
                    }
                }
            });
        } else {
            // With betting off in the header, the layout matches the zero-odd case: strip hidden
            // and date at full height.
            probabilityLayout.setVisibility(View.GONE);
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            gameDate.setLayoutParams(params);
        }
    }

    /**
     * Sends the whole event as JSON under "nextEvent", together with the bet type code of the
     * tapped button.
     */
    private void openbetDailog(ScheduleEvents event, String betType) {

        PlaceBetDialog newPlaceBetDialog = PlaceBetDialog.newInstance(noBetsInterface);
        Bundle b = new Bundle();
        Gson nextEventContainer = new Gson();
        String nextEventString = nextEventContainer.toJson(event);
        b.putString("nextEvent", nextEventString);
        b.putString("bet_type", betType);
        newPlaceBetDialog.setArguments(b);
        newPlaceBetDialog.show(fragmentManager, "place_bet");
    }

    /**
     * The texts are set before parsing, so a non-numeric score is still displayed and only the
     * colouring is skipped by the catch. The higher score gets #EB741E, and the lower score or
     * both scores on a draw get #393939. For example, "2" and "1" highlight the home score, while
     * "1" and "1" highlight neither.
     */
    private void setScores(ScheduleEvents event, TextView homeScore, TextView awayScore){
        homeScore.setText(event.getHomeScore());
        awayScore.setText(event.getAwayScore());
        try {
            if (Integer.parseInt(event.getHomeScore()) > Integer.parseInt(event.getAwayScore())) {
                homeScore.setTextColor(Color.parseColor("#EB741E"));
                awayScore.setTextColor(Color.parseColor("#393939"));
            } else if (Integer.parseInt(event.getHomeScore()) < Integer.parseInt(event.getAwayScore())){
                homeScore.setTextColor(Color.parseColor("#393939"));
                awayScore.setTextColor(Color.parseColor("#EB741E"));
            } else {
                homeScore.setTextColor(Color.parseColor("#393939"));
                awayScore.setTextColor(Color.parseColor("#393939"));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads icons only when the "clubIcons" store value is "2" or "3"; for any other value the
     * three image views are left as they are. That value must be a non-null String.
     */
    private void bindIcons(ScheduleEvents event, ImageView leagueIcon, ImageView homeIcon, ImageView awayIcon){

        String show_icons = (String) MyApplication.getInstance().get("clubIcons");
        if (show_icons.equals("2") || show_icons.equals("3")) {
            // Each icon's timestamp is appended to the URL and used as the Glide signature. A new
            // timestamp gives a new cache key and a fresh load, and an unchanged one can be served
            // from the RESOURCE disk cache. League and club icons fall back to different error
            // placeholders.
            Glide.with(context).load(event.getTournamentIcon() + "?=" + event.getTournamentIconTs()).error(R.drawable.league_placeholder)
                    .signature(new ObjectKey(event.getTournamentIconTs())).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(leagueIcon);
                Glide.with(context).load(event.getHomeIcon() + "?=" + event.getHomeIconTs()).signature(new ObjectKey(event.getHomeIconTs()))
                        .error(R.drawable.club_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(homeIcon);
                Glide.with(context).load(event.getAwayIcon() + "?=" + event.getAwayIconTs()).signature(new ObjectKey(event.getAwayIconTs()))
                        .error(R.drawable.club_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(awayIcon);
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void updateItems(ArrayList<Item> items) {
        this.homeEvents = items;
        notifyDataSetChanged();
    }

    // View types: TYPE_HISTORY_GAME_ITEM history, TYPE_LIVE_GAME_ITEM live, TYPE_PREGAME_ITEM pregame
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // Each view type maps to one layout and must match the subclass cast in the corresponding
        // bind method: TYPE_HISTORY_GAME_ITEM is history, TYPE_LIVE_GAME_ITEM is live and TYPE_PREGAME_ITEM is pregame.
        if (viewType == Item.TYPE_HISTORY_GAME_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.widget_game_history_row, parent, false);
        } else if (viewType == Item.TYPE_LIVE_GAME_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.widget_game_row, parent, false);
        } else if (viewType == Item.TYPE_PREGAME_ITEM){
            view = LayoutInflater.from(context).inflate(R.layout.widget_game_pregame_row, parent, false);
        }

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Dispatches on the same getItemViewType value that chose the layout in
        // onCreateViewHolder, so each binder finds the view ids of its own layout. Unknown types
        // bind nothing.
        switch (getItemViewType(position)) {
            case Item.TYPE_HISTORY_GAME_ITEM:
                bindHistoryGame(holder, position);
                break;
            case Item.TYPE_LIVE_GAME_ITEM:
                bindLiveGame(holder, position);
                break;
            case Item.TYPE_PREGAME_ITEM:
                bindPregameGame(holder, position);
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own getTypeItem value, so an item's class and its type code
        // must agree for the casts in the binders to succeed.
        return homeEvents.get(position).getTypeItem();
    }

    private void bindPregameGame(Holder holder, int position) {
        View view = holder.itemView;

        // The cast relies on TYPE_PREGAME_ITEM items being PregameHomeItem.
        PregameHomeItem pregameHomeItem = (PregameHomeItem) homeEvents.get(position);
        TextView tvGameTime = (TextView) view.findViewById(R.id.game_time);
        // The start time is converted twice: to time only for game_time, and to a weekday-and-date
        // text plus time for game_date. Both expect the "yyyy-MM-dd HH:mm:ss" input format.
        tvGameTime.setText(DateConvertUtil.conDateWithTimeZoneTotime(context, pregameHomeItem.getEvent().getStartTime()));

        TextView tvGameDate = (TextView) view.findViewById(R.id.game_date);
        tvGameDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", pregameHomeItem.getEvent().getStartTime())
                + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, pregameHomeItem.getEvent().getStartTime()));

        prepareProbabilities(view, pregameHomeItem.getEvent());
        // null is passed as the progress bar. prepareClick reads it only inside the listeners for
        // getHistoryLivePregame values 1 and 0.
        prepareClick(view, pregameHomeItem.getEvent(), null);

        RelativeLayout rlLiveMatch = (RelativeLayout) view.findViewById(R.id.relative_score);
        // Pregame rows hide the score block.
        rlLiveMatch.setVisibility(View.GONE);

        TextView leagueName = (TextView) view.findViewById(R.id.league_name);
        TextView homeShortName = (TextView) view.findViewById(R.id.home_short_name);
        TextView awayShortName = (TextView) view.findViewById(R.id.away_short_name);
        ImageView leagueIcon = (ImageView) view.findViewById(R.id.league_icon);
        ImageView homeIcon = (ImageView) view.findViewById(R.id.home_icon);
        ImageView awayIcon = (ImageView) view.findViewById(R.id.away_icon);
        ImageView ivWidgetPic = (ImageView) view.findViewById(R.id.iv_widget_sponsor);
        TextView tvStadium = (TextView) view.findViewById(R.id.tv_stadium);
        tvStadium.setText(pregameHomeItem.getEvent().getVenueTerm());

        setRoundTerm(pregameHomeItem.getEvent(), leagueName);
        homeShortName.setText(pregameHomeItem.getEvent().getHomeAbbr());
        awayShortName.setText(pregameHomeItem.getEvent().getAwayAbbr());

        bindIcons(pregameHomeItem.getEvent(), leagueIcon, homeIcon, awayIcon);

        // The sponsor picture is cached by its timestamp like the icons. A click opens WebActivity
        // with the link only when WidgetLinkEnable is "1".
        if (widgetsHeader != null && widgetsHeader.getWidgetPic() != null) {
            Glide.with(context).load(widgetsHeader.getWidgetPic()+ "?=" + widgetsHeader.getWidgetPicTs()).
                    signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivWidgetPic);

            if (widgetsHeader.getWidgetLinkEnable().equals("1")){
                ivWidgetPic.setOnClickListener(v -> {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    ContextCompat.startActivity(context, intent, null);
                });
            }

        }

    }

    private void bindLiveGame(Holder holder, int position) {

        View view = holder.itemView;
        // The cast relies on live-type items being LiveHomeItem.
        LiveHomeItem liveHomeItem = (LiveHomeItem)homeEvents.get(position);

        TextView homeGoal = (TextView) view.findViewById(R.id.home_score);
        TextView awayGoal = (TextView) view.findViewById(R.id.away_score);
        TextView tvCurrentTime = (TextView) view.findViewById(R.id.tvCurrentTime);
        TextView tvLive = (TextView) view.findViewById(R.id.tv_live);
        tvLive.setText(AppUtil.getTerm("widget_live_event"));

        RelativeLayout progressLayout = view.findViewById(R.id.progress_layout);
        // A new ProgressBar wrapper around this row's progress_layout is made on every bind and
        // captured by the click listener, so the busy guard belongs to the view the row currently
        // shows.
        ProgressBar progressBar = new ProgressBar(context, progressLayout);

        setScores(liveHomeItem.getEvent(), homeGoal, awayGoal);
        // Only live rows show the match minute and status line.
        setCurrentTime(tvCurrentTime, liveHomeItem.getEvent());

        // Runs after the ProgressBar is created, because the listeners capture it.
        prepareClick(view, liveHomeItem.getEvent(), progressBar);

        TextView leagueName = (TextView) view.findViewById(R.id.league_name);
        TextView homeShortName = (TextView) view.findViewById(R.id.home_short_name);
        TextView awayShortName = (TextView) view.findViewById(R.id.away_short_name);
        ImageView leagueIcon = (ImageView) view.findViewById(R.id.league_icon);
        ImageView homeIcon = (ImageView) view.findViewById(R.id.home_icon);
        ImageView awayIcon = (ImageView) view.findViewById(R.id.away_icon);


        TextView tvGameDate = (TextView) view.findViewById(R.id.game_date);
        ImageView ivWidgetPic = (ImageView) view.findViewById(R.id.iv_widget_sponsor);

        TextView tvStadium = (TextView) view.findViewById(R.id.tv_stadium);
        tvStadium.setText(liveHomeItem.getEvent().getVenueTerm());

        setRoundTerm(liveHomeItem.getEvent(), leagueName);

        tvGameDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", liveHomeItem.getEvent().getStartTime())
                + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, liveHomeItem.getEvent().getStartTime()));

        homeShortName.setText(liveHomeItem.getEvent().getHomeAbbr());
        awayShortName.setText(liveHomeItem.getEvent().getAwayAbbr());

        bindIcons(liveHomeItem.getEvent(), leagueIcon, homeIcon, awayIcon);


        if (widgetsHeader != null && widgetsHeader.getWidgetPic() != null) {
            Glide.with(context).load(widgetsHeader.getWidgetPic()+ "?=" + widgetsHeader.getWidgetPicTs()).
                    signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivWidgetPic);

            if (widgetsHeader.getWidgetLinkEnable().equals("1")){
                ivWidgetPic.setOnClickListener(v -> {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    ContextCompat.startActivity(context, intent, null);
                });
            }

        }

    }

    private void bindHistoryGame(Holder holder, int position) {
        View view = holder.itemView;
        // The cast relies on history-type items being HistoryHomeItem.
        HistoryHomeItem historyHomeItem = (HistoryHomeItem) homeEvents.get(position);

        TextView homePlayer = (TextView) view.findViewById(R.id.home_score);
        TextView awayPlayer = (TextView) view.findViewById(R.id.away_score);

        // History rows show the score with the same winner colouring as live rows, but no minute
        // line.
        setScores(historyHomeItem.getEvent(), homePlayer, awayPlayer);

        RelativeLayout progressLayout = view.findViewById(R.id.progress_layout);
        // History rows use the same progress wrapper and download chain as live rows when their
        // getHistoryLivePregame is 0 or 1.
        ProgressBar progressBar = new ProgressBar(context, progressLayout);

        prepareClick(view, historyHomeItem.getEvent(), progressBar);

        TextView tvGameDate = (TextView) view.findViewById(R.id.game_date);
        TextView tvStadium = (TextView) view.findViewById(R.id.tv_stadium);
        ImageView ivWidgetPic = (ImageView) view.findViewById(R.id.iv_widget_sponsor);

        tvStadium.setText(historyHomeItem.getEvent().getVenueTerm());

        tvGameDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy",
                historyHomeItem.getEvent().getStartTime()) + ", "
                + DateConvertUtil.conDateWithTimeZoneTotime(context, historyHomeItem.getEvent().getStartTime()));

        TextView leagueName = (TextView) view.findViewById(R.id.league_name);
        TextView homeShortName = (TextView) view.findViewById(R.id.home_short_name);
        TextView awayShortName = (TextView) view.findViewById(R.id.away_short_name);
        ImageView leagueIcon = (ImageView) view.findViewById(R.id.league_icon);
        ImageView homeIcon = (ImageView) view.findViewById(R.id.home_icon);
        ImageView awayIcon = (ImageView) view.findViewById(R.id.away_icon);

        setRoundTerm(historyHomeItem.getEvent(), leagueName);
        homeShortName.setText(historyHomeItem.getEvent().getHomeAbbr());
        awayShortName.setText(historyHomeItem.getEvent().getAwayAbbr());

        bindIcons(historyHomeItem.getEvent(), leagueIcon, homeIcon, awayIcon);

        if (widgetsHeader != null && widgetsHeader.getWidgetPic() != null) {
            Glide.with(context).load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs()).
                    signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivWidgetPic);

            if (widgetsHeader.getWidgetLinkEnable().equals("1")){
                ivWidgetPic.setOnClickListener(v -> {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    ContextCompat.startActivity(context, intent, null);
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts the current backing list, which may be the list passed to updateItems.
        return homeEvents.size();
    }

    /**
     * Appends to the current backing list and rebinds every row, not just the new position.
     */
    public void addItem(Item item) {
        homeEvents.add(item);
        notifyDataSetChanged();
    }

}
