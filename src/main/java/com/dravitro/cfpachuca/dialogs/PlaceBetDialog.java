/*
 * Shows a dialog where the user enters a wager on one outcome (home, away or draw) of the next
 * scheduled match, previews the payout from that outcome's odds, and submits the wager to the
 * betting server through Retrofit. The match arrives as JSON in the arguments under "nextEvent"
 * and the outcome code under "bet_type"; onCreateView parses them, then sets up the sponsor card,
 * the click listeners and the displayed data, in that order. The dialog registers itself as its
 * own BettingInterface, so the network callback sends results back into onBetPlaced,
 * onReceivedReward and onBetError on this same instance. App-wide values such as wallet coins,
 * virtual points, the club icon mode and the sponsor come from the MyApplication store.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.betting.Bets;
import com.qualania.network.onrequest.betting.BettingInterface;
import com.qualania.network.onrequest.betting.BettingXml;
import com.qualania.network.onrequest.betting.BettingXmlService;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.network.useraddsponsor.UserAddSponsorInterface;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.network.userAdd.SponsorUserAdd;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentPlaceBetDialogBinding;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceBetDialog extends DialogFragment implements BettingInterface, UserAddSponsorInterface {

    /**
     * View binding for the dialog layout, valid from onCreateView until onDestroyView clears it;
     * callbacks that can arrive later must check it for null, as onBetError does.
     */
    private FragmentPlaceBetDialogBinding binding;
    private Context context;
    private View view;
    /**
     * Outcome code from the arguments: "0" is home, "1" away and "2" draw in both setData and
     * calculateWinValue; any other value leaves the outcome icon, odds and payout untouched.
     */
    private String betType;
    /**
     * Icon mode read from the app store in setData; only "2" or "3" turn on loading the league and
     * club icons from the event's URLs.
     */
    private String clubIcons;
    private ScheduleEvents nextEvent;
    private String nextEventJson = "";
    /**
     * Stay empty unless the icon mode allows icons; the empty string is still handed to Glide,
     * which then shows the club placeholder.
     */
    private String homeClubIconUrl = "";
    private String awayClubIconUrl = "";
    /**
     * Set to this dialog in onCreateView; the Retrofit callback calls through it and checks it for
     * null first.
     */
    private BettingInterface bettingInterface;
    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it null.
     */
    private NoBetsInterface noBetsInterface;

    public PlaceBetDialog(NoBetsInterface noBetsInterface) {
        this.noBetsInterface = noBetsInterface;
    }

    /**
     * No-argument constructor the framework uses when it re-creates the fragment; it leaves
     * noBetsInterface null.
     */
    public PlaceBetDialog() {
    }

    /**
     * The argument Bundle starts empty, so the caller must add "bet_type" and "nextEvent" before
     * the dialog is shown; otherwise nextEvent stays null and setData skips the match section.
     */
    public static PlaceBetDialog newInstance(NoBetsInterface noBetsInterface) {

        Bundle args = new Bundle();
        PlaceBetDialog dialog = new PlaceBetDialog(noBetsInterface);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPlaceBetDialogBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // Must be set before any request is enqueued, because each result branch in the callback
        // goes through this reference.
        bettingInterface = this;
        Gson gson = new Gson();
        if (getArguments() != null) {
            betType = getArguments().getString("bet_type");
            nextEventJson = getArguments().getString("nextEvent");
            // Gson returns null for a null JSON string, which leaves nextEvent null rather than
            // throwing.
            nextEvent = gson.fromJson(nextEventJson, ScheduleEvents.class);
        }
        // Captured before handleUserAddSponsor and setData run, since both pass it to Glide and
        // other helpers.
        context = getContext();
        handleUserAddSponsor();
        binding.etRiskValue.requestFocus();
        clickListeners();
        setData();
        return view;
    }

    /**
     * Shows the sponsor card when the stored sponsor is meant for the place-bet screen, loading
     * its icon with the icon timestamp appended to the URL and also used as the Glide signature,
     * so a new timestamp forces a fresh download while the disk cache keeps the decoded resource.
     * Without such a sponsor the card is hidden and the soft keyboard is requested instead.
     */
    private void handleUserAddSponsor() {
        SponsorUserAdd sponsorUserAdd = (SponsorUserAdd) MyApplication.getInstance().get(AppConstants.userAddSponsor);

        if (showAddUserSponsor(sponsorUserAdd)) {
            binding.cvSponsor.setVisibility(View.VISIBLE);
            binding.tvSponsorName.setText(sponsorUserAdd.getSponsorName());
            Glide.with(context)
                    .load(sponsorUserAdd.getSponsorIcon() + "?=" + sponsorUserAdd.getSponsorIconTs())
                    .signature(new ObjectKey(sponsorUserAdd.getSponsorIconTs())).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivSponsor);
            binding.cvSponsor.setOnClickListener(v -> {
                // Passes this dialog as the UserAddSponsorInterface, so sponsor errors come back
                // through onResponseError.
                AppUtil.handleUserAddSponsorClick(context, getParentFragmentManager(), this);
            });
        } else {
            showKeyboard();
            binding.cvSponsor.setVisibility(View.GONE);
        }
    }

    /**
     * True only when a sponsor object exists and its place-bet placement flag equals "1"; a null
     * sponsor gives false.
     */
    private boolean showAddUserSponsor(SponsorUserAdd sponsorUserAdd) {

        boolean show = false;

        if (sponsorUserAdd != null) {
            show = sponsorUserAdd.getPlacementPlacebet().equals("1");
        }

        return show;
    }

    private void clickListeners() {
        binding.btCancel.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            dismiss();
        });

        binding.btPlaceBet.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // Users who are not confirmed and logged in get the dialog closed instead of a
            // request.
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                if (binding.etRiskValue.getText().toString().length() > 0) {
                        // Form fields for the request; action "2" selects the placement branch in
                        // the response handler below.
                        HashMap<String, String> data = new HashMap<>();
                        data.put("key", "YOUR_API_KEY");
                        data.put("app_id", "5");
                        data.put("action", "2");
                        data.put("user_id", Settings.getUserR(context));
                        data.put("match_id", nextEvent.getSportEventId());
                        data.put("wager", binding.etRiskValue.getText().toString());
                        data.put("bet_type", betType);

                        BettingXmlService bettingXmlService = RetrofitClient.getXmlClient().create(BettingXmlService.class);
                        // The current time in milliseconds is sent with the form, so each call
                        // carries a different value.
                        Call<BettingXml> call = bettingXmlService.getHistoryBets(data, String.valueOf(System.currentTimeMillis()));
                        call.enqueue(new Callback<BettingXml>() {
                            @Override
                            public void onResponse(Call<BettingXml> call, Response<BettingXml> response) {
                                // A successful HTTP response is dispatched on the XML status: "OK"
                                // picks a handler by the action that was sent, "NOK" shows the
                                // server's term as an error, and any other status does nothing.
                                if (response.isSuccessful()) {
                                    String status = response.body().getStatus();

                                    if (status.equals("OK")) {
                                        if (data.get("action").equals("3")) {
                                            if (bettingInterface != null) {
                                                bettingInterface.onReceivedReward(response.body().getUserInfo());
                                            }
                                        } else if (data.get("action").equals("2")) {
                                            // For a placement, the new wallet balance reaches the
                                            // header before any reward in the returned user info
                                            // is shown.
                                            if (bettingInterface != null) {
                                                bettingInterface.onBetPlaced(response.body().getUserInfo().getWalletCoins().getWalletCoins());
                                                bettingInterface.onReceivedReward(response.body().getUserInfo());
                                            }
                                        } else {
                                            if (bettingInterface != null) {
                                                bettingInterface.onBetsDownloaded(response.body().getBets());
                                                bettingInterface.onReceivedReward(response.body().getUserInfo());
                                            }
                                        }
                                    } else if (status.equals("NOK")) {
                                        if (bettingInterface != null) {
                                            bettingInterface.onBetError(response.body().getTerm());
                                        }
                                    }
                                } else {
                                    // Non-2xx responses fall back to the generic error term.
                                    bettingInterface.onBetError(AppUtil.getTerm(Constants.basicErrorTxt));
                                }
                            }

                            @Override
                            public void onFailure(Call<BettingXml> call, Throwable t) {
                                if (bettingInterface != null) {
                                    // Network or conversion failures show the same generic error
                                    // term.
                                    bettingInterface.onBetError(AppUtil.getTerm(Constants.basicErrorTxt));
                                }
                            }
                        });
                } else {
                    // An empty wager puts the empty-amount message into the payout field instead
                    // of sending anything.
                    binding.tvToWinValue.setText(AppUtil.getTerm(AppConstants.amount_empty));
                }
            } else {
                dismiss();
            }
        });

        binding.header.vAvatar.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            dismiss();
        });

        binding.header.vSponsor.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // The activity is checked for null here before the cast, unlike the avatar listener
            // above.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });
    }

    /**
     * Fills the localized labels and the user avatar, then, only when nextEvent was parsed, shows
     * the league, outcome odds, date, club names and logos and the wallet figures. It always
     * finishes by resetting the payout to 0 and attaching the wager text watcher.
     */
    private void setData(){
        binding.tvRiskTitle.setText(AppUtil.getTerm(AppConstants.bet_risk_txt));
        binding.tvToWinTitle.setText(AppUtil.getTerm(AppConstants.bet_to_win_txt));
        binding.tvFantasyBettingTitle.setText(AppUtil.getTerm(AppConstants.bet_header_txt));
        binding.btCancel.setText(AppUtil.getTerm(AppConstants.bet_cancel));
        binding.btPlaceBet.setText(AppUtil.getTerm(AppConstants.bet_add_pick));
        binding.tvBet.setText(AppUtil.getTerm(AppConstants.bet_betDesc));

        // The avatar bypasses the disk cache and is downscaled to 150x150 before the circle crop,
        // with the placeholder also used on error.
        Glide.with(context).load(Settings.getUserAvatarImageUrl(context))
                .transition(new DrawableTransitionOptions().crossFade(
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE).override(150,150)
                .into(binding.ivUserAvatar);

        clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        if(nextEvent != null){
            if(clubIcons.equals("3") || clubIcons.equals("2")){
                // The tournament icon uses its timestamp both in the URL and as the cache
                // signature, like the sponsor icon.
                Glide.with(context).load(nextEvent.getTournamentIcon() + "?=" + nextEvent.getTournamentIconTs())
                        .transition(new DrawableTransitionOptions().crossFade(
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .apply(new RequestOptions().placeholder(R.drawable.league_placeholder).circleCrop())
                        .circleCrop()
                        .signature(new ObjectKey(nextEvent.getTournamentIconTs()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.ivLeagueIcon);
            }

            // The outcome code picks both the icon and which odds value is shown; for example
            // betType "1" shows the away icon and the formatted away odds.
            if(betType.equals("0")){
                Drawable drawableHome = ContextCompat.getDrawable(context, R.drawable.icon_home);
                binding.betType.setImageDrawable(drawableHome);
                binding.tvProbability.setText(AppUtil.formatToDecimal(nextEvent.getOddHome()));
            }else if(betType.equals("1")){
                Drawable drawableAway = ContextCompat.getDrawable(context, R.drawable.icon_away);
                binding.betType.setImageDrawable(drawableAway);
                binding.tvProbability.setText(AppUtil.formatToDecimal(nextEvent.getOddAway()));
            }else if(betType.equals("2")){
                Drawable drawableDraw = ContextCompat.getDrawable(context, R.drawable.icon_draw);
                binding.betType.setImageDrawable(drawableDraw);
                binding.tvProbability.setText(AppUtil.formatToDecimal(nextEvent.getOddDraw()));
            }

            binding.tvLeagueName.setText(nextEvent.getSeasonName());
            // Date and time come from the same start time string: the date is converted from
            // "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy", the time by a separate helper.
            String newDate = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", nextEvent.getStartTime());
            String newTime = DateConvertUtil.conDateWithTimeZoneTotime(context,nextEvent.getStartTime());
            binding.tvNextEventDate.setText(newDate);
            binding.tvNextEventTime.setText(newTime);

            // CLUB NAMES
            binding.tvHomeClubName.setText(!nextEvent.getHomeShort().equals("") ? nextEvent.getHomeShort() : nextEvent.getHomeTerm());
            // Short club names are preferred; an empty short name falls back to the full term.
            binding.tvAwayClubName.setText(!nextEvent.getAwayShort().equals("") ? nextEvent.getAwayShort() : nextEvent.getAwayTerm());

            // An empty or "0" round number shows the round term; otherwise the localized round
            // word is followed by the number, so "7" gives the term then " 7".
            if (!nextEvent.getRoundNumber().equals("")) {
                if (nextEvent.getRoundNumber().equals("0")) {
                    binding.tvLiveRoundName.setText(nextEvent.getRoundTerm());
                } else {
                    binding.tvLiveRoundName.setText(AppUtil.getTerm(AppConstants.rankRound) + " " + nextEvent.getRoundNumber());
                }
            } else {
                binding.tvLiveRoundName.setText(nextEvent.getRoundTerm());
            }

            if (clubIcons.equals("3") || clubIcons.equals("2")) {
                // The icon timestamp goes into the URL here and into the Glide signature below, so
                // a changed timestamp invalidates the cached logo.
                homeClubIconUrl = nextEvent.getHomeIcon() + "?=" + nextEvent.getHomeIconTs();
                awayClubIconUrl = nextEvent.getAwayIcon() + "?=" + nextEvent.getAwayIconTs();
            }

            // HOME CLUB LOGO
            Glide.with(context).load(homeClubIconUrl)
                    .transition(new DrawableTransitionOptions().crossFade(
                            new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                    .signature(new ObjectKey(nextEvent.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivHomeClubLogo);

            // AWAY CLUB LOGO
            Glide.with(context).load(awayClubIconUrl)
                    .transition(new DrawableTransitionOptions().crossFade(
                            new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                    .signature(new ObjectKey(nextEvent.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivAwayClubLogo);

            // Wallet coins default to an empty string when the store has none; virtual points are
            // cast and set without such a check.
            String coins = "";
            if(MyApplication.getInstance().get("walletCoins") != null){
                coins = (String) MyApplication.getInstance().get("walletCoins");
            }

            binding.tvCoins.setText(coins);
            binding.tvPoints.setText((String) MyApplication.getInstance().get("virtualPoints"));

        }

        // The payout shows 0 until a valid wager is typed.
        binding.tvToWinValue.setText("0");

        binding.etRiskValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so a deletion resets the payout
                // to 0 first; the parse below recomputes it if valid text remains.
                if (count == 0) {
                    binding.tvToWinValue.setText("0");
                }
                // Any failure here, such as empty or non-integer text or a missing wallet value,
                // is swallowed and the last payout text stays shown.
                try {
                    int num = Integer.parseInt(s.toString().trim());
                    Float walletCoins = Float.valueOf(Float.parseFloat((String) MyApplication.getInstance().get("walletCoins")));

                    // A wager above the stored wallet balance shows the too-large message instead
                    // of a payout; with a wallet of "100", typing 150 triggers it while 100 is
                    // calculated.
                    if (num > walletCoins) {
                        binding.tvToWinValue.setText(AppUtil.getTerm(AppConstants.bet_amount_bigg));
                    } else {
                        calculateWinValue(s.toString().trim());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The payout is the chosen outcome's odds times the wager, rounded to two decimals by scaling
     * by 100, rounding and dividing back; odds "2.35" and a wager of 10 give
     * Math.round(2350.0)/100 = 23.5, shown as "23.5". An empty value shows 0, and an unknown
     * betType leaves the field unchanged.
     */
    private void calculateWinValue(String value){
        if (!value.equals("")) {
            double riskValue = Double.parseDouble(value);

            if (betType.equals("0")) {
                double toWinAmt = Math.round(Double.parseDouble(nextEvent.getOddHome()) * riskValue * 100D) / 100D;
                binding.tvToWinValue.setText(Double.toString(toWinAmt));
            } else if (betType.equals("1")) {
                double toWinAmt = Math.round(Double.parseDouble(nextEvent.getOddAway()) * riskValue * 100D) / 100D;
                binding.tvToWinValue.setText(Double.toString(toWinAmt));
            } else if (betType.equals("2")) {
                double toWinAmt = Math.round(Double.parseDouble(nextEvent.getOddDraw()) * riskValue * 100D) / 100D;
                binding.tvToWinValue.setText(Double.toString(toWinAmt));
            }
        } else {
            binding.tvToWinValue.setText("0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views; callbacks after this point see null.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, when the dialog's window exists.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * Shows the placed-bet success notification in MainActivity's notification area when attached,
     * and dismisses in every case.
     */
    @Override
    public void onBetsDownloaded(Bets bets) {
        if (getActivity() != null) {
            Util.makeNotification(GFMinimalNotificationStyle.SUCCESS, context, AppUtil.getTerm(AppConstants.placed_bet_txt), ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
        }
        dismiss();
    }

    /**
     * Updates the header balance and closes the dialog only while attached to an activity; the
     * fantasy notification prompt is then shown only if the stored flag says it has not been shown
     * yet.
     */
    @Override
    public void onBetPlaced(String walletCoins) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).updateHeader(walletCoins);
            dismiss();

            // A dialog re-created by the system has no listener; the prompt waits for the next bet.
            if (noBetsInterface != null && !Settings.getFantasyDialogShowed(context)) {
                new FantasyPushNotificationDialog(context, noBetsInterface).createFantasyPushNotificationDialog();
            }
        }
    }

    /**
     * A null user info is ignored; otherwise MainActivity shows the reward.
     */
    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showReward(userInfo);
            }
        }
    }

    /**
     * Uses the dialog's own notification area, so errors arriving after the view is destroyed are
     * dropped.
     */
    @Override
    public void onBetError(String msg) {
        if (binding != null) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(msg), binding.rlNotification, 2000, 500);
        }
    }

    /**
     * Asks for the soft keyboard to stay visible for this dialog's window; used only when no
     * sponsor card is shown.
     */
    private void showKeyboard() {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onMoreBetsClicked(int pos) {

    }

    /**
     * Guarded by isAdded rather than a binding check, and shows the message in the dialog's own
     * notification area.
     */
    @Override
    public void onResponseError(String msg) {
        if (isAdded()) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(msg), binding.rlNotification, 2000, 500);
        }
    }
}
