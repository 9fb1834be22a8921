/*
 * Static helpers shared across the app that read values from the app-wide store behind
 * MyApplication.getInstance(), such as run count, register date, term maps, the main activity and
 * the user-add sponsor. isAdvertisingEnabled and handleGuestUser decide whether the advertising
 * modal may show, based on login state and on a run-count or days-since-registration threshold.
 * isTimeEnabled runs a campaign position through a chain of checks: period, then month, day of
 * month, weekday and hour. The sponsor methods either call a server integration endpoint first or
 * open the banner target directly, and then show the link in an in-app dialog or the external
 * browser. Several paths cast the Context to MainActivity, so callers must pass that activity.
 */
package com.dravitro.cfpachuca.settings;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.AdvertisingBanner;
import com.qualania.network.maindata.Campaign;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.maindata.terms.Term;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.network.sponsorapi.SponsorApiXml;
import com.qualania.network.useraddsponsor.UserAddSponsorInterface;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.network.userAdd.SponsorUserAdd;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.adapters.home.HistoryHomeItem;
import com.dravitro.cfpachuca.adapters.home.LiveHomeItem;
import com.dravitro.cfpachuca.adapters.home.PregameHomeItem;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.fragments.profile.ProfileDialogFragment;
import com.dravitro.cfpachuca.reports.ReportDialogFragment;
import com.dravitro.cfpachuca.sponsors.SponsorAdvertisingDialog;
import com.dravitro.cfpachuca.sponsors.SponsorDialog;
import com.dravitro.cfpachuca.sponsors.WebViewSponsorDialog;
import com.dravitro.cfpachuca.useraddsponsors.UserAddWebViewSponsor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtil {

    /**
     * Returns false unless the advertising status is "1". Logged-in users (UserR not "0") also
     * need the registered flag set to "1". While email or confirmation is still pending they are
     * handled as guests through handleGuestUser. For fully registered users, RegisAfterRunDroid of
     * 0 always shows the modal. Values 1 to 99 are a run-count threshold. Values above 100, minus
     * 100, are a day count since registration. Exactly 100 matches no branch, so it falls through
     * to false.
     */
    public static boolean isAdvertisingEnabled(@NonNull Context context, @NonNull Advertising advertising) {

        // The run count is read from the app-wide store and cast straight to int; the guest path
        // reuses this same value.
        int runCount = (int) MyApplication.getInstance().get("runCount");
        boolean showModalCheck = false;

        if (advertising.getAdvertisingStatus().equals("1")) {


            if (!Settings.getUserR(context).equals("0")) {


                if (advertising.getRegisStatusDroid().equals("1")) {

                    //check with email and confirm flags to make sure user is completely logged in

                    if (Settings.getNeedEmail(context).equals("1")) {  //user doesnt have email designated somewhere

                        //handle guest case
                        showModalCheck = handleGuestUser(advertising, runCount);
                    } else if (Settings.getNeedConfirm(context).equals("1")) {    //user doesn't get verification mail somewhere

                        //handle guest case
                        showModalCheck = handleGuestUser(advertising, runCount);
                    } else { //case where everything is in place


                        //check here for day logic to show or not


                        if (advertising.getRegisAfterRunDroid() == 0) {  //case where days are just 0


                            return true;
                        } else {


                            // Example: a value of 5 returns false while runCount is 5 and true
                            // from runCount 6, so the modal first appears on the sixth run.
                            if (advertising.getRegisAfterRunDroid() < 100) {   //we don't have days here; rather here once the run count crosses this numbers then we need to return true


                                if (runCount > advertising.getRegisAfterRunDroid()) { //breaks out as soon as it is greater
                                    return true;
                                } else {
                                    return false;
                                }

                            } else {   //flag is 100 or more; values above 100 hold a number of days


                                if (advertising.getRegisAfterRunDroid() > 100) { //contains the scenario where day regis flag is set


                                    // Example: 107 gives 7 days; because the comparison below is
                                    // strict, the modal shows only once 8 whole days have passed.
                                    int totalDays = advertising.getRegisAfterRunDroid() - 100; //values above 100 are a number of days

                                    // The stored register date must be in yyyy-MM-dd form; an
                                    // unparsable value makes the day count 0, which keeps the
                                    // modal hidden.
                                    long numDays = calculateNumDaysFromFirstRun((String) MyApplication.getInstance().get(AppConstants.registerDate));


                                    if (numDays > totalDays) {

                                        return true;
                                    } else {
                                        return false;
                                    }


                                }


                            }


                        }


                    }

                    //till here is the logic to show the modal

                } else {
                    showModalCheck = false;
                }

            } else {
                showModalCheck = handleGuestUser(advertising, runCount);


            }


        } else {

            showModalCheck = false;

        }

        // Reached only from the guest paths or the disabled paths; every fully registered case
        // returns earlier.
        return showModalCheck;


    }

    /**
     * An empty ActivePeriod skips the date bounds and goes straight to the month check. Otherwise
     * the period is "start|end", "|end" or "start|", each bound in yyyy-MM-dd HH:mm:ss. The month,
     * day, weekday and hour checks run only inside those bounds. A parse failure leaves the result
     * false.
     */
    public static boolean isTimeEnabled(@NonNull Context context, @NonNull CampaignPosition campaignPosition) {

        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //if we don't mention timezone here then it will be considered as local timezone

        boolean shouldIShow = false;  //initialize it as false


        // Only the period bounds are read as UTC; the month, day and hour checks further down use
        // the Calendar in the device's default time zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {

            if (campaignPosition.getActivePeriod().equals("")) {

                if (campaignPosition.getActiveMonths().equals("*")) {


                    shouldIShow = checkDaysInMonth(calendar, campaignPosition);


                } else {

                    // Month tokens are compared with Calendar.MONTH, which is zero-based, so "0"
                    // means January and "0,11" enables January and December. Tokens must match
                    // exactly, so a space after a comma stops that entry from matching.
                    if (Arrays.asList(campaignPosition.getActiveMonths().split(",")).contains(String.valueOf(calendar.get(Calendar.MONTH)))) {


                        shouldIShow = checkDaysInMonth(calendar, campaignPosition);
                    } else {
                        shouldIShow = false;
                    }


                }


            } else {

                // Open start: the position shows until the end bound. Splitting "|end" yields an
                // empty first element, so the bound sits at index 1.
                if (campaignPosition.getActivePeriod().startsWith("|")) {  //example |2023-08-23 13:43:00

                    calendar.setTime(simpleDateFormat.parse(campaignPosition.getActivePeriod().split("\\|")[1]));

                    Date dateEnd = calendar.getTime();

                    if ((new Date()).before(dateEnd)) {

                        shouldIShow = checkActiveMonths(calendar, campaignPosition);
                    } else {
                        shouldIShow = false;
                    }


                } else if (campaignPosition.getActivePeriod().endsWith("|")) {  //example 2022-08-23 13:43:00|

                    // Open end: split drops the trailing empty string, leaving the start bound at
                    // index 0; the position shows any time after it.
                    calendar.setTime(simpleDateFormat.parse(campaignPosition.getActivePeriod().split("\\|")[0]));

                    Date dateStart = calendar.getTime();

                    Date dateNow = new Date();

                    calendar.setTime(dateNow);


                    if ((dateNow).after(dateStart)) {
                        shouldIShow = checkActiveMonths(calendar, campaignPosition);
                    } else {
                        shouldIShow = false;
                    }


                } else { //normal case 2022-08-23 13:43:00|2023-08-23 13:43:00


                    // Both bounds are exclusive, so a moment exactly equal to the start or the end
                    // is not shown.
                    String[] dateArrayLocal = campaignPosition.getActivePeriod().split("\\|");

                    calendar.setTime(simpleDateFormat.parse(dateArrayLocal[0]));

                    Date dateStart = calendar.getTime();

                    calendar.setTime(simpleDateFormat.parse(dateArrayLocal[1]));

                    Date dateEnd = calendar.getTime();

                    Date dateNow = new Date();


                    if (dateNow.after(dateStart) && dateNow.before(dateEnd)) {

                        shouldIShow = checkActiveMonths(calendar, campaignPosition);
                    } else {
                        shouldIShow = false;
                    }


                }


            }


        } catch (ParseException e) {    //unparsable period: not shown

            e.printStackTrace();
        }


        return shouldIShow;
    }


    /**
     * Resets the shared Calendar to now, so the parsed period bound left in it does not affect the
     * month lookup; "*" accepts every month.
     */
    private static boolean checkActiveMonths(@NonNull Calendar calendar, @NonNull CampaignPosition campaignPosition) {


        calendar.setTime(new Date());

        if (campaignPosition.getActiveMonths().equals("*")) {

            return checkDaysInMonth(calendar, campaignPosition);

        } else {

            if (Arrays.asList(campaignPosition.getActiveMonths().split(",")).contains(String.valueOf(calendar.get(Calendar.MONTH)))) {

                return checkDaysInMonth(calendar, campaignPosition);

            } else {
                return false;
            }


        }


    }


    /**
     * Day tokens are the day of the month minus one: "0" is the 1st and "30" is the 31st.
     */
    private static boolean checkDaysInMonth(@NonNull Calendar calendar, @NonNull CampaignPosition campaignPosition) {

        calendar.setTime(new Date());

        if (campaignPosition.getActiveDaysInMonth().equals("*")) {

            return checkDaysInWeek(calendar, campaignPosition);

        } else {

            if (Arrays.asList(campaignPosition.getActiveDaysInMonth().split(",")).contains(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH) - 1))) {
                return checkDaysInWeek(calendar, campaignPosition);
            } else {
                return false;
            }


        }


    }


    /**
     * Weekday tokens are DAY_OF_WEEK minus one; with Calendar numbering Sunday as 1, "0" is Sunday
     * and "6" is Saturday.
     */
    private static boolean checkDaysInWeek(@NonNull Calendar calendar, @NonNull CampaignPosition campaignPosition) {


        calendar.setTime(new Date());


        if (campaignPosition.getActiveDaysInWeek().equals("*")) {
            return checkHoursInDay(calendar, campaignPosition);
        } else {


            if (Arrays.asList(campaignPosition.getActiveDaysInWeek().split(",")).contains(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1))) {
                return checkHoursInDay(calendar, campaignPosition);
            } else {
                return false;
            }


        }


    }


    /**
     * Last step of the chain. Hour tokens use the 24-hour HOUR_OF_DAY in the default zone, so
     * "9,10" covers 09:00 through 10:59; "*" accepts every hour.
     */
    private static boolean checkHoursInDay(@NonNull Calendar calendar, @NonNull CampaignPosition campaignPosition) {

        calendar.setTime(new Date());


        if (campaignPosition.getActiveHours().equals("*")) {
            return true;
        } else {


            if (Arrays.asList(campaignPosition.getActiveHours().split(",")).contains(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)))) {
                return true;
            } else {
                return false;
            }


        }


    }


    /**
     * Applies the same threshold scheme as the registered branch, but with the guest fields. Guest
     * status other than "1" returns false, and a threshold of exactly 100 also ends at false.
     * Example: GuestAfterRunDroid 3 returns true from run 4 onward.
     */
    private static boolean handleGuestUser(@NonNull Advertising advertising, int runCount) {

        if (advertising.getGuestStatusDroid().equals("1")) {


            //check it with guest logic

            if (advertising.getGuestAfterRunDroid() == 0) {
                return true;
            } else if (advertising.getGuestAfterRunDroid() < 100) {

                //we don't have days here; rather here once the run count crosses this numbers then we need to return true
                return !(runCount <= advertising.getGuestAfterRunDroid());

            } else if (advertising.getGuestAfterRunDroid() > 100) {

                // Example: 130 means more than 30 days must have passed since the stored register
                // date.
                int totalDays = advertising.getGuestAfterRunDroid() - 100; //values above 100 are a number of days

                long numDays = calculateNumDaysFromFirstRun((String) MyApplication.getInstance().get(AppConstants.registerDate));

                return numDays > totalDays;

            }

            return false;


        } else {
            return false;
        }


    }


    /**
     * Parses the date as local midnight, subtracts it from the current time, and truncates the
     * difference into whole 24-hour days. Example: registered two days ago with the clock now at
     * 15:00 gives 63 hours, which is 2 days. A date in the future gives a negative count. Any
     * parse failure is caught and returns 0.
     */
    public static long calculateNumDaysFromFirstRun(@NonNull String registerDate) {

        long daysBetween = 0;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date firstCloseDate = new Date();

        Calendar calendar = Calendar.getInstance();

        Date nowDate = new Date();

        try {

            Date firstRegisterDate = simpleDateFormat.parse(registerDate);

            long timeDiff = nowDate.getTime() - firstRegisterDate.getTime();


            // Integer division drops the remainder, so 47 hours counts as 1 day.
            daysBetween = (timeDiff / (24 * 60 * 60 * 1000));


        } catch (Exception e) {

            e.printStackTrace();

        }

        return daysBetween;

    }


    /**
     * Attaches the listener only for logged-in users; for guests the view's existing long-click
     * behaviour is left untouched. Each long press builds a fresh report dialog carrying the four
     * identifiers.
     */
    public static void openReportDialog(@NonNull View view, @NonNull FragmentManager fragmentManager, @NonNull String sourceType, @NonNull String sourceId, @NonNull String userId, @NonNull String userNickname) {

        if (!Settings.getUserR(view.getContext()).equals("0")) {


            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {


                    ReportDialogFragment reportDialogFragment = new ReportDialogFragment();


                    reportDialogFragment.setSourceType(sourceType);

                    reportDialogFragment.setSourceId(sourceId);

                    reportDialogFragment.setUserId(userId);

                    reportDialogFragment.setUserNickname(userNickname);


                    reportDialogFragment.show(fragmentManager, "report_dialog");

                    // Returning false leaves the long press unconsumed, so the view's other
                    // long-press handling still runs.
                    return false;
                }
            });


        }


    }


    /**
     * Only the keys are compared and the values are ignored; the result is the same as
     * blockedIds.containsKey(idCheck).
     */
    public static boolean checkInBlockedIds(@NonNull HashMap<String, String> blockedIds, @NonNull String idCheck) {


        for (String key : blockedIds.keySet()) {


            if (idCheck.equals(key)) {
                return true;
            }


        }


        return false;

    }


    /**
     * Checks the login steps in a fixed order: logged in, email present, email confirmed, nickname
     * set. It opens the prompt for the first missing step and stops there. The method returns true
     * only when all four pass. Without a stored MainActivity it returns false and shows nothing.
     */
    public static boolean checkIfUserIsConfAndLoggedIn() {


        MainActivity mainActivity = (MainActivity) MyApplication.getInstance().get(AppConstants.mainActivity);

        boolean isAllowed = false;

        if (mainActivity != null) {


            if (Settings.getUserR(mainActivity).equals("0")) {
                mainActivity.showLoginDialog();
            } else {

                if (Settings.getNeedEmail(mainActivity).equals("1")) {

                    mainActivity.showEmailValidationDialog(false);

                } else if (Settings.getNeedConfirm(mainActivity).equals("1")) {

                    mainActivity.onEmailValidated(false);

                } else if (Settings.getUserNick(mainActivity).trim().equals("")) {

                    mainActivity.showNickNameDialog(false);

                } else {
                    isAllowed = true;
                }


            }


        }


        return isAllowed;
    }


    /**
     * Uses the same order and conditions as checkIfUserIsConfAndLoggedIn but opens no prompt, so
     * it can be called wherever a dialog would be unwanted.
     */
    public static boolean checkIfUserIsConfAndLoggedInWithoutPopup() {

        MainActivity mainActivity = (MainActivity) MyApplication.getInstance().get(AppConstants.mainActivity);

        boolean isAllowed = false;

        if (mainActivity != null) {


            if (!Settings.getUserR(mainActivity).equals("0")) {


                if (Settings.getNeedEmail(mainActivity).equals("1")) {

                    //skip this part here as we do not want the popup

                } else if (Settings.getNeedConfirm(mainActivity).equals("1")) {


                    //skip this part here as we do not want the popup

                } else if (Settings.getUserNick(mainActivity).trim().equals("")) {


                    //skip this part here as we do not want the popup

                } else {
                    isAllowed = true;
                }


            }


        }


        return isAllowed;
    }


    /**
     * Looks the key up in the "appTerms" map. When the map or the entry is missing, the key itself
     * comes back, so the UI shows the raw key instead of nothing.
     */
    public static String getTerm(@NonNull String key) {

        HashMap<String, String> mainTermsMap = (HashMap<String, String>) MyApplication.getInstance().get("appTerms");

        if (mainTermsMap != null) {
            if (mainTermsMap.get(key) != null) {
                return mainTermsMap.get(key);
            } else {
                return key;
            }

        } else {
            return key;
        }

    }


    /**
     * Mixes each RGB channel linearly: ratio 0 gives from and ratio 1 gives to. Alpha is not
     * carried over, because Color.rgb returns an opaque color. Example: black to white at 0.5
     * gives 127.5 per channel, truncated to 127.
     */
    public static int blendColors(@NonNull int from, @NonNull int to, float ratio) {


        final float inverseRatio = 1f - ratio;

        final float r = Color.red(to) * ratio + Color.red(from) * inverseRatio;
        final float g = Color.green(to) * ratio + Color.green(from) * inverseRatio;
        final float b = Color.blue(to) * ratio + Color.blue(from) * inverseRatio;

        return Color.rgb((int) r, (int) g, (int) b);

    }


    /**
     * Unlike blendColors, alpha is interpolated too; each channel is pulled out as 8 bits by
     * shifting and masking. Example: 0xFF000000 to 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {


        int a1 = (startColor >> 24) & 0xff;
        int r1 = (startColor >> 16) & 0xff;
        int g1 = (startColor >> 8) & 0xff;
        int b1 = startColor & 0xff;

        int a2 = (endColor >> 24) & 0xff;
        int r2 = (endColor >> 16) & 0xff;
        int g2 = (endColor >> 8) & 0xff;
        int b2 = endColor & 0xff;

        int a = a1 + (int) (fraction * (a2 - a1));
        int r = r1 + (int) (fraction * (r2 - r1));
        int g = g1 + (int) (fraction * (g2 - g1));
        int b = b1 + (int) (fraction * (b2 - b1));

        // Channels stay within 0 to 255 only while fraction is between 0 and 1.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }


    /**
     * Builds a fallback Term whose text fields all hold the key, so display code shows the key
     * wherever the real term is missing.
     */
    private static Term populateTerm(@NonNull String key) {


        Term term = new Term();

        term.setCategoryID(key);

        term.setTerm(key);

        term.setCountryCode(key);

        term.setSeasonID(key);

        term.setStartDate(key);

        term.setSeasonID(key);

        term.setEndDate(key);

        term.setYear(key);

        term.setTeamID(key);

        term.setCountryIso(key);

        term.setShortName(key);

        term.setCountryID(key);

        term.setTournamentID(key);

        term.setTs(key);


        return term;


    }


    /**
     * Unlike getTerm, this does not check the map for null, so "teamCategoryMap" must already be
     * in the store; an unknown key falls back to populateTerm.
     */
    public static Term getTeamCategoryTerm(@NonNull String key) {


        HashMap<String, Term> codeMap = (HashMap<String, Term>) MyApplication.getInstance().get("teamCategoryMap");

        Term term = codeMap.get(key);

        if (term == null) {
            return populateTerm(key);
        } else {
            return term;
        }


    }


    /**
     * Same lookup-or-placeholder pattern over "teamMap", which must already be stored.
     */
    public static Term getTeamTerm(@NonNull String key) {


        HashMap<String, Term> codeMap = (HashMap<String, Term>) MyApplication.getInstance().get("teamMap");

        Term term = codeMap.get(key);

        if (term == null) {
            return populateTerm(key);
        } else {
            return term;
        }


    }

    /**
     * Same lookup-or-placeholder pattern over "groupMap", which must already be stored.
     */
    public static Term getGroupTerm(@NonNull String key) {


        HashMap<String, Term> codeMap = (HashMap<String, Term>) MyApplication.getInstance().get("groupMap");

        Term term = codeMap.get(key);

        if (term == null) {
            return populateTerm(key);
        } else {
            return term;
        }


    }


    /**
     * Same lookup-or-placeholder pattern over "matchStatusMap", which must already be stored.
     */
    public static Term getMatchStatusTerms(@NonNull String key) {


        HashMap<String, Term> codeMap = (HashMap<String, Term>) MyApplication.getInstance().get("matchStatusMap");

        Term term = codeMap.get(key);

        if (term == null) {
            return populateTerm(key);
        } else {
            return term;
        }


    }


    /**
     * A null context returns false; a network that is still connecting counts as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        return false;
    }


    //-----------------------------sponsorship settings

    public static void handleSponsorShow(@NonNull Context context, @NonNull Banner banner, @NonNull FragmentManager fragmentManager, @Nullable SponsorDialog sponsorDialog) {


        // Entry point for a sponsor banner tap. Logged-in users go through
        // delegateMainIntegration. Guests on integration type 1 are sent to login, which requires
        // the context to be MainActivity. Any other type opens the banner target directly.
        if (!Settings.getUserR(context).equals("0")) {
            //logged in case


            delegateMainIntegration(context, banner, fragmentManager, sponsorDialog);


        } else {
            if (banner.getIntegrationType() == 1) {
                //in case integration is 1 require login
                ((MainActivity) context).callLoginActivity();
            } else {

                String mainLink = banner.getUrlTarget();
                checkWebViewActive(context, mainLink, banner, fragmentManager, sponsorDialog);
            }
        }


    }


    /**
     * Integration type 1 asks the sponsor API for a user-specific link; any other type opens the
     * banner target. The LinkedHashMap keeps the key, app_id, user_id order in which the
     * parameters are added.
     */
    private static void delegateMainIntegration(@NonNull Context context, @NonNull Banner banner, @NonNull FragmentManager fragmentManager, @Nullable SponsorDialog sponsorDialog) {


        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("key", Constants.bookersKey);

        params.put("app_id", "5");

        params.put("user_id", Settings.getUserR(context));

        if (banner.getIntegrationType() == 1) {


            ProgressBarDialog progressBarDialog = new ProgressBarDialog(context);
            // The progress dialog is shown before the request and dismissed in both callbacks, so
            // it never outlives the call.
            progressBarDialog.show();


            // The current time in milliseconds is sent as an extra argument with every integration
            // call.
            String currentMillis = String.valueOf(System.currentTimeMillis());


            RetrofitUtil.getSponsorApiXmlService().userIntegration(params, currentMillis).enqueue(new Callback<SponsorApiXml>() {
                @Override
                public void onResponse(@NonNull Call<SponsorApiXml> call, @NonNull Response<SponsorApiXml> response) {


                    progressBarDialog.dismiss();

                    if (sponsorDialog != null) {
                        // The sponsor dialog is removed on every outcome before the result is
                        // handled, which is why handleResponse receives null for it.
                        sponsorDialog.removeDialog();
                    }


                    if (response.isSuccessful()) {


                        handleResponse(context, banner, fragmentManager, response.body(), null);
                    } else {


                        // A non-2xx reply shows the generic error term in MainActivity's
                        // notification area, using the 2000 and 500 values passed to
                        // makeNotification.
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);

                    }

                }

                @Override
                public void onFailure(@NonNull Call<SponsorApiXml> call, @NonNull Throwable t) {


                    t.printStackTrace();

                    progressBarDialog.dismiss();

                    if (sponsorDialog != null) {
                        sponsorDialog.removeDialog();
                    }

                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);


                }
            });


        } else {//any other integration type works on the link

            String mainLink = banner.getUrlTarget();
            checkWebViewActive(context, mainLink, banner, fragmentManager, sponsorDialog);

        }


    }

    /**
     * Status "OK" opens the returned IntegrationUrl. Any other status shows the reply's own term
     * key, translated through getTerm.
     */
    private static void handleResponse(@NonNull Context context, @NonNull Banner banner, @NonNull FragmentManager fragmentManager, @NonNull SponsorApiXml response, @Nullable SponsorDialog sponsorDialog) {


        if (response.getStatus().equals("OK")) {

            //redirect to webpage

            String rawLink = response.getIntegrationUrl();
            checkWebViewActive(context, rawLink, banner, fragmentManager, sponsorDialog);
        } else {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(response.getTerm()), ((MainActivity) context).getRlNotification(), 2000, 500);

        }


    }


    /**
     * URL-decodes the link first, so "%2F" becomes "/" and "+" becomes a space. The banner's
     * WebViewDroid then chooses the target: 1 opens the in-app dialog and 0 opens the external
     * browser. Any other value only removes the sponsor dialog.
     */
    private static void checkWebViewActive(@NonNull Context context, @NonNull String response, @NonNull Banner banner, @NonNull FragmentManager fragmentManager, @Nullable SponsorDialog sponsorDialog) {

        if (sponsorDialog != null) {
            sponsorDialog.removeDialog();
        }

        String url;

        try {
            url = URLDecoder.decode(response, "UTF-8");


        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
            // UTF-8 is always available on Java platforms; if this branch ran, the empty url would
            // be opened.
            url = "";
        }


        if (banner.getWebViewDroid() == 1) {


            WebViewSponsorDialog webViewSponsor = new WebViewSponsorDialog();


            Bundle bundle = new Bundle();

            // The banner is serialised with Gson so the dialog can receive it as a plain Bundle
            // string.
            bundle.putString("banner", new Gson().toJson(banner));
            bundle.putString("mainLink", url);


            webViewSponsor.setArguments(bundle);


            webViewSponsor.show(fragmentManager, "real_money_web");


        } else if (banner.getWebViewDroid() == 0) {


            try {

                // The openedWebView flag is set before starting the browser, so it stays set even
                // when startActivity throws.
                MyApplication.getInstance().set("openedWebView", true);

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            } catch (Exception e) {


                e.printStackTrace();


            }
            //ext browser handling
        }


    }
    //--------------------------


    public static void showSelectedUserProfile(String userId, @NonNull FragmentManager fragmentManager) {

        // The profile dialog opens only for fully set-up users; otherwise the check has already
        // shown the prompt for the missing step.
        if (AppUtil.checkIfUserIsConfAndLoggedIn()) {


            ProfileDialogFragment profile = new ProfileDialogFragment(null);
            Bundle args = new Bundle();
            args.putString("selected_user_id", userId);
            profile.setArguments(args);
            profile.show(fragmentManager, "profile_dialog");


        }


    }

    /**
     * Vibrates for 300 ms only when the ringer is not silent and the global "zen_mode" setting
     * reads 0. If that setting cannot be found, ringerMode stays -1 and nothing vibrates.
     */
    public static void vibrate(@NonNull Context context) {


        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = -1;
        try {
            ringerMode = android.provider.Settings.Global.getInt(context.getContentResolver(), "zen_mode");
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // On API 26 and later a one-shot VibrationEffect at default amplitude is used; older
        // versions use the plain duration overload.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT
                && ringerMode == 0) {
            // phone is not silent, vibrate with the duration
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE))
                        .vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
            }
        }


    }


    /**
     * The mainLink argument is what gets opened, using the WebviewDroid flag of the stored
     * Advertising. Without a stored Advertising nothing opens and the dialog is not removed.
     */
    public static void handleAdvertisingShow(@NonNull Context context, @NonNull CampaignPosition campaignPosition, @NonNull FragmentManager fragmentManager, @Nullable SponsorAdvertisingDialog sponsorAdvertisingDialog, @NonNull String mainLink) {


        Advertising advertising = (Advertising) MyApplication.getInstance().get(Constants.advertising);

        String mainBasicLink = "";

        AdvertisingBanner advertisingBannerFinal = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1);


        if (advertisingBannerFinal.getUrlTarget().equals("")) {
            if (campaignPosition.getUrlTarget().equals("")) {

                if (advertising != null) {
                    if (advertising.getCampaigns() != null) {


                        Campaign campaign = advertising.getCampaigns().get(advertising.getCampaigns().size() - 1);
                        mainBasicLink = campaign.getUrlTarget();
                    }
                }


            } else {

                mainBasicLink = campaignPosition.getUrlTarget();

            }


        } else {
            AdvertisingBanner advertisingBanner = campaignPosition.getAdvertisingBanners().get(campaignPosition.getAdvertisingBanners().size() - 1);


            mainBasicLink = advertisingBanner.getUrlTarget();
        }

        if (advertising != null) {
            checkAdvertisingWebViewActive(context, mainLink, fragmentManager, sponsorAdvertisingDialog, advertising.getWebviewDroid());

        }


    }


    /**
     * Works like checkWebViewActive, but the in-app or browser choice comes from a string flag
     * ("1" or "0"), and only the decoded link goes into the bundle.
     */
    private static void checkAdvertisingWebViewActive(
            @NonNull Context context,
            @NonNull String response,
            @NonNull FragmentManager fragmentManager,
            @Nullable SponsorAdvertisingDialog sponsorAdvertisingDialog,
            @NonNull String webViewDroid) {

        if (sponsorAdvertisingDialog != null) {
            sponsorAdvertisingDialog.removeDialog();
        }

        String url;

        try {
            url = URLDecoder.decode(response, "UTF-8");


        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
            url = "";
        }


        if (webViewDroid.equals("1")) {


            WebViewSponsorDialog webViewSponsor = new WebViewSponsorDialog();


            Bundle bundle = new Bundle();


            bundle.putString("mainLink", url);


            webViewSponsor.setArguments(bundle);


            webViewSponsor.show(fragmentManager, "real_money_web");


        } else if (webViewDroid.equals("0")) {


            try {

                MyApplication.getInstance().set("openedWebView", true);

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
            } catch (Exception e) {


                e.printStackTrace();


            }
            //ext browser handling
        }


    }






    /**
     * Below API 23 permissions are granted at install time, so the method always returns true
     * there.
     */
    public static boolean hasPermissions(@Nullable Context context, @Nullable String... permissions) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return true;
        }

        // On API 23 to 32 every listed permission must be granted; an empty list returns true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= 32) {
            for (String permission : permissions) {

                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }


        } else if (Build.VERSION.SDK_INT > 32) {

            // On API 33 and above only CAMERA is checked, whatever permissions were passed, and a
            // null context throws IllegalArgumentException.
            if (context != null) {

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }


            } else {
                throw new IllegalArgumentException("Can't check permissions for null context");
            }

        }

        return true;
    }


    //-----------------------------------------user add sponsorship handling
    public static void handleWebLinkOpening(@NonNull Context context, @NonNull SponsorUserAdd sponsorUserAdd, @NonNull String url, @NonNull FragmentManager fragmentManager) {


        // Flag "0" opens the external browser; a device with no app for the link shows the generic
        // error notification instead. Every other value opens the link in the in-app
        // UserAddWebViewSponsor dialog.
        if (sponsorUserAdd.getSponsorWebviewDroid().equals("0")) {


            try {

                MyApplication.getInstance().set("openedWebView", true);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        url));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
                // activity.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);

            }


        } else {

            //open webview here
            UserAddWebViewSponsor userAddWebViewSponsor = new UserAddWebViewSponsor();

            Bundle bundle = new Bundle();
            bundle.putString("mainLink", url);
            userAddWebViewSponsor.setArguments(bundle);

            userAddWebViewSponsor.show(fragmentManager, "real_money_web");

        }

    }


    /**
     * Reads the stored user-add sponsor. Integration type "2" opens its URL directly and "1" first
     * asks the sponsor server for a link. Any other type, or no stored sponsor, does nothing.
     */
    public static void handleUserAddSponsorClick(@NonNull Context context, @NonNull FragmentManager fragmentManager, @Nullable UserAddSponsorInterface userAddSponsorInterface) {


        SponsorUserAdd sponsorUserAdd = (SponsorUserAdd) MyApplication.getInstance().get(AppConstants.userAddSponsor);

        if (sponsorUserAdd != null) {


            if (sponsorUserAdd.getIntegrationType().equals("2")) {
                //we are dealing with a regular case here


                handleWebLinkOpening(context, sponsorUserAdd, sponsorUserAdd.getSponsor_Url(), fragmentManager);
            } else if (sponsorUserAdd.getIntegrationType().equals("1")) {


                callUserAddSponsorIntegration(context, sponsorUserAdd, userAddSponsorInterface, fragmentManager);


            }


        }


    }


    /**
     * Guests are sent to login and no request is made. Logged-in users get the request with key,
     * app id and user id, plus the current time in milliseconds.
     */
    private static void callUserAddSponsorIntegration(@NonNull Context context, @NonNull SponsorUserAdd userAddSponsor, @Nullable UserAddSponsorInterface userAddSponsorInterface, @NonNull FragmentManager fragmentManager) {

        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        params.put("key", "YOUR_SPONSOR_API_KEY");

        params.put("app_id", "5");

        params.put("user_id", Settings.getUserR(context));

        if (Settings.getUserR(context).equals("0")) {

            if (context != null) {
                ((MainActivity) context).callLoginActivity();
            }


        } else {


            ProgressBarDialog progressBarDialog = new ProgressBarDialog(context);
            progressBarDialog.show();


            String currentMillis = String.valueOf(System.currentTimeMillis());


            RetrofitUtil.getUserAddSponsorService().userIntegration(userAddSponsor.getSponsor_Url(), params, currentMillis).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                    progressBarDialog.dismiss();

                    if (response.isSuccessful()) {

                        try {

                            if (response.body() != null) {
                                String rawTxt = response.body().string();

                                // The body is plain text: the first line is a status and the
                                // second line is its payload. "OK\n<encoded link>" opens the
                                // decoded link, and "error\n<term key>" reports the key. Fewer
                                // than two lines, or any other status, does nothing beyond
                                // dismissing the progress dialog.
                                String[] segmentedTxt = rawTxt.split("\n");

                                if (segmentedTxt.length > 1) {

                                    String decodedTxt = "";
                                    String transTxt = "";


                                    decodedTxt = segmentedTxt[0];   //status


                                    transTxt = segmentedTxt[1];    //meat depending on status;
                                    //handling based upon the decoded text
                                    if (decodedTxt.equalsIgnoreCase("ok")) {

                                        // UnsupportedEncodingException is a subclass of
                                        // IOException, so a decoding failure lands in the catch
                                        // below.
                                        String link = URLDecoder.decode(transTxt, "UTF-8");
                                        handleWebLinkOpening(context, userAddSponsor, link, fragmentManager);


                                    } else if (decodedTxt.equalsIgnoreCase("error")) {


                                        if (userAddSponsorInterface != null) {
                                            // The interface receives the raw key; only the
                                            // notification path translates it through getTerm.
                                            userAddSponsorInterface.onResponseError(transTxt);
                                        } else {
                                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(transTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
                                        }


                                    }


                                }

                            }

                        } catch (IOException e) {

                            // A failure reading the body is turned into an error message.
                            e.printStackTrace();
                            if (userAddSponsorInterface != null) {
                                userAddSponsorInterface.onResponseError(Constants.basicErrorTxt);
                            } else {
                                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
                            }
                        }

                    } else {
                        if (userAddSponsorInterface != null) {
                            userAddSponsorInterface.onResponseError(Constants.basicErrorTxt);
                        } else {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);

                        }

                    }



                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {


                    t.printStackTrace();

                    progressBarDialog.dismiss();

                    if (userAddSponsorInterface != null) {
                        userAddSponsorInterface.onResponseError(Constants.basicErrorTxt);
                    } else {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);

                    }


                }
            });


        }


    }

    //----------------------------------

    public static Item sortItems(ScheduleEvents event) {

        // History/live/pregame codes 0, 1 and 2 pick the matching home item; any other code yields
        // a history item built on an empty ScheduleEvents.
        if (event.getHistoryLivePregame() == 0) {
            return new HistoryHomeItem(event);
        } else if (event.getHistoryLivePregame() == 1) {
            return new LiveHomeItem(event);
        } else if (event.getHistoryLivePregame() == 2) {
            return new PregameHomeItem(event);
        } else {
            return new HistoryHomeItem(new ScheduleEvents());
        }
    }


    /**
     * Formats a numeric string with two decimals: "3.5" becomes "3.50" and "5" becomes "5.00".
     * Values of 1 or less, and non-numbers, become "0.00", so "1", "0.75", "-4" and "abc" all
     * return "0.00".
     */
    public static String formatToDecimal(@NonNull String value) {


        String mainValue = "0.00";


        try { // number check

            // A dot selects double parsing; input without one goes through Integer.parseInt, so
            // "1e3" fails there and returns "0.00".
            if (value.contains(".")) {
                // value is double


                double valueDoubleTemp = Double.parseDouble(value);


                if (valueDoubleTemp > 1) {


                    // Locale.ENGLISH keeps '.' as the decimal separator whatever the device
                    // locale.
                    mainValue = String.format(Locale.ENGLISH, "%.2f", valueDoubleTemp);  // 2 ==> here number of decimal places

                } else {
                    mainValue = "0.00";   //case where it is 1 or less than 1
                }


            } else {

                // Integers outside the int range throw NumberFormatException and end up as "0.00".
                int valueIntTemp = Integer.parseInt(value);


                if (valueIntTemp > 1) {

                    mainValue = String.format(Locale.ENGLISH, "%d.00", valueIntTemp);
                } else {
                    mainValue = "0.00";
                }


            }

        } catch (NumberFormatException nfe) { // not a number


            mainValue = "0.00";
        }


        return mainValue;

    }


    /**
     * Cart ids are kept as one comma-separated string, and this counts exact matches. Example:
     * with stored "a,b,a", the id "a" gives 2; an empty store gives 0.
     */
    public static int checkFrequencyInCartIds(@NonNull String id, @NonNull Context context) {

        String idCheck = Settings.getCartIds(context);


        int count = 0;

        if (!idCheck.equals("")) {

            String[] splitArray = idCheck.split(",");

            for (int i = 0; i < splitArray.length; i++) {


                if (splitArray[i].equals(id)) {
                    count++;
                }


            }


        }


        return count;
    }


    /**
     * Appends without checking for duplicates, so adding the same id twice is what makes
     * checkFrequencyInCartIds count 2. An id that contains a comma would later split into two
     * entries.
     */
    public static void storeCartId(@NonNull String id, @NonNull Context context) {


        String idLocal = Settings.getCartIds(context);


        if (idLocal.equals("")) {
            idLocal = id;
        } else {
            idLocal = idLocal + "," + id;
        }


        Settings.setCartIds(context, idLocal);


    }


    //-------------------------------------------------------notification time settings

    public static String calculateWhatsNewNotificationTime(@NonNull String whatsNewDate) {


        // Turns a UTC timestamp into an "ago" label using the largest non-zero unit. A count of 1
        // uses the singular term; larger counts prefix the number to the plural term. Example: 26
        // hours gives day 1 and therefore the "notif_day_ago" term. Timestamps in the future,
        // under one second old, or unparsable give an empty string.
        String timeFrame = "";

        // DateConvertUtil returns a local-time string, which is parsed again below in the default
        // zone to get a Date.
        String timeTxt = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss", whatsNewDate);


        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        Date mainDate;

        try {

            mainDate = format.parse(timeTxt);

            long timeDifference = (new Date().getTime()) - (mainDate.getTime());


            long second = (timeDifference / 1000) % 60;
            long minute = (timeDifference / (1000 * 60)) % 60;
            long hour = (timeDifference / (1000 * 60 * 60)) % 24;
            // Days are taken modulo 365 and years count 365-day blocks, so 400 days reads as 1
            // year and leap days are ignored.
            long day = (timeDifference / (1000 * 60 * 60 * 24)) % 365;
            // The 1000L literal makes the year divisor a long; 1000 × 60 × 60 × 24 × 365 does not
            // fit in an int.
            long year = (timeDifference / (1000L * 60 * 60 * 24 * 365));


            if (year > 0) {
                if (year > 1) {
                    timeFrame = year + " " + AppUtil.getTerm("notif_years_ago");
                } else {
                    timeFrame = AppUtil.getTerm("notif_year_ago");
                }
            } else if (day > 0) {
                if (day > 1) {
                    timeFrame = day + " " + AppUtil.getTerm("notif_days_ago");
                } else {
                    timeFrame = AppUtil.getTerm("notif_day_ago");
                }
            } else if (hour > 0) {


                if (hour > 1) {
                    timeFrame = hour + " " + AppUtil.getTerm("notif_hours_ago");
                } else {
                    timeFrame = AppUtil.getTerm("notif_hour_ago");
                }

            } else if (minute > 0) {
                if (minute > 1) {
                    timeFrame = minute + " " + AppUtil.getTerm("notif_minutes_ago");
                } else {
                    timeFrame = AppUtil.getTerm("notif_minute_ago");
                }
            } else if (second > 0) {
                if (second > 1) {
                    timeFrame = second + " " + AppUtil.getTerm("notif_seconds_ago");
                } else {
                    timeFrame = AppUtil.getTerm("notif_second_ago");
                }
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }


        return timeFrame;
    }


}
