/*
 * Runs a chain of Retrofit calls in a fixed order: main data, home feed, widgets, then the user
 * step. Each onResponse stores its body in the MyApplication singleton before it starts the next
 * call. Any unsuccessful or empty response ends the chain through finish, so later steps only run
 * on data that is already stored. countRun and registerDate keep their values in one private
 * preferences file. storeMainData runs before the header flags are checked because the dialogs for
 * those results read what it stored.
 */
package com.dravitro.cfpachuca.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravitro.cfpachuca.BuildConfig;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.sponsors.PrepareSponsors;
import com.loginmodule.network.pojo.EventLineup;
import com.loginmodule.network.pojo.LoginUserXml;
import com.loginmodule.settings.Settings;
import com.qualania.network.DownloadCallback;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.MainDataXml;
import com.qualania.network.maindata.MainDataXmlService;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.homepage.widgetpojo.ClubRoot;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.terms.Term;
import com.qualania.util.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads what the screens read from MyApplication: the main data, the home feed, the match
 * widgets and, for a stored user, the user's state (the daily "add user" call). Each step starts
 * when the one before succeeded; the callback hears "OK" when all are stored,
 * "app_maintenance_on" or "app_version_protect" when the header says so, and "error" when a step
 * failed.
 */
public class DownloadMainData {

    /**
     * Private preferences file holding runCount, firstRunDate and one registerDate_ key per user
     * id.
     */
    private static final String PREFS = "download_main_data";
    /**
     * Result of every step whose response is unsuccessful, has no body, or whose call fails.
     */
    private static final String ERROR = "error";

    private final Context context;
    private final DownloadCallback downloadCallback;
    private final MainDataXmlService service = RetrofitUtil.getMainXmlService();

    public DownloadMainData(Context context, DownloadCallback downloadCallback) {
        this.context = context;
        this.downloadCallback = downloadCallback;
    }

    public void downloadMainData() {
        // Runs before the request, so the run count is already in MyApplication when storeMainData
        // prepares the sponsors.
        countRun();
        // The ts parameter carries the current milliseconds, so each request URL differs and no
        // cache keyed on the URL can answer it.
        service.getMainData("app_data/main_xml_5.gz?ts=" + System.currentTimeMillis()).enqueue(new Callback<MainDataXml>() {
            @Override
            public void onResponse(Call<MainDataXml> call, Response<MainDataXml> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    finish(ERROR);
                    return;
                }
                // Stored before the flags are read: the maintenance and version dialogs read
                // their texts and the store link from it.
                storeMainData(response.body());
                Header header = response.body().getHeader();
                // Maintenance is checked before the version guard, so with both on the callback
                // hears only app_maintenance_on. With the guard active, a build whose version code
                // is below the header's number stops: version code 41 against "42" gives
                // app_version_protect, while 42 or higher goes on to the home feed.
                if (header.getApp_maintenance().equals("1")) {
                    finish("app_maintenance_on");
                } else if (header.getAppVersionProtectActive().equals("1")
                        && BuildConfig.VERSION_CODE < Integer.parseInt(header.getApp_version_protect())) {
                    finish("app_version_protect");
                } else {
                    downloadHomePage();
                }
            }

            @Override
            public void onFailure(Call<MainDataXml> call, Throwable t) {
                finish(ERROR);
            }
        });
    }

    /**
     * The first download of a process counts one run of the app; the count and the date of the
     * first run are kept across runs.
     */
    private void countRun() {
        // A runCount entry in MyApplication means this process has already counted, so a repeated
        // download, such as a retry, does not count again.
        if (MyApplication.getInstance().get("runCount") != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // On a first install the stored count is 0 and becomes 1. The date falls back to today
        // only when none was saved, so firstRunDate is written once and then kept.
        int runCount = prefs.getInt("runCount", 0) + 1;
        String firstRunDate = prefs.getString("firstRunDate", today());
        // The values are also put in MyApplication, so later readers get them from there.
        prefs.edit().putInt("runCount", runCount).putString("firstRunDate", firstRunDate).apply();
        MyApplication.getInstance().set("runCount", runCount);
        MyApplication.getInstance().set("firstRunDate", firstRunDate);
    }

    private void storeMainData(MainDataXml mainData) {
        MyApplication app = MyApplication.getInstance();
        Header header = mainData.getHeader();
        app.set("mainHeader", header);
        app.set("playStoreLink", header.getAndroidPlayStoreLink());
        app.set("support_email", header.getSupportEmail());
        app.set("clubIcons", header.getClubIcons());
        app.set("droidBetGameEnabled", header.getDroidBetGameEnabled());
        app.set("globalFactorCoins", header.getGlobalFactorCoins());

        // A LinkedHashMap keeps the terms in arrival order. A repeated id keeps its first position
        // but takes the later text.
        LinkedHashMap<String, String> appTerms = new LinkedHashMap<>();
        for (MainDataXml.AppTerm appTerm : mainData.getAppTerms()) {
            appTerms.put(appTerm.getId(), appTerm.getText());
        }
        app.set("appTerms", appTerms);
        app.set("teamCategoryMap", codeMap(mainData.getTeamCategories()));
        app.set("teamMap", codeMap(mainData.getTeams()));
        app.set("groupMap", codeMap(mainData.getGroups()));
        app.set("matchStatusMap", codeMap(mainData.getMatchStatuses()));

        app.set("appMenus", mainData.getMenus());
        app.set("clubTeams", mainData.getClubTeams());
        app.set("partners", mainData.getPartners());
        app.set("sponsors", mainData.getSponsors());
        app.set(AppConstants.userAddSponsor, mainData.getUserAddSponsor());
        app.set(Constants.advertising, mainData.getAdvertising());
        app.set(AppConstants.lastPushes, mainData.getLastPushes());
        app.set("pointsByType", mainData.getPointsByType());
        app.set("faceAvatarItems", mainData.getFaceAvatarItems());
        app.set("jerseyAvatarItems", mainData.getJerseyAvatarItems());
        app.set(AppConstants.deleteAccountReason, mainData.getDeleteAccountReason());
        app.set("tournamentsList", mainData.getTournaments());
        app.set(AppConstants.homeTournamentsList, mainData.getHomeTournaments());
        app.set(AppConstants.mainNews, mainData.getMainNews());
        app.set(AppConstants.highLightedNews, mainData.getHighlightedNews());
        app.set("newsList", mainData.getNewsList());
        app.set("videoNewsList", mainData.getVideoNewsList());
        app.set("videoStoriesHome", mainData.getVideoStories());
        app.set("aggregatedNews", mainData.getAggregatedNews());
        app.set("quiezzes", mainData.getQuiz().getQuizzes());
        app.set("polls", mainData.getPolls());
        app.set("gameLinking", mainData.getGameLinking());
        app.set("gameDirection", mainData.getGameDirection().getGameDetails());
        app.set("lineUp", mainData.getLineUp());
        app.set("wallpaper", mainData.getWallpaper());
        app.set("userRanking", mainData.getUserRanking());

        // The sponsor rules read the run count and the register date.
        app.set(AppConstants.registerDate, registerDate());
        new PrepareSponsors(context, mainData.getSponsors()).prepareSponsors();
    }

    /**
     * Maps each code id to its term, and for a repeated id the last entry wins. An empty list
     * gives an empty map.
     */
    private HashMap<String, Term> codeMap(ArrayList<MainDataXml.Code> codes) {
        HashMap<String, Term> map = new HashMap<>();
        for (MainDataXml.Code code : codes) {
            map.put(code.getId(), code.getTerm());
        }
        return map;
    }

    /**
     * Reached only when neither maintenance nor the version guard stopped the chain.
     */
    private void downloadHomePage() {
        service.getHomeData("app_data/home_xml_5.gz?ts=" + System.currentTimeMillis()).enqueue(new Callback<HomeXml>() {
            @Override
            public void onResponse(Call<HomeXml> call, Response<HomeXml> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    finish(ERROR);
                    return;
                }
                MyApplication.getInstance().set("homePage", response.body());
                downloadWidgets();
            }

            @Override
            public void onFailure(Call<HomeXml> call, Throwable t) {
                finish(ERROR);
            }
        });
    }

    private void downloadWidgets() {
        service.getWidgetsXml("app_data/event_manager/widget_xml_5.xml?ts=" + System.currentTimeMillis()).enqueue(new Callback<ClubRoot>() {
            @Override
            public void onResponse(Call<ClubRoot> call, Response<ClubRoot> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    finish(ERROR);
                    return;
                }
                // The widgets root is stored whole, and its competitor ids and header are also
                // stored under keys of their own.
                MyApplication.getInstance().set("widgetsXml", response.body());
                MyApplication.getInstance().set("gameCenterCompetitorIds", response.body().getClubCompetitorsIds());
                MyApplication.getInstance().set("widgetsHeader", response.body().getHeader());
                downloadUser();
            }

            @Override
            public void onFailure(Call<ClubRoot> call, Throwable t) {
                finish(ERROR);
            }
        });
    }

    /**
     * A guest has no balances and has done nothing yet. A stored user's state comes from the
     * daily "add user" call; a user the backend no longer knows is logged out and goes on as a
     * guest.
     */
    private void downloadUser() {
        // A stored user id of "0" takes the guest path without a network call.
        if (Settings.getUserR(context).equals("0")) {
            storeGuest();
            finish("OK");
            return;
        }
        // The request fields travel in a map, and the timestamp string goes to addUser as a
        // separate argument.
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("p", "add_user");
        data.put("app_id", "5");
        data.put("user_id", Settings.getUserR(context));
        data.put("token", Settings.getToken(context));
        service.addUser(data, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<LoginUserXml>() {
            @Override
            public void onResponse(Call<LoginUserXml> call, Response<LoginUserXml> response) {
                LoginUserXml user = response.body();
                // There are three outcomes. A reply that is not usable reports error. Status OK
                // stores the user. Any other status clears the stored login and carries on as a
                // guest, still reporting OK.
                if (!response.isSuccessful() || user == null) {
                    finish(ERROR);
                } else if (user.getStatus().equals("OK")) {
                    storeUser(user);
                    finish("OK");
                } else {
                    Settings.clearSettings(context);
                    storeGuest();
                    finish("OK");
                }
            }

            @Override
            public void onFailure(Call<LoginUserXml> call, Throwable t) {
                finish(ERROR);
            }
        });
    }

    private void storeUser(LoginUserXml user) {
        // Writes under the same keys as storeGuest, so screens read one set of keys for a user or
        // a guest.
        MyApplication app = MyApplication.getInstance();
        // The reward arrives once a day (also with the day's first login), so a reply without it
        // keeps the one already stored.
        if (user.getDailyOpenApp() != null) {
            app.set(AppConstants.dailyOpenApp, user.getDailyOpenApp());
        }
        // An address confirmed (or changed) meanwhile ends (or starts) the validation steps.
        Settings.setNeedEmail(context, user.getNeedEmail());
        Settings.setNeedConfirm(context, user.getNeedConfirm());
        app.set("walletCoins", user.getWalletCoins().getWalletCoins());
        app.set("virtualPoints", user.getVirtualPoints().getVirtualPoints());
        app.set("userAddQuizes", user.getQuizess().getQuizIdsList());
        app.set("eventLineUp", user.getEventLineup());
        app.set("pollIdArrray", user.getPolls().getPollIdArrayList());
        app.set("surveyIds", user.getSurveys().getSurveyIds());
        app.set("gameLinkingIds", user.getGamesLinking().getGamesLinkingIds());
        app.set("gamesDirectionIds", user.getGameDirection().getGamesDirectionIds());
        app.set("newsIds", user.getLikedNews().getNewsIdsArrayList());
    }

    private void storeGuest() {
        MyApplication app = MyApplication.getInstance();
        // A null dailyOpenApp clears any reward left by a user logged out earlier in this process.
        app.set(AppConstants.dailyOpenApp, null);
        // Balances become the string "0" and every id list an empty list, so each key holds a
        // value for a guest just as for a user.
        app.set("walletCoins", "0");
        app.set("virtualPoints", "0");
        app.set("userAddQuizes", new ArrayList<>());
        app.set("eventLineUp", new EventLineup());
        app.set("pollIdArrray", new ArrayList<>());
        app.set("surveyIds", new ArrayList<>());
        app.set("gameLinkingIds", new ArrayList<>());
        app.set("gamesDirectionIds", new ArrayList<>());
        app.set("newsIds", new ArrayList<>());
    }

    /**
     * The day this device first saw the current user (for a guest: the first run), yyyy-MM-dd.
     */
    private String registerDate() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The key holds the user id, so each user signed in on this device gets a date of their
        // own. A guest uses the key ending in "0".
        String key = "registerDate_" + Settings.getUserR(context);
        // The first call for a key stores today. Later calls read the same date and store it again
        // unchanged.
        String registerDate = prefs.getString(key, today());
        prefs.edit().putString(key, registerDate).apply();
        return registerDate;
    }

    private static String today() {
        // Gives a four-digit year and a two-digit month and day joined by hyphens. Locale.US keeps
        // the digits ASCII whatever the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The chain's single exit, which each path reaches exactly once. The two extra callback
     * arguments are always null here.
     */
    private void finish(String result) {
        downloadCallback.onDownloadCompleted(result, null, null);
    }
}
