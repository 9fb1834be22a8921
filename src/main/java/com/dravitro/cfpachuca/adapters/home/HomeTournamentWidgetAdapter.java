/*
 * Fills a RecyclerView of home-screen match widgets using three row layouts, one per item type,
 * all sharing helpers for the round label, team icons, scores, odds, sponsor image and header
 * ribbon. Settings come from the MyApplication key-value store: the widgets header is read once in
 * the constructor, while the main header and icon setting are read again on every bind. Depending
 * on the event, tapping a row either opens a details dialog at once or starts a chain of two
 * requests. The first request fetches a live-event text file that is parsed into EventData, and
 * the second fetches a lineup XML, after which a stats dialog opens with the event serialized to
 * JSON. Bet buttons open PlaceBetDialog with a bet-type code, after checking the odd and the
 * login.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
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

public class HomeTournamentWidgetAdapter extends RecyclerView.Adapter<Holder> {

    /**
     * Used for inflating, Glide loads, notifications and starting activities. The network
     * callbacks cast it to MainActivity, so the adapter must be built with a MainActivity context.
     */
    private Context context;

    /**
     * Starts empty, so getItemCount is 0 until updateItems or addItem runs. Each entry's
     * getTypeItem value picks its layout and bind method.
     */
    private ArrayList<Item> specialEvents = new ArrayList<>();
    /**
     * Host for every dialog the rows open: details, stats and bet dialogs.
     */
    private FragmentManager fragmentManager;
    /**
     * Notification anchor for the bet-button messages only. The network error messages use
     * MainActivity's own anchor instead.
     */
    private RelativeLayout rlNotification;
    private NoBetsInterface noBetsInterface;
    private ClubCompetitorsIds clubCompetitorsIds;
    /**
     * Read once in the constructor and never refreshed, so changes to the stored value after
     * construction do not reach this adapter. It may be null, which the bind methods check before
     * loading the sponsor image.
     */
    private ClubHeader widgetsHeader;

    public HomeTournamentWidgetAdapter(Context context, FragmentManager fragmentManager, RelativeLayout rlNotification, NoBetsInterface noBetsInterface) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.rlNotification = rlNotification;
        this.noBetsInterface = noBetsInterface;
        // Both values are pulled from the application-wide store by key and cast. The cast fails
        // if something of another type was stored under the key.
        this.clubCompetitorsIds = (ClubCompetitorsIds) MyApplication.getInstance().get("gameCenterCompetitorIds");
        widgetsHeader = (ClubHeader) MyApplication.getInstance().get("widgetsHeader");
    }

    /**
     * Builds the league label from the group name, the round number and the round term. A
     * non-empty round other than "0" wins, giving "Group - <round word> 3" for round "3".
     * Otherwise the round term is appended when present, as in "Group - Final", and the group name
     * alone is used when it is absent. An empty round number and a round of "0" therefore produce
     * the same text.
     */
    private void setRoundTerm(ScheduleEvents liveEvent, TextView gameRoundTerm) {
        // These equals calls assume the round number and round term are never null; an empty
        // string is the "no value" marker.
        if (!liveEvent.getRoundNumber().equals("")) {
            if (liveEvent.getRoundNumber().equals("0")) {
                if (!liveEvent.getRoundTerm().equals("")) {
                    gameRoundTerm.setText(liveEvent.getGroupName() + " - " + liveEvent.getRoundTerm());
                } else {
                    gameRoundTerm.setText(liveEvent.getGroupName());
                }
            } else {
                gameRoundTerm.setText(liveEvent.getGroupName() + " - " + AppUtil.getTerm(AppConstants.rankRound) + " " + liveEvent.getRoundNumber());
            }
        } else {
            if (!liveEvent.getRoundTerm().equals("")) {
                gameRoundTerm.setText(liveEvent.getGroupName() + " - " + liveEvent.getRoundTerm());
            } else {
                gameRoundTerm.setText(liveEvent.getGroupName());
            }
        }
    }

    /**
     * Team and league icons are loaded only when the stored "clubIcons" setting is "2" or "3". For
     * any other value this method leaves the three ImageViews as they are.
     */
    private void bindIcons(ScheduleEvents event, ImageView leagueIcon, ImageView homeIcon, ImageView awayIcon) {
        String clubIcons = (String) MyApplication.getInstance().get("clubIcons");
        if (clubIcons.equals("2") || clubIcons.equals("3") ) {
            // The timestamp is appended to the URL and also used as the Glide signature. A new
            // timestamp therefore yields a new cache key and a fresh download, while an unchanged
            // one reuses the cached decoded image (RESOURCE strategy). Only the two team icons
            // fall back to the club placeholder on error.
            Glide.with(context)
                    .load(event.getTournamentIcon() + "?=" + event.getTournamentIconTs())
                    .signature(new ObjectKey(event.getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(leagueIcon);
            Glide.with(context)
                    .load(event.getHomeIcon() + "?=" + event.getHomeIconTs())
                    .error(R.drawable.club_placeholder)
                    .signature(new ObjectKey(event.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(homeIcon);
            Glide.with(context)
                    .load(event.getAwayIcon() + "?=" + event.getAwayIconTs())
                    .error(R.drawable.club_placeholder)
                    .signature(new ObjectKey(event.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(awayIcon);
        }
    }

    /**
     * Shows both scores as text first, so they appear even if the comparison below fails.
     */
    private void setScores(ScheduleEvents event, TextView homeScore, TextView awayScore) {
        homeScore.setText(event.getHomeScore());
        awayScore.setText(event.getAwayScore());
        // Integer.parseInt throws on empty or non-numeric scores. The catch then leaves both
        // colours as the view already had them.
        try {
            // The higher score gets the highlight colour and the other gets the neutral one. For
            // 2-1 the home score is highlighted; for 1-1 both are neutral.
            if (Integer.parseInt(event.getHomeScore()) > Integer.parseInt(event.getAwayScore())) {
                homeScore.setTextColor(Color.parseColor("#EB741E"));
                awayScore.setTextColor(Color.parseColor("#393939"));
            } else if (Integer.parseInt(event.getHomeScore()) < Integer.parseInt(event.getAwayScore())) {
                homeScore.setTextColor(Color.parseColor("#393939"));
                awayScore.setTextColor(Color.parseColor("#EB741E"));
            } else {
                homeScore.setTextColor(Color.parseColor("#393939"));
                awayScore.setTextColor(Color.parseColor("#393939"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Produces text such as "67' - <status term>", where the status term is looked up through
     * AppUtil.getTerm.
     */
    private void setCurrentTime(TextView liveText, ScheduleEvents event) {
        liveText.setText(event.getMinuteMatch() + "' - " + AppUtil.getTerm(event.getStatusMatchTerm()));
    }

    /**
     * Wires the whole row's click. For history/live/pregame flag values 1 and 0 the click starts
     * the live-file download chain; any other value opens a details dialog directly.
     */
    private void prepareClick(View container, ScheduleEvents event, ProgressBar progressBar) {
        // The event is serialized here, at bind time, so the dialog arguments carry the event as
        // it was when the row was bound.
        Gson gson = new Gson();
        String eventObj = gson.toJson(event);
        Bundle args = new Bundle();
        args.putString("object", eventObj);
        args.putString("screen", "homeWidget");

        // Branches 1 and 0 attach identical listeners. The download only starts when the progress
        // bar reports GONE, so a tap while a request is running is ignored.
        if (event.getHistoryLivePregame() == 1) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressBar.getVisibility() == View.GONE) {
                        downloadInitialLiveFile(event, progressBar);
                    }
                }
            });
        } else if (event.getHistoryLivePregame() == 0) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressBar.getVisibility() == View.GONE) {
                        downloadInitialLiveFile(event, progressBar);
                    }
                }
            });
        } else {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Util.handleMultipleClicks is applied to the view before the dialog opens, so
                    // repeated fast taps go through that helper first.
                    Util.handleMultipleClicks(v);
                    // An SR id that is non-empty and not "0" selects the SR-backed details dialog;
                    // otherwise the plain home details dialog is used.
                    if (!event.getSportEventSrId().equals("") && !event.getSportEventSrId().equals("0")) {
                        WidgetDetailsWithSRDialogFragment detailsFragment = new WidgetDetailsWithSRDialogFragment();
                        detailsFragment.setArguments(args);
                        detailsFragment.show(fragmentManager, "widget_details_with_sr");
                    } else {
                        HomeWidgetDetailsFragment detailsFragment = new HomeWidgetDetailsFragment();
                        detailsFragment.setArguments(args);
                        detailsFragment.show(fragmentManager, "widget_details");
                    }
                }
            });
        }

    }

    /**
     * Fills the three odds boxes and decides whether the odds row is shown. It also attaches the
     * bet listeners when betting is enabled.
     */
    private void prepareProbabilities(View container, ScheduleEvents event) {

        TextView tvProbHome = container.findViewById(R.id.home_probability);
        TextView tvProbAway = container.findViewById(R.id.away_probability);
        TextView tvProbDraw = container.findViewById(R.id.draw_probability);
        RelativeLayout rlBetHome = container.findViewById(R.id.home_bet);
        RelativeLayout rlBetDraw = container.findViewById(R.id.draw_bet);
        RelativeLayout rlBetAway = container.findViewById(R.id.away_bet);
        LinearLayout llProbability = container.findViewById(R.id.llProbability);
        TextView gameDate = container.findViewById(R.id.game_date);
        // Odds are formatted by AppUtil.formatToDecimal, and the formatted string "0.00" is what
        // this method treats as "no odd available".
        String homeOdd = AppUtil.formatToDecimal(event.getOddHome());
        String drawOdd = AppUtil.formatToDecimal(event.getOddDraw());
        String awayOdd = AppUtil.formatToDecimal(event.getOddAway());
        tvProbHome.setText(homeOdd);
        tvProbDraw.setText(drawOdd);
        tvProbAway.setText(awayOdd);
        // The main header is fetched from the store on every bind. It must be present, since its
        // flags are dereferenced without a null check.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");

        // The date view's layout params are edited in place and reassigned so the change takes
        // effect.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gameDate.getLayoutParams();

        // Betting UI needs both header flags to equal "1".
        if (header.getDroidBetGameEnabled().equals("1") && header.getHomeWidgetBetEnabled().equals("1")) {
            // The odds row is shown only when all three odds are non-zero, for example 2.10 / 3.20
            // / 3.50. If any odd is "0.00", the row is hidden and the date expands to MATCH_PARENT
            // to fill the freed space.
            if (!homeOdd.equals("0.00") && !drawOdd.equals("0.00") && !awayOdd.equals("0.00")) {
                llProbability.setVisibility(View.VISIBLE);
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                gameDate.setLayoutParams(layoutParams);
            } else {
                llProbability.setVisibility(View.GONE);
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                gameDate.setLayoutParams(layoutParams);
            }
            // Bet listeners are attached whenever betting is enabled, even if the odds row was
            // hidden above. Each listener checks its own odd again before opening the dialog.
            rlBetHome.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                if (homeOdd.equals("0.00")) {
                    // A zero odd shows the "no odd" error term through the notification helper
                    // instead of opening the bet dialog.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    // The bet dialog opens only when AppUtil reports the user as confirmed and
                    // logged in.
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        // The bet-type codes are "0" for home, "2" for draw and "1" for away.
                        // These strings are passed to PlaceBetDialog as "bet_type".
                        openbetDailog(event, "0");
                    }
                }
            });

            rlBetDraw.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                if (drawOdd.equals("0.00")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        openbetDailog(event, "2");
                    }
                }
            });

            rlBetAway.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);

                if (awayOdd.equals("0.00")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        openbetDailog(event, "1");
                    }
                }
            });
        } else {
            // With betting disabled, no bet listeners are set here, and the date takes the full
            // height.
            llProbability.setVisibility(View.GONE);
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            gameDate.setLayoutParams(layoutParams);
        }

    }

    /**
     * First step of the chain: fetches the event's live text file and hands the body to
     * handleResponse. The progress bar is shown before the request and hidden on every path this
     * method handles itself.
     */
    private void downloadInitialLiveFile(ScheduleEvents scheduleEvents, ProgressBar progressBar) {
        progressBar.showProgressBar();
        LiveInitialFileService service = RetrofitUtil.getLiveInitialService();
        // The current time in milliseconds is added as a "ts" query value, so each request URL is
        // distinct and is not answered from an HTTP cache.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        // URL = feed path from the main header + event id + ".txt" + "?ts=" + millis. The feed
        // path is assumed to end where the id should begin.
        Call<ResponseBody> call = service.getFile(header.getSrFeedPath() + scheduleEvents.getSportEventId() + ".txt" + "?ts=" + timeStamp);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be touched here.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    handleResponse(response.body(), scheduleEvents, progressBar);
                } else {
                    progressBar.hideProgressBar();
                    if (!scheduleEvents.getSportEventSrId().equals("") && !scheduleEvents.getSportEventSrId().equals("0")) {
                        Gson gson = new Gson();
                        String eventObj = gson.toJson(scheduleEvents);
                        Bundle args = new Bundle();
                        args.putString("object", eventObj);
                        args.putString("screen", "homeWidget");
                        // show() throws IllegalStateException when the fragment manager has
                        // already saved its state, for example after the activity has stopped. The
                        // error is only logged, and no dialog appears.
                        try {
                            WidgetDetailsWithSRDialogFragment detailsFragment = new WidgetDetailsWithSRDialogFragment();
                            detailsFragment.setArguments(args);
                            detailsFragment.show(fragmentManager, null);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.sr_no_coverage), ((MainActivity) context).getRlNotification(), 2000, 500);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.hideProgressBar();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
            }
        });
    }

    /**
     * Reads the whole body as a string and parses it into EventData entries with LiveDataParser,
     * then starts the lineup request.
     */
    private void handleResponse(ResponseBody response, ScheduleEvents scheduleEvents, ProgressBar progressBar) {
        LiveDataParser liveDataParser = new LiveDataParser();
        ArrayList<EventData> eventDataArrayList = new ArrayList<>();
        try {
            // response.string() consumes the body, so it can be read only once.
            eventDataArrayList = liveDataParser.parseString(response.string());
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.sr_no_coverage), ((MainActivity) context).getRlNotification(), 2000, 500);
        }

        // A null list from the parser ends the chain with the generic error. Otherwise the parsed
        // entries are passed on to the second request.
        if (eventDataArrayList != null) {
            downloadStatsAndLineup(eventDataArrayList, scheduleEvents, progressBar);
        } else {
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
        }
    }

    /**
     * Second step of the chain: fetches the lineup XML for the same event, using the same
     * cache-busting timestamp scheme. The parsed event data travels along to whichever handler
     * runs.
     */
    private void downloadStatsAndLineup(ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent, ProgressBar progressBar) {
        Header header = (Header) MyApplication.getInstance().get("mainHeader");

        LiveInitialFileService service = RetrofitUtil.getLiveInitialService();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // URL = lineup path from the main header + "lineup_" + event id + ".xml" + "?ts=" +
        // millis. The service converts the body into StatsInitialLiveRoot.
        Call<StatsInitialLiveRoot> call = service.getNewFile(header.getSrLineupPath() + "lineup_" + liveEvent.getSportEventId() + ".xml" + "?ts=" + timeStamp);
        call.enqueue(new Callback<StatsInitialLiveRoot>() {
            @Override
            public void onResponse(Call<StatsInitialLiveRoot> call, Response<StatsInitialLiveRoot> response) {

                // A successful response with a body goes to the normal handler. An HTTP error
                // status still opens the stats dialog through handleStatsLineupError, with the
                // lineup marked as failed.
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
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
            }
        });
    }

    /**
     * Attaches the live data and lineup root to the event object and derives two flags. It then
     * opens StatsHolderDialogFragment with the event serialized to JSON.
     */
    private void handleStatsLineupResponse(StatsInitialLiveRoot root, ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent, ProgressBar progressBar) {
        progressBar.hideProgressBar();

        // These setters change the ScheduleEvents held by the list item itself, so the data stays
        // on that item for later binds and serializations.
        liveEvent.setEventDataArrayListUnsorted(eventDataArrayList);
        liveEvent.setStatsInitialLineupRoot(root);
        Bundle args = new Bundle();
        // lineupFailed is true when the competitors list is null or empty, and false for a list of
        // one or more competitors. The chain up to getCompetitorsData is dereferenced without null
        // checks.
        if (root.getRootData().getLineup().getCompetitorsData().getCompetitors() != null) {
            if (root.getRootData().getLineup().getCompetitorsData().getCompetitors().size() > 0) {
                args.putBoolean("lineupFailed", false);
            } else {
                args.putBoolean("lineupFailed", true);
            }
        } else {
            args.putBoolean("lineupFailed", true);
        }
        // showStats simply records whether the statistics node is present.
        if (root.getRootData().getStatistics() == null) {
            args.putBoolean("showStats", false);
        } else {
            args.putBoolean("showStats", true);
        }
        try {
            StatsHolderDialogFragment holderDialogFragment = new StatsHolderDialogFragment();
            // The event is serialized after the setters above, so the JSON the dialog receives
            // includes the event data and lineup root.
            String eventObjectToJson = new Gson().toJson(liveEvent);
            args.putString("liveEvent", eventObjectToJson);
            holderDialogFragment.setArguments(args);
            holderDialogFragment.show(fragmentManager, null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback when the lineup request returned an error status. The dialog still opens with the
     * parsed live data, and the lineup is flagged as failed.
     */
    private void handleStatsLineupError(ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvent, ProgressBar progressBar) {
        progressBar.hideProgressBar();
        liveEvent.setEventDataArrayListUnsorted(eventDataArrayList);

        try {
            StatsHolderDialogFragment holderDialogFragment = new StatsHolderDialogFragment();
            String eventObjectToJson = new Gson().toJson(liveEvent);
            // Only "liveEvent" and "lineupFailed" are put here; no "showStats" key is added on
            // this path.
            Bundle args = new Bundle();
            args.putString("liveEvent", eventObjectToJson);
            args.putBoolean("lineupFailed", true);
            holderDialogFragment.setArguments(args);
            holderDialogFragment.show(fragmentManager, null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the bet dialog for one outcome. The event goes in as JSON under "nextEvent" and the
     * outcome code under "bet_type", and noBetsInterface is passed through newInstance.
     */
    private void openbetDailog(ScheduleEvents event, String type) {
        PlaceBetDialog placeBetDialogFragment = PlaceBetDialog.newInstance(noBetsInterface);
        Bundle bundle = new Bundle();
        String eventObj = new Gson().toJson(event);
        bundle.putString("nextEvent", eventObj);
        bundle.putString("bet_type", type);
        placeBetDialogFragment.setArguments(bundle);
        placeBetDialogFragment.show(fragmentManager, "place_bet");
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row. Later changes the
     * caller makes to that list show up at the next redraw.
     */
    public void updateItems(ArrayList<Item> specialEvents) {
        this.specialEvents = specialEvents;
        // notifyDataSetChanged rebinds all visible rows, which also rebuilds their click listeners
        // and progress bars.
        notifyDataSetChanged();
    }

    // View types: TYPE_HISTORY_GAME_ITEM history, TYPE_LIVE_GAME_ITEM live, TYPE_PREGAME_ITEM pregame
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each of the three item types inflates its own row layout, attached later by the
        // RecyclerView rather than here.
        View view = null;
        switch (viewType) {
            case Item.TYPE_HISTORY_GAME_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.widget_game_history_row, parent, false);
                break;
            case Item.TYPE_LIVE_GAME_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.widget_game_row, parent, false);
                break;
            case Item.TYPE_PREGAME_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.widget_game_pregame_row, parent, false);
                break;
        }
        return new Holder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Both onCreateViewHolder and onBindViewHolder dispatch on this value, so an item's type
        // decides both its layout and its bind method.
        return specialEvents.get(position).getTypeItem();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Every bind method looks up its views again with findViewById, because Holder is given
        // only the root view.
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
        }
    }

    /**
     * Binds a not-yet-started match: start time, full date, odds and bet buttons, and the round
     * label. It also loads the team icons, the sponsor image and the header ribbon, and hides the
     * score block.
     */
    private void bindPregameGame(Holder holder, int position) {
        View containerHolder = holder.itemView;

        // The row type is assumed to match the item class: TYPE_PREGAME_ITEM must be a PregameHomeItem, or this
        // cast fails.
        PregameHomeItem event = (PregameHomeItem) specialEvents.get(position);

        TextView gameTime = containerHolder.findViewById(R.id.game_time);
        // The time text and the full date line are both derived from the event's UTC start time by
        // DateConvertUtil in the device's time zone.
        gameTime.setText(DateConvertUtil.conDateWithTimeZoneTotime(context, event.getEvent().getStartTime()));

        TextView gameDate = containerHolder.findViewById(R.id.game_date);
        // The start time is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted with a weekday, day,
        // month name and year. The local time is then appended after a comma.
        gameDate.setText((DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", event.getEvent().getStartTime())) + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, event.getEvent().getStartTime()));
        prepareProbabilities(containerHolder, event.getEvent());
        prepareClick(containerHolder, event.getEvent(), null);

        RelativeLayout relativeScore = containerHolder.findViewById(R.id.relative_score);
        // The score block is hidden because a pregame row has no score yet.
        relativeScore.setVisibility(View.GONE);

        TextView gameRoundTerm = containerHolder.findViewById(R.id.league_name);
        TextView homeShortName = containerHolder.findViewById(R.id.home_short_name);
        TextView awayShortName = containerHolder.findViewById(R.id.away_short_name);
        ImageView leagueIcon = containerHolder.findViewById(R.id.league_icon);
        ImageView homeIcon = containerHolder.findViewById(R.id.home_icon);
        ImageView awayIcon = containerHolder.findViewById(R.id.away_icon);
        RelativeLayout headerLayout = containerHolder.findViewById(R.id.rl_header);
        // Centers the header content so the league label sits in the middle of the ribbon.
        headerLayout.setGravity(Gravity.CENTER);


        setRoundTerm(event.getEvent(), gameRoundTerm);
        ImageView sponsorImage = containerHolder.findViewById(R.id.iv_widget_sponsor);
        TextView tvStadium = containerHolder.findViewById(R.id.tv_stadium);
        tvStadium.setText(event.getEvent().getVenueTerm());
        homeShortName.setText(event.getEvent().getHomeAbbr());
        awayShortName.setText(event.getEvent().getAwayAbbr());
        bindIcons(event.getEvent(), leagueIcon, homeIcon, awayIcon);
        // Re-read on every bind, so this row picks up the ribbon image, timestamp and colour
        // stored at that moment.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        RelativeLayout rlHeader = containerHolder.findViewById(R.id.rl_header);
        // The sponsor image is loaded only when the widgets header and its picture URL exist. It
        // cross-fades in, and the timestamp signature works the same way as in bindIcons.
        if (widgetsHeader != null && widgetsHeader.getWidgetPic() != null) {
            Glide.with(context)
                    .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(sponsorImage);
            // The sponsor image opens WebActivity with its link only when the link flag is "1".
            if (widgetsHeader.getWidgetLinkEnable().equals("1")) {
                sponsorImage.setOnClickListener(v -> {
                    Intent intent_web_activity = new Intent(context, WebActivity.class);
                    intent_web_activity.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    ContextCompat.startActivity(context, intent_web_activity, null);
                });
            }
        }
        // The ribbon is loaded into a CustomTarget because it becomes the header layout's
        // background, not the content of an ImageView.
        Glide.with(context)
                .load(header.getSpecialRibbonImg() + "?=" + header.getSpecialRibbonTs())
                .signature(new ObjectKey(header.getSpecialRibbonTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        rlHeader.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // Color.parseColor throws IllegalArgumentException unless the stored value is a colour
        // string such as "#RRGGBB" or "#AARRGGBB".
        gameRoundTerm.setTextColor(Color.parseColor(header.getSpecialRibbonHex()));
    }

    /**
     * Binds an in-progress match: the live tag, the coloured scores, the current minute and
     * status, and a tap that starts the download chain. It also sets the same round label, date,
     * icons, sponsor and ribbon as the other rows.
     */
    private void bindLiveGame(Holder holder, int position) {
        View containerHolder = holder.itemView;

        // Rows of type TYPE_LIVE_GAME_ITEM must hold a LiveHomeItem, or this cast fails.
        LiveHomeItem liveEvent = (LiveHomeItem) specialEvents.get(position);

        TextView homeScore = containerHolder.findViewById(R.id.home_score);
        TextView awayScore = containerHolder.findViewById(R.id.away_score);
        TextView liveText = containerHolder.findViewById(R.id.tvCurrentTime);
        TextView liveTv = containerHolder.findViewById(R.id.tv_live);
        // The live tag text comes from the "widget_live_event" term.
        liveTv.setText(AppUtil.getTerm("widget_live_event"));
        RelativeLayout progressLayout = containerHolder.findViewById(R.id.progress_layout);
        // A new ProgressBar wrapper is created for this row's progress layout on every bind. The
        // click listener keeps a reference to it, so the spinner shown and hidden is the one
        // inside this row.
        ProgressBar progressBar = new ProgressBar(context, progressLayout);

        setScores(liveEvent.getEvent(), homeScore, awayScore);
        setCurrentTime(liveText, liveEvent.getEvent());
        // Must come after the ProgressBar is built, since the download listener keeps this exact
        // instance.
        prepareClick(containerHolder, liveEvent.getEvent(), progressBar);
        TextView gameRoundTerm = containerHolder.findViewById(R.id.league_name);
        TextView homeShortName = containerHolder.findViewById(R.id.home_short_name);
        TextView awayShortName = containerHolder.findViewById(R.id.away_short_name);
        ImageView leagueIcon = containerHolder.findViewById(R.id.league_icon);
        ImageView homeIcon = containerHolder.findViewById(R.id.home_icon);
        ImageView awayIcon = containerHolder.findViewById(R.id.away_icon);
        RelativeLayout headerLayout = containerHolder.findViewById(R.id.rl_header);
        headerLayout.setGravity(Gravity.CENTER);


        setRoundTerm(liveEvent.getEvent(), gameRoundTerm);
        TextView gameDate = containerHolder.findViewById(R.id.game_date);
        // The full date line is built the same way as in the pregame row, from the same UTC start
        // time.
        gameDate.setText((DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", liveEvent.getEvent().getStartTime())) + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, liveEvent.getEvent().getStartTime()));
        ImageView sponsorImage = containerHolder.findViewById(R.id.iv_widget_sponsor);
        TextView tvStadium = containerHolder.findViewById(R.id.tv_stadium);
        tvStadium.setText(liveEvent.getEvent().getVenueTerm());
        homeShortName.setText(liveEvent.getEvent().getHomeAbbr());
        awayShortName.setText(liveEvent.getEvent().getAwayAbbr());
        bindIcons(liveEvent.getEvent(), leagueIcon, homeIcon, awayIcon);
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        RelativeLayout rlHeader = containerHolder.findViewById(R.id.rl_header);
        if (widgetsHeader != null && widgetsHeader.getWidgetPic() != null) {
            Glide.with(context)
                    .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(sponsorImage);
            if (widgetsHeader.getWidgetLinkEnable().equals("1")) {
                sponsorImage.setOnClickListener(v -> {
                    Intent intent_web_activity = new Intent(context, WebActivity.class);
                    intent_web_activity.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    ContextCompat.startActivity(context, intent_web_activity, null);
                });
            }
        }
        Glide.with(context)
                .load(header.getSpecialRibbonImg() + "?=" + header.getSpecialRibbonTs())
                .signature(new ObjectKey(header.getSpecialRibbonTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        rlHeader.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // The ribbon colour must also parse as a colour string here, as in the pregame row.
        gameRoundTerm.setTextColor(Color.parseColor(header.getSpecialRibbonHex()));
    }

    @Override
    public int getItemCount() {
        // The count comes from the current list reference, which updateItems may have replaced
        // with the caller's list.
        return specialEvents.size();
    }

    /**
     * Appends to the current list, which after updateItems is the caller's own list, and then
     * redraws all rows.
     */
    public void addItem(Item item) {
        specialEvents.add(item);
        notifyDataSetChanged();
    }

    /**
     * Binds a finished match: final scores with the winner highlighted, the date line and a tap
     * that uses the same progress-guarded download chain. The label, icons, sponsor and ribbon are
     * set the same way as in the other two rows.
     */
    private void bindHistoryGame(Holder holder, final int rowPosition) {
        View containerHolder = holder.itemView;

        // Rows of type TYPE_HISTORY_GAME_ITEM must hold a HistoryHomeItem, or this cast fails.
        final HistoryHomeItem event = (HistoryHomeItem) specialEvents.get(rowPosition);

        TextView tvHomeScore = containerHolder.findViewById(R.id.home_score);
        TextView tvAwayScore = containerHolder.findViewById(R.id.away_score);
        // Scores are coloured by setScores, so the higher score is highlighted and a draw leaves
        // both neutral.
        setScores(event.getEvent(), tvHomeScore, tvAwayScore);
        RelativeLayout progressLayout = containerHolder.findViewById(R.id.progress_layout);
        ProgressBar progressBar = new ProgressBar(context, progressLayout);
        // The click is wired after the ProgressBar exists, because the download listener captures
        // this row's instance.
        prepareClick(containerHolder, event.getEvent(), progressBar);

        TextView gameDate = containerHolder.findViewById(R.id.game_date);
        // The date line again combines the reformatted UTC start date with the local time.
        gameDate.setText((DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", event.getEvent().getStartTime())) + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, event.getEvent().getStartTime()));

        TextView gameRoundTerm = containerHolder.findViewById(R.id.league_name);
        TextView homeShortName = containerHolder.findViewById(R.id.home_short_name);
        TextView awayShortName = containerHolder.findViewById(R.id.away_short_name);
        ImageView leagueIcon = containerHolder.findViewById(R.id.league_icon);
        ImageView homeIcon = containerHolder.findViewById(R.id.home_icon);
        ImageView awayIcon = containerHolder.findViewById(R.id.away_icon);
        RelativeLayout headerLayout = containerHolder.findViewById(R.id.rl_header);
        headerLayout.setGravity(Gravity.CENTER);


        // Uses the same round-label rules as the live and pregame rows.
        setRoundTerm(event.getEvent(), gameRoundTerm);
        ImageView sponsorImage = containerHolder.findViewById(R.id.iv_widget_sponsor);
        TextView tvStadium = containerHolder.findViewById(R.id.tv_stadium);
        tvStadium.setText(event.getEvent().getVenueTerm());
        homeShortName.setText(event.getEvent().getHomeAbbr());
        awayShortName.setText(event.getEvent().getAwayAbbr());
        bindIcons(event.getEvent(), leagueIcon, homeIcon, awayIcon);
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        RelativeLayout rlHeader = containerHolder.findViewById(R.id.rl_header);
        // The sponsor image and its optional link follow the same rules as in the other two rows.
        if (widgetsHeader != null && widgetsHeader.getWidgetPic() != null) {
            Glide.with(context)
                    .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(sponsorImage);
            if (widgetsHeader.getWidgetLinkEnable().equals("1")) {
                sponsorImage.setOnClickListener(v -> {
                    Intent intent_web_activity = new Intent(context, WebActivity.class);
                    intent_web_activity.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    ContextCompat.startActivity(context, intent_web_activity, null);
                });
            }
        }
        // The ribbon again becomes the header background through a CustomTarget.
        Glide.with(context)
                .load(header.getSpecialRibbonImg() + "?=" + header.getSpecialRibbonTs())
                .signature(new ObjectKey(header.getSpecialRibbonTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        rlHeader.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // As in the other rows, the stored ribbon value must be a colour string that
        // Color.parseColor accepts.
        gameRoundTerm.setTextColor(Color.parseColor(header.getSpecialRibbonHex()));
    }
}
