/*
 * Decides whether sponsor banners apply to the current user and publishes the chosen banners
 * app-wide under AppConstants.listOfSponsors. prepareSponsors checks isSponsorEnabled and, if that
 * is true, collects the enabled banners by position. In every other case it publishes an empty
 * map, so readers find a map after any call. isSponsorEnabled picks the registered or the guest
 * rules from the login settings, and both compare a run count or a day count from the app-wide
 * store against the sponsors' thresholds.
 */
package com.dravitro.cfpachuca.sponsors;

import android.content.Context;

import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.maindata.sponsors.Sponsor;
import com.qualania.network.maindata.sponsors.Sponsors;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class PrepareSponsors {
    private Context context;
    private Sponsors sponsors;
    /**
     * Keyed by banner position "1", "2" or "3", and other positions are skipped. A later enabled
     * banner for the same position replaces an earlier one, while the key keeps its first
     * insertion order.
     */
    private LinkedHashMap<String, Banner> listOfSponsors = new LinkedHashMap<>();

    public PrepareSponsors(Context context, Sponsors sponsors) {
        this.context = context;
        this.sponsors = sponsors;
    }

    public void prepareSponsors() {
        if (sponsors != null) {
             if (isSponsorEnabled(context, sponsors)){
                 for (Sponsor sponsor : sponsors.getSponsor()) {
                    for (Banner banner : sponsor.getBanners()) {
                        if (banner.getSponsorBannerEnabled() == 1) {
                            if (banner.getBannerPosition().equals("1")) {
                                listOfSponsors.put("1", banner);
                            } else if (banner.getBannerPosition().equals("2")) {
                                listOfSponsors.put("2", banner);
                            } else if (banner.getBannerPosition().equals("3")) {
                                listOfSponsors.put("3", banner);
                            }
                        }
                    }
                }
                MyApplication.getInstance().set(AppConstants.listOfSponsors, listOfSponsors);
            } else {
                listOfSponsors = new LinkedHashMap<>();
                MyApplication.getInstance().set(AppConstants.listOfSponsors, listOfSponsors);
            }
        } else {
            listOfSponsors = new LinkedHashMap<>();
            MyApplication.getInstance().set(AppConstants.listOfSponsors, listOfSponsors);
        }
    }

    public boolean isSponsorEnabled(Context context, Sponsors sponsors) {
        // The cast unboxes the stored value, so "runCount" must be set as an Integer before this
        // runs.
        int runCount = (int) MyApplication.getInstance().get("runCount");
        if (sponsors == null || sponsors.getSponsorEnabled() != 1 || sponsors.getSponsorActiveDroid() != 1) {
            return false;
        }

        // A user value of "0", or a registered user who still needs email or confirmation, falls
        // back to the guest rules.
        if (Settings.getUserR(context).equals("0")) {
            return handleGuestSponsor();
        } else {
            if (Settings.getNeedEmail(context).equals("1")){
                return handleGuestSponsor();
            }
            if (Settings.getNeedConfirm(context).equals("1")){
                return handleGuestSponsor();
            } else {
                // values above 100 mean a number of days (value - 100) instead of a run count
                if (sponsors.getSponsorAfterRunDroid() < 100) {
                    if (runCount > sponsors.getSponsorAfterRunDroid()) {
                        return true;
                    }
                } else if (sponsors.getSponsorAfterRunDroid() > 100){
                    int days = sponsors.getSponsorAfterRunDroid() - 100;
                    if (calculateNumDaysFromFirstRun((String) MyApplication.getInstance().get(AppConstants.registerDate)) > days) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean handleGuestSponsor() {
        int runCount = (int) MyApplication.getInstance().get("runCount");
        // Guests see sponsors only when the guest flag is 1. The thresholds read as in
        // isSponsorEnabled, with days counted from "firstRunDate".
        if (sponsors.getSponsorGuestDroid() == 1) {
            if (sponsors.getGuestAfterRunDroid() < 100) {
                if (runCount > sponsors.getGuestAfterRunDroid()) {
                    return true;
                }
            } else if (sponsors.getGuestAfterRunDroid() > 100){
                int days = sponsors.getGuestAfterRunDroid() - 100;
                if (calculateNumDaysFromFirstRun((String) MyApplication.getInstance().get("firstRunDate")) > days) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gives the whole days elapsed since a yyyy-MM-dd date, taken as local midnight. Each step of
     * the division truncates, so two days and nine hours gives 2. A date that fails to parse, null
     * included, yields 0, and 0 never exceeds a day threshold.
     */
    private static long calculateNumDaysFromFirstRun(String firstRunDate){
        long diff = 0;
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
        Date todayDate = new Date();
        Calendar thisDate = Calendar.getInstance();
        Date currentDate = new Date();
        try {
            Date oldDate = dates.parse(firstRunDate);
            long diffe = currentDate.getTime() - oldDate.getTime();
            long seconds = diffe / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            diff = days;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }
}
