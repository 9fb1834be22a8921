/*
 * Builds the game center list rows for finished, live and upcoming matches from a list of Item
 * objects, and turns taps on them into network loads and dialogs. onBindViewHolder dispatches by
 * view type to one bind method per row kind; each fills scores, names, a localized date line, the
 * round label from setRoundTerm and Glide-loaded icons, then calls prepareClick. Taps on finished
 * or live rows run a chain: downloadInitialLiveFile fetches the event feed, handleResponse parses
 * it, and downloadStatsAndLineup fetches the lineup file before a stats dialog opens. Upcoming
 * rows instead open a details dialog directly or, through the odds buttons, a bet dialog. All
 * dialogs go through the parent FragmentManager of the owning fragment, and several values come
 * from the application-wide store in MyApplication.
 */
package com.dravitro.cfpachuca.fragments.gamecenter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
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
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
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

/**
 * RecyclerView adapter for the game center. It shows three row kinds keyed by item type: TYPE_HISTORY for
 * finished matches, TYPE_LIVE for live matches and TYPE_NEXT for upcoming matches. Rows open detail, stats
 * or bet dialogs through the parent FragmentManager of the owning fragment.
 */
public class GameCenterAdapter extends RecyclerView.Adapter<Holder> {
    /**
     * Context used for inflating-independent work such as Glide requests, date formatting,
     * notifications and starting the sponsor link activity.
     */
    private Context context;
    /**
     * Backing list for the adapter; each entry's getTypeItem decides its row kind, and the bind
     * and click code casts it to HistoryItem, LiveItem or NextItem to match, so an entry whose
     * type and class disagree fails with a ClassCastException.
     */
    private ArrayList<Item> mItems;
    /**
     * List this adapter feeds; addItem uses its layout manager to restore the saved scroll state
     * after each insertion.
     */
    private RecyclerView recyclerView;
    /**
     * Owning fragment; supplies the parent FragmentManager for every dialog, the isAdded check
     * before showing dialogs from network callbacks, and the saved recyclerViewState that addItem
     * restores.
     */
    private GameCenterFragment gameCenterFragment;
    /**
     * Container passed to Util.makeNotification for every error message shown by this adapter.
     */
    private RelativeLayout rlNotification;
    /**
     * Handed to PlaceBetDialog.newInstance each time a bet dialog is opened.
     */
    private NoBetsInterface noBetsInterface;
    /**
     * Sponsor header shared by all three row kinds; when it and its picture are non-null each bind
     * loads the sponsor image and may attach a web link.
     */
    private ClubHeader widgetsHeader;
    private ClubCompetitorsIds clubCompetitorsIds;

    /**
     * Takes its collaborators from the caller and starts with an empty list; rows appear only
     * after addItem.
     */
    public GameCenterAdapter(Context context, RecyclerView mRv, GameCenterFragment gameCenterFragment, RelativeLayout rlNotification,
                             NoBetsInterface noBetsInterface) {
        mItems = new ArrayList<>();
        this.context = context;
        this.recyclerView = mRv;
        this.gameCenterFragment = gameCenterFragment;
        this.rlNotification = rlNotification;
        this.noBetsInterface = noBetsInterface;
        // Both headers are looked up once here, so a later put under the same key in the
        // application store is not seen by this adapter instance.
        this.widgetsHeader = (ClubHeader) MyApplication.getInstance().get("widgetsHeader");
        this.clubCompetitorsIds = (ClubCompetitorsIds) MyApplication.getInstance().get("gameCenterCompetitorIds");
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v = null;
        // Only types TYPE_HISTORY, TYPE_LIVE and TYPE_NEXT inflate a layout. Any other type would leave v null for
        // the Holder.
        switch (viewType) {
            case Item.TYPE_HISTORY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_game_history_row, parent, false);
                break;
            case Item.TYPE_LIVE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_game_row, parent, false);
                break;
            case Item.TYPE_NEXT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_game_pregame_row, parent, false);
                break;
        }
        // The holder wraps whichever row layout matched the view type; bind methods find their
        // child views by id on each bind instead of caching them in the holder.
        viewHolder = new Holder(v);
        return (Holder) viewHolder;
    }

    /**
     * Reads the type again from the item at this position, so the layout inflated in
     * onCreateViewHolder and the bind method chosen here always agree as long as the item has not
     * changed type between the two calls.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int typeItem = getItemViewType(position);
        switch (typeItem) {
            case Item.TYPE_HISTORY:
                bindHistoryMatches(holder, position);
                break;
            case Item.TYPE_LIVE:
                bindLiveMatches(holder, position);
                break;
            case Item.TYPE_NEXT:
                bindUpcomingMatches(holder, position);
                break;
        }
    }

    /**
     * Fills a finished-match row: abbreviations, final scores, localized date and venue, round
     * label, score colors, icons, the tap handler that opens live stats, and the sponsor banner.
     */
    private void bindHistoryMatches(Holder holder, int position) {
        TextView homeScore = holder.itemView.findViewById(R.id.home_score);
        TextView awayScore = holder.itemView.findViewById(R.id.away_score);
        TextView homeShortName = holder.itemView.findViewById(R.id.home_short_name);
        TextView awayShortName = holder.itemView.findViewById(R.id.away_short_name);
        TextView leagueName = holder.itemView.findViewById(R.id.league_name);
        ImageView leagueIcon = holder.itemView.findViewById(R.id.league_icon);
        ImageView homeIcon = holder.itemView.findViewById(R.id.home_icon);
        ImageView awayIcon = holder.itemView.findViewById(R.id.away_icon);
        ImageView ivWidgetSponsor = holder.itemView.findViewById(R.id.iv_widget_sponsor);
        TextView gameDate = holder.itemView.findViewById(R.id.game_date);
        View llEvent = holder.itemView.findViewById(R.id.llEvent);
        // Forces the event container to wrap its content on every bind, overriding whatever height
        // the row layout declares.
        ViewGroup.LayoutParams lpll = llEvent.getLayoutParams();
        lpll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llEvent.setLayoutParams(lpll);
        TextView tvStadium = holder.itemView.findViewById(R.id.tv_stadium);

        // The cast relies on getItemViewType having returned TYPE_HISTORY for this position.
        HistoryItem match = (HistoryItem) mItems.get(position);
        TextView center = holder.itemView.findViewById(R.id.center);
        center.setTextColor(Color.parseColor("#2B2B2B"));

        homeShortName.setText(match.getEvent().getHomeAbbr());
        awayShortName.setText(match.getEvent().getAwayAbbr());
        homeScore.setText(match.getEvent().getHomeScore());
        awayScore.setText(match.getEvent().getAwayScore());
        // Converts the UTC start time, parsed with the pattern yyyy-MM-dd HH:mm:ss, into a
        // weekday, day, month name and year string, then appends a comma and the local time of day
        // from DateConvertUtil.
        String date = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", match.getEvent().getStartTime())
                + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, match.getEvent().getStartTime());
        gameDate.setText(date);
        tvStadium.setText(match.getEvent().getVenueTerm());
        setRoundTerm(match.getEvent(), leagueName);


        // Scores arrive as strings; with home "2" and away "1" the home score gets the highlight
        // color and the away score the neutral one, the reverse for "1" and "2", and both neutral
        // on a tie. A non-numeric score makes parseInt throw, and the catch leaves both colors as
        // they were on this view.
        try {
            if (Integer.parseInt(match.getEvent().getHomeScore()) > Integer.parseInt(match.getEvent().getAwayScore())) {
                homeScore.setTextColor(Color.parseColor("#0AB3F9"));
                awayScore.setTextColor(Color.parseColor("#393939"));
            } else if (Integer.parseInt(match.getEvent().getHomeScore()) < Integer.parseInt(match.getEvent().getAwayScore())) {
                homeScore.setTextColor(Color.parseColor("#393939"));
                awayScore.setTextColor(Color.parseColor("#0AB3F9"));
            } else {
                homeScore.setTextColor(Color.parseColor("#393939"));
                awayScore.setTextColor(Color.parseColor("#393939"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Icons are loaded only when the clubIcons setting is "2" or "3"; for any other value the
        // image views keep whatever they showed before.
        String clubIconsConfig = (String) MyApplication.getInstance().get("clubIcons");
        if (clubIconsConfig.equals("2") || clubIconsConfig.equals("3")) {
            // Each icon URL gets its timestamp appended after "?=" and the same timestamp as the
            // Glide signature, so a new timestamp produces a new cache key and forces a fresh
            // download, while an unchanged one reuses the disk-cached decoded resource.
            Glide.with(context)
                    .load(match.getEvent().getTournamentIcon() + "?=" + match.getEvent().getTournamentIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.league_placeholder))
                    .signature(new ObjectKey(match.getEvent().getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(leagueIcon);
            Glide.with(context)
                    .load(match.getEvent().getHomeIcon() + "?=" + match.getEvent().getHomeIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(match.getEvent().getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(homeIcon);
            Glide.with(context)
                    .load(match.getEvent().getAwayIcon() + "?=" + match.getEvent().getAwayIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(match.getEvent().getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(awayIcon);
        }

        // A new ProgressBar wrapper is built over the row's progress layout on each bind and
        // handed to prepareClick, which captures it in the click listener.
        RelativeLayout progressBarLayout = holder.itemView.findViewById(R.id.progress_layout);
        ProgressBar progressBar = new ProgressBar(context, progressBarLayout);
        prepareClick(llEvent, position, progressBar);

        // Same sponsor banner logic as in the other two bind methods: load the widget picture with
        // its timestamp signature, then attach a link only when the link flag equals "1".
        if (widgetsHeader != null) {
            if (widgetsHeader.getWidgetPic() != null) {
                Glide.with(context)
                        .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                        .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivWidgetSponsor);

                // The click opens WebActivity with the sponsor link under the "web_link" extra;
                // the intent is built from the Facebook SDK application context but started
                // through this adapter's context.
                if (widgetsHeader.getWidgetLinkEnable().equals("1")) {
                    ivWidgetSponsor.setOnClickListener(view -> {
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), WebActivity.class);
                        intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                        ContextCompat.startActivity(context, intent, null);
                    });
                }
            }
        }
    }

    /**
     * Writes the league label from the event's group name, round number and round term. An empty
     * round number or "0" means there is no numbered round, so the round term, when not empty, is
     * appended instead.
     */
    private void setRoundTerm(ScheduleEvents scheduleEvents, TextView leagueName) {
        if (!scheduleEvents.getRoundNumber().equals("")) {
            // Round number "0" is handled like an empty one: with group "Group A" and round term
            // "Final" the label becomes "Group A - Final", and with an empty term just "Group A".
            if (scheduleEvents.getRoundNumber().equals("0")) {
                if (!scheduleEvents.getRoundTerm().equals("")) {
                    leagueName.setText(scheduleEvents.getGroupName() + " - " + scheduleEvents.getRoundTerm());
                } else {
                    leagueName.setText(scheduleEvents.getGroupName());
                }
            } else {
                // Numbered round: with group "Group A" and round number "5" the label is "Group A
                // - " followed by the localized rankRound term, a space and "5".
                leagueName.setText(scheduleEvents.getGroupName() + " - "
                        + AppUtil.getTerm(AppConstants.rankRound) + " " + scheduleEvents.getRoundNumber());
            }
        } else {
            if (!scheduleEvents.getRoundTerm().equals("")) {
                leagueName.setText(scheduleEvents.getGroupName() + " - " + scheduleEvents.getRoundTerm());
            } else {
                leagueName.setText(scheduleEvents.getGroupName());
            }
        }
    }

    /**
     * Fills a live-match row like the finished row, and adds the live badge text and the current
     * minute with the match status.
     */
    private void bindLiveMatches(Holder holder, int position) {
        TextView homeScore = holder.itemView.findViewById(R.id.home_score);
        TextView awayScore = holder.itemView.findViewById(R.id.away_score);
        TextView homeShortName = holder.itemView.findViewById(R.id.home_short_name);
        TextView awayShortName = holder.itemView.findViewById(R.id.away_short_name);
        TextView leagueName = holder.itemView.findViewById(R.id.league_name);
        ImageView leagueIcon = holder.itemView.findViewById(R.id.league_icon);
        ImageView homeIcon = holder.itemView.findViewById(R.id.home_icon);
        ImageView awayIcon = holder.itemView.findViewById(R.id.away_icon);
        TextView currenTime = holder.itemView.findViewById(R.id.tvCurrentTime);
        TextView tvlive = holder.itemView.findViewById(R.id.tv_live);
        tvlive.setText(AppUtil.getTerm("widget_live_event"));
        RelativeLayout rlLive = holder.itemView.findViewById(R.id.rlLive);
        TextView tvStadium = holder.itemView.findViewById(R.id.tv_stadium);
        RelativeLayout progressBarLayout = holder.itemView.findViewById(R.id.progress_layout);
        ProgressBar progressBar = new ProgressBar(context, progressBarLayout);
        ImageView ivWidgetSponsor = holder.itemView.findViewById(R.id.iv_widget_sponsor);
        // Forces the live container to wrap its content, as bindHistoryMatches does for its event
        // container.
        ViewGroup.LayoutParams lpll = rlLive.getLayoutParams();
        lpll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rlLive.setLayoutParams(lpll);

        // The cast relies on getItemViewType having returned TYPE_LIVE for this position.
        LiveItem match = (LiveItem) mItems.get(position);
        TextView center = holder.itemView.findViewById(R.id.center);
        center.setTextColor(Color.parseColor("#2B2B2B"));

        TextView gameDate = holder.itemView.findViewById(R.id.game_date);
        String date = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", match.getEvent().getStartTime())
                + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, match.getEvent().getStartTime());
        gameDate.setText(date);

        homeShortName.setText(match.getEvent().getHomeAbbr());
        awayShortName.setText(match.getEvent().getAwayAbbr());
        homeScore.setText(match.getEvent().getHomeScore());
        awayScore.setText(match.getEvent().getAwayScore());
        // Joins the match minute and the localized status term, so minute "67" gives "67' - "
        // followed by the term for the status key.
        currenTime.setText(match.getEvent().getMinuteMatch() + "' - " + AppUtil.getTerm(match.getEvent().getStatusMatchTerm()));
        tvStadium.setText(match.getEvent().getVenueTerm());

        // Same score coloring rule as for finished rows; a non-numeric live score leaves the
        // previous colors.
        try {
            if (Integer.parseInt(match.getEvent().getHomeScore()) > Integer.parseInt(match.getEvent().getAwayScore())) {
                homeScore.setTextColor(Color.parseColor("#0AB3F9"));
                awayScore.setTextColor(Color.parseColor("#393939"));
            } else if (Integer.parseInt(match.getEvent().getHomeScore()) < Integer.parseInt(match.getEvent().getAwayScore())) {
                homeScore.setTextColor(Color.parseColor("#393939"));
                awayScore.setTextColor(Color.parseColor("#0AB3F9"));
            } else {
                homeScore.setTextColor(Color.parseColor("#393939"));
                awayScore.setTextColor(Color.parseColor("#393939"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the other row kinds, the club icons are always requested here; the setting only
        // decides whether the URLs are filled from the event or stay as initialized.
        String clubIconsConfig = (String) MyApplication.getInstance().get("clubIcons");
        String homeIconURL = "";
        String awayIconURL = "";
        if (clubIconsConfig.equals("3") || clubIconsConfig.equals("2")) {
            homeIconURL = match.getEvent().getHomeIcon() + "?=" + match.getEvent().getHomeIconTs();
            awayIconURL = match.getEvent().getAwayIcon() + "?=" + match.getEvent().getAwayIconTs();
        }

        setRoundTerm(match.getEvent(), leagueName);

        // centerCrop is applied only to the live row's club icons; the other row kinds load them
        // without it.
        Glide.with(context).load(homeIconURL)
                .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(match.getEvent().getHomeIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(homeIcon);

        Glide.with(context).load(awayIconURL)
                .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(match.getEvent().getAwayIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(awayIcon);

        // The tournament icon is loaded regardless of the clubIcons setting and without a
        // placeholder or cross-fade.
        Glide.with(context)
                .load(match.getEvent().getTournamentIcon() + "?=" + match.getEvent().getTournamentIconTs())
                .signature(new ObjectKey(match.getEvent().getTournamentIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(leagueIcon);

        // The whole live container is the tap target for opening live stats.
        prepareClick(rlLive, position, progressBar);

        if (widgetsHeader != null) {
            if (widgetsHeader.getWidgetPic() != null) {
                Glide.with(context)
                        .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                        .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivWidgetSponsor);

                if (widgetsHeader.getWidgetLinkEnable().equals("1")) {
                    ivWidgetSponsor.setOnClickListener(view -> {
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), WebActivity.class);
                        intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                        ContextCompat.startActivity(context, intent, null);
                    });
                }
            }
        }
    }

    /**
     * Fills an upcoming-match row: kick-off time, odds and bet buttons, a tap handler for the
     * details dialog, names, date, icons, round label and sponsor banner. The score block is
     * hidden because no score exists yet.
     */
    private void bindUpcomingMatches(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        NextItem match = (NextItem) mItems.get(position);

        TextView gameTime = holder.itemView.findViewById(R.id.game_time);
        // Only the local time of day goes here; the full localized date is set further down on
        // game_date.
        gameTime.setText(DateConvertUtil.conDateWithTimeZoneTotime(context, match.getEvent().getStartTime()));

        //prepare probabilities
        prepareProbabilities(itemView, match);

        //set listener
        prepareClick(itemView, position, null);

        // Hidden on every bind, so a recycled view never shows a score on an upcoming row.
        RelativeLayout relativeScore = holder.itemView.findViewById(R.id.relative_score);
        relativeScore.setVisibility(View.GONE);

        TextView leagueName = holder.itemView.findViewById(R.id.league_name);
        TextView homeShortName = holder.itemView.findViewById(R.id.home_short_name);
        TextView awayShortName = holder.itemView.findViewById(R.id.away_short_name);
        ImageView leagueIcon = holder.itemView.findViewById(R.id.league_icon);
        ImageView homeIcon = holder.itemView.findViewById(R.id.home_icon);
        ImageView awayIcon = holder.itemView.findViewById(R.id.away_icon);
        TextView gameDate = holder.itemView.findViewById(R.id.game_date);
        ImageView ivWidgetSponsor = holder.itemView.findViewById(R.id.iv_widget_sponsor);
        TextView tvStadium = holder.itemView.findViewById(R.id.tv_stadium);
        LinearLayout llProbability = holder.itemView.findViewById(R.id.llProbability);
        tvStadium.setText(match.getEvent().getVenueTerm());

        homeShortName.setText(match.getEvent().getHomeAbbr());
        awayShortName.setText(match.getEvent().getAwayAbbr());
        String date = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", match.getEvent().getStartTime())
                + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, match.getEvent().getStartTime());
        gameDate.setText(date);

        // The position argument is not read by bindIcons; only the views and the event are used.
        bindIcons(position, leagueIcon, homeIcon, awayIcon, match);
        // Forces the root to wrap content after the probability block may have been shown or
        // hidden by prepareProbabilities.
        View rlRoot = holder.itemView.findViewById(R.id.rlRoot);
        ViewGroup.LayoutParams lpll = rlRoot.getLayoutParams();
        lpll.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rlRoot.setLayoutParams(lpll);

        setRoundTerm(match.getEvent(), leagueName);

        if (widgetsHeader != null) {
            if (widgetsHeader.getWidgetPic() != null) {
                Glide.with(context)
                        .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                        .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivWidgetSponsor);

                if (widgetsHeader.getWidgetLinkEnable().equals("1")) {
                    ivWidgetSponsor.setOnClickListener(view -> {
                        Intent intent = new Intent(FacebookSdk.getApplicationContext(), WebActivity.class);
                        intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                        ContextCompat.startActivity(context, intent, null);
                    });
                }
            }
        }
    }

    /**
     * Loads the tournament, home and away icons for an upcoming row with the same timestamp URL
     * and signature scheme as finished rows, and only when clubIcons is "2" or "3".
     */
    private void bindIcons(int position, ImageView leagueIcon, ImageView homeIcon, ImageView awayIcon, NextItem match) {
        String clubIconsConfig = (String) MyApplication.getInstance().get("clubIcons");
        if (clubIconsConfig.equals("2") || clubIconsConfig.equals("3")) {
            Glide.with(context)
                    .load(match.getEvent().getTournamentIcon() + "?=" + match.getEvent().getTournamentIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.league_placeholder))
                    .signature(new ObjectKey(match.getEvent().getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(leagueIcon);
            Glide.with(context)
                    .load(match.getEvent().getHomeIcon() + "?=" + match.getEvent().getHomeIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(match.getEvent().getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(homeIcon);
            Glide.with(context)
                    .load(match.getEvent().getAwayIcon() + "?=" + match.getEvent().getAwayIconTs())
                    .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(match.getEvent().getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(awayIcon);
        }
    }

    /**
     * Attaches the row's click listener according to its type; progressBar is read only for
     * finished and live rows, so upcoming rows can pass null.
     */
    private void prepareClick(View holder, int position, ProgressBar progressBar) {
        int typeItem = getItemViewType(position);
        switch (typeItem) {
            case Item.TYPE_HISTORY:
                final HistoryItem historyItem = (HistoryItem) mItems.get(position);
                // Marks the event with its row kind (0 finished, 1 live, 2 upcoming) on each bind,
                // before the event object is later serialized for the dialogs.
                historyItem.getEvent().setHistoryLivePregame(0);
                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap starts a download only when the progress bar reports GONE, so a
                        // second tap while it is shown does not start another request.
                        if (progressBar.getVisibility() == View.GONE) {
                            downloadInitialLiveFile(historyItem.getEvent(), progressBar);
                        }
                    }
                });
                break;
            case Item.TYPE_LIVE:
                final LiveItem liveItem = (LiveItem) mItems.get(position);
                liveItem.getEvent().setHistoryLivePregame(1);
                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (progressBar.getVisibility() == View.GONE) {
                            downloadInitialLiveFile(liveItem.getEvent(), progressBar);
                        }
                    }
                });
                break;
            case Item.TYPE_NEXT:
                final NextItem nextItem = (NextItem) mItems.get(position);
                // The event is serialized to JSON once at bind time, so the dialog receives the
                // event as it was when the row was bound, with the kind flag set to 2 just before.
                Gson gson = new Gson();
                nextItem.getEvent().setHistoryLivePregame(2);
                String nextValueObject = gson.toJson(nextItem.getEvent());
                Bundle nextBundle = new Bundle();
                nextBundle.putString("object", nextValueObject);
                nextBundle.putString("screen", "homeWidget");

                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Throttles repeated taps on the row before opening a dialog.
                        Util.handleMultipleClicks(view);
                        // An empty or "0" SR id selects the plain details dialog; any other id
                        // selects the SR-backed details dialog. Both get the same "object" and
                        // "screen" arguments.
                        if (nextItem.getEvent().getSportEventSrId().equals("") || nextItem.getEvent().getSportEventSrId().equals("0")) {
                            HomeWidgetDetailsFragment homeWidgetDetailsFragment = new HomeWidgetDetailsFragment();
                            homeWidgetDetailsFragment.setArguments(nextBundle);
                            homeWidgetDetailsFragment.show(gameCenterFragment.getParentFragmentManager(), null);
                        } else {
                            WidgetDetailsWithSRDialogFragment dialogFragment = new WidgetDetailsWithSRDialogFragment();
                            dialogFragment.setArguments(nextBundle);
                            dialogFragment.show(gameCenterFragment.getParentFragmentManager(), null);
                        }
                    }
                });
                break;
        }

    }

    /**
     * First step of the stats chain: shows the row's progress bar and fetches the event feed file,
     * then hands a successful body to handleResponse.
     */
    private void downloadInitialLiveFile(final ScheduleEvents scheduleEvents, final ProgressBar progressBar) {
        progressBar.showProgressBar();
        LiveInitialFileService initialService = RetrofitUtil.getLiveInitialService();
        // The current time in milliseconds is appended as a ts query value, so event id 123
        // requests srFeedPath + "123.txt?ts=" plus that number and each request has a distinct
        // URL.
        String ts = String.valueOf(System.currentTimeMillis());
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        String liveFileURL = header.getSrFeedPath() + scheduleEvents.getSportEventId() + ".txt?ts=" + ts;
        Call<ResponseBody> responseCall = initialService.getFile(liveFileURL);
        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Only a successful status continues to parsing; a non-success status ends the
                // chain here with the progress bar hidden.
                if (response.isSuccessful()) {
                    handleResponse(response.body(), scheduleEvents, progressBar);
                } else {
                    progressBar.hideProgressBar();
                    // When the feed cannot be fetched but the event has an SR id other than empty
                    // or "0", the SR details dialog opens with the serialized event instead of the
                    // stats dialog.
                    if (!scheduleEvents.getSportEventSrId().equals("") && !scheduleEvents.getSportEventSrId().equals("0")) {
                        String value = new Gson().toJson(scheduleEvents);
                        Bundle bundle = new Bundle();
                        bundle.putString("object", value);
                        bundle.putString("screen", "homeWidget");
                        WidgetDetailsWithSRDialogFragment detailsFragment = new WidgetDetailsWithSRDialogFragment();
                        detailsFragment.setArguments(bundle);
                        // The callback runs asynchronously, so the dialog is shown only if the
                        // fragment is still attached when the response arrives.
                        if (gameCenterFragment.isAdded()) {
                            detailsFragment.show(gameCenterFragment.getParentFragmentManager(), null);
                        }
                    } else {
                        // Events without an SR id get the no-coverage message for 2000 with a 500
                        // argument, the same values used for every notification here.
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                                AppUtil.getTerm(Constants.sr_no_coverage), rlNotification, 2000, 500);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                progressBar.hideProgressBar();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                        AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
            }
        });
    }

    /**
     * Parses the feed body into EventData entries with LiveDataParser and, when the result is
     * non-null, passes it on to the lineup download.
     */
    private void handleResponse(ResponseBody responseBody, ScheduleEvents events, ProgressBar progressBar) {
        LiveDataParser dataParser = new LiveDataParser();
        ArrayList<EventData> eventDataArrayList = new ArrayList<>();
        try {
            // Reading the body or parsing it may throw; the catch hides the progress bar and shows
            // the no-coverage message.
            eventDataArrayList = dataParser.parseString(responseBody.string());
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                    AppUtil.getTerm(Constants.sr_no_coverage), rlNotification, 2000, 500);
        }
        // A null parse result stops the chain with the generic error instead of requesting the
        // lineup.
        if (eventDataArrayList != null) {
            downloadStatsAndLineup(eventDataArrayList, events, progressBar);
        } else {
            progressBar.hideProgressBar();
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                    AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
        }


    }

    /**
     * Second step of the chain: fetches the lineup and stats file for the same event and routes
     * the result to the success or error handler, carrying the parsed feed entries along.
     */
    private void downloadStatsAndLineup(final ArrayList<EventData> eventDataArrayList, final ScheduleEvents liveEvents, final ProgressBar progressBar) {
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        LiveInitialFileService initialService = RetrofitUtil.getLiveInitialService();
        String ts = String.valueOf(System.currentTimeMillis());
        // Event id 123 gives srLineupPath + "lineup_123.xml?ts=" plus the current milliseconds,
        // the same cache-busting scheme as the feed request.
        String liveFileURL = header.getSrLineupPath() + "lineup_" + liveEvents.getSportEventId() + ".xml?ts=" + ts;
        Call<StatsInitialLiveRoot> responseCall = initialService.getNewFile(liveFileURL);
        responseCall.enqueue(new Callback<StatsInitialLiveRoot>() {
            @Override
            public void onResponse(Call<StatsInitialLiveRoot> call, Response<StatsInitialLiveRoot> response) {
                if (response.isSuccessful()) {
                    // A successful response with an empty body reaches neither handler.
                    if (response.body() != null) {
                        handleStatsLineupResponse(response.body(), eventDataArrayList, liveEvents, progressBar);
                    }
                } else {
                    // A non-success status still opens the stats dialog, but with the lineup
                    // marked as failed, so the parsed feed entries are not lost.
                    handleStatsLineupError(eventDataArrayList, liveEvents, progressBar);
                }

            }

            @Override
            public void onFailure(Call<StatsInitialLiveRoot> call, Throwable t) {
                progressBar.hideProgressBar();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                        AppUtil.getTerm(Constants.basicErrorTxt), rlNotification, 2000, 500);
            }
        });
    }

    /**
     * Attaches the parsed feed entries and the lineup root to the event, derives the dialog flags,
     * and opens the stats dialog with the event serialized under "liveEvent".
     */
    private void handleStatsLineupResponse(StatsInitialLiveRoot statsInitialLiveRoot, ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvents, ProgressBar progressBar) {
        progressBar.hideProgressBar();
        liveEvents.setEventDataArrayListUnsorted(eventDataArrayList);
        liveEvents.setStatsInitialLineupRoot(statsInitialLiveRoot);
        final Bundle bundle = new Bundle();
        // lineupFailed is true when the competitor list is null or empty and false only when it
        // holds at least one competitor.
        if (statsInitialLiveRoot.getRootData().getLineup().getCompetitorsData().getCompetitors() != null) {
            if (statsInitialLiveRoot.getRootData().getLineup().getCompetitorsData().getCompetitors().size() > 0) {
                bundle.putBoolean("lineupFailed", false);
            } else {
                bundle.putBoolean("lineupFailed", true);
            }
        } else {
            bundle.putBoolean("lineupFailed", true);
        }
        // showStats follows the presence of the statistics node: null gives false, anything else
        // true.
        if (statsInitialLiveRoot.getRootData().getStatistics() == null) {
            bundle.putBoolean("showStats", false);
        } else {
            bundle.putBoolean("showStats", true);
        }

        // The event is serialized only after both setters above ran, so the JSON carries the feed
        // entries and the lineup root.
        if (gameCenterFragment.isAdded()) {
            StatsHolderDialogFragment dialogFragment = new StatsHolderDialogFragment();
            String liveEventObject = new Gson().toJson(liveEvents);
            bundle.putString("liveEvent", liveEventObject);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(gameCenterFragment.getParentFragmentManager(), null);
        }

    }

    /**
     * Fallback when the lineup request returns a non-success status: keeps the feed entries on the
     * event and opens the same stats dialog with lineupFailed set to true.
     */
    private void handleStatsLineupError(ArrayList<EventData> eventDataArrayList, ScheduleEvents liveEvents, ProgressBar progressBar) {
        progressBar.hideProgressBar();
        liveEvents.setEventDataArrayListUnsorted(eventDataArrayList);
        if (gameCenterFragment.isAdded()) {
            StatsHolderDialogFragment dialogFragment = new StatsHolderDialogFragment();
            String liveEventObject = new Gson().toJson(liveEvents);
            Bundle bundle = new Bundle();
            bundle.putString("liveEvent", liveEventObject);
            // showStats is not put in this bundle, unlike the success path, so the dialog sees it
            // as absent.
            bundle.putBoolean("lineupFailed", true);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(gameCenterFragment.getParentFragmentManager(), null);
        }
    }

    /**
     * Fills the home, draw and away odds of an upcoming row and wires the three bet buttons, or
     * hides the odds block when betting is off.
     */
    private void prepareProbabilities(View itemView, NextItem match) {

        TextView homeProbability = itemView.findViewById(R.id.home_probability);
        TextView awayProbability = itemView.findViewById(R.id.away_probability);
        TextView drawProbability = itemView.findViewById(R.id.draw_probability);
        RelativeLayout homeBet = itemView.findViewById(R.id.home_bet);
        RelativeLayout drawBet = itemView.findViewById(R.id.draw_bet);
        RelativeLayout awayBet = itemView.findViewById(R.id.away_bet);
        LinearLayout llProbability = itemView.findViewById(R.id.llProbability);
        TextView gameDate = itemView.findViewById(R.id.game_date);
        // The odds are formatted once here and captured as final strings by the three click
        // lambdas below.
        final String homeProb = AppUtil.formatToDecimal(match.getEvent().getOddHome());
        final String drawProb = AppUtil.formatToDecimal(match.getEvent().getOddDraw());
        final String awayProb = AppUtil.formatToDecimal(match.getEvent().getOddAway());
        Header mainHeader = (Header) MyApplication.getInstance().get("mainHeader");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gameDate.getLayoutParams();
        // Odds are shown only when both header flags equal "1"; otherwise the else branch hides
        // the block and stretches the date.
        if (mainHeader.getDroidBetGameEnabled().equals("1") && mainHeader.getHomeWidgetBetEnabled().equals("1")) {
            // A single "0.00" among the three odds hides the whole odds block, and the date takes
            // MATCH_PARENT height to fill the freed space; with all three non-zero the block shows
            // and the date wraps its content.
            if (homeProb.equals("0.00") || drawProb.equals("0.00") || awayProb.equals("0.00")) {
                llProbability.setVisibility(View.GONE);
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                gameDate.setLayoutParams(layoutParams);
            } else {
                llProbability.setVisibility(View.VISIBLE);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                gameDate.setLayoutParams(layoutParams);
            }
            // The texts are set even when the block was just hidden, so they are current if a
            // later bind shows it.
            homeProbability.setText(homeProb);
            drawProbability.setText(drawProb);
            awayProbability.setText(awayProb);


            // A tap on an odd of "0.00" shows the no-odd message; otherwise the bet dialog opens
            // only if the configured-and-logged-in check passes.
            homeBet.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);
                if (homeProb.equals("0.00")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                            AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        // Bet type "0" is used for a home bet.
                        openbetDailog(match.getEvent(), "0");
                    }
                }

            });

            drawBet.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);
                if (drawProb.equals("0.00")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                            AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        // Bet type "2" is used for a draw bet.
                        openbetDailog(match.getEvent(), "2");
                    }
                }

            });

            awayBet.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);
                if (awayProb.equals("0.00")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context,
                            AppUtil.getTerm(AppConstants.bet_no_odd), rlNotification, 2000, 500);
                } else {
                    if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                        // Bet type "1" is used for an away bet.
                        openbetDailog(match.getEvent(), "1");
                    }
                }

            });
        } else {
            // With betting off, the block is hidden and the date fills the space, and the bet
            // buttons keep whatever listeners a previous bind gave them.
            llProbability.setVisibility(View.GONE);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            gameDate.setLayoutParams(layoutParams);
        }
    }

    /**
     * Opens the bet dialog with the event serialized under "nextEvent" and the bet type string
     * ("0" home, "1" away, "2" draw) under "bet_type".
     */
    private void openbetDailog(ScheduleEvents scheduleEvents, String betType) {
        // noBetsInterface is passed to the dialog's factory method, so the dialog can report back
        // to the same listener this adapter received.
        PlaceBetDialog bet_dialog = PlaceBetDialog.newInstance(noBetsInterface);

        String value = new Gson().toJson(scheduleEvents);
        Bundle bundle = new Bundle();
        bundle.putString("nextEvent", value);
        bundle.putString("bet_type", betType);
        bet_dialog.setArguments(bundle);
        bet_dialog.show(gameCenterFragment.getParentFragmentManager(), null);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type code, which must be one of the three types handled
        // in onCreateViewHolder.
        return (mItems.get(position).getTypeItem());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Appends one item and redraws the whole list, then restores the fragment's saved layout
     * manager state so the scroll position survives the redraw.
     */
    public void addItem(Item item) {
        mItems.add(item);
        notifyDataSetChanged();
        // Without a layout manager nothing is restored and the list just redraws.
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(gameCenterFragment.recyclerViewState);
        }
    }

    /**
     * Empties the list and redraws; the saved scroll state in the fragment is not touched here, so
     * a later addItem restores it again.
     */
    public void clearItems() {
        mItems.clear();
        notifyDataSetChanged();
    }


}
