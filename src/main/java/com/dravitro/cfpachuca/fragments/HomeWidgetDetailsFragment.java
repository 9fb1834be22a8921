/*
 * Shows one match in a dialog and then loads that match's live statistics from the network.
 * onCreate sets the dialog style, onCreateView parses the match from the "object" JSON argument,
 * fills the header row and venue panel through initViews, and starts the stats download. onStart
 * styles the dialog window. The shared binding is set in onCreateView and nulled in onDestroyView,
 * and the stats callbacks check it before touching views. The fragment is also the NoBetsInterface
 * handed to each PlaceBetDialog it opens, and onSettingsBtnClick posts a notification setting and
 * dismisses the given dialog once the server answers "OK".
 */
package com.dravitro.cfpachuca.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.livestream.LiveInitialFileService;
import com.qualania.network.livestream.StatsEventData;
import com.qualania.network.livestream.StatsLiveDataParser;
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
import com.dravitro.cfpachuca.databinding.FragmentHomeWidgetDetailsBinding;
import com.dravitro.cfpachuca.dialogs.PlaceBetDialog;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.termsweb.WebActivity;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing NoBetsInterface lets PlaceBetDialog call back into this fragment; openbetDailog
 * passes it in through the noBetsInterface field.
 */
public class HomeWidgetDetailsFragment extends DialogFragment implements NoBetsInterface {
    /**
     * Created in onCreateView and cleared in onDestroyView; the Retrofit stats callbacks test it
     * for null because they can arrive after the view is gone.
     */
    private FragmentHomeWidgetDetailsBinding binding;
    /**
     * Taken from the inflated root view, so it is null until onCreateView runs; onResume checks it
     * before use.
     */
    private Context context;
    /**
     * The match parsed from the "object" argument. When it is null, initViews and the stats
     * download are skipped.
     */
    private ScheduleEvents homeEvent;
    /**
     * Read from the app-wide MyApplication store; may be null, in which case no sponsor logo is
     * loaded.
     */
    private ClubHeader widgetsHeader;
    /**
     * Bundle.getString returns null for a missing key, so the "screen" argument can replace this
     * empty default with null.
     */
    private String screen="";
    /**
     * Always this fragment; each PlaceBetDialog receives it so bet dialogs report back here.
     */
    private NoBetsInterface noBetsInterface;
    /**
     * The root view is kept so setStatisticData can invalidate it after filling the stats panel.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // attaching it here as well would add it twice.
        binding = FragmentHomeWidgetDetailsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        noBetsInterface = this;
        // Must be read before initViews, which uses it for the sponsor logo.
        widgetsHeader = (ClubHeader) MyApplication.getInstance().get("widgetsHeader");
        if (getArguments() != null) {
            // If "object" is missing, getString gives null and Gson returns null for null input,
            // so homeEvent stays null and nothing below depends on it.
            homeEvent = new Gson().fromJson(getArguments().getString("object"), ScheduleEvents.class);
            screen = getArguments().getString("screen");
            if (homeEvent != null) {
                initViews();
            }
        }
        // getDialog is null when the fragment is not shown as a dialog, so the dismiss is guarded.
        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        binding.header.vAvatar.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // The cast assumes the host activity is MainActivity; any other host would throw
            // ClassCastException here.
            if(getActivity() != null)
                ((MainActivity) getActivity()).userProfileClick();
        });
        binding.header.vSponsor.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if(getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });
        // The stats request needs homeEvent for its file name, so it runs only when the "object"
        // argument was parsed above.
        if (homeEvent != null)
            downloadStatsInitialLiveFile();

        return view;
    }
    /**
     * The dialog's window exists by onStart, so animation and background are set here; the
     * transparent background leaves only the inflated layout's own background drawn.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    /**
     * setStyle only takes effect when called before the dialog is created, which happens after
     * onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * Fills the header row and venue panel from homeEvent. The layout depends on
     * getHistoryLivePregame: 0 shows the score, 1 hides the odds row, and 2 shows odds and start
     * time. Any other value leaves those views as the layout defines them.
     */
    private void initViews() {
        binding.stadium.tvCityTerm.setText(AppUtil.getTerm("widget_city"));
        binding.stadium.tvStadiumTerm.setText(AppUtil.getTerm("widget_stadium"));
        binding.stadium.tvCapacityTerm.setText(AppUtil.getTerm("widget_capacity"));

        // An empty or "0" round gives "group roundTerm". Otherwise the round number is appended
        // after the localized round term: group "A" with round "5" gives "A - <term> 5".
        if (!homeEvent.getRoundNumber().equals("")) {
            if (homeEvent.getRoundNumber().equals("0"))
                binding.widgetGamePregameRow.leagueName.setText(homeEvent.getGroupName() + " " + homeEvent.getRoundTerm());
            else
                binding.widgetGamePregameRow.leagueName.setText(homeEvent.getGroupName() + " - " + AppUtil.getTerm(AppConstants.rankRound) + " " + homeEvent.getRoundNumber());
        } else
            binding.widgetGamePregameRow.leagueName.setText(homeEvent.getGroupName() + " " + homeEvent.getRoundTerm());
        binding.widgetGamePregameRow.homeShortName.setText(homeEvent.getHomeAbbr());
        binding.widgetGamePregameRow.awayShortName.setText(homeEvent.getAwayAbbr());
        // The start time is read as UTC in "yyyy-MM-dd HH:mm:ss" and shown in local time as
        // weekday, day, month name and year.
        binding.widgetGamePregameRow.gameDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy",homeEvent.getStartTime()));

        //check live or pre
        if (homeEvent.getHistoryLivePregame() == 0) {
            binding.widgetGamePregameRow.llProbability.setVisibility(View.GONE);
            binding.widgetGamePregameRow.relativeScore.setVisibility(View.VISIBLE);
            binding.widgetGamePregameRow.homeScore.setText(homeEvent.getHomeScore());
            binding.widgetGamePregameRow.awayScore.setText(homeEvent.getAwayScore());
            //color of scores
            try {
                // The higher score turns orange and the other grey, and a tie turns both grey.
                // Scores "2" and "1" make home orange. A non-numeric score such as "" throws
                // NumberFormatException, which is caught, so both keep their layout colors.
                if (Integer.parseInt(homeEvent.getHomeScore()) > Integer.parseInt(homeEvent.getAwayScore())) { //highlight home
                    binding.widgetGamePregameRow.homeScore.setTextColor(Color.parseColor("#EB741E"));
                    binding.widgetGamePregameRow.awayScore.setTextColor(Color.parseColor("#393939"));
                } else if (Integer.parseInt(homeEvent.getHomeScore()) < Integer.parseInt(homeEvent.getAwayScore())) {//highlight away
                    binding.widgetGamePregameRow.homeScore.setTextColor(Color.parseColor("#393939"));
                    binding.widgetGamePregameRow.awayScore.setTextColor(Color.parseColor("#EB741E"));
                } else {
                    binding.widgetGamePregameRow.homeScore.setTextColor(Color.parseColor("#393939"));
                    binding.widgetGamePregameRow.awayScore.setTextColor(Color.parseColor("#393939"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            if (homeEvent.getHistoryLivePregame() == 1) {
                binding.widgetGamePregameRow.llProbability.setVisibility(View.GONE);
            } else
                //historyLivePregame == 2, if betting is not enabled, hide odds and adjust height
                if (homeEvent.getHistoryLivePregame() == 2) {
                    // The odds row is made visible first because prepareProbabilities may hide it
                    // again, depending on the bet flags and the formatted odds.
                    binding.widgetGamePregameRow.llProbability.setVisibility(View.VISIBLE);
                    prepareProbabilities();
                    binding.widgetGamePregameRow.relativeScore.setVisibility(View.GONE);
                    binding.widgetGamePregameRow.gameTime.setText(DateConvertUtil.conDateWithTimeZoneTotime(context, homeEvent.getStartTime()));
                }


        // Empty city, venue or capacity strings show "-" so the field never looks blank.
        binding.stadium.tvCity.setText(!homeEvent.getCityName().equals("") ? homeEvent.getCityName() : "-");
        binding.stadium.tvStadium.setText(!homeEvent.getVenueTerm().equals("") ? homeEvent.getVenueTerm() : "-");
        binding.stadium.tvCapacity.setText(!homeEvent.getCapacity().equals("") ? homeEvent.getCapacity() : "-");
        //used when odds are disabled, ll is not visible and height is manually set
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.widgetGamePregameRow.gameDate.getLayoutParams();
        if (binding.widgetGamePregameRow.llProbability.getVisibility() == View.INVISIBLE) {
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            binding.widgetGamePregameRow.gameDate.setLayoutParams(params);
        }

        //stadium name
        binding.widgetGamePregameRow.tvStadium.setText(homeEvent.getVenueTerm());

        //widget logo
        if (widgetsHeader != null && widgetsHeader.getWidgetPic() != null) {
            // The timestamp is added both to the URL and as the Glide signature. A new timestamp
            // therefore gives a new cache key and forces a reload, while an unchanged one reuses
            // the disk-cached resource.
            Glide.with(context)
                    .load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.widgetGamePregameRow.ivWidgetSponsor);

            // The logo is clickable only when the link flag is exactly "1"; the link opens in
            // WebActivity under the "web_link" extra.
            if (widgetsHeader.getWidgetLinkEnable().equals("1")) {
                binding.widgetGamePregameRow.ivWidgetSponsor.setOnClickListener(v -> {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), WebActivity.class);
                    intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    startActivity(intent);
                });
            }
        }
        //icons
        bindIcons(binding.widgetGamePregameRow.leagueIcon, binding.widgetGamePregameRow.homeIcon, binding.widgetGamePregameRow.awayIcon);
    }

    /**
     * Shows the three odds as formatted text, then decides whether betting is offered. Betting
     * needs both flags in the app-wide "mainHeader" set to "1". Otherwise the odds row is hidden,
     * gameDate is stretched to MATCH_PARENT, and no bet listeners are attached.
     */
    private void prepareProbabilities() {
        String home = AppUtil.formatToDecimal(homeEvent.getOddHome());
        String draw = AppUtil.formatToDecimal(homeEvent.getOddDraw());
        String away = AppUtil.formatToDecimal(homeEvent.getOddAway());

        binding.widgetGamePregameRow.homeProbability.setText(home);
        binding.widgetGamePregameRow.drawProbability.setText(draw);
        binding.widgetGamePregameRow.awayProbability.setText(away);

        // Read from the app-wide store at call time, so the flags reflect the current main header.
        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        if (header.getDroidBetGameEnabled().equals("1") && header.getHomeWidgetBetEnabled().equals("1")) {
            // The comparison is against the formatted text, so if any one odd formats to "0.00"
            // the whole row is hidden. The bet listeners below are still attached.
            if (home.equals("0.00") || draw.equals("0.00") || away.equals("0.00")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.widgetGamePregameRow.gameDate.getLayoutParams();
                binding.widgetGamePregameRow.llProbability.setVisibility(View.GONE);
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                binding.widgetGamePregameRow.gameDate.setLayoutParams(params);
            } else
                binding.widgetGamePregameRow.llProbability.setVisibility(View.VISIBLE);

            // Each bet button first requires a confirmed, logged-in user. It then checks the raw
            // odd string, not the formatted one, against "0" before opening the bet dialog.
            binding.widgetGamePregameRow.homeBet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Util.handleMultipleClicks(view);
                    if (!AppUtil.checkIfUserIsConfAndLoggedIn())
                        return;

                    if (homeEvent.getOddHome().equals("0")) {
                        // A zero odd shows an error notification inside rlNotification instead of
                        // opening PlaceBetDialog.
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd),
                                binding.rlNotification, 2000, 500);
                    } else {
                        // The bet type codes are "0" for home, "2" for draw and "1" for away,
                        // passed to PlaceBetDialog as "bet_type".
                        openbetDailog(homeEvent, "0");
                    }
                }
            });

            binding.widgetGamePregameRow.drawBet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Util.handleMultipleClicks(view);
                    if (!AppUtil.checkIfUserIsConfAndLoggedIn())
                        return;
                    if (homeEvent.getOddDraw().equals("0")) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd),
                                binding.rlNotification, 2000, 500);
                    } else {
                        // "2" marks the draw bet; the away button below uses "1".
                        openbetDailog(homeEvent, "2");
                    }
                }
            });

            binding.widgetGamePregameRow.awayBet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Util.handleMultipleClicks(view);
                    if (!AppUtil.checkIfUserIsConfAndLoggedIn())
                        return;
                    if (homeEvent.getOddAway().equals("0")) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.bet_no_odd),
                                binding.rlNotification, 2000, 500);
                    } else {
                        openbetDailog(homeEvent, "1");
                    }
                }
            });
        } else {
            // With betting disabled, the odds row is hidden and gameDate takes the full height, as
            // in the zero-odd case above.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.widgetGamePregameRow.gameDate.getLayoutParams();
            binding.widgetGamePregameRow.llProbability.setVisibility(View.GONE);
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            binding.widgetGamePregameRow.gameDate.setLayoutParams(params);
        }
    }

    /**
     * The event is re-serialized to JSON because Bundle arguments carry strings. The dialog is
     * shown with the parent fragment manager under the tag "place_bet".
     */
    private void openbetDailog(ScheduleEvents nextEvent, String betType) {
        PlaceBetDialog placeBetDialog = PlaceBetDialog.newInstance(noBetsInterface);
        Bundle args = new Bundle();
        args.putString("nextEvent", new Gson().toJson(nextEvent));
        args.putString("bet_type", betType);
        placeBetDialog.setArguments(args);
        placeBetDialog.show(getParentFragmentManager(), "place_bet");
    }

    /**
     * Loads the league and both team icons only when the app-wide "clubIcons" setting is "2" or
     * "3"; otherwise the ImageViews keep their layout images. Each icon uses the same timestamp
     * cache key scheme as the sponsor logo, with a placeholder until it loads.
     */
    private void bindIcons(ImageView league, ImageView home, ImageView away) {
        // The stored value is cast to String; the equals calls below need it to be non-null.
        String clubIcons = (String) MyApplication.getInstance().get("clubIcons");
        if (clubIcons.equals("2") || clubIcons.equals("3")) {
            Glide.with(context)
                    .load(homeEvent.getTournamentIcon() + "?=" + homeEvent.getTournamentIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.league_placeholder))
                    .signature(new ObjectKey(homeEvent.getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(league);

            Glide.with(context)
                    .load(homeEvent.getHomeIcon() + "?=" + homeEvent.getHomeIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(homeEvent.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(home);

            Glide.with(context)
                    .load(homeEvent.getAwayIcon() + "?=" + homeEvent.getAwayIconTs())
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(homeEvent.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(away);
        }
    }

    /**
     * Fetches the stats text file for this match asynchronously. Retrofit on Android delivers the
     * callbacks on the main thread, so they may update views directly once binding is confirmed
     * non-null.
     */
    private void downloadStatsInitialLiveFile() {
        LiveInitialFileService liveInitialFileService = RetrofitUtil.getLiveInitialService();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The path is "app_data/feeds/logs/st_<sportEventId>.txt". The ts query parameter is the
        // current time in milliseconds, so each request URL differs and no HTTP cache can return
        // an older file.
        Call<ResponseBody> callFile = liveInitialFileService.getFile("app_data/feeds/logs/st_" + homeEvent.getSportEventId() + ".txt?ts=" + timeStamp);
        callFile.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A successful response is parsed and shown; a non-success status hides the whole
                // statistics panel.
                if (response.isSuccessful()) {
                    if (binding != null)
                        handleStatsResponse(response.body());
                } else {
                    if (binding != null)
                        binding.statistic.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows an error notification; the statistics panel keeps
                // its layout visibility.
                if (binding != null)
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt),
                            binding.rlNotification, 2000, 500);
            }
        });
    }

    /**
     * body.string() reads the whole body once. A parse exception is caught and leaves mDataset as
     * the freshly created empty StatsEventData, so the panel still shows with default values. The
     * panel is hidden only when parseString returns null.
     */
    private void handleStatsResponse(ResponseBody body) {
        StatsLiveDataParser eventData = new StatsLiveDataParser();
        StatsEventData mDataset = new StatsEventData();
        try {
            mDataset = eventData.parseString(body.string());
        } catch (Exception e) {
            e.printStackTrace();

        }

        if (mDataset != null) {
            setStatisticData(mDataset);
        } else
            binding.statistic.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the statistics panel, sets its localized labels, and fills each stat pair. Counts
     * shown against each other (corners, saves, shots) scale the larger side to 100. Shares of a
     * total (fouls, free kicks, offsides) split 100 between the two sides.
     */
    private void setStatisticData(StatsEventData mDataset) {
        binding.statistic.getRoot().setVisibility(View.VISIBLE);
        binding.statistic.result.setVisibility(View.GONE);
        binding.statistic.ballPosesionText.setText(AppUtil.getTerm(Constants.ball_poss));
        binding.statistic.cardsText.setText(AppUtil.getTerm(Constants.cards));
        binding.statistic.cornersTxt.setText(AppUtil.getTerm(Constants.corners_txt));
        binding.statistic.savesTxt.setText(AppUtil.getTerm(Constants.saves_txt));
        binding.statistic.onTargetTxt.setText(AppUtil.getTerm(Constants.on_target_txt));
        binding.statistic.offTargetTxt.setText(AppUtil.getTerm(Constants.off_target_txt));
        binding.statistic.foulsTxt.setText(AppUtil.getTerm(Constants.fouls_txt));
        binding.statistic.freeKicksTxt.setText(AppUtil.getTerm(Constants.free_kicks_txt));
        binding.statistic.offsideTxt.setText(AppUtil.getTerm(Constants.offsides_txt));

        if (mDataset != null) {
            // An empty home possession gives progress 49 and secondary 50. Otherwise the secondary
            // bar sits one above the home value: "60" gives 60 and 61.
            binding.statistic.ballPosesionHome.setText(mDataset.getBallPossessionHome() + "%");
            binding.statistic.ballPosesionAway.setText(mDataset.getBallPossessionAway() + "%");
            if (mDataset.getBallPossessionHome().equals("")) {
                binding.statistic.progressBarBallPosession.setProgress(49);
                binding.statistic.progressBarBallPosession.setSecondaryProgress(50);
            } else {
                binding.statistic.progressBarBallPosession.setProgress(Integer.parseInt(mDataset.getBallPossessionHome()));
                binding.statistic.progressBarBallPosession.setSecondaryProgress(Integer.parseInt(mDataset.getBallPossessionHome()) + 1);
            }

            //cards
            binding.statistic.yellowCardHome.setText(mDataset.getYellowCardsHome());
            // Card counts are shown as returned; cards have no bar.
            binding.statistic.redCardHome.setText(mDataset.getRedCardsHome());
            binding.statistic.yellowCardAway.setText(mDataset.getYellowCardsAway());
            binding.statistic.redCardAway.setText(mDataset.getRedCardsAway());

            //corners

            binding.statistic.homeCorners.setText(String.valueOf(mDataset.getCornersHome()));
            // For corners, the larger side gets 100 and the smaller its ratio: 6 against 3 gives
            // 100 and (int)(3/6*100) = 50. The float cast is needed because integer division would
            // give 0. A nonzero tie gives 50/50, and 0/0 gives empty bars.
            binding.statistic.awayCorners.setText(String.valueOf(mDataset.getCornersAway()));

            try {
                if (mDataset.getCornersHome() > mDataset.getCornersAway()) {
                    binding.statistic.progressBarCornersHome.setProgress(100);
                    binding.statistic.progressBarCornersAway.setProgress((int) ((float) mDataset.getCornersAway() / mDataset.getCornersHome() * 100));
                } else if (mDataset.getCornersHome() == mDataset.getCornersAway()) {
                    if (mDataset.getCornersHome() == 0) {
                        binding.statistic.progressBarCornersHome.setProgress(0);
                        binding.statistic.progressBarCornersAway.setProgress(0);
                    } else {
                        binding.statistic.progressBarCornersHome.setProgress(50);
                        binding.statistic.progressBarCornersAway.setProgress(50);
                    }
                } else {
                    binding.statistic.progressBarCornersHome.setProgress((int) ((float) mDataset.getCornersHome() / mDataset.getCornersAway() * 100));
                    binding.statistic.progressBarCornersAway.setProgress(100);
                }
            } catch (Exception e) {
            }//saves
            // Saves use the same scheme as corners: 4 against 2 gives 100 and 50, and a tie at 0
            // leaves both bars at 0.
            binding.statistic.homeSaves.setText(String.valueOf(mDataset.getShotsSavedHome()));
            binding.statistic.awaySaves.setText(String.valueOf(mDataset.getShotsSavedAway()));
            try {
                if (mDataset.getShotsSavedHome() > mDataset.getShotsSavedAway()) {
                    binding.statistic.progressBarSavesHome.setProgress(100);
                    binding.statistic.progressBarSavesAway.setProgress((int) ((float) mDataset.getShotsSavedAway() / mDataset.getShotsSavedHome() * 100));
                } else if (mDataset.getShotsSavedHome() == mDataset.getShotsSavedAway()) {
                    if (mDataset.getShotsSavedHome() == 0) {
                        binding.statistic.progressBarSavesHome.setProgress(0);
                        binding.statistic.progressBarSavesAway.setProgress(0);
                    } else {
                        binding.statistic.progressBarSavesHome.setProgress(50);
                        binding.statistic.progressBarSavesAway.setProgress(50);
                    }
                } else {
                    binding.statistic.progressBarSavesHome.setProgress((int) ((float) mDataset.getShotsSavedHome() / mDataset.getShotsSavedAway() * 100));
                    binding.statistic.progressBarSavesAway.setProgress(100);
                }
            } catch (Exception e) {
            }
            //shot on target
            binding.statistic.homeShotOnTarget.setText(String.valueOf(mDataset.getShotsOnTargetHome()));
            // Shots on target use the same larger-side-is-100 scaling, with the same tie and zero
            // handling.
            binding.statistic.awayShotOnTarget.setText(String.valueOf(mDataset.getShotsOnTargetAway()));
            try {
                if (mDataset.getShotsOnTargetHome() > mDataset.getShotsOnTargetAway()) {
                    binding.statistic.progressBarShotOnTargetHome.setProgress(100);
                    binding.statistic.progressBarShotOnTargetAway.setProgress((int) ((float) mDataset.getShotsOnTargetAway() / mDataset.getShotsOnTargetHome() * 100));
                } else if (mDataset.getShotsOnTargetHome() == mDataset.getShotsOnTargetAway()) {
                    if (mDataset.getShotsOnTargetHome() == 0) {
                        binding.statistic.progressBarShotOnTargetHome.setProgress(0);
                        binding.statistic.progressBarShotOnTargetAway.setProgress(0);
                    } else {
                        binding.statistic.progressBarShotOnTargetHome.setProgress(50);
                        binding.statistic.progressBarShotOnTargetAway.setProgress(50);
                    }
                } else {
                    binding.statistic.progressBarShotOnTargetHome.setProgress((int) ((float) mDataset.getShotsOnTargetHome() / mDataset.getShotsOnTargetAway() * 100));
                    binding.statistic.progressBarShotOnTargetAway.setProgress(100);
                }
            } catch (Exception e) {
            }
            //shot of target
            binding.statistic.homeShotOfTarget.setText(String.valueOf(mDataset.getShotsOffTargetHome()));
            // Shots off target follow the same scaling: 5 against 2 gives 100 and (int)(2/5*100) =
            // 40.
            binding.statistic.awayShotOfTarget.setText(String.valueOf(mDataset.getShotsOffTargetAway()));
            try {
                if (mDataset.getShotsOffTargetHome() > mDataset.getShotsOffTargetAway()) {
                    binding.statistic.progressBarShotOfTargetHome.setProgress(100);
                    binding.statistic.progressBarShotOfTargetAway.setProgress((int) ((float) mDataset.getShotsOffTargetAway() / mDataset.getShotsOffTargetHome() * 100));
                } else if (mDataset.getShotsOffTargetHome() == mDataset.getShotsOffTargetAway()) {
                    if (mDataset.getShotsOffTargetHome() == 0) {
                        binding.statistic.progressBarShotOfTargetHome.setProgress(0);
                        binding.statistic.progressBarShotOfTargetAway.setProgress(0);
                    } else {
                        binding.statistic.progressBarShotOfTargetHome.setProgress(50);
                        binding.statistic.progressBarShotOfTargetAway.setProgress(50);
                    }
                } else {
                    binding.statistic.progressBarShotOfTargetHome.setProgress((int) ((float) mDataset.getShotsOffTargetHome() / mDataset.getShotsOffTargetAway() * 100));
                    binding.statistic.progressBarShotOfTargetAway.setProgress(100);
                }
            } catch (Exception e) {
            }
            //Fouls
            binding.statistic.foulsHomeNum.setText(String.valueOf(mDataset.getFoulsHome()));
            // Fouls are split by share of the total. 12 against 8 gives score 20, homeProg
            // 12*100/20 = 60 and away 40, and the texts read "60%" and "40%". With both at zero,
            // the integer division throws ArithmeticException before any text is set, and the
            // catch sets 50/50 bars.
            binding.statistic.foulsAwayNum.setText(String.valueOf(mDataset.getFoulsAway()));
            try {
                int score = mDataset.getFoulsHome() + mDataset.getFoulsAway();
                int homeProg = mDataset.getFoulsHome() * 100 / score;
                binding.statistic.progressBarFouls.setProgress(homeProg);


                binding.statistic.foulsHomeProgTxt.setText(String.valueOf((int) ((float) mDataset.getFoulsHome() / (float) score * 100) + "%"));

                binding.statistic.progressBarFouls.setSecondaryProgress(100 - homeProg);
                binding.statistic.foulsAwayProgTxt.setText(String.valueOf((100 - homeProg) + "%"));

            } catch (Exception e) {
                binding.statistic.progressBarFouls.setProgress(50);

                binding.statistic.progressBarFouls.setSecondaryProgress(50);
            }
            //Free kicks
            binding.statistic.freeKicksHomeNum.setText(String.valueOf(mDataset.getFreeKicksHome()));
            // Free kicks use the same share-of-total split: 3 against 1 gives homeProgress 75 and
            // away 25. A zero total falls into the catch, which sets 50/50.
            binding.statistic.freeKicksAwayNum.setText(String.valueOf(mDataset.getFreeKicksAway()));
            try {
                int score = mDataset.getFreeKicksHome() + mDataset.getFreeKicksAway();
                int homeProgress = mDataset.getFreeKicksHome() * 100 / score;
                binding.statistic.progressBarFreeKick.setProgress(homeProgress);

                binding.statistic.freeKicksHomeProgTxt.setText(String.valueOf((int) ((float) mDataset.getFreeKicksHome() / (float) score * 100) + "%"));

                binding.statistic.progressBarFreeKick.setSecondaryProgress(100 - homeProgress);
                binding.statistic.freeKicksAwayProgTxt.setText(String.valueOf((100 - homeProgress) + "%"));
            } catch (Exception e) {
                binding.statistic.progressBarFreeKick.setProgress(50);

                binding.statistic.progressBarFreeKick.setSecondaryProgress(50);
            }

            //Offside
            binding.statistic.offsideHomeNum.setText(String.valueOf(mDataset.getOffsidesHome()));
            // Offsides use the same split. A zero total makes the integer division throw, and the
            // catch sets 50/50 and prints the stack trace.
            binding.statistic.offsideAwayNum.setText(String.valueOf(mDataset.getOffsidesAway()));
            try {
                int score = mDataset.getOffsidesHome() + mDataset.getOffsidesAway();

                int homeProgress = mDataset.getOffsidesHome() * 100 / score;
                binding.statistic.progressBarOffside.setProgress(homeProgress);
                binding.statistic.offsideHomeProgTxt.setText(String.valueOf((int) ((float) mDataset.getOffsidesHome() / (float) score * 100) + "%"));
                binding.statistic.progressBarOffside.setSecondaryProgress(100 - homeProgress);
                binding.statistic.offsideAwayProgTxt.setText(String.valueOf((100 - homeProgress) + "%"));

            } catch (Exception e) {
                binding.statistic.progressBarOffside.setProgress(50);
                binding.statistic.progressBarOffside.setSecondaryProgress(50);
                e.printStackTrace();
            }
            // Redraws the root view after all statistic views are set.
            view.invalidate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each return to this dialog, not just the first show.
        if (context != null)
            Util.collectUserStats(context, "11");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the pending stats callbacks see a null binding and skip their view updates.
        binding = null;
    }
    /**
     * No action is taken when the bet dialog reports an empty bet click.
     */
    @Override
    public void onEmptyBetClick() {

    }

    /**
     * Posts a push notification preference to the user info service. The screen parameter, which
     * shadows the field, is sent as "push_fantasy_game", with the user id and token read from
     * Settings.
     */
    @Override
    public void onSettingsBtnClick(String screen, Dialog dialog) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", Constants.actionUpdatePushNotification);
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "5");
        map.put("user_id", Settings.getUserR(context));
        map.put("token", Settings.getToken(context));
        map.put("push_fantasy_game", screen);

        // The current time in milliseconds is passed alongside the form map on each call.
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
                    // A non-success HTTP status shows an error notification; a successful response
                    // whose status is not "OK" shows nothing.
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
            }
        });
    }
}
