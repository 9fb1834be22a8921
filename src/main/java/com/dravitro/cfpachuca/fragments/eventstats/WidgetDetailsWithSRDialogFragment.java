/*
 * Shows one scheduled match in a dialog: a header row with league, teams, date, score or odds, and
 * a web widget page for the match. onCreateView parses the event from the "object" argument as
 * JSON and reads shared header objects from the application store. It then calls initViews, which
 * fills the row and calls prepareProbabilities and bindIcons, and loadWebViewWidget, which needs
 * the event's sr_id. Odds buttons open PlaceBetDialog with this fragment as its NoBetsInterface.
 * The binding field is set in onCreateView and cleared in onDestroyView, so view work belongs
 * between those two calls.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.homepage.widgetpojo.ClubCompetitorsIds;
import com.qualania.network.maindata.homepage.widgetpojo.ClubHeader;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.profile.UserSettings;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentWidgetDetailsWithSrBinding;
import com.dravitro.cfpachuca.dialogs.PlaceBetDialog;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.termsweb.WebActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements NoBetsInterface so that a PlaceBetDialog opened from here can report back through
 * onSettingsBtnClick and onEmptyBetClick.
 */
public class WidgetDetailsWithSRDialogFragment extends DialogFragment implements NoBetsInterface {
    /**
     * Parsed from the arguments in onCreateView. It stays null when there is no bundle or no
     * "object" string, and then initViews and loadWebViewWidget are never called, since both
     * dereference it.
     */
    private ScheduleEvents homeEvent;
    private View view;
    private  Context context;
    private DialogFragmentWidgetDetailsWithSrBinding binding;
    /**
     * Points to this fragment from onCreateView on, and is passed to PlaceBetDialog.newInstance as
     * its callback target.
     */
    private NoBetsInterface noBetsInterface;
    private ClubCompetitorsIds clubCompetitorsIds;
    /**
     * May be null; initViews checks it before loading the sponsor image.
     */
    private ClubHeader widgetsHeader;
    /**
     * Set in onCreateView when getHistoryLivePregame() returns 1; it decides whether the header
     * row is removed.
     */
    private boolean onlySRWidget=false;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the DialogFragment attaches the returned root view itself.
        binding = DialogFragmentWidgetDetailsWithSrBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // Taken from the inflated view and reused for Glide, date formatting, notifications and
        // stats, so it is null until this method runs.
        context=view.getContext();
        noBetsInterface=this;
        // Both values are cast from the application's key store, so a stored object of another
        // type throws ClassCastException here.
        clubCompetitorsIds = (ClubCompetitorsIds) MyApplication.getInstance().get("gameCenterCompetitorIds");
        widgetsHeader = (ClubHeader) MyApplication.getInstance().get("widgetsHeader");

        // With no arguments the row is neither hidden nor filled, and no web widget is loaded.
        Bundle bundle=getArguments();
        if(bundle!=null){
            Gson gson= new Gson();
            // Gson returns null for a null JSON string, so a missing "object" key leads to the
            // branch that hides the row.
            homeEvent=gson.fromJson(bundle.getString("object"), ScheduleEvents.class);

                // A null event is never dereferenced here. A value of 1 means only the web widget
                // is shown and the header row is hidden.
                onlySRWidget = homeEvent != null && homeEvent.getHistoryLivePregame() == 1;

            // GONE, not INVISIBLE, so the removed row takes no space and the widget moves up.
            if (homeEvent==null|| onlySRWidget){

                binding.widgetGamePregameRow.getRoot().setVisibility(View.GONE);

            }
            else {

                initViews();

            }
        }

        // getDialog() can return null when the fragment is not shown as a dialog, so dismiss is
        // guarded.
        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            Dialog dialog=getDialog();
            if(dialog!=null)
            {
                dialog.dismiss();
            }
        });
        // The host activity is cast to MainActivity; any other host would throw ClassCastException
        // on this click.
        binding.header.vAvatar.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (getActivity() != null) ((MainActivity) getActivity()).userProfileClick();
        });
        binding.header.vSponsor.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (getActivity() != null) ((MainActivity) getActivity()).userAddSponsorClick();
        });

        // Paints the widget area white before the first page draws.
        binding.webViewWidget.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // The widget loads only when there is an event, since the URL build needs its sr_id.
        if (homeEvent != null)
            loadWebViewWidget();



        return view;
    }

    private void loadWebViewWidget() {

        // Settings are applied before loadUrl so that the first page already runs with JavaScript
        // and DOM storage.
        binding.webViewWidget.getSettings().setJavaScriptEnabled(true);
        binding.webViewWidget.getSettings().setDomStorageEnabled(true);
        binding.webViewWidget.getSettings().setAllowContentAccess(true);
        binding.webViewWidget.getSettings().setDisplayZoomControls(true);
        binding.webViewWidget.getSettings().setAllowFileAccessFromFileURLs(true);
        binding.webViewWidget.setWebViewClient(new MyWebViewClient());

        // Precondition: "mainHeader" must be stored, or the next line throws a
        // NullPointerException.
        Header mainHeader = (Header) MyApplication.getInstance().get("mainHeader");

        // The event id is appended as a query string, e.g. link L and sr_id 123 give the URL
        // "L?sr_id=123".
        binding.webViewWidget.loadUrl(mainHeader.getSrWidgetLink()+"?sr_id="+homeEvent.getSportEventSrId());

    }

    /**
     * Keeps navigation inside this WebView and removes the progress bar once a page finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps links in this WebView instead of
            // passing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A page can finish after the fragment is detached; isAdded() avoids touching views
            // then.
            if (isAdded()) {
                binding.progressBar.setVisibility(View.GONE);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs in onStart, when the dialog window exists: sets the entry animation and makes
            // the window background transparent.
            dialog.getWindow().setWindowAnimations(
                    R.style.EntryDialogAnimation);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title style and WideDialog
        // theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * Fills the header row. Caller guarantees homeEvent is non-null, and the string getters used
     * with equals must not return null.
     */
    private void initViews() {

        // Label cases: roundNumber "" with roundTerm "" gives the group name alone; roundNumber
        // "0" with roundTerm "Final" gives "Group - Final"; roundNumber "5" gives "Group - " plus
        // the rankRound term and " 5".
        if (!homeEvent.getRoundNumber().equals(""))
            if (homeEvent.getRoundNumber().equals("0")){
                if (!homeEvent.getRoundTerm().equals(""))
                    binding.widgetGamePregameRow.leagueName.setText(homeEvent.getGroupName() + " - " + homeEvent.getRoundTerm());
                else
                    binding.widgetGamePregameRow.leagueName.setText(homeEvent.getGroupName());
            }
            else
                binding.widgetGamePregameRow.leagueName.setText(homeEvent.getGroupName() + " - " + AppUtil.getTerm(AppConstants.rankRound) + " " + homeEvent.getRoundNumber());

        else if (!homeEvent.getRoundTerm().equals(""))
            binding.widgetGamePregameRow.leagueName.setText(homeEvent.getGroupName() + " - " + homeEvent.getRoundTerm());
        else
            binding.widgetGamePregameRow.leagueName.setText(homeEvent.getGroupName());

        binding.widgetGamePregameRow.homeShortName.setText(homeEvent.getHomeAbbr());
        binding.widgetGamePregameRow.awayShortName.setText(homeEvent.getAwayAbbr());
        // The date is built in two parts from the UTC start time, a long day text and the local
        // time, joined as "day text, time".
        String time= DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy", homeEvent.getStartTime());
        String gameTime = DateConvertUtil.conDateWithTimeZoneTotime(context, homeEvent.getStartTime());
        String gameDateTime = time + ", " + gameTime;
        binding.widgetGamePregameRow.gameDate.setText(gameDateTime);
        // State 0 shows the score and hides the odds row and the time.
        if (homeEvent.getHistoryLivePregame() == 0) {
            binding.widgetGamePregameRow.llProbability.setVisibility(View.GONE);
            binding.widgetGamePregameRow.relativeScore.setVisibility(View.VISIBLE);
            binding.widgetGamePregameRow.gameTime.setVisibility(View.GONE);
            binding.widgetGamePregameRow.homeScore.setText(homeEvent.getHomeScore());
            binding.widgetGamePregameRow.awayScore.setText(homeEvent.getAwayScore());
            // A score that is not an integer throws NumberFormatException here; it is caught and
            // both colors keep their layout values.
            try {
                // The higher score gets #EB741E and the other #393939, e.g. 2 to 1 colors the home
                // score; on a tie both get #393939.
                if (Integer.parseInt(homeEvent.getHomeScore()) > Integer.parseInt(homeEvent.getAwayScore())) {
                    binding.widgetGamePregameRow.homeScore.setTextColor(Color.parseColor("#EB741E"));
                    binding.widgetGamePregameRow.awayScore.setTextColor(Color.parseColor("#393939"));
                } else if (Integer.parseInt(homeEvent.getHomeScore()) < Integer.parseInt(homeEvent.getAwayScore())) {
                    binding.widgetGamePregameRow.homeScore.setTextColor(Color.parseColor("#393939"));
                    binding.widgetGamePregameRow.awayScore.setTextColor(Color.parseColor("#EB741E"));
                } else {
                    binding.widgetGamePregameRow.homeScore.setTextColor(Color.parseColor("#393939"));
                    binding.widgetGamePregameRow.awayScore.setTextColor(Color.parseColor("#393939"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (homeEvent.getHistoryLivePregame() == 1) {

            // INVISIBLE keeps the space of the odds and time views, unlike GONE.
            binding.widgetGamePregameRow.llProbability.setVisibility(View.INVISIBLE);
            binding.widgetGamePregameRow.gameTime.setVisibility(View.INVISIBLE);
        } else if (homeEvent.getHistoryLivePregame() == 2) {
            // State 2 shows odds and the start time; prepareProbabilities may hide the odds row
            // again.
            binding.widgetGamePregameRow.llProbability.setVisibility(View.VISIBLE);
            prepareProbabilities();
            binding.widgetGamePregameRow.relativeScore.setVisibility(View.GONE);
            binding.widgetGamePregameRow.gameTime.setText(DateConvertUtil.conDateWithTimeZoneTotime(context, homeEvent.getStartTime()));
        }


        // Runs after every state branch: when the odds row is GONE the date view fills the full
        // height. The cast needs a RelativeLayout parent.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.widgetGamePregameRow.gameDate.getLayoutParams();
        if (binding.widgetGamePregameRow.llProbability.getVisibility() == View.GONE) {
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            binding.widgetGamePregameRow.gameDate.setLayoutParams(lp);
        }

        binding.widgetGamePregameRow.tvStadium.setText(homeEvent.getVenueTerm());
        // Loads league and team icons only when the clubIcons setting allows it.
        bindIcons(binding.widgetGamePregameRow.leagueIcon, binding.widgetGamePregameRow.homeIcon, binding.widgetGamePregameRow.awayIcon);
        if (widgetsHeader!=null&&widgetsHeader.getWidgetPic()!=null){


            // The timestamp is added to the URL and used as the cache signature, so a new
            // timestamp makes Glide fetch a fresh image instead of the cached one.
            Glide
                    .with(context)
                    .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.widgetGamePregameRow.ivWidgetSponsor);

            // The sponsor image becomes clickable only when the link flag is "1"; it then opens
            // WebActivity with the link under "web_link".
            if(widgetsHeader.getWidgetLinkEnable().equals("1"))
                binding.widgetGamePregameRow.ivWidgetSponsor.setOnClickListener(view -> {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), WebActivity.class);
                    intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    startActivity(intent);
                });
        }
    }


    /**
     * Shows the three odds and wires the bet buttons when betting is enabled in mainHeader;
     * otherwise it removes the odds row.
     */
    private void prepareProbabilities() {
        // The checks below treat an odd as missing only when it is formatted as "0.00".
        String home_bet = AppUtil.formatToDecimal(homeEvent.getOddHome());
        String draw_bet = AppUtil.formatToDecimal(homeEvent.getOddDraw());
        String visitor_bet = AppUtil.formatToDecimal(homeEvent.getOddAway());

        binding.widgetGamePregameRow.homeProbability.setText(home_bet);
        binding.widgetGamePregameRow.drawProbability.setText(draw_bet);
        binding.widgetGamePregameRow.awayProbability.setText(visitor_bet);


        Header mainHeader = (Header) MyApplication.getInstance().get("mainHeader");
        // Both the game flag and the home widget flag must be "1"; any other value hides the odds
        // row.
        if (mainHeader.getDroidBetGameEnabled().equals("1") && mainHeader.getHomeWidgetBetEnabled().equals("1")) {
            // One zero odd hides the whole row, e.g. home 1.85, draw 0.00 and away 3.10 still
            // remove it.
            if (home_bet.equals("0.00") || draw_bet.equals("0.00") || visitor_bet.equals("0.00")) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.widgetGamePregameRow.gameDate.getLayoutParams();
                binding.widgetGamePregameRow.llProbability.setVisibility(View.GONE);
                lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                binding.widgetGamePregameRow.gameDate.setLayoutParams(lp);
            } else
                binding.widgetGamePregameRow.llProbability.setVisibility(View.VISIBLE);


            // Each button first checks that the user is set up and logged in, then checks the raw
            // odd string, not the formatted one, against "0".
            binding.widgetGamePregameRow.homeBet.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    if (homeEvent.getOddHome().equals("0")) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), binding.rlNotification, 2000, 500);
                    } else {
                        // Bet types passed on: home is "0", draw is "2" and away is "1".
                        openbetDailog(homeEvent, "0");
                    }
                }
            });
            binding.widgetGamePregameRow.drawBet.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    if (homeEvent.getOddDraw().equals("0")) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), binding.rlNotification, 2000, 500);
                    } else {
                        openbetDailog(homeEvent, "2");
                    }
                }
            });
            binding.widgetGamePregameRow.awayBet.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    if (homeEvent.getOddAway().equals("0")) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd), binding.rlNotification, 2000, 500);
                    } else {
                        openbetDailog(homeEvent, "1");
                    }
                }
            });
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.widgetGamePregameRow.gameDate.getLayoutParams();
            binding.widgetGamePregameRow.llProbability.setVisibility(View.GONE);
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            binding.widgetGamePregameRow.gameDate.setLayoutParams(lp);
        }
    }

    /**
     * Passes the event as JSON under "nextEvent" and the bet type under "bet_type", then shows the
     * dialog on the parent fragment manager with tag "place_bet".
     */
    private void openbetDailog(ScheduleEvents events, String type){
        PlaceBetDialog placeBetDialog = PlaceBetDialog.newInstance(noBetsInterface);
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("nextEvent", gson.toJson(events));
        bundle.putString("bet_type", type);
        placeBetDialog.setArguments(bundle);
        placeBetDialog.show(getParentFragmentManager(), "place_bet");
    }

    private void bindIcons(ImageView leagueIcon, ImageView homeIcon, ImageView awayIcon) {
        // Values "2" and "3" load all three icons; any other value leaves the image views as in
        // the layout. A null value throws here.
        String showClubsIcons = (String) MyApplication.getInstance().get("clubIcons");
        if (showClubsIcons.equals("2") || showClubsIcons.equals("3")) {
            // Each icon shows its placeholder while loading and, like the sponsor image, uses its
            // timestamp as URL suffix and cache signature.
            Glide
                    .with(context)
                    .load(homeEvent.getTournamentIcon() + "?=" + homeEvent.getTournamentIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.league_placeholder))
                    .signature(new ObjectKey(homeEvent.getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(leagueIcon);

            Glide
                    .with(context)
                    .load(homeEvent.getHomeIcon() + "?=" + homeEvent.getHomeIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(homeEvent.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(homeIcon);


            Glide
                    .with(context)
                    .load(homeEvent.getAwayIcon() + "?=" + homeEvent.getAwayIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(homeEvent.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(awayIcon);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stats are sent on every resume, not only the first; the null check covers a resume
        // before onCreateView set the context.
        if (context!=null)
            Util.collectUserStats(context, "11");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be freed while the fragment instance lives on.
        binding = null;
    }

    @Override
    public void onSettingsBtnClick(String which, Dialog dialog) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", Constants.actionUpdatePushNotification);
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "5");
        map.put("user_id", Settings.getUserR(context));
        map.put("token", Settings.getToken(context));
        map.put("push_fantasy_game", which);

        // The current time in milliseconds is passed as the second argument, so it differs on each
        // call.
        RetrofitUtil.getUserInfoService().updateData(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
                // As in FixturesFragment: the dialog stays open, and the flag unset, unless the
                // status is "OK".
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("OK")) {
                        Settings.setFantasyDialogShowed(context, true);
                        dialog.dismiss();
                    }
                } else {
                    // Any non-2xx response shows the generic error text in the notification area.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                // Network or conversion failures show the same generic error as an unsuccessful
                // response.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });
    }

    @Override
    public void onEmptyBetClick() {

    }
}
