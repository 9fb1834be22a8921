/*
 * Shows a dialog that previews the next scheduled game and lets a signed-in user start a stadium
 * check-in or open a bet dialog for that game. onCreateView fills the header texts, the game card
 * and the odds row from the supplied event, and from objects kept in the application-wide store
 * under keys such as "mainHeader", "widgetsHeader" and "clubIcons". The check-in button is wired
 * only once location permission is held, either at once or after the EasyPermissions request
 * returns. enableCheckin then decides on each click whether the check-in map dialog may open. The
 * event and the lineup listener live only in fields, so an instance built by the no-argument
 * constructor dismisses itself on attach.
 */
package com.dravitro.cfpachuca.fragments.checkin;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.widgetpojo.ClubHeader;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.DateConvertUtil;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.DialogFragmentCheckInEntryBinding;
import com.dravitro.cfpachuca.databinding.WidgetGamePregameRowBinding;
import com.dravitro.cfpachuca.dialogs.PlaceBetDialog;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.termsweb.WebActivity;

import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import static com.qualania.notifications.GFMinimalNotificationStyle.ERROR;
import static com.qualania.util.Util.handleMultipleClicks;
import static com.qualania.util.Util.makeNotification;
import static com.dravitro.cfpachuca.settings.AppConstants.bet_no_odd;
import static com.dravitro.cfpachuca.settings.AppConstants.checkin_hour;
import static com.dravitro.cfpachuca.settings.AppConstants.checkin_loc_denied;
import static com.dravitro.cfpachuca.settings.AppConstants.checkin_loc_enable;
import static com.dravitro.cfpachuca.settings.AppConstants.checkin_no_event;
import static com.dravitro.cfpachuca.settings.AppConstants.rankRound;
import static com.dravitro.cfpachuca.settings.AppUtil.checkIfUserIsConfAndLoggedIn;
import static com.dravitro.cfpachuca.settings.AppUtil.formatToDecimal;
import static com.dravitro.cfpachuca.settings.AppUtil.getTerm;

/**
 * Implements the bet callbacks itself so it can pass itself to PlaceBetDialog as that dialog's
 * listener.
 */
public class CheckInEntryDialogFragment extends DialogFragment implements EasyPermissions.PermissionCallbacks, NoBetsInterface {

    /**
     * Captured in onCreateView and used afterwards by Glide, by the notifications and by the
     * permission checks, including those inside click listeners.
     */
    private Context context;
    private WidgetGamePregameRowBinding widgetBinding;
    private DialogFragmentCheckInEntryBinding binding;
    private ScheduleEvents nextGame;
    private NoBetsInterface noBetsInterface;

    private ClubHeader widgetsHeader;
    /**
     * True unless the instance was built through the two-argument constructor. onAttach uses it to
     * close instances that have no event or listener, such as those the framework recreates with
     * the no-argument constructor.
     */
    private boolean close = true;

    /**
     * Both location permissions are requested and checked together, and hasPermissions is true
     * only when every entry is granted.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Request code shared by the permission request, onActivityResult and
     * onRequestPermissionsResult to recognise this flow.
     */
    private final int LOCATION_ACCESS = 100;
    private LineUpInterface lineUpInterface;

    public CheckInEntryDialogFragment() {
    }

    /**
     * The only path that stores the event and the lineup listener. It clears close so the dialog
     * stays open.
     */
    public CheckInEntryDialogFragment(LineUpInterface lineUpInterface, ScheduleEvents nextGame){
        this.lineUpInterface = lineUpInterface;
        this.nextGame = nextGame;
        this.close = false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Dismisses at once when no event came through the constructor, since nothing in the
        // arguments Bundle can rebuild it.
        if (close){
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentCheckInEntryBinding.inflate(inflater, container, false);
        widgetBinding = binding.widgetLayout;
        View view = binding.getRoot();

        // Kept in a field so openbetDailog can hand this fragment to PlaceBetDialog.
        noBetsInterface = this;

        context = getContext();

        // The row stays hidden but keeps its space until prepareProbabilities decides. With no
        // event it stays this way.
        widgetBinding.llProbability.setVisibility(View.INVISIBLE);

        // May be null; the sponsor image block in setNextGameData checks for that.
        widgetsHeader = (ClubHeader) MyApplication.getInstance().get("widgetsHeader");

        setTerms();

        setNextGameData(view);

        // A user who fails this check gets no click listener on the check-in button, so tapping it
        // does nothing.
        if (checkIfUserIsConfAndLoggedIn()){
            if (EasyPermissions.hasPermissions(context, permissions)){
                enableCheckin();
            }else {
                // The answer arrives in onRequestPermissionsResult, which forwards it to
                // EasyPermissions and from there to onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(this, getTerm(checkin_loc_enable), LOCATION_ACCESS, permissions);
            }
        }

        binding.header.vBack.setOnClickListener(v -> dismiss());

        return view;
    }

    /**
     * Fills the game card from nextGame (time, date, team abbreviations, icons and venue details),
     * then the sponsor image and the odds row. With no event, only the round label call (which
     * returns early), the button text and the sponsor image run, and an error notification is
     * shown instead.
     */
    private void setNextGameData(View v){
        TextView game_time = v.findViewById(R.id.game_time);
        TextView home_short_name = v.findViewById(R.id.home_short_name);
        TextView away_short_name = v.findViewById(R.id.away_short_name);
        ImageView league_icon = v.findViewById(R.id.league_icon);
        ImageView home_icon = v.findViewById(R.id.home_icon);
        ImageView away_icon = v.findViewById(R.id.away_icon);
        TextView game_date = v.findViewById(R.id.game_date);
        RelativeLayout relative_score = v.findViewById(R.id.relative_score);
        // The score area is always hidden in this dialog.
        relative_score.setVisibility(View.GONE);

        TextView league_name = v.findViewById(R.id.league_name);
        setRoundTerm(league_name);

        binding.btCheckIn.setText(getTerm("checkin_btn"));

        if (nextGame != null) {
            Header header1 = (Header) MyApplication.getInstance().get("mainHeader");
            if (header1 != null) {
                nextGame.getHomeSrId().equals(header1.getCompetitorSrId());
            }

            game_time.setText(com.qualania.util.DateConvertUtil.conDateWithTimeZoneTotime(context, nextGame.getStartTime()));
            home_short_name.setText(nextGame.getHomeAbbr());
            away_short_name.setText(nextGame.getAwayAbbr());
            // The date line joins the long weekday-and-month form of the UTC start time with the
            // same local time shown in game_time, separated by a comma.
            game_date.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy",
                    nextGame.getStartTime()) + ", " + DateConvertUtil.conDateWithTimeZoneTotime(context, nextGame.getStartTime()));

            bindIcons(league_icon, home_icon, away_icon);

            TextView cityTerm = v.findViewById(R.id.tvCityTerm);
            TextView stadiumTerm = v.findViewById(R.id.tvStadiumTerm);
            TextView capacityTerm = v.findViewById(R.id.tvCapacityTerm);
            TextView city = v.findViewById(R.id.tvCity);
            TextView stadium = v.findViewById(R.id.tvStadium);
            TextView capacity = v.findViewById(R.id.tvCapacity);

            cityTerm.setText(AppUtil.getTerm("widget_city"));
            stadiumTerm.setText(AppUtil.getTerm("widget_stadium"));
            capacityTerm.setText(AppUtil.getTerm("widget_capacity"));

            // An empty city, venue or capacity string is shown as "-" so the rows never appear
            // blank.
            city.setText(!nextGame.getCityName().equals("") ? nextGame.getCityName() : "-");
            stadium.setText(!nextGame.getVenueTerm().equals("") ? nextGame.getVenueTerm() : "-");
            capacity.setText(!nextGame.getCapacity().equals("") ? nextGame.getCapacity() : "-");
        } else {
            makeNotification(ERROR, context, getTerm(checkin_no_event), binding.rlNotification, 2000, 500);
        }

        if (nextGame != null) {
            binding.widgetLayout.tvStadium.setText(nextGame.getVenueTerm());
        }
        if (widgetsHeader != null && widgetsHeader.getWidgetPic() != null) {

            // The timestamp is appended as a query and also used as the cache signature. A new
            // timestamp forces a fresh download, while an unchanged one is served from the
            // resource disk cache.
            Glide.with(context).load(widgetsHeader.getWidgetPic() + "?=" + widgetsHeader.getWidgetPicTs())
                    .transition(new DrawableTransitionOptions()
                            .crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .signature(new ObjectKey(widgetsHeader.getWidgetPicTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.widgetLayout.ivWidgetSponsor);

            // The sponsor image is clickable only when the link flag is exactly "1". The target
            // URL is passed to WebActivity under "web_link".
            if (widgetsHeader.getWidgetLinkEnable().equals("1")) {
                binding.widgetLayout.ivWidgetSponsor.setOnClickListener(v1 -> {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), WebActivity.class);
                    intent.putExtra("web_link", widgetsHeader.getWidgetPicLink());
                    startActivity(intent);
                });
            }
        }

        if (nextGame != null) {
            prepareProbabilities(binding.widgetLayout, nextGame);
        }

    }

    /**
     * Shows the formatted home, draw and away odds and wires the three bet buttons. The string
     * "0.00" from formatToDecimal is treated as a missing odd.
     */
    private void prepareProbabilities(WidgetGamePregameRowBinding view, ScheduleEvents gameModel) {
        TextView pr1 = view.homeProbability;
        TextView pr2 = view.awayProbability;
        TextView pr3 = view.drawProbability;
        RelativeLayout bt1 = view.homeBet;
        RelativeLayout bt3 = view.drawBet;
        RelativeLayout bt2 = view.awayBet;
        LinearLayout linearLayout = view.llProbability;
        String h = formatToDecimal(gameModel.getOddHome());
        String d = formatToDecimal(gameModel.getOddDraw());
        String a = formatToDecimal(gameModel.getOddAway());
        TextView game_date = view.gameDate;
        pr1.setText(h);
        pr3.setText(d);
        pr2.setText(a);

        Header header = (Header) MyApplication.getInstance().get("mainHeader");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) game_date.getLayoutParams();

        // The odds row is shown only when both bet flags in the main header are "1" and none of
        // the three odds is "0.00". For example, odds 1.85, 3.20 and 0.00 hide the row. When the
        // row is hidden, the date view stretches to MATCH_PARENT to fill the freed height.
        if (header.getDroidBetGameEnabled().equals("1") && header.getHomeWidgetBetEnabled().equals("1")) {
            if ((h.equals("0.00") || d.equals("0.00") || a.equals("0.00"))) {
                linearLayout.setVisibility(View.GONE);
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                game_date.setLayoutParams(params);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                game_date.setLayoutParams(params);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            game_date.setLayoutParams(params);
        }

        // Listeners are attached even when the row is hidden. The bet type codes passed on are "0"
        // for home, "2" for draw and "1" for away. A missing odd shows the no-odd notification
        // instead, and the bet dialog opens only when the login check passes.
        bt1.setOnClickListener(view1 -> {
            handleMultipleClicks(view1);
            if (h.equals("0.00")){
                makeNotification(ERROR, context, getTerm(bet_no_odd), binding.rlNotification, 2000,
                        500);
            }else{
                if (checkIfUserIsConfAndLoggedIn()){
                    openbetDailog(gameModel, "0");
                }
            }
        });
        bt3.setOnClickListener(view1 -> {
            handleMultipleClicks(view1);
            if (d.equals("0.00")){
                makeNotification(ERROR, context, getTerm(bet_no_odd), binding.rlNotification, 2000,
                        500);
            }else {
                if (checkIfUserIsConfAndLoggedIn()){
                    openbetDailog(gameModel, "2");
                }
            }
        });
        bt2.setOnClickListener(view1 -> {
            handleMultipleClicks(view1);
            if (a.equals("0.00")){
                makeNotification(ERROR, context, getTerm(bet_no_odd), binding.rlNotification, 2000,
                        500);
            }else {
                if (checkIfUserIsConfAndLoggedIn()){
                    openbetDailog(gameModel, "1");
                }
            }
        });
    }

    /**
     * Serialises the event to JSON under "nextEvent" and the bet type under "bet_type". It then
     * shows PlaceBetDialog on the parent fragment manager, with this fragment as its listener.
     */
    private void openbetDailog(ScheduleEvents gameModel, String type) {
        PlaceBetDialog placeBetDialog = PlaceBetDialog.newInstance(noBetsInterface);
        Bundle bundle = new Bundle();
        bundle.putString("nextEvent", new Gson().toJson(gameModel));
        bundle.putString("bet_type", type);
        placeBetDialog.setArguments(bundle);

        placeBetDialog.show(getParentFragmentManager(), "place_bet");
    }

    /**
     * Builds the competition label from the group name and round. A non-zero round number such as
     * "5" gives the group, " - ", the round term and " 5". A round number of "0" or an empty one
     * falls back to the group plus the round term text if there is one, otherwise just the group.
     */
    private void setRoundTerm(TextView league_name) {
        if (nextGame == null) {
            return;
        }

        if (!nextGame.getRoundNumber().equals("")) {
            if (nextGame.getRoundNumber().equals("0")) {
                if (!nextGame.getRoundTerm().equals("")) {
                    league_name.setText(nextGame.getGroupName() + " - " + nextGame.getRoundTerm());
                } else {
                    league_name.setText(nextGame.getGroupName());
                }
            } else {
                league_name.setText(nextGame.getGroupName() + " - " + getTerm(rankRound) + " " + nextGame.getRoundNumber());
            }
        } else {
            if (!nextGame.getRoundTerm().equals("")) {
                league_name.setText(nextGame.getGroupName() + " - " + nextGame.getRoundTerm());
            } else {
                league_name.setText(nextGame.getGroupName());
            }
        }
    }

    /**
     * Loads the league, home and away icons only when the "clubIcons" setting is "2" or "3"; for
     * any other value the views keep their layout content. Each URL carries its timestamp as the
     * query and the cache signature, with placeholders shown while loading.
     */
    private void bindIcons(ImageView league_icon, ImageView home_icon, ImageView away_icon) {

        String clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        if (clubIcons.equals("2") || clubIcons.equals("3")) {
            Glide.with(context).load(nextGame.getTournamentIcon() + "?=" + nextGame.getTournamentIconTs())
                    .transition(new DrawableTransitionOptions()
                            .crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.league_placeholder))
                    .signature(new ObjectKey(nextGame.getTournamentIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(league_icon);

            Glide.with(context).load(nextGame.getHomeIcon() + "?=" + nextGame.getHomeIconTs())
                    .transition(new DrawableTransitionOptions()
                            .crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(nextGame.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(home_icon);

            Glide.with(context).load(nextGame.getAwayIcon() + "?=" + nextGame.getAwayIconTs())
                    .transition(new DrawableTransitionOptions()
                            .crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions().placeholder(R.drawable.club_placeholder))
                    .signature(new ObjectKey(nextGame.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(away_icon);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once there is a dialog; getDialog returns null when the fragment
        // is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            //Set WindowManager LayoutParams Window Animations here
            Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.EntryDialogAnimation);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * Wires the check-in button. Without an event nothing is attached, and an event with empty map
     * coordinates only gets a not-available notification.
     */
    private void enableCheckin() {
        if (nextGame != null) {
            if (!nextGame.getMapCoordinates().equals("")) {
                // The time left is computed once, when the listener is wired, not on each click,
                // so a dialog left open keeps the older value.
                String time = DateConvertUtil.calculateTimeLeftForGames(nextGame.getStartTime());
                binding.btCheckIn.setOnClickListener(view -> {
                    Header header = (Header) MyApplication.getInstance().get("mainHeader");
                    boolean canUseCheckin = false;
                    // Review mode 1 always allows check-in, and with review mode 0 a check-in hour
                    // limit of 0 also allows it regardless of time left. Otherwise the parsed time
                    // left must not exceed the limit: with a limit of 3, a time of "2" opens the
                    // map and "5" shows the hour notification.
                    if (header.getReviewMode() == 0 && header.getCheckinHours() == 0) {
                        canUseCheckin = true;
                    }
                    if (header.getReviewMode() == 1 || canUseCheckin) {
                        // The map dialog receives the coordinates, stadium name and event id, and
                        // this dialog dismisses itself after handing off.
                        CheckInMapDialogFragment checkInMapDialog = CheckInMapDialogFragment.newInstance(lineUpInterface);
                        Bundle args = new Bundle();
                        args.putString("coordinates", nextGame.getMapCoordinates());
                        args.putString("stadium_name", nextGame.getVenueTerm());
                        args.putString("sportEventId", nextGame.getSportEventId());
                        checkInMapDialog.setArguments(args);
                        checkInMapDialog.show(getParentFragmentManager(), "check_in_map");
                        dismiss();
                    } else {
                        if (Integer.parseInt(time) <= header.getCheckinHours()) {
                            CheckInMapDialogFragment checkInMapDialog = CheckInMapDialogFragment.newInstance(lineUpInterface);
                            Bundle args = new Bundle();
                            args.putString("coordinates", nextGame.getMapCoordinates());
                            args.putString("stadium_name", nextGame.getVenueTerm());
                            args.putString("sportEventId", nextGame.getSportEventId());
                            checkInMapDialog.setArguments(args);
                            checkInMapDialog.show(getParentFragmentManager(), "check_in_map");
                            dismiss();
                        } else {
                            makeNotification(ERROR, context, getTerm(checkin_hour), binding.rlNotification, 2000, 500);
                        }
                    }
                });
            } else {
                binding.btCheckIn.setOnClickListener(v -> {
                    makeNotification(ERROR, context, getTerm("checkin_not_available"), binding.rlNotification, 2000, 500);
                });
            }
        }
    }

    private void setTerms() {
        binding.tvTitle.setText(getTerm("checkin_btn"));
        binding.tvCheckInWinDesc.setText(getTerm("checkin_win_desc"));
        binding.btCheckIn.setText(getTerm("checkin_btn"));
        binding.tvCheckInPointsDesc.setText(getTerm("checkin_points_desc"));
        binding.tvCheckInCoinsDesc.setText(getTerm("checkin_coins_desc"));
    }

    /**
     * The arguments Bundle stays empty; the event and the listener travel only through the
     * constructor fields.
     */
    public static CheckInEntryDialogFragment newInstance(LineUpInterface lineUpInterface, ScheduleEvents nextEvent) {
        Bundle args = new Bundle();
        CheckInEntryDialogFragment fragment = new CheckInEntryDialogFragment(lineUpInterface, nextEvent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying the location request code re-runs enableCheckin, which only replaces
        // the button listener.
        if (requestCode == LOCATION_ACCESS){
            enableCheckin();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        // Besides forwarding to EasyPermissions, a grant of the first permission rewires the
        // button directly. When onPermissionsGranted also fires, enableCheckin runs twice, which
        // only sets the same kind of listener again.
        if (requestCode == LOCATION_ACCESS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            enableCheckin();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Rechecks both permissions because this callback can report a partial grant, such as
        // coarse location alone.
        if (EasyPermissions.hasPermissions(context, permissions)){
            enableCheckin();
        }
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // Any denial leads to a dialog that points the user to the app settings, titled with the
        // denial term.
        new AppSettingsDialog.Builder(this)
                .setTitle(getTerm(checkin_loc_denied))
                .build().show();
    }

    @Override
    public void onEmptyBetClick() {

    }

    @Override
    public void onSettingsBtnClick(String url, Dialog dialog) {

    }
}
